/*
 * Connects IrrigationActivity's annotated fields to views found under a root view and undoes this
 * in unbind. The one-argument constructor uses the window's decor view as that root. imgView and
 * the add button get debouncing click listeners that forward to target.onClick. Their views are
 * kept in fields so unbind can remove those listeners.
 */
package com.telvavio.dgmisnet.irrigationactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class IrrigationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws IllegalStateException.
   */
  private IrrigationActivity target;

  private View imgViewView;

  private View btnAddIrrirrigationView;

  @UiThread
  public IrrigationActivity_ViewBinding(IrrigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IrrigationActivity_ViewBinding(final IrrigationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.imgView, "field 'imgView' and method 'onClick'");
    target.imgView = Utils.castView(view, R.id.imgView, "field 'imgView'", ImageView.class);
    imgViewView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvFLand = Utils.findRequiredViewAsType(source, R.id.tv_FLand, "field 'tvFLand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_irrirrigation, "field 'btnAddIrrirrigation' and method 'onClick'");
    target.btnAddIrrirrigation = Utils.castView(view, R.id.btn_add_irrirrigation, "field 'btnAddIrrirrigation'", Button.class);
    btnAddIrrirrigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtOperatorName = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'edtOperatorName'", EditText.class);
    target.syncOperatorImg = Utils.findRequiredViewAsType(source, R.id.syncOperatorImg, "field 'syncOperatorImg'", ImageView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_Layout, "field 'drawerLayout'", DrawerLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IrrigationActivity target = this.target;
    // Stops a second unbind from clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.tvFLand = null;
    target.btnAddIrrirrigation = null;
    target.edtOperatorName = null;
    target.syncOperatorImg = null;
    target.recyclerViewLeft = null;
    target.drawerLayout = null;
    target.appBarLayout = null;
    target.tab = null;
    target.viewpager = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listener objects.
    imgViewView.setOnClickListener(null);
    imgViewView = null;
    btnAddIrrirrigationView.setOnClickListener(null);
    btnAddIrrirrigationView = null;
  }
}
