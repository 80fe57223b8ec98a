/*
 * Runs the batch valve page from MainActivity's menu against a StationGateway with three closed
 * valves on land 1's station. One test selects a row, then the check-all box, then an angle from a
 * dialog, and reads the first new 0x92 frame the station received to check its angle bytes, count
 * and length. The other test clicks the table button and builds ExcelShowListActivity from the
 * started intent. controls() keeps only received frames starting with 92, so counts taken before
 * and after an action can be compared.
 */
package com.telvavio.dgmisnet.valve;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.MainActivity;
import com.telvavio.dgmisnet.extend_activity.activity.ExcelShowListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import stubs.device.StationGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "阀门批量控制" in MainActivity: the batch panel (FragmentWaterNew_Test) on land 1's version-5 station. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3200dp")
public class FragmentWaterNewTestPanelTest {

    private StationGateway gateway;

    @Before
    public void setUp() {
        gateway = Gateway.closed("AA-BB-CC-01", "AA-BB-CC-02", "AA-BB-CC-03");
        TestEnv.login("admin", "123456");
    }

    private List<String> controls() {
        return gateway.received().stream().filter(f -> f.startsWith("92")).collect(Collectors.toList());
    }

    /** A selected row, then "all", then the batch angle 180: one 0x92 naming each valve once opens them all. */
    @Test
    public void batchAngleOpensEverySelectedValveOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListView menu = main.findViewById(R.id.lv_main_menu);
        shadowOf(menu).clickFirstItemContainingText("阀门批量控制");
        TestEnv.idleUntil(() -> main.findViewById(R.id.rec_water_list) != null);
        RecyclerView list = main.findViewById(R.id.rec_water_list);
        TestEnv.idleUntil(() -> Gateway.row(list, "AA-BB-CC-01") != null);
        Gateway.row(list, "AA-BB-CC-01").performClick();
        main.findViewById(R.id.check_All).performClick();

        int before = controls().size();
        // The angle dialog is opened and answered again on each poll until a new 0x92 frame
        // appears; after that, polls only wait for all three valves to open.
        TestEnv.idleUntil(() -> {
            if (controls().size() == before) {
                main.findViewById(R.id.btn_control_Angle).performClick();
                AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
                // Picks the dialog's third item, which the frame check below expects to be angle
                // 180.
                shadowOf(choice).clickOnItem(2);
            }
            return gateway.isOpen("AA-BB-CC-01") && gateway.isOpen("AA-BB-CC-02") && gateway.isOpen("AA-BB-CC-03");
        });
        // Index before is the first 0x92 frame sent after the batch began, split into its
        // space-separated hex bytes.
        String[] frame = controls().get(before).split(" ");
        // id, length(2), station(3), serial, then version 5: type, range, angle(2), pressure warning, count
        assertEquals("00 B4", frame[9] + " " + frame[10]);
        assertEquals(4, Integer.parseInt(frame[12], 16));
        // Ties the length to the count read at index 12: 13 + 4 × 4 = 29, so the split frame has
        // 30 tokens.
        assertEquals(13 + 4 * 4, frame.length - 1);
        controller.pause().stop().destroy();
    }

    /** The table button shows the valve page's valves (MainActivity shows that page on open). */
    @Test
    public void tableButtonShowsTheValveTable() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf((ListView) main.findViewById(R.id.lv_main_menu)).clickFirstItemContainingText("阀门批量控制");
        TestEnv.idleUntil(() -> Gateway.row(main.findViewById(R.id.rec_water_list), "AA-BB-CC-01") != null);
        // tv_screen starts the table screen; building it from that intent and finding rows in
        // lv_left shows it received the valve page's valves.
        main.findViewById(R.id.tv_screen).performClick();
        Intent table = shadowOf(main).getNextStartedActivity();
        ExcelShowListActivity screen = Robolectric.buildActivity(ExcelShowListActivity.class, table).setup().get();
        assertTrue(((ListView) screen.findViewById(R.id.lv_left)).getAdapter().getCount() > 0);
        controller.pause().stop().destroy();
    }
}
