/*
 * Drives a user's land grants end to end through the Robolectric screens and the API. The test
 * registers a company admin, one user of that company and two lands, then opens
 * UserAndLandActivity with the user's row as an intent extra. It follows the add menu into
 * LandAllotActivity, picks both lands and hands that screen's result back, then counts stored
 * grants with BaseUserLand/GetList. It filters the list by search, revokes one land through its
 * row's delete button and confirmation dialog, and clears the search to show that only the other
 * land remains.
 */
package com.telvavio.dgmisnet.user_power_activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A user's lands: grants picked in LandAllotActivity, search, revoke; the stand-in keeps them. */
@RunWith(RobolectricTestRunner.class)
public class UserAndLandActivityTest {

    @Before
    public void setUp() {
        // Called before any request of the test; the nanoTime-based tags used below keep this
        // run's company, user and lands apart from rows left by other runs.
        TestEnv.api();
    }

    private static void search(Activity a, String text) {
        // Waiting before typing keeps the new text from meeting the screen's first load while its
        // loading dialog still shows.
        UserRows.settled();
        ((EditText) a.findViewById(R.id.edt_operator_name)).setText(text);
        UserRows.click(a.findViewById(R.id.btn_search));
        UserRows.settled(); // the answer is in: rows found now are the searched ones
    }

    /**
     * Counts grants straight from the API rather than from the screen, so the assertions check
     * what was stored; for example, userID 42 gives the where clause "FUserID = 42".
     */
    private static int grants(long userID) {
        JsonObject p = new JsonObject();
        p.addProperty("where", "FUserID = " + userID);
        p.addProperty("sort", "");
        JsonObject answer = JsonParser.parseString(TestEnv.post("BaseUserLand", "GetList", p.toString())).getAsJsonObject();
        return answer.get("Data").getAsJsonArray().size();
    }

    @Test
    public void grantsLandsPickedInLandAllotSearchesAndRevokes() {
        String tag = UserRows.tag("ul");
        JsonObject admin = UserRows.company(tag);
        TestEnv.login(tag, UserRows.PASSWORD);
        // The last two arguments go to FUserType and FAccountType, both 3; the admin's company and
        // user ids make the new user belong to that company.
        JsonObject user = UserRows.user(tag + "u", UserRows.id(admin, "FCompanyID"), UserRows.id(admin, "FUserID"), 3, 3);
        long userID = UserRows.id(user, "FUserID");
        UserRows.land(tag + "L1", UserRows.id(admin, "FUserID"));
        UserRows.land(tag + "L2", UserRows.id(admin, "FUserID"));

        // The screen reads the user from this extra as JSON text, and the name in tv_FUserName is
        // checked against it right after setup.
        Intent start = new Intent().putExtra("TUserInfoBean", user.toString());
        UserAndLandActivity a = Robolectric.buildActivity(UserAndLandActivity.class, start).setup().get();
        assertEquals(tag + "u", ((TextView) a.findViewById(R.id.tv_FUserName)).getText().toString());
        shadowOf(a).clickMenuItem(R.id.menu_action_add);
        // The intent the add menu started is reused to build LandAllotActivity, so that screen
        // gets the UserName extra, and later to route its result back.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(tag + "u", pick.getStringExtra("UserName"));

        LandAllotActivity allot = Robolectric.buildActivity(LandAllotActivity.class, pick).setup().get();
        View lands = allot.findViewById(R.id.rec_user_view);
        search(allot, tag + "L");
        // Both lands must be on screen before the clicks, because row() throws an AssertionError
        // when no row shows the text.
        TestEnv.idleUntil(() -> UserRows.shown(lands, "土地名称：" + tag + "L2") != null
                && UserRows.shown(lands, "土地名称：" + tag + "L1") != null);
        UserRows.click(UserRows.row(lands, "土地名称：" + tag + "L1"));
        UserRows.click(UserRows.row(lands, "土地名称：" + tag + "L2"));
        UserRows.click(allot.findViewById(R.id.btn_Confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(allot).getResultCode());

        // Hands LandAllotActivity's result intent to the first screen as if the picker had just
        // finished; its list must then show both lands, and the API must hold exactly 2 grants.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(allot).getResultIntent());
        View list = a.findViewById(R.id.rec_user_view);
        TestEnv.idleUntil(() -> UserRows.shown(list, "土地名称：" + tag + "L1") != null
                && UserRows.shown(list, "土地名称：" + tag + "L2") != null);
        assertEquals(2, grants(userID));

        search(a, tag + "L2");
        // L1 disappearing proves the filtered list has arrived, so the L2 row clicked next belongs
        // to that search.
        TestEnv.idleUntil(() -> UserRows.shown(list, "土地名称：" + tag + "L1") == null);
        UserRows.click(UserRows.row(list, "土地名称：" + tag + "L2").findViewById(R.id.btn_Land_Delete));
        // The revoke only goes through after the dialog's 删除 button, after which the stored grants
        // drop from 2 to 1.
        UserRows.clickDialog("删除");
        TestEnv.idleUntil(() -> UserRows.shown(list, "土地名称：" + tag + "L2") == null);
        assertEquals(1, grants(userID));
        // An empty search lists every grant again; L1 coming back while L2 stays absent shows the
        // revoke was stored, not just hidden by the filter.
        search(a, "");
        TestEnv.idleUntil(() -> UserRows.shown(list, "土地名称：" + tag + "L1") != null);
        assertNull(UserRows.shown(list, "土地名称：" + tag + "L2"));
    }
}
