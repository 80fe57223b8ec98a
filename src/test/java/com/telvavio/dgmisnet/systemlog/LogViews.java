package com.telvavio.dgmisnet.systemlog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.TestEnv;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the log tests read off the screens: list rows, chart series, the filter popup. */
public final class LogViews {

    private LogViews() {
    }

    /** The text of view {@code id} in every row of the list (laid out tall enough to hold them all). */
    public static List<String> rows(RecyclerView list, int id) {
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY);
        list.measure(w, h);
        list.layout(0, 0, 1080, 60000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Labels of the chart's data sets, in order; empty when the chart holds no data. */
    public static List<String> labels(LineChart chart) {
        List<String> out = new ArrayList<>();
        if (chart.getLineData() != null) {
            for (ILineDataSet set : chart.getLineData().getDataSets()) {
                out.add(set.getLabel());
            }
        }
        return out;
    }

    /** The data set with this label, or null. */
    public static ILineDataSet set(LineChart chart, String label) {
        if (chart.getLineData() != null) {
            for (ILineDataSet set : chart.getLineData().getDataSets()) {
                if (label.equals(set.getLabel())) {
                    return set;
                }
            }
        }
        return null;
    }

    /** "x=y" for each entry of the set. */
    public static List<String> points(ILineDataSet set) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            out.add((int) e.getX() + "=" + e.getY());
        }
        return out;
    }

    /** In the filter popup just shown, toggles the chips with these texts and confirms. */
    public static void filter(String... chips) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        for (String chip : chips) {
            TestEnv.clickText(content, chip);
        }
        content.findViewById(R.id.btn_flow_pop_confirm).performClick();
    }
}
