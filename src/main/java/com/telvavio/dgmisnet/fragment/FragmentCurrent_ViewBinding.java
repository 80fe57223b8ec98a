/*
 * Assigns FragmentCurrent's three view fields from views found by id in the given layout, and
 * clears them again in unbind. Each lookup fails with the quoted field description if the id is
 * missing or the view has another type.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentCurrent_ViewBinding implements Unbinder {
  private FragmentCurrent target;

  @UiThread
  public FragmentCurrent_ViewBinding(FragmentCurrent target, View source) {
    this.target = target;

    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.run_smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.runList = Utils.findRequiredViewAsType(source, R.id.run_list, "field 'runList'", ConstraintLayout.class);
    target.recCurrentView = Utils.findRequiredViewAsType(source, R.id.rec_current_view, "field 'recCurrentView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCurrent target = this.target;
    // The first call sets target to null, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartLayout = null;
    target.runList = null;
    target.recCurrentView = null;
  }
}
