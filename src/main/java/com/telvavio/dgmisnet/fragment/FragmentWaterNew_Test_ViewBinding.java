/*
 * ButterKnife binding for FragmentWaterNew_Test: the constructor stores fifteen views in the
 * fragment's fields and attaches debounced click listeners to eight views. Five of the listeners
 * (flt_btn, tv_screen, btn_valve_open_water, server_lj, station_lj) forward to onViewClicked and
 * the other three (btn_control_Angle, btn_boost, btn_depressurization) forward to onClick, each
 * passing the clicked view. The eight listener views are also kept in this object so that unbind
 * can detach their listeners as well as null the fields. unbind is one-shot: it clears target
 * first and throws IllegalStateException if called again.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.view.SearchView;

public class FragmentWaterNew_Test_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private FragmentWaterNew_Test target;

  /**
   * Each ...View field keeps a clicked view only so unbind can remove its listener; server_lj,
   * station_lj and the three onClick views have no field in the fragment, so these are their only
   * references.
   */
  private View fltBtnView;

  private View tvScreenView;

  private View btnOpenWaterView;

  private View serverLjView;

  private View stationLjView;

  private View btnControlAngleView;

  private View btnBoostView;

  private View btnDepressurizationView;

  @UiThread
  public FragmentWaterNew_Test_ViewBinding(FragmentWaterNew_Test target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_titleMain, "field 'tvTitleMain'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    target.progesssValue = Utils.findRequiredViewAsType(source, R.id.progesss_value, "field 'progesssValue'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.relaPro = Utils.findRequiredViewAsType(source, R.id.relaPro, "field 'relaPro'", RelativeLayout.class);
    target.textclock = Utils.findRequiredViewAsType(source, R.id.textclock, "field 'textclock'", TextClock.class);
    // Views that fill a field and get a listener are found untyped first, then cast, so the same
    // instance is both stored and given the listener.
    view = Utils.findRequiredView(source, R.id.flt_btn, "field 'fltBtn' and method 'onViewClicked'");
    target.fltBtn = Utils.castView(view, R.id.flt_btn, "field 'fltBtn'", FloatingActionButton.class);
    fltBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks across all debounced views, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOffLine = Utils.findRequiredViewAsType(source, R.id.img_off_line, "field 'imgOffLine'", ImageView.class);
    target.tvOffLine = Utils.findRequiredViewAsType(source, R.id.tv_off_line, "field 'tvOffLine'", TextView.class);
    target.reOffLine = Utils.findRequiredViewAsType(source, R.id.re_off_line, "field 'reOffLine'", RelativeLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.check_All, "field 'checkAll'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_water_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_valve_open_water, "field 'btnOpenWater' and method 'onViewClicked'");
    target.btnOpenWater = Utils.castView(view, R.id.btn_valve_open_water, "field 'btnOpenWater'", Button.class);
    btnOpenWaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // server_lj only gets a listener; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.server_lj, "method 'onViewClicked'");
    serverLjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.station_lj, "method 'onViewClicked'");
    stationLjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views go to onClick rather than onViewClicked, so they are handled by a separate
    // method.
    view = Utils.findRequiredView(source, R.id.btn_control_Angle, "method 'onClick'");
    btnControlAngleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_boost, "method 'onClick'");
    btnBoostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_depressurization, "method 'onClick'");
    btnDepressurizationView = view;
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
    FragmentWaterNew_Test target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view hierarchy through
    // them.
    target.tvTitleMain = null;
    target.bar = null;
    target.progesssValue = null;
    target.appBarLayout = null;
    target.relaPro = null;
    target.textclock = null;
    target.fltBtn = null;
    target.tvScreen = null;
    target.imgOffLine = null;
    target.tvOffLine = null;
    target.reOffLine = null;
    target.searchView = null;
    target.checkAll = null;
    target.recyclerView = null;
    target.btnOpenWater = null;

    // Each anonymous listener captures target, so it is removed from its view to stop the views
    // keeping the fragment reachable, and the stored views are then dropped.
    fltBtnView.setOnClickListener(null);
    fltBtnView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
    btnOpenWaterView.setOnClickListener(null);
    btnOpenWaterView = null;
    serverLjView.setOnClickListener(null);
    serverLjView = null;
    stationLjView.setOnClickListener(null);
    stationLjView = null;
    btnControlAngleView.setOnClickListener(null);
    btnControlAngleView = null;
    btnBoostView.setOnClickListener(null);
    btnBoostView = null;
    btnDepressurizationView.setOnClickListener(null);
    btnDepressurizationView = null;
  }
}
