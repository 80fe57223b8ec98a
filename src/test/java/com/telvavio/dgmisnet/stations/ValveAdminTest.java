/*
 * Drives the valve management, valve add/edit and error-tips screens under Robolectric, against
 * valves seeded through TestEnv posts. Each test first runs StationAdminTest's setup. It then
 * seeds valves with saveValve, using a MAC prefix and group of its own so that a keyword search
 * sees only its rows. Screens are built with Robolectric, driven by view clicks and the shared
 * click and confirm helpers, and awaited with TestEnv.idleUntil. Only then are list counts, row
 * texts, toasts, started intents or rows read back with first asserted. Intents captured from one
 * screen are fed to the next screen, or returned through receiveResult.
 */
package com.telvavio.dgmisnet.stations;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.ErrorTigsActivity;
import com.telvavio.dgmisnet.activity.ValveAddActivity;
import com.telvavio.dgmisnet.activity.ValveManagementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.telvavio.dgmisnet.stations.StationAdminTest.click;
import static com.telvavio.dgmisnet.stations.StationAdminTest.confirm;
import static com.telvavio.dgmisnet.stations.StationAdminTest.count;
import static com.telvavio.dgmisnet.stations.StationAdminTest.first;
import static com.telvavio.dgmisnet.stations.StationAdminTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Valve management, add/edit a valve, valve error tips. */
@RunWith(RobolectricTestRunner.class)
public class ValveAdminTest {

    @Before
    public void setUp() throws Exception {
        // Starts from the same environment as the station tests; saveValve writes into land 1 and
        // station 1, which that environment must provide.
        new StationAdminTest().setUp();
    }

    /** Saves a valve of land 1, station 1 through the stand-in; returns the row as the list reads it. */
    static JsonObject saveValve(String mac, String customerNo, String group, String groupNo, int bigType) {
        JsonObject v = new JsonObject();
        v.addProperty("FLandID", 1);
        v.addProperty("FStationID", 1);
        v.addProperty("FValveMac", mac);
        v.addProperty("FValveCustomerNo", customerNo);
        // The valve number is derived from group and group number; for example, group "6" and
        // number "2" give "6-2".
        v.addProperty("FValveNo", group + "-" + groupNo);
        v.addProperty("FValveGroup", group);
        v.addProperty("FValveGroupNo", groupNo);
        v.addProperty("FLandCode", "L1");
        v.addProperty("FValveTypeID", 1);
        v.addProperty("FValveBigTypeID", bigType);
        v.addProperty("FStatus", 1);
        v.addProperty("FOrderNo", "9");
        // The valve record travels as a JSON string inside the request body, next to user id -1
        // and land id 1, so it is serialized with toString rather than nested.
        JsonObject p = new JsonObject();
        p.addProperty("fUserID", -1);
        p.addProperty("fLandID", 1);
        p.addProperty("jsonString", v.toString());
        TestEnv.post("BaseValve", "SaveValve", p.toString());
        // Returns the row read back by MAC, not v, so the result carries fields the save fills in,
        // such as the FValveID the edit test compares.
        return first("BaseValve", "FValveMac = '" + mac + "'");
    }

    /**
     * Opens the valve management screen and filters it by typing into the operator-name box and
     * pressing search; callers wait for the filtered count themselves.
     */
    private static ValveManagementActivity openAndSearch(String keyword) {
        ValveManagementActivity activity = Robolectric.buildActivity(ValveManagementActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_value_list);
        // Waits for the first load to fill the list before typing, so the search runs after that
        // load rather than alongside it.
        TestEnv.idleUntil(() -> count(list) > 0);
        ((EditText) activity.findViewById(R.id.edt_operator_name)).setText(keyword);
        click(activity.findViewById(R.id.btn_search));
        return activity;
    }

