package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

/**
 * Written for this build in the form of the checked-in bindings (none was checked in for this screen).
 */
public class AMapDemoActivity_ViewBinding implements Unbinder {
  private AMapDemoActivity target;

  @UiThread
  public AMapDemoActivity_ViewBinding(AMapDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMapDemoActivity_ViewBinding(AMapDemoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.btnAddMarker = Utils.findRequiredViewAsType(source, R.id.btn_add_marker, "field 'btnAddMarker'", Button.class);
    target.btnAddLandLocation = Utils.findRequiredViewAsType(source, R.id.btn_add_land_location, "field 'btnAddLandLocation'", Button.class);
    target.btnAddValveLocation = Utils.findRequiredViewAsType(source, R.id.btn_add_valve_location, "field 'btnAddValveLocation'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMapDemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fab = null;
    target.btnAddMarker = null;
    target.btnAddLandLocation = null;
    target.btnAddValveLocation = null;
  }
}
