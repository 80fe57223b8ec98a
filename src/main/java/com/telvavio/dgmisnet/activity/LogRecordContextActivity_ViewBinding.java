/*
 * Connects LogRecordContextActivity's recyclerView and smartLayout fields to the views with IDs
 * rc_value_list and smartLayout under a root view. Utils.findRequiredViewAsType fails if either
 * view is missing or has another type. unbind nulls both fields and clears the target, so a second
 * unbind throws IllegalStateException.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogRecordContextActivity_ViewBinding implements Unbinder {
  private LogRecordContextActivity target;

  @UiThread
  public LogRecordContextActivity_ViewBinding(LogRecordContextActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogRecordContextActivity_ViewBinding(LogRecordContextActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_value_list, "field 'recyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogRecordContextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartLayout = null;
  }
}
