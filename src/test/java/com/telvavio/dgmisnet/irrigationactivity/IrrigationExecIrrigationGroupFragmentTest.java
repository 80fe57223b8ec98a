/*
 * Checks the second tab, which lists execution runs of the configuration picked in the drawer,
 * each expandable into the valves it ran. The test inserts a land, a configuration and a valve,
 * then one run row with a one-entry valve detail list. It opens IrrigationActivity, picks the
 * configuration, switches the view pager to page 1 and reads the list of
 * IrrigationExecIrrigationGroupFragment.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.JsonObject;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.irrigationactivity.irrigationfragment.IrrigationExecIrrigationGroupFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** Tab 1: the runs of the chosen configuration's groups with their valves. */
@RunWith(RobolectricTestRunner.class)
public class IrrigationExecIrrigationGroupFragmentTest {

    @Before
    public void setUp() {
        TestEnv.api();
        TestEnv.login("admin", "123456");
    }

    @Test
    public void runsOfTheChosenConfigurationWithTheirValves() {
        String tag = "i9-exec-" + System.nanoTime();
        long land = IrrigationRows.land(tag, 1);
        long config = IrrigationRows.config(land, "");
        long valve = IrrigationRows.valve(land, tag + "v");
        JsonObject run = new JsonObject();
        run.addProperty("FConfigID", config);
        run.addProperty("FLandID", land);
        run.addProperty("FGroupName", tag + "-g");
        run.addProperty("FExecIrrigationGroupType", 1);
        run.addProperty("FDate", "2024-05-01");
        run.addProperty("FExecStatus", 2);
        // The JSON list is sent as jsonListString and ties the valve and its explanation text to
        // the run.
        IrrigationRows.insert("IrrigationExecIrrigationGroup", "FExecKeyID", run,
                "[{\"FEquipmentID\":" + valve + ",\"FExecexplain\":\"" + tag + "-ok\"}]");

        IrrigationActivity activity = Robolectric.buildActivity(IrrigationActivity.class).setup().get();
        View drawer = activity.findViewById(R.id.recyclerView_left);
        TestEnv.idleUntil(() -> IrrigationRows.shown(drawer, tag + "3分钟~未执行") != null);
        IrrigationRows.row(drawer, tag + "3分钟~未执行").performClick();
        activity.viewpager.setCurrentItem(1);
        ExpandableListView runs = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IrrigationExecIrrigationGroupFragment) {
                runs = f.getView().findViewById(R.id.exlistView);
            }
        }
        // runs is reassigned in the loop, so the lambda below needs this effectively final copy.
        ExpandableListView list = runs;
        // The group header joins the group name with 自动, expected for FExecIrrigationGroupType 1.
        // 【已完成】 is expected for FExecStatus 2.
        TestEnv.idleUntil(() -> IrrigationRows.shown(list, tag + "-g~自动") != null);
        assertNotNull(IrrigationRows.shown(list, "【已完成】"));
        // Children are shown only once group 0 is expanded; they carry the valve's customer number
        // and the run's explanation.
        list.expandGroup(0);
        assertNotNull(IrrigationRows.shown(list, tag + "v"));
        assertNotNull(IrrigationRows.shown(list, tag + "-ok"));
    }
}
