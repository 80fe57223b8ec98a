package com.telvavio.dgmisnet;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    /** Starts the API stand-in once and points the app's setting at it; returns its base URL. */
    public static synchronized String api() {
        String url = System.getProperty("dgmis.api");
        if (url == null) {
            ApiServer server = ApiServer.start(0);
            url = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("dgmis.api", url);
            System.setProperty("dgmis.device.host", "127.0.0.1");
        }
        return url;
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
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
