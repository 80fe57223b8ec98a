/*
 * Assigns the activity's four bound view fields by resource ID, looking them up in the decor view
 * or in a given root view. unbind nulls the fields and clears its target, so a second call throws
 * IllegalStateException.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogRecordActivity_ViewBinding implements Unbinder {
  private LogRecordActivity target;

  @UiThread
  public LogRecordActivity_ViewBinding(LogRecordActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogRecordActivity_ViewBinding(LogRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_value_list, "field 'recyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sx = Utils.findRequiredView(source, R.id.sx, "field 'sx'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogRecordActivity target = this.target;
    // Clearing the target first makes unbind a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartLayout = null;
    target.toolbar = null;
    target.sx = null;
  }
}
