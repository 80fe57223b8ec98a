/*
 * Fills StationAddAcyive's annotated view fields from a root view and sends clicks on the save and
 * bind buttons to its onViewClicked. unbind later clears the fields and removes both listeners.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class StationAddAcyive_ViewBinding implements Unbinder {
  private StationAddAcyive target;

  /**
   * Kept so unbind can remove the save button's listener.
   */
  private View stationSaveBtnView;

  /**
   * The bind button has no field in the activity; this reference exists only so unbind can remove
   * its listener.
   */
  private View btnBindView;

  @UiThread
  public StationAddAcyive_ViewBinding(StationAddAcyive target) {
    // With no root given, the window's decor view is searched, which covers the whole content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationAddAcyive_ViewBinding(final StationAddAcyive target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.etAddStationFStationNo = Utils.findRequiredViewAsType(source, R.id.et_add_station_FStationNo, "field 'etAddStationFStationNo'", EditText.class);
    target.etAddStationFConnectNo = Utils.findRequiredViewAsType(source, R.id.et_add_station_FConnectNo, "field 'etAddStationFConnectNo'", TextView.class);
    target.swStationStatus = Utils.findRequiredViewAsType(source, R.id.sw_station_status, "field 'swStationStatus'", Switch.class);
    View view;
    view = Utils.findRequiredView(source, R.id.station_Save_btn, "field 'stationSaveBtn' and method 'onViewClicked'");
    target.stationSaveBtn = Utils.castView(view, R.id.station_Save_btn, "field 'stationSaveBtn'", Button.class);
    stationSaveBtnView = view;
    // DebouncingOnClickListener ignores further clicks fired right after one was handled, so one
    // tap cannot start two save dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAddStationFRemark = Utils.findRequiredViewAsType(source, R.id.et_add_station_FRemark, "field 'etAddStationFRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StationAddAcyive target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddStationFStationNo = null;
    target.etAddStationFConnectNo = null;
    target.swStationStatus = null;
    target.stationSaveBtn = null;
    target.toolbar = null;
    target.etAddStationFRemark = null;

    // Listeners are removed so the buttons no longer hold the activity through the click handlers.
    stationSaveBtnView.setOnClickListener(null);
    stationSaveBtnView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
