/*
 * Robolectric tests for the "泵房监听" screen, run against the shared HeadDevice from Head. Most tests
 * go through openAs, which resets the device, logs in, opens the screen from the main menu and
 * waits until the named row is bound and the link icon shows icon_stlj. The tests then tap row
 * buttons or change the device's bits, and poll with TestEnv.idleUntil until the device's received
 * frames or the row's views show the change. tearDown uses the controller that each test sets,
 * either through openAs or directly.
 */
package com.telvavio.dgmisnet.head;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.MainActivity;
import com.telvavio.dgmisnet.tcp_util.clienthead.TCPClientIO34Protocol;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubs.device.HeadDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "泵房监听": guest's temperature/humidity head 100105600 (TH485 probe 03 at the fixed 7102), user1's point
 * list 100105500, admin's IO panel 100105400 (IO34 at the fixed 7101).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FragmentHeapsteadListenerTest {

    /**
     * Set by every test; tearDown takes it through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The shared device returned by Head.reset. The tests set its IO bits, push reports through it
     * and read the frames it received.
     */
    private HeadDevice head;
    /**
     * The screen's rec_heart list. Head.row lays it out before searching, so rows below the fold
     * are bound too.
     */
    private RecyclerView list;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /**
     * Resets before login so each test starts with every DO and DI bit off and AI at 0. The row
     * text must appear before the test goes on.
     */
    private void openAs(String user, String row) {
        head = Head.reset();
        TestEnv.login(user, "123456");
        controller = Head.open("泵房监听");
        list = controller.get().findViewById(R.id.rec_heart);
        ImageView link = controller.get().findViewById(R.id.imag_Connent);
        // rows loaded and the IO34 link up (the icon the connect callback sets)
        TestEnv.idleUntil(() -> Head.row(list, row) != null && link.getDrawable() != null
                && shadowOf(link.getDrawable()).getCreatedFromResId() == R.drawable.icon_stlj);
    }

    /**
     * Head.reset does not clear the received list, so this count includes earlier tests' frames.
     * Callers take a count first and then wait for it to rise, rather than expecting an absolute
     * number.
     */
    private long outputQueries() {
        return head.received().stream().filter(f -> f.startsWith("01 01 00 00 00 04")).count();
    }

    /**
     * Skips openAs and does not wait for the IO34 link icon, because only the probe's readings are
     * checked.
     */
    @Test
    public void temperatureAndHumidityFromTheProbeAreShown() {
        Head.reset();
        TestEnv.login("guest", "123456");
        controller = Head.open("泵房监听");
        RecyclerView list = controller.get().findViewById(R.id.rec_heart);
        // The expected texts are the probe values set in Head.get, written as four hex digits: 250
        // = 0x00FA and 600 = 0x0258.
        TestEnv.idleUntil(() -> {
            View row = Head.row(list, "温度1:");
            return row != null && "00FA".equals(((TextView) row.findViewById(R.id.FData1)).getText().toString())
                    && "0258".equals(((TextView) row.findViewById(R.id.FData2)).getText().toString());
        });
    }

    @Test
    public void refreshingAnOutputRowQueriesItWithoutHoldingTheScreen() {
        openAs("user1", "施肥泵");
        long queries = outputQueries();
        // Wall-clock time around the tap. Under 300 ms means the query is not sent with a blocking
        // wait on the main thread.
        long start = System.currentTimeMillis();
        Head.row(list, "施肥泵").findViewById(R.id.img_refresh).performClick();
        assertTrue(System.currentTimeMillis() - start < 300);
        // Moves the looper clock past the refresh delay so the scheduled query runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestEnv.idleUntil(() -> outputQueries() > queries);
    }

    @Test
    public void outputRowShowsTheStateTheHeadAnswersAndReports() {
        openAs("user1", "施肥泵");
        // Only the device's state changes. The row learns of it through the refresh tap and the
        // 500 ms of looper time that follow.
        head.setDo(1, 3, true); // switched on outside the app
        Head.row(list, "施肥泵").findViewById(R.id.img_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestEnv.idleUntil(() -> Head.icon(list, "施肥泵", R.id.image_buten) == R.drawable.icon_close);
        head.setDo(1, 3, false); // and off again, which the head reports
        // report() sits inside the polled condition, so a report goes out on every poll until the
        // icon flips back to icon_open.
        TestEnv.idleUntil(() -> head.report() > 0 && Head.icon(list, "施肥泵", R.id.image_buten) == R.drawable.icon_open);
    }

    @Test
    public void ioPanelValveButtonSwitchesTheOutput() {
        // The admin account shows the IO panel, where row "2#" drives output 1 of device 2.
        openAs("admin", "2#");
        Head.row(list, "2#").findViewById(R.id.image_btn).performClick();
        TestEnv.idleUntil(() -> head.isDoOn(2, 1));
    }

    @Test
    public void aSwitchThatCouldNotBeSentKeepsTheShownState() {
        openAs("user1", "施肥泵");
        // Drops the shared IO34 client's link, so the tap that follows cannot reach the device.
        TCPClientIO34Protocol.GetInstance(null).DisConnect(); // the link to the head drops
        Head.row(list, "施肥泵").findViewById(R.id.image_buten).performClick();
        // the head then reports a changed input, and the rows are drawn again
        head.setDi(1, 1, true);
        // The broadcast of unit 1's report is repeated on each poll until it returns a positive
        // count and the input row reads "开". The redraw this causes is the point where a wrongly
        // flipped button would show.
        TestEnv.idleUntil(() -> head.broadcast(HeadDevice.Kind.IO34, head.reports(1).get(1)) > 0
                && "开".equals(((TextView) Head.row(list, "运行信号").findViewById(R.id.dataValue)).getText().toString()));
        // The button must still show icon_open, the state it had before the tap that could not be
        // sent.
        assertEquals(R.drawable.icon_open, Head.icon(list, "施肥泵", R.id.image_buten));
    }

    @Test
    public void theLinkDroppingAfterTheScreenIsLeftTouchesNoneOfItsViews() {
        openAs("guest", "温度1:");
        // Leaves the screen through the menu entry "空白页" before the link drops.
        shadowOf((ListView) controller.get().findViewById(R.id.lv_main_menu)).clickFirstItemContainingText("空白页");
        TestEnv.idleUntil(() -> true);
        TCPClientIO34Protocol.GetInstance(null).DisConnect(); // the link drops while another screen is shown
        // A non-null channel means the client has linked again.
        TestEnv.idleUntil(() -> TCPClientIO34Protocol.GetInstance(null).channel != null);
        // Runs any callbacks the drop and relink posted while the screen is gone. The test passes
        // if none of them throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
