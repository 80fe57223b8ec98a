/*
 * Connects the fragment's list and start button fields to views found by id in the inflated
 * layout, and routes start button clicks to the fragment's onClick. The fragment's unbinder holds
 * this object; unbind clears the fields and the listener and may run only once per binding.
 */
package com.telvavio.dgmisnet.irrigationactivity.irrigationfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class IrrigationConfigFragment_ViewBinding implements Unbinder {
  private IrrigationConfigFragment target;

  private View btnStartView;

  @UiThread
  public IrrigationConfigFragment_ViewBinding(final IrrigationConfigFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.exlistView = Utils.findRequiredViewAsType(source, R.id.exlistView, "field 'exlistView'", ExpandableListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_Start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_Start, "field 'btnStart'", Button.class);
    btnStartView = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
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
    IrrigationConfigFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exlistView = null;
    target.btnStart = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
