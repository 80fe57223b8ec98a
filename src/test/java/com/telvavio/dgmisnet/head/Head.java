package com.telvavio.dgmisnet.head;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.device.HeadDevice;

import static org.robolectric.Shadows.shadowOf;

/**
 * The head stand-in shared by the head tests: one per JVM on 127.0.0.1:7101 (IO34), 7102 (TH485), 7103
 * (the seed heads' ports and the fixed ports of the tcp_util screens and TcpService), with the seed's IO
 * devices 01, 02 and the TH485 probe 03; no unsolicited reports; closed when the JVM ends.
 */
final class Head {

    private static HeadDevice head;

    private Head() {
    }

    static synchronized HeadDevice get() {
        TestEnv.api();
        if (head == null) {
            HeadDevice h = new HeadDevice();
            h.addUnit(100105400L, 0x01);
            h.addUnit(100105400L, 0x02);
            h.addSensor(0x03, 1, false, 250);
            h.addSensor(0x03, 1, true, 600);
            h.setReportIntervalMs(0);
            try {
                h.start(7101, 7102, 7103);
            } catch (Exception e) {
                throw new AssertionError("ports 7101-7103", e);
            }
            Runtime.getRuntime().addShutdownHook(new Thread(h::close));
            head = h;
        }
        return head;
    }

    /** All outputs and inputs of both IO devices off, AI values 0. */
    static HeadDevice reset() {
        HeadDevice h = get();
        for (int a : new int[]{1, 2}) {
            h.unit(a).doBits = 0;
            h.unit(a).diBits = 0;
            java.util.Arrays.fill(h.unit(a).ai, 0);
        }
        return h;
    }

    /** Starts MainActivity and opens the entry with this name, as the user does. */
    static ActivityController<MainActivity> open(String entry) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ListView menu = controller.get().findViewById(com.telvavio.dgmisnet.R.id.lv_main_menu);
        shadowOf(menu).clickFirstItemContainingText(entry);
        TestEnv.idleUntil(() -> true);
        return controller;
    }

    /** The list row showing this text (rows are bound as they are laid out), or null. */
    static View row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (TestEnv.findText(child, text) != null) {
                return child;
            }
        }
        return null;
    }

    /** The drawable resource the image view with this id shows in the row showing this text. */
    static int icon(RecyclerView list, String text, int id) {
        ImageView image = row(list, text).findViewById(id);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
