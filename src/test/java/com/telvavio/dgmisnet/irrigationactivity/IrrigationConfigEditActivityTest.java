/*
 * Robolectric tests of the configuration edit screen, opened with an OperateKey of Operate_ADD or
 * Operate_EDIT and the configuration as JSON in irriBean. The edit test loads a stored model,
 * changes the duration and checks both the RESULT_OK finish and the stored row. The add test
 * starts from a blank CreateNewEntity model, steps through the validation toasts, binds a land
 * through the popup, and checks the inserted row and its entry in the strategy drawer. Each save
 * is a click followed by IrrigationRows.confirm, and the activity finishing marks the save as
 * done.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Editing a configuration: GetModel, the land popup, the checks, Insert or Update. */
@RunWith(RobolectricTestRunner.class)
public class IrrigationConfigEditActivityTest {

    @Before
    public void setUp() {
        TestEnv.api();
        TestEnv.login("admin", "123456");
    }

    private static IrrigationConfigEditActivity open(String operate, String irriBean) {
        // irriBean carries the whole model as a JSON string, not just its key.
        Intent intent = new Intent().putExtra("OperateKey", operate).putExtra("irriBean", irriBean);
        return Robolectric.buildActivity(IrrigationConfigEditActivity.class, intent).setup().get();
    }

    /** The loaded remark is shown and saved back (it was never filled, so every edit blanked it). */
    @Test
    public void editShowsTheModelAndUpdatesIt() {
        String tag = "i9-cfe-" + System.nanoTime();
        // The remark is set when the configuration is created, so the test can check that it
        // survives an update.
        long config = IrrigationRows.config(IrrigationRows.land(tag, 1), tag + "-remark");
        IrrigationConfigEditActivity activity = open("Operate_EDIT",
                IrrigationRows.model("IrrigationIrrigationConfig", config).toString());
        EditText duration = activity.findViewById(R.id.et_FLastDuration);
        // Duration 3 means the model has been loaded; checking the fields any earlier would see
        // them empty.
        TestEnv.idleUntil(() -> "3".equals(duration.getText().toString()));
        assertEquals(tag, ((TextView) activity.findViewById(R.id.et_FLand)).getText().toString());
        assertEquals(tag + "-remark", ((EditText) activity.findViewById(R.id.et_FRemark)).getText().toString());

        duration.setText("5");
        IrrigationRows.click(activity.findViewById(R.id.btn_save_land));
        IrrigationRows.confirm();
        TestEnv.idleUntil(activity::isFinishing);
        // The caller gets RESULT_OK once the save succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject saved = IrrigationRows.model("IrrigationIrrigationConfig", config);
        assertEquals(5, saved.get("FLastDuration").getAsInt());
        assertEquals(tag + "-remark", saved.get("FRemark").getAsString());
    }

    @Test
    public void newConfigurationNeedsALandAndIsInserted() {
        String tag = "i9-cfa-" + System.nanoTime();
        long land = IrrigationRows.land(tag, 1);
        // The blank model is the Data member of the CreateNewEntity answer.
        JsonObject blank = JsonParser.parseString(TestEnv.post("IrrigationIrrigationConfig", "CreateNewEntity",
                "{\"FUserID\":-1}")).getAsJsonObject().getAsJsonObject("Data");
        IrrigationConfigEditActivity activity = open("Operate_ADD", blank.toString());
        IrrigationRows.click(activity.findViewById(R.id.btn_save_land));
        // With no land chosen, saving stops at a toast and no confirmation dialog opens.
        assertEquals("请选择土地", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) activity.findViewById(R.id.et_FLastDuration)).setText("4");
        ((EditText) activity.findViewById(R.id.et_FStandardPressureFrom)).setText("0.1");
        ((EditText) activity.findViewById(R.id.et_FStandardPressureTo)).setText("2.5");
        // The click is repeated inside the wait until a popup exists, because the land popup may
        // open only after the land list has come back.
        TestEnv.idleUntil(() -> {
            IrrigationRows.click(activity.findViewById(R.id.btn_Select));
            return latestPopup() != null;
        });
        PopupWindow popup = latestPopup();
        IrrigationRows.row(popup.getContentView().findViewById(R.id.rec_view), tag)
                .findViewById(R.id.btn_Binding).performClick();
        assertEquals(tag, ((TextView) activity.findViewById(R.id.et_FLand)).getText().toString());
        IrrigationRows.click(activity.findViewById(R.id.btn_save_land));
        // The end pressure 2.5 is rejected as not an integer, while the start pressure 0.1 later
        // passes, so only the end value must be whole.
        assertEquals("标准结束压力请输入整数", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) activity.findViewById(R.id.et_FStandardPressureTo)).setText("3");
        IrrigationRows.click(activity.findViewById(R.id.btn_save_land));
        IrrigationRows.confirm();
        TestEnv.idleUntil(activity::isFinishing);

        // Only configurations with an FStatus other than 2 on this fresh land are listed, so row 0
        // is the one just inserted.
        String list = TestEnv.post("IrrigationIrrigationConfig", "GetList",
                "{\"where\":\"FStatus!=2 AND FLandID=" + land + "\",\"sort\":\"\"}");
        JsonObject row = JsonParser.parseString(list).getAsJsonObject().getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals(4, row.get("FLastDuration").getAsInt());
        assertEquals(3, row.get("FStandardPressureTo").getAsInt());
        // FCreator is filled from the logged-in admin account's name, not typed on the screen.
        assertEquals("系统管理员", row.get("FCreator").getAsString());
        // A fresh strategy screen must show the new configuration, with duration 4 in its drawer
        // text.
        View drawer = Robolectric.buildActivity(IrrigationActivity.class).setup().get().findViewById(R.id.recyclerView_left);
        TestEnv.idleUntil(() -> IrrigationRows.shown(drawer, tag + "4分钟~未执行") != null);
    }

    private static PopupWindow latestPopup() {
        // The newest PopupWindow the application has shown, or null if none has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
