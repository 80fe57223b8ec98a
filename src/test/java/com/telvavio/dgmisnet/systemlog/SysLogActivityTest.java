/*
 * Reaches the system log viewer the way a user does: it taps the 系统日志 entry in MainActivity's menu
 * and builds SysLogActivity from the intent that tap starts. Tabs are found among the fragment
 * manager's fragments that have a view. The operation tab filters by type, the communication tab
 * by direction, and the chart tab, at pager index 2, plots the valve's records. The chart tab also
 * offers a marker, a full-screen view and a menu link to the hourly chart. Each test waits with
 * TestEnv.idleUntil for rows or chart data before asserting against the seeded values.
 */
package com.telvavio.dgmisnet.systemlog;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.MainActivity;
import com.telvavio.dgmisnet.systemlog.logactiviy.LogChartActivity;
import com.telvavio.dgmisnet.systemlog.logactiviy.LogChartFullScreenActivity;
import com.telvavio.dgmisnet.systemlog.logactiviy.SysLogActivity;
import com.telvavio.dgmisnet.systemlog.logfragment.LogChartFragment;
import com.telvavio.dgmisnet.systemlog.logfragment.OperationLogFragment;
import com.telvavio.dgmisnet.systemlog.logfragment.SysLogAndComomFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The system log viewer opened from MainActivity, its three tabs, the full-screen chart and the hourly chart screen.
 * Seeded: operation log rows "I8 登录", "I8 开阀", "I8 查询" (a type not preselected); communication rows of station
 * 0A-1B-2C shown by signal (81), (82); hourly chart rows of valve AA-BB-CC-01 (x = record index): 210 at 0, 2, 4,
 * 17 at 1 (压力① 31), 33 at 3, 18 at 5 (压力① 35).
 */
@RunWith(RobolectricTestRunner.class)
public class SysLogActivityTest {

    @Before
    public void setUp() {
        TestEnv.api();
        TestEnv.login("admin", "123456");
    }

