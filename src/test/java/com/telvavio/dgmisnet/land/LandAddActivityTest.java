/*
 * Drives LandAddActivity, which saves a company together with its land and then moves on to the
 * map setting screen. The tests open it in add or edit mode, fill its EditTexts and tap save. They
 * check the next started activity's extras and the stored BaseLand and SysCompany rows read
 * through GetModel. A missing telephone stops the save at a toast.
 */
package com.telvavio.dgmisnet.land;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.LandAMapSettingActivity;
import com.telvavio.dgmisnet.activity.LandAddActivity;
import com.telvavio.dgmisnet.bean.TUserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding or editing a company with its land, then on to the map setting. */
@RunWith(RobolectricTestRunner.class)
public class LandAddActivityTest {

    /**
     * The admin login; its user id owns the land built in the edit test.
     */
    private TUserInfoBean user;

    @Before
    public void setUp() {
        TestEnv.api();
        user = TestEnv.login("admin", "123456");
    }

    /**
     * Add mode passes no ids; edit mode passes the company and land ids of an existing pair.
     */
    private static LandAddActivity open(String operate, JsonObject land) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandAddActivity.class);
        intent.putExtra("OperateKey", operate);
        if (land != null) {
            intent.putExtra("fCompanyID", land.get("FCompanyID").getAsLong());
            intent.putExtra("fLandID", land.get("FLandID").getAsLong());
        }
        LandAddActivity a = Robolectric.buildActivity(LandAddActivity.class, intent).setup().get();
        LandUi.settle();
        return a;
    }

    private static void type(LandAddActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(LandAddActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void addSavesCompanyAndLandThenOpensTheirMap() {
        String tag = LandUi.uniq("la");
        LandAddActivity a = open("Operate_ADD", null);
        type(a, R.id.et_FCompanyNo, tag);
        type(a, R.id.et_FCompany, "公司" + tag);
        type(a, R.id.et_FCompanyTel, "13900000000");
        type(a, R.id.et_FLandNo, tag);
        type(a, R.id.et_FLand, "地" + tag);
        type(a, R.id.et_FRemark, "南边");
        // One save writes both rows; the land id and company id come back as extras of the started
        // map activity.
        LandUi.tap(a.findViewById(R.id.btn_save_land));
        LandUi.settle();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LandAMapSettingActivity.class.getName(), next.getComponent().getClassName());
        JsonObject land = LandUi.model("BaseLand", next.getLongExtra("fLandID", -1));
        assertEquals("地" + tag, LandUi.str(land, "FLand"));
        assertEquals("南边", LandUi.str(land, "FRemark"));
        // The land's FCompanyID must match the company id handed to the map screen, so the land is
        // linked to the new company.
        assertEquals(land.get("FCompanyID").getAsLong(), next.getLongExtra("fCompanyID", -1));
        assertEquals("公司" + tag, LandUi.str(LandUi.model("SysCompany", next.getLongExtra("fCompanyID", -1)), "FCompany"));
        // The add screen finishes after handing off to the map screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void editShowsAndSavesTheLandsRemark() {
        String tag = LandUi.uniq("la");
        JsonObject land = LandUi.companyLand(user.getFUserID(), tag, "旧备注");
        LandAddActivity a = open("Operate_EDIT", land);
        // companyLand names the company 公司 plus the tag, and the edit screen loads that name and
        // the land's remark.
        assertEquals("公司" + tag, text(a, R.id.et_FCompany));
        assertEquals("旧备注", text(a, R.id.et_FRemark));

        type(a, R.id.et_FRemark, "新备注");
        LandUi.tap(a.findViewById(R.id.btn_save_land));
        LandUi.settle();
        assertEquals(land.get("FLandID").getAsLong(), shadowOf(a).getNextStartedActivity().getLongExtra("fLandID", -1));
        assertEquals("新备注", LandUi.str(LandUi.model("BaseLand", land.get("FLandID").getAsLong()), "FRemark"));
        // The remark goes to the land only; the company's FRemark stays null.
        assertNull(LandUi.str(LandUi.model("SysCompany", land.get("FCompanyID").getAsLong()), "FRemark"));
    }

    @Test
    public void missingTelephoneIsAskedForAndNothingSaved() {
        LandAddActivity a = open("Operate_ADD", null);
        // Number and name are filled, but the telephone is left blank.
        type(a, R.id.et_FCompanyNo, "x");
        type(a, R.id.et_FCompany, "x");
        LandUi.tap(a.findViewById(R.id.btn_save_land));
        LandUi.settle();
        assertEquals("请填写庄园主电话", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the screen did not move on.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
