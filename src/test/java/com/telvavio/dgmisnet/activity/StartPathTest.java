/*
 * Follows the start of the app: the splash screen, the privacy dialog on first launch, the login
 * screen, and MainActivity after a successful login against the test API. waitSplash advances the
 * main looper clock so the splash screen's delayed work runs. The login helper waits for the
 * version-check toast before typing, so that later toast checks start from that known text.
 */
package com.telvavio.dgmisnet.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.utils.utils_base.PrefsUtils;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launcher -> privacy dialog -> login -> MainActivity, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() {
        // This starts the API server and resets the static state carried over from earlier tests.
        TestEnv.api();
    }

    private static void waitSplash() {
        // Moves the looper clock forward 5 seconds, running everything the splash screen posted
        // for that span without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void firstLaunchShowsPrivacyDialogAndAgreeingOpensLogin() {
        // The permissions are granted before the splash screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestEnv.findText(dialog.getWindow().getDecorView(), "隐私保护提示") != null);

        // The agree button is found by its string resource, so the test follows the text shown to
        // the user.
        TestEnv.clickText(dialog.getWindow().getDecorView(), splash.getString(R.string.text_sign_arrage));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing is stored under isAgree; the next test sets that key to skip the dialog.
        assertTrue(PrefsUtils.getInstance().getBoolean("isAgree"));
    }

    @Test
    public void secondLaunchGoesStraightToLogin() {
        PrefsUtils.getInstance().putBoolean("isAgree", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitSplash();
        // With isAgree already true, no dialog is ever created.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the login screen, waits for its version check, types and taps login. */
    private static LoginActivity login(String name, String password) {
        UserInfoUtils.setMAc("02:00:00:00:00:00"); // as SplashActivity stores it
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waiting for the version-check toast first makes it the known latest toast, which the
        // wrong-password test waits to see replaced.
        TestEnv.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已是最新版"));
        ((EditText) login.findViewById(R.id.et_FLoginName)).setText(name);
        ((EditText) login.findViewById(R.id.et_Password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static void assertLoginOpensMain(String name, String userName, String land) {
        LoginActivity login = login(name, "123456");
        TestEnv.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The logged-in user is stored before MainActivity starts.
        assertEquals(name, UserInfoUtils.getUserInfo().getFLoginName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The label is the user's name, two spaces, then the default land's name.
        assertEquals(userName + "  " + land, ((TextView) main.findViewById(R.id.tv_main_user)).getText().toString());
    }

    @Test
    public void adminLoginOpensMainWithStoredUserAndDefaultLand() {
        assertLoginOpensMain("admin", "系统管理员", "一号地块");
        // Admin is stored with user ID -1, and TestEnv.login uses -1 to choose the full land list.
        assertEquals(-1, UserInfoUtils.getUserInfo().getFUserID());
    }

    @Test
    public void landUserLoginOpensMainWithOwnLand() {
        assertLoginOpensMain("user1", "张农", "一号地块");
        assertEquals(2, UserInfoUtils.getUserInfo().getFUserID());
    }

    @Test
    public void wrongPasswordStaysOnLoginWithServerMessage() {
        LoginActivity login = login("admin", "wrong");
        // Waits until a toast other than the version-check one appears, i.e. the server's reply to
        // the login.
        TestEnv.idleUntil(() -> !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已是最新版"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        Button button = login.findViewById(R.id.btn_login);
        // After a refused login, the button is enabled again so the user can retry.
        assertTrue(button.isEnabled());
    }

    @Test
    public void emptyNameShowsItsTip() {
        LoginActivity login = login("", "123456");
        // An empty name is refused right away by a tip toast, without waiting for the server.
        assertEquals(login.getString(R.string.tips_login_text), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(login).getNextStartedActivity() != null);
    }
}
