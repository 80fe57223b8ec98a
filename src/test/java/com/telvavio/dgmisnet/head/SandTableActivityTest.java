/*
 * Robolectric tests of the sand table screen against a simulated head device: switching an output
 * from the screen, and what happens to the head's connection once the screen is gone. Each test
 * resets the head, logs in and compares the head's received frames or report count before and
 * after the activity runs. A received frame that starts with "01 02" is taken as the table's state
 * request.
 */
package com.telvavio.dgmisnet.head;

import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.SandTableActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.device.HeadDevice;

/** The sand table: head 100105400, device 01 on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SandTableActivityTest {

    @Test
    public void doImageSwitchesTheOutputAndShowsItsState() {
        HeadDevice head = Head.reset();
        TestEnv.login("admin", "123456");
        ActivityController<SandTableActivity> controller = Robolectric.buildActivity(SandTableActivity.class).setup();
        SandTableActivity activity = controller.get();
        // Only frames received after this index count, so frames from earlier tests or setup
        // cannot satisfy the wait.
        int frames = head.received().size();
        // registration answered: the table asks the DI state
        TestEnv.idleUntil(() -> head.received().subList(frames, head.received().size()).stream().anyMatch(f -> f.startsWith("01 02")));
        TextView status = activity.findViewById(R.id.fStatus);
        activity.findViewById(R.id.image_DO1).performClick();
        // Output 1 of unit 1 must be on in the device and the status text must show the on label;
        // the second click below must reverse both.
        TestEnv.idleUntil(() -> head.isDoOn(1, 1) && "开".equals(status.getText().toString()));
        activity.findViewById(R.id.image_DO1).performClick();
        TestEnv.idleUntil(() -> !head.isDoOn(1, 1) && "关".equals(status.getText().toString()));
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingTheTableLeavesNoConnectionToTheHead() {
        HeadDevice head = Head.reset();
        TestEnv.login("admin", "123456");
        // The report count before the table opens is the bound for the final wait.
        int reports = head.report();
        // left at once, before the head's settings have come back
        Robolectric.buildActivity(SandTableActivity.class).create().destroy();
        int frames = head.received().size();
        ActivityController<SandTableActivity> controller = Robolectric.buildActivity(SandTableActivity.class).setup();
        TestEnv.idleUntil(() -> head.received().subList(frames, head.received().size()).stream().anyMatch(f -> f.startsWith("01 02")));
        controller.pause().stop().destroy();
        // the head's reports reach no more clients than before the table was opened
        TestEnv.idleUntil(() -> head.report() <= reports);
    }
}
