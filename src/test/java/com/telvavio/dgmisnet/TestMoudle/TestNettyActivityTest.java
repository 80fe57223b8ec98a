package com.telvavio.dgmisnet.TestMoudle;

import android.view.View;
import android.widget.EditText;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.valve.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.device.StationGateway;

/** The Netty bench connects its client and sends the typed text. */
@RunWith(RobolectricTestRunner.class)
public class TestNettyActivityTest {

    /** editText was never assigned: 发送 had nothing to send; the client's DevicePara named no server. */
    @Test
    public void sendWritesTheTypedFrameThroughTheClient() {
        StationGateway gateway = Gateway.get();
        TestNettyActivity a = Robolectric.buildActivity(TestNettyActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        TestEnv.clickText(root, "连接");
        TestEnv.idleUntil(() -> a.tcpDeviceClient.isOpen());
        a.tcpDeviceClient.setConnectedState(0); // as the station listener sets it on a heartbeat reply

        ((EditText) a.findViewById(R.id.editText)).setText("7E 02 00 01 0A 1B 2C 05 5A 61 7E");
        TestEnv.clickText(root, "发送");
        TestEnv.idleUntil(() -> gateway.received().contains("02 00 01 0A 1B 2C 05 5A 61"));
    }
}
