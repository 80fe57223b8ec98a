package com.telvavio.dgmisnet.demo;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.TCPSocketActivity;
import com.telvavio.dgmisnet.service.TcpService;
import com.telvavio.dgmisnet.tcp_util.TCPClientManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.device.StationGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The TCP bench against the station stand-in: its own socket to a typed host and port,
 * the frame buttons, and the send through TcpService (fixed port 7003).
 */
@RunWith(RobolectricTestRunner.class)
public class TCPSocketActivityTest {

    private StationGateway gateway;
    private ServiceController<TcpService> service;
    private TCPSocketActivity a;

    @Before
    public void setUp() {
        TestEnv.api();
        // the system's part: binding TcpService hands its binder to the screen
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(TcpService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TcpService.class),
                service.get().onBind(null));
    }

    @After
    public void tearDown() {
        TCPClientManager.removeTcp(TCPClientManager.queryTarget("127.0.0.1", 7003));
        if (gateway != null) {
            gateway.close();
        }
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void connect(int port) {
        ((EditText) a.findViewById(R.id.hostIP)).setText("127.0.0.1");
        ((EditText) a.findViewById(R.id.hostPort)).setText(String.valueOf(port));
        a.findViewById(R.id.btnConnect).performClick();
        TestEnv.idleUntil(() -> "关闭".equals(text(R.id.btnConnect)));
    }

    @Test
    public void sendsABuiltFrameAndShowsTheReply() throws IOException {
        gateway = new StationGateway();
        gateway.addStation("AD-3F-1E", 5);
        gateway.start(0);
        a = Robolectric.buildActivity(TCPSocketActivity.class).setup().get();
        connect(gateway.getPort());

        TestEnv.clickText(a.getWindow().getDecorView(), "linkCmd55");
        assertTrue(text(R.id.sendMsg), text(R.id.sendMsg).startsWith("7E 84"));
        a.findViewById(R.id.btnSend).performClick();
        // 0x84 query settings of AD-3F-1E -> 0x04 reply
        TestEnv.idleUntil(() -> text(R.id.tev_recv).startsWith("7E 04 "));
        assertTrue(gateway.received().get(0).startsWith("84"));
    }

    /** The button read "连 接 服 务 器" after the server closed, and a tap then took the close branch. */
    @Test
    public void reconnectsAfterTheServerClosed() throws IOException {
        gateway = new StationGateway().start(0);
        int port = gateway.getPort();
        a = Robolectric.buildActivity(TCPSocketActivity.class).setup().get();
        connect(port);
        gateway.close();
        TestEnv.idleUntil(() -> "connect".equals(text(R.id.btnConnect)));

        gateway = new StationGateway().start(port);
        connect(port);
        TestEnv.idleUntil(() -> gateway.connectionCount() == 1);
    }

    /** Once the server closed, the read loop read the end again and threw on the cleared socket (a crash on Android). */
    @Test
    public void theServerClosingEndsTheReadLoopWithoutAnException() throws Exception {
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try {
            gateway = new StationGateway().start(0);
            a = Robolectric.buildActivity(TCPSocketActivity.class).setup().get();
            connect(gateway.getPort());
            gateway.close();
            TestEnv.idleUntil(() -> "connect".equals(text(R.id.btnConnect)));
            Thread.sleep(300);
            assertEquals("[]", uncaught.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** A refused connect left its unconnected socket behind, and the next tap reported it as connected. */
    @Test
    public void aConnectAfterARefusedOneReallyConnects() throws Exception {
        gateway = new StationGateway().start(0);
        int port = gateway.getPort();
        gateway.close();
        a = Robolectric.buildActivity(TCPSocketActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.hostIP)).setText("127.0.0.1");
        ((EditText) a.findViewById(R.id.hostPort)).setText(String.valueOf(port));
        a.findViewById(R.id.btnConnect).performClick();
        Thread.sleep(500); // the refused attempt ends at once and shows nothing

        gateway = new StationGateway().start(port);
        connect(port);
        TestEnv.idleUntil(() -> gateway.connectionCount() == 1);
    }

    /** An empty port threw on the UI thread; a port above 65535 threw on the connect thread. */
    @Test
    public void aBadPortIsReportedInsteadOfCrashing() {
        a = Robolectric.buildActivity(TCPSocketActivity.class).setup().get();
        a.findViewById(R.id.btnConnect).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("端口无效："));
        ((EditText) a.findViewById(R.id.hostPort)).setText("70000");
        a.findViewById(R.id.btnConnect).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("70000"));
        assertEquals("connect", text(R.id.btnConnect));
    }

    /** A send with no connection was lost with only a printed NullPointerException. */
    @Test
    public void aSendWithoutAConnectionIsReported() {
        a = Robolectric.buildActivity(TCPSocketActivity.class).setup().get();
        a.findViewById(R.id.btnSend).performClick();
        TestEnv.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("发送失败："));
    }

    /**
     * sendClick's extras were named otherwise than TcpService reads them (switch on null), and the
     * bound service's receive callback was never set (null on connect).
     */
    @Test
    public void sendClickGoesThroughTcpServiceAndShowsTheReply() {
        com.telvavio.dgmisnet.valve.Gateway.get(); // the one station stand-in on 7003 of this JVM (not closed here)
        TCPClientManager.removeTcp(TCPClientManager.queryTarget("127.0.0.1", 7003));
        a = Robolectric.buildActivity(TCPSocketActivity.class).setup().get();
        TestEnv.clickText(a.getWindow().getDecorView(), "sendClick");
        List<Intent> started = shadowOf(a).getAllStartedServices(); // the last one: the bind comes first
        Intent sent = started.get(started.size() - 1);
        assertEquals(TcpService.class.getName(), sent.getComponent().getClassName());
        service.get().onStartCommand(sent, 0, 1);
        // the heartbeat of the unknown station FF-00-01 -> 0xD2 "station down"
        TestEnv.idleUntil(() -> text(R.id.tev_recv).startsWith("1007:7E D2 "));
    }
}