    /**
     * The menu position is looked up by its text, so the test does not depend on menu order; the
     * unchecked cast expects an ArrayAdapter of strings.
     */
    @SuppressWarnings("unchecked")
    private static SysLogActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = main.findViewById(R.id.lv_main_menu);
        shadowOf(menu).performItemClick(((ArrayAdapter<String>) menu.getAdapter()).getPosition("系统日志"));
        Intent next = shadowOf(main).getNextStartedActivity();
        SysLogActivity activity = Robolectric.buildActivity(SysLogActivity.class, next).setup().get();
        // open returns only once the communication fragment has a view.
        TestEnv.idleUntil(() -> fragment(activity, SysLogAndComomFragment.class) != null);
        return activity;
    }

    /**
     * Returns the first fragment of the class whose view exists, or null. Requiring a view skips
     * fragments not yet inflated, so callers can read their views at once.
     */
    private static <T extends Fragment> T fragment(SysLogActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static List<String> rows(Fragment f, int id) {
        return LogViews.rows(f.getView().findViewById(R.id.rec_user_view), id);
    }

    /**
     * Switches to page 2, waits for the chart fragment's view and then for its line data, so
     * callers get a chart that is already plotted.
     */
    private static LineChart chartTab(SysLogActivity activity) {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        // fragment is polled because the pager creates the page asynchronously after
        // setCurrentItem.
        TestEnv.idleUntil(() -> fragment(activity, LogChartFragment.class) != null);
        LineChart chart = fragment(activity, LogChartFragment.class).getView().findViewById(R.id.mLineChart);
        TestEnv.idleUntil(() -> chart.getLineData() != null);
        return chart;
    }

    /**
     * I8 查询 is absent at first because its type is not preselected.
     */
    @Test
    public void operationLogShowsPreselectedTypesAndTheFilterNarrowsThem() {
        SysLogActivity activity = open();
        OperationLogFragment tab = fragment(activity, OperationLogFragment.class);
        TestEnv.idleUntil(() -> rows(tab, R.id.tv_FContent).contains("I8 开阀"));
        assertTrue(rows(tab, R.id.tv_FContent).contains("I8 登录"));
        assertFalse(rows(tab, R.id.tv_FContent).contains("I8 查询"));

        // Toggling the 登录 chip removes the login rows, while the 开阀 row stays.
        shadowOf(activity).clickMenuItem(1001);
        LogViews.filter("登录");
        TestEnv.idleUntil(() -> !rows(tab, R.id.tv_FContent).contains("I8 登录"));
        assertTrue(rows(tab, R.id.tv_FContent).contains("I8 开阀"));
    }

    /**
     * The header shows land and station in brackets, and the rows are the station's signals in
     * order.
     */
    @Test
    public void communicationLogShowsTheStationRowsAndTheFilterNarrowsThem() {
        SysLogActivity activity = open();
        SysLogAndComomFragment tab = fragment(activity, SysLogAndComomFragment.class);
        TestEnv.idleUntil(() -> rows(tab, R.id.tv_FDetailType1).contains("(81)"));
        assertEquals("[一号地块][0A-1B-2C]", ((TextView) tab.getView().findViewById(R.id.tvInfo)).getText().toString());
        assertEquals(Arrays.asList("(81)", "(82)"), rows(tab, R.id.tv_FDetailType1));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager is moved to page 1 first, so filter menu 1001 acts on the communication tab;
        // toggling 设备到服务器 drops (82).
        shadowOf(activity).clickMenuItem(1001);
        LogViews.filter("设备到服务器");
        TestEnv.idleUntil(() -> !rows(tab, R.id.tv_FDetailType1).contains("(82)"));
        assertEquals(Arrays.asList("(81)"), rows(tab, R.id.tv_FDetailType1));
    }

    /**
     * Pressure ① exists only at records 1 and 5, with 31 and 35, so its set holds two points whose
     * x is the record index.
     */
    @Test
    public void chartTabPlotsTheValveHoursAndOpensThemFullScreen() {
        SysLogActivity activity = open();
        LineChart chart = chartTab(activity);
        assertEquals(Arrays.asList("1=31.0", "5=35.0"), LogViews.points(LogViews.set(chart, "压力①(kpa)")));

        // the marker reads each series at the tapped record, though series hold only some records
        chart.highlightValue(5, 0);
        // At record 5 the marker shows 35 for pressure ① and 80 for valve charge, the same value
        // as the hourly chart's 5=80.0 point.
        assertEquals("压力①(kpa):35.0", ((TextView) chart.getMarker().findViewById(R.id.tv_value0)).getText().toString());
        assertEquals("阀门电量(%):80.0", ((TextView) chart.getMarker().findViewById(R.id.tv_value2)).getText().toString());

        // The full-screen button passes param3 1, and the full chart plots the same two pressure
        // points.
        fragment(activity, LogChartFragment.class).getView().findViewById(R.id.img_fall_screen).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogChartFullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("param3", 0));
        LogChartFullScreenActivity full = Robolectric.buildActivity(LogChartFullScreenActivity.class, next).setup().get();
        LineChart fullChart = full.findViewById(R.id.mLineChart);
        TestEnv.idleUntil(() -> fullChart.getLineData() != null);
        assertEquals(Arrays.asList("1=31.0", "5=35.0"), LogViews.points(LogViews.set(fullChart, "压力①(kpa)")));
    }

    /**
     * The hourly chart screen shows the station, five default series in fixed order, and adds
     * battery temperature when check3 is clicked.
     */
    @Test
    public void chartTabMenuOpensTheHourlyChartWhoseBoxesRedrawIt() {
        SysLogActivity activity = open();
        chartTab(activity);
        // Menu item 1002 appears only after the chart tab is shown, so the test waits for it
        // before clicking.
        TestEnv.idleUntil(() -> shadowOf(activity).getOptionsMenu().findItem(1002) != null);

        shadowOf(activity).clickMenuItem(1002);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogChartActivity.class.getName(), next.getComponent().getClassName());
        LogChartActivity hourly = Robolectric.buildActivity(LogChartActivity.class, next).setup().get();
        LineChart chart = hourly.findViewById(R.id.mLineChart);
        TestEnv.idleUntil(() -> chart.getLineData() != null);
        assertEquals("0A-1B-2C", ((TextView) hourly.findViewById(R.id.tv_Station)).getText().toString());
        assertEquals(Arrays.asList("压力①(kpa)", "压力②(kpa)", "阀门电量(%)", "阀门电压(V)", "阀门状态"), LogViews.labels(chart));
        assertEquals(Arrays.asList("1=85.0", "5=80.0"), LogViews.points(LogViews.set(chart, "阀门电量(%)")));

        // performClick toggles the box, which redraws the chart with the extra series.
        hourly.findViewById(R.id.check3).performClick();
        assertNotNull(LogViews.set(chart, "电池温度"));
    }
}
