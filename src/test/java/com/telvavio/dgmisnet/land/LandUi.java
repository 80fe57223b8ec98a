package com.telvavio.dgmisnet.land;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.telvavio.dgmisnet.TestEnv;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Test helper for the land screens: the stand-in's answers, dialogs and popups as the user sees them. */
final class LandUi {

    private LandUi() {
    }

    /** A name no other test uses. */
    static String uniq(String prefix) {
        return prefix + Long.toString(System.nanoTime() % 100000000L, 36);
    }

    /** Builds a JSON object from key/value pairs. */
    static String json(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return new Gson().toJson(m);
    }

    /** Posts to the stand-in and returns the answer's envelope. */
    static JsonObject call(String table, String method, Object... kv) {
        return JsonParser.parseString(TestEnv.post(table, method, json(kv))).getAsJsonObject();
    }

    /** Posts to the stand-in, requires S1001 and returns Data. */
    static JsonElement data(String table, String method, Object... kv) {
        JsonObject r = call(table, method, kv);
        assertEquals(r.toString(), "S1001", r.get("Code").getAsString());
        return r.get("Data");
    }

    /** The row the stand-in holds under this key. */
    static JsonObject model(String table, long id) {
        return data(table, "GetModel", "fKeyID", id).getAsJsonObject();
    }

    /** Saves a new company with one land as LandAddActivity does; returns the land's row. */
    static JsonObject companyLand(long userID, String tag, String landRemark) {
        String company = json("FCompanyID", -99, "FCompanyNo", tag, "FCompany", "公司" + tag, "FCompanyTel", "130" + tag);
        String land = json("FLandID", -99, "FLandNo", tag, "FLand", "地" + tag, "FRemark", landRemark, "FLandPicUrl", "  ");
        return data("SysCompany", "SaveCompanyLandForMobile", "fUserID", userID,
                "jsonSysCompanyString", company, "jsonBaseLandString", land).getAsJsonObject();
    }

    static <T> T bean(JsonElement e, Class<T> type) {
        return new Gson().fromJson(e, type);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Runs the main looper until no HTTP call of the app is running and every answer was delivered. */
    static void settle() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            TestEnv.idleUntil(() -> d.runningCallsCount() == 0 && d.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    /**
     * Clicks a view and runs the main looper once: ButterKnife's click listeners ignore clicks until
     * a runnable they post has run.
     */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** All texts under the view, joined by '|'. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the dialog's button with this text. */
    static void click(Dialog dialog, String text) {
        TestEnv.clickText(dialog.getWindow().getDecorView(), text);
    }

    /** The view last added to the window manager holding a view with this id (e.g. a popup's list). */
    static View window(int id) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService("window");
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (views.get(i).findViewById(id) != null) {
                return views.get(i);
            }
        }
        throw new AssertionError("no window with view " + id);
    }
}
