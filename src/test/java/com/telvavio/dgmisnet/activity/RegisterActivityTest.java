/*
 * Tests the register screen against the test API. Each field is checked when it loses focus: empty
 * and malformed values are marked at once, while taken names, phones and bad codes are marked
 * after a server reply. A full, valid form finishes the screen, and the new login then reaches
 * MainActivity.
 */
package com.telvavio.dgmisnet.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.user_power_activity.UserRows;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Register screen: the checks on losing focus, SysCompany/Regist, logging in as the new user. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        // This starts the API server once and resets the static state shared between tests.
        TestEnv.api();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Gives the field focus, then takes it away (to the address field, or the company field for that one). */
    private static void blur(Activity a, int id) {
        // Moving focus away fires the field's focus-lost check; the second field is chosen to
        // differ from the first, so focus really leaves it.
        a.findViewById(id).requestFocus();
        a.findViewById(id == R.id.et_Regist_FCompanyAdress ? R.id.et_Regist_FCompany : R.id.et_Regist_FCompanyAdress).requestFocus();
    }

    private static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fills every field with valid values; only the confirm password varies, so tests can make it
     * mismatch.
     */
    private static void fill(Activity a, String tag, String password2) {
        type(a, R.id.et_Regist_FCompany, tag);
        type(a, R.id.et_Regist_FCompanyAdress, "addr");
        type(a, R.id.et_Regist_FPhone, UserRows.phone());
        type(a, R.id.et_Regist_FLoginName, tag);
        type(a, R.id.et_Regist_Password, "abc123");
        type(a, R.id.et_Regist_Password2, password2);
        type(a, R.id.et_RegistCode, "code");
        type(a, R.id.et_Regist_UserPhone, UserRows.phone());
    }

    @Test
    public void registersACompanyWhoseUserCanLogIn() {
        String tag = UserRows.tag("reg");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Matching passwords, so the form is valid as filled.
        fill(a, tag, "abc123");
        UserRows.click(a.findViewById(R.id.btn_Register));
        // The screen finishes only when registration succeeds.
        TestEnv.idleUntil(a::isFinishing);

        // The MAC is stored before the login screen is built.
        UserInfoUtils.setMAc("02:00:00:00:00:00"); // as SplashActivity stores it
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_FLoginName, tag);
        type(login, R.id.et_Password, "abc123");
        login.findViewById(R.id.btn_login).performClick();
        TestEnv.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The label joins two values with two spaces; both are the tag, which registration used
        // for the company and the login name.
        assertEquals(tag + "  " + tag, label(main, R.id.tv_main_user));
    }

    @Test
    public void focusChecksMarkEmptyTakenAndMalformedFields() {
        String taken = UserRows.tag("regtaken");
        // Creates an existing company for the tag; the returned user's FTelephone is later typed
        // to trigger the phone-taken error.
        JsonObject user = UserRows.company(taken);
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        blur(a, R.id.et_Regist_FCompany);
        // An empty company name is marked right after blur, with no server call.
        assertEquals("公司名称不能为空", label(a, R.id.tv_err_fCompany));
        type(a, R.id.et_Regist_FCompany, taken);
        blur(a, R.id.et_Regist_FCompany);
        type(a, R.id.et_Regist_FPhone, "12345");
        blur(a, R.id.et_Regist_FPhone);
        // 12345 is too short to count as a phone number, so the error appears at once.
        assertEquals("请输入正确的手机号", label(a, R.id.tv_err_FPhone));
        type(a, R.id.et_Regist_FPhone, user.get("FTelephone").getAsString());
        blur(a, R.id.et_Regist_FPhone);
        type(a, R.id.et_Regist_FLoginName, taken);
        blur(a, R.id.et_Regist_FLoginName);
        type(a, R.id.et_RegistCode, "not-the-code");
        blur(a, R.id.et_RegistCode);
        type(a, R.id.et_Regist_UserPhone, "999");
        blur(a, R.id.et_Regist_UserPhone);
        // The user phone field has its own format error, checked locally.
        assertEquals("手机号格式不正确", label(a, R.id.tv_err_user_phone));
        // The four checks that need the server are awaited together, since their replies can
        // arrive in any order.
        TestEnv.idleUntil(() -> "公司名称已被占用".equals(label(a, R.id.tv_err_fCompany))
                && "手机号已被注册".equals(label(a, R.id.tv_err_FPhone))
                && "登陆名已被占用".equals(label(a, R.id.tv_err_FLoginName))
                && "验证码无效".equals(label(a, R.id.tv_err_RegistCode)));
        UserRows.click(a.findViewById(R.id.btn_Register));
        // Registering with errors still marked keeps the screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void theRightCodeClearsTheEmptyCodeError() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(a, UserRows.tag("regcode"), "abc123");
        type(a, R.id.et_RegistCode, "");
        blur(a, R.id.et_RegistCode);
        // An empty code is marked locally as soon as the field loses focus.
        assertEquals("验证码不能为空", label(a, R.id.tv_err_RegistCode));
        type(a, R.id.et_RegistCode, "888888");
        blur(a, R.id.et_RegistCode);
        // Once the server accepts 888888, the error label is cleared, and with that the
        // registration goes through.
        TestEnv.idleUntil(() -> label(a, R.id.tv_err_RegistCode).isEmpty());
        UserRows.click(a.findViewById(R.id.btn_Register));
        TestEnv.idleUntil(a::isFinishing);
    }

    /** Mismatched passwords are refused on losing focus and on registering (they used to pass). */
    @Test
    public void mismatchedPasswordsAreRefused() {
        String tag = UserRows.tag("regpwd");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(a, tag, "abc124");
        blur(a, R.id.et_Regist_Password2);
        // The mismatch is caught when the confirm field loses focus.
        assertEquals("请输入6-12位密码，且保证与密码相同", label(a, R.id.tv_err_fPassword));
        type(a, R.id.et_Regist_Password2, "abc123");
        blur(a, R.id.et_Regist_Password2);
        // Matching the confirm password clears the error text.
        assertEquals("", label(a, R.id.tv_err_fPassword));
        type(a, R.id.et_Regist_Password2, "abc124");
        UserRows.click(a.findViewById(R.id.btn_Register));
        // Mismatched passwords are checked again on register, even without a blur.
        assertEquals("请输入6-12位密码，且保证与密码相同", label(a, R.id.tv_err_fPassword));
        assertFalse(a.isFinishing());
    }
}
