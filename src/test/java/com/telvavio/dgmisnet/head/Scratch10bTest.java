package com.telvavio.dgmisnet.head;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.RunRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Scratch10bTest {
    static void dump(View v, String ind) {
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " id=" + v.getId() + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void t() {
        TestEnv.api();
        TestEnv.login("admin", "123456");
        RunRecordActivity a = Robolectric.buildActivity(RunRecordActivity.class,
                new Intent().putExtra("FHeadConfigID", 100105400L).putExtra("FPrimaryKeyID", 100117200L)).setup().get();
        TabHost tabs = a.findViewById(com.telvavio.dgmisnet.R.id.tabhost);
        try {
            java.lang.reflect.Field f = android.app.ActivityThread.class.getDeclaredField("mSystemContext");
            f.setAccessible(true);
            System.out.println("DUMP sys=" + f.get(android.app.ActivityThread.currentActivityThread()));
            f.set(android.app.ActivityThread.currentActivityThread(), a.getApplicationContext());
            android.app.LocalActivityManager m = new android.app.LocalActivityManager(a, false);
            m.dispatchCreate(null); m.dispatchResume();
            System.out.println("DUMP thread=" + android.app.ActivityThread.currentActivityThread());
            android.view.Window w = m.startActivity("x", new Intent(a, com.telvavio.dgmisnet.fragment.FragmentDemo.class));
            System.out.println("DUMP w=" + w + " act=" + m.getActivity("x"));
        } catch (Throwable t) { t.printStackTrace(System.out); }
        try {
            tabs.setCurrentTab(1);
        } catch (Throwable t) { t.printStackTrace(); }
        System.out.println("DUMP current=" + tabs.getCurrentTab() + " view=" + tabs.getCurrentView());
        TestEnv.idleUntil(() -> true);
        try { Thread.sleep(1000);} catch (Exception e) {}
        TestEnv.idleUntil(() -> true);
        if (tabs.getCurrentView() != null) dump(tabs.getCurrentView(), "");
        dump(tabs.getTabContentView(), "C ");
    }
}
