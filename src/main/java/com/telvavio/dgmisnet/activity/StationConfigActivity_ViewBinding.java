/*
 * Connects StationConfigActivity's annotated fields to the views under a root view and routes
 * clicks on the save button and the version label to its onClick. Each lookup goes by resource id
 * and checks the expected type. The two clickable views are kept so that unbind can detach their
 * listeners after clearing every bound field.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class StationConfigActivity_ViewBinding implements Unbinder {
  private StationConfigActivity target;

  private View view2131231379;

  private View view2131231579;

  @UiThread
  public StationConfigActivity_ViewBinding(StationConfigActivity target) {
    // Uses the activity window's decor view as the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationConfigActivity_ViewBinding(final StationConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etFWorkingRefreshInterval = Utils.findRequiredViewAsType(source, R.id.et_FWorkingRefreshInterval, "field 'etFWorkingRefreshInterval'", EditText.class);
    target.swFAutoReportEnvironData = Utils.findRequiredViewAsType(source, R.id.sw_FAutoReportEnvironData, "field 'swFAutoReportEnvironData'", Switch.class);
    target.etFNonWorkingRefreshInterval = Utils.findRequiredViewAsType(source, R.id.et_FNonWorkingRefreshInterval, "field 'etFNonWorkingRefreshInterval'", EditText.class);
    target.swFNonWorkingAutoReportFlag = Utils.findRequiredViewAsType(source, R.id.sw_FNonWorkingAutoReportFlag, "field 'swFNonWorkingAutoReportFlag'", Switch.class);
    target.edTurnSendods = Utils.findRequiredViewAsType(source, R.id.ed_TurnSendods, "field 'edTurnSendods'", EditText.class);
    target.rdWorkMode = Utils.findRequiredViewAsType(source, R.id.rd_Work_Mode, "field 'rdWorkMode'", RadioGroup.class);
    // The save button is looked up as a plain view first because the same reference is needed for
    // the cast, the listener and later detachment.
    view = Utils.findRequiredView(source, R.id.station_Save_btn, "field 'stationSaveBtn' and method 'onClick'");
    target.stationSaveBtn = Utils.castView(view, R.id.station_Save_btn, "field 'stationSaveBtn'", Button.class);
    view2131231379 = view;
    // The debouncing listener ignores a click that comes right after another one, so a double tap
    // does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_FVersionCode, "field 'tvFVersionCode' and method 'onClick'");
    target.tvFVersionCode = Utils.castView(view, R.id.tv_FVersionCode, "field 'tvFVersionCode'", TextView.class);
    view2131231579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFBatteryPowerLower = Utils.findRequiredViewAsType(source, R.id.et_FBatteryPowerLower, "field 'etFBatteryPowerLower'", EditText.class);
    target.etFBatteryPowerUpper = Utils.findRequiredViewAsType(source, R.id.et_FBatteryPowerUpper, "field 'etFBatteryPowerUpper'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationConfigActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips even if a later step
    // throws.
    this.target = null;

    target.toolbar = null;
    target.etFWorkingRefreshInterval = null;
    target.swFAutoReportEnvironData = null;
    target.etFNonWorkingRefreshInterval = null;
    target.swFNonWorkingAutoReportFlag = null;
    target.edTurnSendods = null;
    target.rdWorkMode = null;
    target.stationSaveBtn = null;
    target.tvFVersionCode = null;
    target.etFBatteryPowerLower = null;
    target.etFBatteryPowerUpper = null;

    // The listeners hold the target, so detaching them lets the activity be released once its
    // fields are cleared.
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131231579.setOnClickListener(null);
    view2131231579 = null;
  }
}
