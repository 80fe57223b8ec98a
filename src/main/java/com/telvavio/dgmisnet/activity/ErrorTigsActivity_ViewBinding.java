/*
 * Looks up the RecyclerView with id rc_value_list inside the source view and stores it in
 * ErrorTigsActivity.rcValueList, and unbind clears it again. The one-argument constructor uses the
 * window's decor view as the source. The lookup throws if the id is missing, and a second unbind
 * throws IllegalStateException.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class ErrorTigsActivity_ViewBinding implements Unbinder {
  private ErrorTigsActivity target;

  @UiThread
  public ErrorTigsActivity_ViewBinding(ErrorTigsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorTigsActivity_ViewBinding(ErrorTigsActivity target, View source) {
    this.target = target;

    target.rcValueList = Utils.findRequiredViewAsType(source, R.id.rc_value_list, "field 'rcValueList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorTigsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared; no listener was attached, so no view is kept for unbind.
    target.rcValueList = null;
  }
}
