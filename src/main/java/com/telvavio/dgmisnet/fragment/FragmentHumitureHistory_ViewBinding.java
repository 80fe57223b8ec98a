/*
 * Binds FragmentHumitureHistory's list, refresh layout, search button and text box from an
 * inflated layout. It wires the button through a debounced listener to target.onClick. On unbind
 * it clears those fields and the listener, and it throws if unbind runs twice.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHumitureHistory_ViewBinding implements Unbinder {
  private FragmentHumitureHistory target;

  private View btnSearchView;

  @UiThread
  public FragmentHumitureHistory_ViewBinding(final FragmentHumitureHistory target, View source) {
    this.target = target;

    View view;
    target.recCurrentView = Utils.findRequiredViewAsType(source, R.id.rec_current_view, "field 'recCurrentView'", RecyclerView.class);
    target.runSmartLayout = Utils.findRequiredViewAsType(source, R.id.run_smartLayout, "field 'runSmartLayout'", SmartRefreshLayout.class);
    // The button is stored both in btnSearch and in btnSearchView, so unbind can detach its
    // listener after the target field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    // ButterKnife's debouncing collapses rapid repeated taps into one onClick call, so a double
    // tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.edtOperatorName = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'edtOperatorName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHumitureHistory target = this.target;
    // A second call throws, so the binding is single-use; this.target is cleared first so any
    // later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recCurrentView = null;
    target.runSmartLayout = null;
    target.btnSearch = null;
    target.edtOperatorName = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
