/*
 * Connects HumitureActivity to its layout. The constructor finds each required view by ID, casts
 * it into the matching activity field and attaches the refresh click listener, and unbind undoes
 * all of it. The one-argument constructor searches the window's decor view, so the activity's
 * content view must already be set when binding runs. unbind works once; a second call throws
 * because target is already null.
 */
package com.telvavio.dgmisnet.tool_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class HumitureActivity_ViewBinding implements Unbinder {
  private HumitureActivity target;

  /**
   * Kept so unbind can remove the click listener even after the activity's imgRefresh field has
   * been cleared.
   */
  private View imgRefreshView;

  @UiThread
  public HumitureActivity_ViewBinding(HumitureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HumitureActivity_ViewBinding(final HumitureActivity target, View source) {
    this.target = target;

    View view;
    target.tvFValveMac = Utils.findRequiredViewAsType(source, R.id.tv_FValveMac, "field 'tvFValveMac'", TextView.class);
    // The lookup is separate from the cast so one view serves both the field and the click
    // listener. A missing ID makes the lookup throw, naming the quoted field and method.
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'onClick'");
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    imgRefreshView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap calls onClick once
    // rather than sending the refresh command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvFHumidityText1 = Utils.findRequiredViewAsType(source, R.id.tv_FHumidityText_1, "field 'tvFHumidityText1'", TextView.class);
    target.tvFTemperatureText1 = Utils.findRequiredViewAsType(source, R.id.tv_FTemperatureText_1, "field 'tvFTemperatureText1'", TextView.class);
    target.tvFHumidityText2 = Utils.findRequiredViewAsType(source, R.id.tv_FHumidityText_2, "field 'tvFHumidityText2'", TextView.class);
    target.tvFTemperatureText2 = Utils.findRequiredViewAsType(source, R.id.tv_FTemperatureText_2, "field 'tvFTemperatureText2'", TextView.class);
    target.tvFHumidityText3 = Utils.findRequiredViewAsType(source, R.id.tv_FHumidityText_3, "field 'tvFHumidityText3'", TextView.class);
    target.tvFTemperatureText3 = Utils.findRequiredViewAsType(source, R.id.tv_FTemperatureText_3, "field 'tvFTemperatureText3'", TextView.class);
    target.tvFHumidityText4 = Utils.findRequiredViewAsType(source, R.id.tv_FHumidityText_4, "field 'tvFHumidityText4'", TextView.class);
    target.tvFTemperatureText4 = Utils.findRequiredViewAsType(source, R.id.tv_FTemperatureText_4, "field 'tvFTemperatureText4'", TextView.class);
    target.tvFHumidityText5 = Utils.findRequiredViewAsType(source, R.id.tv_FHumidityText_5, "field 'tvFHumidityText5'", TextView.class);
    target.tvFTemperatureText5 = Utils.findRequiredViewAsType(source, R.id.tv_FTemperatureText_5, "field 'tvFTemperatureText5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HumitureActivity target = this.target;
    // Clearing target before the fields makes any later unbind call fail at once with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFValveMac = null;
    target.imgRefresh = null;
    target.tvFHumidityText1 = null;
    target.tvFTemperatureText1 = null;
    target.tvFHumidityText2 = null;
    target.tvFTemperatureText2 = null;
    target.tvFHumidityText3 = null;
    target.tvFTemperatureText3 = null;
    target.tvFHumidityText4 = null;
    target.tvFTemperatureText4 = null;
    target.tvFHumidityText5 = null;
    target.tvFTemperatureText5 = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity through target.
    imgRefreshView.setOnClickListener(null);
    imgRefreshView = null;
  }
}
