/*
 * Tests the account management screen using accounts created per test under a unique tag, so
 * searches by that tag see only this test's accounts. setUp creates the tag's company account,
 * kept as admin. Each test adds subordinate accounts with UserRows.user, logs in, builds
 * AccountManageActivity, and drives search, row buttons, dialogs and the add menu. Deletions are
 * checked in the SysUser table and navigation through the intents each action starts.
 */
package com.telvavio.dgmisnet.user_power_activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavio.dgmisnet.activity.SysUserAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Account management: search, delete, add/edit through SysUserAddActivity, a user's lands. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {

    /**
     * Unique per test, from UserRows.tag with prefix acc; it is admin's login name and the prefix
     * of every other account name here.
     */
    private String tag;
    private JsonObject admin;

    @Before
    public void setUp() {
        TestEnv.api();
        tag = UserRows.tag("acc");
        admin = UserRows.company(tag);
    }

    /**
     * Lets pending work settle through UserRows.settled first, then types the text and presses
     * search.
     */
    private static void search(AccountManageActivity a, String text) {
        UserRows.settled();
        ((EditText) a.findViewById(R.id.edt_operator_name)).setText(text);
        UserRows.click(a.findViewById(R.id.btn_search));
    }

    /**
     * Counts adapter items, not laid-out children, so rows beyond the screen count too.
     */
    private static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /**
     * The logged-in account may not delete its own row: a dialog reports that permission is
     * missing, and it is dismissed with 确定.
     */
    @Test
    public void searchesAndDeletesAnAccountButNotOnesOwn() {
        TestEnv.login(tag, UserRows.PASSWORD);
        JsonObject s = UserRows.user(tag + "s", UserRows.id(admin, "FCompanyID"), UserRows.id(admin, "FUserID"), 3, 3);
        AccountManageActivity a = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        View list = a.findViewById(R.id.rec_user_view);
        search(a, tag);
        TestEnv.idleUntil(() -> UserRows.shown(list, tag + "s") != null && UserRows.shown(list, tag) != null);

        UserRows.click(UserRows.row(list, tag).findViewById(R.id.btn_User_Delete));
        assertNotNull(UserRows.inDialog("没有删除权限，请联系管理员"));
        UserRows.clickDialog("确定");

        search(a, tag + "s");
        TestEnv.idleUntil(() -> count(list) == 1);
        UserRows.click(UserRows.row(list, tag + "s").findViewById(R.id.btn_User_Delete));
        UserRows.clickDialog("删除");
        TestEnv.idleUntil(() -> UserRows.shown(list, tag + "s") == null);
        // Deleting the subordinate hides its row, but its SysUser row remains with FStatus 2.
        assertEquals(2, UserRows.first("SysUser", "FUserID = " + UserRows.id(s, "FUserID")).get("FStatus").getAsInt());
    }

    /**
     * Opens lands, edit and add from the rows and the menu of an admin who has one subordinate.
     */
    @Test
    public void rowsOpenLandsAndEditAndTheMenuAddsACustomerAccount() {
        TestEnv.login(tag, UserRows.PASSWORD);
        JsonObject s = UserRows.user(tag + "s", UserRows.id(admin, "FCompanyID"), UserRows.id(admin, "FUserID"), 3, 3);
        AccountManageActivity a = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        View list = a.findViewById(R.id.rec_user_view);
        search(a, tag + "s");
        TestEnv.idleUntil(() -> UserRows.shown(list, tag + "s") != null);

        UserRows.click(UserRows.row(list, tag + "s").findViewById(R.id.btn_Land_Allot));
        Intent lands = shadowOf(a).getNextStartedActivity();
        assertEquals(UserAndLandActivity.class.getName(), lands.getComponent().getClassName());
        // Land allot passes the chosen user's JSON as TUserInfoBean; its FUserID must be that
        // subordinate's.
        assertEquals(UserRows.id(s, "FUserID"),
                JsonParser.parseString(lands.getStringExtra("TUserInfoBean")).getAsJsonObject().get("FUserID").getAsLong());

        UserRows.click(UserRows.row(list, tag + "s").findViewById(R.id.btn_User_Edit));
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(SysUserAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Operate_EDIT", edit.getStringExtra("OperateKey"));

        // The add template carries account type 3 and the logged-in account's name, the tag.
        shadowOf(a).clickMenuItem(R.id.menu_action_add);
        TestEnv.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals("Operate_ADD", add.getStringExtra("OperateKey"));
        JsonObject template = JsonParser.parseString(add.getStringExtra("TUserInfoBean")).getAsJsonObject();
        assertEquals(3, template.get("FAccountType").getAsInt());
        assertEquals(tag, template.get("FUserName").getAsString());

        // An account created meanwhile shows up only if RESULT_OK from the add screen reloads the
        // list.
        UserRows.user(tag + "s2", UserRows.id(admin, "FCompanyID"), UserRows.id(admin, "FUserID"), 3, 3);
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, new Intent());
        TestEnv.idleUntil(() -> UserRows.shown(list, tag + "s2") != null);
    }

    /**
     * Two accounts match the tag; after loading more, the narrower search must show exactly one
     * row, so the search restarts from page one instead of appending.
     */
    @Test
    public void searchAfterLoadingMoreShowsTheFirstPageOfTheResults() {
        TestEnv.login(tag, UserRows.PASSWORD);
        UserRows.user(tag + "s", UserRows.id(admin, "FCompanyID"), UserRows.id(admin, "FUserID"), 3, 3);
        AccountManageActivity a = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        View list = a.findViewById(R.id.rec_user_view);
        search(a, tag);
        TestEnv.idleUntil(() -> count(list) == 2);
        SmartRefreshLayout refresh = a.findViewById(R.id.smartLayout);
        refresh.autoLoadmore();
        TestEnv.idleUntil(() -> !refresh.isLoading());
        search(a, tag + "s");
        TestEnv.idleUntil(() -> count(list) == 1);
    }

    /**
     * A customer account sees its own row (it shares a land) and the accounts it assigned; the search
     * narrows both parts of that condition, not only the second.
     */
    @Test
    public void customerSearchNarrowsBothPartsOfItsCondition() {
        // v is created with c's FUserID where other tests pass admin's, so v counts as assigned by
        // c, and c's land makes c's own row visible.
        JsonObject c = UserRows.user(tag + "c", UserRows.id(admin, "FCompanyID"), UserRows.id(admin, "FUserID"), 3, 3);
        UserRows.land(tag + "c", UserRows.id(c, "FUserID"));
        UserRows.user(tag + "v", UserRows.id(admin, "FCompanyID"), UserRows.id(c, "FUserID"), 3, 3);
        TestEnv.login(tag + "c", UserRows.PASSWORD);
        AccountManageActivity a = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        View list = a.findViewById(R.id.rec_user_view);
        // Logged in as c, both rows show before any search; searching v's name then leaves only v.
        TestEnv.idleUntil(() -> count(list) == 2 && UserRows.shown(list, tag + "v") != null);
        search(a, tag + "v");
        TestEnv.idleUntil(() -> count(list) == 1);
        assertNotNull(UserRows.shown(list, tag + "v"));
    }
}
