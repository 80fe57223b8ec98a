/*
 * Binds RunRecordActivity's tabhost field to the view with id R.id.tabhost, found under the given
 * source view or, by default, the window's decor view; the lookup fails if that view is missing or
 * is not a TabHost. unbind clears both the field and the stored target.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TabHost;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class RunRecordActivity_ViewBinding implements Unbinder {
  private RunRecordActivity target;

  @UiThread
  public RunRecordActivity_ViewBinding(RunRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunRecordActivity_ViewBinding(RunRecordActivity target, View source) {
    this.target = target;

    target.tabhost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'tabhost'", TabHost.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunRecordActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabhost = null;
  }
}
