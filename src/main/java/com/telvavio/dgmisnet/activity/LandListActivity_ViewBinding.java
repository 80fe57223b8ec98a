/*
 * Sets LandListActivity's toolbar, lvList and smartLayout fields to views found by id, and clears
 * them again in unbind. The one-argument constructor looks the views up in the activity window's
 * decor view. unbind can run only once: after the first call target is null, so a second call
 * throws IllegalStateException.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LandListActivity_ViewBinding implements Unbinder {
  private LandListActivity target;

  @UiThread
  public LandListActivity_ViewBinding(LandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandListActivity_ViewBinding(LandListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails on a missing or wrongly typed view, and the quoted field name
    // is used in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvList = null;
    target.smartLayout = null;
  }
}
