/*
 * Checks the first tab of the irrigation screen, which lists the groups of the configuration
 * picked in the left drawer. setUp inserts a land, a 3-minute configuration and two groups, one
 * enabled with a valve and one disabled and empty. It then opens IrrigationActivity, clicks the
 * configuration's drawer row and keeps the group list of IrrigationConfigFragment. Each test
 * clicks buttons inside a group row found by its text through IrrigationRows, answers dialogs, and
 * checks the stored FStatus read back with GetModel.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.irrigationactivity.irrigationfragment.IrrigationConfigFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Tab 0: the groups of the chosen configuration. */
@RunWith(RobolectricTestRunner.class)
public class IrrigationConfigFragmentTest {

    /**
     * The nanoTime suffix makes each run's names unique, so text lookups in the lists only hit
     * rows made by this test.
     */
    private String tag;
    private long config;
    private long on;
    private long off;
    private IrrigationActivity activity;
    private View groups;

    @Before
    public void setUp() {
        TestEnv.api();
        TestEnv.login("admin", "123456");
        tag = "i9-grp-" + System.nanoTime();
        long land = IrrigationRows.land(tag, 1);
        config = IrrigationRows.config(land, "");
        // This group has status 1 and one valve; the off group below has status 0 and, with no
        // valves passed, an empty valve list.
        on = IrrigationRows.group(config, tag + "-on", 1, "", IrrigationRows.valve(land, tag + "v1"));
        off = IrrigationRows.group(config, tag + "-off", 0, "");
        activity = Robolectric.buildActivity(IrrigationActivity.class).setup().get();
        View drawer = activity.findViewById(R.id.recyclerView_left);
        // The row is clicked only after idleUntil sees its label in the laid-out drawer: the land
        // name followed by 3分钟~未执行.
        TestEnv.idleUntil(() -> IrrigationRows.shown(drawer, tag + "3分钟~未执行") != null);
        IrrigationRows.row(drawer, tag + "3分钟~未执行").performClick();
        // If several IrrigationConfigFragment instances are attached, the last one found wins. If
        // none is, groups stays null and the lookup below throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof IrrigationConfigFragment) {
                groups = f.getView().findViewById(R.id.exlistView);
            }
        }
        // The tests start only once the off group, the second one inserted, is shown.
        TestEnv.idleUntil(() -> IrrigationRows.shown(groups, tag + "-off") != null);
    }

    @Test
    public void groupsAreListedDisabledEnabledAndDeleted() {
        assertNotNull(IrrigationRows.shown(groups, tag + "-on"));
        // Disabling goes through a confirm dialog; after the success toast, the model read shows
        // FStatus dropped from 1 to 0.
        IrrigationRows.row(groups, tag + "-on").findViewById(R.id.btn_Disable).performClick();
        IrrigationRows.confirm();
        TestEnv.idleUntil(() -> "修改状态成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, IrrigationRows.model("IrrigationIrrigationGroup", on).get("FStatus").getAsInt());

        // Delete hides the row, but GetModel still returns the group with FStatus 2, so deletion
        // only changes the status.
        IrrigationRows.row(groups, tag + "-off").findViewById(R.id.btn_Delete).performClick();
        IrrigationRows.confirm();
        TestEnv.idleUntil(() -> IrrigationRows.shown(groups, tag + "-off") == null);
        assertEquals(2, IrrigationRows.model("IrrigationIrrigationGroup", off).get("FStatus").getAsInt());
    }

    /** Enabling an enabled group or disabling a disabled one only says so. */
    @Test
    public void sameStatusAgainOnlyTells() {
        IrrigationRows.row(groups, tag + "-on").findViewById(R.id.btn_Enable).performClick();
        // The tip is a dialog, not a toast. It is dismissed so that the next getLatestDialog
        // returns the second tip.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(TestEnv.findText(tip.getWindow().getDecorView(), "轮灌组已生效，无需此操作"));
        tip.dismiss();
        IrrigationRows.row(groups, tag + "-off").findViewById(R.id.btn_Disable).performClick();
        assertNotNull(TestEnv.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "轮灌组已禁用，无需此操作"));
        // Neither click changed a status: on stays 1 and off stays 0.
        assertEquals(1, IrrigationRows.model("IrrigationIrrigationGroup", on).get("FStatus").getAsInt());
        assertEquals(0, IrrigationRows.model("IrrigationIrrigationGroup", off).get("FStatus").getAsInt());
    }

    @Test
    public void newAndEditOpenTheGroupEditor() {
        // Menu item 1002 starts the editor for a new group; its groupBean carries the chosen
        // configuration's id and a default FDuration of 6.
        shadowOf(activity).clickMenuItem(1002);
        TestEnv.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent added = shadowOf(activity).getNextStartedActivity();
        assertEquals(IrrigationGroupEditActivity.class.getName(), added.getComponent().getClassName());
        assertEquals("Operate_ADD", added.getStringExtra("OperateKey"));
        JsonObject blank = JsonParser.parseString(added.getStringExtra("groupBean")).getAsJsonObject();
        assertEquals(config, blank.get("FConfigID").getAsLong());
        assertEquals(6, blank.get("FDuration").getAsInt());

        IrrigationRows.row(groups, tag + "-on").findViewById(R.id.btn_Edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("Operate_EDIT", edit.getStringExtra("OperateKey"));
        assertEquals(on, JsonParser.parseString(edit.getStringExtra("groupBean")).getAsJsonObject().get("FGroupID").getAsLong());
        // Each click started exactly one activity: after both intents are taken, none is left.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
