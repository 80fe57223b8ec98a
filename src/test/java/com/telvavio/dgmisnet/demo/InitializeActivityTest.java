/*
 * Starts InitializeActivity against the test API, which compares the app's version with the newest
 * one stored on the server. With the stored data it toasts that 1.0 is current and opens
 * LoginActivity. The second test inserts a newer, forced version row into T_Sys_AppVersion, waits
 * for the update dialog, checks its title, message and buttons, and presses commit. It deletes the
 * row again in finally so later tests see the original versions.
 */
package com.telvavio.dgmisnet.demo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.InitializeActivity;
import com.telvavio.dgmisnet.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check screen (SysUser/GetAndroidAppVersion2), then login or the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class InitializeActivityTest {

    @Before
    public void setUp() {
        TestEnv.api();
    }

    @Test
    public void sameVersionGoesToLogin() {
        InitializeActivity a = Robolectric.buildActivity(InitializeActivity.class).setup().get();
        // peek leaves the Intent queued, so it can still be read at 545.
        TestEnv.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("已是最新版:1.0", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A newer forced version: the dialog offers "退出程序" or the download (UpdateManager). */
    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        // Adds version code 2, named "2.0", with ForceUpdate 1, to the database of the latest API
        // server.
        ApiServer.lastDb().update("INSERT INTO dbo.T_Sys_AppVersion (FVersionID, FAppType, VerCode, VerName, Details,"
                + " ForceUpdate, Apkname, FStatus, FCreateTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                1201, "android", 2, "2.0", "修复问题", 1, "dgmis2.apk", 1, "2024-02-01 08:00:00");
        // The finally block deletes the row by the same FVersionID 1201, even when an assertion
        // fails.
        try {
            InitializeActivity a = Robolectric.buildActivity(InitializeActivity.class).setup().get();
            // Waits for a dialog that has tv_title, so a dialog without that view does not end the
            // wait.
            TestEnv.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("版本更新【2.0】", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            String msg = ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
            // Each version is shown as name-code: the current 1.0 with code 1, the inserted 2.0
            // with code 2, then the details, separated by CRLF.
            assertTrue(msg, msg.startsWith("当前版本:1.0-1\r\n最新版本:2.0-2\r\n修复问题"));
            // The cancel button reads "退出程序" for this version, which is marked ForceUpdate 1.
            assertEquals("退出程序", ((TextView) dialog.findViewById(R.id.versionchecklib_version_dialog_cancel)).getText().toString());

            dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            // Commit opens a ProgressDialog and starts no activity, so the login screen is not
            // reached.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        } finally {
            ApiServer.lastDb().update("DELETE FROM dbo.T_Sys_AppVersion WHERE FVersionID = ?", 1201);
        }
    }
}
