/*
 * Connects IrrigationGroupEditActivity's @BindView fields to views in its window, and sends
 * save-button clicks to its onClick. The constructor looks up each required view by id and type.
 * unbind sets those fields to null, removes the click listener and may run only once.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class IrrigationGroupEditActivity_ViewBinding implements Unbinder {
  private IrrigationGroupEditActivity target;

  /**
   * Keeps the save button so unbind can remove its listener.
   */
  private View view2131230879;

  @UiThread
  public IrrigationGroupEditActivity_ViewBinding(IrrigationGroupEditActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IrrigationGroupEditActivity_ViewBinding(final IrrigationGroupEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.etFGroupName = Utils.findRequiredViewAsType(source, R.id.et_FGroupName, "field 'etFGroupName'", EditText.class);
    target.etFOrder = Utils.findRequiredViewAsType(source, R.id.et_FOrder, "field 'etFOrder'", EditText.class);
    target.etFDuration = Utils.findRequiredViewAsType(source, R.id.et_FDuration, "field 'etFDuration'", EditText.class);
    target.etFRemark = Utils.findRequiredViewAsType(source, R.id.et_FRemark, "field 'etFRemark'", EditText.class);
    target.tvFEquipmentAmount = Utils.findRequiredViewAsType(source, R.id.tv_FEquipmentAmount, "field 'tvFEquipmentAmount'", TextView.class);
    target.recView = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'recView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    view2131230879 = view;
    // DebouncingOnClickListener ignores a quick repeat click, so one tap starts only one save
    // dialog.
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
    IrrigationGroupEditActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFGroupName = null;
    target.etFOrder = null;
    target.etFDuration = null;
    target.etFRemark = null;
    target.tvFEquipmentAmount = null;
    target.recView = null;

    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
