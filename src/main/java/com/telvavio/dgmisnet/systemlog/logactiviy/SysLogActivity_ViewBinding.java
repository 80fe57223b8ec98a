/*
 * Looks up the activity's tab layout, pager, toolbar and filter anchor view by resource ID,
 * assigns them to its fields, and nulls them again on unbind.
 */
package com.telvavio.dgmisnet.systemlog.logactiviy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class SysLogActivity_ViewBinding implements Unbinder {
  private SysLogActivity target;

  @UiThread
  public SysLogActivity_ViewBinding(SysLogActivity target) {
    // With no root given, the window's decor view is used as the root to search for the bound
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysLogActivity_ViewBinding(SysLogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, naming the field in the message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The filter anchor is kept as a plain View, since it is only used to position the popup.
    target.sx = Utils.findRequiredView(source, R.id.sx, "field 'sx'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SysLogActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
    target.toolbar = null;
    target.sx = null;
  }
}
