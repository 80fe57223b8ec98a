/*
 * Connects SelectValveActivity's annotated fields to views found under a root view and routes
 * clicks on the select-all box, the confirm button and the search button to its onClick. The
 * constructor fills the fields and keeps the three clicked views so unbind can detach their
 * listeners. unbind then nulls every field and may run only once.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectValveActivity_ViewBinding implements Unbinder {
  private SelectValveActivity target;

  private View view7f080069;

  private View view7f0800a3;

  private View view7f08006c;

  @UiThread
  public SelectValveActivity_ViewBinding(SelectValveActivity target) {
    // Uses the window's decor view as the root, so this constructor only finds the views once the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectValveActivity_ViewBinding(final SelectValveActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view with the id is missing or is not of the expected type; the message names
    // the field.
    target.linFocusable = Utils.findRequiredViewAsType(source, R.id.lin_focusable, "field 'linFocusable'", LinearLayout.class);
    target.imgSide = Utils.findRequiredViewAsType(source, R.id.img_side, "field 'imgSide'", ImageView.class);
    target.tvFLandIrrigationTime = Utils.findRequiredViewAsType(source, R.id.tv_FLandIrrigationTime, "field 'tvFLandIrrigationTime'", TextView.class);
    // check_All is both a bound field and a click source, so it is looked up once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.check_All, "field 'checkAll' and method 'onClick'");
    target.checkAll = Utils.castView(view, R.id.check_All, "field 'checkAll'", CheckBox.class);
    view7f08006c = view;
    // DebouncingOnClickListener filters repeated rapid clicks before forwarding to target.onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.edtOperatorName = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'edtOperatorName'", EditText.class);
    target.recUserView = Utils.findRequiredViewAsType(source, R.id.rec_user_view, "field 'recUserView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Confirm, "method 'onClick'");
    view7f080069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f0800a3 = view;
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
    SelectValveActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linFocusable = null;
    target.imgSide = null;
    target.tvFLandIrrigationTime = null;
    target.checkAll = null;
    target.view = null;
    target.edtOperatorName = null;
    target.recUserView = null;
    target.smartLayout = null;

    // Removing the listeners drops the views' references to the target activity through the click
    // callbacks.
    view7f080069.setOnClickListener(null);
    view7f080069 = null;
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
  }
}
