/*
 * Connects a FragmentHerat instance to the views of an already inflated layout and later releases
 * them, in the ButterKnife pattern. The constructor looks up each required view by id and casts it
 * into the matching target field. It also attaches debounced click listeners to the refresh button
 * and the config area, and both forward to target.onViewClicked with the clicked view. unbind must
 * run once, after the constructor, to clear the fields and listeners so the fragment no longer
 * holds views past their lifetime.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class FragmentHerat_ViewBinding implements Unbinder {
  private FragmentHerat target;

  /**
   * Kept so unbind can detach the click listener; the same view is also stored in
   * target.btnWaterRefreshStatus.
   */
  private View btnHeratRefreshView;

  /**
   * This view gets only a listener and has no field on the target, so this reference is the only
   * handle unbind has to detach it.
   */
  private View relHeartConfigView;

  @UiThread
  public FragmentHerat_ViewBinding(final FragmentHerat target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so a layout change fails here at bind time rather than later.
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_titleMain, "field 'tvTitleMain'", TextView.class);
    target.recHeart = Utils.findRequiredViewAsType(source, R.id.rec_heart, "field 'recHeart'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.imagConnent = Utils.findRequiredViewAsType(source, R.id.imag_Connent, "field 'imagConnent'", ImageView.class);
    target.lineHeratRec = Utils.findRequiredViewAsType(source, R.id.line_herat_rec, "field 'lineHeratRec'", LinearLayout.class);
    target.imgTooltip = Utils.findRequiredViewAsType(source, R.id.img_tooltip, "field 'imgTooltip'", ImageView.class);
    target.tvHeadConfigConfig = Utils.findRequiredViewAsType(source, R.id.tv_HeadConfig_Config, "field 'tvHeadConfigConfig'", TextView.class);
    target.imageViewXL = Utils.findRequiredViewAsType(source, R.id.imageView_XL, "field 'imageViewXL'", ImageView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_Herat_Refresh, "field 'btnWaterRefreshStatus' and method 'onViewClicked'");
    target.btnWaterRefreshStatus = Utils.castView(view, R.id.btn_Herat_Refresh, "field 'btnWaterRefreshStatus'", Button.class);
    btnHeratRefreshView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_Heart_Config, "method 'onViewClicked'");
    relHeartConfigView = view;
    // Both listeners call the same target method, so the target must tell the two apart by the
    // view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHerat target = this.target;
    // A second call throws, so the binding is single-use; this.target is cleared before the fields
    // so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMain = null;
    target.recHeart = null;
    target.tvNumber = null;
    target.imagConnent = null;
    target.lineHeratRec = null;
    target.imgTooltip = null;
    target.tvHeadConfigConfig = null;
    target.imageViewXL = null;
    target.coordinator = null;
    target.btnWaterRefreshStatus = null;

    btnHeratRefreshView.setOnClickListener(null);
    btnHeratRefreshView = null;
    relHeartConfigView.setOnClickListener(null);
    relHeartConfigView = null;
  }
}
