/*
 * Shows a side drawer listing lands and a main list of the stations on the selected land. initData
 * picks the land source by user ID; a successful land fetch makes the first land current and calls
 * getDevice to load its stations. Picking a land in the drawer (event type 1) changes fLandID,
 * sets the title, reloads the stations and closes the drawer. Tapping a station (type 2) opens
 * MyFragmentActivity for the current fLandID. fLandID, the two lists and the adapters are shared
 * by the network callbacks and the click handlers, and the adapters must exist (initControl)
 * before any response arrives.
 */
package com.telvavio.dgmisnet.frgmentdevice;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.collback.EventCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//设备信息的fragment

public class DeviceFragment extends BaseFragment {


    /**
     * The view fields are filled by DeviceFragment_ViewBinding from the inflated layout and set
     * back to null by unbind.
     */
    @BindView(R.id.img_side)
    ImageView imgSide;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.drawer_Layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Assigned in both initView and onCreateView; onDestroyView releases whichever binding was
     * stored last.
     */
    Unbinder unbinder;
    /**
     * The land whose stations are shown. It starts at 1 until a land list arrives or a land is
     * picked, and it feeds both getDevice's filter and the intent extra.
     */
    private long fLandID = 1L;

    /**
     * Both lists are replaced by response data, not filled in place, so each new list reaches its
     * adapter only through setDatas.
     */
    private List<VBaseStationBean> vBaseStationBeans = new ArrayList<>();
    private List<VBaseLandBean> vBaseLandBeans = new ArrayList<>();
    /**
     * Null until initControl runs; every response handler calls setDatas on these adapters.
     */
    private DeviceLandAdaper.LandAdaper landAdaper = null;
    private DeviceLandAdaper.DeviceAdaper deviceAdaper = null;
    
    /**
     * Creates a fragment without arguments; all state is loaded later by initData.
     */
    public static DeviceFragment getInstance() {
        return new DeviceFragment();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        View inflate = View.inflate(getContext(), R.layout.fragment_device, null);
        // Binding comes before initControl because initControl uses the bound RecyclerViews and
        // image.
        unbinder = ButterKnife.bind(this, inflate);
        initControl();
        return inflate;
    }

