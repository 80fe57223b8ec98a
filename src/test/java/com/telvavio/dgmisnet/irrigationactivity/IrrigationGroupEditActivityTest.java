/*
 * Drives IrrigationGroupEditActivity, which edits or creates an irrigation group of a
 * configuration. Each test inserts rows, builds the activity with OperateKey, the group JSON and
 * the configuration JSON as extras, types into its fields and saves through a confirm dialog.
 * Saved results are read back with GetModel or GetList, and invalid input is checked to end in a
 * toast with no confirm dialog. The new-group test also runs SelectValveActivity separately and
 * feeds its result intent back into the editor by hand.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.bean.VIrrigationIrrigationGroupBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Editing a group: GetModel, its valves, valves picked in SelectValveActivity, the checks, Insert or Update. */
@RunWith(RobolectricTestRunner.class)
public class IrrigationGroupEditActivityTest {

    /**
     * Unique per test, so valve and group names in lists belong to this test only.
     */
    private String tag;
    private long land;
    private long config;

    @Before
    public void setUp() {
        TestEnv.api();
        TestEnv.login("admin", "123456");
        tag = "i9-ge-" + System.nanoTime();
        land = IrrigationRows.land(tag, 1);
        config = IrrigationRows.config(land, "");
    }

    /**
     * irriBean is the configuration as GetModel returns it at open time. groupBean is passed as
     * given, so each caller chooses the group's starting state.
     */
    private IrrigationGroupEditActivity open(String operate, String groupBean) {
        Intent intent = new Intent().putExtra("OperateKey", operate).putExtra("groupBean", groupBean)
                .putExtra("irriBean", IrrigationRows.model("IrrigationIrrigationConfig", config).toString());
        return Robolectric.buildActivity(IrrigationGroupEditActivity.class, intent).setup().get();
    }

