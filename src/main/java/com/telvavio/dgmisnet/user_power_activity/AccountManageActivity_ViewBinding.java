/*
 * Binds AccountManageActivity's views to its fields by id and routes search-button clicks to its
 * onClick. The one-argument constructor looks views up from the window's decor view. Each
 * findRequired call fails with the quoted field description when a view is missing. unbind nulls
 * every field and removes the click listener; target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package com.telvavio.dgmisnet.user_power_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewBtnSearch;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    target.edtOperatorName = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'edtOperatorName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    // The click is forwarded to the activity's onClick through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recUserView = Utils.findRequiredViewAsType(source, R.id.rec_user_view, "field 'recUserView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.linFocusable = Utils.findRequiredViewAsType(source, R.id.lin_focusable, "field 'linFocusable'", LinearLayout.class);
    target.etView = Utils.findRequiredView(source, R.id.etView, "field 'etView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOperatorName = null;
    target.btnSearch = null;
    target.recUserView = null;
    target.smartLayout = null;
    target.linFocusable = null;
    target.etView = null;

    // Removing the listener drops the inner class's reference to the activity.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
