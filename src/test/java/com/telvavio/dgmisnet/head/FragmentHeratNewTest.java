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
import com.telvavio.dgmisnet.tcp_util.clientbase.ClientBase;
import com.telvavio.dgmisnet.tcp_util.clientcallback.EventCallback;
import com.telvavio.dgmisnet.tcp_util.clienthead.TCPClientIO34Protocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.netty.channel.ChannelFuture;
import stubs.device.HeadDevice;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "首部控制" (tcp_util clients at the fixed 7101/7102): user1's point list 100105500, admin's IO panel 100105400. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FragmentHeratNewTest {

    /**
     * The shared device from Head.reset. Received frames are never cleared, so counts are compared
     * against an earlier value.
     */
    private HeadDevice head;
    private ActivityController<MainActivity> controller;
    private RecyclerView list;

    @Before
    public void setUp() {
        head = Head.reset();
    }

    @After
    public void tearDown() {
        // The socket tests build no activity, so controller can still be null here.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void openAs(String user, String firstRow) {
        TestEnv.login(user, "123456");
        controller = Head.open("首部控制");
        list = controller.get().findViewById(R.id.rec_heart);
        ImageView link = controller.get().findViewById(R.id.imag_Connent);
        // rows loaded and the IO34 link up (the icon the connect callback sets)
        TestEnv.idleUntil(() -> Head.row(list, firstRow) != null && link.getDrawable() != null
                && shadowOf(link.getDrawable()).getCreatedFromResId() == R.drawable.icon_stlj);
    }

    @Test
    public void pointListSwitchesTheOutputAndShowsTheReadValue() {
        // Set before opening, so the first refresh of "管道压力" must show 3456.
        head.setAi(1, "V2", 3456);
        openAs("user1", "施肥泵");
        // The point list shows a count of three rows.
        assertEquals("数量:3", ((TextView) controller.get().findViewById(R.id.tv_number)).getText().toString());
        Head.row(list, "施肥泵").findViewById(R.id.image_buten).performClick();
        // Each toggle waits for the device to confirm before the next tap, so the second tap acts
        // on the state the first one set.
        TestEnv.idleUntil(() -> head.isDoOn(1, 3));
        Head.row(list, "施肥泵").findViewById(R.id.image_buten).performClick();
        TestEnv.idleUntil(() -> !head.isDoOn(1, 3));

        Head.row(list, "管道压力").findViewById(R.id.img_refresh).performClick();
        TestEnv.idleUntil(() -> "3456".equals(((TextView) Head.row(list, "管道压力").findViewById(R.id.dataValue)).getText().toString()));
    }

    @Test
    public void ioPanelBulkRefreshShowsThePressure() {
        head.setAi(1, "I1", 812);
        openAs("admin", "1#");
        controller.get().findViewById(R.id.btn_Herat_Refresh).performClick();
        // Advances one second of looper time so the refresh queries, sent 500 ms apart, all go
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the queries go out 500 ms apart
        TestEnv.idleUntil(() -> "812".equals(((TextView) Head.row(list, "1#").findViewById(R.id.FData1)).getText().toString()));
    }

    @Test
    public void aSwitchThatCouldNotBeSentLeavesTheOutputStateAsItWas() {
        openAs("user1", "施肥泵");
        View button = Head.row(list, "施肥泵").findViewById(R.id.image_buten);
        ClientBase io34 = TCPClientIO34Protocol.GetInstance(null);
        // Drops the shared client's link, so the tap that follows cannot be sent.
        io34.DisConnect(); // the link drops: the tap to open cannot be sent
        button.performClick();
        // Waits until the client has a channel again and it is open.
        TestEnv.idleUntil(() -> io34.channel != null && io34.isOpen());
        // If the failed tap had flipped the shown state, this tap would ask to close, and DO 3 of
        // device 1 would stay off.
        button.performClick(); // back online, the next tap opens
        TestEnv.idleUntil(() -> head.isDoOn(1, 3));
    }

    @Test
    public void theLinkDroppingAfterTheUserLeftTheScreenDoesNotCrash() {
        openAs("user1", "施肥泵");
        // Leaves the screen, then drops the link. The test passes if the relink it waits for
        // raises nothing on the main thread.
        shadowOf((ListView) controller.get().findViewById(R.id.lv_main_menu)).clickFirstItemContainingText("空白页");
        ClientBase io34 = TCPClientIO34Protocol.GetInstance(null);
        io34.DisConnect();
        TestEnv.idleUntil(() -> io34.channel != null && io34.isOpen()); // dropped and linked again
    }

    @Test
    public void ioPanelValveButtonSwitchesTheOutput() {
        // Two taps on the same valve button: the first switches output 1 of device 2 on, the
        // second switches it off.
        openAs("admin", "2#");
        Head.row(list, "2#").findViewById(R.id.image_btn).performClick();
        TestEnv.idleUntil(() -> head.isDoOn(2, 1));
        Head.row(list, "2#").findViewById(R.id.image_btn).performClick();
        TestEnv.idleUntil(() -> !head.isDoOn(2, 1));
    }

    @Test
    public void ioPanelShowsEveryReportedReadingInItsDevicesRow() {
        openAs("admin", "1#");
        // 1#'s row keeps its I1 detail and 2#'s its DO1 detail; the devices report I2 (pressure 2) and I4 (flow)
        head.broadcast(HeadDevice.Kind.IO34, HeadDevice.crc(new byte[]{1, 0x44, 0, 0x61, 0, 1, 2, 2, (byte) 0xA0}));
        TestEnv.idleUntil(() -> "672".equals(((TextView) Head.row(list, "1#").findViewById(R.id.FData2)).getText().toString()));
        head.broadcast(HeadDevice.Kind.IO34, HeadDevice.crc(new byte[]{2, 0x44, 0, 0x63, 0, 1, 2, 0, 95}));
        TestEnv.idleUntil(() -> "95".equals(((TextView) Head.row(list, "2#").findViewById(R.id.FData3)).getText().toString()));
    }

    @Test
    public void doRowRefreshLeavesTheScreenFreeAndQueriesAfterTheWait() {
        openAs("user1", "施肥泵");
        View refresh = Head.row(list, "施肥泵").findViewById(R.id.img_refresh);
        long queries = doQueries();
        long start = System.nanoTime();
        refresh.performClick();
        // More than 400 ms of wall-clock time for the click would mean the refresh waited on the
        // main thread.
        assertTrue("the tap blocked the main thread", System.nanoTime() - start < 400_000_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestEnv.idleUntil(() -> doQueries() > queries);
    }

    @Test
    public void doRowShowsTheOutputStateTheHeadAnswersAndReports() {
        openAs("user1", "施肥泵");
        head.setDo(1, 3, true); // switched on outside the app
        Head.row(list, "施肥泵").findViewById(R.id.img_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestEnv.idleUntil(() -> Head.icon(list, "施肥泵", R.id.image_buten) == R.drawable.icon_close);
        head.setDo(1, 3, false); // and off again, which the head reports
        TestEnv.idleUntil(() -> head.report() > 0 && Head.icon(list, "施肥泵", R.id.image_buten) == R.drawable.icon_open);
    }

    /**
     * Counts every frame with this prefix the device has ever received. Callers compare the count
     * with a value taken before the tap.
     */
    private long doQueries() {
        return head.received().stream().filter(f -> f.startsWith("01 01 00 00 00 04")).count();
    }

    /** The five retries after a drop ran milliseconds apart and were all spent before a short outage ended. */
    @Test
    public void theLinkComesBackAfterAShortOutage() throws Exception {
        // Port 0 takes any free port, and the test then reuses that same number.
        ServerSocket server = listen(0);
        int port = server.getLocalPort();
        List<Integer> states = connect(port);
        // Accepting and closing at once drops the link. Closing the server makes every retry
        // refused until it listens again.
        server.accept().close(); // the link drops
        server.close();
        // 10004 is the state code the client reports after the drop.
        TestEnv.idleUntil(() -> states.contains(10004));
        // Real time, so the client's own retry timer keeps running while the test waits.
        Thread.sleep(1000); // longer than five retries in milliseconds last (the timer ticks every 100 ms)
        // Blocks until the client connects again. After the 20 s timeout set in listen, accept
        // throws and the test fails.
        listen(port).accept();
    }

    /** A connect refused at Connect was only printed: the caller heard nothing and nothing tried again. */
    @Test
    public void aRefusedConnectIsReportedAndTriedAgain() throws Exception {
        // Binds a free port and closes it at once, so nothing listens there and the connect is
        // refused.
        ServerSocket probe = listen(0);
        int port = probe.getLocalPort();
        probe.close();
        List<Integer> states = connect(port);
        TestEnv.idleUntil(() -> states.contains(10004));
        listen(port).accept();
        // After the refused connect, the client must reach the listener and report 10005.
        TestEnv.idleUntil(() -> states.contains(10005));
    }

    private static ServerSocket listen(int port) throws IOException {
        ServerSocket server = new ServerSocket();
        // Set before bind so a port closed moments ago can be bound again.
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress("127.0.0.1", port));
        // Makes accept fail after 20 s instead of blocking the test forever.
        server.setSoTimeout(20000);
        return server;
    }

    /**
     * A head client of its own (not the screen's shared one, so the shared head stand-in stays up)
     * connecting to 127.0.0.1:port; returns the states it reports.
     */
    private static List<Integer> connect(int port) {
        // A list that can take adds from the client's callback while the test polls it.
        List<Integer> states = new CopyOnWriteArrayList<>();
        ClientBase client = new TCPClientIO34Protocol(RuntimeEnvironment.getApplication());
        // Only state changes are recorded. Received data and heartbeats are ignored.
        client.setEventCallback(new EventCallback() {
            @Override
            public void onRecive(String value) {
            }

            @Override
            public void onBeatHeart() {
            }

            @Override
            public void onTcpState(int status, ChannelFuture future) {
                states.add(status);
            }
        });
        client.Connect("127.0.0.1", port);
        return states;
    }
}
