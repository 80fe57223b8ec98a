/*
 * Logs in as admin through the test API, then builds DemoControlActivity and checks its tabbed
 * pages. The first test selects the fourth tab and checks the pager, the selection label and the
 * person line built from the logged-in user, then both snackbar buttons. The other tests open the
 * home tab through homeList, which finds FragmentHome's ListView and measures and lays it out by
 * hand so its rows exist. They then open the land screen from a menu row, or, with no stored user,
 * check that the login screen starts once.
 */
package com.telvavio.dgmisnet.demo;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.DemoControlActivity;
import com.telvavio.dgmisnet.activity.LandAddActivity;
import com.telvavio.dgmisnet.activity.LoginActivity;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.fragment.FragmentHome;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Material demo's tabs, its home menu, the person page and the snackbars. */
@RunWith(RobolectricTestRunner.class)
public class DemoControlActivityTest {

    /**
     * Bean from TestEnv.login; its name and account type name make up the expected person text.
     */
    private TUserInfoBean user;
    private DemoControlActivity a;

    @Before
    public void setUp() {
        TestEnv.api();
        user = TestEnv.login("admin", "123456");
        // Built after login so that the pages read the stored user.
        a = Robolectric.buildActivity(DemoControlActivity.class).setup().get();
    }

    private void idle() {
        // Calls TestEnv.idleUntil with a condition that already holds; the tests call it after tab
        // and snackbar clicks before reading the views.
        TestEnv.idleUntil(() -> true);
    }

    @Test
    public void tabsPersonPageAndSnackbars() {
        TabLayout tabs = a.findViewById(R.id.tl_tab);
        assertEquals(4, tabs.getTabCount());
        // Index 3 is the fourth of the four tabs, and the pager must follow it to item 3.
        tabs.getTabAt(3).select();
        idle();
        assertEquals(3, ((ViewPager) a.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals("onTabSelected:选项卡四", ((TextView) a.findViewById(R.id.tv_selectedTab)).getText().toString());
        // Expected text is the user name, "(admin)" with the login name used in setUp, a line
        // break, then the account type name.
        assertEquals(user.getFUserName() + "(admin)\n" + user.getFAccountTypeName(),
                ((TextView) a.findViewById(R.id.tv_person_info)).getText().toString());

        // Snackbars are searched from the decor view, which covers the whole window rather than
        // one known id.
        View decor = a.getWindow().getDecorView();
        a.findViewById(R.id.btn_SnackBar).performClick();
        idle();
        assertNotNull(TestEnv.findText(decor, "第一次使用SnackBar"));
        a.findViewById(R.id.btn_SnackBar_2).performClick();
        idle();
        // Pressing the second snackbar's action button produces this toast.
        TestEnv.clickText(decor, "我知道了");
        assertEquals("我知道了，好像只可以设置一个按纽。", ShadowToast.getTextOfLatestToast());
    }

    /** The home page's menu adapter was attached to no list: its rows showed nowhere. */
    @Test
    public void homeTabListsItsMenuAndOpensLandAdd() {
        ListView list = homeList();
        assertNotNull(TestEnv.findText(list, "选择庄园主土地"));
        // Works only because homeList laid the list out, so its rows exist as child views to
        // search.
        shadowOf(list).clickFirstItemContainingText("新增庄园主土地");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LandAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Operate_ADD", next.getStringExtra("OperateKey"));
    }

    @Test
    public void homeTabWithoutALoginOpensTheLoginScreenOnce() {
        // Clears the stored user and rebuilds the activity, so the home tab sees no login.
        UserInfoUtils.clearUserInfo();
        a = Robolectric.buildActivity(DemoControlActivity.class).setup().get();
        ListView list = homeList();
        // A second layout with a changed height makes the list lay out its rows again; the login
        // screen must still start only once.
        list.layout(0, 0, 480, 801);
        int logins = 0;
        // Drains every started Intent and counts those for LoginActivity.
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            logins += LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, logins);
        // The first row still gets its icon when no user is logged in.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_fragment_business_item_icon)).getDrawable());
    }

    private ListView homeList() {
        ((TabLayout) a.findViewById(R.id.tl_tab)).getTabAt(2).select();
        idle();
        ViewGroup page = null;
        // Keeps the view of the last FragmentHome in the manager's list, and keeps page as it was
        // for other fragments.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            page = f instanceof FragmentHome ? (ViewGroup) f.getView() : page;
        }
        ListView list = null;
        // Stops at the first direct child that is a ListView; the assertion below fails if there
        // is none.
        for (int i = 0; list == null && i < page.getChildCount(); i++) {
            list = page.getChildAt(i) instanceof ListView ? (ListView) page.getChildAt(i) : null;
        }
        assertNotNull(list);
        // Measure specs of 0 are unspecified, and the fixed 480×800 layout creates rows without a
        // real window.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }
}
