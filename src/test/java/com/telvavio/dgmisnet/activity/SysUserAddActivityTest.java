/*
 * Exercises the add/edit user form: each test builds SysUserAddActivity from an OperateKey and a
 * TUserInfoBean serialized by GsonUtils, types into the fields, presses save, confirms the dialog
 * and waits for the activity to finish before reading the SysUser row through UserRows.first. The
 * user returned by login in setUp supplies the company, id and name for the template, and also the
 * expected assignor and creator columns. Adding is tried with a preset account type and without
 * one, in which case the type must be picked from a popup first. The last test covers the blocking
 * checks: the offered types, a bad phone, a taken login name and an empty user name.
 */
package com.telvavio.dgmisnet.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.user_power_activity.UserRows;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Add or edit a staff user: account types, name/phone checks, InsertUser / Update. */
@RunWith(RobolectricTestRunner.class)
public class SysUserAddActivityTest {

    private String tag;
    private JsonObject admin;
    /**
     * Bean returned by TestEnv.login; its ids, name and types are the expected values in the
     * assertions.
     */
    private TUserInfoBean me;

    @Before
    public void setUp() {
        TestEnv.api();
        tag = UserRows.tag("add");
        admin = UserRows.company(tag);
        me = TestEnv.login(tag, UserRows.PASSWORD);
    }

    private static SysUserAddActivity open(String operate, TUserInfoBean bean) {
        // The screen reads exactly these two extras, and the bean is passed as a JSON string.
        Intent intent = new Intent().putExtra("OperateKey", operate).putExtra("TUserInfoBean", GsonUtils.GsonString(bean));
        return Robolectric.buildActivity(SysUserAddActivity.class, intent).setup().get();
    }

    /**
     * setText alone moves no focus, so checks that run when a field loses focus need the focus
     * moves used at 246 and 249.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The new-account template as AccountManageActivity makes it: preset to a customer account. */
    private TUserInfoBean template() {
        TUserInfoBean t = new TUserInfoBean();
        t.setFUserID(-99);
        t.setFCompanyID(me.getFCompanyID());
        t.setFUserType(-1);
        // With account type 3 and its name preset, the form shows that name and saves without
        // asking for a type.
        t.setFAccountType(3);
        t.setFAccountTypeName("客户账户");
        t.setFUserName(me.getFUserName());
        return t;
    }

    @Test
    public void addsAUserWithThePresetAccountType() {
        SysUserAddActivity a = open("Operate_ADD", template());
        assertEquals("客户账户", text(a, R.id.tv_User_Type));
        type(a, R.id.et_add_user_FUserName, tag + "n");
        type(a, R.id.et_add_user_FLoginName, tag + "n");
        type(a, R.id.et_add_user_FPhone, UserRows.phone());
        type(a, R.id.etadd_user_password, "pw1");
        UserRows.click(a.findViewById(R.id.Sys_User_Save));
        // Save opens a confirm dialog; the row is written only after "确定".
        UserRows.clickDialog("确定");
        // Finishing marks the end of the save, so the row can be read from the table after this.
        TestEnv.idleUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JsonObject row = UserRows.first("SysUser", "FLoginName = '" + tag + "n'");
        assertEquals(3, row.get("FAccountType").getAsInt());
        // The new row records the logged-in user as FAssignorID.
        assertEquals(me.getFUserID(), row.get("FAssignorID").getAsLong());
    }

