/*
 * Logs in as admin, starts MainActivity and picks entries from its side menu lv_main_menu. One
 * test chooses "表单合集", checks that FragmentSourceDemo fills fl_main_content, and clicks its
 * RecyclerView rows through opens to see which activity each starts. The other chooses "空白页" and
 * checks that FragmentSP's view is placed directly in that container.
 */
package com.telvavio.dgmisnet.demo;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.BuisWaterHistoryActive;
import com.telvavio.dgmisnet.activity.MainActivity;
import com.telvavio.dgmisnet.activity.TCPSocketActivity;
import com.telvavio.dgmisnet.activity.ValveManagementActivity;
import com.telvavio.dgmisnet.activity.ValveWaterActivity;
import com.telvavio.dgmisnet.fragment.FragmentSP;
import com.telvavio.dgmisnet.fragment.FragmentSourceDemo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The source demo menu opens its screens; the blank page shows in the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSourceDemoTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestEnv.api();
        TestEnv.login("admin", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Lays the list out 2000 pixels tall so rows further down are bound too, clicks the first row
     * that contains the text, and returns the started activity's class name. It returns null when
     * the click starts nothing and throws when no row holds the text.
     */
    private String opens(RecyclerView list, String entry) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestEnv.findText(list.getChildAt(i), entry) != null) {
                list.getChildAt(i).performClick();
                // Consumes the Intent, so each call sees only what its own click started.
                Intent next = shadowOf(main).getNextStartedActivity();
                return next == null ? null : next.getComponent().getClassName();
            }
        }
        throw new AssertionError("no row " + entry);
    }

    @Test
    public void entriesOpenTheirScreens() {
        shadowOf((ListView) main.findViewById(R.id.lv_main_menu)).clickFirstItemContainingText("表单合集");
        TestEnv.idleUntil(() -> true);
        // The menu click must swap FragmentSourceDemo into the content frame before its list can
        // be found.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content) instanceof FragmentSourceDemo);
        RecyclerView list = main.findViewById(R.id.listsourcedemo);
        assertEquals(BuisWaterHistoryActive.class.getName(), opens(list, "列表（普通）"));
        assertEquals(ValveWaterActivity.class.getName(), opens(list, "列表（类购物车）"));
        // The same label as the side menu entry, but this row in the demo list opens
        // ValveManagementActivity.
        assertEquals(ValveManagementActivity.class.getName(), opens(list, "表单合集"));
        // This row starts no activity, so opens returns null.
        assertNull(opens(list, "tab(上)"));
        assertEquals(TCPSocketActivity.class.getName(), opens(list, "tcp通信"));
    }

    @Test
    public void blankPageShowsInTheMainScreen() {
        shadowOf((ListView) main.findViewById(R.id.lv_main_menu)).clickFirstItemContainingText("空白页");
        TestEnv.idleUntil(() -> true);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_main_content);
        assertTrue(shown instanceof FragmentSP);
        View page = shown.getView();
        assertNotNull(page);
        // The page must sit directly in the content frame, not only exist as a detached view.
        assertEquals(main.findViewById(R.id.fl_main_content), page.getParent());
    }
}