    private void initControl() {
        // Any setup exception is only printed, so the lists may be left without adapters.
        try {
            // Both adapters report through the same eventCallBack. The final true makes land rows
            // show their valve count.
            landAdaper = new DeviceLandAdaper.LandAdaper(mContext, R.layout.hotel_land_item, vBaseLandBeans, eventCallBack, true);
            deviceAdaper = new DeviceLandAdaper.DeviceAdaper(mContext, R.layout.item_device_info, vBaseStationBeans, eventCallBack);
            //左边的档位
            LinearLayoutManager managerLeft = new LinearLayoutManager(mContext);
            managerLeft.setOrientation(OrientationHelper.VERTICAL);
            recyclerViewLeft.setLayoutManager(managerLeft);
            recyclerViewLeft.setAdapter(landAdaper);
            //中间显示的数据
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(deviceAdaper);
            // The side image opens the drawer; see drawerLayoutClickListener.
            imgSide.setOnClickListener(drawerLayoutClickListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // A user ID of -1 loads every land; any other ID loads only that user's lands. For
        // example, ID 42 sends GetUserLandList with FUserID=42.
        if (UserInfoUtils.getUserInfo().getFUserID()==-1){
            getLand();
        }else {
            getUserLand();
        }

    }

    /**
     * 获取全部土地档位信息
     */
    private void getLand() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // "1=1" matches every row, and the ascending FLandID sort puts the lowest ID first, so
            // it becomes the default land.
            map.put("where", "1=1");
            map.put("sort", "FLandID ASC");
            APIUtils.okGoPost(mContext, Constant.BaseLand, "GetList", map, new ApiCallBack() {

                @Override
                public void onStart() {
                    // The dialog is shown here and hidden in onFinish.
                    showLoadingDialog("数据加载钟");
                }

                @Override
                public void onSuccess(String returnInfo) {
                    JsonRootBean<List<VBaseLandBean>> mJson =
                            GsonUtils.fromJson(returnInfo, new TypeToken<JsonRootBean<List<VBaseLandBean>>>() {
                            }.getType());
                    // Only S1001 replaces the lands. Any other code keeps the previous list and
                    // selection, yet its message is still shown below.
                    switch (mJson.getCode()) {
                        case "S1001":
                            vBaseLandBeans = mJson.getData();
                            landAdaper.setDatas(vBaseLandBeans);
                            // On an empty list no station request is made, and fLandID and the
                            // station list keep their earlier values.
                            if (vBaseLandBeans.size() > 0) {
                                fLandID = vBaseLandBeans.get(0).getFLandID();
                                getDevice();
                            }
                            break;
                    }
                    // Shown for every response code, success included.
                    ToastUtil.showLongMessage(mContext, mJson.getMessage());
                }

                // A failed request changes no state; only onFinish runs to hide the dialog.
                @Override
                public void onError(String returnMsg) {

                }

                @Override
                public void onFinish() {
                    hideLoadingDialog();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取用户土地档位信息
     */
    private void getUserLand() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Sends the current user's ID so the server returns only that user's lands.
            map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
            APIUtils.okGoPost(mContext, Constant.BaseLand, "GetUserLandList", map, new ApiCallBack() {

                @Override
                public void onStart() {
                    showLoadingDialog("数据加载钟");
                }

                @Override
                public void onSuccess(String returnInfo) {
                    JsonRootBean<List<VBaseLandBean>> mJson =
                            GsonUtils.fromJson(returnInfo, new TypeToken<JsonRootBean<List<VBaseLandBean>>>() {
                            }.getType());
                    switch (mJson.getCode()) {
                        case "S1001":
                            // Same handling as getLand: the first land becomes current and its
                            // stations are fetched.
                            vBaseLandBeans = mJson.getData();
                            landAdaper.setDatas(vBaseLandBeans);
                            if (vBaseLandBeans.size() > 0) {
                                fLandID = vBaseLandBeans.get(0).getFLandID();
                                getDevice();
                            }
                            break;
                    }
                    ToastUtil.showLongMessage(mContext, mJson.getMessage());
                }

                @Override
                public void onError(String returnMsg) {

                }

                @Override
                public void onFinish() {
                    hideLoadingDialog();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 获取当前土地下的设备信息
     */
    private void getDevice() {
        try {
            // The filter is built as text. For example, fLandID 7 gives "FLandID = 7".
            String where = String.format("FLandID = %s", fLandID);
            HashMap<String, Object> map = new HashMap<>();
            map.put("where", where);
            map.put("sort", "FStationID ASC");
            APIUtils.okGoPost(mContext, Constant.BaseStation, "GetList", map, new ApiCallBack() {

                // This request shows no loading dialog of its own.
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String returnInfo) {
                    JsonRootBean<List<VBaseStationBean>> mJson =
                            GsonUtils.fromJson(returnInfo, new TypeToken<JsonRootBean<List<VBaseStationBean>>>() {
                            }.getType());
                    switch (mJson.getCode()) {
                        case "S1001":
                            // Clears the old list object, then points the field at the new data
                            // before handing it to the adapter.
                            vBaseStationBeans.clear();
                            vBaseStationBeans = mJson.getData();
                            deviceAdaper.setDatas(vBaseStationBeans);
                            break;
                        // Any non-success code empties the station list and shows the server's
                        // message.
                        default:
                            vBaseStationBeans.clear();
                            deviceAdaper.setDatas(vBaseStationBeans);
                            ToastUtil.showLongMessage(mContext, mJson.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String returnMsg) {
                    // On a request error the list is emptied too, so stations from the previous
                    // land never stay on screen.
                    vBaseStationBeans.clear();
                    deviceAdaper.setDatas(vBaseStationBeans);
                    ToastUtil.showLongMessage(mContext, returnMsg);
                }

                @Override
                public void onFinish() {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The drawer opens only after lands have loaded; with none, a short toast is shown instead.
     */
    private View.OnClickListener drawerLayoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (vBaseLandBeans.size() == 0) {
                showShortToast("暂无数据");
                return;
            }
            drawerLayout.openDrawer(Gravity.START);
        }
    };


    /**
     * The type codes match DeviceLandAdaper's constants: 1 comes from land rows with a
     * VBaseLandBean, and 2 comes from station rows.
     */
    private EventCallBack eventCallBack = new EventCallBack() {
        @Override
        public void Event(Object data, int type) {
            switch (type) {
                case 1:
                    //选中的土地档位信息
                    VBaseLandBean land = (VBaseLandBean) data;
                    // The picked land becomes the filter for getDevice, and its name becomes the
                    // title.
                    fLandID = land.getFLandID();
                    tvTitle.setText(land.getFLand());
                    getDevice();
                    // The drawer closes right after the request is sent; the stations arrive later
                    // through the callback.
                    drawerLayout.closeDrawers();
                    break;
                case 2:
                    Intent intent = new Intent(mContext, MyFragmentActivity.class);
                    // Type 2 ignores the data it receives and passes fLandID, the land the shown
                    // stations were fetched for, under the key MyFragmentActivity reads.
                    intent.putExtra("flandID", fLandID);
                    startActivity(intent);
                    break;
            }

        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view returned by the base class, replacing the unbinder stored
        // in initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so nothing may touch them after this. A second unbind
        // on the same binding throws.
        unbinder.unbind();
    }
}
