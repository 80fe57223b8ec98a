/*
 * Wires a FragmentWaterNew instance to the widgets of an already inflated layout and clears those
 * links again. The constructor looks up every widget under the given root view by resource id and
 * stores it in the fragment's fields. It also attaches click listeners to four of the widgets, and
 * each listener forwards the clicked view to the fragment's single onViewClicked method. unbind()
 * reverses all of this, and it must run at most once per binding. Views must be bound before the
 * fragment touches these fields, and they should be unbound before the views are thrown away, so
 * that the fragment stops holding them.
 */
package com.telvavio.dgmisnet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.view.SearchView;

/**
 * The binding holds the fragment only between construction and unbind(); the fragment's own widget
 * fields are the real output of the binding.
 */
public class FragmentWaterNew_ViewBinding implements Unbinder {
    /**
     * Non-null means bound; unbind() sets it to null, which also marks this binding as used up.
     */
    private FragmentWaterNew target;

    /**
     * These four views are kept only so unbind() can remove the click listeners it set; the
     * fragment's own fields for them are nulled earlier in unbind() and can't be used for that.
     */
    private View tvScreenView;
    private View imgSideView;
    private View tvOnlineView;
    private View tvOffView;

    /**
     * Every lookup is "required": if an id is missing from source, or the view has the wrong
     * class, ButterKnife's Utils throws IllegalStateException. Any fields set before the failure
     * stay populated in the fragment.
     */
    @UiThread
    public FragmentWaterNew_ViewBinding(final FragmentWaterNew target, View source) {
        this.target = target;

        // These two are stored as plain View with no cast, so any widget class with these ids is
        // accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.etView = Utils.findRequiredView(source, R.id.etView, "field 'etView'");
        target.imgOffLine = Utils.findRequiredViewAsType(source, R.id.img_off_line, "field 'imgOffLine'", ImageView.class);
        target.tvOffLine = Utils.findRequiredViewAsType(source, R.id.tv_off_line, "field 'tvOffLine'", TextView.class);
        target.reOffLine = Utils.findRequiredViewAsType(source, R.id.re_off_line, "field 'reOffLine'", RelativeLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
        // One local is reused for each clickable widget, because each one needs both a typed
        // fragment field and an untyped copy kept here for unbind().
        View view;
        // The description names both the field and the click method, so an error message for a
        // missing id points at both uses.
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
        // castView checks the class of the view found on the line above rather than searching
        // again; tvScreen must be a CheckBox, or binding fails here.
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", CheckBox.class);
        tvScreenView = view;
        // The listener captures the final constructor parameter, not this.target, so clicks keep
        // reaching the fragment until the listener itself is removed in unbind().
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The fragment gets the clicked view itself, which lets one handler tell the four
                // clickable widgets apart.
                target.onViewClicked(p0);
            }
        });
        // Four station groups follow, ids with suffixes 1 to 4, each holding a connection icon,
        // station number, signal and power widgets, and a container layout. Group 3 has its
        // no-signal image and power layout bound further down instead. The order doesn't matter
        // because each lookup is independent.
        target.iconNetConnected1 = Utils.findRequiredViewAsType(source, R.id.icon_net_connected1, "field 'iconNetConnected1'", ImageView.class);
        target.tvBaseFStationNo1 = Utils.findRequiredViewAsType(source, R.id.tv_base_FStationNo1, "field 'tvBaseFStationNo1'", TextView.class);
        target.imgNosignal1 = Utils.findRequiredViewAsType(source, R.id.img_nosignal1, "field 'imgNosignal1'", ImageView.class);
        target.tvSignal1 = Utils.findRequiredViewAsType(source, R.id.tv_signal1, "field 'tvSignal1'", TextView.class);
        target.lnSignal1 = Utils.findRequiredViewAsType(source, R.id.ln_Signal1, "field 'lnSignal1'", LinearLayout.class);
        target.imgUpdateStation1 = Utils.findRequiredViewAsType(source, R.id.img_Update_station1, "field 'imgUpdateStation1'", ImageView.class);
        target.tvFBatteryPower1 = Utils.findRequiredViewAsType(source, R.id.tv_FBatteryPower1, "field 'tvFBatteryPower1'", TextView.class);
        target.tvFBatteryVoltage1 = Utils.findRequiredViewAsType(source, R.id.tv_FBatteryVoltage1, "field 'tvFBatteryVoltage1'", TextView.class);
        target.lnPrower1 = Utils.findRequiredViewAsType(source, R.id.ln_prower1, "field 'lnPrower1'", LinearLayout.class);
        target.station1 = Utils.findRequiredViewAsType(source, R.id.station_1, "field 'station1'", LinearLayout.class);
        target.iconNetConnected2 = Utils.findRequiredViewAsType(source, R.id.icon_net_connected2, "field 'iconNetConnected2'", ImageView.class);
        target.tvBaseFStationNo2 = Utils.findRequiredViewAsType(source, R.id.tv_base_FStationNo2, "field 'tvBaseFStationNo2'", TextView.class);
        target.imgNosignal2 = Utils.findRequiredViewAsType(source, R.id.img_nosignal2, "field 'imgNosignal2'", ImageView.class);
        target.tvSignal2 = Utils.findRequiredViewAsType(source, R.id.tv_signal2, "field 'tvSignal2'", TextView.class);
        target.lnSignal2 = Utils.findRequiredViewAsType(source, R.id.ln_Signal2, "field 'lnSignal2'", LinearLayout.class);
        target.imgUpdateStation2 = Utils.findRequiredViewAsType(source, R.id.img_Update_station2, "field 'imgUpdateStation2'", ImageView.class);
        target.tvFBatteryPower2 = Utils.findRequiredViewAsType(source, R.id.tv_FBatteryPower2, "field 'tvFBatteryPower2'", TextView.class);
        target.tvFBatteryVoltage2 = Utils.findRequiredViewAsType(source, R.id.tv_FBatteryVoltage2, "field 'tvFBatteryVoltage2'", TextView.class);
        target.lnPrower2 = Utils.findRequiredViewAsType(source, R.id.ln_prower2, "field 'lnPrower2'", LinearLayout.class);
        target.station2 = Utils.findRequiredViewAsType(source, R.id.station_2, "field 'station2'", LinearLayout.class);
        target.iconNetConnected3 = Utils.findRequiredViewAsType(source, R.id.icon_net_connected3, "field 'iconNetConnected3'", ImageView.class);
        target.tvBaseFStationNo3 = Utils.findRequiredViewAsType(source, R.id.tv_base_FStationNo3, "field 'tvBaseFStationNo3'", TextView.class);
        target.tvSignal3 = Utils.findRequiredViewAsType(source, R.id.tv_signal3, "field 'tvSignal3'", TextView.class);
        target.lnSignal3 = Utils.findRequiredViewAsType(source, R.id.ln_Signal3, "field 'lnSignal3'", LinearLayout.class);
        target.imgUpdateStation3 = Utils.findRequiredViewAsType(source, R.id.img_Update_station3, "field 'imgUpdateStation3'", ImageView.class);
        target.tvFBatteryPower3 = Utils.findRequiredViewAsType(source, R.id.tv_FBatteryPower3, "field 'tvFBatteryPower3'", TextView.class);
        target.tvFBatteryVoltage3 = Utils.findRequiredViewAsType(source, R.id.tv_FBatteryVoltage3, "field 'tvFBatteryVoltage3'", TextView.class);
        target.station3 = Utils.findRequiredViewAsType(source, R.id.station_3, "field 'station3'", LinearLayout.class);
        target.iconNetConnected4 = Utils.findRequiredViewAsType(source, R.id.icon_net_connected4, "field 'iconNetConnected4'", ImageView.class);
        target.tvBaseFStationNo4 = Utils.findRequiredViewAsType(source, R.id.tv_base_FStationNo4, "field 'tvBaseFStationNo4'", TextView.class);
        target.imgNosignal4 = Utils.findRequiredViewAsType(source, R.id.img_nosignal4, "field 'imgNosignal4'", ImageView.class);
        target.tvSignal4 = Utils.findRequiredViewAsType(source, R.id.tv_signal4, "field 'tvSignal4'", TextView.class);
        target.lnSignal4 = Utils.findRequiredViewAsType(source, R.id.ln_Signal4, "field 'lnSignal4'", LinearLayout.class);
        target.imgUpdateStation4 = Utils.findRequiredViewAsType(source, R.id.img_Update_station4, "field 'imgUpdateStation4'", ImageView.class);
        target.tvFBatteryPower4 = Utils.findRequiredViewAsType(source, R.id.tv_FBatteryPower4, "field 'tvFBatteryPower4'", TextView.class);
        target.tvFBatteryVoltage4 = Utils.findRequiredViewAsType(source, R.id.tv_FBatteryVoltage4, "field 'tvFBatteryVoltage4'", TextView.class);
        target.lnPrower4 = Utils.findRequiredViewAsType(source, R.id.ln_prower4, "field 'lnPrower4'", LinearLayout.class);
        target.station4 = Utils.findRequiredViewAsType(source, R.id.station_4, "field 'station4'", LinearLayout.class);
        // These complete station group 3; unbind() clears them in the same trailing position.
        target.imgNosignal3 = Utils.findRequiredViewAsType(source, R.id.img_nosignal3, "field 'imgNosignal3'", ImageView.class);
        target.lnPrower3 = Utils.findRequiredViewAsType(source, R.id.ln_prower3, "field 'lnPrower3'", LinearLayout.class);
        // The side image is the second clickable widget and goes through the same find, cast, keep
        // and listen steps as tvScreen.
        view = Utils.findRequiredView(source, R.id.img_side, "field 'imgSide' and method 'onViewClicked'");
        target.imgSide = Utils.castView(view, R.id.img_side, "field 'imgSide'", ImageView.class);
        imgSideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A second list, the drawer layout, the navigation view and the title belong to the side
        // drawer part of the layout, judged by their types.
        target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerViewLeft'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_Layout, "field 'drawerLayout'", DrawerLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        // The online and off text views are the last two clickable widgets and are handled exactly
        // like the first two.
        view = Utils.findRequiredView(source, R.id.tv_Online, "field 'tvOnline' and method 'onViewClicked'");
        target.tvOnline = Utils.castView(view, R.id.tv_Online, "field 'tvOnline'", TextView.class);
        tvOnlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_off, "field 'tvOff' and method 'onViewClicked'");
        target.tvOff = Utils.castView(view, R.id.tv_off, "field 'tvOff'", TextView.class);
        tvOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name recyclerView doesn't follow the id rec_water_list; FragmentWater's
        // binding uses the same id for its own list.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_water_list, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Subclasses that override this must call super (CallSuper), otherwise the fields and
     * listeners below are left in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentWaterNew target = this.target;
        // A second call, or a call after a failed clear, throws here instead of nulling fields
        // that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked unbound before any field is touched, so an exception in the steps
        // below still leaves it unbound.
        this.target = null;

        // Every bound field, the four clickable ones included, is set to null so the fragment no
        // longer references views of the old layout.
        target.view = null;
        target.etView = null;
        target.imgOffLine = null;
        target.tvOffLine = null;
        target.reOffLine = null;
        target.searchView = null;
        target.tvScreen = null;
        target.iconNetConnected1 = null;
        target.tvBaseFStationNo1 = null;
        target.imgNosignal1 = null;
        target.tvSignal1 = null;
        target.lnSignal1 = null;
        target.imgUpdateStation1 = null;
        target.tvFBatteryPower1 = null;
        target.tvFBatteryVoltage1 = null;
        target.lnPrower1 = null;
        target.station1 = null;
        target.iconNetConnected2 = null;
        target.tvBaseFStationNo2 = null;
        target.imgNosignal2 = null;
        target.tvSignal2 = null;
        target.lnSignal2 = null;
        target.imgUpdateStation2 = null;
        target.tvFBatteryPower2 = null;
        target.tvFBatteryVoltage2 = null;
        target.lnPrower2 = null;
        target.station2 = null;
        target.iconNetConnected3 = null;
        target.tvBaseFStationNo3 = null;
        target.tvSignal3 = null;
        target.lnSignal3 = null;
        target.imgUpdateStation3 = null;
        target.tvFBatteryPower3 = null;
        target.tvFBatteryVoltage3 = null;
        target.station3 = null;
        target.iconNetConnected4 = null;
        target.tvBaseFStationNo4 = null;
        target.imgNosignal4 = null;
        target.tvSignal4 = null;
        target.lnSignal4 = null;
        target.imgUpdateStation4 = null;
        target.tvFBatteryPower4 = null;
        target.tvFBatteryVoltage4 = null;
        target.lnPrower4 = null;
        target.station4 = null;
        target.imgNosignal3 = null;
        target.lnPrower3 = null;
        target.imgSide = null;
        target.recyclerViewLeft = null;
        target.drawerLayout = null;
        target.tvTitle = null;
        target.navigationView = null;
        target.lin = null;
        target.tvOnline = null;
        target.tvOff = null;
        target.recyclerView = null;

        // Listeners are detached through the views kept in this binding, since the fragment's
        // fields are already null. This ends the captured-target reference in each anonymous
        // listener, and then the kept views themselves are dropped.
        tvScreenView.setOnClickListener(null);
        tvScreenView = null;
        imgSideView.setOnClickListener(null);
        imgSideView = null;
        tvOnlineView.setOnClickListener(null);
        tvOnlineView = null;
        tvOffView.setOnClickListener(null);
        tvOffView = null;
    }
}
