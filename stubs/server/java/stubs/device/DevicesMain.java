/*
 * Stand-in (test scope): starts the plain device stand-ins (StationGateway, HeadDevice) on 127.0.0.1, not
 * real devices. Prints one line per listener and runs until killed.
 *
 * usage: DevicesMain [gateway=7003] [io34=7101] [th485=7102] [wfr=7103] [verbose]
 *                    [station=0A-1B-2C:5] [valve=0A-1B-2C/AA-BB-CC-01[:angle]]
 *                    [unit=100105400:01] [sensor=03:1:temp|hum:250]
 * Ports: 0 = a free port, -1 = not started. Without any station/valve/unit/sensor argument the
 * seed's devices (stubs/seed.sql) are registered.
 */
package stubs.device;

import java.util.ArrayList;
import java.util.List;

public class DevicesMain {

    public static void main(String[] args) throws Exception {
        int gw = 7003, io34 = 7101, th485 = 7102, wfr = 7103;
        boolean verbose = false;
        List<String> setup = new ArrayList<>();
        for (String a : args) {
            String[] kv = a.split("=", 2);
            switch (kv[0]) {
                case "gateway": gw = Integer.parseInt(kv[1]); break;
                case "io34": io34 = Integer.parseInt(kv[1]); break;
                case "th485": th485 = Integer.parseInt(kv[1]); break;
                case "wfr": wfr = Integer.parseInt(kv[1]); break;
                case "verbose": verbose = true; break;
                default: setup.add(a); break;
            }
        }
        StationGateway gateway = new StationGateway();
        HeadDevice head = new HeadDevice();
        gateway.setVerbose(verbose);
        head.setVerbose(verbose);
        if (setup.isEmpty()) {
            seedDevices(gateway, head);
        }
        for (String a : setup) {
            String[] kv = a.split("=", 2);
            String[] p = kv[1].split("[:/]");
            switch (kv[0]) {
                case "station":
                    gateway.addStation(p[0], p.length > 1 ? Integer.parseInt(p[1]) : 1);
                    break;
                case "valve":
                    StationGateway.Valve v = gateway.addValve(p[0], p[1]);
                    if (p.length > 2) v.angle = Integer.parseInt(p[2]) % 360;
                    break;
                case "unit":
                    head.addUnit(Long.parseLong(p[0]), Integer.parseInt(p[1], 16));
                    break;
                case "sensor":
                    head.addSensor(Integer.parseInt(p[0], 16), Integer.parseInt(p[1]), p[2].startsWith("hum"),
                            Integer.parseInt(p[3]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown argument " + a);
            }
        }
        if (gw >= 0) {
            gateway.start(gw);
            System.out.println("StationGateway 127.0.0.1:" + gateway.getPort());
        }
        head.start(io34, th485, wfr);
        for (HeadDevice.Kind k : HeadDevice.Kind.values()) {
            if (head.port(k) >= 0) System.out.println("HeadDevice " + k + " 127.0.0.1:" + head.port(k));
        }
        System.out.flush();
        Thread.currentThread().join();
    }

    /** The devices the seed data names (stations 0A-1B-2C / 0A-1B-2D version 5, heads 100105400-100105600). */
    public static void seedDevices(StationGateway gateway, HeadDevice head) {
        StationGateway.Station s1 = gateway.addStation("0A-1B-2C", 5);
        s1.batteryVoltage = 4.1;
        s1.signal = 25;
        StationGateway.Station s2 = gateway.addStation("0A-1B-2D", 5);
        s2.batteryVoltage = 4.0;
        s2.signal = 22;
        gateway.addValve("0A-1B-2C", "AA-BB-CC-01", 0, 95, 40, 20);
        gateway.addValve("0A-1B-2C", "AA-BB-CC-02", 0, 90, 40, 20);
        gateway.addValve("0A-1B-2C", "AA-BB-CC-03", 0, 88, 40, 20);
        gateway.addValve("0A-1B-2D", "AA-BB-CD-01", 0, 92, 40, 20);
        head.addUnit(100105400L, 0x01);
        head.addUnit(100105400L, 0x02);
        head.addUnit(100105500L, 0x01);
        head.addUnit(100105600L, 0x03);
        head.addSensor(0x03, 1, false, 250);
        head.addSensor(0x03, 1, true, 600);
    }
}
