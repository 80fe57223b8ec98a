/*
 * Connects LandPreviewActivity to its layout with ButterKnife, filling the toolbar, the map view,
 * the company text and layout, and three buttons. All three buttons call the same activity onClick
 * with the clicked view, so one handler serves them all. unbind nulls every field, detaches each
 * listener and throws if called twice.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.telvavio.dgmisnet.R;

public class LandPreviewActivity_ViewBinding implements Unbinder {
  private LandPreviewActivity target;

  private View btnLoadLandLocationView;

  private View btnLoadValveLocationView;

  private View btnLoadLandLocationAndValveView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this
   * constructor runs.
   */
  @UiThread
  public LandPreviewActivity_ViewBinding(LandPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandPreviewActivity_ViewBinding(final LandPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The map view is a required lookup like the rest: if the layout lacks it, binding throws here
    // instead of failing later.
    target.amapBasic = Utils.findRequiredViewAsType(source, R.id.amap_basic, "field 'amapBasic'", MapView.class);
    target.tvSysCompany = Utils.findRequiredViewAsType(source, R.id.tv_SysCompany, "field 'tvSysCompany'", TextView.class);
    target.layoutSysCompany = Utils.findRequiredViewAsType(source, R.id.layoutSysCompany, "field 'layoutSysCompany'", LinearLayout.class);
    // Each button's view is also kept in this class, so unbind can clear its listener
    // independently of the activity's field.
    view = Utils.findRequiredView(source, R.id.btn_load_land_location, "field 'btnLoadLandLocation' and method 'onClick'");
    target.btnLoadLandLocation = Utils.castView(view, R.id.btn_load_land_location, "field 'btnLoadLandLocation'", Button.class);
    btnLoadLandLocationView = view;
    // The debouncing listener drops quick repeat taps and passes the tapped button on as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load_valve_location, "field 'btnLoadValveLocation' and method 'onClick'");
    target.btnLoadValveLocation = Utils.castView(view, R.id.btn_load_valve_location, "field 'btnLoadValveLocation'", Button.class);
    btnLoadValveLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load_land_location_and_valve, "field 'btnLoadLandLocationAndValve' and method 'onClick'");
    target.btnLoadLandLocationAndValve = Utils.castView(view, R.id.btn_load_land_location_and_valve, "field 'btnLoadLandLocationAndValve'", Button.class);
    btnLoadLandLocationAndValveView = view;
    // The third button follows the same pattern. Adding a button needs a stored view here and
    // matching cleanup in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandPreviewActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.amapBasic = null;
    target.tvSysCompany = null;
    target.layoutSysCompany = null;
    target.btnLoadLandLocation = null;
    target.btnLoadValveLocation = null;
    target.btnLoadLandLocationAndValve = null;

    // Listeners are removed through the stored views, which still hold the buttons after the
    // activity fields above were nulled.
    btnLoadLandLocationView.setOnClickListener(null);
    btnLoadLandLocationView = null;
    btnLoadValveLocationView.setOnClickListener(null);
    btnLoadValveLocationView = null;
    btnLoadLandLocationAndValveView.setOnClickListener(null);
    btnLoadLandLocationAndValveView = null;
  }
}
