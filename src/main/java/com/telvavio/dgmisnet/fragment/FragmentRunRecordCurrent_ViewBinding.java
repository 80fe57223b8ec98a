/*
 * Assigns the seven annotated TextView and ImageView fields of FragmentRunRecordCurrent from views
 * found by id in the source view, and unbind sets them all back to null. No click listener is
 * attached here; the refresh image gets its listener in the fragment's initData. unbind clears
 * target first, so calling it twice throws.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class FragmentRunRecordCurrent_ViewBinding implements Unbinder {
  private FragmentRunRecordCurrent target;

  @UiThread
  public FragmentRunRecordCurrent_ViewBinding(FragmentRunRecordCurrent target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.tvFDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_FDeviceName, "field 'tvFDeviceName'", TextView.class);
    target.tvFRunStatusName = Utils.findRequiredViewAsType(source, R.id.tv_FRunStatusName, "field 'tvFRunStatusName'", TextView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    target.tvFStartTime = Utils.findRequiredViewAsType(source, R.id.tv_FStartTime, "field 'tvFStartTime'", TextView.class);
    target.tvFEndTime = Utils.findRequiredViewAsType(source, R.id.tv_FEndTime, "field 'tvFEndTime'", TextView.class);
    target.tvFRunDate = Utils.findRequiredViewAsType(source, R.id.tv_FRunDate, "field 'tvFRunDate'", TextView.class);
    target.tvFRunningTimeText = Utils.findRequiredViewAsType(source, R.id.tv_FRunningTimeText, "field 'tvFRunningTimeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRunRecordCurrent target = this.target;
    // A second unbind throws here because the first one set target to null; the fields nulled
    // below are what bindData checks before drawing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFDeviceName = null;
    target.tvFRunStatusName = null;
    target.imgRefresh = null;
    target.tvFStartTime = null;
    target.tvFEndTime = null;
    target.tvFRunDate = null;
    target.tvFRunningTimeText = null;
  }
}
