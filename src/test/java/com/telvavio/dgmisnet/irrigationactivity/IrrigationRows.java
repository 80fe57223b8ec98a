package com.telvavio.dgmisnet.irrigationactivity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.bean.TUserInfoBean;

import org.robolectric.shadows.ShadowDialog;


import static org.robolectric.Shadows.shadowOf;

/** Rows the irrigation tests put into the API stand-in, and finding what the screens show. */
final class IrrigationRows {

    private IrrigationRows() {
    }

    /** Clicks and runs the main looper, so that ButterKnife's debounce lets the next click through. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Inserts a row through Table/Insert as the app does and returns its key. */
    static long insert(String table, String key, JsonObject row, String jsonListString) {
        JsonObject body = new JsonObject();
        body.addProperty("jsonString", row.toString());
        if (jsonListString != null) {
            body.addProperty("jsonListString", jsonListString);
        }
        body.addProperty("FUserID", -1);
        body.addProperty("FMacAddres", "test");
        JsonObject answer = JsonParser.parseString(TestEnv.post(table, "Insert", body.toString())).getAsJsonObject();
        return data(answer).getAsJsonObject().get(key).getAsLong();
    }

    /** The row as Table/GetModel now returns it (null when the stand-in has none). */
    static JsonObject model(String table, long id) {
        JsonObject answer = JsonParser.parseString(TestEnv.post(table, "GetModel", "{\"fKeyID\":" + id + "}")).getAsJsonObject();
        return data(answer) == null || !data(answer).isJsonObject() ? null : data(answer).getAsJsonObject();
    }

    /** A new user of account type 3 (owner), logged in. */
    static TUserInfoBean owner(String loginName) {
        JsonObject o = new JsonObject();
        o.addProperty("FLoginName", loginName);
        o.addProperty("FUserName", loginName);
        o.addProperty("FPassword", "123456");
        o.addProperty("FAccountType", 3);
        o.addProperty("FUserType", 3);
        o.addProperty("FStatus", 1);
        insert("SysUser", "FUserID", o, null);
        return TestEnv.login(loginName, "123456");
    }

    static long land(String name, long ownerId) {
        JsonObject o = new JsonObject();
        o.addProperty("FLand", name);
        o.addProperty("FLandNo", name);
        o.addProperty("FOwnerID", ownerId);
        o.addProperty("FStatus", 1);
        return insert("BaseLand", "FLandID", o, null);
    }

    static long valve(long landId, String customerNo) {
        JsonObject o = new JsonObject();
        o.addProperty("FLandID", landId);
        o.addProperty("FValveCustomerNo", customerNo);
        o.addProperty("FValveMac", "M" + customerNo);
        o.addProperty("FStatus", 1);
        o.addProperty("FOrderNO", 1);
        return insert("BaseValve", "FValveID", o, null);
    }

    /** A configuration of the land, 3 minutes long: the screens name it "<land>3分钟". */
    static long config(long landId, String remark) {
        JsonObject o = new JsonObject();
        o.addProperty("FLandID", landId);
        o.addProperty("FPattern", 1);
        o.addProperty("FLastDuration", 3);
        o.addProperty("FStandardPressureFrom", 0.2);
        o.addProperty("FStandardPressureTo", 2);
        o.addProperty("FExecStatus", 0);
        o.addProperty("FStatus", 1);
        o.addProperty("FRemark", remark);
        return insert("IrrigationIrrigationConfig", "FConfigID", o, null);
    }

    /** A group of the configuration with the given valves (direction 1). */
    static long group(long configId, String name, int status, String remark, long... valves) {
        JsonObject o = new JsonObject();
        o.addProperty("FConfigID", configId);
        o.addProperty("FGroupName", name);
        o.addProperty("FDuration", 2);
        o.addProperty("FOrder", 1);
        o.addProperty("FStatus", status);
        o.addProperty("FRemark", remark);
        StringBuilder list = new StringBuilder("[");
        for (long v : valves) {
            list.append(list.length() > 1 ? "," : "").append("{\"FEquipmentID\":").append(v).append(",\"FDirection\":1}");
        }
        return insert("IrrigationIrrigationGroup", "FGroupID", o, list.append("]").toString());
    }

    /** Lays the list out tall enough for all its rows and returns the view showing text (or null). */
    static View shown(View list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return TestEnv.findText(list, text);
    }

    /** The row (direct child of the list) that shows text. */
    static View row(View list, String text) {
        View v = shown(list, text);
        while (v != null && v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks 确定 in the dialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestEnv.clickText(dialog.getWindow().getDecorView(), "确定");
    }

    private static com.google.gson.JsonElement data(JsonObject answer) {
        return answer.has("Data") ? answer.get("Data") : answer.get("data");
    }
}
