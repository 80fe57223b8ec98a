/*
 * Wires LogChartFullScreenActivity's views to its fields and sends clicks on five check boxes and
 * the close image to the activity's single onClick method, then undoes all of it in unbind. The
 * constructor looks up each view under a source root, casts it and stores it on the activity. It
 * also keeps the clickable views in its own fields so that unbind can detach their listeners.
 * unbind can run only once per binding.
 */
package com.telvavio.dgmisnet.systemlog.logactiviy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.github.mikephil.charting.charts.LineChart;

public class LogChartFullScreenActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private LogChartFullScreenActivity target;

  /**
   * Clickable views are kept here as well as on the activity, so unbind can still remove their
   * listeners after the activity's fields are cleared.
   */
  private View check1View;

  private View check2View;

  private View check3View;

  private View check4View;

  private View check5View;

  private View imgCloseView;

  @UiThread
  public LogChartFullScreenActivity_ViewBinding(LogChartFullScreenActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogChartFullScreenActivity_ViewBinding(final LogChartFullScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time instead of later as a null field.
    target.radioDate = Utils.findRequiredViewAsType(source, R.id.radio_Date, "field 'radioDate'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.check1, "field 'check1' and method 'onClick'");
    target.check1 = Utils.castView(view, R.id.check1, "field 'check1'", CheckBox.class);
    check1View = view;
    // The debouncing listener drops clicks that follow another too quickly, so a rapid double tap
    // reaches onClick once; all six clickable views share that one handler, which must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check2, "field 'check2' and method 'onClick'");
    target.check2 = Utils.castView(view, R.id.check2, "field 'check2'", CheckBox.class);
    check2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check3, "field 'check3' and method 'onClick'");
    target.check3 = Utils.castView(view, R.id.check3, "field 'check3'", CheckBox.class);
    check3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check4, "field 'check4' and method 'onClick'");
    target.check4 = Utils.castView(view, R.id.check4, "field 'check4'", CheckBox.class);
    check4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check5, "field 'check5' and method 'onClick'");
    target.check5 = Utils.castView(view, R.id.check5, "field 'check5'", CheckBox.class);
    check5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_Close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chart and the radio group get no listener; only their fields are set.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogChartFullScreenActivity target = this.target;
    // A second unbind fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioDate = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.check4 = null;
    target.check5 = null;
    target.imgClose = null;
    target.mLineChart = null;

    // Listeners are removed from the stored views so they stop calling back into the released
    // activity.
    check1View.setOnClickListener(null);
    check1View = null;
    check2View.setOnClickListener(null);
    check2View = null;
    check3View.setOnClickListener(null);
    check3View = null;
    check4View.setOnClickListener(null);
    check4View = null;
    check5View.setOnClickListener(null);
    check5View = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
