/*
 * Robolectric tests for the "首部监听" panel of head 100105400, with IO devices 01 and 02. setUp
 * resets the shared device. openAs logs in, notes how many frames the device has received, opens
 * the panel and waits until both rows read "在线" and both devices' "01 02"/"02 02" queries have
 * gone out after that mark. It then advances the looper 300 ms so the delayed AC queries are sent,
 * and waits for the voltage text. Tests tap row icons, answer the confirmation dialog with
 * confirm(), and poll the device's DO bits, the row icons and the tip text. One test edits a
 * detail row in the API's database and restores it in a finally block.
 */
package com.telvavio.dgmisnet.head;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.MainActivity;
import com.telvavio.dgmisnet.activity.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.api.ApiServer;
import stubs.device.HeadDevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The head panel ("首部监听") of head 100105400: IO devices 01 (启/停) and 02 (pump, 60 s wait). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FragmentHeratListentTest {

    /**
     * Reset in setUp before each test. Its received list keeps growing across tests.
     */
    private HeadDevice head;
    private ActivityController<MainActivity> controller;
    private RecyclerView list;

    private void openAs(String user) {
        TestEnv.login(user, "123456");
        // A mark in the device's received list. sentSince looks only at frames after it, which
        // ignores traffic from earlier tests.
        int frames = head.received().size();
        controller = Head.open("首部监听");
        list = controller.get().findViewById(R.id.rec_heart);
        // registration answered: the rows go online and both devices' DO/DI queries go out
        TestEnv.idleUntil(() -> row("首部控制器") != null && row("二号水泵") != null
                && TestEnv.findText(row("首部控制器"), "在线") != null && TestEnv.findText(row("二号水泵"), "在线") != null
                && sentSince(frames, "01 02") && sentSince(frames, "02 02"));
        // each AC query waits 300 ms without holding up the screen or the next device's queries
        assertFalse(sentSince(frames, "01 F1") || sentSince(frames, "02 F1"));
        // Releases the delayed AC queries. "----" leaving the voltage field shows an answer
        // reached the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestEnv.idleUntil(() -> !"----".equals(text(row("首部控制器"), R.id.tv_Voltage_A)));
    }

    @Before
    public void setUp() {
        head = Head.reset();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private View row(String name) {
        return Head.row(list, name);
    }

    /**
     * Searches only the frames from index frames to the end for one that starts with prefix.
     */
    private boolean sentSince(int frames, String prefix) {
        List<String> all = head.received();
        return all.subList(frames, all.size()).stream().anyMatch(f -> f.startsWith(prefix));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Looks only at the most recent dialog, so it must be called right after the tap that opens a
     * confirmation.
     */
    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestEnv.clickText(dialog.getWindow().getDecorView(), controller.get().getString(R.string.confirm));
    }

    @Test
    public void startStopSwitchesTheOutputAndTheRowShowsTheFeedback() {
        // Output and input 1 of device 1 are both on before the panel opens, so the first queries
        // already show the run icon.
        head.setDo(1, 1, true);
        head.setDi(1, 1, true);
        openAs("admin");
        assertEquals(R.drawable.icon_run_green_32,
                shadowOf(((ImageView) row("首部控制器").findViewById(R.id.img_DI1_Open)).getDrawable()).getCreatedFromResId());
        // The phase-A voltage text must equal element 3 of device 1's ac array, shown as a decimal
        // number.
        assertEquals(String.valueOf(head.unit(1).ac[3]), text(row("首部控制器"), R.id.tv_Voltage_A));

        // With the output on, this tap and confirm must switch it off.
        row("首部控制器").findViewById(R.id.img_DO1_Open).performClick();
        confirm();
        // the feedback has reached the row (the next tap reads the state it sets)
        TestEnv.idleUntil(() -> !head.isDoOn(1, 1) && text(row("首部控制器"), R.id.tv_TipMessage).startsWith("DO控制反馈"));
        // Runs only after the feedback text is shown, so the row has already taken the off state
        // and this tap switches the output back on.
        row("首部控制器").findViewById(R.id.img_DO1_Open).performClick();
        confirm();
        TestEnv.idleUntil(() -> head.isDoOn(1, 1));
    }

    @Test
    public void anOutputTheHeadReportsOnIsStoppedByTheNextTap() {
        openAs("admin");
        // The bits change after the panel is open, so only the device's report can tell the row
        // about them.
        head.setDo(1, 1, true);
        head.setDi(1, 1, true);
        head.report();
        // the DI report follows the DO report
        TestEnv.idleUntil(() -> R.drawable.icon_run_green_32
                == shadowOf(((ImageView) row("首部控制器").findViewById(R.id.img_DI1_Open)).getDrawable()).getCreatedFromResId());
        // The state taken from the report decides this tap, which must stop the output.
        row("首部控制器").findViewById(R.id.img_DO1_Open).performClick();
        confirm();
        TestEnv.idleUntil(() -> !head.isDoOn(1, 1));
    }

    @Test
    public void firstTapOnAStoppedOutputAsksToStartAndSwitchesItOn() {
        openAs("admin");
        row("首部控制器").findViewById(R.id.img_DO1_Open).performClick();
        // With the output off, the dialog must ask to start the device and name it in 【】.
        assertNotNull(TestEnv.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请确认是否开启【首部控制器】"));
        confirm();
        TestEnv.idleUntil(() -> head.isDoOn(1, 1));
    }

    @Test
    public void pumpRulesRefuseARunningPumpAndTheWaitAndHistoryOpensTheRecords() {
        // Input 1 of device 2 on marks the pump as running. The first tap is refused with a toast
        // and no dialog.
        head.setDi(2, 1, true);
        openAs("admin");
        row("二号水泵").findViewById(R.id.img_DO1_Open).performClick();
        assertEquals("【二号水泵】已开启，请勿重复开启", ShadowToast.getTextOfLatestToast());

        head.setDi(2, 1, false);
        // After the input goes off, a row refresh brings the red stop icon, which lets the next
        // tap through.
        row("二号水泵").findViewById(R.id.img_Refresh_DODIAI).performClick();
        TestEnv.idleUntil(() -> R.drawable.icon_stop_red_32
                == shadowOf(((ImageView) row("二号水泵").findViewById(R.id.img_DI1_Open)).getDrawable()).getCreatedFromResId());
        int frames = head.received().size();
        row("二号水泵").findViewById(R.id.img_DO1_Open).performClick();
        confirm();
        // The first frame sent after the mark must be the "02 05 00 00" write to device 02.
        TestEnv.idleUntil(() -> head.received().size() > frames && head.received().get(frames).startsWith("02 05 00 00"));
        row("二号水泵").findViewById(R.id.img_DO1_Open).performClick();
        // the seconds left of the 60 s wait
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("【[56]\\d】 后开启【二号水泵】"));

        row("二号水泵").findViewById(R.id.img_Record).performClick();
        // The record icon must start TabActivity. Extras read with a default of 0 fail the checks
        // if they are missing.
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(100117202L, started.getLongExtra("FPrimaryKeyID", 0));
        assertEquals(100105400L, started.getLongExtra("FHeadConfigID", 0));
    }

    @Test
    public void anOutputSetToResetClosesAfterItsIntervalWithoutHoldingTheScreen() throws Exception {
        // Turns on the reset for detail 7, with a 1000 ms interval. The finally block puts back 0
        // and 0, so later tests see the seed values whatever this test's outcome.
        ApiServer.lastDb().update("UPDATE dbo.T_Head_DeviceConfigDetail SET FResetDO = 1, FDelayResetDOInterval = 1000 WHERE FDeviceConfigDetailID = ?", 7);
        try {
            openAs("admin");
            row("二号水泵").findViewById(R.id.img_DO1_Open).performClick();
            confirm();
            long start = System.nanoTime();
            TestEnv.idleUntil(() -> head.isDoOn(2, 1) && text(row("二号水泵"), R.id.tv_TipMessage).startsWith("DO控制反馈"));
            // The output goes on and the feedback shows within 800 ms of wall-clock time, so the
            // reset interval does not block the main thread.
            assertTrue(System.nanoTime() - start < 800_000_000L);
            // Looper time past the 1000 ms interval lets the scheduled reset switch the output
            // off.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            TestEnv.idleUntil(() -> !head.isDoOn(2, 1));
        } finally {
            ApiServer.lastDb().update("UPDATE dbo.T_Head_DeviceConfigDetail SET FResetDO = 0, FDelayResetDOInterval = 0 WHERE FDeviceConfigDetailID = ?", 7);
        }
    }
}
