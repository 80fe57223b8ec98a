/*
 * Connects IrrigationConfigEditActivity to its layout: the six form fields are looked up by ID and
 * cast to their declared widget types, and the select and save buttons get debounced click
 * listeners that forward to the activity's onClick. The view references are kept so that unbind
 * can clear the listeners and fields again.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class IrrigationConfigEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private IrrigationConfigEditActivity target;

  /**
   * Select button, kept so unbind can remove its listener.
   */
  private View view7f08007a;

  /**
   * Save button, kept so unbind can remove its listener.
   */
  private View view7f0800a0;

  @UiThread
  public IrrigationConfigEditActivity_ViewBinding(IrrigationConfigEditActivity target) {
    // Uses the window's decor view as the root that all IDs are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IrrigationConfigEditActivity_ViewBinding(final IrrigationConfigEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the ID is missing or the view has another type; the string
    // names the field in that error.
    target.etFLand = Utils.findRequiredViewAsType(source, R.id.et_FLand, "field 'etFLand'", TextView.class);
    target.etFLastDuration = Utils.findRequiredViewAsType(source, R.id.et_FLastDuration, "field 'etFLastDuration'", EditText.class);
    target.etFStandardPressureFrom = Utils.findRequiredViewAsType(source, R.id.et_FStandardPressureFrom, "field 'etFStandardPressureFrom'", EditText.class);
    target.etFStandardPressureTo = Utils.findRequiredViewAsType(source, R.id.et_FStandardPressureTo, "field 'etFStandardPressureTo'", EditText.class);
    target.swFStatus = Utils.findRequiredViewAsType(source, R.id.sw_FStatus, "field 'swFStatus'", Switch.class);
    target.etFRemark = Utils.findRequiredViewAsType(source, R.id.et_FRemark, "field 'etFRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Select, "method 'onClick'");
    view7f08007a = view;
    // The debouncing listener drops repeat clicks that arrive too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_land, "method 'onClick'");
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IrrigationConfigEditActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFLand = null;
    target.etFLastDuration = null;
    target.etFStandardPressureFrom = null;
    target.etFStandardPressureTo = null;
    target.swFStatus = null;
    target.etFRemark = null;

    // Removing the listeners stops the buttons from calling back into the activity after unbind.
    view7f08007a.setOnClickListener(null);
    view7f08007a = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
  }
}
