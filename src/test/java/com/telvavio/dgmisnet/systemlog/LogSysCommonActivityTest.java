/*
 * Opens the per-valve communication log after an admin login, with a valve serialized by Gson as
 * the param1 extra. The first list holds only rows of preselected log types, (81) and (82). Menu
 * item 1001 opens the filter, and toggling the 设备到服务器 chip leaves (81). Menu item 1002 starts the
 * full-screen chart with the valve MAC as param2 and param3 of 1.
 */
package com.telvavio.dgmisnet.systemlog;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.systemlog.logactiviy.LogChartFullScreenActivity;
import com.telvavio.dgmisnet.systemlog.logactiviy.LogSysCommonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The per-valve communication log, opened from a valve row of the valve panel with the valve as JSON. Seeded rows of
 * valve AA-BB-CC-01 (shown by their signal "(n)"): (25) ×2 in directions 1/2, (81) 服务器到设备 阀门控制, (82)
 * 设备到服务器 阀门刷新, (83) 设备到服务器 基站心跳 (a log type not preselected).
 */
@RunWith(RobolectricTestRunner.class)
public class LogSysCommonActivityTest {

    @Before
    public void setUp() {
        TestEnv.api();
        TestEnv.login("admin", "123456");
    }

    /**
     * Reads each row's signal label; LogViews.rows lays the list out tall, so every row exists as
     * a child.
     */
    private static List<String> signals(LogSysCommonActivity activity) {
        return LogViews.rows(activity.findViewById(R.id.rec_user_view), R.id.tv_FDetailType1);
    }

    @Test
    public void firstListFollowsThePreselectedFilterWhichThenNarrowsIt() {
        // Both connect number and MAC are set; the chart intent later must carry this MAC.
        VBaseValveNewBean valve = new VBaseValveNewBean();
        valve.setFConnectNo("0A-1B-2C");
        valve.setFValveMac("AA-BB-CC-01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogSysCommonActivity.class)
                .putExtra("param1", new Gson().toJson(valve));
        LogSysCommonActivity activity = Robolectric.buildActivity(LogSysCommonActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_user_view);
        TestEnv.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("(81)", "(82)"), signals(activity));

        // Toggling off the device-to-server direction drops (82), leaving the server-to-device
        // (81) row.
        shadowOf(activity).clickMenuItem(1001);
        LogViews.filter("设备到服务器");
        TestEnv.idleUntil(() -> signals(activity).size() == 1);
        assertEquals(Arrays.asList("(81)"), signals(activity));

        // The full-screen chart gets the MAC from the param1 valve, not from a list row.
        shadowOf(activity).clickMenuItem(1002);
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogChartFullScreenActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("AA-BB-CC-01", chart.getStringExtra("param2"));
        assertEquals(1, chart.getIntExtra("param3", 0));
    }
}
