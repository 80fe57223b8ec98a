/*
 * Links LandMannageActivity's view fields to its layout and sends search-button clicks to its
 * onClick. The two-argument constructor looks up each required view by ID under source and assigns
 * it into the activity; the one-argument form uses the window's decor view. unbind nulls those
 * fields and the button listener, and a second unbind throws IllegalStateException.
 */
package com.telvavio.dgmisnet.user_power_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LandMannageActivity_ViewBinding implements Unbinder {
  private LandMannageActivity target;

  /**
   * The search button is kept so unbind can remove its click listener.
   */
  private View view598;

  @UiThread
  public LandMannageActivity_ViewBinding(LandMannageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandMannageActivity_ViewBinding(final LandMannageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an ID is missing or the view has another type, so the
    // layout must contain all five views.
    target.linFocusable = Utils.findRequiredViewAsType(source, R.id.lin_focusable, "field 'linFocusable'", LinearLayout.class);
    target.edtOperatorName = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'edtOperatorName'", EditText.class);
    target.syncOperatorImg = Utils.findRequiredViewAsType(source, R.id.syncOperatorImg, "field 'syncOperatorImg'", ImageView.class);
    target.recUserView = Utils.findRequiredViewAsType(source, R.id.rec_user_view, "field 'recUserView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view598 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so one burst of clicks starts one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandMannageActivity target = this.target;
    // A null target marks bindings already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFocusable = null;
    target.edtOperatorName = null;
    target.syncOperatorImg = null;
    target.recUserView = null;
    target.smartLayout = null;

    view598.setOnClickListener(null);
    view598 = null;
  }
}
