/*
 * Starts the station gateway on port 7003 and the head device on 7101 to 7103, then grants
 * storage, location and phone-state permissions. It walks SplashActivity past its dialog, logs in
 * on LoginActivity as admin with 123456, and opens MainActivity, printing each screen it reaches.
 */
package stubs;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.LoginActivity;
import com.telvavio.dgmisnet.activity.MainActivity;
import com.telvavio.dgmisnet.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.device.DevicesMain;
import stubs.device.HeadDevice;
import stubs.device.StationGateway;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README: mvn -B test -Dtest=StartApp), not a test: starts the API and device
 * stand-ins on 127.0.0.1, launches the launcher activity under Robolectric and walks the start path
 * (privacy dialog, login as the seed's admin), printing each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + TestEnv.api());
        StationGateway gateway = new StationGateway();
        HeadDevice head = new HeadDevice();
        DevicesMain.seedDevices(gateway, head);
        gateway.start(7003);
        head.start(7101, 7102, 7103);
        System.out.println("Devices: station gateway 127.0.0.1:7003, head 127.0.0.1:7101/7102/7103");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Dialog: 隐私保护提示");
        TestEnv.clickText(dialog.getWindow().getDecorView(), splash.getString(R.string.text_sign_arrage));

        Intent next = shadowOf(splash).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        System.out.println("Screen: " + login.getClass().getSimpleName());
        TestEnv.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_FLoginName)).setText("admin");
        ((EditText) login.findViewById(R.id.et_Password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        TestEnv.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity())
                .setup().get();
        System.out.println("Screen: " + main.getClass().getSimpleName() + " - "
                + ((TextView) main.findViewById(R.id.tv_main_user)).getText());
    }
}
