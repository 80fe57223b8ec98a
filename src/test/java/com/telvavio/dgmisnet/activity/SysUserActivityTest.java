/*
 * Drives the staff list screen under Robolectric against the API that TestEnv.api sets up, with a
 * fresh company and admin created and logged in before each test. Each test seeds staff rows
 * through UserRows, builds SysUserActivity and polls with TestEnv.idleUntil until a row appears or
 * disappears, instead of asserting right after an action. Deleting is checked both on screen and
 * in the SysUser table: the admin row only gets a toast, while staff rows need the dialog's
 * confirm button. Edit and add are checked through the Intent that SysUserAddActivity would
 * receive.
 */
package com.telvavio.dgmisnet.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.user_power_activity.UserRows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Staff list: the company's users, refresh, load more, delete, add and edit. */
@RunWith(RobolectricTestRunner.class)
public class SysUserActivityTest {

    /**
     * Name prefix from UserRows.tag; seeded staff logins extend it (tag + "a", tag + "b"), and the
     * admin row is the one shown under tag alone.
     */
    private String tag;
    /**
     * Admin row from UserRows.company; its FCompanyID and FUserID become the parent ids of every
     * staff row and the expected company of the add template.
     */
    private JsonObject admin;

    @Before
    public void setUp() {
        // The API comes first because the rows below are written through it, and login comes last
        // because it signs in as tag, the name company(tag) was given.
        TestEnv.api();
        tag = UserRows.tag("staff");
        admin = UserRows.company(tag);
        TestEnv.login(tag, UserRows.PASSWORD);
    }

    private JsonObject staff(String name) {
        // Passes 4 and 3 through unchanged and returns the created row, so a test can read its
        // FUserID.
        return UserRows.user(name, UserRows.id(admin, "FCompanyID"), UserRows.id(admin, "FUserID"), 4, 3);
    }

    @Test
    public void listsRefreshesAndDeletesStaffButNotAdmins() {
        staff(tag + "a");
        // setup() runs create, start and resume, so the list starts loading before the first wait.
        SysUserActivity a = Robolectric.buildActivity(SysUserActivity.class).setup().get();
        View list = a.findViewById(R.id.rec_user_view);
        TestEnv.idleUntil(() -> UserRows.shown(list, tag + "a") != null);
        // Once the staff row is in, the admin's own row must be listed as well.
        assertNotNull(UserRows.shown(list, tag));

        UserRows.click(UserRows.row(list, tag).findViewById(R.id.btn_user_delete));
        // The admin row refuses with only this toast and no dialog, so the next click reaches the
        // staff row directly.
        assertEquals("管理员数据不可在此删除", ShadowToast.getTextOfLatestToast());
        UserRows.click(UserRows.row(list, tag + "a").findViewById(R.id.btn_user_delete));
        // Staff deletion happens only after the dialog's "删除" button, not on the row button alone.
        UserRows.clickDialog("删除");
        TestEnv.idleUntil(() -> UserRows.shown(list, tag + "a") == null);
        // The row must be gone from the table too, not just hidden from the list.
        assertNull(UserRows.first("SysUser", "FLoginName = '" + tag + "a'"));

        // Added after the first load, so only the refresh below can bring it onto the screen.
        staff(tag + "b");
        SmartRefreshLayout refresh = a.findViewById(R.id.smartLayout);
        refresh.autoRefresh();
        TestEnv.idleUntil(() -> UserRows.shown(list, tag + "b") != null);
        // Loading more after the refresh must leave row b in place; the wait ends when the layout
        // stops loading.
        refresh.autoLoadmore();
        TestEnv.idleUntil(() -> !refresh.isLoading());
        assertNotNull(UserRows.shown(list, tag + "b"));
    }

    @Test
    public void deleteAfterLoadingMoreShowsTheListWithoutTheUser() {
        staff(tag + "d");
        SysUserActivity a = Robolectric.buildActivity(SysUserActivity.class).setup().get();
        View list = a.findViewById(R.id.rec_user_view);
        TestEnv.idleUntil(() -> UserRows.shown(list, tag + "d") != null);
        SmartRefreshLayout refresh = a.findViewById(R.id.smartLayout);
        refresh.autoLoadmore();
        TestEnv.idleUntil(() -> !refresh.isLoading());
        UserRows.click(UserRows.row(list, tag + "d").findViewById(R.id.btn_user_delete));
        UserRows.clickDialog("删除");
        TestEnv.idleUntil(() -> UserRows.shown(list, tag + "d") == null);
        // After load-more and a delete, the rebuilt list must still hold the other rows, here the
        // admin.
        assertNotNull(UserRows.shown(list, tag));
    }

    @Test
    public void addAndEditOpenTheEditScreen() {
        JsonObject s = staff(tag + "e");
        SysUserActivity a = Robolectric.buildActivity(SysUserActivity.class).setup().get();
        View list = a.findViewById(R.id.rec_user_view);
        TestEnv.idleUntil(() -> UserRows.shown(list, tag + "e") != null);
        UserRows.click(UserRows.row(list, tag + "e").findViewById(R.id.btn_user_edit));
        // getNextStartedActivity consumes this Intent, so the one read at 100 can only be the add
        // screen's.
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(SysUserAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Operate_EDIT", edit.getStringExtra("OperateKey"));
        // The bean travels as a JSON string; its FUserID must match the seeded row s.
        assertEquals(UserRows.id(s, "FUserID"),
                JsonParser.parseString(edit.getStringExtra("TUserInfoBean")).getAsJsonObject().get("FUserID").getAsLong());

        shadowOf(a).clickMenuItem(R.id.menu_action_add);
        // The add Intent does not appear at the moment of the menu click, so the test polls with
        // peek, which leaves it queued for the next line.
        TestEnv.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals("Operate_ADD", add.getStringExtra("OperateKey"));
        JsonObject template = JsonParser.parseString(add.getStringExtra("TUserInfoBean")).getAsJsonObject();
        // The add template carries the admin's company and, as FUserName, the logged-in name tag.
        assertEquals(UserRows.id(admin, "FCompanyID"), template.get("FCompanyID").getAsLong());
        assertEquals(tag, template.get("FUserName").getAsString());
    }
}
