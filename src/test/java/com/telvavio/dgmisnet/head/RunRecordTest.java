/*
 * Robolectric tests of a device's run records under one head configuration: the current run's
 * running time, and the history list filtered by a picked start date. Each test builds an activity
 * with the head and device keys as extras. It waits with TestEnv.idleUntil for the API answers to
 * reach the views, drives the history through pickStartDate and uses Head.row to look for a
 * history row showing a given running time. Each test then tears the controller down with pause,
 * stop and destroy.
 */
package com.telvavio.dgmisnet.head;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TabHost;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.RunRecordActivity;
import com.telvavio.dgmisnet.activity.TabActivity;
import com.telvavio.dgmisnet.fragment.FragmentDemo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import stubs.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Run records of head 100105400 device 100117200 (seed: one running now, one finished yesterday). */
@RunWith(RobolectricTestRunner.class)
public class RunRecordTest {

    /**
     * Both keys are long extras, so the head key needs its L suffix; the device key changes
     * between tests.
     */
    private static Intent extras(long device) {
        return new Intent().putExtra("FHeadConfigID", 100105400L).putExtra("FPrimaryKeyID", device);
    }

    /** Picks this day in the history's start-date dialog (the history reloads). */
    private static void pickStartDate(Activity activity, LocalDate day) {
        // The click on the start-date text opens a DatePickerDialog; getLatestDialog returns the
        // newest dialog, and the cast holds only while no other dialog opened after it.
        activity.findViewById(R.id.tv_state_Date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker dp = picker.getDatePicker();
        // DatePicker months are zero-based while getMonthValue runs 1 to 12, so for example a day
        // in March is set as month index 2.
        dp.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The date is confirmed through the positive button, as a user would confirm it, so the
        // screen's own dialog listener receives it.
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    @Before
    public void setUp() {
        // Runs before every test, so each activity starts with a logged-in session against the
        // API.
        TestEnv.api();
        TestEnv.login("admin", "123456");
    }

    @Test
    public void tabActivityShowsTheCurrentRunAndTheHistoryOfAPickedRange() {
        // setup() runs create, start and resume, so the screen's first reads are already under way
        // when the controller comes back.
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class, extras(100117200L)).setup();
        TabActivity activity = controller.get();
        // Device 100117200's current run must show 00:20:00; the test keeps idling until the text
        // matches.
        TestEnv.idleUntil(() -> "00:20:00".equals(((TextView) activity.findViewById(R.id.tv_FRunningTimeText)).getText().toString()));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Pager page 1 is the history; its date text exists only once that page's view is created,
        // so the pick waits for it.
        TestEnv.idleUntil(() -> activity.findViewById(R.id.tv_state_Date) != null);
        // Starting from yesterday takes in the run finished yesterday, whose row shows 01:00:00.
        pickStartDate(activity, LocalDate.now().minusDays(1));
        RecyclerView list = activity.findViewById(R.id.rec_view);
        TestEnv.idleUntil(() -> Head.row(list, "01:00:00") != null);
        // The full teardown lets the activity release what it opened before the next test builds
        // another.
        controller.pause().stop().destroy();
    }

    @Test
    public void aRangePickedAfterLoadMoreShowsItsFirstPage() {
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class, extras(100117200L)).setup();
        TabActivity activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        TestEnv.idleUntil(() -> activity.findViewById(R.id.tv_state_Date) != null);
        SmartRefreshLayout history = activity.findViewById(R.id.run_smartLayout);
        // A second page is loaded before any range is picked; the range picked afterwards must
        // still show its first page and not append to what was loaded.
        history.autoLoadmore();
        // The load has to finish first, or its answer could land after the new range's answer.
        TestEnv.idleUntil(() -> !history.isLoading());
        pickStartDate(activity, LocalDate.now().minusDays(1));
        RecyclerView list = activity.findViewById(R.id.rec_view);
        TestEnv.idleUntil(() -> Head.row(list, "01:00:00") != null);
        controller.pause().stop().destroy();
    }

    @Test
    public void refreshOfTheCurrentRunShowsANewRun() throws Exception {
        ActivityController<TabActivity> controller = Robolectric.buildActivity(TabActivity.class, extras(100117202L)).setup();
        TabActivity activity = controller.get();
        TextView time = activity.findViewById(R.id.tv_FRunningTimeText);
        TestEnv.idleUntil(() -> true);
        // A run for device 100117202 goes straight into the database behind the API, with 300
        // seconds and the text 00:05:00 (300 s = 5 min), so only a fresh read can show it.
        ApiServer.lastDb().update("INSERT INTO dbo.T_Head_ConfigDeviceRunRecord (FPrimaryKeyID, FHeadConfigID, FDevicePrimaryKeyID, "
                        + "FDeviceName, FDeviceAddress, FRunDate, FStartTime, FRunningTime, FRunningTimeText, FRunStatus, FStatus) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 1000, 100105400L, 100117202L, "二号水泵", "02",
                LocalDate.now().toString(), LocalDate.now() + " 08:00:00", 300, "00:05:00", 1, 1);
        // The refresh image must query the current run again; the wait below fails if the screen
        // keeps its first answer.
        activity.findViewById(R.id.img_refresh).performClick();
        TestEnv.idleUntil(() -> "00:05:00".equals(time.getText().toString()));
        controller.pause().stop().destroy();
    }

    /**
     * The history tab's content is an Activity started through the TabHost's LocalActivityManager; Robolectric
     * cannot launch such children (ActivityThread.startActivityNow fails in its sandbox and the tab stays empty),
     * so the tab switch is checked (without the LocalActivityManager it throws) and the tab's own Intent is
     * started alone.
     */
    @Test
    public void runRecordActivityShowsTheCurrentRunAndOpensTheHistoryTab() {
        ActivityController<RunRecordActivity> controller = Robolectric.buildActivity(RunRecordActivity.class, extras(100117200L)).setup();
        RunRecordActivity activity = controller.get();
        // This screen's running-time view id has two underscores, unlike the tab screen's.
        TestEnv.idleUntil(() -> "00:20:00".equals(((TextView) activity.findViewById(R.id.tv__FRunningTimeText)).getText().toString()));
        TabHost tabs = activity.findViewById(R.id.tabhost);
        tabs.setCurrentTab(1);
        assertEquals("record", tabs.getCurrentTabTag());
        // Two shadows are needed: the TabHost's shadow gives the current tab spec, and the spec's
        // shadow gives its content Intent.
        Intent tabIntent = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
        // The host is torn down before the child starts on its own, so only one of them is live at
        // a time.
        controller.pause().stop().destroy();

        // FragmentDemo is built with the tab's Intent, so it gets the same extras the tab would
        // have passed to it.
        ActivityController<FragmentDemo> history = Robolectric.buildActivity(FragmentDemo.class, tabIntent).setup();
        TestEnv.idleUntil(() -> history.get().findViewById(R.id.tv_state_Date) != null);
        pickStartDate(history.get(), LocalDate.now().minusDays(1));
        RecyclerView list = history.get().findViewById(R.id.rec_view);
        TestEnv.idleUntil(() -> Head.row(list, "01:00:00") != null);
        history.pause().stop().destroy();
    }
}
