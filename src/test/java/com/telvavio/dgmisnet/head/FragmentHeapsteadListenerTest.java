package com.telvavio.dgmisnet.head;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** "泵房监听": guest's temperature/humidity head 100105600 (TH485 probe 03 at the fixed 7102). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class FragmentHeapsteadListenerTest {

    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void temperatureAndHumidityFromTheProbeAreShown() {
        Head.reset();
        TestEnv.login("guest", "123456");
        controller = Head.open("泵房监听");
        RecyclerView list = controller.get().findViewById(R.id.rec_heart);
        TestEnv.idleUntil(() -> {
            View row = Head.row(list, "温度1:");
            return row != null && "00FA".equals(((TextView) row.findViewById(R.id.FData1)).getText().toString())
                    && "0258".equals(((TextView) row.findViewById(R.id.FData2)).getText().toString());
        });
    }
}
