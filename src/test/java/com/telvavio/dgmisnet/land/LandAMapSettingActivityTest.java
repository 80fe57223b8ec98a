/*
 * Drives LandAMapSettingActivity for one land: loading, adding, editing and deleting boundary
 * points, and binding a predefined valve to a station of that land. setUp logs in as admin, grants
 * location, storage and phone permissions, creates a company land and saves two boundary points
 * for it. Each test opens the screen with the company id, land id and land JSON, and taps buttons
 * and popups through LandUi. It then checks both the stored rows from GetList and the marker
 * titles on the map.
 */
package com.telvavio.dgmisnet.land;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.LandAMapSettingActivity;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseStationBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A land's boundary points and valve points on the map. */
@RunWith(RobolectricTestRunner.class)
public class LandAMapSettingActivityTest {

    private TUserInfoBean user;
    private JsonObject land;
    private long landID;
    /**
     * The am prefix plus a unique suffix; it names the land and is the search text for the valve.
     */
    private String tag;

    @Before
    public void setUp() {
        TestEnv.api();
        user = TestEnv.login("admin", "123456");
        // Granted on the application before any activity is built, so the screen starts with these
        // permissions held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.READ_PHONE_STATE);
        tag = LandUi.uniq("am");
        land = LandUi.companyLand(user.getFUserID(), tag, "");
        landID = land.get("FLandID").getAsLong();
        // two boundary points a few metres from the screen's default point (43.7954, 87.6015)
        for (int i = 1; i <= 2; i++) {
            // FLandLocationID -99 marks each as a new row. i gives orders 1 and 2, names 角1 and
            // 角2, and longitudes 87.6016 and 87.6017.
            LandUi.data("BaseLandLocation", "SaveLandLocation", "fUserID", user.getFUserID(), "fLandID", landID,
                    "jsonString", LandUi.json("FLandLocationID", -99, "FLandID", landID, "FOrderNo", i,
                            "FOrderNoValue", "角" + i, "FLongitude", 87.6015 + i * 0.0001, "FLatitude", 43.7954));
        }
    }

