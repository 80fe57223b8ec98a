/*
 * Tests the screen that shows the user's default company and land. Its fields open disabled, and
 * the save menu item unlocks them only when the user's type and the land's FEnableDataEdit allow
 * it. setUp saves a fresh company and land with remark "旧备注", turns editing on for it and makes
 * both the user's defaults before any activity is built. Saving writes the company name to
 * SysCompany and the remark to the land. It then offers a relogin dialog that logs out and opens
 * the login screen.
 */
package com.telvavio.dgmisnet.land;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.LandManageActivity;
import com.telvavio.dgmisnet.activity.LoginActivity;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VSysCompanyBean;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The default company and land, unlocked by the edit permission and saved. */
@RunWith(RobolectricTestRunner.class)
public class LandManageActivityTest {

    /**
     * Kept so the refusal test can restore the admin after turning them into a viewer.
     */
    private TUserInfoBean user;
    private JsonObject land;
    private String tag;

    @Before
    public void setUp() {
        TestEnv.api();
        user = TestEnv.login("admin", "123456");
        tag = LandUi.uniq("lm");
        land = LandUi.companyLand(user.getFUserID(), tag, "旧备注");
        // 1 enables editing, which the main test needs to unlock the fields.
        defaults(land, 1);
    }

    /** Sets the land's edit switch (BaseLandConfig) and makes the land and its company the user's defaults. */
    private static void defaults(JsonObject land, int enableDataEdit) {
        // Reads the land's first BaseLandConfig row and sends it back through Update with both the
        // old and the new JSON text.
        long landID = land.get("FLandID").getAsLong();
        JsonObject config = LandUi.data("BaseLandConfig", "GetList", "where", "FLandID = " + landID, "sort", "")
                .getAsJsonArray().get(0).getAsJsonObject();
        // The old text is taken before addProperty, because config is changed in place.
        String old = config.toString();
        config.addProperty("FEnableDataEdit", enableDataEdit);
        LandUi.data("BaseLandConfig", "Update", "jsonOldString", old, "jsonNewString", config.toString());
        // Both defaults are stored before the activity is built, so its fields show this land and
        // company.
        UserInfoUtils.setDefaultLandinfo(LandUi.bean(land, VBaseLandBean.class));
        UserInfoUtils.setDefaultSysCompanyinfo(LandUi.bean(
                LandUi.model("SysCompany", land.get("FCompanyID").getAsLong()), VSysCompanyBean.class));
    }

    @Test
    public void editUnlocksSavesCompanyAndLandAndOffersRelogin() {
        LandManageActivity a = Robolectric.buildActivity(LandManageActivity.class).setup().get();
        EditText company = a.findViewById(R.id.et_FCompany);
        EditText remark = a.findViewById(R.id.et_FRemark);
        assertEquals("公司" + tag, company.getText().toString());
        assertEquals("旧备注", remark.getText().toString());
        // Fields stay disabled until the save menu item unlocks them.
        assertFalse(company.isEnabled());

        // The save menu item acts as the edit switch; settle lets any request the permission check
        // makes finish before the fields are checked.
        shadowOf(a).clickMenuItem(R.id.menu_action_save);
        LandUi.settle();
        assertTrue(company.isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_save_land).getVisibility());

        company.setText("新公司" + tag);
        remark.setText("新备注");
        LandUi.tap(a.findViewById(R.id.btn_save_land));
        // The confirm dialog's button text comes from the app's string resource.
        LandUi.click(LandUi.latestDialog(), a.getString(R.string.confirm));
        LandUi.settle();
        // After saving, the latest dialog is the relogin prompt, not the confirm dialog.
        Dialog relogin = LandUi.latestDialog();
        assertTrue(LandUi.texts(relogin).contains("是否重新登录系统"));

        JsonObject savedLand = LandUi.model("BaseLand", land.get("FLandID").getAsLong());
        // The company name is saved into the SysCompany row found by the land's FCompanyID.
        assertEquals("新公司" + tag, LandUi.model("SysCompany", land.get("FCompanyID").getAsLong()).get("FCompany").getAsString());
        // the remark field shows the land's remark, so it is saved into the land
        assertEquals("新备注", LandUi.str(savedLand, "FRemark"));

        // Answering "是" must open LoginActivity and leave no user logged in.
        LandUi.click(relogin, "是");
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserInfoUtils.isLogin());
    }

    @Test
    public void editIsRefusedToViewersAndOnFinishedLands() {
        TUserInfoBean viewer = UserInfoUtils.getUserInfo();
        // FUserType 3 is the type this test expects the screen to refuse outright.
        viewer.setFUserType(3);
        UserInfoUtils.setUserInfo(viewer);
        LandManageActivity a = Robolectric.buildActivity(LandManageActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.menu_action_save);
        // The refusal dialog is checked without settle, so it must appear without waiting for any
        // HTTP call.
        assertTrue(LandUi.texts(LandUi.latestDialog()).contains("您没有操作权限"));
        assertFalse(a.findViewById(R.id.et_FCompany).isEnabled());

        UserInfoUtils.setUserInfo(user);
        // A second fresh land with FEnableDataEdit 0 becomes the default for the admin, who is
        // restored first.
        defaults(LandUi.companyLand(user.getFUserID(), LandUi.uniq("lm"), ""), 0);
        a = Robolectric.buildActivity(LandManageActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.menu_action_save);
        LandUi.settle();
        assertTrue(LandUi.texts(LandUi.latestDialog()).contains("请联系管理员，开启数据维护权限"));
        assertFalse(a.findViewById(R.id.et_FCompany).isEnabled());
        // With editing off, the save button stays GONE as well as the fields staying disabled.
        assertEquals(View.GONE, a.findViewById(R.id.btn_save_land).getVisibility());
    }
}
