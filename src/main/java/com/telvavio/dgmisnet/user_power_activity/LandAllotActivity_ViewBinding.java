/*
 * Connects LandAllotActivity's annotated view fields to views found in its layout, and routes
 * clicks to its onClick handlers. The constructor looks up each required view, casts the typed
 * ones into the activity's fields and attaches debouncing click listeners that ignore rapid repeat
 * taps. unbind reverses all of this: it nulls the fields, detaches the listeners and allows only
 * one call.
 */
package com.telvavio.dgmisnet.user_power_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LandAllotActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a null here marks the bindings as already cleared.
     */
    private LandAllotActivity target;

    /**
     * These keep the clicked views so that unbind can detach their listeners.
     */
    private View view7f0800a3;
    private View view7f080069;
    private View view7f0800be;

    @UiThread
    public LandAllotActivity_ViewBinding(LandAllotActivity target) {
        // Searches the activity's whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandAllotActivity_ViewBinding(final LandAllotActivity target, View source) {
        this.target = target;

        View view;
        target.tvFUserName = Utils.findRequiredViewAsType(source, R.id.tv_FUserName, "field 'tvFUserName'", TextView.class);
        // btn_search is both a field and the trigger for the no-argument onClick(). The other two
        // buttons call onClick(View), which decides what to do from the view's id.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        view7f0800a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.recUserView = Utils.findRequiredViewAsType(source, R.id.rec_user_view, "field 'recUserView'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.edtOperatorName = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'edtOperatorName'", EditText.class);
        target.linFocusable = Utils.findRequiredViewAsType(source, R.id.lin_focusable, "field 'linFocusable'", LinearLayout.class);
        // btn_Confirm has no field on the activity; only its click listener is attached.
        view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onClick'");
        view7f080069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_All, "method 'onClick'");
        view7f0800be = view;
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
        LandAllotActivity target = this.target;
        // A second unbind throws IllegalStateException because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFUserName = null;
        target.btnSearch = null;
        target.recUserView = null;
        target.smartLayout = null;
        target.edtOperatorName = null;
        target.linFocusable = null;

        // Detaching the listeners drops their references to the activity.
        view7f0800a3.setOnClickListener(null);
        view7f0800a3 = null;
        view7f080069.setOnClickListener(null);
        view7f080069 = null;
        view7f0800be.setOnClickListener(null);
        view7f0800be = null;
    }
}
