/*
 * Tests the land preview map: setUp saves a fresh company and land, then two boundary corners and
 * two valves on it. The test starts the preview as the land list does, with the land's company, ID
 * and JSON. It then taps the three load buttons in turn and checks the titles of the markers on
 * screen. Each button replaces what the previous one showed.
 */
package com.telvavio.dgmisnet.land;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.LandPreviewActivity;
import com.telvavio.dgmisnet.bean.TUserInfoBean;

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

/** A land's boundary and valves in preview. */
@RunWith(RobolectricTestRunner.class)
public class LandPreviewActivityTest {

    /**
     * The land row returned by LandUi.companyLand, whose IDs and JSON go into the preview intent.
     */
    private JsonObject land;
    /**
     * A unique prefix in the land's names, so the header text can only come from this test's land.
     */
    private String tag;

    @Before
    public void setUp() {
        TestEnv.api();
        TUserInfoBean user = TestEnv.login("admin", "123456");
        tag = LandUi.uniq("lp");
        land = LandUi.companyLand(user.getFUserID(), tag, "");
        long landID = land.get("FLandID").getAsLong();
        // For i = 1 and 2: corners at longitude 87.6016 and 87.6017, valves with group-no "1-1"
        // and "1-2"; -99 is the same ID companyLand passes for rows being created.
        for (int i = 1; i <= 2; i++) {
            LandUi.data("BaseLandLocation", "SaveLandLocation", "fUserID", user.getFUserID(), "fLandID", landID,
                    "jsonString", LandUi.json("FLandLocationID", -99, "FLandID", landID, "FOrderNo", i,
                            "FOrderNoValue", "角" + i, "FLongitude", 87.6015 + i * 0.0001, "FLatitude", 43.7954));
            // FOrderNo as the valve screens store it: "group-no" text
            LandUi.data("BaseValve", "SaveValve", "fUserID", user.getFUserID(), "fLandID", landID,
                    "jsonString", LandUi.json("FValveID", -99, "FLandID", landID, "FStationID", -1, "FOrderNo", "1-" + i,
                            "FValveNo", "1-" + i, "FValveCustomerNo", "阀门" + i, "FValveMac", "AA-BB-" + tag + "-" + i,
                            "FLongitude", 87.6015 + i * 0.0001, "FLatitude", 43.7955, "FStatus", 1));
        }
    }

    /**
     * Titles of the markers currently on the map screen, in the order the map returns them.
     */
    private static List<String> markers(LandPreviewActivity a) {
        List<String> titles = new ArrayList<>();
        for (Marker m : ((MapView) a.findViewById(R.id.amap_basic)).getMap().getMapScreenMarkers()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    @Test
    public void showsBoundaryValvesOrBoth() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandPreviewActivity.class);
        intent.putExtra("OperateKey", "Operate_PREVIEW");
        intent.putExtra("fCompanyID", land.get("FCompanyID").getAsLong());
        intent.putExtra("fLandID", land.get("FLandID").getAsLong());
        intent.putExtra("v_land_json", land.toString());
        LandPreviewActivity a = Robolectric.buildActivity(LandPreviewActivity.class, intent).setup().get();
        LandUi.settle();
        // The header joins company and land, e.g. "庄园主:公司lp1a-土地:地lp1a".
        assertEquals("庄园主:公司" + tag + "-土地:地" + tag, ((TextView) a.findViewById(R.id.tv_SysCompany)).getText().toString());

        LandUi.tap(a.findViewById(R.id.btn_load_land_location_and_valve));
        List<String> both = markers(a);
        // Boundary titles carry the corner's order number, valve titles its "group-no" text.
        assertTrue(both.toString(), both.containsAll(java.util.Arrays.asList("【边界:1】", "【边界:2】", "【阀门:1-1】", "【阀门:1-2】")));

        LandUi.tap(a.findViewById(R.id.btn_load_land_location));
        List<String> boundary = markers(a);
        // Loading the boundary alone must drop the valve markers shown before.
        assertTrue(boundary.toString(), boundary.contains("【边界:2】") && !boundary.contains("【阀门:1-1】"));

        LandUi.tap(a.findViewById(R.id.btn_load_valve_location));
        List<String> valves = markers(a);
        // Loading valves alone must drop the boundary markers.
        assertTrue(valves.toString(), valves.contains("【阀门:1-2】") && !valves.contains("【边界:1】"));
    }
}
