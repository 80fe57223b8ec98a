/*
 * Drives MainActivity's "阀门浇水" menu entry under Robolectric against the shared Gateway server on
 * port 7003. Each test builds TcpService by hand and registers its binder, so the screen's
 * bindService reaches that instance. deliver() then hands the startService intents the screen
 * queued to the service's onStartCommand, because Robolectric only records started services. The
 * tests check a restart with a null intent, the toast shown when there is no default land, and
 * that a full open of land 9's valve brings the station to angle 180 and recolours the row's
 * buttons.
 */
package com.telvavio.dgmisnet.valve;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.MainActivity;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.service.TcpService;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.device.StationGateway;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * "阀门浇水" in MainActivity: FragmentWater talks to the default land's station through TcpService (device host,
 * port 7003): heartbeat, the initial refresh of all valves, then a row's full open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h3200dp")
public class FragmentWaterTest {

    /**
     * The TcpService of the running test; deliver() and the finally block send their intents to
     * it.
     */
    private ServiceController<TcpService> service;
    /**
     * Incremented for every intent delivered, so each onStartCommand call gets a new start id, as
     * Android gives.
     */
    private int startId;

    /** Hands the intents the screen started to the service, as Android would. */
    private void deliver() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService removes each intent it returns, so every queued intent is handled
        // once and the loop ends on null.
        for (Intent it = shadowOf(app).getNextStartedService(); it != null; it = shadowOf(app).getNextStartedService()) {
            if (it.hasExtra("TcpOperateType")) { // Robolectric lists the bind intent too
                service.get().onStartCommand(it, 0, ++startId);
            }
        }
    }

    /** Android restarts the sticky service after its process died with a null intent. */
    @Test
    public void aRestartWithoutAnIntentKeepsTheServiceUp() {
        // There is no assertion: the test passes as long as onStartCommand with a null intent
        // returns without throwing.
        Robolectric.buildService(TcpService.class).create().get().onStartCommand(null, 0, 1);
    }

    @Test
    public void withoutADefaultLandTheScreenSaysSoAndStays() {
        TestEnv.login("admin", "123456");
        // Clears the default land that login may have set, so the screen finds none.
        UserInfoUtils.setDefaultLandinfo(null);
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(TcpService.class).create();
        // Registered before the activity is set up, so a bind made during setup already gets this
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TcpService.class), service.get().onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf((ListView) main.findViewById(R.id.lv_main_menu)).clickFirstItemContainingText("阀门浇水");
        TestEnv.idleUntil(() -> "没有查询到数据".equals(ShadowToast.getTextOfLatestToast()));
        // Runs the main-looper work still pending after the toast; the test fails if that work
        // throws.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void fullOpenAfterTheInitialRefreshShowsTheValveOpen() {
        // Resets the valve to angle 0, so the 180 checked below can only come from this test's tap
        // and not from an earlier test.
        StationGateway gateway = Gateway.closed("AA-BB-D0-01");
        TestEnv.login("admin", "123456");
        for (VBaseLandBean land : UserInfoUtils.getLandList()) {
            // Land 9's station 0A-1B-30 holds valve AA-BB-D0-01 on the Gateway server.
            if (land.getFLandID() == 9) {
                UserInfoUtils.setDefaultLandinfo(land);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(TcpService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TcpService.class), service.get().onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The finally block tears down the screen and the connection even when a wait below fails.
        try {
            shadowOf((ListView) main.findViewById(R.id.lv_main_menu)).clickFirstItemContainingText("阀门浇水");
            // The fragment's views appear only after the menu click's transaction runs, so the
            // test waits for them.
            TestEnv.idleUntil(() -> main.findViewById(R.id.progesss_value) != null);
            TextView progress = main.findViewById(R.id.progesss_value);
            RecyclerView list = main.findViewById(R.id.rec_water_list);
            // heartbeat, 0xD2, serial number, 0x91 for all valves, 0x11: the initial refresh is done
            TestEnv.idleUntil(() -> {
                // The screen queues start intents as the refresh goes on, so each pass hands the
                // new ones to the service.
                deliver();
                // The progress line reads "refresh count 1, returned 1". Gateway.row returns null
                // until a row with that code has been bound.
                return "刷新个数为 1 个，已返回1个".equals(progress.getText().toString()) && Gateway.row(list, "阀门91") != null;
            });

            Gateway.row(list, "阀门91").findViewById(R.id.btn_water_FOpenStatus).performClick();
            TestEnv.idleUntil(() -> {
                deliver();
                // The row is looked up on each pass, since a rebind can give another view.
                Button open = Gateway.row(list, "阀门91").findViewById(R.id.btn_water_FOpenStatus);
                return gateway.angle("AA-BB-D0-01") == 180 && open.getCurrentTextColor() == main.getColor(R.color.text_btn_color);
            });
            View row = Gateway.row(list, "阀门91");
            // The close button's colour must go back to color_initial once the valve shows as
            // open.
            assertEquals(main.getColor(R.color.color_initial),
                    ((Button) row.findViewById(R.id.btn_water_FCloseStatus)).getCurrentTextColor());
        } finally {
            controller.pause().stop().destroy();
            // Asks the service to disconnect its watering link, so port 7003 is left free of this
            // test's connection.
            service.get().onStartCommand(new Intent().putExtra("TcpOperateType", "TcpOperateType_Watering")
                    .putExtra("TcpOperateType_Status", "TcpOperateType_DisConnect"), 0, ++startId);
        }
    }
}
