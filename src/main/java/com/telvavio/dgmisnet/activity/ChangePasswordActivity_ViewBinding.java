/*
 * Binds the ChangePasswordActivity layout to its fields and routes clicks on the three eye icons
 * and the Save button to onViewClicked. Each clickable view is looked up once and cast into its
 * field. It is then given a listener that passes the clicked view on, so the activity's switch can
 * tell the views apart by id. These views are also kept in this object's own fields so unbind can
 * detach the listeners; unbind works once and throws on a second call.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View ivSee1View;

  private View ivSee2View;

  private View ivSee3View;

  private View btnSaveView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", EditText.class);
    // The description string names the field and the method, and goes into the error raised when
    // the id is not found under source.
    view = Utils.findRequiredView(source, R.id.iv_see1, "field 'ivSee1' and method 'onViewClicked'");
    target.ivSee1 = Utils.castView(view, R.id.iv_see1, "field 'ivSee1'", ImageView.class);
    ivSee1View = view;
    // Passing p0 rather than a fixed view lets the id switch in onViewClicked work for all four
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see2, "field 'ivSee2' and method 'onViewClicked'");
    target.ivSee2 = Utils.castView(view, R.id.iv_see2, "field 'ivSee2'", ImageView.class);
    ivSee2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_Confirm_password, "field 'editConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see3, "field 'ivSee3' and method 'onViewClicked'");
    target.ivSee3 = Utils.castView(view, R.id.iv_see3, "field 'ivSee3'", ImageView.class);
    ivSee3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_Save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_Save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is bound as a field only and gets no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.editOldPassword = null;
    target.ivSee1 = null;
    target.editNewPassword = null;
    target.ivSee2 = null;
    target.editConfirmPassword = null;
    target.ivSee3 = null;
    target.btnSave = null;
    target.toolbar = null;

    // Removing the listeners stops these views from calling back into the unbound activity.
    ivSee1View.setOnClickListener(null);
    ivSee1View = null;
    ivSee2View.setOnClickListener(null);
    ivSee2View = null;
    ivSee3View.setOnClickListener(null);
    ivSee3View = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
