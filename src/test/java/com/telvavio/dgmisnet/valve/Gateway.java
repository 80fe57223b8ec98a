package com.telvavio.dgmisnet.valve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvavio.dgmisnet.TestEnv;

import java.net.InetSocketAddress;
import java.net.Socket;

import stubs.api.ApiServer;
import stubs.device.DevicesMain;
import stubs.device.MqRelay;
import stubs.device.HeadDevice;
import stubs.device.StationGateway;

/**
 * The station stand-in shared by the valve tests: one per JVM on 127.0.0.1:7003 (the seed stations'
 * FServerPort and TcpService's port), holding the seed's stations and valves; closed when the JVM ends. Every test
 * that needs 7003 uses this one (a second server cannot bind the port).
 */
public final class Gateway {

    private static StationGateway gateway;

    private Gateway() {
    }

    public static synchronized StationGateway get() {
        TestEnv.api();
        if (gateway == null) {
            StationGateway g = new StationGateway();
            DevicesMain.seedDevices(g, new HeadDevice());
            // AA-BB-CC-06 (land 1) stays unknown to the station; the seed's rows: 0A-1B-2E speaks version 2,
            // 0A-1B-2F is reached through the API stand-in and RabbitMQ
            g.addStation("0A-1B-2E", 2);
            g.addValve("0A-1B-2E", "AA-BB-CE-01", 0, 90, 40, 20);
            // ValveWaterActivity's fixed station and valve (version-1 frames)
            g.addStation("AD-3F-1E", 1);
            g.addValve("AD-3F-1E", "AA-B0-C1-D1");
            // 0A-1B-30 (land 9) speaks version 1, as FragmentWater does
            g.addStation("0A-1B-30", 1);
            g.addValve("0A-1B-30", "AA-BB-D0-01");
            g.addStation("0A-1B-2F", 5);
            g.addValve("0A-1B-2F", "AA-BB-CF-01", 0, 90, 40, 20);
            try {
                g.start(7003);
            } catch (Exception e) {
                throw new AssertionError("port 7003", e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(g::close));
            gateway = g;
        }
        return gateway;
    }

    /**
     * RabbitMQ on 127.0.0.1:5672 (Debian's rabbitmq-server, started here when it does not answer) and the API
     * stand-in's PostAliyunIotAPI hook relaying commands to the station stand-in and its replies to RabbitMQ.
     */
    static synchronized StationGateway withRabbitMq() {
        StationGateway g = get();
        if (!answers()) {
            try {
                new ProcessBuilder("rabbitmq-server", "-detached").inheritIO().start().waitFor();
            } catch (Exception e) {
                throw new AssertionError("rabbitmq-server cannot be started", e);
            }
            long end = System.currentTimeMillis() + 120000;
            while (!answers()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("RabbitMQ does not answer on 127.0.0.1:5672");
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        if (relay == null) {
            relay = new MqRelay(g, ApiServer.last().db(), "127.0.0.1", 5672, "guest", "guest");
            ApiServer.last().setAliyunIotHook(relay);
        }
        return g;
    }

    private static MqRelay relay;

    private static boolean answers() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 5672), 1000);
            // the port opens before the broker accepts logins
            new com.rabbitmq.client.ConnectionFactory().newConnection().close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Puts these valves back to closed, no error, as the seed has them. */
    static StationGateway closed(String... macs) {
        StationGateway g = get();
        for (String mac : macs) {
            StationGateway.Valve v = g.valve(mac);
            v.angle = 0;
            v.controlType = 1;
            v.range = 0;
            v.errorCode = 0;
        }
        return g;
    }

    /** The list row showing this valve code (rows are bound as they are laid out), or null. */
    static View row(RecyclerView list, String mac) {
        View found = shown(list, mac);
        for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            found = shown(list, mac);
        }
        return found;
    }

    private static View shown(RecyclerView list, String mac) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (TestEnv.findText(child, mac) != null) {
                return child;
            }
        }
        return null;
    }
}
