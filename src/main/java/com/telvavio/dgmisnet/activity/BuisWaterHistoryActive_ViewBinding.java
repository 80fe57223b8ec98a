package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

/**
 * Written for this build in the form of the checked-in bindings (none was checked in for this screen).
 */
public class BuisWaterHistoryActive_ViewBinding implements Unbinder {
  private BuisWaterHistoryActive target;

  @UiThread
  public BuisWaterHistoryActive_ViewBinding(BuisWaterHistoryActive target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuisWaterHistoryActive_ViewBinding(BuisWaterHistoryActive target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_BuisWaterHistory_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuisWaterHistoryActive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTime = null;
  }
}
