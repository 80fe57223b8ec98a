/*
 * Links SysUserActivity's list and refresh-layout fields to their views by ID and sets both back
 * to null on unbind.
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

public class SysUserActivity_ViewBinding implements Unbinder {
  private SysUserActivity target;

  @UiThread
  public SysUserActivity_ViewBinding(SysUserActivity target) {
    // With no view given, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysUserActivity_ViewBinding(SysUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when the ID is missing or the view has a different
    // type, instead of leaving the field null.
    target.reSysList = Utils.findRequiredViewAsType(source, R.id.rec_user_view, "field 'reSysList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysUserActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reSysList = null;
    target.smartLayout = null;
  }
}
