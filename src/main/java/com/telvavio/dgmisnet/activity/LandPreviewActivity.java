/*
 * Shows one land parcel's boundary points and valves on an AMap 2D map, plus a marker for the
 * current position taken from a one-shot location fix. On load it reads the company ID, land ID
 * and a land bean in JSON from the launching Intent. It then sends two POST requests whose results
 * build up in mListLandLocation and mListValve. The three buttons clear the map, redraw the
 * current-position marker and draw markers and polylines from those lists. mLastLatLng and
 * mAMapLastAddress, set only by setLandAMapLocation, are the shared position that the add dialogs
 * prefill and the save calls submit, and each saved record is appended to its list. The MapView
 * and the location client depend on the activity passing its lifecycle calls on to them.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VBaseLandLocationBean;
import com.telvavio.dgmisnet.bean.VBaseValveBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.Utils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the BaseActivity hooks initContentView, initView and loadData. loadData calls
 * locationClient.startLocation, so it depends on initView having already created that client.
 */
public class LandPreviewActivity extends BaseActivity {
    /**
     * Taken once from the MapView in initAMap. Every overlay and camera call goes through it,
     * including those from the location listener, so none of them may run before initView.
     */
    private AMap aMap;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layoutSysCompany)
    LinearLayout layoutSysCompany;
    @BindView(R.id.tv_SysCompany)
    TextView tvSysCompany;
    @BindView(R.id.amap_basic)
    MapView amapBasic;
    @BindView(R.id.btn_load_land_location)
    Button btnLoadLandLocation;
    @BindView(R.id.btn_load_land_location_and_valve)
    Button btnLoadLandLocationAndValve;
    @BindView(R.id.btn_load_valve_location)
    Button btnLoadValveLocation;


    /**
     * Boundary points in the order the server returned them (sort FOrderNo ascending), followed by
     * any saved in this session. The buttons draw from this list, and its size sets the next
     * suggested order number.
     */
    List<VBaseLandLocationBean> mListLandLocation = new ArrayList<>();
    /**
     * Valves in server order, followed by any saved in this session. It feeds loadValveLocation
     * and the valve dialog's suggested numbers in the same way.
     */
    List<VBaseValveBean> mListValve = new ArrayList<>();
    /**
     * Both start at -1 and are overwritten in initData from the Intent, where a missing extra
     * gives -99. Whatever value results is sent with every list and save request.
     */
    long mFCompanyID = -1, mFLandID = -1;
    /**
     * Parsed from the v_land_json extra and used here only for the header text naming the company
     * and the land.
     */
    VBaseLandBean mVBaseLandBean = null;

    /**
     * Created in initLocation and released and set to null in destroyLocation; the option object
     * has the same lifetime.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * 构造坐标
     */
    private LatLng mLastLatLng = new LatLng(43.795384706,87.6015472412);
    /**
     * Starts empty and becomes the address of the last successful fix. setLandAMapLocation stores
     * whatever address its caller passes, so callers that pass this field back keep the old text
     * while the coordinates change.
     */
    private String mAMapLastAddress = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_land_preview);
        mToolTitleText = "土地边界和阀门预览";
        amapBasic = ButterKnife.findById(this, R.id.amap_basic);
        // The MapView must get onCreate with the saved state before its map is used; getMap is
        // only called later, in initAMap.
        amapBasic.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mContext = LandPreviewActivity.this;
        // The map must exist before any fix arrives, because the location listener draws the
        // current-position marker on it.
        initAMap();
        initLocation();
    }

    @Override
    protected void loadData() {
        initData();
        // With the one-shot option from getDefaultOption, this call yields a single fix in
        // locationListener. The two list requests started by initData run asynchronously alongside
        // it.
        locationClient.startLocation();
    }

    private void initData() {
        Intent intent = getIntent();
        // getLongExtra returns the -99 default when the extra is absent, and that value then flows
        // into every request's where clause and parameters.
        mFCompanyID = intent.getLongExtra("fCompanyID", -99);
        mFLandID = intent.getLongExtra("fLandID", -99);
        String land_json = intent.getStringExtra("v_land_json");
        mVBaseLandBean = GsonUtils.GsonToBean(land_json, VBaseLandBean.class);
        // The header text is built from the company and land names of the parsed bean.
        tvSysCompany.setText("庄园主:" + mVBaseLandBean.getFCompany() + "-土地:" + mVBaseLandBean.getFLand());
        DebugUtil.debug("设置庄园主地图：fCompanyID:" + mFCompanyID + "|fLandID:" + mFLandID + "|v_land_json:" + land_json);
        loadLandInfo();
    }

    private void loadLandInfo() {
        TUserInfoBean mUserBean = UserInfoUtils.getUserInfo();
        Map<String, Object> params;

        // The land ID is concatenated into the filter string; for example, ID 12 gives " 1=1 AND
        // FLandID = 12". The sort FOrderNo ASC decides the order that polyline vertices follow
        // later.
        String where_Land = " 1=1 AND FLandID = " + mFLandID;
        params = new HashMap<>();
        params.put("fUserID", mUserBean.getFUserID());
        params.put("where", where_Land);
        params.put("sort", " FOrderNo ASC ");
        // Asynchronous. Nothing is drawn when the data arrives; the points only appear after one
        // of the buttons is pressed.
        APIUtils.okGoPost(mContext, Constant.BaseLandLocation, "GetList", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("查询土地边界数据……");
            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VBaseLandLocationBean>> mJsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseLandLocationBean>>>() {
                }.getType());
                String code = mJsonRootBean.getCode();
                switch (code) {
                    case "S1001":
                        List<VBaseLandLocationBean> mList = mJsonRootBean.getData();
                        // Appends rather than replaces, so points saved later in the session stay
                        // after the server's rows.
                        mListLandLocation.addAll(mList);
                        break;
                    default:
                        // Any code other than S1001 shows the server message and leaves the list
                        // unchanged.
                        ToastUtil.showLongMessage(mContext, mJsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String errorMsg) {

            }
        });

        /*
         * 阀门数据
         * */
        String where_Valve = " 1=1 AND FLandID = " + mFLandID;
        // A fresh map is built for the valve request, which is sent straight after the boundary
        // request without waiting for it to finish.
        params = new HashMap<>();
        params.put("fUserID", mUserBean.getFUserID());
        params.put("where", where_Valve);
        params.put("sort", " FOrderNo ASC  ");
        APIUtils.okGoPost(mContext, Constant.BaseValve, "GetList", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("查询土地边界数据……");
            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VBaseValveBean>> mJsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseValveBean>>>() {
                }.getType());
                String code = mJsonRootBean.getCode();
                switch (code) {
                    case "S1001":
                        List<VBaseValveBean> mList = mJsonRootBean.getData();
                        // Fills the valve list that the valve button and the valve dialog's order
                        // number read.
                        mListValve.addAll(mList);
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, mJsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    private void initAMap() {
        // Reuses an already obtained map so that repeated calls do not fetch it again.
        if (aMap == null) {
            aMap = amapBasic.getMap();
        }
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setAllGesturesEnabled(true);
        // Only the marker-click and info-window-click listeners are registered here.
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.setOnInfoWindowClickListener(infoWindowClickListener);
    }

    AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {
        // 点击地图时重置当前坐标
        @Override
        public void onMapClick(LatLng latLng) {
            // Passes false so the camera stays where it is. It also passes the current
            // mAMapLastAddress back unchanged, so the marker moves but its snippet keeps the last
            // fix's address.
            setLandAMapLocation(latLng, mAMapLastAddress, false);
        }
    };
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

        // marker 对象被点击时回调的接口
        // 返回 true 则表示接口已响应事件，否则返回false
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning true means the map does not apply its own default handling for the marker
            // click.
            if (aMap == null) {
                return true;
            }
            // Shows the info window only when it is hidden, so a second tap leaves it open rather
            // than toggling it.
            if (!marker.isInfoWindowShown()) {
                marker.showInfoWindow();
            }
            return true;
        }
    };
    /**
     * 监听amap地图中某个marker移动状态
     */
    AMap.OnMarkerDragListener markerDragListener = new AMap.OnMarkerDragListener() {
        /**
         * 当marker开始被拖动时回调此方法, 这个marker的位置可以通过getPosition()方法返回。
         * 这个位置可能与拖动的之前的marker位置不一样。
         * marker 被拖动的marker对象。
         */
        @Override
        public void onMarkerDragStart(Marker marker) {
            // The drag callbacks only report the marker's position by toast and log. They never
            // update mLastLatLng, so dragging does not change what the save calls submit.
            String msg = "移动开始：longitude:" + marker.getPosition().longitude + "-latitude:" + marker.getPosition().latitude;
            ToastUtil.showShortMessage(mContext, msg);
            DebugUtil.debug(msg);

        }

        /**
         * 在marker拖动的过程中回调此方法, 这个marker的位置可以通过getPosition()方法返回。
         * 这个位置可能与拖动的之前的marker位置不一样。
         * marker 被拖动的marker对象。
         */
        @Override
        public void onMarkerDrag(Marker marker) {
            String msg = "移动完成：longitude:" + marker.getPosition().longitude + "-latitude:" + marker.getPosition().latitude;
            ToastUtil.showShortMessage(mContext, msg);
            DebugUtil.debug(msg);
        }

        /**
         * 当marker拖动完成后回调此方法, 这个marker的位置可以通过getPosition()方法返回。
         * 这个位置可能与拖动的之前的marker位置不一样。
         * marker 被拖动的marker对象。
         */
        @Override
        public void onMarkerDragEnd(Marker marker) {
            String msg = "移动中：longitude:" + marker.getPosition().longitude + "-latitude:" + marker.getPosition().latitude;
            ToastUtil.showShortMessage(mContext, msg);
            DebugUtil.debug(msg);
        }
    };

    AMap.OnInfoWindowClickListener infoWindowClickListener = new AMap.OnInfoWindowClickListener() {

        @Override
        public void onInfoWindowClick(Marker object) {
            // Same show-if-hidden rule as the marker click, so clicking an info window keeps it
            // open.
            if (aMap == null) {
                return;
            }
            if (!object.isInfoWindowShown()) {
                object.showInfoWindow();
            }
        }
    };

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location means no result was delivered; the toast asks the user to check
            // location permission.
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                StringBuffer sb_summary = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    // An error code of 0 is success. Only this branch builds the full detail text
                    // and moves the current-position marker.
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb_summary
                            .append("定位类型: " + location.getLocationType() + "\n")
                            .append("经    度    : " + location.getLongitude() + "\n")
                            .append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    //定位完成的时间
                    sb.append("定位时间: " + Utils.formatUTC(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");

                    // The fix becomes the shared position through setLandAMapLocation with camera
                    // movement on, and its address becomes the remark prefill for both dialogs.
                    LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    String AMapLastAddress = location.getAddress();

                    setLandAMapLocation(mLatLng, AMapLastAddress, true);
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");

                    sb_summary
                            .append("错误码:" + location.getErrorCode() + "\n")
                            .append("错误信息:" + location.getErrorInfo() + "\n")
                            .append("错误描述:" + location.getLocationDetail() + "\n");

                    // On failure only the short summary is shown. mLastLatLng keeps its earlier
                    // value, which is the initial coordinate if no fix has ever succeeded.
                    ToastUtil.showShortMessage(mContext, sb_summary.toString());

                }
                //定位质量报告
                sb.append("***定位质量报告***").append("\n");
                // The quality report is appended in both branches, but the full text is only
                // written to the debug log.
                sb.append("* WIFI开关：").append(location.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS状态：").append(getGPSStatusString(location.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* GPS星数：").append(location.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + location.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + location.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                //定位之后的回调时间
                sb.append("回调时间: " + Utils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");

                //解析定位结果，
                String result = sb.toString();
                DebugUtil.debug(result);

            } else {
                ToastUtil.showShortMessage(mContext, "定位失败，请检索定位权限。");
            }
        }
    };

    private void initLocation() {
        // The client is given the application context rather than this activity.
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    private void destroyLocation() {
        // The null check makes a second call do nothing, because the first call sets the client to
        // null.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each lifecycle step passed on; onResume, onPause, onSaveInstanceState and
        // onDestroy are each forwarded here.
        amapBasic.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        amapBasic.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        amapBasic.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed first, then the location client, so no fix can arrive for a
        // map that has been released.
        amapBasic.onDestroy();
        destroyLocation();
    }

    @OnClick({R.id.btn_load_land_location, R.id.btn_load_land_location_and_valve, R.id.btn_load_valve_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_load_land_location:
                // clear removes every overlay, including the current-position marker, so that
                // marker is added again at mLastLatLng with the camera left still before the
                // points are drawn.
                aMap.clear();
                setLandAMapLocation(mLastLatLng, mAMapLastAddress, false);
                loadLandLocation();
                break;
            case R.id.btn_load_land_location_and_valve:
                aMap.clear();
                setLandAMapLocation(mLastLatLng, mAMapLastAddress, false);
                loadLandLocation();
                // The valve drawing moves the camera after the land drawing. When both lists have
                // points, the camera ends on the first valve; when there are no valves, it stays
                // on the first boundary point.
                loadValveLocation();
                break;
            case R.id.btn_load_valve_location:
                aMap.clear();
                setLandAMapLocation(mLastLatLng, mAMapLastAddress, false);
                loadValveLocation();
                break;
            default:
                break;
        }
    }

    private void showSaveValveDialog() {
        CustomDialog.Builder mBuilder = new CustomDialog.Builder(mContext);
        mBuilder.setCancelable(false);
        mBuilder.setTitle("新增土地边界点位");

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_add_valve, null);
        mBuilder.setContentView(view);

        final EditText et_FLongitude = view.findViewById(R.id.et_FLongitude);
        final EditText et_FLatitude = view.findViewById(R.id.et_FLatitude);
        final EditText et_FOrderNo = view.findViewById(R.id.et_FOrderNo);
        final EditText et_FValveNo = view.findViewById(R.id.et_FValveNo);
        final EditText et_FValveCustomerNo = view.findViewById(R.id.et_FValveCustomerNo);
        final EditText et_FRemark = view.findViewById(R.id.et_FRemark);
        // The coordinate fields show mLastLatLng for reference only. The confirm handler never
        // reads them, and saveValve takes mLastLatLng directly.
        if (mLastLatLng != null) {
            et_FLongitude.setText(mLastLatLng.longitude + "");
            et_FLatitude.setText(mLastLatLng.latitude + "");
        }
        // Suggestions come from the list size. For example, with 3 valves loaded this gives order
        // "4", valve number "4-4" and custom name "阀门4".
        String orderNo = (mListValve.size() + 1) + "";
        et_FOrderNo.setText(orderNo);
        et_FValveNo.setText(orderNo + "-" + orderNo);
        et_FValveCustomerNo.setText("阀门" + orderNo);
        et_FRemark.setText(mAMapLastAddress);

        mBuilder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String FOrderNo = et_FOrderNo.getText().toString();
                String FValveNo = et_FValveNo.getText().toString();
                String FValveCustomerNo = et_FValveCustomerNo.getText().toString();
                String FRemark = et_FRemark.getText().toString();

                // The fields are checked in order and the first empty one gets focus. dismiss is
                // only called once every check passes, so the user can correct the input.
                if (ValidateUtils.isEmpty(FOrderNo)) {
                    et_FOrderNo.requestFocus();
                    ToastUtil.showLongMessage(mContext, "请输入阀门序号");
                } else if (ValidateUtils.isEmpty(FValveNo)) {
                    et_FValveNo.requestFocus();
                    ToastUtil.showLongMessage(mContext, "请输入阀门编号，固定格式[X-X]例:1-1");
                } else if (ValidateUtils.isEmpty(FValveCustomerNo)) {
                    et_FValveCustomerNo.requestFocus();
                    ToastUtil.showLongMessage(mContext, "请输入自定义编码例:东北角1号阀");
                } else {
                    dialog.dismiss();
                    // Only emptiness is checked before Integer.parseInt, so the order field must
                    // hold a decimal int or a NumberFormatException is thrown.
                    saveValve(Integer.parseInt(FOrderNo), FValveNo, FValveCustomerNo, FRemark);
                }
            }
        });

        mBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mBuilder.create().show();
    }

    private void saveValve(int orderNo, String valveNo, String valveCustomerNo, String remark) {
        VBaseValveBean info = new VBaseValveBean();
        // Fixed values are sent for the valve ID, station ID, MAC address, local X/Y (10, 10) and
        // status (1); only the numbers, names, remark and position come from the user.
        info.setFValveID(-99);
        info.setFLandID(mFLandID);
        info.setFStationID(-1);
        info.setFValveNo(valveNo);
        info.setFValveCustomerNo(valveCustomerNo);
        info.setFValveMac("");
        info.setFOrderNo(orderNo + "");
        // The position is read when saveValve runs, so a fix or map click that arrives while the
        // dialog is open changes the saved coordinates.
        info.setFLongitude(mLastLatLng.longitude);
        info.setFLatitude(mLastLatLng.latitude);
        info.setFLocalX(10);
        info.setFLocalY(10);
        info.setFStatus(1);
        info.setFRemark(remark);

        TUserInfoBean mUserBean = UserInfoUtils.getUserInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("fUserID", mUserBean.getFUserID());
        params.put("fCompanyID", mFCompanyID);
        params.put("fLandID", mFLandID);
        // The bean goes to the server as a JSON string in jsonString, alongside the user, company
        // and land IDs.
        params.put("jsonString", GsonUtils.GsonString(info));
        APIUtils.okGoPost(mContext, Constant.BaseValve, "SaveValve", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("保存阀门位置……");
            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<VBaseValveBean> mJsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<VBaseValveBean>>() {
                }.getType());
                String code = mJsonRootBean.getCode();
                switch (code) {
                    case "S1001":
                        VBaseValveBean mResultData = mJsonRootBean.getData();
                        // The server's copy is appended, so the next dialog suggests the next
                        // number. The new valve only appears on the map after a valve button is
                        // pressed.
                        mListValve.add(mResultData);
                        ToastUtil.showShortMessage(mContext, mJsonRootBean.getMessage());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, mJsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String errorMsg) {
                // Unlike the list requests, a failed save reports the error text to the user.
                ToastUtil.showLongMessage(mContext, errorMsg);
            }
        });

    }

    private void showSaveLandLocationDialog() {
        CustomDialog.Builder mBuilder = new CustomDialog.Builder(mContext);
        mBuilder.setCancelable(false);
        mBuilder.setTitle("新增土地边界点位");

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_add_landlocation, null);
        mBuilder.setContentView(view);

        final EditText et_FLongitude = view.findViewById(R.id.et_FLongitude);
        final EditText et_FLatitude = view.findViewById(R.id.et_FLatitude);
        final EditText et_FOrderNo = view.findViewById(R.id.et_FOrderNo);
        final EditText et_FOrderNoValue = view.findViewById(R.id.et_FOrderNoValue);
        final EditText et_FRemark = view.findViewById(R.id.et_FRemark);
        if (mLastLatLng != null) {
            et_FLongitude.setText(mLastLatLng.longitude + "");
            et_FLatitude.setText(mLastLatLng.latitude + "");
        }
        // Example: with 5 boundary points loaded, the dialog suggests order 6 and the description
        // "边界6".
        String orderNo = (mListLandLocation.size() + 1) + "";
        et_FOrderNo.setText(orderNo);
        et_FOrderNoValue.setText("边界" + orderNo);
        et_FRemark.setText(mAMapLastAddress);

        mBuilder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String FOrderNo = et_FOrderNo.getText().toString();
                String FOrderNoValue = et_FOrderNoValue.getText().toString();
                String FRemark = et_FRemark.getText().toString();

                // The same ordered checks as the valve dialog; here only the order and the
                // description are required.
                if (ValidateUtils.isEmpty(FOrderNo)) {
                    et_FOrderNo.requestFocus();
                    ToastUtil.showLongMessage(mContext, "请输入序号");
                } else if (ValidateUtils.isEmpty(FOrderNoValue)) {
                    et_FOrderNoValue.requestFocus();
                    ToastUtil.showLongMessage(mContext, "请输入点位描述,例:东北角①号");
                } else {
                    dialog.dismiss();
                    // The same parseInt precondition applies; the remark may be empty.
                    saveLandLocation(Integer.parseInt(FOrderNo), FOrderNoValue, FRemark);
                }
            }
        });

        mBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mBuilder.create().show();
    }

    private void saveLandLocation(int orderNo, String orderNoValue, String remark) {
        VBaseLandLocationBean info = new VBaseLandLocationBean();
        info.setFLandLocationID(-99);
        info.setFLandID(mFLandID);
        info.setFOrderNo(orderNo);
        info.setFOrderNoValue(orderNoValue);
        // As in saveValve, the coordinates come from mLastLatLng at the moment of saving, not from
        // the dialog fields.
        info.setFLongitude(mLastLatLng.longitude);
        info.setFLatitude(mLastLatLng.latitude);
        info.setFLocalX(10);
        info.setFLocalY(10);
        info.setFRemark(remark);

        TUserInfoBean mUserBean = UserInfoUtils.getUserInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("fUserID", mUserBean.getFUserID());
        params.put("fCompanyID", mFCompanyID);
        params.put("fLandID", mFLandID);
        params.put("jsonString", GsonUtils.GsonString(info));

        APIUtils.okGoPost(mContext, Constant.BaseLandLocation, "SaveLandLocation", params, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("保存土地边界……");
            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<VBaseLandLocationBean> mJsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<VBaseLandLocationBean>>() {
                }.getType());
                String code = mJsonRootBean.getCode();
                switch (code) {
                    case "S1001":
                        VBaseLandLocationBean mResultData = mJsonRootBean.getData();
                        // Appended after the sorted server rows. The closing polyline joins points
                        // in list order, so a new point is joined between the last point and the
                        // first.
                        mListLandLocation.add(mResultData);
                        ToastUtil.showShortMessage(mContext, mJsonRootBean.getMessage());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, mJsonRootBean.getMessage());
                        break;
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showLongMessage(mContext, errorMsg);
            }
        });
    }

    /**
     * 图标跳一跳,添加 marker 动画
     **/
    public void jumpPoint(final Marker marker) {
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the UI thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // Moves the marker's screen point 50 pixels up; converting it back to map coordinates
        // gives the spot where the drop starts.
        markerPoint.offset(0, -50);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The progress is elapsed time divided by 1500 ms, shaped by BounceInterpolator.
                // For example, at 750 ms the input is 0.5.
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed
                        / duration);
                // Linear blend in which t=0 gives the raised start and t=1 gives the true
                // position. Bounce values between these make the marker land, rise a little and
                // land again.
                double lng = t * markerLatlng.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // Each frame is posted again after 16 ms until t reaches 1, after which no
                    // further frame is queued and the marker rests at its real position.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    private void loadLandLocation() {
        List<LatLng> mLatLngList = new ArrayList<>();
        // Each row becomes both a marker and a vertex, so the vertex order is the list order.
        for (VBaseLandLocationBean mRow : mListLandLocation) {

            LatLng mLatlngCenter = new LatLng(mRow.getFLatitude(), mRow.getFLongitude());
            mLatLngList.add(mLatlngCenter);

            pushLandPosotionToMap(mLatlngCenter, mRow.getFOrderNo(), mRow.getFOrderNoValue(), mRow.getFLandLocationID(), mRow);
        }

        if (mLatLngList.size() > 0) {
            // CameraPosition takes the target, zoom 18, tilt 30 and bearing 30, so the view jumps
            // to the first point in the list.
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLngList.get(0), 18, 30, 30)));
        }
        // Called even when the list is empty; the ring is only closed when there are more than two
        // points.
        loadPolylineForLandLocation(mLatLngList);
    }

    private void pushLandPosotionToMap(LatLng mLatlng, int orderNO, String orderNoValue, long mZindex, VBaseLandLocationBean mRow) {
        MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_position_32)));
        // The record ID is used as the zIndex, so markers of higher-ID rows are drawn above lower
        // ones. The title shows the order number and the snippet shows the description.
        options.position(mLatlng).title("【边界:" + orderNO + "】").snippet(orderNoValue).zIndex(mZindex).draggable(true);
        Marker mMarker = aMap.addMarker(options);
        // The row bean rides on the marker so that click handlers could reach the record.
        mMarker.setObject(mRow);
        mMarker.showInfoWindow();
    }


    private void loadValveLocation() {
        List<LatLng> mLatLngList = new ArrayList<>();
        for (VBaseValveBean mRow : mListValve) {

            LatLng mLatlngCenter = new LatLng(mRow.getFLatitude(), mRow.getFLongitude());
            mLatLngList.add(mLatlngCenter);

            pushValveToMap(mLatlngCenter, mRow.getFValveNo(), mRow.getFValveCustomerNo(), mRow.getFValveID(), mRow);
        }

        if (mLatLngList.size() > 0) {
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLatLngList.get(0), 18, 30, 30)));
        }
        loadPolylineForValve(mLatLngList);
    }

    private void pushValveToMap(LatLng mLatlng, String valveNo, String valveCustomerNo, long mZindex, VBaseValveBean mRow) {
        MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_valve_32)));
        // Same layout as the boundary markers but with the valve icon: the title shows the valve
        // number and the snippet shows the custom name.
        options.position(mLatlng).title("【阀门:" + valveNo + "】").snippet(valveCustomerNo).zIndex(mZindex).draggable(true);
        Marker mMarker = aMap.addMarker(options);
        mMarker.setObject(mRow);
        mMarker.showInfoWindow();
    }


    private void changeCamera(CameraUpdate update) {
        // moveCamera jumps straight to the new position without animation.
        aMap.moveCamera(update);
    }

    /**
     * Holds the last boundary line so that the next draw can remove it first.
     */
    private Polyline polyline;

    private void loadPolylineForLandLocation(List<LatLng> latLngs) {
        PolylineOptions mPolylineOptions = new PolylineOptions();
        //设置Polyline的样式
        mPolylineOptions.width(10).color(Color.GREEN);
        if (polyline == null) {
            //在地图上画折线，多于两个点时回到起点闭合
            mPolylineOptions.addAll(latLngs);
            // Closes the ring by repeating the first vertex: A, B, C becomes A, B, C, A. Two
            // points stay a single segment, and zero or one point draws no visible line.
            if (latLngs.size() > 2) {
                mPolylineOptions.add(latLngs.get(0));
            }
            polyline = aMap.addPolyline(mPolylineOptions);
            //按大地曲线绘制
            polyline.setGeodesic(true);
        } else {
            //移除已有的折线
            polyline.remove();
            // Same construction as the first branch once the old line has been removed, so only
            // one boundary line is tracked at a time.
            mPolylineOptions.addAll(latLngs);
            if (latLngs.size() > 2) {
                mPolylineOptions.add(latLngs.get(0));
            }
            polyline = aMap.addPolyline(mPolylineOptions);
            polyline.setGeodesic(true);
        }
    }

    private Polyline polylineValve;

    private void loadPolylineForValve(List<LatLng> latLngs) {
        PolylineOptions mPolylineOptions = new PolylineOptions();
        //设置Polyline的样式
        mPolylineOptions.width(10).color(Color.RED);
        // The valve line joins valves in list order and, unlike the boundary line, is never closed
        // back to the first valve.
        if (polylineValve == null) {
            //在地图上画折线
            mPolylineOptions.addAll(latLngs);
            polylineValve = aMap.addPolyline(mPolylineOptions);
            //按大地曲线绘制
            polylineValve.setGeodesic(true);
        } else {
            //移除已有的折线
            polylineValve.remove();
            mPolylineOptions.addAll(latLngs);
            polylineValve = aMap.addPolyline(mPolylineOptions);
            polylineValve.setGeodesic(true);
        }
    }

    private Marker mLastMarker;
    private MarkerOptions mLastMarkerOption;

    private void setLandAMapLocation(LatLng target, String address, Boolean isChangeCamera) {
        // This is the only place the shared position and address change. The dialogs' prefills and
        // both save calls read them afterwards.
        mLastLatLng = target;
        mAMapLastAddress = address;
        // One MarkerOptions object is created once and reconfigured on each call; addMarker below
        // uses its current settings.
        if (mLastMarkerOption == null) {
            mLastMarkerOption = new MarkerOptions();
        }
        String title = "您当前位置-经度:" + mLastLatLng.longitude + "|纬度" + mLastLatLng.latitude;
        // zIndex 9999 puts this marker above the land and valve markers whose record IDs are lower
        // than 9999.
        MarkerOptions options = mLastMarkerOption
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_marker_32)))
                .title(title)
                .snippet(mAMapLastAddress)
                .position(mLastLatLng)
                .zIndex(9999f)//设置marker所在层级
                .draggable(true);//设置marker可拖动
        // The old marker is removed before the new one is added, so at most one current-position
        // marker exists. After aMap.clear the old reference is already gone from the map.
        if (mLastMarker != null) {
            mLastMarker.remove();
        }
        mLastMarker = aMap.addMarker(options);
        // The marker carries its LatLng as its object, unlike the land and valve markers, which
        // carry their beans.
        mLastMarker.setObject(target);
        mLastMarker.showInfoWindow();

        if (isChangeCamera) {
            // Only a successful fix passes true here. Button and map-click calls leave the camera
            // for the point drawing to move.
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(mLastLatLng, 18, 30, 30)));
        }
    }

    private AMapLocationClientOption getDefaultOption() {
        // setOnceLocation(true) makes each startLocation produce one result, so the 2000 ms
        // interval does not lead to repeated updates here. setLocationProtocol is called on the
        // class itself, not on this option object.
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Hight_Accuracy为高精度模式，Device_Sensors为仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mLocationOption.setGpsFirst(false);
        // 可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mLocationOption.setHttpTimeOut(30 * 1000);
        // 可选，设置定位间隔。默认为2秒
        mLocationOption.setInterval(2000);
        // 可选，设置是否返回逆地理地址信息。默认是true
        mLocationOption.setNeedAddress(true);
        // 可选，设置是否单次定位。默认是false
        mLocationOption.setOnceLocation(true);
        // 可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mLocationOption.setOnceLocationLatest(false);
        // 设置定位请求使用的网络协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        // 设置是否使用传感器
        mLocationOption.setSensorEnable(false);
        // 设置是否开启wifi扫描，默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mLocationOption.setWifiScan(true);
        //可选，定位是否使用缓存定位，默认为true
        mLocationOption.setLocationCacheEnable(true);
        //可选，设置逆地理信息的语言
        mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mLocationOption;
    }

    /**
     * @return GPS 状态
     */
    private String getGPSStatusString(int statusCode) {
        // Codes 0 to 4 map to the texts below; any other code returns an empty string, so its
        // report line shows only the label.
        String str = "";
        switch (statusCode) {
            case 0:
                str = "GPS状态正常";
                break;
            case 1:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
            default:
                break;
        }
        return str;
    }
}
