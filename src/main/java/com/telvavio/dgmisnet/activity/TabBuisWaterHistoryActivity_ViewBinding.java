/*
 * Connects TabBuisWaterHistoryActivity's tabLayout, viewpager and mySpinner1 fields to the tab,
 * viewpager and my_spinner1 views, and later releases them. The one-argument constructor searches
 * the activity window's decor view, and unbind nulls the three fields.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.view.MySpinnerDialog;

public class TabBuisWaterHistoryActivity_ViewBinding implements Unbinder {
  private TabBuisWaterHistoryActivity target;

  @UiThread
  public TabBuisWaterHistoryActivity_ViewBinding(TabBuisWaterHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabBuisWaterHistoryActivity_ViewBinding(TabBuisWaterHistoryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is absent or of another type, so a layout missing any of
    // these ids fails when the activity is bound.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mySpinner1 = Utils.findRequiredViewAsType(source, R.id.my_spinner1, "field 'mySpinner1'", MySpinnerDialog.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabBuisWaterHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.mySpinner1 = null;
  }
}
