/*
 * Binds a FragmentWater instance to its widgets under a given root view and later clears those
 * links. The constructor fills the fragment's fields with a title text, a progress bar with its
 * value text, an app bar, a progress container and a list. It also gives three widgets click
 * listeners that all call the fragment's onViewClicked with the clicked view. unbind() nulls those
 * fields, removes the listeners and can run only once per binding.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class FragmentWater_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null value here means the binding has
     * already been cleared.
     */
    private FragmentWater target;

    /**
     * The three clickable views are kept so unbind() can detach their listeners after the
     * fragment's fields are nulled.
     */
    private View btnOpenWaterView;
    private View serverLjView;
    private View stationLjView;

    /**
     * Any missing id or wrong widget class makes ButterKnife's Utils throw IllegalStateException
     * during construction.
     */
    @UiThread
    public FragmentWater_ViewBinding(final FragmentWater target, View source) {
        this.target = target;

        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_titleMain, "field 'tvTitleMain'", TextView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
        target.progesssValue = Utils.findRequiredViewAsType(source, R.id.progesss_value, "field 'progesssValue'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.relaPro = Utils.findRequiredViewAsType(source, R.id.relaPro, "field 'relaPro'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_water_list, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Each clickable widget is found once, cast to its field type, kept locally, and then
        // given a debounced listener that forwards to the fragment.
        view = Utils.findRequiredView(source, R.id.btn_valve_open_water, "field 'btnOpenWater' and method 'onViewClicked'");
        target.btnOpenWater = Utils.castView(view, R.id.btn_valve_open_water, "field 'btnOpenWater'", Button.class);
        btnOpenWaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field imageView is bound to the id server_lj, and imageStatioin below to station_lj;
        // the field names don't repeat the ids.
        view = Utils.findRequiredView(source, R.id.server_lj, "field 'imageView' and method 'onViewClicked'");
        target.imageView = Utils.castView(view, R.id.server_lj, "field 'imageView'", ImageView.class);
        serverLjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.station_lj, "field 'imageStatioin' and method 'onViewClicked'");
        target.imageStatioin = Utils.castView(view, R.id.station_lj, "field 'imageStatioin'", ImageView.class);
        stationLjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is needed because this.target is cleared before the fields are nulled.
        FragmentWater target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleMain = null;
        target.bar = null;
        target.progesssValue = null;
        target.appBarLayout = null;
        target.relaPro = null;
        target.recyclerView = null;
        target.btnOpenWater = null;
        target.imageView = null;
        target.imageStatioin = null;

        // Removing the listeners drops their captured fragment reference, so clicks no longer
        // reach a fragment whose fields are now null.
        btnOpenWaterView.setOnClickListener(null);
        btnOpenWaterView = null;
        serverLjView.setOnClickListener(null);
        serverLjView = null;
        stationLjView.setOnClickListener(null);
        stationLjView = null;
    }
}
