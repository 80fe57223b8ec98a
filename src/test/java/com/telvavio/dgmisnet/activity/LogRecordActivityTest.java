/*
 * Exercises the valve communication log screen, its related-records screen and its chart screen,
 * with admin logged in against the test API. open() starts the log screen with a valve passed as
 * JSON and waits for the first rows. Each test then reads the list's trace and type columns
 * through LogViews, or follows the intent the screen starts to build the next activity.
 */
package com.telvavio.dgmisnet.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.systemlog.LogLineChartActivity;
import com.telvavio.dgmisnet.systemlog.LogViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The valve communication log (opened from a valve row with the valve as JSON), its context screen and its
 * chart, against the seeded log rows of valve AA-BB-CC-01: T0001 ×2 (控制, 阀门控制), I8-R1 (刷新, 阀门刷新) and
 * I8-R2 (上报, 状态上报: a command type not checked by default).
 */
@RunWith(RobolectricTestRunner.class)
public class LogRecordActivityTest {

    @Before
    public void setUp() {
        TestEnv.api();
        // Admin is logged in before each test so the log requests have a stored user.
        TestEnv.login("admin", "123456");
    }

    /**
     * Only the connect number and MAC are set on the valve; the MAC is what ties it to the seeded
     * log rows.
     */
    private static LogRecordActivity open() {
        VBaseValveNewBean valve = new VBaseValveNewBean();
        valve.setFConnectNo("0A-1B-2C");
        valve.setFValveMac("AA-BB-CC-01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogRecordActivity.class)
                .putExtra("VBaseValveNewBean", new Gson().toJson(valve));
        LogRecordActivity activity = Robolectric.buildActivity(LogRecordActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_value_list);
        // Waiting for I8-R1 makes sure the first load from the API has reached the list before the
        // test reads it.
        TestEnv.idleUntil(() -> LogViews.rows(list, R.id.FCmdTraceIdentifier).contains("I8-R1"));
        return activity;
    }

    private static List<String> traces(LogRecordActivity activity) {
        return LogViews.rows(activity.findViewById(R.id.rc_value_list), R.id.FCmdTraceIdentifier);
    }

    @Test
    public void showsTheValveRowsOfCheckedCommandsAndTheFilterNarrowsThem() {
        LogRecordActivity activity = open();
        // Exactly three rows are shown, and I8-R2 is not among them.
        assertEquals(Arrays.asList("I8-R1", "T0001", "T0001"), traces(activity));
        // The first row is I8-R1, which is why its business type column reads 刷新.
        assertEquals("刷新", LogViews.rows(activity.findViewById(R.id.rc_value_list), R.id.FBusType).get(0));

        shadowOf(activity).clickMenuItem(R.id.menu_screen);
        // After choosing the 2-刷新 entry in the screen menu, the list reloads from the API, so the
        // test waits until the refresh row is gone.
        LogViews.filter("2-刷新");
        TestEnv.idleUntil(() -> !traces(activity).contains("I8-R1"));
        assertEquals(Arrays.asList("T0001", "T0001"), traces(activity));
    }

    @Test
    public void relatedCommandsShowTheRecordsAroundTheTappedOne() {
        LogRecordActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rc_value_list);
        LogViews.rows(list, R.id.tv_rel);
        // The first child is the I8-R1 row, and its tv_rel control opens the related-records
        // screen.
        list.getChildAt(0).findViewById(R.id.tv_rel).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogRecordContextActivity.class.getName(), next.getComponent().getClassName());
        LogRecordContextActivity context = Robolectric.buildActivity(LogRecordContextActivity.class, next).setup().get();
        RecyclerView rows = context.findViewById(R.id.rc_value_list);
        // I8-R2, which the main list did not show, appears on this screen; once it does, the test
        // also checks that T0001 and I8-R1 are present.
        TestEnv.idleUntil(() -> LogViews.rows(rows, R.id.FCmdTraceIdentifier).contains("I8-R2"));
        assertTrue(LogViews.rows(rows, R.id.FCmdTraceIdentifier).containsAll(Arrays.asList("T0001", "I8-R1", "I8-R2")));
    }

    @Test
    public void chartMenuPlotsTheRowsAndTheMarkerNamesTheTappedSeries() {
        LogRecordActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.menu_polyline);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogLineChartActivity.class.getName(), next.getComponent().getClassName());

        LogLineChartActivity chartScreen = Robolectric.buildActivity(LogLineChartActivity.class, next).setup().get();
        LineChart chart = chartScreen.findViewById(R.id.mLineChart);
        // Five series are plotted, named in this order.
        assertEquals(Arrays.asList("左压", "右压", "电量", "电池温度", "电压"), LogViews.labels(chart));
        // Each series has one point per row, at x indexes 0 to 2, e.g. 左压 falls from 0.31 to 0.2.
        assertEquals(Arrays.asList("0=0.31", "1=0.22", "2=0.2"), LogViews.points(LogViews.set(chart, "左压")));
        assertEquals(Arrays.asList("0=77.0", "1=90.0", "2=90.0"), LogViews.points(LogViews.set(chart, "电量")));

        TextView marker = chart.getMarker().findViewById(R.id.tvContent);
        // highlightValue(x, dataSetIndex) picks x=0 in set 2, which is 电量; its value 77.0 is shown
        // by the marker as 电量:77%.
        chart.highlightValue(0, 2);
        assertEquals("电量:77%", marker.getText().toString());
        // Set 0 is 左压, so the marker text switches to that series' name.
        chart.highlightValue(0, 0);
        assertTrue(marker.getText().toString().startsWith("左压:"));
    }
}
