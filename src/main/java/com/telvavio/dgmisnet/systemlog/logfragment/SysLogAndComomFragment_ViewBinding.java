/*
 * Binds the fragment's view fields and its two click targets by looking up each ID in the source
 * view, and reverses all of it in unbind.
 */
package com.telvavio.dgmisnet.systemlog.logfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysLogAndComomFragment_ViewBinding implements Unbinder {
  private SysLogAndComomFragment target;

  private View view2131231106;
  private View view2131230883;

  @UiThread
  public SysLogAndComomFragment_ViewBinding(final SysLogAndComomFragment target, View source) {
    this.target = target;

    View view;
    target.edtOperatorName = Utils.findRequiredViewAsType(source, R.id.edt_operator_name, "field 'edtOperatorName'", EditText.class);
    target.recUserView = Utils.findRequiredViewAsType(source, R.id.rec_user_view, "field 'recUserView'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_Layout, "field 'drawerLayout'", DrawerLayout.class);
    target.etView = Utils.findRequiredView(source, R.id.etView, "field 'etView'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // Both click targets route to the same onClick, which switches on the view ID; the debouncing
    // listener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.img_side, "method 'onClick'");
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131230883 = view;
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
    SysLogAndComomFragment target = this.target;
    // A second unbind throws because target is cleared on the first call, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOperatorName = null;
    target.recUserView = null;
    target.smartLayout = null;
    target.recyclerViewLeft = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.etView = null;
    target.tvInfo = null;

    // Listeners are removed from the stored views so they no longer hold a reference to the
    // fragment.
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
  }
}
