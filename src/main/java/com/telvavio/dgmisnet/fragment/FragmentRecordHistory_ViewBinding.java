/*
 * Connects FragmentRecordHistory's annotated fields to views found in the source view and routes
 * clicks on both date labels to the fragment's onClick. The constructor does every lookup at once.
 * unbind reverses it by setting the fields to null and removing the click listeners, and because
 * it clears target the first time, a second unbind throws.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentRecordHistory_ViewBinding implements Unbinder {
  private FragmentRecordHistory target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View tvStateDateView;
  private View tvEndDateView;

  @UiThread
  public FragmentRecordHistory_ViewBinding(final FragmentRecordHistory target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_view, "field 'recyclerView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.run_smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    // A single lookup serves both the field and the click handler, so the label and its listener
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_state_Date, "field 'tvStateDate' and method 'onClick'");
    target.tvStateDate = Utils.castView(view, R.id.tv_state_Date, "field 'tvStateDate'", TextView.class);
    tvStateDateView = view;
    // The debouncing listener ignores further clicks until its re-enable runs on the main thread,
    // so a quick double tap opens one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
            }
          });
    view = Utils.findRequiredView(source, R.id.tv_end_Date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_Date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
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
    FragmentRecordHistory target = this.target;
    // target is set to null just below, so this check makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartLayout = null;
    target.tvStateDate = null;
    target.tvEndDate = null;

    tvStateDateView.setOnClickListener(null);
    tvStateDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
  }
}
