/*
 * Binds LogSysCommonActivity's RecyclerView, refresh layout and sx anchor view from a source root
 * onto its fields, and unbind clears them again. No click listeners are attached here.
 */
package com.telvavio.dgmisnet.systemlog.logactiviy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogSysCommonActivity_ViewBinding implements Unbinder {
  private LogSysCommonActivity target;

  @UiThread
  public LogSysCommonActivity_ViewBinding(LogSysCommonActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogSysCommonActivity_ViewBinding(LogSysCommonActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.recUserView = Utils.findRequiredViewAsType(source, R.id.rec_user_view, "field 'recUserView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.sx = Utils.findRequiredView(source, R.id.sx, "field 'sx'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogSysCommonActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recUserView = null;
    target.smartLayout = null;
    target.sx = null;
  }
}
