package com.telvavio.dgmisnet.valve;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.frgmentdevice.MyFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.device.StationGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The valve panel of land 1 (station 0A-1B-2C on the stand-in) as MyFragmentActivity shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FragmentWaterNewTest {

    private StationGateway gateway;
    private ActivityController<MyFragmentActivity> controller;
    private MyFragmentActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        gateway = Gateway.closed("AA-BB-CC-01", "AA-BB-CC-02", "AA-BB-CC-03", "AA-BB-CC-06");
        TestEnv.login("admin", "123456");
        controller = Robolectric.buildActivity(MyFragmentActivity.class,
                new Intent().putExtra("flandID", 1L)).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.rec_water_list);
        TextView signal = activity.findViewById(R.id.tv_signal1);
        TestEnv.idleUntil(() -> Gateway.row(list, "AA-BB-CC-01") != null && signal.getText().length() > 0);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private View row(String mac) {
        return Gateway.row(list, mac);
    }

    @Test
    public void fullOpenOpensTheValveAndTheRowShowsIt() {
        gateway.setVerbose(true);
        ((Button) row("AA-BB-CC-01").findViewById(R.id.btn_water_FOpenStatus)).performClick();
        try { TestEnv.idleUntil(() -> false); } catch (AssertionError e) {
            System.out.println("DBG text=" + ((Button) row("AA-BB-CC-01").findViewById(R.id.btn_water_FOpenStatus)).getText()
              + " recv=" + gateway.received() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
              + " dialog=" + texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
        TestEnv.idleUntil(() -> "全开".equals(((Button) row("AA-BB-CC-01").findViewById(R.id.btn_water_FOpenStatus)).getText().toString())
                && gateway.isOpen("AA-BB-CC-01"));
        assertEquals(180, gateway.angle("AA-BB-CC-01"));
        assertEquals(R.drawable.icon_open_t,
                shadowOf(((android.widget.ImageView) row("AA-BB-CC-01").findViewById(R.id.image_qg)).getDrawable()).getCreatedFromResId());
    }
}
