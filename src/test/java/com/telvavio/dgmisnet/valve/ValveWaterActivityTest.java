package com.telvavio.dgmisnet.valve;

import android.support.v7.widget.RecyclerView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.ValveWaterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.device.StationGateway;

/** The valve water panel: its row buttons send 0x92 with their own angle to the device host's port 7003. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class ValveWaterActivityTest {

    @Test
    public void rowButtonsTurnTheValveToTheirAngle() {
        StationGateway gateway = Gateway.closed("AA-B0-C1-D1");
        ValveWaterActivity activity = Robolectric.buildActivity(ValveWaterActivity.class).setup().get();
        activity.findViewById(R.id.btn_valve_open_water).performClick();
        RecyclerView list = activity.findViewById(R.id.rec_water_list);
        // the buttons write on the socket the screen opened (a write before it is open is lost)
        TestEnv.idleUntil(() -> {
            if (list.getChildCount() > 0) {
                list.getChildAt(0).findViewById(R.id.btn_water_FOpenStatusToLeft).performClick();
            }
            return gateway.angle("AA-B0-C1-D1") == 90;
        });
        // each tap writes from a thread of its own: a late left tap may land after this one, so tap again
        TestEnv.idleUntil(() -> {
            list.getChildAt(0).findViewById(R.id.btn_water_FOpenStatus).performClick();
            return gateway.angle("AA-B0-C1-D1") == 180;
        });
    }

    /** A tap while the station was unreachable was lost with only a printed NullPointerException. */
    @Test
    public void aTapWithoutAConnectionSaysTheCommandWasNotSent() throws Exception {
        StationGateway gateway = Gateway.get();
        gateway.stopListening(); // the screen's connect is refused; the other links stay
        try {
            ValveWaterActivity activity = Robolectric.buildActivity(ValveWaterActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.rec_water_list);
            TestEnv.idleUntil(() -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.btn_water_FOpenStatus).performClick();
            TestEnv.idleUntil(() -> "通道链接断开，不能发送".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            gateway.start(7003);
        }
    }
}
