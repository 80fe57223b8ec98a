/*
 * Connects LandEditActivity to its layout. The constructor looks up each required view by ID,
 * stores it in the activity's fields, then routes both buttons to the activity's onClick through
 * debouncing listeners. unbind undoes this by nulling those fields and removing the listeners. It
 * can run only once, because a second call finds target null and throws.
 */
package com.telvavio.dgmisnet.user_power_activity;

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

public class LandEditActivity_ViewBinding implements Unbinder {
  private LandEditActivity target;

  private View btnChoiceFowner;

  private View btnSaveLand;

  @UiThread
  public LandEditActivity_ViewBinding(LandEditActivity target) {
    // With no root given, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandEditActivity_ViewBinding(final LandEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the ID is missing or the view has a different type, naming the
    // field in the error.
    target.etFLandNo = Utils.findRequiredViewAsType(source, R.id.et_FLandNo, "field 'etFLandNo'", EditText.class);
    target.etFLand = Utils.findRequiredViewAsType(source, R.id.et_FLand, "field 'etFLand'", EditText.class);
    target.tvFOwner = Utils.findRequiredViewAsType(source, R.id.tv_FOwner, "field 'tvFOwner'", TextView.class);
    target.swAngleStatus = Utils.findRequiredViewAsType(source, R.id.sw_AngleStatus, "field 'swAngleStatus'", Switch.class);
    target.swFIsLandCode = Utils.findRequiredViewAsType(source, R.id.sw_FIsLandCode, "field 'swFIsLandCode'", Switch.class);
    target.swFStatus = Utils.findRequiredViewAsType(source, R.id.sw_FStatus, "field 'swFStatus'", Switch.class);
    target.etFOrderNO = Utils.findRequiredViewAsType(source, R.id.et_FOrderNO, "field 'etFOrderNO'", EditText.class);
    target.etFRemark = Utils.findRequiredViewAsType(source, R.id.et_FRemark, "field 'etFRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_Choice_Fowner, "method 'onClick'");
    // The button views are kept only so unbind can remove their listeners.
    btnChoiceFowner = view;
    // DebouncingOnClickListener filters rapid repeat clicks before handing the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_land, "method 'onClick'");
    btnSaveLand = view;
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
    LandEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFLandNo = null;
    target.etFLand = null;
    target.tvFOwner = null;
    target.swAngleStatus = null;
    target.swFIsLandCode = null;
    target.swFStatus = null;
    target.etFOrderNO = null;
    target.etFRemark = null;

    btnChoiceFowner.setOnClickListener(null);
    btnChoiceFowner = null;
    btnSaveLand.setOnClickListener(null);
    btnSaveLand = null;
  }
}