    @Test
    public void addWithoutAPresetTypeAsksForOneAndRecordsTheCreator() {
        TUserInfoBean t = template();
        // Type 0 means no preset, so save must not reach the confirm dialog until a type is
        // chosen.
        t.setFAccountType(0);
        SysUserAddActivity a = open("Operate_ADD", t);
        type(a, R.id.et_add_user_FUserName, tag + "t");
        type(a, R.id.et_add_user_FLoginName, tag + "t");
        type(a, R.id.et_add_user_FPhone, UserRows.phone());
        type(a, R.id.etadd_user_password, "pw3");
        UserRows.click(a.findViewById(R.id.Sys_User_Save));
        assertNull(UserRows.inDialog("确定"));

        UserRows.click(a.findViewById(R.id.tv_User_Type));
        // The type list opens as a PopupWindow, so it is found through the application's latest
        // popup rather than the activity's views.
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clicks the parent of the matching text, the row view, rather than the TextView itself.
        UserRows.click((View) UserRows.shown(types, "业务员").getParent());
        UserRows.click(a.findViewById(R.id.Sys_User_Save));
        UserRows.clickDialog("确定");
        TestEnv.idleUntil(a::isFinishing);
        JsonObject row = UserRows.first("SysUser", "FLoginName = '" + tag + "t'");
        // Picking "业务员" saves account type 2, and FCreator holds the logged-in user's name.
        assertEquals(2, row.get("FAccountType").getAsInt());
        assertEquals(me.getFUserName(), row.get("FCreator").getAsString());
    }

    /** Editing another user saves it and leaves the logged-in user's own types alone. */
    @Test
    public void editsAUserAndKeepsTheCurrentUsersTypes() {
        // Creates the user being edited directly under the logged-in user's company and id, then
        // turns that row into the bean the screen expects.
        JsonObject s = UserRows.user(tag + "s", me.getFCompanyID(), me.getFUserID(), 4, 3);
        TUserInfoBean bean = GsonUtils.GsonToBean(s.toString(), TUserInfoBean.class);
        SysUserAddActivity a = open("Operate_EDIT", bean);
        // Types only after the form shows the user's login name, so the new values go in after the
        // form has been filled.
        TestEnv.idleUntil(() -> (tag + "s").equals(text(a, R.id.et_add_user_FLoginName)));
        type(a, R.id.et_add_user_FUserName, tag + "renamed");
        type(a, R.id.etadd_user_password, "pw2");
        UserRows.click(a.findViewById(R.id.Sys_User_Save));
        UserRows.clickDialog("确定");
        TestEnv.idleUntil(a::isFinishing);
        assertEquals(tag + "renamed", UserRows.first("SysUser", "FLoginName = '" + tag + "s'").get("FUserName").getAsString());
        // Saving another user must leave the stored current user's account and user types as login
        // returned them.
        assertEquals(me.getFAccountType(), UserInfoUtils.getUserInfo().getFAccountType());
        assertEquals(me.getFUserType(), UserInfoUtils.getUserInfo().getFUserType());
    }

    @Test
    public void offersTypesByAccountAndBlocksTakenOrMissingFields() {
        SysUserAddActivity a = open("Operate_ADD", template());
        UserRows.click(a.findViewById(R.id.tv_User_Type));
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // For this account the list offers "业务员" and "客户账号" but not "超管".
        assertNotNull(UserRows.shown(types, "业务员"));
        assertNotNull(UserRows.shown(types, "客户账号"));
        assertNull(UserRows.shown(types, "超管"));

        // tag is the admin's existing login name, so it must be reported as taken.
        type(a, R.id.et_add_user_FLoginName, tag);
        // Focusing the field and then R.id.Focus makes it lose focus, which starts its check; the
        // phone field gets the same treatment below.
        a.findViewById(R.id.et_add_user_FLoginName).requestFocus();
        a.findViewById(R.id.Focus).requestFocus();
        type(a, R.id.et_add_user_FPhone, "12");
        a.findViewById(R.id.et_add_user_FPhone).requestFocus();
        a.findViewById(R.id.Focus).requestFocus();
        // The phone error is checked at once, while the login-name error is awaited, since that
        // one only appears later.
        assertEquals("请输入正确的手机号", text(a, R.id.tv_err_user_FPhone));
        TestEnv.idleUntil(() -> text(a, R.id.tv_err_user_FLoginName).startsWith("登陆账号已被注册"));
        // With the user name empty, save shows its error and opens no dialog, and the activity
        // stays open.
        UserRows.click(a.findViewById(R.id.Sys_User_Save));
        assertEquals("用户名不能为空", text(a, R.id.tv_err_user_FUserName));
        assertNull(UserRows.inDialog("确定"));
        assertFalse(a.isFinishing());
    }
}
