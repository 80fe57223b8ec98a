/*
 * Binds the four view fields of OperationLogFragment and routes clicks on btn_search to its
 * onClick. unbind clears both and may be called only once.
 */
package com.telvavio.dgmisnet.systemlog.logfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperationLogFragment_ViewBinding implements Unbinder {
  private OperationLogFragment target;

  /**
   * The search button has no field in the fragment, so this is the only reference unbind can use
   * to remove its listener.
   */
  private View view2131230883;

  @UiThread
  public OperationLogFragment_ViewBinding(final OperationLogFragment target, View source) {
    this.target = target;

    View view;
    target.edtOperatorName = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'edtOperatorName'", EditText.class);
    target.recUserView = Utils.findRequiredViewAsType(source, R.id.rec_user_view, "field 'recUserView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.etView = Utils.findRequiredView(source, R.id.etView, "field 'etView'");
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131230883 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start two
    // searches.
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
    OperationLogFragment target = this.target;
    // A null target means the bindings were already cleared. Throwing stops a second pass over
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOperatorName = null;
    target.recUserView = null;
    target.smartLayout = null;
    target.etView = null;

    view2131230883.setOnClickListener(null);
    view2131230883 = null;
  }
}
