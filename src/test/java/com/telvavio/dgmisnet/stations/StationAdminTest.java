/*
 * Tests the station screens against data TestEnv.api() provides and rows the tests insert. The
 * station list starts on the first land, follows the land picked in its drawer, and opens edit,
 * config and add from a row menu and the add menu item. The add screen binds a predefined station
 * found by search and inserts it. The edit screen loads a station by ID and saves an update. The
 * config screen loads the station's configuration and returns result code 2 with the connect
 * number. Results are checked by querying the tables back with GetList.
 */
package com.telvavio.dgmisnet.stations;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.BaseStationActivity;
import com.telvavio.dgmisnet.activity.StationAddAcyive;
import com.telvavio.dgmisnet.activity.StationConfigActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Station list of a land, add/edit/bind a station, station configuration. */
@RunWith(RobolectricTestRunner.class)
public class StationAdminTest {

    /**
     * Each test runs on a fresh API setup logged in as admin.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.api();
        TestEnv.login("admin", "123456");
    }

    /** Clicks a view and runs what the click posted (ButterKnife re-enables clicks by a post). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row pos of a RecyclerView, made and bound by its adapter. */
    static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /**
     * Returns the first row GetList gives for the condition, failing if there is none. The where
     * text is pasted into the JSON unescaped, so it must hold no double quote or backslash.
     */
    static JsonObject first(String table, String where) {
        String answer = TestEnv.post(table, "GetList", "{\"where\":\"" + where + "\",\"sort\":\"\"}");
        JsonArray rows = JsonParser.parseString(answer).getAsJsonObject().getAsJsonArray("Data");
        assertTrue("no row " + where, rows != null && rows.size() > 0);
        return rows.get(0).getAsJsonObject();
    }

    /**
     * Inserts a station on land 2 whose connect and station number are both connectNo, remark
     * "i6", status 1. The Insert answer is not read, so the new ID is found by querying for the
     * connect number.
     */
    static long insertStation(String connectNo) {
        JsonObject station = new JsonObject();
        station.addProperty("FLandID", 2);
        station.addProperty("FConnectNo", connectNo);
        station.addProperty("FStationNo", connectNo);
        station.addProperty("FRemark", "i6");
        station.addProperty("FStatus", 1);
        JsonObject p = new JsonObject();
        p.addProperty("jsonString", station.toString());
        TestEnv.post("BaseStation", "Insert", p.toString());
        return first("BaseStation", "FConnectNo = '" + connectNo + "'").get("FStationID").getAsLong();
    }

