/*
 * ButterKnife binding for FragmentValveRunRecordHistory: the constructor looks up the programme
 * spinner, the record RecyclerView and the SmartRefreshLayout by id and stores them in the
 * fragment's fields, and each description string names the field in the error raised when a view
 * is missing or has the wrong type. unbind nulls all three fields and forgets the target, so a
 * second unbind throws IllegalStateException.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.view.MySpinnerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentValveRunRecordHistory_ViewBinding implements Unbinder {
  private FragmentValveRunRecordHistory target;

  @UiThread
  public FragmentValveRunRecordHistory_ViewBinding(FragmentValveRunRecordHistory target,
      View source) {
    this.target = target;

    target.mySpinner1 = Utils.findRequiredViewAsType(source, R.id.my_spinner1, "field 'mySpinner1'", MySpinnerDialog.class);
    target.recCurrentView = Utils.findRequiredViewAsType(source, R.id.rec_current_view, "field 'recCurrentView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.run_smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentValveRunRecordHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySpinner1 = null;
    target.recCurrentView = null;
    target.smartLayout = null;
  }
}
