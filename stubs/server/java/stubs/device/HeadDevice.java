/*
 * Stand-in (test scope): a plain stand-in for the head-controller server with its IO34 / TH485 / water-flow
 * 485 devices, not the real thing. TCP servers on 127.0.0.1 (the app's ports: 7101 IO34, 7102 TH485,
 * 7103 WFR) speaking the frames the app's utils_cmdhead classes build and parse (DEVICES.md §2B):
 * Modbus-RTU style with CRC-16/Modbus appended low byte first, plus the identity/heartbeat frames.
 *   FF FD len key CRC (identity, key = ASCII decimal FHeadConfigID) -> FF FC n {addr state}.. CRC (state 0 = online)
 *   FF FF len key CRC (heartbeat)                                   -> FF FE n {addr state}.. CRC
 *   p 99 n addr.. CRC (old identity, p 01 IO34 / 02 TH485 / 03 flow) -> no answer
 *   A 01 00 00 00 04 CRC (DO read)       -> A 01 01 STATUS CRC        (bit n-1 = DOn)
 *   A 02 00 20 00 04 CRC (DI read)       -> A 02 01 STATUS CRC        (bit n-1 = DIn)
 *   A 03 00 RR 00 01 CRC (AI read, RR 58..5B V1-V4, 60..63 I1-I4) -> A 03 RR HI LO CRC (byte 2 = register, as the app reads it)
 *   A 05 00 CC FF|00 00 CRC (DO write)   -> echo, and the DO changes
 *   A F1 08 [S 03 00 00 00 06 crc] CRC (AC query) -> A F2 11 [S 03 0C IA IB IC UA UB UC crc] CRC
 *   TH485 port: A 02|04 SS 00 0x 00 01 CRC -> A 02|04 SS 02 HI LO CRC (02 temperature, 04 humidity)
 * Unsolicited reports: DO 0x45 / DI 0x42 (status at [7]) on IO34, sensor values on TH485, every
 * reportIntervalMs and on report()/pushSensors(). Each frame goes out in its own write with a short gap,
 * because the app's head clients treat every TCP read as one frame. Own code only; it never calls the app.
 */
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HeadDevice implements Closeable {

    public enum Kind { IO34, TH485, WFR }

    /** AI register low bytes in the order V1..V4, I1..I4. */
    public static final int[] AI_REGISTERS = {0x58, 0x59, 0x5A, 0x5B, 0x60, 0x61, 0x62, 0x63};
    public static final String[] AI_NAMES = {"V1", "V2", "V3", "V4", "I1", "I2", "I3", "I4"};

    /** One head device on the Modbus line (IO34 relay box, or any device with a Modbus address). */
    public static class Unit {
        /** The identity keys (FHeadConfigID) that list this device: heads may share one Modbus line. */
        public final Set<Long> headConfigIds = ConcurrentHashMap.newKeySet();
        public final int address;
        /** 0 = online (the only state the app sends to), 1 = offline. */
        public volatile int state;
        /** bit n-1 = DOn / DIn. */
        public volatile int doBits;
        public volatile int diBits;
        /** AI values by AI_NAMES order (raw register values). */
        public final int[] ai = new int[8];
        /** AC three-phase meter behind this device: IA, IB, IC, UA, UB, UC. */
        public final int[] ac = {12, 11, 13, 220, 221, 219};
        /** Water-flow register (answered to 03 reads on the WFR port, any register). */
        public volatile int flow = 0;

        Unit(int address) {
            this.address = address;
        }
    }

    /** A 485 temperature / humidity probe: device address + sensor address. */
    public static class Sensor {
        public final int address;
        public final int sensorAddress;
        public final boolean humidity;
        /** Raw register value (the app shows the hex of the two bytes). */
        public volatile int value;

        Sensor(int address, int sensorAddress, boolean humidity, int value) {
            this.address = address;
            this.sensorAddress = sensorAddress;
            this.humidity = humidity;
            this.value = value;
        }
    }

    private final Map<Integer, Unit> units = new ConcurrentHashMap<>();
    private final List<Sensor> sensors = new CopyOnWriteArrayList<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile long reportIntervalMs = 30000;
    private volatile int gapMs = 30;
    private volatile boolean verbose = Boolean.getBoolean("dgmis.device.verbose");
    private Thread reporter;

    // ------------------------------------------------------------------ setup and state

    /** Adds (or returns) the device with this Modbus address and lists it for identity key headConfigId too. */
    public Unit addUnit(long headConfigId, int address) {
        Unit u = units.get(address);
        if (u == null) {
            u = new Unit(address);
            units.put(address, u);
        }
        u.headConfigIds.add(headConfigId);
        return u;
    }

    public Sensor addSensor(int address, int sensorAddress, boolean humidity, int value) {
        Sensor s = new Sensor(address, sensorAddress, humidity, value);
        sensors.add(s);
        return s;
    }

    public Unit unit(int address) {
        return units.get(address);
    }

    public boolean isDoOn(int address, int n) {
        return (units.get(address).doBits >> (n - 1) & 1) == 1;
    }

    public void setDo(int address, int n, boolean on) {
        Unit u = units.get(address);
        u.doBits = on ? u.doBits | 1 << (n - 1) : u.doBits & ~(1 << (n - 1));
    }

    public void setDi(int address, int n, boolean on) {
        Unit u = units.get(address);
        u.diBits = on ? u.diBits | 1 << (n - 1) : u.diBits & ~(1 << (n - 1));
    }

    /** name: V1..V4, I1..I4. */
    public void setAi(int address, String name, int value) {
        units.get(address).ai[aiIndex(name)] = value;
    }

    /** Every frame received (hex), in order; for tests. */
    public List<String> received() {
        return new ArrayList<>(received);
    }

    /** Interval of the unsolicited reports; 0 turns them off. Applies from the next start(). */
    public void setReportIntervalMs(long ms) {
        reportIntervalMs = ms;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    // ------------------------------------------------------------------ pure request -> replies

    /** Answers one request frame received on a port of this kind; empty when nothing is answered. */
    public List<byte[]> handle(Kind kind, byte[] f) {
        List<byte[]> out = new ArrayList<>();
        if (f.length < 2) return out;
        received.add(hex(f));
        log(kind + " recv " + hex(f));
        int a = f[0] & 0xFF, fn = f[1] & 0xFF;
        if (a == 0xFF && (fn == 0xFD || fn == 0xFF)) {
            long key = -1;
            int len = f.length > 2 ? f[2] & 0xFF : 0;
            if (f.length >= 3 + len) {
                try {
                    key = Long.parseLong(new String(f, 3, len, StandardCharsets.US_ASCII));
                } catch (NumberFormatException ignored) {
                }
            }
            out.add(deviceList(fn == 0xFD ? 0xFC : 0xFE, key));
            return out;
        }
        if (fn == 0x99) {
            return out;
        }
        if (kind == Kind.TH485) {
            if ((fn == 0x02 || fn == 0x04) && f.length >= 3) {
                Sensor s = sensor(a, f[2] & 0xFF, fn == 0x04);
                if (s != null) out.add(sensorFrame(s));
            }
            return out;
        }
        Unit u = units.get(a);
        if (u == null || u.state != 0) return out;
        switch (fn) {
            case 0x01:
                out.add(crc(new byte[]{(byte) a, 0x01, 0x01, (byte) (u.doBits & 0x0F)}));
                break;
            case 0x02:
                out.add(crc(new byte[]{(byte) a, 0x02, 0x01, (byte) (u.diBits & 0x0F)}));
                break;
            case 0x03: {
                if (f.length < 4) break;
                int reg = f[3] & 0xFF;
                int v;
                if (kind == Kind.WFR) {
                    v = u.flow;
                } else {
                    int idx = -1;
                    for (int i = 0; i < AI_REGISTERS.length; i++) if (AI_REGISTERS[i] == reg) idx = i;
                    if (idx < 0) break;
                    v = u.ai[idx];
                }
                out.add(crc(new byte[]{(byte) a, 0x03, (byte) reg, (byte) (v >> 8), (byte) v}));
                break;
            }
            case 0x05: {
                if (f.length < 6) break;
                int coil = f[3] & 0xFF;
                boolean on = (f[4] & 0xFF) != 0;
                if (coil > 3) break;
                setDo(a, coil + 1, on);
                out.add(crc(new byte[]{(byte) a, 0x05, 0x00, (byte) coil, (byte) (on ? 0xFF : 0x00), 0x00}));
                break;
            }
            case 0xF1: {
                if (f.length < 4) break;
                int acSlave = f[3] & 0xFF;
                ByteArrayOutputStream inner = new ByteArrayOutputStream();
                inner.write(acSlave);
                inner.write(0x03);
                inner.write(0x0C);
                for (int x : u.ac) {
                    inner.write(x >> 8 & 0xFF);
                    inner.write(x & 0xFF);
                }
                byte[] in = crc(inner.toByteArray());
                ByteArrayOutputStream outer = new ByteArrayOutputStream();
                outer.write(a);
                outer.write(0xF2);
                outer.write(in.length);
                outer.write(in, 0, in.length);
                out.add(crc(outer.toByteArray()));
                break;
            }
            default:
                break;
        }
        return out;
    }

    /** Unsolicited DO (0x45) and DI (0x42) status reports of one device. */
    public List<byte[]> reports(int address) {
        Unit u = units.get(address);
        List<byte[]> out = new ArrayList<>();
        out.add(crc(new byte[]{(byte) address, 0x45, 0x00, 0x00, 0x00, 0x04, 0x01, (byte) (u.doBits & 0x0F)}));
        out.add(crc(new byte[]{(byte) address, 0x42, 0x00, 0x20, 0x00, 0x04, 0x01, (byte) (u.diBits & 0x0F)}));
        return out;
    }

    public byte[] sensorFrame(Sensor s) {
        return crc(new byte[]{(byte) s.address, (byte) (s.humidity ? 0x04 : 0x02), (byte) s.sensorAddress, 0x02,
                (byte) (s.value >> 8), (byte) s.value});
    }

    private byte[] deviceList(int fn, long key) {
        List<Unit> list = new ArrayList<>();
        for (Unit u : units.values()) if (u.headConfigIds.contains(key)) list.add(u);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0xFF);
        b.write(fn);
        b.write(list.size());
        for (Unit u : list) {
            b.write(u.address);
            b.write(u.state);
        }
        return crc(b.toByteArray());
    }

    private Sensor sensor(int address, int sensorAddress, boolean humidity) {
        for (Sensor s : sensors) {
            if (s.address == address && s.sensorAddress == sensorAddress && s.humidity == humidity) return s;
        }
        return null;
    }

    // ------------------------------------------------------------------ TCP servers

    /** Starts the three listeners on 127.0.0.1; port 0 = free port, negative = not started. */
    public synchronized HeadDevice start(int io34Port, int th485Port, int wfrPort) throws IOException {
        if (io34Port >= 0) listeners.add(new Listener(Kind.IO34, io34Port));
        if (th485Port >= 0) listeners.add(new Listener(Kind.TH485, th485Port));
        if (wfrPort >= 0) listeners.add(new Listener(Kind.WFR, wfrPort));
        if (reportIntervalMs > 0 && reporter == null) {
            reporter = new Thread(() -> {
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        Thread.sleep(reportIntervalMs);
                    } catch (InterruptedException e) {
                        return;
                    }
                    report();
                    pushSensors();
                }
            }, "head-device-reports");
            reporter.setDaemon(true);
            reporter.start();
        }
        return this;
    }

    /** Port of the listener of this kind, or -1. */
    public int port(Kind kind) {
        for (Listener l : listeners) if (l.kind == kind) return l.server.getLocalPort();
        return -1;
    }

    /** Sends the DO/DI reports of every online device to every IO34 client; returns the frames sent. */
    public int report() {
        int n = 0;
        for (Unit u : units.values()) {
            if (u.state != 0) continue;
            for (byte[] f : reports(u.address)) n += broadcast(Kind.IO34, f);
        }
        return n;
    }

    /** Sends every sensor value to every TH485 client; returns the frames sent. */
    public int pushSensors() {
        int n = 0;
        for (Sensor s : sensors) n += broadcast(Kind.TH485, sensorFrame(s));
        return n;
    }

    public int broadcast(Kind kind, byte[] frame) {
        int n = 0;
        for (Listener l : listeners) {
            if (l.kind != kind) continue;
            for (Conn c : l.conns) if (c.send(frame)) n++;
        }
        return n;
    }

    @Override
    public void close() {
        if (reporter != null) reporter.interrupt();
        for (Listener l : listeners) l.close();
        listeners.clear();
    }

    private class Listener {
        final Kind kind;
        final ServerSocket server;
        final List<Conn> conns = new CopyOnWriteArrayList<>();

        Listener(Kind kind, int port) throws IOException {
            this.kind = kind;
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
            Thread t = new Thread(this::acceptLoop, "head-device-" + kind + "-" + server.getLocalPort());
            t.setDaemon(true);
            t.start();
        }

        void acceptLoop() {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    s.setTcpNoDelay(true);
                    Conn c = new Conn(this, s);
                    conns.add(c);
                    log(kind + " client " + s.getRemoteSocketAddress());
                    Thread t = new Thread(c::readLoop, "head-device-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }

        void close() {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            for (Conn c : conns) c.close();
        }
    }

    private class Conn {
        final Listener listener;
        final Socket socket;
        final OutputStream out;

        Conn(Listener listener, Socket socket) throws IOException {
            this.listener = listener;
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        void readLoop() {
            if (listener.kind == Kind.TH485) {
                Thread t = new Thread(() -> {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException ignored) {
                    }
                    for (Sensor s : sensors) send(sensorFrame(s));
                }, "head-device-th485-hello");
                t.setDaemon(true);
                t.start();
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            try {
                InputStream in = socket.getInputStream();
                int n;
                while ((n = in.read(chunk)) > 0) {
                    buf.write(chunk, 0, n);
                    byte[] all = buf.toByteArray();
                    int pos = 0;
                    while (pos < all.length) {
                        int len = frameLength(all, pos);
                        if (len < 0) { // unknown function: drop what is buffered
                            pos = all.length;
                            break;
                        }
                        if (len == 0 || pos + len > all.length) break; // wait for more
                        byte[] f = new byte[len];
                        System.arraycopy(all, pos, f, 0, len);
                        pos += len;
                        for (byte[] r : handle(listener.kind, f)) {
                            log(listener.kind + " send " + hex(r));
                            send(r);
                        }
                    }
                    buf.reset();
                    buf.write(all, pos, all.length - pos);
                }
            } catch (IOException ignored) {
            } finally {
                close();
                listener.conns.remove(this);
            }
        }

        /** One write per frame, then a short pause so the next frame arrives in its own read. */
        boolean send(byte[] frame) {
            synchronized (this) {
                try {
                    out.write(frame);
                    out.flush();
                    Thread.sleep(gapMs);
                    return true;
                } catch (IOException e) {
                    return false;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return true;
                }
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Length of the request frame at pos: 0 = need more bytes, -1 = unknown. */
    private static int frameLength(byte[] b, int pos) {
        if (b.length - pos < 3) return 0;
        int fn = b[pos + 1] & 0xFF;
        switch (fn) {
            case 0xFD:
            case 0xFF:
            case 0x99:
            case 0xF1:
                return 3 + (b[pos + 2] & 0xFF) + 2;
            case 0x01:
            case 0x02:
            case 0x03:
            case 0x04:
            case 0x05:
                return 8;
            default:
                return -1;
        }
    }

    // ------------------------------------------------------------------ helpers

    /** CRC-16/Modbus (init FFFF, poly A001), appended low byte first. */
    public static byte[] crc(byte[] data) {
        int c = 0xFFFF;
        for (byte x : data) {
            c ^= x & 0xFF;
            for (int i = 0; i < 8; i++) c = (c & 1) != 0 ? (c >>> 1) ^ 0xA001 : c >>> 1;
        }
        byte[] out = new byte[data.length + 2];
        System.arraycopy(data, 0, out, 0, data.length);
        out[data.length] = (byte) c;
        out[data.length + 1] = (byte) (c >>> 8);
        return out;
    }

    private static int aiIndex(String name) {
        for (int i = 0; i < AI_NAMES.length; i++) if (AI_NAMES[i].equalsIgnoreCase(name)) return i;
        throw new IllegalArgumentException("AI name V1..V4 / I1..I4: " + name);
    }

    public static String hex(byte[] b) {
        return StationGateway.hex(b);
    }

    private void log(String s) {
        if (verbose) System.out.println("[head] " + s);
    }
}
