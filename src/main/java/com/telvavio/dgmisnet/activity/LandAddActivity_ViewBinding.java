/*
 * Links LandAddActivity's annotated view fields to views looked up by ID under a root view. The
 * save button's clicks are sent to onClick through a debouncing listener. unbind reverses all of
 * this and may run only once.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class LandAddActivity_ViewBinding implements Unbinder {
  private LandAddActivity target;

  private View btnSaveLandView;

  @UiThread
  public LandAddActivity_ViewBinding(LandAddActivity target) {
    // Without a given root, lookups run against the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandAddActivity_ViewBinding(final LandAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when no view has that ID or the view is of the wrong type, so
    // every bound ID must exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etFCompanyNo = Utils.findRequiredViewAsType(source, R.id.et_FCompanyNo, "field 'etFCompanyNo'", EditText.class);
    target.etFCompany = Utils.findRequiredViewAsType(source, R.id.et_FCompany, "field 'etFCompany'", EditText.class);
    target.etFCompanyTel = Utils.findRequiredViewAsType(source, R.id.et_FCompanyTel, "field 'etFCompanyTel'", EditText.class);
    target.etFLandNo = Utils.findRequiredViewAsType(source, R.id.et_FLandNo, "field 'etFLandNo'", EditText.class);
    target.etFLand = Utils.findRequiredViewAsType(source, R.id.et_FLand, "field 'etFLand'", EditText.class);
    target.etFRemark = Utils.findRequiredViewAsType(source, R.id.et_FRemark, "field 'etFRemark'", EditText.class);
    target.etFCompanyAdress = Utils.findRequiredViewAsType(source, R.id.et_FCompanyAdress, "field 'etFCompanyAdress'", EditText.class);
    // The button is looked up once, then cast to Button for the field and kept as a plain View for
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_save_land, "field 'btnSaveLand' and method 'onClick'");
    target.btnSaveLand = Utils.castView(view, R.id.btn_save_land, "field 'btnSaveLand'", Button.class);
    // The button is kept in its own field so unbind can remove its listener after the target's
    // fields are nulled.
    btnSaveLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandAddActivity target = this.target;
    // A second unbind throws, because target is cleared here on the first call.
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

    // Clearing the listener stops the detached button from holding a reference back to the
    // activity.
    btnSaveLandView.setOnClickListener(null);
    btnSaveLandView = null;
  }
}
