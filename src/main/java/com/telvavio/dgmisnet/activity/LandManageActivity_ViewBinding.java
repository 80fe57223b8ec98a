/*
 * Connects LandManageActivity to its layout with ButterKnife. The constructor looks up each
 * annotated view by ID, stores it in the activity's fields and routes save-button clicks to
 * onViewClicked, and unbind undoes all of it. Binding must happen before the activity uses those
 * fields, and unbind may run only once.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class LandManageActivity_ViewBinding implements Unbinder {
  private LandManageActivity target;

  private View btnSaveLandView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * window when this runs.
   */
  @UiThread
  public LandManageActivity_ViewBinding(LandManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandManageActivity_ViewBinding(final LandManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing ID or a wrong view type throws at bind time, with the
    // quoted field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etFCompanyNo = Utils.findRequiredViewAsType(source, R.id.et_FCompanyNo, "field 'etFCompanyNo'", EditText.class);
    target.etFCompany = Utils.findRequiredViewAsType(source, R.id.et_FCompany, "field 'etFCompany'", EditText.class);
    target.etFCompanyTel = Utils.findRequiredViewAsType(source, R.id.et_FCompanyTel, "field 'etFCompanyTel'", EditText.class);
    target.etFLandNo = Utils.findRequiredViewAsType(source, R.id.et_FLandNo, "field 'etFLandNo'", EditText.class);
    target.etFLand = Utils.findRequiredViewAsType(source, R.id.et_FLand, "field 'etFLand'", EditText.class);
    target.etFRemark = Utils.findRequiredViewAsType(source, R.id.et_FRemark, "field 'etFRemark'", EditText.class);
    target.etFCompanyAdress = Utils.findRequiredViewAsType(source, R.id.et_FCompanyAdress, "field 'etFCompanyAdress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_land, "field 'btnSaveLand' and method 'onViewClicked'");
    target.btnSaveLand = Utils.castView(view, R.id.btn_save_land, "field 'btnSaveLand'", Button.class);
    // The raw view is kept so unbind can still remove its listener after the activity field is
    // cleared.
    btnSaveLandView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap opens one
    // confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swAngle = Utils.findRequiredViewAsType(source, R.id.sw_Angle, "field 'swAngle'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandManageActivity target = this.target;
    // A second call finds target already null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etFCompanyNo = null;
    target.etFCompany = null;
    target.etFCompanyTel = null;
    target.etFLandNo = null;
    target.etFLand = null;
    target.etFRemark = null;
    target.etFCompanyAdress = null;
    target.btnSaveLand = null;
    target.swAngle = null;

    btnSaveLandView.setOnClickListener(null);
    btnSaveLandView = null;
  }
}
