/*
 * Robolectric tests of the watering history screen, whose three tabs show current valve runs,
 * finished valve runs and humidity records for the land passed as FLandID. open builds the
 * activity for a land. page waits until the tab bar has three tabs, selects one and returns its
 * fragment once that fragment's view exists. texts lays out the fragment's list and reads one
 * field from each row. Several tests first insert programmes, runs or humidity rows with
 * TestEnv.post into a land only they use, so their lists start from known contents.
 */
package com.telvavio.dgmisnet.history;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;
import com.telvavio.dgmisnet.activity.TabBuisWaterHistoryActivity;
import com.telvavio.dgmisnet.fragment.FragmentCurrent;
import com.telvavio.dgmisnet.fragment.FragmentHumitureHistory;
import com.telvavio.dgmisnet.fragment.FragmentValveRunRecordHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watering history: programmes of the land, current runs, valve run history and humidity
 * history, against the API stand-in (seed: land 2's programmes 1101/1102 and humidity rows).
 */
@RunWith(RobolectricTestRunner.class)
public class TabBuisWaterHistoryActivityTest {

    /**
     * Set by open and read by page and the tests, so each test must call open before anything
     * else.
     */
    private TabBuisWaterHistoryActivity activity;

    @Before
    public void setUp() {
        TestEnv.api();
        TestEnv.login("admin", "123456"); // default land: land 1
    }

    private void open(long landID) {
        // The land key is a long extra; the humidity test checks that this land, not the login's
        // default, is the one read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabBuisWaterHistoryActivity.class);
        intent.putExtra("FLandID", landID);
        activity = Robolectric.buildActivity(TabBuisWaterHistoryActivity.class, intent).setup().get();
    }

    private <T extends Fragment> T page(int tab, Class<T> type) {
        TabLayout tabs = activity.findViewById(R.id.tab);
        TestEnv.idleUntil(() -> tabs.getTabCount() == 3); // the pager is built when the programmes came
        // Selecting a tab moves the pager to that page, which adds its fragment; the wait below
        // covers both the fragment and its view being created.
        tabs.getTabAt(tab).select();
        TestEnv.idleUntil(() -> find(type) != null && find(type).getView() != null);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Returns the first fragment of the given type, or null; each of the three pages here is a
        // different fragment class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The texts of one field in the list's rows, as laid out on screen. */
    private static List<String> texts(Fragment fragment, int id) {
        // All three pages use the same list id, so one helper serves every tab.
        RecyclerView list = fragment.getView().findViewById(R.id.rec_current_view);
        // With 200000 pixels of height, rows up to that total become children, so getChildCount
        // counts rows rather than one screenful; the 103-row test depends on this.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200000);
        List<String> out = new ArrayList<>();
        // Children are read in layout order, top to bottom.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void waitRows(Fragment fragment, int id, List<String> expected) {
        // The whole list is compared in order, so one extra or missing row keeps the wait going.
        TestEnv.idleUntil(() -> texts(fragment, id).equals(expected));
    }

    private static void pick(View spinner, int index) {
        // The spinner opens an AlertDialog list; clickOnItem picks by index, 0 being the first
        // programme listed.
        spinner.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Waits until the read in flight came back (its loading dialog closed): a late empty answer empties the list. */
    private static void settle() {
        TestEnv.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String spinnerText(View spinner) {
        // The custom spinner shows its text in a child TextView.
        return ((TextView) spinner.findViewById(R.id.tv_my_spinner_text)).getText().toString();
    }

    @Test
    public void currentRunsOfTheLandsNewestProgrammeAndAnotherPickedInTheSpinner() {
        open(2);
        FragmentCurrent current = page(0, FragmentCurrent.class);
        View spinner = activity.findViewById(R.id.my_spinner1);
        // Land 2's newest programme has a waiting run and a running run, and both appear on the
        // current page.
        waitRows(current, R.id.tv_FRemark, Arrays.asList("夜灌-等待", "夜灌-运行"));
        assertEquals("二号地块夜间灌溉[未开始]", spinnerText(spinner));
        assertEquals("AA-BB-CD-01", texts(current, R.id.tv_FValveMac).get(0));

        // gap: the host's spinner had no listener, so picking another programme changed nothing
        pick(spinner, 1);
        // After entry 1 is picked, only that programme's waiting run may remain, which proves the
        // host spinner's choice reaches the page.
        waitRows(current, R.id.tv_FRemark, Arrays.asList("晨灌-等待"));
    }

    @Test
    public void valveRunHistoryShowsFinishedRunsAndFollowsItsOwnSpinner() {
        open(2);
        FragmentValveRunRecordHistory history = page(1, FragmentValveRunRecordHistory.class);
        // Only finished runs appear on tab 1, and run 2 is expected above run 1.
        waitRows(history, R.id.tv_FRemark, Arrays.asList("夜灌-完成2", "夜灌-完成1"));

        // gap: the page's own spinner click handler was empty
        View spinner = history.getView().findViewById(R.id.my_spinner1);
        // The page's spinner is filled by an asynchronous read, so the pick waits for the
        // spinner's first text.
        TestEnv.idleUntil(() -> spinnerText(spinner).equals("二号地块夜间灌溉[未开始]"));
        pick(spinner, 1);
        waitRows(history, R.id.tv_FRemark, Arrays.asList("晨灌-完成2", "晨灌-完成1"));
    }

    @Test
    public void aProgrammeWithoutRunsEmptiesCurrentAndHistoryLists() {
        // a land of its own: the newer programme has a waiting and a finished run, the older one none (Q1001)
        long land = 1192;
        // The programme with the later begin time is inserted first; entry 0 is expected to be
        // this one, and entry 1 the older programme without runs.
        TestEnv.post("BuisIrrigateProgramme", "Insert", "{\"jsonString\":{\"FIrrigateProgrammeID\":119201,\"FLandID\":" + land
                + ",\"FIrrigateSummary\":\"有记录\",\"FBeginDateTime\":\"2024-07-02 06:00:00\",\"FStatus\":2}}");
        TestEnv.post("BuisIrrigateProgramme", "Insert", "{\"jsonString\":{\"FIrrigateProgrammeID\":119202,\"FLandID\":" + land
                + ",\"FIrrigateSummary\":\"无记录\",\"FBeginDateTime\":\"2024-07-01 06:00:00\",\"FStatus\":2}}");
        // status takes 0 and then 2, giving the newer programme one waiting run and one finished
        // run.
        for (int status = 0; status <= 2; status += 2) {
            TestEnv.post("BuisValveRunRecord", "Insert", "{\"jsonString\":{\"FIrrigateProgrammeID\":119201,\"FValveID\":4,\"FRunStatus\":"
                    + status + ",\"FRemark\":\"有记录" + status + "\"}}");
        }
        open(land);
        FragmentCurrent current = page(0, FragmentCurrent.class);
        // Only the status-0 run belongs on the current page.
        waitRows(current, R.id.tv_FRemark, Arrays.asList("有记录0"));
        pick(activity.findViewById(R.id.my_spinner1), 1);
        // Picking the programme without runs must empty the list, not keep the earlier row.
        waitRows(current, R.id.tv_FRemark, Arrays.asList());

        FragmentValveRunRecordHistory history = page(1, FragmentValveRunRecordHistory.class);
        settle(); // the tab read the programme picked above
        View spinner = history.getView().findViewById(R.id.my_spinner1);
        // Only the newer programme's summary matches this prefix; any suffix after it is not
        // checked.
        TestEnv.idleUntil(() -> spinnerText(spinner).startsWith("有记录"));
        pick(spinner, 0);
        // Of the newer programme's two runs, only the status-2 run counts as history.
        waitRows(history, R.id.tv_FRemark, Arrays.asList("有记录2"));
        pick(spinner, 1);
        waitRows(history, R.id.tv_FRemark, Arrays.asList());
    }

    @Test
    public void loadMoreAddsOnlyTheNextPage() {
        // a land of its own with one programme of 103 finished runs: page 1 = 100, page 2 = 3
        long land = 1190;
        long id = 119001;
        TestEnv.post("BuisIrrigateProgramme", "Insert", "{\"jsonString\":{\"FIrrigateProgrammeID\":" + id + ",\"FLandID\":"
                + land + ",\"FIrrigateSummary\":\"分页灌溉\",\"FBeginDateTime\":\"2024-07-01 06:00:00\",\"FStatus\":2}}");
        // Remarks are numbered 1 to 103 in insert order.
        for (int i = 1; i <= 103; i++) {
            TestEnv.post("BuisValveRunRecord", "Insert", "{\"jsonString\":{\"FIrrigateProgrammeID\":" + id
                    + ",\"FValveID\":4,\"FRunStatus\":2,\"FRemark\":\"分页" + i + "\"}}");
        }
        open(land);
        FragmentValveRunRecordHistory history = page(1, FragmentValveRunRecordHistory.class);
        // Exactly 100 rows shows the first read is capped at one page; a read without paging would
        // give 103.
        TestEnv.idleUntil(() -> texts(history, R.id.tv_FRemark).size() == 100);

        ((SmartRefreshLayout) history.getView().findViewById(R.id.run_smartLayout)).autoLoadmore();
        // Waits for the second page; the asserts below then catch rows that were duplicated or
        // replaced.
        TestEnv.idleUntil(() -> texts(history, R.id.tv_FRemark).size() > 100);
        List<String> rows = texts(history, R.id.tv_FRemark);
        // 100 + 3 = 103; a load-more that re-added page 1 would give 203, and one that replaced
        // the list would give 3.
        assertEquals(103, rows.size());
        // The first inserted row sits last at index 102, so the appended page carries the
        // earliest-inserted rows.
        assertEquals("分页1", rows.get(102));
    }

    @Test
    public void humidityHistoryShowsTheGivenLandNotTheDefaultOne() {
        open(2);
        FragmentHumitureHistory humiture = page(2, FragmentHumitureHistory.class);
        // Both humidity rows of land 2 have this MAC; land 1's MACs here would mean the default
        // land was read.
        waitRows(humiture, R.id.tv_fValveMac, Arrays.asList("AA-BB-CD-01", "AA-BB-CD-01"));
        assertEquals("湿度：38.5", texts(humiture, R.id.tv_fHumidity_1_1).get(0));
    }

    @Test
    public void humiditySearchByValveMacAndEmptySearchShowsAllAgain() {
        open(1);
        FragmentHumitureHistory humiture = page(2, FragmentHumitureHistory.class);
        // containsAll rather than equality, since land 1 may hold more rows than these two.
        TestEnv.idleUntil(() -> texts(humiture, R.id.tv_fValveMac).containsAll(Arrays.asList("AA-BB-CC-01", "AA-BB-CC-02")));

        EditText mac = humiture.getView().findViewById(R.id.edt_operator_name);
        // A part of the MAC is enough to match, so the search filters by substring.
        mac.setText("CC-02");
        humiture.getView().findViewById(R.id.btn_search).performClick();
        waitRows(humiture, R.id.tv_fValveMac, Arrays.asList("AA-BB-CC-02"));

        mac.setText("NO-SUCH-MAC"); // no rows (Q1001) empties the list
        humiture.getView().findViewById(R.id.btn_search).performClick();
        waitRows(humiture, R.id.tv_fValveMac, Arrays.asList());

        // An empty term must clear the filter and show every row again.
        mac.setText("");
        humiture.getView().findViewById(R.id.btn_search).performClick();
        TestEnv.idleUntil(() -> texts(humiture, R.id.tv_fValveMac).containsAll(Arrays.asList("AA-BB-CC-01", "AA-BB-CC-02")));
    }

    @Test
    public void pullToRefreshReadsTheLandAgain() {
        long land = 1191;
        open(land);
        FragmentHumitureHistory humiture = page(2, FragmentHumitureHistory.class);
        // The first read must be back first, or its late empty answer could overwrite the
        // refreshed list.
        settle();
        // The row is inserted after the first read, so only the new read that the refresh starts
        // can show it.
        TestEnv.post("BusinessLandHumiture", "Insert", "{\"jsonString\":{\"FLandID\":" + land
                + ",\"FVlaveID\":4,\"FRecordTime\":\"2024-07-01 06:00:00\",\"FDeviceStatus\":1,\"FHumidity_1_1\":33.3}}");

        ((SmartRefreshLayout) humiture.getView().findViewById(R.id.run_smartLayout)).autoRefresh();
        waitRows(humiture, R.id.tv_fHumidity_1_1, Arrays.asList("湿度：33.3"));
    }
}
