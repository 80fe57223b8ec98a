/*
 * Tests the land management screen: its search, adding a land, editing one and deleting one. setUp
 * saves a fresh company and land whose names hold a unique tag, so searching for the tag lists
 * only that land. The list starts LandEditActivity with an intent; the tests build that activity
 * from the same intent, save, and feed the result back when the list must reload. The last test
 * opens the edit screen directly as a customer account and picks that account as owner from a
 * popup list.
 */
package com.telvavio.dgmisnet.land;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.user_power_activity.LandEditActivity;
import com.telvavio.dgmisnet.user_power_activity.LandMannageActivity;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Land management, its search, new, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class LandMannageActivityTest {

    /**
     * The logged-in admin, whose name the add screen shows as owner and whose ID goes with
     * updates.
     */
    private TUserInfoBean user;
    private String tag;
    private JsonObject land;

    @Before
    public void setUp() {
        TestEnv.api();
        user = TestEnv.login("admin", "123456");
        tag = LandUi.uniq("lg");
        land = LandUi.companyLand(user.getFUserID(), tag, "");
    }

    /**
     * Builds the screen, waits for its first load, then searches for the text and waits for the
     * answer, so the returned list holds only matching lands.
     */
    private LandMannageActivity search(String text) {
        LandMannageActivity a = Robolectric.buildActivity(LandMannageActivity.class).setup().get();
        LandUi.settle();
        ((EditText) a.findViewById(R.id.edt_operator_name)).setText(text);
        LandUi.tap(a.findViewById(R.id.btn_search));
        LandUi.settle();
        return a;
    }

    /** The rows the list shows, as views. */
    private static View row(LandMannageActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.rec_user_view);
        // Creates a holder with view type 0 and binds it at the position, giving a row view
        // detached from the RecyclerView whose listeners still work.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static int count(LandMannageActivity a) {
        return ((RecyclerView) a.findViewById(R.id.rec_user_view)).getAdapter().getItemCount();
    }

    /**
     * Checks the intent targets LandEditActivity, then starts that activity from it as the list's
     * startActivity would, and waits for its loads.
     */
    private static LandEditActivity edit(Intent started) {
        assertEquals(LandEditActivity.class.getName(), started.getComponent().getClassName());
        LandEditActivity e = Robolectric.buildActivity(LandEditActivity.class, started).setup().get();
        LandUi.settle();
        return e;
    }

    /**
     * Tap save, confirm, wait; a successful save ends with RESULT_OK and the screen finishing,
     * which the list's result handler relies on.
     */
    private static void save(LandEditActivity e) {
        LandUi.tap(e.findViewById(R.id.btn_save_land));
        LandUi.click(LandUi.latestDialog(), e.getString(R.string.confirm));
        LandUi.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        assertTrue(e.isFinishing());
    }

    @Test
    public void newLandFromTheTemplateIsSavedAndListed() {
        LandMannageActivity a = search(tag);
        // The unique tag makes the fresh land the only match.
        assertEquals(1, count(a));
        shadowOf(a).clickMenuItem(R.id.menu_action_add);
        LandUi.settle();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("Operate_ADD", started.getStringExtra("OperateKey"));
        LandEditActivity e = edit(started);
        String landNo = ((EditText) e.findViewById(R.id.et_FLandNo)).getText().toString();
        // A new land gets a 14-digit number; the number is the failure message.
        assertTrue(landNo, landNo.matches("\\d{14}"));
        // The owner defaults to the logged-in user's name.
        assertEquals(user.getFUserName(), ((TextView) e.findViewById(R.id.tv_FOwner)).getText().toString());
        ((EditText) e.findViewById(R.id.et_FLand)).setText("新地" + tag);
        save(e);

        // Hands the edit screen's result back to the list; the count becomes 2 since "新地"+tag also
        // holds the search text.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, null);
        LandUi.settle();
        assertEquals(2, count(a));
        // Finds the new land by its exact name; it must keep the number the screen generated and
        // have FStatus 1.
        JsonObject saved = LandUi.data("BaseLand", "GetList", "where", "FLand = '新地" + tag + "'", "sort", "")
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(landNo, LandUi.str(saved, "FLandNo"));
        assertEquals(1, saved.get("FStatus").getAsInt());
    }

    @Test
    public void editLoadsTheLandWithItsOrderNoAndUpdatesIt() {
        VBaseLandBean bean = LandUi.bean(LandUi.model("BaseLand", land.get("FLandID").getAsLong()), VBaseLandBean.class);
        // The old JSON is serialized before setFOrderNO changes the bean, so Update gets the row
        // as stored and the row with FOrderNO 7.
        String old = GsonUtils.GsonString(bean);
        bean.setFOrderNO(7);
        LandUi.data("BaseLand", "Update", "jsonOldString", old, "jsonNewString", GsonUtils.GsonString(bean),
                "FUserID", user.getFUserID());
        LandMannageActivity a = search(tag);
        assertEquals(1, count(a));
        View row = row(a, 0);
        assertEquals("地" + tag, ((TextView) row.findViewById(R.id.tv_FLand)).getText().toString());

        LandUi.tap(row.findViewById(R.id.btn_Land_Edit));
        LandEditActivity e = edit(shadowOf(a).getNextStartedActivity());
        // The edit screen must show the stored order number, not a default.
        assertEquals("7", ((EditText) e.findViewById(R.id.et_FOrderNO)).getText().toString());
        ((EditText) e.findViewById(R.id.et_FLand)).setText("改名" + tag);
        save(e);
        JsonObject saved = LandUi.model("BaseLand", land.get("FLandID").getAsLong());
        assertEquals("改名" + tag, LandUi.str(saved, "FLand"));
        // Renaming must not reset FOrderNO.
        assertEquals(7, saved.get("FOrderNO").getAsInt());
    }

    @Test
    public void editKeepsTheLandsCreateTime() {
        // Compared as text before and after an edit that changes nothing, so any rewrite of
        // FCreateTime fails.
        String created = LandUi.str(LandUi.model("BaseLand", land.get("FLandID").getAsLong()), "FCreateTime");
        LandMannageActivity a = search(tag);
        LandUi.tap(row(a, 0).findViewById(R.id.btn_Land_Edit));
        save(edit(shadowOf(a).getNextStartedActivity()));
        assertEquals(created, LandUi.str(LandUi.model("BaseLand", land.get("FLandID").getAsLong()), "FCreateTime"));
    }

    @Test
    public void deleteTakesTheLandOutOfTheList() {
        LandMannageActivity a = search(tag);
        LandUi.tap(row(a, 0).findViewById(R.id.btn_Land_Delete));
        LandUi.click(LandUi.latestDialog(), "删除");
        LandUi.settle();
        // Deletion sets FStatus to 2; GetModel still returns the row.
        assertEquals(2, LandUi.model("BaseLand", land.get("FLandID").getAsLong()).get("FStatus").getAsInt());
        // After deletion the search for the tag lists nothing.
        assertEquals(0, count(a));
    }

    @Test
    public void customerAccountsOwnerChoiceListsTheirUsers() {
        // Logging in as user1 makes the customer the current user for the edit screen.
        TUserInfoBean customer = TestEnv.login("user1", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandEditActivity.class);
        intent.putExtra("OperateKey", "Operate_EDIT");
        intent.putExtra("LandBean", land.toString());
        LandEditActivity e = edit(intent);
        LandUi.tap(e.findViewById(R.id.btn_Choice_Fowner));
        // The owner choices open in a separate window; LandUi.window returns the newest one
        // holding lv_land_info.
        ListView owners = LandUi.window(R.id.lv_land_info).findViewById(R.id.lv_land_info);
        View mine = null;
        // Stops at the first row whose texts include the customer's login name.
        for (int i = 0; i < owners.getAdapter().getCount() && mine == null; i++) {
            View v = owners.getAdapter().getView(i, null, owners);
            mine = TestEnv.findText(v, customer.getFLoginName()) != null ? v : null;
        }
        assertTrue("the customer account is offered", mine != null);
        LandUi.tap(mine.findViewById(R.id.btn_Binding));
        // Binding copies the customer's user name into the owner field.
        assertEquals(customer.getFUserName(), ((TextView) e.findViewById(R.id.tv_FOwner)).getText().toString());
    }
}