    /**
     * Two valves share the prefix 6E-00-00, so searching it yields exactly two rows; row 0 shows
     * the first one's customer number.
     */
    @Test
    public void valveListSearchesPagesAndOpensAddAndEdit() {
        saveValve("6E-00-00-01", "I6阀A", "6", "1", 1);
        saveValve("6E-00-00-02", "I6阀B", "6", "2", 1);
        ValveManagementActivity activity = openAndSearch("6E-00-00");
        RecyclerView list = activity.findViewById(R.id.rc_value_list);
        TestEnv.idleUntil(() -> count(list) == 2);
        assertNotNull(TestEnv.findText(row(list, 0), "阀门编码:I6阀A"));

        // Loading more must leave the count at 2, since the search already returned both matches.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = activity.findViewById(R.id.smartLayout);
        refresh.autoLoadmore();
        TestEnv.idleUntil(() -> !refresh.isLoading());
        assertEquals(2, count(list));

        // Row 1's edit button starts ValveAddActivity in edit mode, with that row's valve
        // serialized as valveNewBean; its MAC identifies the second saved valve.
        click(row(list, 1).findViewById(R.id.btn_valve_edit));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ValveAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Operate_EDIT", edit.getStringExtra("OperateKey"));
        assertEquals("6E-00-00-02", JsonParser.parseString(edit.getStringExtra("valveNewBean")).getAsJsonObject()
                .get("FValveMac").getAsString());

        // Menu item 1 starts the add screen with a template bean that carries the current land id
        // 1.
        shadowOf(activity).clickMenuItem(1);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals("Operate_ADD", add.getStringExtra("OperateKey"));
        assertEquals(1, JsonParser.parseString(add.getStringExtra("valveNewBean")).getAsJsonObject().get("FLandID").getAsLong());

        // A third valve is saved without the screen knowing, so only a reload can show it.
        saveValve("6E-00-00-03", "I6阀C", "6", "3", 1);
        // Delivering result code 2 with a Connect extra makes the list reload; three rows prove
        // it, e.g. 2 rows before plus the one just saved.
        shadowOf(activity).receiveResult(edit, 2, new Intent().putExtra("Connect", "0A-1B-2C"));
        TestEnv.idleUntil(() -> count(list) == 3);

        // The side drawer lists lands; picking its row 1 empties the valve list and changes the
        // title to that land.
        click(activity.findViewById(R.id.img_side));
        click(row(activity.findViewById(R.id.recyclerView_left), 1));
        TestEnv.idleUntil(() -> count(list) == 0);
        assertEquals("二号地块", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * After confirmation, auto bridge sets FIsBridgeConnect and FBridgeConnectMode to 1 on each
     * listed valve. The toast is awaited before the rows are read back.
     */
    @Test
    public void autoBridgeSavesEveryListedValve() {
        saveValve("6E-00-01-01", "I6桥A", "7", "1", 1);
        saveValve("6E-00-01-02", "I6桥B", "7", "2", 1);
        ValveManagementActivity activity = openAndSearch("6E-00-01");
        RecyclerView list = activity.findViewById(R.id.rc_value_list);
        TestEnv.idleUntil(() -> count(list) == 2);
        // Before bridging, the row shows that bridging is not enabled.
        assertNotNull(TestEnv.findText(row(list, 0), "桥接:未启用"));

        click(activity.findViewById(R.id.btn_Auto_Connect_Bridge));
        confirm();
        TestEnv.idleUntil(() -> "桥接设置成功".equals(ShadowToast.getTextOfLatestToast()));
        for (String mac : new String[]{"6E-00-01-01", "6E-00-01-02"}) {
            JsonObject saved = first("BaseValve", "FValveMac = '" + mac + "'");
            assertEquals(1, saved.get("FIsBridgeConnect").getAsInt());
            assertEquals(1, saved.get("FBridgeConnectMode").getAsInt());
        }
        // The list reloads afterwards and row 1 shows the automatic bridge label; with no failure,
        // no error-tips screen is started.
        TestEnv.idleUntil(() -> count(list) == 2 && TestEnv.findText(row(list, 1), "桥接:自动") != null);
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    /**
     * The screen lists the valve under its old MAC, then the data changes underneath it, so the
     * bridge works from a stale list and hits a MAC that is already in use.
     */
    @Test
    public void autoBridgeFailuresAreListedOnTheErrorTipsScreen() {
        JsonObject valve = saveValve("6E-00-02-01", "I6错A", "8", "1", 1);
        ValveManagementActivity activity = openAndSearch("I6错");
        RecyclerView list = activity.findViewById(R.id.rc_value_list);
        TestEnv.idleUntil(() -> count(list) == 1);
        // meanwhile another user gives the valve a new MAC and a new valve takes the old one
        valve.addProperty("FValveMac", "6E-00-02-09");
        JsonObject p = new JsonObject();
        p.addProperty("fUserID", -1);
        p.addProperty("jsonString", valve.toString());
        // The reposted JSON still holds the FValveID from saveValve's read-back row, and this
        // request carries no fLandID.
        TestEnv.post("BaseValve", "SaveValve", p.toString());
        saveValve("6E-00-02-01", "I6其他", "8", "2", 1);

        click(activity.findViewById(R.id.btn_Auto_Connect_Bridge));
        confirm();
        // Waits for any started activity, then checks that it is the error-tips screen.
        TestEnv.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent tips = shadowOf(activity).getNextStartedActivity();
        assertEquals(ErrorTigsActivity.class.getName(), tips.getComponent().getClassName());

        // Built from the captured intent, the tips screen lists one row: the customer number, the
        // old MAC and the in-use reason.
        ErrorTigsActivity screen = Robolectric.buildActivity(ErrorTigsActivity.class, tips).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rc_value_list);
        assertEquals(1, count(rows));
        assertNotNull(TestEnv.findText(row(rows, 0), "I6错A(6E-00-02-01):阀门MAC已被使用"));
    }

    /**
     * Starts ValveAddActivity with the operate mode and valve JSON as extras and waits until the
     * station spinner has entries.
     */
    private static ValveAddActivity openAdd(String operate, String bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ValveAddActivity.class)
                .putExtra("OperateKey", operate).putExtra("valveNewBean", bean);
        ValveAddActivity activity = Robolectric.buildActivity(ValveAddActivity.class, intent).setup().get();
        Spinner stations = activity.findViewById(R.id.sp_valve_FStationNo);
        TestEnv.idleUntil(() -> stations.getAdapter().getCount() > 0);
        // Advances the main looper clock by 100 ms, so tasks posted with delays up to that run
        // before the test types.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /**
     * Typing into land code, group or group number rebuilds the customer-number label; for
     * example, L1, 6 and 9 give L1-6-9.
     */
    private static void type(ValveAddActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * A predefined valve is inserted so the bind popup has something to find; its virtual
     * identification is what binding copies.
     */
    @Test
    public void addComposesTheCustomerNoBindsAPredefinedValveAndSaves() {
        JsonObject predefine = new JsonObject();
        predefine.addProperty("FUniqueIdentification", "6E-00-03-01");
        predefine.addProperty("FVirtualUniqueIdentification", "V-6E-00-03-01");
        predefine.addProperty("FValveBigTypeID", 1);
        predefine.addProperty("FStatus", 1);
        JsonObject p = new JsonObject();
        p.addProperty("jsonString", predefine.toString());
        TestEnv.post("SysPredefineValve", "Insert", p.toString());

        ValveAddActivity activity = openAdd("Operate_ADD", "{\"FLandID\":1,\"FDeviceType\":0}");
        type(activity, R.id.et_FLandCode, "L1");
        type(activity, R.id.et_FValveGroup, "6");
        type(activity, R.id.et_FValveGroupNo, "9");
        assertEquals("L1-6-9", ((TextView) activity.findViewById(R.id.tv_FValveCustomerNo)).getText().toString());

        // The popup's search with the dashless keyword 6E0003 must still find exactly the one
        // predefined valve.
        click(activity.findViewById(R.id.brn_bind));
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) content.findViewById(R.id.edt_operator_name)).setText("6E0003");
        click(content.findViewById(R.id.btn_search));
        ListView choices = content.findViewById(R.id.lv_land_info);
        TestEnv.idleUntil(() -> choices.getAdapter().getCount() == 1);
        // The adapter row is created with getView so its bind button can be clicked; binding fills
        // the virtual MAC field.
        click(choices.getAdapter().getView(0, null, choices).findViewById(R.id.btn_Binding));
        assertEquals("V-6E-00-03-01", ((EditText) activity.findViewById(R.id.et_FVirtualValveMac)).getText().toString());

        // A new valve's save finishes with result code 2 and Connect 0A-1B-2C, the shape the list
        // test feeds back. The saved row keeps the composed customer number, station 1 and land 1.
        click(activity.findViewById(R.id.btn_save_land));
        confirm();
        TestEnv.idleUntil(activity::isFinishing);
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("0A-1B-2C", shadowOf(activity).getResultIntent().getStringExtra("Connect"));
        JsonObject saved = first("BaseValve", "FValveMac = '6E-00-03-01'");
        assertEquals("L1-6-9", saved.get("FValveCustomerNo").getAsString());
        assertEquals(1, saved.get("FStationID").getAsLong());
        assertEquals(1, saved.get("FLandID").getAsLong());
    }

    /**
     * The edit screen opens showing the stored customer number, L1-6-8.
     */
    @Test
    public void editKeepsTheBigTypeFollowsTheLandCodeAndAnswersOneWhenMacAndStatusStay() {
        JsonObject valve = saveValve("6E-00-04-01", "L1-6-8", "6", "8", 2);
        ValveAddActivity activity = openAdd("Operate_EDIT", valve.toString());
        assertEquals("L1-6-8", ((TextView) activity.findViewById(R.id.tv_FValveCustomerNo)).getText().toString());

        // Changing the land code to L9 rebuilds the number to L9-6-8 while group and group number
        // stay.
        type(activity, R.id.et_FLandCode, "L9");
        assertEquals("L9-6-8", ((TextView) activity.findViewById(R.id.tv_FValveCustomerNo)).getText().toString());
        click(activity.findViewById(R.id.btn_save_land));
        confirm();
        TestEnv.idleUntil(activity::isFinishing);
        // The edit path finishes with result code 1 where the add path gave 2. The row keeps big
        // type 2 and its FValveID, so it is updated in place.
        assertEquals(1, shadowOf(activity).getResultCode());
        JsonObject saved = first("BaseValve", "FValveMac = '6E-00-04-01'");
        assertEquals(2, saved.get("FValveBigTypeID").getAsInt());
        assertEquals("L9-6-8", saved.get("FValveCustomerNo").getAsString());
        assertEquals(valve.get("FValveID").getAsLong(), saved.get("FValveID").getAsLong());
    }

    /**
     * With no group fields, the save's first check asks for the valve serial number.
     */
    @Test
    public void saveAndBridgePicksRefuseWhatTheirChecksCatch() {
        ValveAddActivity activity = openAdd("Operate_ADD", "{\"FLandID\":1,\"FDeviceType\":0}");
        click(activity.findViewById(R.id.btn_save_land));
        confirm();
        assertEquals("请填写阀门序列号", ShadowToast.getTextOfLatestToast());
        // With group 6 and number 10 but no bound MAC, the next check asks for a binding in the
        // 00-00-00-00 form, and the screen stays open.
        type(activity, R.id.et_FValveGroup, "6");
        type(activity, R.id.et_FValveGroupNo, "10");
        click(activity.findViewById(R.id.btn_save_land));
        confirm();
        assertEquals("请输入绑定信息,如:00-00-00-00", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The bridge pick only works in manual control, so in the automatic mode shown here it is
        // refused with a toast.
        click(activity.findViewById(R.id.brn_bind_bridg_Valve1));
        assertEquals("当前操控方式为自动，手动时可选择！", ShadowToast.getTextOfLatestToast());
    }
}
