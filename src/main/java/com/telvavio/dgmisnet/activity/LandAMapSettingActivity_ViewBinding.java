/*
 * Connects LandAMapSettingActivity's toolbar, three text views, a radio group, six buttons and a
 * floating action button to its fields. Clicks on the six buttons and the action button all go to
 * the activity's single onClick. The constructor looks up every view under the source and fails on
 * any missing id. Each clickable view is kept in a private field whose only use is to let unbind
 * remove its listener. unbind clears the activity's fields first and the listeners second, and may
 * run only once.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class LandAMapSettingActivity_ViewBinding implements Unbinder {
  private LandAMapSettingActivity target;

  /**
   * Holds the same view as btnLoadLandLocation so unbind can reach it after that activity field is
   * nulled; the six fields below follow the same pattern for the other clickable views.
   */
  private View loadLandLocationView;

  private View loadValveLocationView;

  private View saveLandLocationView;

  private View saveValveLocationView;

  private View loadLandLocationListView;

  private View loadLandValveListView;

  private View fabStartLocationView;

  @UiThread
  public LandAMapSettingActivity_ViewBinding(LandAMapSettingActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandAMapSettingActivity_ViewBinding(final LandAMapSettingActivity target, View source) {
    this.target = target;

    // Each clickable view is fetched once as a plain View, cast into the activity's typed field,
    // remembered for unbind and then given a listener, in that order for every one.
    View view;
    // The quoted field names appear only in the exception message when a lookup or cast fails.
    // Renaming a field means editing both its assignment here and its line in unbind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSysCompany = Utils.findRequiredViewAsType(source, R.id.tv_SysCompany, "field 'tvSysCompany'", TextView.class);
    target.tvLogLat = Utils.findRequiredViewAsType(source, R.id.tv_LogLat, "field 'tvLogLat'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    // The radio group is bound as a field but gets no listener here.
    target.rgLocation = Utils.findRequiredViewAsType(source, R.id.rg_location, "field 'rgLocation'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_load_land_location, "field 'btnLoadLandLocation' and method 'onClick'");
    target.btnLoadLandLocation = Utils.castView(view, R.id.btn_load_land_location, "field 'btnLoadLandLocation'", Button.class);
    loadLandLocationView = view;
    // All seven listeners call the same onClick, so the activity has to branch on the clicked
    // view. Debouncing drops a second tap that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load_valve_location, "field 'btnLoadValveLocation' and method 'onClick'");
    target.btnLoadValveLocation = Utils.castView(view, R.id.btn_load_valve_location, "field 'btnLoadValveLocation'", Button.class);
    loadValveLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_land_location, "field 'btnSaveLandLocation' and method 'onClick'");
    target.btnSaveLandLocation = Utils.castView(view, R.id.btn_save_land_location, "field 'btnSaveLandLocation'", Button.class);
    saveLandLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_valvelocation, "field 'btnSaveValvelocation' and method 'onClick'");
    target.btnSaveValvelocation = Utils.castView(view, R.id.btn_save_valvelocation, "field 'btnSaveValvelocation'", Button.class);
    saveValveLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load_land_location_list, "field 'btnLoadLandLocationList' and method 'onClick'");
    target.btnLoadLandLocationList = Utils.castView(view, R.id.btn_load_land_location_list, "field 'btnLoadLandLocationList'", Button.class);
    loadLandLocationListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load_land_valve_list, "field 'btnLoadLandValveList' and method 'onClick'");
    target.btnLoadLandValveList = Utils.castView(view, R.id.btn_load_land_valve_list, "field 'btnLoadLandValveList'", Button.class);
    loadLandValveListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The floating action button is bound last. If fab_start_location is missing, the constructor
    // throws after the six button listeners are already attached.
    view = Utils.findRequiredView(source, R.id.fab_start_location, "field 'fabStartLocation' and method 'onClick'");
    target.fabStartLocation = Utils.castView(view, R.id.fab_start_location, "field 'fabStartLocation'", FloatingActionButton.class);
    fabStartLocationView = view;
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
    LandAMapSettingActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields means the activity no longer refers to these views after
    // unbind.
    target.toolbar = null;
    target.tvSysCompany = null;
    target.tvLogLat = null;
    target.tvAddress = null;
    target.rgLocation = null;
    target.btnLoadLandLocation = null;
    target.btnLoadValveLocation = null;
    target.btnSaveLandLocation = null;
    target.btnSaveValvelocation = null;
    target.btnLoadLandLocationList = null;
    target.btnLoadLandValveList = null;
    target.fabStartLocation = null;

    // Each listener captured the activity, so removing it keeps the view from holding the activity
    // alive; the stored reference is then dropped as well.
    loadLandLocationView.setOnClickListener(null);
    loadLandLocationView = null;
    loadValveLocationView.setOnClickListener(null);
    loadValveLocationView = null;
    saveLandLocationView.setOnClickListener(null);
    saveLandLocationView = null;
    saveValveLocationView.setOnClickListener(null);
    saveValveLocationView = null;
    loadLandLocationListView.setOnClickListener(null);
    loadLandLocationListView = null;
    loadLandValveListView.setOnClickListener(null);
    loadLandValveListView = null;
    fabStartLocationView.setOnClickListener(null);
    fabStartLocationView = null;
  }
}
