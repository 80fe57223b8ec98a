/*
 * Generated ButterKnife binding that looks up exlistView in the inflated view of
 * IrrigationExecIrrigationGroupFragment and sets it back to null on unbind.
 */
package com.telvavio.dgmisnet.irrigationactivity.irrigationfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class IrrigationExecIrrigationGroupFragment_ViewBinding implements Unbinder {
  private IrrigationExecIrrigationGroupFragment target;

  @UiThread
  public IrrigationExecIrrigationGroupFragment_ViewBinding(IrrigationExecIrrigationGroupFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no exlistView of type ExpandableListView.
    target.exlistView = Utils.findRequiredViewAsType(source, R.id.exlistView, "field 'exlistView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IrrigationExecIrrigationGroupFragment target = this.target;
    // unbind may run only once, and a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exlistView = null;
  }
}
