/*
 * Binds a ValveWaterActivity's list, time text and start button from a root view by id, and sends
 * the button's clicks to onViewClicked through a debouncing listener. unbind undoes this and
 * throws if called twice. ButterKnife.bind(this) in the activity finds this class by its name.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class ValveWaterActivity_ViewBinding implements Unbinder {
    private ValveWaterActivity target;

    private View view2131230889;

    @UiThread
    public ValveWaterActivity_ViewBinding(ValveWaterActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ValveWaterActivity_ViewBinding(final ValveWaterActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_water_list, "field 'recyclerView'", RecyclerView.class);
        target.tvTiem = Utils.findRequiredViewAsType(source, R.id.tv_valve_water_time, "field 'tvTiem'", TextView.class);
        // One lookup feeds both the button field and its listener, and castView throws if the view
        // is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_valve_open_water, "field 'btnOpenWater' and method 'onViewClicked'");
        target.btnOpenWater = Utils.castView(view, R.id.btn_valve_open_water, "field 'btnOpenWater'", Button.class);
        view2131230889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ValveWaterActivity target = this.target;
        // A null target marks the bindings as already cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTiem = null;
        target.btnOpenWater = null;

        // Removing the listener drops its reference to the activity, so the button no longer keeps
        // the activity reachable.
        view2131230889.setOnClickListener(null);
        view2131230889 = null;
    }
}