    /** Clicks the confirm button of the latest CustomDialog (DialogUtils.ShowTowTipDialog). */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestEnv.clickText(dialog.getWindow().getDecorView(), "确定");
    }

    @Test
    public void stationListFollowsTheDrawerLandAndOpensEditConfigAndAdd() {
        // The list first shows the stations of the first land; the wait ends once any row is
        // loaded.
        BaseStationActivity activity = Robolectric.buildActivity(BaseStationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rec_user_view);
        TestEnv.idleUntil(() -> count(list) > 0);
        assertNotNull(TestEnv.findText(row(list, 0), "0A-1B-2C"));

        click(activity.findViewById(R.id.img_side));
        RecyclerView lands = activity.findViewById(R.id.recyclerView_left);
        // Clicking the bound, detached view of the second drawer row switches to land 2.
        row(lands, 1).performClick();
        // Waits until the reload has replaced the rows with land 2's station.
        TestEnv.idleUntil(() -> count(list) > 0 && TestEnv.findText(row(list, 0), "0A-1B-2D") != null);
        assertEquals("二号地块", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        row(list, 0).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the row menu opens the configuration of station 2.
        shadowOf(menu).clickOnItem(1);
        Intent config = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationConfigActivity.class.getName(), config.getComponent().getClassName());
        assertEquals(2L, config.getLongExtra("FStationID", 0));

        row(list, 0).performClick();
        // Item 0 of the same menu opens the edit screen with the station's JSON.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationAddAcyive.class.getName(), edit.getComponent().getClassName());
        assertEquals("Operate_EDIT", edit.getStringExtra("OperateKey"));
        assertTrue(edit.getStringExtra("VBaseStationBean").contains("0A-1B-2D"));

        // Menu item with ID 1 is add; the new station's JSON carries the land picked in the
        // drawer, 2.
        shadowOf(activity).clickMenuItem(1);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals("Operate_ADD", add.getStringExtra("OperateKey"));
        assertEquals(2, JsonParser.parseString(add.getStringExtra("VBaseStationBean")).getAsJsonObject().get("FLandID").getAsLong());
    }

    @Test
    public void addBindsASearchedPredefinedStationAndInsertsIt() {
        // Two codes share the prefix "6E-6" but differ after it, so the search for "6E-6E" below
        // must leave exactly one choice.
        for (String code : new String[]{"6E-6E-01", "6E-6F-01"}) {
            JsonObject predefine = new JsonObject();
            predefine.addProperty("FUniqueIdentification", code);
            predefine.addProperty("FStatus", 1);
            predefine.addProperty("FUsageState", 0);
            JsonObject p = new JsonObject();
            p.addProperty("jsonString", predefine.toString());
            TestEnv.post("SysPredefineStation", "Insert", p.toString());
        }
        // The add screen gets only the land and company IDs, both 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationAddAcyive.class)
                .putExtra("OperateKey", "Operate_ADD")
                .putExtra("VBaseStationBean", "{\"FLandID\":1,\"FCompanyID\":1}");
        StationAddAcyive activity = Robolectric.buildActivity(StationAddAcyive.class, intent).setup().get();

        // The bind button opens a popup whose list first loads all choices; the search waits for
        // that load.
        click(activity.findViewById(R.id.btn_bind));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ListView choices = content.findViewById(R.id.lv_land_info);
        TestEnv.idleUntil(() -> choices.getAdapter().getCount() > 0);
        ((EditText) content.findViewById(R.id.edt_operator_name)).setText("6E-6E");
        click(content.findViewById(R.id.btn_search));
        // The search narrows the choices to "6E-6E-01".
        TestEnv.idleUntil(() -> choices.getAdapter().getCount() == 1);
        View choice = choices.getAdapter().getView(0, null, choices);
        assertNotNull(TestEnv.findText(choice, "6E-6E-01"));
        // Binding fills both the connect number and the station number with the chosen code.
        click(choice.findViewById(R.id.btn_Binding));
        assertEquals("6E-6E-01", ((TextView) activity.findViewById(R.id.et_add_station_FConnectNo)).getText().toString());
        assertEquals("6E-6E-01", ((EditText) activity.findViewById(R.id.et_add_station_FStationNo)).getText().toString());

        // Saves through the confirm dialog; finishing marks the insert as done.
        click(activity.findViewById(R.id.station_Save_btn));
        confirm();
        TestEnv.idleUntil(activity::isFinishing);
        JsonObject saved = first("BaseStation", "FConnectNo = '6E-6E-01'");
        assertEquals(1, saved.get("FLandID").getAsLong());
        // Besides the bound code and land, the screen fills COM1, copies the code into
        // FDeviceSecret, and sets this product key ID and status 1.
        assertEquals("COM1", saved.get("FCOM").getAsString());
        assertEquals("6E-6E-01", saved.get("FDeviceSecret").getAsString());
        assertEquals(100100300L, saved.get("FProductKeyID").getAsLong());
        assertEquals(1, saved.get("FStatus").getAsInt());
    }

    @Test
    public void editLoadsTheStationAndSavesAnUpdate() {
        // The intent carries only the new station's ID, so the screen must load the rest.
        long id = insertStation("6E-6E-02");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationAddAcyive.class)
                .putExtra("OperateKey", "Operate_EDIT")
                .putExtra("VBaseStationBean", "{\"FStationID\":" + id + "}");
        StationAddAcyive activity = Robolectric.buildActivity(StationAddAcyive.class, intent).setup().get();
        EditText remark = activity.findViewById(R.id.et_add_station_FRemark);
        // Waiting for the inserted remark "i6" shows that loading has finished.
        TestEnv.idleUntil(() -> "i6".equals(remark.getText().toString()));
        assertEquals("6E-6E-02", ((TextView) activity.findViewById(R.id.et_add_station_FConnectNo)).getText().toString());

        remark.setText("i6 edited");
        ((Switch) activity.findViewById(R.id.sw_station_status)).setChecked(false);
        click(activity.findViewById(R.id.station_Save_btn));
        confirm();
        TestEnv.idleUntil(activity::isFinishing);
        JsonObject saved = first("BaseStation", "FStationID = " + id);
        assertEquals("i6 edited", saved.get("FRemark").getAsString());
        assertEquals(0, saved.get("FStatus").getAsInt());
        // The land set by insertStation must survive the update.
        assertEquals(2, saved.get("FLandID").getAsLong());
    }

    @Test
    public void configLoadsTheFirstRowAndSavesWithResultTwo() {
        // A fresh station whose configuration row the screen loads by FStationID.
        long id = insertStation("6E-6E-04");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationConfigActivity.class)
                .putExtra("OperateKey", "Operate_EDIT").putExtra("FStationID", id);
        StationConfigActivity activity = Robolectric.buildActivity(StationConfigActivity.class, intent).setup().get();
        EditText working = activity.findViewById(R.id.et_FWorkingRefreshInterval);
        // The loaded interval is 30 and the first work mode is selected.
        TestEnv.idleUntil(() -> "30".equals(working.getText().toString()));
        assertTrue(((RadioButton) ((android.widget.RadioGroup) activity.findViewById(R.id.rd_Work_Mode)).getChildAt(0)).isChecked());

        working.setText("45");
        ((RadioButton) ((android.widget.RadioGroup) activity.findViewById(R.id.rd_Work_Mode)).getChildAt(1)).setChecked(true);
        click(activity.findViewById(R.id.station_Save_btn));
        confirm();
        TestEnv.idleUntil(activity::isFinishing);
        // Saving finishes with result code 2 and the station's connect number under "Connect".
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("6E-6E-04", shadowOf(activity).getResultIntent().getStringExtra("Connect"));
        JsonObject saved = first("BaseStationConfig", "FStationID = " + id);
        assertEquals(45, saved.get("FWorkingRefreshInterval").getAsInt());
        assertEquals(2, saved.get("FWorkMode").getAsInt());
    }
}