    /** Shows name, remark and valves; a removed valve and the new name are saved, the remark kept. */
    @Test
    public void editShowsTheGroupAndUpdatesIt() throws Exception {
        long group = IrrigationRows.group(config, tag + "-g", 1, tag + "-remark",
                IrrigationRows.valve(land, tag + "v1"), IrrigationRows.valve(land, tag + "v2"));
        IrrigationGroupEditActivity activity = open("Operate_EDIT",
                IrrigationRows.model("IrrigationIrrigationGroup", group).toString());
        View valves = activity.findViewById(R.id.rec_view);
        EditText name = activity.findViewById(R.id.et_FGroupName);
        // The test waits for the second valve's row and the loaded name together, since both are
        // filled only after the activity starts.
        TestEnv.idleUntil(() -> IrrigationRows.shown(valves, "阀门编码：" + tag + "v2") != null
                && (tag + "-g").equals(name.getText().toString()));
        assertEquals(tag + "-remark", ((EditText) activity.findViewById(R.id.et_FRemark)).getText().toString());

        // Removing a valve only updates the screen at first: the count drops from 2 to 1 before
        // anything is saved.
        IrrigationRows.row(valves, "阀门编码：" + tag + "v2").findViewById(R.id.btn_Delete).performClick();
        IrrigationRows.confirm();
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_FEquipmentAmount)).getText().toString());
        name.setText(tag + "-renamed");
        IrrigationRows.click(activity.findViewById(R.id.btn_save));
        // The first confirm answered the delete question; this one answers the save question,
        // after which the activity finishes with RESULT_OK.
        IrrigationRows.confirm();
        TestEnv.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        JsonObject saved = IrrigationRows.model("IrrigationIrrigationGroup", group);
        assertEquals(tag + "-renamed", saved.get("FGroupName").getAsString());
        assertEquals(tag + "-remark", saved.get("FRemark").getAsString());
        // Only v1 is left in the stored equipment list, so the removed valve was dropped on
        // Update.
        JsonArray left = saved.getAsJsonArray("FIrrigationGroupEquipmentList");
        assertEquals(1, left.size());
        assertEquals(tag + "v1", left.get(0).getAsJsonObject().get("FValveCustomerNo").getAsString());
        // the old state sent with Update is the loaded one, not the edited one
        Field old = IrrigationGroupEditActivity.class.getDeclaredField("groupBeanOld");
        // groupBeanOld is private, so it is read by reflection.
        old.setAccessible(true);
        assertEquals(tag + "-g", ((VIrrigationIrrigationGroupBean) old.get(activity)).getFGroupName());
    }

    /** An emptied order is asked for again instead of crashing the save. */
    @Test
    public void emptyOrderIsAskedFor() {
        long group = IrrigationRows.group(config, tag + "-g", 1, "", IrrigationRows.valve(land, tag + "v1"));
        IrrigationGroupEditActivity activity = open("Operate_EDIT",
                IrrigationRows.model("IrrigationIrrigationGroup", group).toString());
        EditText order = activity.findViewById(R.id.et_FOrder);
        // group() stores FOrder 1, so the loaded order shows 1 before it is cleared.
        TestEnv.idleUntil(() -> "1".equals(order.getText().toString()));
        order.setText("");
        IrrigationRows.click(activity.findViewById(R.id.btn_save));
        assertEquals("请输入顺序", ShadowToast.getTextOfLatestToast());
        // No dialog means the check stopped the save before the confirm step.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** A new group needs a name; valves are picked (all at once) in SelectValveActivity and inserted with it. */
    @Test
    public void newGroupWithValvesPickedInSelectValve() {
        IrrigationRows.valve(land, tag + "v1");
        IrrigationRows.valve(land, tag + "v2");
        // CreateNewEntity returns a blank group under Data. FConfigID and FDuration 6 are then
        // set, as the config tab does for a new group.
        JsonObject blank = JsonParser.parseString(TestEnv.post("IrrigationIrrigationGroup", "CreateNewEntity",
                "{\"FUserID\":-1}")).getAsJsonObject().getAsJsonObject("Data");
        blank.addProperty("FConfigID", config);
        blank.addProperty("FDuration", 6);
        IrrigationGroupEditActivity activity = open("Operate_ADD", blank.toString());
        // With no name, the save stops at a toast and shows no dialog.
        IrrigationRows.click(activity.findViewById(R.id.btn_save));
        assertEquals("请输入轮灌组", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Menu item 1002 here starts SelectValveActivity instead of saving.
        shadowOf(activity).clickMenuItem(1002);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectValveActivity.class.getName(), pick.getComponent().getClassName());
        SelectValveActivity select = Robolectric.buildActivity(SelectValveActivity.class, pick).setup().get();
        View list = select.findViewById(R.id.rec_user_view);
        // This screen labels valves with an ASCII colon, unlike the editor's full-width one.
        TestEnv.idleUntil(() -> IrrigationRows.shown(list, "阀门编码:" + tag + "v2") != null);
        IrrigationRows.click(select.findViewById(R.id.check_All));
        IrrigationRows.click(select.findViewById(R.id.btn_Confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Robolectric does not pass results between separately built activities, so the pick
        // result is handed to the editor directly; the count then reads 2.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_FEquipmentAmount)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_FGroupName)).setText(tag + "-new");
        IrrigationRows.click(activity.findViewById(R.id.btn_save));
        IrrigationRows.confirm();
        TestEnv.idleUntil(activity::isFinishing);
        // FStatus!=2 leaves out deleted groups. The fresh configuration has only the new group, so
        // row 0 is it.
        String groups = TestEnv.post("IrrigationIrrigationGroup", "GetList",
                "{\"where\":\"FStatus!=2 AND FConfigID=" + config + "\",\"sort\":\"\"}");
        JsonObject row = JsonParser.parseString(groups).getAsJsonObject().getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals(tag + "-new", row.get("FGroupName").getAsString());
        assertEquals(2, row.getAsJsonArray("FIrrigationGroupEquipmentList").size());
    }
}