    /**
     * All three extras come from the land JSON made in setUp.
     */
    private LandAMapSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandAMapSettingActivity.class);
        intent.putExtra("fCompanyID", land.get("FCompanyID").getAsLong());
        intent.putExtra("fLandID", landID);
        intent.putExtra("v_land_json", land.toString());
        LandAMapSettingActivity a = Robolectric.buildActivity(LandAMapSettingActivity.class, intent).setup().get();
        LandUi.settle();
        return a;
    }

    /** Titles of the markers the map shows. */
    private static List<String> markers(LandAMapSettingActivity a) {
        List<String> titles = new ArrayList<>();
        // Only markers the map currently shows are counted, so a deleted point's marker must be
        // gone from the map itself.
        for (Marker m : ((MapView) a.findViewById(R.id.amap_basic)).getMap().getMapScreenMarkers()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    private JsonArray rows(String table) {
        JsonObject r = LandUi.call(table, "GetList", "where", "FLandID = " + landID, "sort", "FOrderNo ASC");
        JsonElement data = r.get("Data");
        // A Data that is not an array gives an empty array, so size checks read 0 instead of
        // failing.
        return data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
    }

    /** The list of the popup the button opened. */
    private static ListView popupList(LandAMapSettingActivity a, int button) {
        // Taps the button and finds the popup window holding lv_land_info; the tests read its rows
        // through the adapter.
        LandUi.tap(a.findViewById(button));
        LandUi.settle();
        return (ListView) LandUi.window(R.id.lv_land_info).findViewById(R.id.lv_land_info);
    }

    private static View popupRow(ListView list, int position) {
        // Builds the row fresh from the adapter with no recycled view, so it carries the adapter's
        // click handlers even though the list is not laid out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void boundaryIsShownAddedAndDeleted() {
        LandAMapSettingActivity a = open();
        LandUi.tap(a.findViewById(R.id.btn_load_land_location));
        LandUi.settle();
        // The assertion message lists all titles when a marker is missing.
        assertTrue(markers(a).toString(), markers(a).contains("【边界:1】") && markers(a).contains("【边界:2】"));

        LandUi.tap(a.findViewById(R.id.btn_save_land_location));
        Dialog dialog = LandUi.latestDialog();
        // The add dialog proposes order 3, one past the two points set up.
        assertEquals("3", ((EditText) dialog.findViewById(R.id.et_FOrderNo)).getText().toString());
        LandUi.click(dialog, a.getString(R.string.confirm));
        LandUi.settle();
        assertEquals(3, rows("BaseLandLocation").size());
        assertTrue(markers(a).toString(), markers(a).contains("【边界:3】"));

        // Rows are sorted by FOrderNo, so position 0 is 角1; its marker must disappear and 角2
        // becomes the first row.
        LandUi.tap(popupRow(popupList(a, R.id.btn_load_land_location_list), 0).findViewById(R.id.btn_delete_land_location));
        LandUi.click(LandUi.latestDialog(), "删除");
        LandUi.settle();
        JsonArray left = rows("BaseLandLocation");
        assertEquals(2, left.size());
        assertEquals("角2", left.get(0).getAsJsonObject().get("FOrderNoValue").getAsString());
        assertTrue(markers(a).toString(), !markers(a).contains("【边界:1】"));
    }

    @Test
    public void editedBoundaryPointReplacesItsRow() {
        LandAMapSettingActivity a = open();
        LandUi.tap(popupRow(popupList(a, R.id.btn_load_land_location_list), 0).findViewById(R.id.btn_edit_land_location));
        Dialog dialog = LandUi.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_FOrderNoValue)).setText("东北角");
        LandUi.click(dialog, a.getString(R.string.confirm));
        LandUi.settle();
        assertEquals("东北角", rows("BaseLandLocation").get(0).getAsJsonObject().get("FOrderNoValue").getAsString());
        // The popup still lists two points, so editing replaced the row instead of adding one.
        assertEquals(2, popupList(a, R.id.btn_load_land_location_list).getAdapter().getCount());
    }

    @Test
    public void valveIsBoundToAStationOfThisLandShownAndDeleted() {
        // Inserts a station on this land and a predefined valve whose identifier contains the tag,
        // so the search below should find only that valve.
        JsonObject station = LandUi.data("BaseStation", "Insert", "FUserID", user.getFUserID(), "jsonString",
                LandUi.json("FStationID", -99, "FLandID", landID, "FConnectNo", "ST-" + tag, "FStatus", 1)).getAsJsonObject();
        String mac = "AA-BB-CC-" + tag;
        LandUi.data("SysPredefineValve", "Insert", "jsonString", LandUi.json("FPrimarykeyID", -99,
                "FUniqueIdentification", mac, "FUsageState", 0, "FStatus", 1));
        LandAMapSettingActivity a = open();

        LandUi.tap(a.findViewById(R.id.btn_save_valvelocation));
        LandUi.settle();
        View popup = LandUi.window(R.id.edt_operator_name);
        ((EditText) popup.findViewById(R.id.edt_operator_name)).setText(tag);
        LandUi.tap(popup.findViewById(R.id.btn_search));
        LandUi.settle();
        ListView found = LandUi.window(R.id.lv_land_info).findViewById(R.id.lv_land_info);
        assertEquals(1, found.getAdapter().getCount());
        LandUi.tap(popupRow(found, 0).findViewById(R.id.btn_Binding));
        LandUi.settle();

        Dialog dialog = LandUi.latestDialog();
        Spinner stations = dialog.findViewById(R.id.sp_FConnectNo);
        // The station spinner lists only stations of this land, here the one just inserted.
        assertEquals(1, stations.getAdapter().getCount());
        assertEquals("ST-" + tag, ((VBaseStationBean) stations.getAdapter().getItem(0)).getFConnectNo());
        // The listener is called directly with position 0, so the screen takes the station as a
        // user pick would.
        stations.getOnItemSelectedListener().onItemSelected(stations, null, 0, 0);
        ((EditText) dialog.findViewById(R.id.et_FValveGroupNo)).setText("1");
        LandUi.click(dialog, a.getString(R.string.confirm));
        LandUi.settle();
        JsonObject valve = rows("BaseValveGpsRecord").get(0).getAsJsonObject();
        assertEquals(mac, valve.get("FValveMac").getAsString());
        // Valve group number 1 is expected to store FValveNo 1-1, which also names the valve
        // marker below.
        assertEquals("1-1", valve.get("FValveNo").getAsString());
        assertEquals("系统管理员", valve.get("FCreator").getAsString());
        assertEquals(station.get("FStationID").getAsLong(), valve.get("FStationID").getAsLong());

        LandUi.tap(a.findViewById(R.id.btn_load_valve_location));
        LandUi.settle();
        assertTrue(markers(a).toString(), markers(a).contains("【阀门:1-1】"));

        // The valve list popup reuses the boundary row's delete button id.
        LandUi.tap(popupRow(popupList(a, R.id.btn_load_land_valve_list), 0).findViewById(R.id.btn_delete_land_location));
        LandUi.click(LandUi.latestDialog(), "删除");
        LandUi.settle();
        assertEquals(0, rows("BaseValveGpsRecord").size());
    }
}
