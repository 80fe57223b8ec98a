/*
 * Binds the views of a BaseStationActivity layout to the activity's fields and wires the side
 * image's click to its onClick, then undoes both in unbind. The two-argument constructor looks
 * each view up by id under the given root, and the one-argument form uses the window's decor view
 * as that root. Each binding can be unbound once: a second unbind throws.
 */
package com.telvavio.dgmisnet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseStationActivity_ViewBinding implements Unbinder {
  private BaseStationActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on this view.
   */
  private View imgSideView;

  @UiThread
  public BaseStationActivity_ViewBinding(BaseStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseStationActivity_ViewBinding(final BaseStationActivity target, View source) {
    this.target = target;

    target.rcValueList = Utils.findRequiredViewAsType(source, R.id.rec_user_view, "field 'rcValueList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_Layout, "field 'drawerLayout'", DrawerLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_side, "method 'onClick'");
    imgSideView = view;
    // The click is forwarded without the view, since onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.rcValueList = null;
    target.smartLayout = null;
    target.tvTitle = null;
    target.recyclerViewLeft = null;
    target.drawerLayout = null;

    imgSideView.setOnClickListener(null);
    imgSideView = null;
  }
}
