package com.telvavio.dgmisnet.TestMoudle;

import android.view.View;
import android.widget.EditText;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.clientaggregation.device.DevicePara;
import com.telvavio.dgmisnet.clientaggregation.tcpclient.TcpDeviceClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stubs.device.StationGateway;

import static org.junit.Assert.assertNotNull;

/** Issue 12 job 4: the Netty bench connects its client and sends the typed text. */
@RunWith(RobolectricTestRunner.class)
public class TestNettyActivityTest {

    private StationGateway gateway;

    @After
    public void tearDown() {
        if (gateway != null) {
            gateway.close();
        }
    }

    /** editText was never assigned: 发送 had nothing to send. */
    @Test
    public void sendWritesTheTypedFrameThroughTheClient() throws IOException {
        TestNettyActivity a = Robolectric.buildActivity(TestNettyActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        TestEnv.clickText(root, "连接");
        assertNotNull(a.tcpDeviceClient);

        // the bench's client has an empty DevicePara (no host): give it one aimed at the station stand-in
        gateway = new StationGateway().start(0);
        DevicePara para = new DevicePara();
        para.setFServerHost("127.0.0.1");
        para.setFServerPort(gateway.getPort());
        a.tcpDeviceClient = new TcpDeviceClient(para, a);
        a.tcpDeviceClient.Connect();
        TestEnv.idleUntil(() -> a.tcpDeviceClient.isOpen());
        a.tcpDeviceClient.setConnectedState(0); // as the station listener sets it on a heartbeat reply

        ((EditText) a.findViewById(R.id.editText)).setText("7E 02 00 01 0A 1B 2C 05 5A 61 7E");
        TestEnv.clickText(root, "发送");
        TestEnv.idleUntil(() -> gateway.received().contains("02 00 01 0A 1B 2C 05 5A 61"));
    }
}
