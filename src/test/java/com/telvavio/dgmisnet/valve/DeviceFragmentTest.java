/*
 * Checks the device page of MainActivity. Choosing its menu entry shows a land list and a station
 * list, and clicking a land swaps in that land's stations and title. Clicking a station starts
 * MyFragmentActivity, which the test builds from the captured intent to confirm it shows that
 * land's valves, title and station number. Every step polls with TestEnv.idleUntil because the
 * lists fill only after the page opens.
 */
package com.telvavio.dgmisnet.valve;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.MainActivity;
import com.telvavio.dgmisnet.frgmentdevice.MyFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "基站设备" in MainActivity: lands, the chosen land's stations, a station opens that land's valve panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3200dp")
public class DeviceFragmentTest {

    @Before
    public void setUp() {
        // The returned object is dropped; only the call itself matters here, and it comes before
        // login.
        Gateway.get();
        TestEnv.login("admin", "123456");
    }

    @Test
    public void stationOfTheChosenLandOpensThatLandsValvePanel() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = main.findViewById(R.id.lv_main_menu);
        shadowOf(menu).clickFirstItemContainingText("基站设备");
        // The page's views exist only after the menu click has been handled, so the lookup of
        // recyclerView is retried until it appears.
        TestEnv.idleUntil(() -> main.findViewById(R.id.recyclerView) != null);
        RecyclerView lands = main.findViewById(R.id.recyclerView_left);
        RecyclerView stations = main.findViewById(R.id.recyclerView);
        // Both lists need rows before the land click; 0A-1B-2C is the station listed before any
        // land is chosen.
        TestEnv.idleUntil(() -> Gateway.row(lands, "二号地块") != null && Gateway.row(stations, "0A-1B-2C") != null);

        Gateway.row(lands, "二号地块").performClick();
        // 0A-1B-2D was not awaited before the click, so its appearance shows the station list was
        // reloaded for 二号地块.
        TestEnv.idleUntil(() -> Gateway.row(stations, "0A-1B-2D") != null);
        assertEquals("二号地块", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        Gateway.row(stations, "0A-1B-2D").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyFragmentActivity.class.getName(), next.getComponent().getClassName());

        // The controller is kept so the panel can be paused, stopped and destroyed at the end of
        // the test.
        ActivityController<MyFragmentActivity> panel = Robolectric.buildActivity(MyFragmentActivity.class, next).setup();
        RecyclerView valves = panel.get().findViewById(R.id.rec_water_list);
        TestEnv.idleUntil(() -> Gateway.row(valves, "AA-BB-CD-01") != null);
        assertEquals("二号地块", ((TextView) panel.get().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0A-1B-2D", ((TextView) panel.get().findViewById(R.id.tv_base_FStationNo1)).getText().toString());
        panel.pause().stop().destroy();
    }
}
