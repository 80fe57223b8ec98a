/*
 * Robolectric tests of the owners' land list screen, run through TestEnv after logging in as
 * admin. Each test first saves a fresh company with one land through LandUi. It then finds that
 * land's row by FLandID among whatever other lands the list holds. The first test checks the row's
 * texts and where each row button and the add menu lead. The second deletes the land and confirms
 * through the API that the land no longer matches a query excluding FStatus 2.
 */
package com.telvavio.dgmisnet.land;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.LandAMapSettingActivity;
import com.telvavio.dgmisnet.activity.LandAddActivity;
import com.telvavio.dgmisnet.activity.LandListActivity;
import com.telvavio.dgmisnet.activity.LandPreviewActivity;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owners' land list, its row buttons and delete. */
@RunWith(RobolectricTestRunner.class)
public class LandListActivityTest {

    /**
     * The land row returned by LandUi.companyLand; its FLandID is how both tests find the row and
     * check the started intents.
     */
    private JsonObject land;
    /**
     * A unique prefix built into the company, land number, land name and remark, so texts asserted
     * below can only come from this test's land.
     */
    private String tag;

    @Before
    public void setUp() {
        TestEnv.api();
        TUserInfoBean user = TestEnv.login("admin", "123456");
        tag = LandUi.uniq("ll");
        land = LandUi.companyLand(user.getFUserID(), tag, "备注" + tag);
    }

    /** The row of the test's land, as the list shows it, or null. */
    private View row(LandListActivity a) {
        // Scans every adapter item and compares FLandID; getView with a null convertView builds a
        // fresh row view for that position.
        ListView list = a.findViewById(R.id.lv_list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((VBaseLandBean) adapter.getItem(i)).getFLandID() == land.get("FLandID").getAsLong()) {
                return adapter.getView(i, null, list);
            }
        }
        // Null when the land is not listed, which the delete test relies on.
        return null;
    }

    /**
     * Consumes the next started intent, so each call checks the activity started by the tap just
     * before it; landID 0 skips the land extras, as for the add menu.
     */
    private void assertOpens(LandListActivity a, Class<?> screen, String operate, long landID) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(operate, next.getStringExtra("OperateKey"));
        if (landID != 0) {
            assertEquals(landID, next.getLongExtra("fLandID", -1));
            assertTrue(next.getStringExtra("v_land_json").contains(tag));
        }
    }

    @Test
    public void listShowsLandsAndItsButtonsOpenTheLandScreens() {
        LandListActivity a = Robolectric.buildActivity(LandListActivity.class).setup().get();
        // Waits until the list's HTTP load has finished and its answer has reached the adapter.
        LandUi.settle();
        View row = row(a);
        assertEquals("庄园主:公司" + tag, ((TextView) row.findViewById(R.id.tv_land_item_FCompany)).getText().toString());
        // The land text is FLandNo then FLand, e.g. tag "ll1a2b" gives "土地:ll1a2b-地ll1a2b", since
        // companyLand saves tag as the number and "地"+tag as the name.
        assertEquals("土地:" + tag + "-地" + tag, ((TextView) row.findViewById(R.id.tv_land_item_FLand)).getText().toString());
        long landID = land.get("FLandID").getAsLong();

        LandUi.tap(row.findViewById(R.id.btn_set_land_mapinfo));
        // The map settings screen is started without an OperateKey, so null is expected.
        assertOpens(a, LandAMapSettingActivity.class, null, landID);
        LandUi.tap(row.findViewById(R.id.btn_edit_land));
        assertOpens(a, LandAddActivity.class, "Operate_EDIT", landID);
        LandUi.tap(row.findViewById(R.id.btn_preview_land));
        assertOpens(a, LandPreviewActivity.class, "Operate_PREVIEW", landID);
        shadowOf(a).clickMenuItem(R.id.menu_action_add);
        // Adding has no land yet, so 0 skips the fLandID and v_land_json checks.
        assertOpens(a, LandAddActivity.class, "Operate_ADD", 0);
    }

    @Test
    public void deleteRemovesTheCompanyLand() {
        LandListActivity a = Robolectric.buildActivity(LandListActivity.class).setup().get();
        LandUi.settle();
        LandUi.tap(row(a).findViewById(R.id.btn_delete_land));
        LandUi.click(LandUi.latestDialog(), "删除");
        LandUi.settle();
        // After the delete and reload, the land is gone from the adapter.
        assertEquals(null, row(a));
        // Uses call rather than data because data would fail on any code other than S1001.
        JsonObject gone = LandUi.call("BaseLand", "GetList",
                "where", "FLandID = " + land.get("FLandID").getAsLong() + " AND FStatus <> 2", "sort", "");
        // This query is expected to answer Q1001 rather than S1001.
        assertEquals("Q1001", gone.get("Code").getAsString());
    }
}
