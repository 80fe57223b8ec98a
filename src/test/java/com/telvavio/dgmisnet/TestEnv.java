package com.telvavio.dgmisnet;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the API stand-in (one per JVM, on a free port of 127.0.0.1, named by the
 * dgmis.api setting before the app's Constant class is loaded) and waiting for the app's answers.
 */
public final class TestEnv {

    private TestEnv() {
    }

    /**
     * Starts the API stand-in once and points the app's setting at it; returns its base URL. Also
     * re-arms ButterKnife's click debouncer, whose re-enabling runnable a test that ends right after
     * a click leaves unrun on the main looper (it is static: later clicks would be dropped), and
     * drops ToastUtil's one Toast, made for an earlier test's application.
     */
    public static synchronized String api() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field toast = com.telvavio.dgmisnet.utils.utils_base.ToastUtil.class.getDeclaredField("mToast");
            toast.setAccessible(true);
            toast.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String url = System.getProperty("dgmis.api");
        if (url == null) {
            try {
                url = ApiServer.start(0).url();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            System.setProperty("dgmis.api", url);
            System.setProperty("dgmis.device.host", "127.0.0.1");
        }
        return url;
    }

    /**
     * Logs in through the stand-in and stores the user, the default land and the land list as
     * LoginActivity and UserInfoUtils do; returns the user.
     */
    public static TUserInfoBean login(String name, String password) {
        Gson gson = new Gson();
        JsonRootBean<TUserInfoBean> user = gson.fromJson(post("SysUser", "LoginApp",
                "{\"loginName\":\"" + name + "\",\"loginPassword\":\"" + password + "\",\"FMacAddress\":\"test\"}"),
                new TypeToken<JsonRootBean<TUserInfoBean>>() {
                }.getType());
        UserInfoUtils.setUserInfo(user.getData());
        long id = user.getData().getFUserID();
        String lands = id == -1
                ? post("BaseLand", "GetList", "{\"where\":\"1=1 And FStatus=1\",\"sort\":\"FLandID ASC\"}")
                : post("BaseLand", "GetUserLandList", "{\"FUserID\":" + id + "}");
        JsonRootBean<List<VBaseLandBean>> list = gson.fromJson(lands,
                new TypeToken<JsonRootBean<List<VBaseLandBean>>>() {
                }.getType());
        if (list.getData() != null && !list.getData().isEmpty()) {
            UserInfoUtils.setDefaultLandinfo(list.getData().get(0));
            UserInfoUtils.setLandList(list.getData());
        }
        return user.getData();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            looper.idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Finds the view showing exactly this text under root (dialogs, popups, lists), or null. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing this text under root. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        assertTrue("no view shows " + text, view != null);
        view.performClick();
    }

    /** Posts a JSON body straight to the stand-in, as the app would: to read what it now holds. */
    public static String post(String table, String method, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(api() + "api/" + table + "/" + method).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
