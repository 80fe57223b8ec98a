/*
 * Fills and later clears the activity's chart field. The one-argument constructor searches the
 * activity's decor view, and the two-argument one looks up R.id.mLineChart in the given view and
 * assigns it. unbind nulls the field.
 */
package com.telvavio.dgmisnet.systemlog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.github.mikephil.charting.charts.LineChart;

public class LogLineChartActivity_ViewBinding implements Unbinder {
  private LogLineChartActivity target;

  @UiThread
  public LogLineChartActivity_ViewBinding(LogLineChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogLineChartActivity_ViewBinding(LogLineChartActivity target, View source) {
    this.target = target;

    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogLineChartActivity target = this.target;
    // A second unbind fails fast because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
  }
}
