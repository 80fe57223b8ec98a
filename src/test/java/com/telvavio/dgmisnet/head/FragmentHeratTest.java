package com.telvavio.dgmisnet.head;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.MainActivity;
import com.telvavio.dgmisnet.service.TcpService;
import com.telvavio.dgmisnet.tcp_util.TCPClientManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.stream.Stream;

import stubs.device.HeadDevice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "首部" (FragmentHerat through TcpService at the fixed 7101): admin's first head, the point list 100105500.
 * Robolectric neither runs started services nor binds them, so the test hands the bind the service's own
 * Binder and delivers each startService Intent to the service's onStartCommand, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FragmentHeratTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // the service's sockets live in a static registry: close them, ending their reader threads
        TCPClientManager.removeTcp(TCPClientManager.queryTarget("127.0.0.1", 7101));
    }

    private Runnable deliver;

    /** Logs in, opens "首部" and waits for the rows and the link reported up; returns the list. */
    private RecyclerView open() {
        TestEnv.login("admin", "123456");
        Application app = RuntimeEnvironment.getApplication();
        TcpService service = Robolectric.buildService(TcpService.class).create().get();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, TcpService.class), service.onBind(null));
        deliver = () -> {
            for (Intent i; (i = shadowApp.getNextStartedService()) != null; ) {
                // Robolectric lists the bind's Intent among the started ones; Android starts no command for it
                if (i.hasExtra("TcpOperateType")) {
                    service.onStartCommand(i, 0, 1);
                }
            }
        };

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView menu = controller.get().findViewById(R.id.lv_main_menu);
        shadowOf(menu).populateItems();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (TestEnv.findText(menu.getChildAt(i), "首部") != null) {
                shadowOf(menu).performItemClick(i);
            }
        }
        TestEnv.idleUntil(() -> true);
        RecyclerView list = controller.get().findViewById(R.id.rec_heart);
        ImageView link = controller.get().findViewById(R.id.imag_Connent);
        // rows loaded, the identity sent through the service and the link reported up
        TestEnv.idleUntil(() -> {
            deliver.run();
            return Head.row(list, "施肥泵") != null && link.getDrawable() != null
                    && shadowOf(link.getDrawable()).getCreatedFromResId() == R.drawable.icon_stlj;
        });
        return list;
    }

    @Test
    public void pumpSwitchesOnAndOffThroughTheService() {
        HeadDevice head = Head.reset();
        RecyclerView list = open();
        Head.row(list, "施肥泵").findViewById(R.id.image_buten).performClick();
        TestEnv.idleUntil(() -> {
            deliver.run();
            ImageView button = Head.row(list, "施肥泵").findViewById(R.id.image_buten);
            return head.isDoOn(1, 3) && shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.icon_close;
        });
        Head.row(list, "施肥泵").findViewById(R.id.image_buten).performClick();
        TestEnv.idleUntil(() -> {
            deliver.run();
            return !head.isDoOn(1, 3);
        });
    }

    @Test
    public void refreshAllReturnsAtOnceAndAsksTheDevicesHalfASecondApart() {
        HeadDevice head = Head.reset();
        RecyclerView list = open();
        // switched on outside the app
        head.setDo(1, 3, true);
        int frames = head.received().size();
        long start = System.nanoTime();
        controller.get().findViewById(R.id.btn_Herat_Refresh).performClick();
        assertTrue(System.nanoTime() - start < 300_000_000L);
        // the DO, DI and AI queries of device 01, one each 500 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        TestEnv.idleUntil(() -> {
            deliver.run();
            List<String> sent = head.received().subList(frames, head.received().size());
            ImageView button = Head.row(list, "施肥泵").findViewById(R.id.image_buten);
            return Stream.of("01 01", "01 02", "01 03").allMatch(p -> sent.stream().anyMatch(f -> f.startsWith(p)))
                    && shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.icon_close;
        });
    }

    @Test
    public void anOutputTheHeadReportsOnIsShownOn() {
        HeadDevice head = Head.reset();
        RecyclerView list = open();
        head.setDo(1, 3, true); // switched on outside the app, which the head reports
        TestEnv.idleUntil(() -> {
            deliver.run();
            ImageView button = Head.row(list, "施肥泵").findViewById(R.id.image_buten);
            return head.report() > 0 && shadowOf(button.getDrawable()).getCreatedFromResId() == R.drawable.icon_close;
        });
    }

    @Test
    public void belowAndroid8TheIdentityStillNamesTheDevices() {
        HeadDevice head = Head.reset();
        int frames = head.received().size();
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            open();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // IO34, identity, one device: 01
        TestEnv.idleUntil(() -> head.received().subList(frames, head.received().size()).stream().anyMatch(f -> f.startsWith("01 99 01 01 ")));
    }
}
