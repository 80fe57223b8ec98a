/*
 * Binds FragmentHome's title text view from an inflated layout and clears it again on unbind,
 * throwing if unbind is called a second time.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  @UiThread
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    // Throws IllegalStateException at bind time if the layout lacks tv_titleMain or it is not a
    // TextView.
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_titleMain, "field 'tvTitleMain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMain = null;
  }
}
