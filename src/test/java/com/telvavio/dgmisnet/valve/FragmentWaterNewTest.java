/*
 * Exercises the valve panel in MyFragmentActivity against a StationGateway. setUp starts the
 * gateway with five closed valves and logs in. Each test calls open() with a land id, then clicks
 * row buttons, pushes frames from the station or changes the gateway's state, and polls with
 * TestEnv.idleUntil until the row text or the gateway reflects the change. The helpers read the
 * fields set by open(), so row() and text() work only after it, and tearDown destroys the
 * controller only when open() ran. Received frames are counted by their leading hex text, which
 * lets a test show that a refused command never reached the station.
 */
package com.telvavio.dgmisnet.valve;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvavio.dgmisnet.MQConsumer.MQConsumer;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.bean.VWarningWarningPushConfigBean;
import com.telvavio.dgmisnet.extend_activity.activity.ExcelShowListActivity;
import com.telvavio.dgmisnet.frgmentdevice.MyFragmentActivity;
import com.telvavio.dgmisnet.tool_activity.HumitureActivity;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import stubs.device.StationGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The valve panel (FragmentWaterNew in MyFragmentActivity) against the API and station stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FragmentWaterNewTest {

    /**
     * Set in setUp from Gateway.closed; tests that change a station's battery or online state, or
     * a valve's humiture, set the value back in a finally block.
     */
    private StationGateway gateway;
    /**
     * JUnit makes a new instance for each test, so this is null in any test that never calls
     * open(), such as the RabbitMQ consumer test, and tearDown skips it then.
     */
    private ActivityController<MyFragmentActivity> controller;
    private MyFragmentActivity activity;
    /**
     * The panel's valve list, which row() and text() search, so they need open() first.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        // These five MACs start closed and the tests assert that they open; AA-BB-CC-06, used by
        // the unknown-valve test, is left out of the list.
        gateway = Gateway.closed("AA-BB-CC-01", "AA-BB-CC-02", "AA-BB-CC-03", "AA-BB-CE-01", "AA-BB-CF-01");
        TestEnv.login("admin", "123456");
    }

    /** Opens land's panel and waits for its first valve row and, when online, the station's 0xD2 answer. */
    private void open(long land, String firstValve, boolean online) {
        // The land id goes in the flandID extra; the tests pair land 1 with the CC valves, land 8
        // with AA-BB-CE-01 and land 7 with AA-BB-CF-01.
        controller = Robolectric.buildActivity(MyFragmentActivity.class, new Intent().putExtra("flandID", land)).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.rec_water_list);
        TextView signal = activity.findViewById(R.id.tv_signal1);
        // With online true, the wait also needs tv_signal1 to have text, so the station's first
        // answer is in before any click; with online false, only the row is awaited.
        TestEnv.idleUntil(() -> row(firstValve) != null && (!online || signal.getText().length() > 0));
    }

    @After
    public void tearDown() {
        // Takes the panel through the rest of its lifecycle so it does not keep running into the
        // next test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private View row(String mac) {
        return Gateway.row(list, mac);
    }

    /**
     * Callers must know the row is on screen, because row() returns null otherwise and this line
     * would throw.
     */
    private String text(String mac, int id) {
        return ((TextView) row(mac).findViewById(id)).getText().toString();
    }

    private void push(int id, byte[] body) {
        // Every push in this class is framed as coming from station 0A-1B-2C, the station of land
        // 1's valves.
        gateway.push("0A-1B-2C", StationGateway.buildFrame(id, "0A-1B-2C", 1, body));
    }

    /**
     * Counts received frames whose hex text begins with the prefix; for example, sent("92") counts
     * frames starting with 92, and a longer prefix also pins the bytes that follow.
     */
    private int sent(String idAndLength) {
        int n = 0;
        for (String frame : gateway.received()) {
            if (frame.startsWith(idAndLength)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the text itself when the latest dialog shows it, so idleUntil can wait for a
     * non-null result; unlike UserRows.inDialog, it does not check that the dialog is still
     * showing.
     */
    private static String dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && TestEnv.findText(dialog.getWindow().getDecorView(), text) != null ? text : null;
    }

    @Test
    public void fullOpenOpensTheValveAndTheRowShowsIt() {
        open(1, "AA-BB-CC-01", true);
        row("AA-BB-CC-01").findViewById(R.id.btn_water_FOpenStatus).performClick();
        // Waiting on both the gateway and the button text checks that the command reached the
        // valve and that the row shows 全开.
        TestEnv.idleUntil(() -> gateway.isOpen("AA-BB-CC-01") && "全开".equals(text("AA-BB-CC-01", R.id.btn_water_FOpenStatus)));
        // The full-open button must send angle 180.
        assertEquals(180, gateway.angle("AA-BB-CC-01"));

        row("AA-BB-CC-01").findViewById(R.id.btn_water_FCloseStatus).performClick();
        TestEnv.idleUntil(() -> !gateway.isOpen("AA-BB-CC-01") && "关".equals(text("AA-BB-CC-01", R.id.btn_water_FCloseStatus)));
    }

    /** The station's version-5 reply carries the soil humidity as an ADC word; the row shows it in percent. */
    @Test
    public void refreshShowsTheStationsHumidity() {
        // Set before open so the refresh reply carries humidity 63 and temperature 21.
        gateway.valve("AA-BB-CC-02").setHumiture(63, 21);
        open(1, "AA-BB-CC-02", true);
        row("AA-BB-CC-02").findViewById(R.id.refresh).performClick();
        // The humidity is matched only by its start, while the temperature below is compared
        // exactly as 21.0℃.
        TestEnv.idleUntil(() -> text("AA-BB-CC-02", R.id.tv_water_item_FHumidityText).startsWith("①墒情:63"));
        assertEquals("①地温:21.0℃", text("AA-BB-CC-02", R.id.tv_water_item_FTemperatureText));
    }

    /** A valve the station does not know: its reply's error shows on the row. */
    @Test
    public void aValveUnknownToTheStationShowsItsError() {
        // The panel lists AA-BB-CC-06, but the gateway was not given this valve, so the station
        // answers with its 无此节点故障 error.
        open(1, "AA-BB-CC-06", true);
        row("AA-BB-CC-06").findViewById(R.id.btn_water_FOpenStatus).performClick();
        TestEnv.idleUntil(() -> text("AA-BB-CC-06", R.id.tv_error).contains("无此节点故障"));
        assertEquals(View.VISIBLE, row("AA-BB-CC-06").findViewById(R.id.li_err).getVisibility());
    }

    /** While the station is down (0xD2 result 1) only heartbeats go out; a command is refused with a tip. */
    @Test
    public void stationDownRefusesCommands() {
        gateway.setStationOnline("0A-1B-2C", false);
        // The finally block turns the station back online even when an assertion fails, so later
        // tests find it up.
        try {
            open(1, "AA-BB-CC-01", false);
            // The offline toast and at least one frame with this prefix must both appear before
            // the click, so the panel has learned the station is down and is still sending to it.
            TestEnv.idleUntil(() -> "0A-1B-2C离线".equals(ShadowToast.getTextOfLatestToast()) && sent("02 00 01 0A 1B 2C") > 0);
            // The 0x92 frames are counted before and after the click, so the assertion proves the
            // refused open sent none.
            int before = sent("92");
            row("AA-BB-CC-01").findViewById(R.id.btn_water_FOpenStatus).performClick();
            TestEnv.idleUntil(() -> dialogText("0A-1B-2C设备离线，不能发送设备相关的命令") != null);
            assertEquals(before, sent("92"));
            assertFalse(gateway.isOpen("AA-BB-CC-01"));
        } finally {
            gateway.setStationOnline("0A-1B-2C", true);
        }
    }

    /** A valve in log query (push 0xD3 with working mode 3) is neither refreshed nor controlled. */
    @Test
    public void logQueryBlocksRefresh() {
        open(1, "AA-BB-CC-03", true);
        push(0xD3, StationGateway.unhex("01 93 AA BB CC 03 03 00 00 01 00"));
        long pushed = System.currentTimeMillis();
        TestEnv.idleUntil(() -> System.currentTimeMillis() - pushed > 1000); // the push reaches the row
        // The 0x91 count must not change, because the refresh is refused with a dialog instead.
        int before = sent("91");
        row("AA-BB-CC-03").findViewById(R.id.refresh).performClick();
        TestEnv.idleUntil(() -> dialogText("阀门[AA-BB-CC-03]正在获取日志中，请等待") != null);
        assertEquals(before, sent("91"));
    }

    /** The station's timed refresh (0x16) updates the row. */
    @Test
    public void timedRefreshReachesTheRow() {
        open(1, "AA-BB-CC-02", true);
        push(0x16, StationGateway.unhex("01 96 24 01 01 08 00 00 1A AA BB CC 02 00 00 5A 19 00 5A 00 00 00 00 15 2D 14 28"));
        // Compared exactly, so both the reading from the 0x16 body and the panel's percent
        // formatting must match.
        TestEnv.idleUntil(() -> "①墒情:45.0%".equals(text("AA-BB-CC-02", R.id.tv_water_item_FHumidityText)));
        assertEquals("①地温:21.0℃", text("AA-BB-CC-02", R.id.tv_water_item_FTemperatureText));
    }

    /** The 0xD7 push (station offline, refresh) brings the valve's error to the row. */
    @Test
    public void stationOfflinePushShowsTheValveError() {
        open(1, "AA-BB-CC-01", true);
        push(0xD7, StationGateway.unhex("01 97 AA BB CC 01 01 00 00 00 01"));
        TestEnv.idleUntil(() -> text("AA-BB-CC-01", R.id.tv_error).contains("水阀离线"));
        // The push changes both the error text and the row's offline icon, so both are checked.
        assertEquals(View.VISIBLE, row("AA-BB-CC-01").findViewById(R.id.img_off_line).getVisibility());
    }

    /** Tapping an online station asks its battery (0xA1); the station bar shows the percentage. */
    @Test
    public void stationTapQueriesTheBattery() {
        // The panel shows 90% right after open, as asserted below, and 50% once the tap's 0xA1
        // answer reports 3.75; the finally block puts 4.1 back.
        gateway.station("0A-1B-2C").batteryVoltage = 3.75;
        try {
            open(1, "AA-BB-CC-01", true);
            TextView power = activity.findViewById(R.id.tv_FBatteryPower1);
            assertEquals("90%", power.getText().toString());
            activity.findViewById(R.id.station_1).performClick();
            TestEnv.idleUntil(() -> "50%".equals(power.getText().toString()));
            assertEquals("电量刷新成功", ShadowToast.getTextOfLatestToast());
        } finally {
            gateway.station("0A-1B-2C").batteryVoltage = 4.1;
        }
    }

    @Test
    public void menuSetsStationsUpdatesNodesBridgesAndOpensTheValveTable() {
        // Stored before open() so the panel built next sees FIsManageBridg 1; the bridging item is
        // later clicked by its numeric id 1001 and must end in 桥接关联成功.
        VWarningWarningPushConfigBean config = new VWarningWarningPushConfigBean();
        config.setFIsManageBridg(1);
        UserInfoUtils.setWarningPushConfig(config);
        open(1, "AA-BB-CC-01", true);
        // Clearing the recorded settings lets the wait below count only what the menu sends: three
        // settings, one of them under key 3.
        gateway.station("0A-1B-2C").settings.clear();

        shadowOf(activity).clickMenuItem(R.id.menu_station_setting);
        TestEnv.idleUntil(() -> gateway.station("0A-1B-2C").settings.size() == 3);
        assertNotNull(gateway.station("0A-1B-2C").settings.get(3));

        // Counted before the click, so exactly one new 0x96 frame is expected along with the
        // success toast.
        int updates = sent("96");
        shadowOf(activity).clickMenuItem(R.id.menu_updatenode);
        TestEnv.idleUntil(() -> "更新节点成功".equals(ShadowToast.getTextOfLatestToast()) && sent("96") == updates + 1);

        shadowOf(activity).clickMenuItem(1001);
        TestEnv.idleUntil(() -> "桥接关联成功".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(activity).clickMenuItem(R.id.menu_listshow);
        // Only the started intent's class is checked; the table screen is not built here.
        assertEquals(ExcelShowListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The humiture screen of a valve: the stored reading, then a fresh one from the station (0x93 / 0x13). */
    @Test
    public void humitureScreenRefreshesFromTheStation() {
        open(1, "AA-BB-CC-01", true);
        // Set after open(), so only the station refresh can report it, as 47.0%.
        gateway.valve("AA-BB-CC-01").layerHumidityLeft[0] = 47;
        row("AA-BB-CC-01").findViewById(R.id.img_sq).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HumitureActivity.class.getName(), next.getComponent().getClassName());
        HumitureActivity humiture = Robolectric.buildActivity(HumitureActivity.class, next).setup().get();
        TextView layer1 = humiture.findViewById(R.id.tv_FHumidityText_1);
        // The first reading must be on screen before the refresh click, so the wait below sees the
        // refresh's own result.
        TestEnv.idleUntil(() -> layer1.getText().length() > 0);
        humiture.findViewById(R.id.img_refresh).performClick();
        TestEnv.idleUntil(() -> "47.0%".equals(layer1.getText().toString()));
    }

    /** The valve table works on the panel's valves: its open button opens the valve at the station. */
    @Test
    public void valveTableOpensAValve() {
        open(1, "AA-BB-CC-02", true);
        // Built with no extras, yet the table lists valves; it takes them from the panel opened
        // just before, whose second row is expected to be AA-BB-CC-02.
        ExcelShowListActivity table = Robolectric.buildActivity(ExcelShowListActivity.class).setup().get();
        android.widget.ListView data = table.findViewById(R.id.lv_data);
        // More than one child is needed because index 1 is used below.
        TestEnv.idleUntil(() -> data.getChildCount() > 1);
        View second = data.getChildAt(1);
        second.findViewById(R.id.btn_water_FOpenStatus).performClick();
        TestEnv.idleUntil(() -> gateway.isOpen("AA-BB-CC-02"));
        assertEquals(180, gateway.angle("AA-BB-CC-02"));
    }

    /** A version-2 station gets the angle in the 0x92 body. */
    @Test
    public void versionTwoStationOpensTheValve() {
        open(8, "AA-BB-CE-01", true);
        // The version-two row uses btn_water_FOpenStatus2, and the valve ends at 90 rather than
        // the 180 of the full-open button.
        row("AA-BB-CE-01").findViewById(R.id.btn_water_FOpenStatus2).performClick();
        TestEnv.idleUntil(() -> gateway.isOpen("AA-BB-CE-01"));
        assertEquals(90, gateway.angle("AA-BB-CE-01"));
    }

    /** RabbitMQ does not answer: declaring the exchange leaves the consumer closed instead of throwing. */
    @Test
    public void anUnreachableRabbitMqLeavesTheConsumerClosed() throws Exception {
        int port;
        // Opening and then closing a ServerSocket on port 0 gives a port that was free a moment
        // ago, so the connection attempt finds nothing listening.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        MQConsumer consumer = new MQConsumer("127.0.0.1", "guest", "guest", port, new Handler(Looper.getMainLooper()));
        // Must return rather than throw; isOpen then reports false.
        consumer.ExchangeDeclare("x", "fanout", "", "x", false, true);
        assertFalse(consumer.isOpen());
    }

    /** A station on the RabbitMQ path: the command goes to the API, the reply comes back over RabbitMQ. */
    @Test
    public void rabbitMqStationOpensTheValveAndTheRowShowsIt() {
        // Switches the gateway to the RabbitMQ path before open(), which is told online false so
        // it waits only for the row.
        Gateway.withRabbitMq();
        open(7, "AA-BB-CF-01", false);
        // Clicks again on each poll until the valve is open, because early clicks can come before
        // the RabbitMQ channel is up; the poll also waits for the row to show 全开.
        TestEnv.idleUntil(() -> {
            if (!gateway.isOpen("AA-BB-CF-01")) {
                row("AA-BB-CF-01").findViewById(R.id.btn_water_FOpenStatus).performClick();
            }
            return gateway.isOpen("AA-BB-CF-01") && "全开".equals(text("AA-BB-CF-01", R.id.btn_water_FOpenStatus));
        });
        // the heartbeat goes out in JSON too
        TestEnv.idleUntil(() -> gateway.received().stream().anyMatch(s -> s.contains("\"HeartBeatValue\": 90") && s.contains("0A-1B-2F")));
        // Checked once after the heartbeat wait: the JSON open command must carry ValveAngle 180
        // for AA-BB-CF-01.
        assertTrue(gateway.received().stream().anyMatch(s -> s.contains("\"ValveAngle\": 180") && s.contains("AA-BB-CF-01")));
    }

    /** The RabbitMQ station's JSON replies: a station tap shows its battery (0x21), a refresh the valve's humidity (0x11). */
    @Test
    public void rabbitMqStationShowsItsBatteryAndTheValvesHumidity() {
        Gateway.withRabbitMq();
        // Restored in finally to battery 90 and humiture 40, 20, so later tests start from those
        // values.
        gateway.station("0A-1B-2F").batteryPercent = 55;
        gateway.valve("AA-BB-CF-01").setHumiture(63, 21);
        try {
            open(7, "AA-BB-CF-01", false);
            TextView power = activity.findViewById(R.id.tv_FBatteryPower1);
            long[] last = {0};
            // taps until the MQ channel is up and the answer is shown
            TestEnv.idleUntil(() -> {
                // At most one tap per second; the time is kept in a one-element array because the
                // lambda cannot assign a local variable.
                if (System.currentTimeMillis() - last[0] > 1000) {
                    last[0] = System.currentTimeMillis();
                    activity.findViewById(R.id.station_1).performClick();
                }
                return "55%".equals(power.getText().toString());
            });
            // Refresh is clicked only once the battery shows, when the channel is known to answer.
            row("AA-BB-CF-01").findViewById(R.id.refresh).performClick();
            TestEnv.idleUntil(() -> text("AA-BB-CF-01", R.id.tv_water_item_FHumidityText).startsWith("①墒情:63"));
        } finally {
            gateway.station("0A-1B-2F").batteryPercent = 90;
            gateway.valve("AA-BB-CF-01").setHumiture(40, 20);
        }
    }
}
