/*
 * Connects a LogChartFragment to the widgets of its inflated layout, and later disconnects them.
 * The constructor looks up each id in the source view and stores the cast widget in the fragment's
 * field. For eight clickable views it also installs a debouncing listener that forwards to the
 * fragment's single onClick. It keeps each clickable view in a view… field so that unbind can
 * detach the listener later. unbind runs after the constructor and only once, because a second
 * call throws.
 */
package com.telvavio.dgmisnet.systemlog.logfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.github.mikephil.charting.charts.LineChart;

public class LogChartFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private LogChartFragment target;

    /**
     * Holds the tvValveMac view separately, so unbind can still clear its listener after it has
     * nulled the fragment's field.
     */
    private View view2131231600;

    private View view2131230905;

    private View view2131230906;

    private View view2131230907;

    private View view2131230908;

    private View view2131230909;

    private View view2131231106;

    private View view2131231089;

    @UiThread
    public LogChartFragment_ViewBinding(final LogChartFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.tv_Valve_Mac, "field 'tvValveMac' and method 'onClick'");
        // castView checks the found view against TextView. The same object is then held both by
        // the fragment and by view2131231600.
        target.tvValveMac = Utils.castView(view, R.id.tv_Valve_Mac, "field 'tvValveMac'", TextView.class);
        view2131231600 = view;
        // Each anonymous listener captures the final target, so the fragment stays reachable from
        // this view until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // radioDate is bound as a field only. It gets no listener, so it has no view… field.
        target.radioDate = Utils.findRequiredViewAsType(source, R.id.radio_Date, "field 'radioDate'", RadioGroup.class);
        // The five check boxes follow the tvValveMac pattern. Each has its own view… field and a
        // listener that forwards to the same onClick, so the fragment can only tell them apart by
        // the View it receives.
        view = Utils.findRequiredView(source, R.id.check1, "field 'check1' and method 'onClick'");
        target.check1 = Utils.castView(view, R.id.check1, "field 'check1'", CheckBox.class);
        view2131230905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check2, "field 'check2' and method 'onClick'");
        target.check2 = Utils.castView(view, R.id.check2, "field 'check2'", CheckBox.class);
        view2131230906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check3, "field 'check3' and method 'onClick'");
        target.check3 = Utils.castView(view, R.id.check3, "field 'check3'", CheckBox.class);
        view2131230907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check4, "field 'check4' and method 'onClick'");
        target.check4 = Utils.castView(view, R.id.check4, "field 'check4'", CheckBox.class);
        view2131230908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check5, "field 'check5' and method 'onClick'");
        target.check5 = Utils.castView(view, R.id.check5, "field 'check5'", CheckBox.class);
        view2131230909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These six views are plain field bindings with no listener. etView stays an untyped View
        // because no class is requested for it.
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_Layout, "field 'drawerLayout'", DrawerLayout.class);
        target.etView = Utils.findRequiredView(source, R.id.etView, "field 'etView'");
        // img_side and img_fall_screen are bound for clicks only. The fragment keeps no field for
        // them, so these view… fields are the only references unbind can use.
        view = Utils.findRequiredView(source, R.id.img_side, "method 'onClick'");
        view2131231106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_fall_screen, "method 'onClick'");
        view2131231089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogChartFragment target = this.target;
        // A null target means unbind already ran. Throwing here stops a second pass from
        // dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the destroyed view hierarchy,
        // while the fragment instance itself may live on.
        target.tvValveMac = null;
        target.radioDate = null;
        target.check1 = null;
        target.check2 = null;
        target.check3 = null;
        target.check4 = null;
        target.check5 = null;
        target.mLineChart = null;
        target.tvInfo = null;
        target.recyclerViewLeft = null;
        target.navigationView = null;
        target.drawerLayout = null;
        target.etView = null;

        // Removing each listener breaks the link from the view back to the fragment that the
        // listener's captured target holds.
        view2131231600.setOnClickListener(null);
        view2131231600 = null;
        view2131230905.setOnClickListener(null);
        view2131230905 = null;
        view2131230906.setOnClickListener(null);
        view2131230906 = null;
        view2131230907.setOnClickListener(null);
        view2131230907 = null;
        view2131230908.setOnClickListener(null);
        view2131230908 = null;
        view2131230909.setOnClickListener(null);
        view2131230909 = null;
        view2131231106.setOnClickListener(null);
        view2131231106 = null;
        view2131231089.setOnClickListener(null);
        view2131231089 = null;
    }
}
