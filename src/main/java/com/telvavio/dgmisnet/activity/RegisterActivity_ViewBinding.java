/*
 * Connects RegisterActivity to its layout: the constructor looks up each required view by id,
 * stores it into the matching activity field, and attaches focus and click listeners that call
 * back into the activity's handlers. Views that carry a listener are also kept in this object so
 * unbind can detach those listeners. unbind nulls every activity field it set and may run only
 * once per binding. The pairing is fixed here, so a new @BindView, @OnClick or @OnFocusChange in
 * the activity needs matching lines in both the constructor and unbind.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

/**
 * Holds the activity and the views that received listeners for the lifetime of one binding.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already removed.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the focus listener that was attached to this field.
   */
  private View etRegistFCompanyView;
  private View etRegistFCompanyAdressView;
  private View etRegistFPhoneView;
  private View etRegistFLoginNameView;
  private View etRegistPassword2View;
  private View etRegistCodeView;
  private View btnCloseView;
  private View btnRegisterView;
  private View etRegistUserPhoneView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.et_Regist_FCompany, "field 'etRegistFCompany' and method 'onFocusChange'");
    target.etRegistFCompany = Utils.castView(view, R.id.et_Regist_FCompany, "field 'etRegistFCompany'", EditText.class);
    etRegistFCompanyView = view;
    // The hasFocus argument is dropped; onFocusChange in the activity reads view.isFocused()
    // instead, which gives the same state at the time the listener runs.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v);
      }
    });
    // Error labels get no listener, so they are only cast and stored, not kept here.
    target.tvErrFCompany = Utils.findRequiredViewAsType(source, R.id.tv_err_fCompany, "field 'tvErrFCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_Regist_FCompanyAdress, "field 'etRegistFCompanyAdress' and method 'onFocusChange'");
    target.etRegistFCompanyAdress = Utils.castView(view, R.id.et_Regist_FCompanyAdress, "field 'etRegistFCompanyAdress'", EditText.class);
    etRegistFCompanyAdressView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v);
      }
    });
    target.tvErrFCompanyAdress = Utils.findRequiredViewAsType(source, R.id.tv_err_FCompanyAdress, "field 'tvErrFCompanyAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_Regist_FPhone, "field 'etRegistFPhone' and method 'onFocusChange'");
    target.etRegistFPhone = Utils.castView(view, R.id.et_Regist_FPhone, "field 'etRegistFPhone'", EditText.class);
    etRegistFPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v);
      }
    });
    target.tvErrFPhone = Utils.findRequiredViewAsType(source, R.id.tv_err_FPhone, "field 'tvErrFPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_Regist_FLoginName, "field 'etRegistFLoginName' and method 'onFocusChange'");
    target.etRegistFLoginName = Utils.castView(view, R.id.et_Regist_FLoginName, "field 'etRegistFLoginName'", EditText.class);
    etRegistFLoginNameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v);
      }
    });
    target.tvErrFLoginName = Utils.findRequiredViewAsType(source, R.id.tv_err_FLoginName, "field 'tvErrFLoginName'", TextView.class);
    // The first password box has no focus handler, so only its field is set and no view reference
    // is kept.
    target.etRegistPassword = Utils.findRequiredViewAsType(source, R.id.et_Regist_Password, "field 'etRegistPassword'", EditText.class);
    // Only the confirmation box triggers the password check when it loses focus.
    view = Utils.findRequiredView(source, R.id.et_Regist_Password2, "field 'etRegistPassword2' and method 'onFocusChange'");
    target.etRegistPassword2 = Utils.castView(view, R.id.et_Regist_Password2, "field 'etRegistPassword2'", EditText.class);
    etRegistPassword2View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v);
      }
    });
    target.tvErrFPassword = Utils.findRequiredViewAsType(source, R.id.tv_err_fPassword, "field 'tvErrFPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_RegistCode, "field 'etRegistCode' and method 'onFocusChange'");
    target.etRegistCode = Utils.castView(view, R.id.et_RegistCode, "field 'etRegistCode'", EditText.class);
    etRegistCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v);
      }
    });
    target.tvErrRegistCode = Utils.findRequiredViewAsType(source, R.id.tv_err_RegistCode, "field 'tvErrRegistCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // DebouncingOnClickListener ignores extra clicks that come right after one being handled,
    // which limits double submits from the Register button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_Register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // Register and Close both go to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_Regist_UserPhone, "field 'etRegistUserPhone' and method 'onFocusChange'");
    target.etRegistUserPhone = Utils.castView(view, R.id.et_Regist_UserPhone, "field 'etRegistUserPhone'", EditText.class);
    etRegistUserPhoneView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v);
      }
    });
    // The last lookup; if any required id was missing, the constructor has already thrown and the
    // activity is only partly bound.
    target.tvErrUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_err_user_phone, "field 'tvErrUserPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of running on null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before the fields are reset.
    this.target = null;

    // Every activity field set in the constructor is nulled here, so the activity no longer holds
    // views after unbinding.
    target.etRegistFCompany = null;
    target.tvErrFCompany = null;
    target.etRegistFCompanyAdress = null;
    target.tvErrFCompanyAdress = null;
    target.etRegistFPhone = null;
    target.tvErrFPhone = null;
    target.etRegistFLoginName = null;
    target.tvErrFLoginName = null;
    target.etRegistPassword = null;
    target.etRegistPassword2 = null;
    target.tvErrFPassword = null;
    target.etRegistCode = null;
    target.tvErrRegistCode = null;
    target.btnClose = null;
    target.btnRegister = null;
    target.etRegistUserPhone = null;
    target.tvErrUserPhone = null;

    // Listeners are removed before each stored view is dropped, so the views no longer call into
    // the detached activity.
    etRegistFCompanyView.setOnFocusChangeListener(null);
    etRegistFCompanyView = null;
    etRegistFCompanyAdressView.setOnFocusChangeListener(null);
    etRegistFCompanyAdressView = null;
    etRegistFPhoneView.setOnFocusChangeListener(null);
    etRegistFPhoneView = null;
    etRegistFLoginNameView.setOnFocusChangeListener(null);
    etRegistFLoginNameView = null;
    etRegistPassword2View.setOnFocusChangeListener(null);
    etRegistPassword2View = null;
    etRegistCodeView.setOnFocusChangeListener(null);
    etRegistCodeView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    etRegistUserPhoneView.setOnFocusChangeListener(null);
    etRegistUserPhoneView = null;
  }
}
