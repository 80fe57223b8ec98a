/*
 * Binds SysUserAddActivity to its layout. The constructor looks up each view by id, casts it and
 * stores it in the activity's fields. It routes focus changes on the login-name and phone boxes to
 * OnFocusChange, and clicks on the status switch, save button and user-type text to onViewClicked.
 * The five views that carry listeners are also kept here, so unbind can clear the activity's
 * fields and still detach those listeners afterwards. Each binding can be unbound once.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class SysUserAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value here is how unbind
   * recognises a second call.
   */
  private SysUserAddActivity target;

  /**
   * Kept only so unbind can remove the listener it set, because the matching activity field is
   * nulled before the listeners are removed.
   */
  private View viewLoginName;

  private View viewPhone;

  private View viewStatus;

  private View viewSave;

  private View viewUserType;

  @UiThread
  public SysUserAddActivity_ViewBinding(SysUserAddActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content; setContentView has to come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysUserAddActivity_ViewBinding(final SysUserAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its AsType form throw IllegalStateException, with the quoted
    // description in the message, when an id is missing or the view has another class, so a layout
    // change fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etFUserName = Utils.findRequiredViewAsType(source, R.id.et_add_user_FUserName, "field 'etFUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_add_user_FLoginName, "field 'etFLoginName' and method 'OnFocusChange'");
    target.etFLoginName = Utils.castView(view, R.id.et_add_user_FLoginName, "field 'etFLoginName'", EditText.class);
    viewLoginName = view;
    // The boolean focus flag is dropped, so OnFocusChange receives only the view, once when the
    // box gains focus and again when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0);
      }
    });
    target.tvErrUserFLoginName = Utils.findRequiredViewAsType(source, R.id.tv_err_user_FLoginName, "field 'tvErrUserFLoginName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_add_user_FPhone, "field 'etFPhone' and method 'OnFocusChange'");
    target.etFPhone = Utils.castView(view, R.id.et_add_user_FPhone, "field 'etFPhone'", EditText.class);
    viewPhone = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange(p0);
      }
    });
    target.tvErrUserFPhone = Utils.findRequiredViewAsType(source, R.id.tv_err_user_FPhone, "field 'tvErrUserFPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_status, "field 'swStatus' and method 'onViewClicked'");
    target.swStatus = Utils.castView(view, R.id.sw_status, "field 'swStatus'", Switch.class);
    viewStatus = view;
    // DebouncingOnClickListener ignores a tap that arrives before its re-enable post runs on the
    // main thread, and that gate is shared by every debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFRemark = Utils.findRequiredViewAsType(source, R.id.et_add_user_FRemark, "field 'etFRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Sys_User_Save, "field 'SysUserSave' and method 'onViewClicked'");
    target.SysUserSave = Utils.castView(view, R.id.Sys_User_Save, "field 'SysUserSave'", Button.class);
    viewSave = view;
    // The switch, this button and tvUserType all call the same onViewClicked, which gets the
    // clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvErrUserFUserName = Utils.findRequiredViewAsType(source, R.id.tv_err_user_FUserName, "field 'tvErrUserFUserName'", TextView.class);
    target.etaddUserPassword = Utils.findRequiredViewAsType(source, R.id.etadd_user_password, "field 'etaddUserPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_User_Type, "field 'tvUserType' and method 'onViewClicked'");
    target.tvUserType = Utils.castView(view, R.id.tv_User_Type, "field 'tvUserType'", TextView.class);
    viewUserType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view1 is stored as a plain View, so no class check is made for it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.liUserType = Utils.findRequiredViewAsType(source, R.id.li_userType, "field 'liUserType'", LinearLayout.class);
    target.tvErrUserPassword = Utils.findRequiredViewAsType(source, R.id.tv_err_user_password, "field 'tvErrUserPassword'", TextView.class);
    target.Focus = Utils.findRequiredViewAsType(source, R.id.Focus, "field 'Focus'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SysUserAddActivity target = this.target;
    // A second call throws rather than doing nothing, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree after unbind.
    target.toolbar = null;
    target.etFUserName = null;
    target.etFLoginName = null;
    target.tvErrUserFLoginName = null;
    target.etFPhone = null;
    target.tvErrUserFPhone = null;
    target.swStatus = null;
    target.etFRemark = null;
    target.SysUserSave = null;
    target.tvErrUserFUserName = null;
    target.etaddUserPassword = null;
    target.tvUserType = null;
    target.view1 = null;
    target.tv1 = null;
    target.liUserType = null;
    target.tvErrUserPassword = null;
    target.Focus = null;

    // The listeners are removed through the saved views, because the activity fields were nulled
    // just above.
    viewLoginName.setOnFocusChangeListener(null);
    viewLoginName = null;
    viewPhone.setOnFocusChangeListener(null);
    viewPhone = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewUserType.setOnClickListener(null);
    viewUserType = null;
  }
}
