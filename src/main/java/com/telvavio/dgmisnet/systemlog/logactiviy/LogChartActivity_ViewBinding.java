/*
 * Connects the views of a LogChartActivity layout to that activity's fields, routes their clicks
 * to its onClick method, and undoes all of it on request. The constructor looks up each id under a
 * root view, casts it to the field's widget type and assigns it to the target. For clickable
 * widgets it also attaches a debouncing listener and keeps the view. unbind may run once; after
 * that the target and the kept views are released.
 */
package com.telvavio.dgmisnet.systemlog.logactiviy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.github.mikephil.charting.charts.LineChart;

public class LogChartActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private LogChartActivity target;

  /**
   * Views are kept only for widgets that get a listener, so unbind can detach those listeners. The
   * radio group and chart get no listener, so they have no slot here.
   */
  private View viewTvValveMac;

  private View viewImgClose;

  private View viewTvStation;

  private View viewCheck1;

  private View viewCheck2;

  private View viewCheck3;

  private View viewCheck4;

  private View viewCheck5;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set when this runs.
   */
  @UiThread
  public LogChartActivity_ViewBinding(LogChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogChartActivity_ViewBinding(final LogChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted text names the
    // field and method in that error. A layout without this id stops binding here instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_Valve_Mac, "field 'tvValveMac' and method 'onClick'");
    target.tvValveMac = Utils.castView(view, R.id.tv_Valve_Mac, "field 'tvValveMac'", TextView.class);
    viewTvValveMac = view;
    // Every click goes to the same target.onClick, which must tell the views apart by id. The
    // debouncing base class drops a click that arrives too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioDate = Utils.findRequiredViewAsType(source, R.id.radio_Date, "field 'radioDate'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_Close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_Close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.tv_Station, "field 'tvStation' and method 'onClick'");
    target.tvStation = Utils.castView(view, R.id.tv_Station, "field 'tvStation'", TextView.class);
    viewTvStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check1, "field 'check1' and method 'onClick'");
    target.check1 = Utils.castView(view, R.id.check1, "field 'check1'", CheckBox.class);
    viewCheck1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check2, "field 'check2' and method 'onClick'");
    target.check2 = Utils.castView(view, R.id.check2, "field 'check2'", CheckBox.class);
    viewCheck2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check3, "field 'check3' and method 'onClick'");
    target.check3 = Utils.castView(view, R.id.check3, "field 'check3'", CheckBox.class);
    viewCheck3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check4, "field 'check4' and method 'onClick'");
    target.check4 = Utils.castView(view, R.id.check4, "field 'check4'", CheckBox.class);
    viewCheck4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check5, "field 'check5' and method 'onClick'");
    target.check5 = Utils.castView(view, R.id.check5, "field 'check5'", CheckBox.class);
    viewCheck5 = view;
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
    // Read into a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    LogChartActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValveMac = null;
    target.radioDate = null;
    target.imgClose = null;
    target.mLineChart = null;
    target.tvStation = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.check4 = null;
    target.check5 = null;

    // The anonymous listeners capture target, so removing them from the views drops the views'
    // path back to the activity.
    viewTvValveMac.setOnClickListener(null);
    viewTvValveMac = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvStation.setOnClickListener(null);
    viewTvStation = null;
    viewCheck1.setOnClickListener(null);
    viewCheck1 = null;
    viewCheck2.setOnClickListener(null);
    viewCheck2 = null;
    viewCheck3.setOnClickListener(null);
    viewCheck3 = null;
    viewCheck4.setOnClickListener(null);
    viewCheck4 = null;
    viewCheck5.setOnClickListener(null);
    viewCheck5 = null;
  }
}
