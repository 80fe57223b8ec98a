package com.telvavio.dgmisnet.user_power_activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavio.dgmisnet.TestEnv;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicLong;

import static org.robolectric.Shadows.shadowOf;

/** Companies, users and lands the account tests put into the API stand-in, and finding what screens show. */
public final class UserRows {

    public static final String PASSWORD = "123456";
    private static final AtomicLong PHONE = new AtomicLong(System.nanoTime() % 900000000L);

    private UserRows() {
    }

    /** A unique tag for names. */
    public static String tag(String prefix) {
        return "i4" + prefix + System.nanoTime();
    }

    /** A mobile number no other test uses. */
    public static String phone() {
        return "13" + String.format("%09d", PHONE.incrementAndGet() % 1000000000L);
    }

    /** Registers a company and its first user (SysCompany/Regist); returns that user's row. */
    public static JsonObject company(String tag) {
        JsonObject p = new JsonObject();
        p.addProperty("FCompany", tag);
        p.addProperty("FCompanyAdress", "addr");
        p.addProperty("FCompanyTel", phone());
        p.addProperty("FLoginName", tag);
        p.addProperty("FPassword", PASSWORD);
        p.addProperty("UserPhone", phone());
        return data(TestEnv.post("SysCompany", "Regist", p.toString())).getAsJsonObject();
    }

    /** Adds a user of the company (SysUser/InsertUser) with login and user name = tag; returns its row. */
    public static JsonObject user(String tag, long companyID, long assignorID, int userType, int accountType) {
        JsonObject u = new JsonObject();
        u.addProperty("FLoginName", tag);
        u.addProperty("FUserName", tag);
        u.addProperty("FPasswordEdit", PASSWORD);
        u.addProperty("FTelephone", phone());
        u.addProperty("FCompanyID", companyID);
        u.addProperty("FAssignorID", assignorID);
        u.addProperty("FUserType", userType);
        u.addProperty("FAccountType", accountType);
        u.addProperty("FStatus", 1);
        JsonObject p = new JsonObject();
        p.addProperty("jsonString", u.toString());
        p.addProperty("FUserID", assignorID);
        p.addProperty("FMacAddres", "test");
        return data(TestEnv.post("SysUser", "InsertUser", p.toString())).getAsJsonObject();
    }

    /** A land (BaseLand/Insert) named and numbered tag, owned by owner; returns its id. */
    public static long land(String tag, long owner) {
        JsonObject o = new JsonObject();
        o.addProperty("FLand", tag);
        o.addProperty("FLandNo", tag);
        o.addProperty("FOwnerID", owner);
        o.addProperty("FStatus", 1);
        JsonObject p = new JsonObject();
        p.addProperty("jsonString", o.toString());
        p.addProperty("FUserID", owner);
        p.addProperty("FMacAddres", "test");
        return data(TestEnv.post("BaseLand", "Insert", p.toString())).getAsJsonObject().get("FLandID").getAsLong();
    }

    /** The first row of Table/GetList for the where string, or null. */
    public static JsonObject first(String table, String where) {
        JsonObject p = new JsonObject();
        p.addProperty("where", where);
        p.addProperty("sort", "");
        JsonElement d = data(TestEnv.post(table, "GetList", p.toString()));
        return d == null || !d.isJsonArray() || d.getAsJsonArray().size() == 0 ? null : d.getAsJsonArray().get(0).getAsJsonObject();
    }

    public static long id(JsonObject row, String key) {
        return row.get(key).getAsLong();
    }

    /** Lays the list out tall enough for all its rows and returns the view showing text (or null). */
    public static View shown(View list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return TestEnv.findText(list, text);
    }

    /** The row (direct child of the list) that shows text. */
    public static View row(View list, String text) {
        View v = shown(list, text);
        while (v != null && v.getParent() != list) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("no row shows " + text);
        }
        return v;
    }

    /**
     * Clicks the view, then runs the main looper once: ButterKnife's click listeners ignore further clicks
     * (in any screen) until a runnable they post has run.
     */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the dialog shown last (a screen's loading dialog) is gone: the screen's first load answered. */
    public static void settled() {
        TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The dialog shown last: its view showing text, or null. */
    public static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : TestEnv.findText(dialog.getWindow().getDecorView(), text);
    }

    /** Clicks the button showing text in the dialog shown last. */
    public static void clickDialog(String text) {
        View v = inDialog(text);
        if (v == null) {
            throw new AssertionError("no dialog button " + text);
        }
        click(v);
    }

    private static JsonElement data(String answer) {
        JsonObject o = JsonParser.parseString(answer).getAsJsonObject();
        return o.has("Data") ? o.get("Data") : o.get("data");
    }
}
