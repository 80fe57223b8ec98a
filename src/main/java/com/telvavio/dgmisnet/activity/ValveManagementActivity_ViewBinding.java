/*
 * Looks up a ValveManagementActivity's views under a root view by id, stores them in the
 * activity's fields, and sends clicks on three of them to the activity's onClick through
 * ButterKnife's debouncing listener. The three clickable views are also kept here so that unbind
 * can detach their listeners. unbind then nulls the activity's fields and clears the stored
 * target, so a second call fails.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ValveManagementActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value is what marks the bindings as
     * already cleared.
     */
    private ValveManagementActivity target;

    private View view2131230821;
    private View view2131231106;
    private View view2131230883;

    @UiThread
    public ValveManagementActivity_ViewBinding(ValveManagementActivity target) {
        // The search starts at the window's decor view, so the activity's content view has to be
        // set before this runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ValveManagementActivity_ViewBinding(final ValveManagementActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing under source or if the view
        // is not of the given class. The quoted text only names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_value_list, "field 'recyclerView'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'et_search'", EditText.class);
        target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_Layout, "field 'drawerLayout'", DrawerLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click listener. The view is kept in a field so
        // unbind can remove the listener later.
        view = Utils.findRequiredView(source, R.id.btn_Auto_Connect_Bridge, "field 'btnAutoConnectBridge' and method 'onClick'");
        target.btnAutoConnectBridge = Utils.castView(view, R.id.btn_Auto_Connect_Bridge, "field 'btnAutoConnectBridge'", TextView.class);
        view2131230821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view and the search button only get a listener; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.img_side, "method 'onClick'");
        view2131231106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        view2131230883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ValveManagementActivity target = this.target;
        // Because target is cleared before the fields are nulled, a repeated unbind throws here
        // instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartLayout = null;
        target.et_search = null;
        target.recyclerViewLeft = null;
        target.navigationView = null;
        target.drawerLayout = null;
        target.tvTitle = null;
        target.btnAutoConnectBridge = null;

        // Detaching each listener drops the anonymous class that holds the activity, so the views
        // no longer reference it.
        view2131230821.setOnClickListener(null);
        view2131230821 = null;
        view2131231106.setOnClickListener(null);
        view2131231106 = null;
        view2131230883.setOnClickListener(null);
        view2131230883 = null;
    }
}
