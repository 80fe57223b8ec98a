/*
 * Binds views from a SandTableActivity layout to the activity's fields, sends clicks on eight of
 * them to the activity's onClick, and undoes all of this in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches a given root. For each id, a
 * Utils lookup throws if the view is missing or has the wrong type, and the result is written into
 * the target field. Each clickable view is also kept in a private field so unbind can remove its
 * listener later. unbind may run only once, because a second call finds target already null and
 * throws.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class SandTableActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SandTableActivity target;

  /**
   * Each clickable view is kept here as well as in the target's field, because unbind nulls the
   * target's fields first and still needs these references to remove the listeners.
   */
  private View imageDo2Click;
  private View imageDo3Click;
  private View imageDo4Click;
  private View iconRefreshDO1Click;
  private View iconRefreshDO2Click;
  private View iconRefreshDO3Click;
  private View imageDO1Click;
  private View iconRefreshDO4Click;

  @UiThread
  public SandTableActivity_ViewBinding(SandTableActivity target) {
    // Uses the decor view so the ids are searched across the whole window content; the activity's
    // layout must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SandTableActivity_ViewBinding(final SandTableActivity target, View source) {
    this.target = target;

    // One scratch variable serves every clickable view: it is found, cast into the target field,
    // stored in its Click field and given a listener, in that order.
    View view;
    target.fStatus = Utils.findRequiredViewAsType(source, R.id.fStatus, "field 'fStatus'", TextView.class);
    target.fStatusDO2 = Utils.findRequiredViewAsType(source, R.id.fStatus_DO2, "field 'fStatusDO2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_Do2, "field 'imageDo2' and method 'onClick'");
    target.imageDo2 = Utils.castView(view, R.id.image_Do2, "field 'imageDo2'", ImageView.class);
    imageDo2Click = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.onClick, so the activity must tell the views
        // apart by the View it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.fStatusDO3 = Utils.findRequiredViewAsType(source, R.id.fStatus_DO3, "field 'fStatusDO3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_Do3, "field 'imageDo3' and method 'onClick'");
    target.imageDo3 = Utils.castView(view, R.id.image_Do3, "field 'imageDo3'", ImageView.class);
    imageDo3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fStatusDO4 = Utils.findRequiredViewAsType(source, R.id.fStatus_DO4, "field 'fStatusDO4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_Do4, "field 'imageDo4' and method 'onClick'");
    target.imageDo4 = Utils.castView(view, R.id.image_Do4, "field 'imageDo4'", ImageView.class);
    imageDo4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_refresh_DO1, "field 'iconRefreshDO1' and method 'onClick'");
    target.iconRefreshDO1 = Utils.castView(view, R.id.icon_refresh_DO1, "field 'iconRefreshDO1'", ImageView.class);
    iconRefreshDO1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iconImage2 gets no listener, so it is only assigned here and nulled in unbind.
    target.iconImage2 = Utils.findRequiredViewAsType(source, R.id.icon_image2, "field 'iconImage2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_refresh_DO2, "field 'iconRefreshDO2' and method 'onClick'");
    target.iconRefreshDO2 = Utils.castView(view, R.id.icon_refresh_DO2, "field 'iconRefreshDO2'", ImageView.class);
    iconRefreshDO2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_refresh_DO3, "field 'iconRefreshDO3' and method 'onClick'");
    target.iconRefreshDO3 = Utils.castView(view, R.id.icon_refresh_DO3, "field 'iconRefreshDO3'", ImageView.class);
    iconRefreshDO3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // server_lj is likewise bound without a listener.
    target.server_lj = Utils.findRequiredViewAsType(source, R.id.server_lj, "field 'server_lj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_DO1, "field 'imageDO1' and method 'onClick'");
    target.imageDO1 = Utils.castView(view, R.id.image_DO1, "field 'imageDO1'", ImageView.class);
    imageDO1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_refresh_DO4, "field 'iconRefreshDO4' and method 'onClick'");
    target.iconRefreshDO4 = Utils.castView(view, R.id.icon_refresh_DO4, "field 'iconRefreshDO4'", ImageView.class);
    iconRefreshDO4Click = view;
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
    SandTableActivity target = this.target;
    // A second call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    // Nulling the target's view fields lets the activity stop holding references into the view
    // tree after unbinding.
    target.fStatus = null;
    target.fStatusDO2 = null;
    target.imageDo2 = null;
    target.fStatusDO3 = null;
    target.imageDo3 = null;
    target.fStatusDO4 = null;
    target.imageDo4 = null;
    target.iconRefreshDO1 = null;
    target.iconImage2 = null;
    target.iconRefreshDO2 = null;
    target.iconRefreshDO3 = null;
    target.server_lj = null;
    target.imageDO1 = null;
    target.iconRefreshDO4 = null;

    // Removing each listener stops clicks from reaching the activity after unbinding; the private
    // copy is then dropped too.
    imageDo2Click.setOnClickListener(null);
    imageDo2Click = null;
    imageDo3Click.setOnClickListener(null);
    imageDo3Click = null;
    imageDo4Click.setOnClickListener(null);
    imageDo4Click = null;
    iconRefreshDO1Click.setOnClickListener(null);
    iconRefreshDO1Click = null;
    iconRefreshDO2Click.setOnClickListener(null);
    iconRefreshDO2Click = null;
    iconRefreshDO3Click.setOnClickListener(null);
    iconRefreshDO3Click = null;
    imageDO1Click.setOnClickListener(null);
    imageDO1Click = null;
    iconRefreshDO4Click.setOnClickListener(null);
    iconRefreshDO4Click = null;
  }
}
