/*
 * Connects ExcelShowListActivity's layout views to its fields with ButterKnife and routes clicks
 * on four of them to target.onClick. The constructor looks up each view, casts it and stores it on
 * the activity; unbind later clears those fields and detaches the click listeners. Construction
 * must come after the activity's layout is set, and unbind may run only once.
 */
package com.telvavio.dgmisnet.extend_activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.extend_activity.excelutils.NoscrollListView;
import com.telvavio.dgmisnet.extend_activity.excelutils.SyncHorizontalScrollView;

public class ExcelShowListActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; setting it to null there is what makes a second unbind throw.
     */
    private ExcelShowListActivity target;

    /**
     * Views with click listeners are kept so that unbind can remove the listeners after the
     * activity's fields are cleared.
     */
    private View view2131230878;
    private View view2131231684;
    private View view2131231674;
    private View view2131231586;

    @UiThread
    public ExcelShowListActivity_ViewBinding(ExcelShowListActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExcelShowListActivity_ViewBinding(final ExcelShowListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is absent, and castView fails if the
        // view is not the declared type. A layout change therefore shows up here at bind time
        // rather than as a null later.
        view = Utils.findRequiredView(source, R.id.btn_qieping, "field 'btnQieping' and method 'onClick'");
        target.btnQieping = Utils.castView(view, R.id.btn_qieping, "field 'btnQieping'", TextView.class);
        view2131230878 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks. All four listeners call the same
        // target.onClick, so the activity has to tell the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linTuning = Utils.findRequiredViewAsType(source, R.id.lin_Tuning, "field 'linTuning'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", CheckBox.class);
        view2131231684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onClick'");
        target.tvOff = Utils.castView(view, R.id.tv_off, "field 'tvOff'", TextView.class);
        view2131231674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These remaining views need only lookup and cast, so no reference to them is kept here
        // for unbind.
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.linYearTitle = Utils.findRequiredViewAsType(source, R.id.lin_year_title, "field 'linYearTitle'", LinearLayout.class);
        target.headerHorizontal = Utils.findRequiredViewAsType(source, R.id.header_horizontal, "field 'headerHorizontal'", SyncHorizontalScrollView.class);
        target.linHeaderContent = Utils.findRequiredViewAsType(source, R.id.lin_header_content, "field 'linHeaderContent'", LinearLayout.class);
        target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", NoscrollListView.class);
        target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", NoscrollListView.class);
        target.dataHorizontal = Utils.findRequiredViewAsType(source, R.id.data_horizontal, "field 'dataHorizontal'", SyncHorizontalScrollView.class);
        target.linDataContent = Utils.findRequiredViewAsType(source, R.id.lin_data_content, "field 'linDataContent'", LinearLayout.class);
        target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_Online, "field 'tvOnline' and method 'onClick'");
        target.tvOnline = Utils.castView(view, R.id.tv_Online, "field 'tvOnline'", TextView.class);
        view2131231586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExcelShowListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views, so they are not used
        // after unbinding.
        target.btnQieping = null;
        target.linTuning = null;
        target.tvScreen = null;
        target.tvOff = null;
        target.tvData = null;
        target.linYearTitle = null;
        target.headerHorizontal = null;
        target.linHeaderContent = null;
        target.lvLeft = null;
        target.lvData = null;
        target.dataHorizontal = null;
        target.linDataContent = null;
        target.scrollContent = null;
        target.tvOnline = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        view2131230878.setOnClickListener(null);
        view2131230878 = null;
        view2131231684.setOnClickListener(null);
        view2131231684 = null;
        view2131231674.setOnClickListener(null);
        view2131231674 = null;
        view2131231586.setOnClickListener(null);
        view2131231586 = null;
    }
}
