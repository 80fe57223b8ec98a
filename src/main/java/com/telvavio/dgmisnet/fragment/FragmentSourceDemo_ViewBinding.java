/*
 * ButterKnife binding for FragmentSourceDemo: the constructor finds the RecyclerView with id
 * listsourcedemo in the inflated view and stores it in the fragment's field. unbind nulls that
 * field and forgets the target, so a second call throws IllegalStateException.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class FragmentSourceDemo_ViewBinding implements Unbinder {
  private FragmentSourceDemo target;

  @UiThread
  public FragmentSourceDemo_ViewBinding(FragmentSourceDemo target, View source) {
    this.target = target;

    target.rvlistsourcedemo = Utils.findRequiredViewAsType(source, R.id.listsourcedemo, "field 'rvlistsourcedemo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSourceDemo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvlistsourcedemo = null;
  }
}
