/*
 * Drives the change-password screen against the test API. Each test creates a fresh company user
 * through UserRows and logs it in through TestEnv, so the app holds a stored user. It then fills
 * the old, new and confirm fields and confirms. The result is checked by logging in directly over
 * HTTP and seeing which password still yields the S1001 success code.
 */
package com.telvavio.dgmisnet.activity;

import android.app.Activity;
import android.widget.EditText;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.user_power_activity.UserRows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Change own password: confirm dialog, checks, SysUser/UpdatePassword, the next login. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Before
    public void setUp() {
        // This starts the API server once per JVM and resets the static click and toast state left
        // by earlier tests.
        TestEnv.api();
    }

    /**
     * Tapping save opens a confirmation dialog, and the 确定 tap confirms it; each call overwrites
     * all three fields.
     */
    private static void save(Activity a, String old, String pwd, String confirm) {
        ((EditText) a.findViewById(R.id.edit_old_password)).setText(old);
        ((EditText) a.findViewById(R.id.edit_new_password)).setText(pwd);
        ((EditText) a.findViewById(R.id.edit_Confirm_password)).setText(confirm);
        UserRows.click(a.findViewById(R.id.btn_Save));
        UserRows.clickDialog("确定");
    }

    /**
     * Returns the raw reply body; the tests look for S1001 in it to tell a successful login from a
     * refused one.
     */
    private static String loginCode(String name, String password) {
        return TestEnv.post("SysUser", "LoginApp", "{\"loginName\":\"" + name + "\",\"loginPassword\":\"" + password
                + "\",\"FMacAddress\":\"test\"}");
    }

    @Test
    public void newPasswordWorksAtTheNextLogin() {
        String tag = UserRows.tag("pwd");
        UserRows.company(tag);
        TestEnv.login(tag, UserRows.PASSWORD);
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        save(a, UserRows.PASSWORD, "654321", "654321");
        TestEnv.idleUntil(a::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The new password now logs in, while the old one no longer does.
        assertTrue(loginCode(tag, "654321").contains("S1001"));
        assertFalse(loginCode(tag, UserRows.PASSWORD).contains("S1001"));
    }

    @Test
    public void emptyOrMismatchedFieldsAndAWrongOldPasswordAreRefused() {
        String tag = UserRows.tag("pwdbad");
        UserRows.company(tag);
        TestEnv.login(tag, UserRows.PASSWORD);
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        save(a, "", "654321", "654321");
        // These first two refusals are asserted at once, with no idling, so they are decided on
        // the screen before any request is sent.
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        save(a, UserRows.PASSWORD, "654321", "654322");
        assertEquals("确认密码与新密码不一致，请重新输入确认密码", ShadowToast.getTextOfLatestToast());
        save(a, "wrong", "654321", "654321");
        // A wrong old password is only refused by the server, so the test waits for the failure
        // toast.
        TestEnv.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("修改密码失败"));
        assertFalse(a.isFinishing());
        // The old password still logs in, which shows the refused request changed nothing.
        assertTrue(loginCode(tag, UserRows.PASSWORD).contains("S1001"));
    }
}
