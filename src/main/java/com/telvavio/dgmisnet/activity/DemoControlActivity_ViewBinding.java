/*
 * Connects DemoControlActivity's layout views to its fields, sends clicks on four of them to the
 * activity's single onClick method, and undoes both on unbind. The constructor looks up each view
 * by id under the source view and casts it to the field's type. For clickable views it also keeps
 * the view in a private field so that unbind can later remove the listener. Construction must come
 * after the activity's content view is set, because every lookup is required and throws if the id
 * is absent. unbind may run only once.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;

public class DemoControlActivity_ViewBinding implements Unbinder {
  private DemoControlActivity target;

  /**
   * Kept only so unbind can still reach the login button to remove its listener after the activity
   * field is nulled; the fab and both snack-bar fields below play the same role for their views.
   */
  private View loginView;

  private View fabView;

  private View snackBarView;

  private View snackBar2View;

  @UiThread
  public DemoControlActivity_ViewBinding(DemoControlActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemoControlActivity_ViewBinding(final DemoControlActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: a plain lookup comes first so the same instance can be cast
    // into the activity field, stored for unbind and given a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a rapid double tap reaches onClick once. All four buttons share the one
    // onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.tvSelectedTab = Utils.findRequiredViewAsType(source, R.id.tv_selectedTab, "field 'tvSelectedTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_SnackBar, "field 'btnSnackBar' and method 'onClick'");
    target.btnSnackBar = Utils.castView(view, R.id.btn_SnackBar, "field 'btnSnackBar'", Button.class);
    snackBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_SnackBar_2, "field 'btnSnackBar2' and method 'onClick'");
    target.btnSnackBar2 = Utils.castView(view, R.id.btn_SnackBar_2, "field 'btnSnackBar2'", Button.class);
    snackBar2View = view;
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
    DemoControlActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the bound views.
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.btnLogin = null;
    target.fab = null;
    target.vpContent = null;
    target.tlTab = null;
    target.tvSelectedTab = null;
    target.btnSnackBar = null;
    target.btnSnackBar2 = null;

    // Each listener captured the activity through target, so removing it stops the view from
    // holding on to the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    snackBarView.setOnClickListener(null);
    snackBarView = null;
    snackBar2View.setOnClickListener(null);
    snackBar2View = null;
  }
}
