/*
 * Opens the map demo and checks its action bar title, then presses the boundary button and the
 * valve button in turn, reading the marker titles on screen after each press. After the valve
 * press the valve marker is present and the boundary marker "边界[1号]" is gone. The last press, on
 * the floating button, must produce the toast that locating has started.
 */
package com.telvavio.dgmisnet.demo;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.activity.AMapDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The map demo (its written binding) draws the boundary, then the valves, and starts a fix. */
@RunWith(RobolectricTestRunner.class)
public class AMapDemoActivityTest {

    /**
     * Collects titles from getMapScreenMarkers, so only markers inside the current camera view
     * count.
     */
    private static List<String> markers(AMapDemoActivity a) {
        List<String> titles = new ArrayList<>();
        for (Marker m : ((MapView) a.findViewById(R.id.amap_basic)).getMap().getMapScreenMarkers()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    @Test
    public void drawsBoundaryThenValvesAndLocates() {
        AMapDemoActivity a = Robolectric.buildActivity(AMapDemoActivity.class).setup().get();
        assertEquals("土地边界和阀门DEMO", a.getSupportActionBar().getTitle().toString());

        a.findViewById(R.id.btn_add_land_location).performClick();
        // the camera centres on point 1 at zoom 18: the points near it are on screen
        List<String> boundary = markers(a);
        // The list's text is the failure message, showing which titles were found.
        assertTrue(boundary.toString(), boundary.contains("边界[1号]"));

        a.findViewById(R.id.btn_add_valve_location).performClick();
        List<String> valves = markers(a);
        // Both conditions are needed: the valve is drawn and the boundary marker is no longer on
        // screen.
        assertTrue(valves.toString(), valves.contains("阀门[1-1]") && !valves.contains("边界[1号]"));

        a.findViewById(R.id.fab).performClick();
        assertEquals("定位开始", ShadowToast.getTextOfLatestToast());
    }
}
