/*
 * Connects the valve-adding screen's widget fields to their layout views and routes eight
 * clickable views to ValveAddActivity.onClick. The constructor looks up each required view by id
 * and assigns most of them to fields on the target. For each clickable view it also keeps the view
 * in a private field of this class, so unbind can detach the listener later. unbind clears every
 * target field, then removes each click listener and drops the held view; calling it twice throws.
 * All eight listeners call the same onClick, so the activity must tell them apart by the view
 * passed in.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class ValveAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private ValveAddActivity target;

  /**
   * Views that carry click listeners, held only so unbind can remove those listeners. The activity
   * has no field for six of them.
   */
  private View btnSaveLandView;
  private View tvFValvePileDetailNoView;
  private View brnBindBridgValve1View;
  private View brnBindBridgValve2View;
  private View brnBindBridgValve3View;
  private View brnBindBridgValve4View;
  private View brnBindView;
  private View explainView;

  @UiThread
  public ValveAddActivity_ViewBinding(ValveAddActivity target) {
    // Without an explicit root, every lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture this parameter, not the target field.
   * Nulling the field in unbind does not reach them, so unbind must also clear the listeners.
   */
  @UiThread
  public ValveAddActivity_ViewBinding(final ValveAddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, and
    // its message names the field from the quoted text.
    target.spFStation = Utils.findRequiredViewAsType(source, R.id.sp_valve_FStationNo, "field 'spFStation'", Spinner.class);
    target.etFRemark = Utils.findRequiredViewAsType(source, R.id.et_FRemark, "field 'etFRemark'", EditText.class);
    target.isGone = Utils.findRequiredViewAsType(source, R.id.isGone, "field 'isGone'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.swFStatus = Utils.findRequiredViewAsType(source, R.id.sw_FStatus, "field 'swFStatus'", Switch.class);
    target.etFValveGroup = Utils.findRequiredViewAsType(source, R.id.et_FValveGroup, "field 'etFValveGroup'", EditText.class);
    target.etFValveGroupNo = Utils.findRequiredViewAsType(source, R.id.et_FValveGroupNo, "field 'etFValveGroupNo'", EditText.class);
    target.swAngle = Utils.findRequiredViewAsType(source, R.id.sw_Angle, "field 'swAngle'", Switch.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    // A view that is both a field and a click target is found once and then cast, so the same View
    // object goes into the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_save_land, "field 'btnSaveLand' and method 'onClick'");
    target.btnSaveLand = Utils.castView(view, R.id.btn_save_land, "field 'btnSaveLand'", Button.class);
    btnSaveLandView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on save runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etFValveMac is bound as a TextView, so any TextView subclass in the layout satisfies the
    // type check.
    target.etFValveMac = Utils.findRequiredViewAsType(source, R.id.et_FValveMac, "field 'etFValveMac'", TextView.class);
    target.radioFValveType = Utils.findRequiredViewAsType(source, R.id.radio_FValveType, "field 'radioFValveType'", RadioGroup.class);
    target.radioFIsExistDeviceGroup = Utils.findRequiredViewAsType(source, R.id.radio_FIsExistDeviceGroup, "field 'radioFIsExistDeviceGroup'", RadioGroup.class);
    target.radioBridgeConnectMode = Utils.findRequiredViewAsType(source, R.id.radio_BridgeConnectMode, "field 'radioBridgeConnectMode'", RadioGroup.class);
    target.bridgValve1 = Utils.findRequiredViewAsType(source, R.id.bridg_Valve1, "field 'bridgValve1'", TextView.class);
    target.bridgValve2 = Utils.findRequiredViewAsType(source, R.id.bridg_Valve2, "field 'bridgValve2'", TextView.class);
    target.bridgValve3 = Utils.findRequiredViewAsType(source, R.id.bridg_Valve3, "field 'bridgValve3'", TextView.class);
    target.bridgValve4 = Utils.findRequiredViewAsType(source, R.id.bridg_Valve4, "field 'bridgValve4'", TextView.class);
    target.bridgValveCurrent = Utils.findRequiredViewAsType(source, R.id.bridg_Valve_current, "field 'bridgValveCurrent'", TextView.class);
    target.swFISBridgeConnect = Utils.findRequiredViewAsType(source, R.id.sw_FISBridgeConnect, "field 'swFISBridgeConnect'", Switch.class);
    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", RadioButton.class);
    target.manual = Utils.findRequiredViewAsType(source, R.id.manual, "field 'manual'", RadioButton.class);
    target.etFVirtualValveMac = Utils.findRequiredViewAsType(source, R.id.et_FVirtualValveMac, "field 'etFVirtualValveMac'", EditText.class);
    target.etFLandCode = Utils.findRequiredViewAsType(source, R.id.et_FLandCode, "field 'etFLandCode'", EditText.class);
    target.linIsLandCode = Utils.findRequiredViewAsType(source, R.id.lin_isLandCode, "field 'linIsLandCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_FValvePileDetailNo, "field 'tvFValvePileDetailNo' and method 'onClick'");
    target.tvFValvePileDetailNo = Utils.castView(view, R.id.tv_FValvePileDetailNo, "field 'tvFValvePileDetailNo'", TextView.class);
    tvFValvePileDetailNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFValveCustomerNo = Utils.findRequiredViewAsType(source, R.id.tv_FValveCustomerNo, "field 'tvFValveCustomerNo'", TextView.class);
    // The four bridge-valve bind buttons and the brn_bind and explain views get no field, only a
    // click listener. Their error text therefore names the method rather than a field.
    view = Utils.findRequiredView(source, R.id.brn_bind_bridg_Valve1, "method 'onClick'");
    brnBindBridgValve1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_bind_bridg_Valve2, "method 'onClick'");
    brnBindBridgValve2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_bind_bridg_Valve3, "method 'onClick'");
    brnBindBridgValve3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_bind_bridg_Valve4, "method 'onClick'");
    brnBindBridgValve4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_bind, "method 'onClick'");
    brnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain, "method 'onClick'");
    explainView = view;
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
    // The local copy lets the fields be cleared after this.target is already null.
    ValveAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its widgets while the activity object
    // itself may live on.
    target.spFStation = null;
    target.etFRemark = null;
    target.isGone = null;
    target.radioGroup = null;
    target.swFStatus = null;
    target.etFValveGroup = null;
    target.etFValveGroupNo = null;
    target.swAngle = null;
    target.linearLayout3 = null;
    target.btnSaveLand = null;
    target.etFValveMac = null;
    target.radioFValveType = null;
    target.radioFIsExistDeviceGroup = null;
    target.radioBridgeConnectMode = null;
    target.bridgValve1 = null;
    target.bridgValve2 = null;
    target.bridgValve3 = null;
    target.bridgValve4 = null;
    target.bridgValveCurrent = null;
    target.swFISBridgeConnect = null;
    target.auto = null;
    target.manual = null;
    target.etFVirtualValveMac = null;
    target.etFLandCode = null;
    target.linIsLandCode = null;
    target.tvFValvePileDetailNo = null;
    target.tvFValveCustomerNo = null;

    // Removing each listener breaks the chain from the view back to the captured target, which the
    // listener would otherwise still reference.
    btnSaveLandView.setOnClickListener(null);
    btnSaveLandView = null;
    tvFValvePileDetailNoView.setOnClickListener(null);
    tvFValvePileDetailNoView = null;
    brnBindBridgValve1View.setOnClickListener(null);
    brnBindBridgValve1View = null;
    brnBindBridgValve2View.setOnClickListener(null);
    brnBindBridgValve2View = null;
    brnBindBridgValve3View.setOnClickListener(null);
    brnBindBridgValve3View = null;
    brnBindBridgValve4View.setOnClickListener(null);
    brnBindBridgValve4View = null;
    brnBindView.setOnClickListener(null);
    brnBindView = null;
    explainView.setOnClickListener(null);
    explainView = null;
  }
}
