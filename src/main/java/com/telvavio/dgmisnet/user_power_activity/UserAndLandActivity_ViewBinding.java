/*
 * Links UserAndLandActivity's view fields to its layout and sends search-button clicks to its
 * onClick. The two-argument constructor looks up each required view by ID under source and assigns
 * it into the target; the one-argument form uses the window's decor view. unbind reverses this by
 * nulling the fields and the button listener. A second unbind throws IllegalStateException.
 */
package com.telvavio.dgmisnet.user_power_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserAndLandActivity_ViewBinding implements Unbinder {
  private UserAndLandActivity target;

  /**
   * The search button is kept so unbind can remove its click listener.
   */
  private View view598;

  @UiThread
  public UserAndLandActivity_ViewBinding(UserAndLandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAndLandActivity_ViewBinding(final UserAndLandActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its ID is missing or has the wrong type, so the layout must hold all
    // six views and the button.
    target.recUserView = Utils.findRequiredViewAsType(source, R.id.rec_user_view, "field 'recUserView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.tvFUserName = Utils.findRequiredViewAsType(source, R.id.tv_FUserName, "field 'tvFUserName'", TextView.class);
    target.edtOperatorName = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'edtOperatorName'", EditText.class);
    target.linFocusable = Utils.findRequiredViewAsType(source, R.id.lin_focusable, "field 'linFocusable'", LinearLayout.class);
    // etView is bound as a plain View with no type check.
    target.etView = Utils.findRequiredView(source, R.id.etView, "field 'etView'");
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view598 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling the target's onClick.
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
    UserAndLandActivity target = this.target;
    // A null target marks bindings already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recUserView = null;
    target.smartLayout = null;
    target.tvFUserName = null;
    target.edtOperatorName = null;
    target.linFocusable = null;
    target.etView = null;

    view598.setOnClickListener(null);
    view598 = null;
  }
}
