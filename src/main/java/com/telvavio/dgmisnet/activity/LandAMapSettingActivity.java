/*
 * Lets a user view and edit a land plot's boundary points and valve points on an AMap 2D map, with
 * the device's current position shown as its own marker. initData reads the company id, land id
 * and land JSON from the launching Intent, then fires three independent server queries that fill
 * the station list, mListLandLocation and mListValve. Buttons redraw the map from those lists
 * through the two Handlers, open list popups, or open add and edit dialogs whose confirm handlers
 * call the save and delete endpoints, which update or refetch a list and then redraw. mLastLatLng
 * and mAMapLastAddress are shared state, set by location fixes or by map taps, and they supply the
 * coordinates and remark for every newly added point. Location starts only after PermissionHelper
 * reports success, and the MapView needs the activity lifecycle forwarded to it.
 */
package com.telvavio.dgmisnet.activity;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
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
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.CommonAdapter;
import com.telvavio.dgmisnet.adapter.ViewHolder;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VBaseLandLocationBean;
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.bean.VBaseValveGpsRecordBean;
import com.telvavio.dgmisnet.bean.VSysPredefineValveBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.Utils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.utils.utils_permission.PermissionHelper;
import com.telvavio.dgmisnet.utils.utils_permission.PermissionInterface;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PermissionHelper is given this activity as its PermissionInterface, so it reads the permission
 * list and request code from here and reports the outcome through requestPermissionsSuccess or
 * requestPermissionsFail.
 */
public class LandAMapSettingActivity extends BaseActivity implements PermissionInterface {

    MapView amapBasic;
    /**
     * Obtained once in initAMap; every drawing method below dereferences it, so initAMap must run
     * before any marker or polyline is added.
     */
    private AMap aMap;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_load_land_location)
    Button btnLoadLandLocation;
    @BindView(R.id.btn_load_land_location_list)
    Button btnLoadLandLocationList;
    @BindView(R.id.btn_save_land_location)
    Button btnSaveLandLocation;
    @BindView(R.id.fab_start_location)
    FloatingActionButton fabStartLocation;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.tv_LogLat)
    TextView tvLogLat;
    @BindView(R.id.tv_SysCompany)
    TextView tvSysCompany;
    @BindView(R.id.btn_load_land_valve_list)
    Button btnLoadLandValveList;
    @BindView(R.id.btn_load_valve_location)
    Button btnLoadValveLocation;
    @BindView(R.id.btn_save_valvelocation)
    Button btnSaveValvelocation;
    /**
     * Shared by loadLandInfo, the boundary popup adapter, save, delete and loadLandLocation. The
     * list order, which the query sorts by FOrderNo, is also the vertex order of the boundary line
     * drawn on the map.
     */
    List<VBaseLandLocationBean> mListLandLocation = new ArrayList<>();//土地边界
    /**
     * Shared by vlaveInfo, the valve popup adapter, InsertValve, deleteValve and
     * loadValveLocation. It also drives the default group number in the add-valve dialog.
     */
    List<VBaseValveGpsRecordBean> mListValve = new ArrayList<>(); //土地阀门
    /**
     * Backs the predefined-valve picker and is cleared and refilled on each successful search.
     */
    List<VSysPredefineValveBean> valveBeanList = new ArrayList<>(); //系统预定义阀门

    /**
     * Replaced in initData by the Intent extra, or by -99 when the extra is missing; that value is
     * then sent with save and delete requests.
     */
    long mFCompanyID = -1;
    long mFLandID = -1;
    VBaseLandBean mVBaseLandBean = null;//默认土地
    /**
     * Null until the boundary popup is first opened; deleteLandLocation can only be reached from
     * rows of this adapter, so it is set by then.
     */
    CommonAdapter commonAdapter_LandLocation = null;
    /**
     * Null until the valve popup is opened, which is why vlaveInfo checks it before pushing new
     * data.
     */
    CommonAdapter commonAdapter_Valve = null;
    @BindView(R.id.rg_location)
    RadioGroup rgLocation;
    PermissionHelper mPermissionHelper;
    /**
     * Null until the first successful predefined-valve query opens the picker, so the query checks
     * it before pushing data.
     */
    CommonAdapter commonAdapter_SysPredefine_Valve = null;
    /**
     * Set by the load-valves button; once it is true, every later successful valve query also
     * redraws the valve layer on the map.
     */
    private boolean flag=false;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_land_amap_setting);
        mToolTitleText = "土地边界和阀门";

        // The MapView must receive onCreate with the saved state before initAMap calls getMap, so
        // initView depends on this method having run first.
        amapBasic = ButterKnife.findById(this, R.id.amap_basic);
        amapBasic.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        this.mContext = this;
        // The same activity is passed as the host and as the callback target for permission
        // results.
        this.mPermissionHelper = new PermissionHelper(this, this);
        // Sets up the map and its listeners first; initLocation then only creates the client, and
        // location does not start until permission is granted.
        initAMap();
        initLocation();//定位

    }

    @Override
    protected void loadData() {
        initData();
        // Starting location is deferred to requestPermissionsSuccess; this request is made after
        // the three data queries have been sent.
        this.mPermissionHelper.requestPermissions(); //定位权限请求
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra gives -99, which then goes into the where clauses of all three queries.
        this.mFCompanyID = intent.getLongExtra("fCompanyID", -99);
        this.mFLandID = intent.getLongExtra("fLandID", -99);
        String v_land = intent.getStringExtra("v_land_json");
        this.mVBaseLandBean = GsonUtils.GsonToBean(v_land, VBaseLandBean.class);
        DebugUtil.debug("设置庄园主地图：fCompanyID:" + mFCompanyID + "|fLandID:" + mFLandID + "|v_land_json:" + v_land);

        // These three calls are asynchronous and each fills its own list, so they can finish in
        // any order; none of them draws on the map.
        loadLandInfo(); //数据加载
        vlaveInfo();
        stationInfo();

    }

    //当前土地的站点列表
    private List<VBaseStationBean> list = new ArrayList<>();
    //阀门对话框中选中的站点
    VBaseStationBean vBaseStationBean = new VBaseStationBean();

    /**
     * Loads the stations belonging to this land, ordered by ascending FStationID, and appends them
     * to list, which the station spinner in the add-valve dialog reads.
     */
    private void stationInfo() {
        Map<String, Object> map = new HashMap<>();
        // With mFLandID 12 the formatted clause becomes "FStationID > 0 AND FLandID =12".
        String where = "FStationID > 0 AND FLandID =%s";
        where = String.format(where, mFLandID);
        map.put("where", where);
        map.put("sort", " FStationID ASC ");
        APIUtils.okGoPost(mContext, Constant.BaseStation, "GetList", map, new ApiCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<List<VBaseStationBean>> result = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<List<VBaseStationBean>>>() {
                }.getType());
                String status = result.getCode();
                switch (status) {
                    case "S1001"://成功

                        // The list is appended to, not cleared, and the spinner adapter built
                        // later wraps this same list instance.
                        list.addAll(result.getData());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                }

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Fetches the boundary points of the current land for the logged-in user, sorted by FOrderNo,
     * and replaces mListLandLocation with them. The map is not redrawn here; that happens when the
     * user presses the load-boundary button or after a save.
     */
    private void loadLandInfo() {
        TUserInfoBean tUserInfoBean = UserInfoUtils.getUserInfo();

        // With mFLandID 12 this gives " 1=1 AND FLandID = 12"; the leading 1=1 lets further
        // conditions be joined with AND.
        String where = " 1=1 AND FLandID = " + mFLandID;
        Map<String, Object> map = new HashMap<>();
        map.put("fUserID", tUserInfoBean.getFUserID());
        map.put("where", where);
        map.put("sort", " FOrderNo ASC ");
        APIUtils.okGoPost(mContext, Constant.BaseLandLocation, "GetList", map, new ApiCallBack() {

            @Override
            public void onStart() {
                // The dialog shown here is hidden in onFinish, whether the request succeeds or
                // fails.
                showLoadingDialog("");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<List<VBaseLandLocationBean>> result = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<List<VBaseLandLocationBean>>>() {
                }.getType());
                String status = result.getCode();
                switch (status) {
                    // No rows: the list keeps whatever it held before.
                    case "Q1001": //查询无结果
                        break;
                    case "S1001"://成功
                        List<VBaseLandLocationBean> list = result.getData();
                        // Clear-then-add replaces the contents while keeping the same list
                        // instance, which the boundary adapter may already hold.
                        mListLandLocation.clear();
                        mListLandLocation.addAll(list);
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;
                }

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Fetches the valve records of the current land sorted by FOrderNo, replaces mListValve,
     * refreshes the valve popup if it exists, and redraws valves on the map when flag is set. Save
     * and delete call it again so the local list matches the server.
     */
    private void vlaveInfo() {

        String where = " 1=1 AND FLandID = " + mFLandID;
        Map<String, Object> map = new HashMap<>();
        map.put("fUserID", UserInfoUtils.getUserInfo().getFUserID());
        map.put("where", where);
        map.put("sort", " FOrderNo ASC  ");
        APIUtils.okGoPost(mContext, Constant.BaseValveGpsRecord, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<List<VBaseValveGpsRecordBean>> result = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<List<VBaseValveGpsRecordBean>>>() {
                }.getType());
                String status = result.getCode();
                switch (status) {
                    case "Q1001": //查询无结果
                        // On no result the adapter is given the existing list, and mListValve is
                        // not cleared in this branch.
                        if (commonAdapter_Valve != null) {
                            commonAdapter_Valve.setDatas(mListValve);
                        }
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;
                    case "S1001"://成功
                        // Cleared before adding so that records removed on the server drop out of
                        // the local list.
                        mListValve.clear();
                        List<VBaseValveGpsRecordBean> list = result.getData();
                        mListValve.addAll(list);
                        if (commonAdapter_Valve != null) {
                            commonAdapter_Valve.setDatas(mListValve);
                        }
                        //已请求在地图上显示阀门时重新绘制
                        if(flag){
                            // The what and arg values and the list object are not read by the
                            // handler; handleMessage calls loadValveLocation, which reads
                            // mListValve directly.
                            Message message = handler_PushValveLocationToMap.obtainMessage(2, 1, 1, mListValve);
                            handler_PushValveLocationToMap.sendMessage(message);
                        }

                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;
                }

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    //站点下拉框适配器
    CommonAdapter myAdadpter = null;

    //查询预定义阀门
    private void sysPredefineValveInfo(View view, String searchTxt) {
        // Queries predefined valves that can be bound, optionally filtered by identifier text, and
        // opens the picker popup when rows come back. searchTxt must not be null; an empty string
        // means no identifier filter.
        try {
            StringBuffer buffer = new StringBuffer();
            // Limits results to rows with FUsageState 0 and FStatus 1.
            buffer.append("FUsageState =0 AND FStatus =1");
            if (!searchTxt.equals("")) {
                //转义单引号，避免拼接进查询条件时被注入
                buffer.append(" AND (FUniqueIdentification like '%" + searchTxt.replace("'", "''") + "%')");
            }
            String where = buffer.toString();
            Map<String, Object> map = new HashMap<>();
            map.put("where", where);
            map.put("sort", "");
            map.put("pageNumber", 1);
            // Only the first page of up to 70 rows is requested, so further matches stay hidden
            // unless the search text narrows them.
            map.put("pageSize", 70);
            APIUtils.okGoPost(mContext, Constant.SysPredefineValve, "GetListPage", map, new ApiCallBack() {
                @Override
                public void onStart() {
                    showLoadingDialog("查询预定义水阀……");
                }

                @Override
                public void onSuccess(String json) {
                    JsonRootBean<List<VSysPredefineValveBean>> result = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<List<VSysPredefineValveBean>>>() {
                    }.getType());
                    String status = result.getCode();
                    switch (status) {
                        case "Q1001": //查询无结果
                            break;
                        case "S1001"://成功
                            valveBeanList.clear();
                            List<VSysPredefineValveBean> list = result.getData();
                            valveBeanList.addAll(list);
                            if (commonAdapter_SysPredefine_Valve != null) {
                                commonAdapter_SysPredefine_Valve.setDatas(valveBeanList);
                            }
                            // A new picker is opened on each successful query, anchored at the
                            // view that was passed in; on Q1001 nothing is shown and valveBeanList
                            // is left unchanged.
                            showSysPredefineValvePopWindow(view);
                            break;
                        default:
                            ToastUtil.showLongMessage(mContext, result.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String error) {

                }

                @Override
                public void onFinish() {
                    hideLoadingDialog();
                }
            });
        } catch (Exception e) {
            // Any exception while building or sending the request is only printed, and the user
            // sees no message.
            e.printStackTrace();
        }
    }


    /**
     * 初始化AMap对象
     */
    private void initAMap() {
        // Keeps an existing map instance if this is called again.
        if (aMap == null) {
            aMap = amapBasic.getMap();
        }
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        //设置有无手势
        aMap.getUiSettings().setAllGesturesEnabled(true);

        //设置地图点击监听
        aMap.setOnMapClickListener(mapClickListener);
        //设置marker的监听
        aMap.setOnMarkerClickListener(markerClickListener);
        //设置info窗口的监听
        aMap.setOnInfoWindowClickListener(infoWindowClickListener);

        // Sets only the initial zoom level; the camera target is moved later by changeCamera.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
    }


    AMap.OnMarkerDragListener markerDragListener = new AMap.OnMarkerDragListener() {
        @Override
        public void onMarkerDragStart(Marker marker) {
            String job = "移动开始：longitude:" + marker.getPosition().longitude + "-latitude:" + marker.getPosition().latitude;
            ToastUtil.showShortMessage(mContext, job);
            DebugUtil.debug(job);
        }

        @Override
        public void onMarkerDragEnd(Marker marker) {
            String job = "移动中：longitude:" + marker.getPosition().longitude + "-latitude:" + marker.getPosition().latitude;
            ToastUtil.showShortMessage(mContext, job);
            DebugUtil.debug(job);
        }

        @Override
        public void onMarkerDrag(Marker marker) {
            String job = "移动完成：longitude:" + marker.getPosition().longitude + "-latitude:" + marker.getPosition().latitude;
            ToastUtil.showShortMessage(mContext, job);
            DebugUtil.debug(job);
        }
    };

    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        // marker 对象被点击时回调的接口
        // 返回 true 则表示接口已响应事件，否则返回false
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning true marks the click as consumed, so the map's own default handling is
            // skipped; that is why the info window is opened explicitly here.
            if (aMap == null) {
                return true;
            }
            if (!marker.isInfoWindowShown()) {
                marker.showInfoWindow();
            }
            return true;
        }
    };
    AMap.OnInfoWindowClickListener infoWindowClickListener = new AMap.OnInfoWindowClickListener() {
        // infoWindow点击事件回调
        @Override
        public void onInfoWindowClick(Marker marker) {

            // Clicking an info window only re-shows it; no edit or delete action is attached to
            // markers.
            if (aMap == null) {
                return;
            }
            if (!marker.isInfoWindowShown()) {
                marker.showInfoWindow();
            }
        }
    };

    //高德定位服务类
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Starting point for the current-position marker and for new point coordinates until the first
     * successful fix or an enabled map tap replaces it.
     */
    private LatLng mLastLatLng = new LatLng(43.795384706, 87.6015472412);
    /**
     * Empty until the first fix. It is reused as the current marker's snippet and as the default
     * remark in both add dialogs.
     */
    private String mAMapLastAddress = "";
    /**
     * A single options object is mutated on each position update, not rebuilt.
     */
    private MarkerOptions mLastMarkerOption;
    /**
     * Holds the one current-position marker so it can be removed before a replacement is added.
     */
    private Marker mLastMarker;
    //高德地图监听地图上的单击事件
    AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {
        // 地图单击事件回调
        @Override
        public void onMapClick(LatLng point) {
            // Read on every tap. The value is trimmed, so " 1 " also enables tap-to-set.
            String SysConfigValue = APIUtils.getLocalSystemConfig("AMap_Enabled_ClickLocation").trim();
            if (SysConfigValue.equals("1")) {
                // The tapped point becomes the current position but keeps the address from the
                // last fix, and the camera is not moved.
                setLandAMapLocation(point, mAMapLastAddress, false);
            }
        }
    };

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Hidden on every callback, success or failure, because requestPermissionsSuccess
            // showed it before starting location.
            hideLoadingDialog();
            if (null != location) {
                // sb collects a full diagnostic report that is only written to the debug log; the
                // user-facing text goes into the two TextViews or a toast.
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                StringBuffer strLogLat = new StringBuffer();
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    strLogLat.append("定位类型: " + location.getLocationType() + "\n")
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

                    // LatLng takes latitude first, then longitude.
                    LatLng lngLat = new LatLng(location.getLatitude(), location.getLongitude());
                    String Address = location.getAddress();
                    String logLat = "经度:" + location.getLongitude() + "纬度:" + location.getLatitude();
                    tvLogLat.setText(logLat);

                    StringBuffer tvLAddress = new StringBuffer();
                    tvLAddress.append("地址:" + location.getAddress() + "\n");
                    tvLAddress.append("定位时间: " + Utils.formatUTC(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                    tvLAddress.append("回调时间: " + Utils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
                    tvAddress.setText(tvLAddress);
                    // Passing true recenters the camera on each fix; it also replaces mLastLatLng,
                    // so the next added point uses this fix.
                    setLandAMapLocation(lngLat, Address, true);
                } else {
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                    strLogLat.append("错误码:" + location.getErrorCode() + "\n");
                    strLogLat.append("错误信息:" + location.getErrorInfo() + "\n");
                    strLogLat.append("错误描述:" + location.getLocationDetail() + "\n");
                    // The failure toast carries the error code, info and detail, and mLastLatLng
                    // is left unchanged.
                    ToastUtil.showShortMessage(mContext, strLogLat.toString());
                }
                sb.append("***定位质量报告***").append("\n");
                // The quality report is appended after both the success and the failure branch,
                // before the report is logged.
                sb.append("* WIFI开关：").append(location.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS状态：").append(getGPSStatusString(location.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* GPS星数：").append(location.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + location.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + location.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                //定位之后的回调时间
                sb.append("回调时间: " + Utils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
                DebugUtil.debug(sb.toString());

            } else {
                // A null result is reported to the user as a likely permission problem.
                ToastUtil.showShortMessage(mContext, "定位失败，请检索定位权限。");
            }
        }
    };

    /**
     * 根据定位结果返回定位信息的字符串
     *
     * @param status
     * @return gps
     */
    private String getGPSStatusString(int status) {
        // Maps the GPS status codes 0 to 4 to messages; any other code yields an empty string.
        String str = "";
        switch (status) {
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
        }
        return str;
    }


    /**
     * 初始化AMapLocation
     */
    private void initLocation() {
        //声明AMapLocationClient类对象
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化定位参数
        setLocationOption(2);
        //设置定位完成监听
        locationClient.setLocationListener(locationListener);

        // The switch applies a new option only while aMap is non-null. Each radio button maps to
        // the scene code of the same name in getDefaultOption.
        rgLocation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (aMap != null) {
                    switch (checkedId) {
                        case R.id.rb_Default:
                            setLocationOption(0);
                            break;
                        case R.id.rb_SignIn:
                            setLocationOption(1);
                            break;
                        case R.id.rb_Transport:
                            setLocationOption(2);
                            break;
                        case R.id.rb_Sport:
                            setLocationOption(3);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 设置定位参数
     * @param usageDesc 0 默认设置，1 签到，2 运动轨迹，3 运动
     */
    private void setLocationOption(int usageDesc) {
        // Requires locationClient to exist, so it can only run after initLocation has created the
        // client.
        locationOption = getDefaultOption(usageDesc);
        locationClient.setLocationOption(locationOption); //初始化定位参数
    }

    /**
     * 按场景生成定位参数
     *
     * @param type 0 默认设置（高精度、单次定位），1 签到，2 运动轨迹，3 运动，其他按签到
     * @return option
     */
    private AMapLocationClientOption getDefaultOption(int type) {
        // Builds a fresh option on each call. Cases 1 to 3 and the default only set a purpose and
        // leave every other field at the SDK's defaults.
        AMapLocationClientOption option = new AMapLocationClientOption();
        switch (type) {
            case 0:

                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //高精度
                option.setGpsFirst(false);
                option.setHttpTimeOut(30000);
                option.setInterval(2000);//单位毫秒
                option.setNeedAddress(true);
                // In this mode each startLocation yields one fix; pressing the location button
                // requests permission again, which starts another fix.
                option.setOnceLocation(true);//单次定位
                option.setOnceLocationLatest(false);
                // This is a static setter, so the protocol choice applies globally and stays in
                // effect after switching to another scene.
                AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
                option.setSensorEnable(false); //关闭手机本身的方向感应事件
                option.setWifiScan(true);//开启扫描
                option.setLocationCacheEnable(false); //不启用缓存
                option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//默认

                break;
            case 1:
                option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);//签到设置
                break;
            case 2:
                option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);//运动轨迹
                break;
            case 3:
                option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);//运动设置
                break;
            // Any unrecognised code is treated like sign-in.
            default:
                option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                break;
        }

        return option;
    }

    /**
     * Setting the fields to null makes a second call do nothing.
     */
    private void destroyLocation() {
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
        // The MapView needs onResume, onPause, onSaveInstanceState and onDestroy forwarded from
        // the activity to manage its rendering and state.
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
        amapBasic.onDestroy();
        // The location client is released after the map view is destroyed.
        destroyLocation();//定位关闭
    }


    @OnClick({R.id.btn_load_land_location, R.id.btn_load_land_location_list, R.id.btn_load_land_valve_list, R.id.btn_load_valve_location,
            R.id.btn_save_valvelocation, R.id.btn_save_land_location, R.id.fab_start_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_load_land_location: //地图加载边界
                // The posted Runnable runs later on the main thread and enqueues one more message,
                // whose handler redraws boundaries from the current mListLandLocation; nothing is
                // refetched from the server.
                handler_PushLandLocationToMap.post(new Runnable() {
                    @Override
                    public void run() {
                        Message message = handler_PushLandLocationToMap.obtainMessage(1, 1, 1, mListLandLocation);
                        handler_PushLandLocationToMap.sendMessage(message);
                    }
                });
                break;
            case R.id.btn_load_land_location_list: //查询边界列表
                // The popup shows the local list as last loaded or edited, without a new query.
                showLandLocationPopWindow(view);
                break;
            case R.id.btn_load_land_valve_list: //查询阀门列表
                showLandValvePopWindow(view);
                break;
            case R.id.btn_load_valve_location:  //地图加载阀门
                handler_PushValveLocationToMap.post(new Runnable() {
                    @Override
                    public void run() {
                        // flag is set before the request so that vlaveInfo's success branch draws
                        // the valves once the data arrives; on Q1001 nothing is drawn.
                        flag=true;
                        vlaveInfo();
                    }
                });

                break;
            case R.id.btn_save_valvelocation:  //新增阀门
                // Adding a valve starts by choosing a predefined valve with no filter; the add
                // dialog opens only after CreateNewEntity returns a model.
                sysPredefineValveInfo(view, "");
                break;
            case R.id.btn_save_land_location://新增边界
                VBaseLandLocationBean landLocationBean = new VBaseLandLocationBean();
                // The new bean carries id -99 into the dialog in add mode (type 1), where
                // position, land and order fields are filled on confirm.
                landLocationBean.setFLandLocationID(-99);
                showSaveLandLocationDialog(1, landLocationBean);
                break;
            case R.id.fab_start_location:
                // Re-requesting permission leads to requestPermissionsSuccess, which starts
                // location again and produces a new fix.
                mPermissionHelper.requestPermissions();
                break;
        }
    }


    //阀门设备信息确认框
    private void showSaveValveDialog(final int type, final VBaseValveGpsRecordBean valveBeanInfo) {
        // Builds the valve dialog. Type 1 prefills fields for a new valve; on confirm the bean
        // carried in the tag is filled from the inputs and sent to InsertValve, which handles
        // every type.
        final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        // Not cancelable, so only the confirm or cancel button closes it.
        builder.setCancelable(false);
        builder.setTitle("土地阀门点位", true);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_add_valve, null);
        builder.setContentView(view);
        Spinner sp_FConnectNo = view.findViewById(R.id.sp_FConnectNo);
        final EditText et_FLongitude = (EditText) view.findViewById(R.id.et_FLongitude);
        final EditText et_FLatitude = (EditText) view.findViewById(R.id.et_FLatitude);
        final EditText et_FValveGroup = (EditText) view.findViewById(R.id.et_FValveGroup);
        final EditText et_FValveGroupNo = (EditText) view.findViewById(R.id.et_FValveGroupNo);
        final EditText et_FValveMac = (EditText) view.findViewById(R.id.et_FValveMac);
        final EditText et_FValveCustomerNo = (EditText) view.findViewById(R.id.et_FValveCustomerNo);
        final EditText et_FRemark = (EditText) view.findViewById(R.id.et_FRemark);
        final RadioGroup radio_group = view.findViewById(R.id.radio_group);
        Switch sw_Angle = view.findViewById(R.id.sw_Angle);
        Switch sw_IsExistDevice = view.findViewById(R.id.sw_FIsExistDevice);
        // The bean is kept in the view tag so the confirm handler updates this same instance.
        et_FValveCustomerNo.setTag(valveBeanInfo);


        String groupNo = "" + (mListValve.size() + 1);


        // The spinner wraps the shared station list; its selection is written to the
        // vBaseStationBean field, which the confirm handler reads.
        myAdadpter = new CommonAdapter<VBaseStationBean>(mContext, list, R.layout.item_spinner_station) {
            @Override
            public void convert(ViewHolder holder, VBaseStationBean item, int pos) {
                holder.setText(R.id.tv_FConnectNo, item.getFConnectNo());
            }
        };


        sp_FConnectNo.setAdapter(myAdadpter);
        sp_FConnectNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A Spinner also reports its initial selection after layout, so with a non-empty
                // list the first station becomes the default without user action.
                vBaseStationBean = (VBaseStationBean) myAdadpter.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        if (type == 1) {//1新增
            if (mLastLatLng != null) {
                et_FLongitude.setText("" + mLastLatLng.longitude);
                et_FLatitude.setText("" + mLastLatLng.latitude);
            }
            // Counts existing valves in group fGroup and shows that count as the group number; for
            // example, three valves already in group "1" give "3".
            int flag = 0;
            for (VBaseValveGpsRecordBean valveGpsRecordBean : mListValve) {
                // Each valve's FValveGroup must be non-null for this comparison.
                if (valveGpsRecordBean.getFValveGroup().equals(fGroup)) {
                    flag++;
                }
            }

            et_FValveMac.setText(valveBeanInfo.getFValveMac());
            et_FValveGroup.setText(fGroup);
            et_FValveGroupNo.setText(String.valueOf(flag));
            // Uses the fourth dash-separated segment of the MAC, so a MAC like "A-B-C-D" gives a
            // custom number ending in "D"; a MAC with fewer than four segments throws here.
            et_FValveCustomerNo.setText("阀门" + valveBeanInfo.getFValveMac().split("-")[3]);
            // The remark defaults to the address from the last fix.
            et_FRemark.setText(mAMapLastAddress);
        }

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String fValveGroup = et_FValveGroup.getText().toString();
                // The entered group is remembered in fGroup, so the next add dialog counts and
                // prefills that group.
                fGroup = fValveGroup;
                String orderNoValue = et_FValveCustomerNo.getText().toString();
                String remark = et_FRemark.getText().toString();
                String fValveGroupNo = et_FValveGroupNo.getText().toString();

                if (ValidateUtils.isEmpty(fValveGroup)) {
                    et_FValveGroup.requestFocus();
                    ToastUtil.showLongMessage(mContext, "请输入分组");
                    return;
                }

                if (ValidateUtils.isEmpty(orderNoValue)) {
                    et_FValveCustomerNo.requestFocus();
                    ToastUtil.showLongMessage(mContext, "请输入自定义编码");
                    return;
                }

                if (ValidateUtils.isEmpty(fValveGroupNo)) {
                    et_FValveGroupNo.requestFocus();
                    ToastUtil.showLongMessage(mContext, "请输入分组序号");
                    return;
                }

                // Joins group and group number, e.g. "2" and "3" give "2-3"; this is stored as
                // both FOrderNo and FValveNo, and loadValveLocation later splits FValveNo on "-"
                // to get group "2".
                String orderNo = fValveGroup + "-" + fValveGroupNo;

                VBaseValveGpsRecordBean valveRecordBean = (VBaseValveGpsRecordBean) et_FValveCustomerNo.getTag();

                // For a new valve the position comes from mLastLatLng at the moment of confirming,
                // not from the longitude and latitude text fields.
                if (type == 1) {  //1新增 其他修改
                    valveRecordBean.setFLandID(mFLandID);
                    valveRecordBean.setFStationID(-1L);
                    valveRecordBean.setFLongitude(mLastLatLng.longitude);
                    valveRecordBean.setFLatitude(mLastLatLng.latitude);
                    valveRecordBean.setFLocalX(10);
                    valveRecordBean.setFLocalY(10);
                    valveRecordBean.setFStatus(1);
                }
                // The device type is the index of the checked button among radio_group's children,
                // which are cast to RadioButton; with the switch off, the type preset by
                // CreateNewEntity is kept.
                if (sw_IsExistDevice.isChecked()) {
                    int typeCount = radio_group.getChildCount();
                    for (int i = 0; i < typeCount; i++) {
                        RadioButton rb = (RadioButton) radio_group.getChildAt(i);
                        if (rb.isChecked()) {
                            valveRecordBean.setFDeviceType(i);
                            break;
                        }
                    }
                }
                // Replaces the -1 station set just above with the station chosen in the spinner.
                valveRecordBean.setFStationID(vBaseStationBean.getFStationID());
                boolean angleState = sw_Angle.isChecked();
                valveRecordBean.setFAngleStatus(angleState ? 1 : 0);
                valveRecordBean.setFOrderNo(orderNo);
                valveRecordBean.setFValveNo(orderNo);
                valveRecordBean.setFValveGroup(fValveGroup);
                valveRecordBean.setFValveGroupNo(fValveGroupNo);
                valveRecordBean.setFValveCustomerNo(orderNoValue);
                valveRecordBean.setFValveMac(String.valueOf(et_FValveMac.getText()));
                valveRecordBean.setFRemark(remark);
                // The angle is written as 0 on every save, replacing the 360 set in
                // CreateNewEntity.
                valveRecordBean.setFAngle(0);
                dialog.dismiss();
                // Add and edit both go through the Insert endpoint.
                InsertValve(valveRecordBean);
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    //新增阀门接口
    private void InsertValve(VBaseValveGpsRecordBean valveRecordBean) {
        // Sends the valve bean as JSON to the Insert endpoint; on success it adds the returned
        // record locally and then refetches the full valve list.
        String jsonString = GsonUtils.GsonString(valveRecordBean);
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        APIUtils.okGoPost(mContext, Constant.BaseValveGpsRecord, "Insert", map, new ApiCallBack() {

            @Override
            public void onStart() {
                showLoadingDialog("正在保存……");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<VBaseValveGpsRecordBean> result = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<VBaseValveGpsRecordBean>>() {
                }.getType());
                String status = result.getCode();
                switch (status) {
                    case "S1001"://成功
                        VBaseValveGpsRecordBean valveRecordBeans = result.getData();
                        // contains depends on the bean's equals; either way vlaveInfo then
                        // replaces the list with server data and redraws when flag is set.
                        if (!mListValve.contains(valveRecordBeans)) {
                            mListValve.add(valveRecordBeans);
                        }
                        vlaveInfo();
                        ToastUtil.showShortMessage(mContext, result.getMessage());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;
                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.showLongMessage(mContext, error);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }


    /**
     * Builds the boundary point dialog: type 1 adds using the current position and default
     * numbering, type 2 edits an existing bean. On confirm the bean in the tag is filled and
     * passed to saveLandLocation.
     */
    private void showSaveLandLocationDialog(int type, final VBaseLandLocationBean landLocationBean) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setCancelable(false);
        builder.setTitle("土地边界点位");

        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout_add_landlocation, null);
        builder.setContentView(view);

        final EditText et_FLongitude = (EditText) view.findViewById(R.id.et_FLongitude);
        final EditText et_FLatitude = (EditText) view.findViewById(R.id.et_FLatitude);
        final EditText et_FOrderNo = (EditText) view.findViewById(R.id.et_FOrderNo);
        final EditText et_FOrderNoValue = (EditText) view.findViewById(R.id.et_FOrderNoValue);
        final EditText et_FRemark = (EditText) view.findViewById(R.id.et_FRemark);
        et_FOrderNo.setTag(landLocationBean);

        if (type == 1) {
            if (mLastLatLng != null) {
                et_FLongitude.setText("" + mLastLatLng.longitude);
                et_FLatitude.setText("" + mLastLatLng.latitude);
            }
            // With four boundary points loaded the default order number is "5", and the
            // description is the boundary prefix followed by 5.
            String orderNo = "" + (mListLandLocation.size() + 1);
            et_FOrderNo.setText(orderNo);
            et_FOrderNoValue.setText("边界" + orderNo);
            et_FRemark.setText(mAMapLastAddress);
        }

        if (type == 2) {//编辑
            // In edit mode the fields show the bean's stored values; the coordinates stay those of
            // the bean, because only the add path overwrites them on confirm.
            et_FLongitude.setText("" + landLocationBean.getFLongitude());
            et_FLatitude.setText("" + landLocationBean.getFLatitude());
            et_FOrderNo.setText("" + landLocationBean.getFOrderNo());
            et_FOrderNoValue.setText(landLocationBean.getFOrderNoValue());
            et_FRemark.setText(landLocationBean.getFRemark());
        }

        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String orderNo = et_FOrderNo.getText().toString();
                String orderNoValue = et_FOrderNoValue.getText().toString();
                String remark = et_FRemark.getText().toString();

                if (ValidateUtils.isEmpty(orderNo)) {
                    et_FOrderNo.requestFocus();
                    ToastUtil.showLongMessage(mContext, "请输入序号");
                    return;
                }

                if (ValidateUtils.isEmpty(orderNoValue)) {
                    et_FOrderNoValue.requestFocus();
                    ToastUtil.showLongMessage(mContext, "请输入点位描述,例:东北角①号");
                    return;
                }

                VBaseLandLocationBean landLocationBean = (VBaseLandLocationBean) et_FOrderNo.getTag();
                // For type 2 the bean keeps its existing ids and coordinates; only order number,
                // description and remark change.
                if (type == 1) {  //1新增 其他修改
                    landLocationBean.setFLandID(mFLandID);
                    landLocationBean.setFLongitude(mLastLatLng.longitude);
                    landLocationBean.setFLatitude(mLastLatLng.latitude);
                    landLocationBean.setFLocalX(10);
                    landLocationBean.setFLocalY(10);
                }
                // The order number field must hold an integer, since parseInt throws on any other
                // text.
                landLocationBean.setFOrderNo(Integer.parseInt(orderNo));
                landLocationBean.setFOrderNoValue(orderNoValue);
                landLocationBean.setFRemark(remark);
                dialog.dismiss();
                // The dialog is dismissed before the request, so a failed save does not reopen it.
                saveLandLocation(Integer.parseInt(orderNo), orderNoValue, remark, landLocationBean);
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();


    }

    /**
     * Saves a boundary point together with user, company and land ids. On success it replaces or
     * appends the local entry and redraws the map; on error it reloads the list from the server.
     */
    private void saveLandLocation(int fOrderNo, String fOrderNoValue, String fRemark, final VBaseLandLocationBean landLocationBeans) {
        TUserInfoBean mTUserInfoBean = UserInfoUtils.getUserInfo();

        Map<String, Object> map = new HashMap<>();
        map.put("fUserID", mTUserInfoBean.getFUserID());
        map.put("fCompanyID", mFCompanyID);
        map.put("fLandID", mFLandID);
        String jsonString = GsonUtils.GsonString(landLocationBeans);
        map.put("jsonString", jsonString);

        APIUtils.okGoPost(mContext, Constant.BaseLandLocation, "SaveLandLocation", map, new ApiCallBack() {

            @Override
            public void onStart() {
                showLoadingDialog("保存土地边界……");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<VBaseLandLocationBean> result = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<VBaseLandLocationBean>>() {
                }.getType());
                String status = result.getCode();
                switch (status) {
                    case "S1001"://成功
                        VBaseLandLocationBean savedBean = result.getData();
                        //编辑时替换原行，新增时追加
                        int index = mListLandLocation.indexOf(landLocationBeans);
                        if (index < 0) {
                            mListLandLocation.add(savedBean);
                        } else {
                            mListLandLocation.set(index, savedBean);
                        }
                        // Redraws from the list; aMap.clear inside also removes any valve markers
                        // that were shown.
                        loadLandLocation();
                        ToastUtil.showShortMessage(mContext, result.getMessage());

                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;
                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.showLongMessage(mContext, error);
                //重新加载服务器上的边界数据
                loadLandInfo();
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    //当前阀门分组
    private String fGroup = "1";


    /**
     * Created during field initialisation on the main thread, so it is bound to the main looper;
     * message contents are ignored and every message triggers a full boundary redraw.
     */
    private Handler handler_PushLandLocationToMap = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadLandLocation();
        }
    };

    /**
     * Bound to the main looper in the same way; every message triggers a full valve redraw from
     * mListValve.
     */
    private Handler handler_PushValveLocationToMap = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadValveLocation();
        }
    };

    //通过动画移动到标注点的正上方
    public void jumpPoint(final Marker marker) {
        // Animates a marker dropping from 50 pixels above its position back onto it with a bounce
        // over 1500 ms, re-posting itself about every 16 ms.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        // A negative y offset moves the start point up the screen; it is converted back to a
        // LatLng so the animation works in map coordinates.
        markerPoint.offset(0, -50);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // At 750 ms elapsed the interpolator input is 0.5. Its output t blends startLatLng
                // (t=0) toward the marker's real position (t=1).
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Stops once t reaches 1, leaving the marker at its original position.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }


    //在地图上重新绘制土地边界点位和边界线
    private void loadLandLocation() {
        //清空地图
        aMap.clear();
        // aMap.clear also removed the current-position marker, so it is re-added here without
        // moving the camera.
        setLandAMapLocation(mLastLatLng, mAMapLastAddress, false);
        List<LatLng> landPositionLatLng = new ArrayList<>();
        // Adds one marker per point and collects the points in list order, which becomes the order
        // of the boundary line.
        for (int i = 0; i < mListLandLocation.size(); i++) {
            VBaseLandLocationBean landLocation = mListLandLocation.get(i);
            LatLng latLngBean = new LatLng(landLocation.getFLatitude(), landLocation.getFLongitude());
            landPositionLatLng.add(latLngBean);
            pushLandPosotionToMap(latLngBean, landLocation.getFOrderNo(), landLocation.getFOrderNoValue(), landLocation.getFLandLocationID(), landLocation);
        }

        // Centers the camera on the last boundary point and keeps the current zoom.
        if (mListLandLocation.size() > 0 && landPositionLatLng.size() > 0) {
            //移动相机位置到指定位置(显示最后一个边界)
            changeCamera(landPositionLatLng.get(mListLandLocation.size() - 1));
        }
        //绘制多边形
        loadPolylineForLandLocation(landPositionLatLng);
    }


    //推送边界位置信息
    private void pushLandPosotionToMap(LatLng latLngBean, int orderNo, String orderNoValue, long id, VBaseLandLocationBean anThis) {

        // Each marker stores its bean as its object and uses the record id as its zIndex; its info
        // window is opened immediately.
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_position_32)));
        markerOption.position(latLngBean)
                .title("【边界:" + orderNo + "】")
                .snippet(orderNoValue).zIndex(id).draggable(true);
        Marker newMarker = aMap.addMarker(markerOption);
        newMarker.setObject(anThis);
        newMarker.showInfoWindow();

    }


    /**
     * Clears the map and redraws the current-position marker and every valve marker, then draws
     * per-group red lines. Valves are grouped by the part of FValveNo before the first "-".
     */
    private void loadValveLocation() {
        //清空地图
        aMap.clear();
        setLandAMapLocation(mLastLatLng, mAMapLastAddress, false);
        Map<String, List<LatLng>> valveMap = new ArrayMap<>();
        List<LatLng> valveAllLatLng = new ArrayList<>();
        for (int i = 0; i < mListValve.size(); i++) {
            VBaseValveGpsRecordBean valveRecordBean = mListValve.get(i);
            // "2-3" gives group "2"; a value without "-" uses the whole string as the group.
            String group = valveRecordBean.getFValveNo().split("-")[0];
            LatLng latLngBean = new LatLng(valveRecordBean.getFLatitude(), valveRecordBean.getFLongitude());
            // The group's list is updated in place; the put call stores the same list again.
            if (valveMap.containsKey(group)) {//包含分组
                List<LatLng> groupValveList = valveMap.get(group);
                groupValveList.add(latLngBean);
                valveMap.put(group, groupValveList);
            } else {
                List<LatLng> groupValveList = new ArrayList<>();
                groupValveList.add(latLngBean);
                valveMap.put(group, groupValveList);
            }
            valveAllLatLng.add(latLngBean);
            pushValveToMap(latLngBean, valveRecordBean.getFValveNo(), valveRecordBean.getFValveCustomerNo(), valveRecordBean.getFValveID(), valveRecordBean);


        }
        // Centers the camera on the last valve in list order.
        if (mListValve.size() > 0 && valveAllLatLng.size() > 0) {
            changeCamera(valveAllLatLng.get(valveAllLatLng.size() - 1));//移动相机位置到指定位置(显示最后一个地图点位)
        }
        //绘制多边形
        for (String group : valveMap.keySet()) {
            // Prints each group's first latitude to standard output.
            System.out.println("key:" + group + " Value:" + valveMap.get(group).get(0).latitude);
            // The check is on the whole map, not on the current group: when any valve is in group
            // "1", every group gets a line through its valves in list order, and without group "1"
            // no lines are drawn.
            if (valveMap.containsKey("1")) { // 存在1分组时绘制各分组连线
                loadPolylineForValve(valveMap.get(group));
            }
        }

    }

    //推送阀门位置信息
    private void pushValveToMap(LatLng latLngBean, String valveNo, String valveCustomeNo, long id, VBaseValveGpsRecordBean anThis) {

        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_valve_32)));
        markerOption.position(latLngBean)
                .title("【阀门:" + valveNo + "】")
                .snippet(valveCustomeNo)
                .zIndex(id)
                .draggable(true);
        Marker newMarker = aMap.addMarker(markerOption);
        newMarker.setObject(anThis);
        newMarker.showInfoWindow();

    }

    /**
     * Moves the camera target without changing the zoom level.
     */
    private void changeCamera(LatLng latLngBean) {
        CameraUpdate update = CameraUpdateFactory.changeLatLng(latLngBean);
        aMap.moveCamera(update);
    }


    /**
     * Only the boundary line is kept in a field; the valve lines are not referenced after they are
     * added.
     */
    private Polyline polyline;

    /**
     * Draws the green boundary line and closes it when there are more than two points: points A, B
     * and C give A-B-C-A, while two points give just A-B.
     */
    private void loadPolylineForLandLocation(List<LatLng> landLatLngList) {
        PolylineOptions mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(10).color(Color.GREEN);
        if (polyline == null) {
            mPolylineOptions.addAll(landLatLngList);
            if (landLatLngList.size() > 2) {
                mPolylineOptions.add(landLatLngList.get(0));
            }

            polyline = aMap.addPolyline(mPolylineOptions);
            polyline.setGeodesic(true);
        } else {
            // The previous line is removed before the new one is added, so at most one tracked
            // boundary line exists.
            polyline.remove();
            mPolylineOptions.addAll(landLatLngList);
            if (landLatLngList.size() > 2) {
                mPolylineOptions.add(landLatLngList.get(0));
            }
            polyline = aMap.addPolyline(mPolylineOptions);
            polyline.setGeodesic(true);
        }

    }

    /**
     * Draws one open red line through a group's valve points in list order; unlike the boundary,
     * it is not closed back to the first point.
     */
    private synchronized void loadPolylineForValve(List<LatLng> valveLatLngList) {

        PolylineOptions valvePolylineOptions = new PolylineOptions();
        valvePolylineOptions.width(10).color(Color.RED);
        valvePolylineOptions.addAll(valveLatLngList);
        Polyline valvePolyine = aMap.addPolyline(valvePolylineOptions);
        valvePolyine.setGeodesic(true);
    }

    //设置当前土地位置信息
    private void setLandAMapLocation(LatLng latLngBean, String aMapAddress, Boolean followSuccess) {
        // Makes the given point the current position used for new points and dialog defaults,
        // replaces the current-position marker, and moves the camera only when followSuccess is
        // true, which is the case for location fixes.
        mLastLatLng = latLngBean;
        mAMapLastAddress = aMapAddress;

        if (mLastMarkerOption == null) {
            mLastMarkerOption = new MarkerOptions();
        }

        String circleTitle = "您当前位置-经度:" + mLastLatLng.longitude + "|纬度" + mLastLatLng.latitude;

        // zIndex 9999 keeps this marker above boundary and valve markers, whose zIndex is their
        // record id, as long as those ids stay below 9999.
        mLastMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_marker_32)))
                .title(circleTitle).snippet(mAMapLastAddress)
                .position(mLastLatLng).zIndex(9999).draggable(true);

        //替换定位点
        if (mLastMarker != null) mLastMarker.remove();//移除
        // Removing the old marker first keeps a single current-position marker; after aMap.clear
        // the old one is already gone from the map.
        mLastMarker = aMap.addMarker(mLastMarkerOption);
        // This marker's object is a LatLng, not a bean, unlike the boundary and valve markers.
        mLastMarker.setObject(mLastLatLng);
        mLastMarker.showInfoWindow();
        if (followSuccess) {
            //移动相机到当前位置
            changeCamera(mLastLatLng);
        }
    }


    //显示边界列表
    private void showLandLocationPopWindow(View view) {

        // Shows the boundary points in a popup, with edit and delete buttons on each row.
        final View popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_landinfo, null);
        popupWindowView.setBackgroundColor(Color.WHITE);

        //创建一个 PopupWindow:参数1:contentView 指定 PopupWindow 的内容,参数2:width 指定 PopupWindow 的宽度,参数3:height 指定 PopupWindow 的高度
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置 PopupWindow 的内容视图
        popupWindow.setContentView(popupWindowView);
        popupWindow.setAnimationStyle(R.style.animTranslate);

        TextView tv_popupwindow_title = popupWindowView.findViewById(R.id.tv_popupwindow_title);
        tv_popupwindow_title.setText("边界列表");
        ListView lv_land_info = popupWindowView.findViewById(R.id.lv_land_info);

        // The adapter wraps the shared list itself, so later changes show after setDatas or a
        // redraw.
        commonAdapter_LandLocation = new CommonAdapter<VBaseLandLocationBean>(mContext, mListLandLocation, R.layout.item_popup_land_location) {
            @Override
            public void convert(ViewHolder holder, final VBaseLandLocationBean landLocationBean, int pos) {
                holder.setText(R.id.tv_item_FOrderNo, "" + landLocationBean.getFOrderNo());
                holder.setText(R.id.tv_item_FOrderNoValue, "" + landLocationBean.getFOrderNoValue());
                holder.getView(R.id.btn_edit_land_location).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DebugUtil.debug("编辑=边界：" + GsonUtils.GsonString(landLocationBean));
                        popupWindow.dismiss();
                        // Passes the list's own instance, which lets saveLandLocation find it with
                        // indexOf and replace it.
                        showSaveLandLocationDialog(2, landLocationBean);
                    }
                });

                holder.getView(R.id.btn_delete_land_location).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DebugUtil.debug("删除=边界：" + GsonUtils.GsonString(landLocationBean));
                        final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setTitle(getString(R.string.tips));
                        String message = "请确认是否删除当前边界位置信息?";
                        builder.setMessage(message);

                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request is sent first; the dialog is then closed
                                // while the request runs.
                                deleteLandLocation(landLocationBean);
                                dialog.dismiss();
                            }
                        });

                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        builder.create().show();
                    }
                });
            }
        };


        lv_land_info.setAdapter(commonAdapter_LandLocation);
        //设置 PopupWindow 的焦点
        popupWindow.setFocusable(true);

        //展示 PopupWindow
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //在锚点视图下方展示 PopupWindow
        popupWindow.showAsDropDown(view);

    }

    /**
     * Deletes a boundary point using the record's own land id; on success it removes the point
     * locally, refreshes the popup adapter and redraws the boundary.
     */
    private void deleteLandLocation(VBaseLandLocationBean landLocation) {
        TUserInfoBean mTUserInfoBean = UserInfoUtils.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("fUserID", mTUserInfoBean.getFUserID());
        map.put("fCompanyID", mFCompanyID);
        map.put("fLandID", landLocation.getFLandID());
        String jsonString = GsonUtils.GsonString(landLocation);
        map.put("jsonString", jsonString);
        APIUtils.okGoPost(mContext, Constant.BaseLandLocation, "DeleteLandLocation", map, new ApiCallBack() {

            @Override
            public void onStart() {
                showLoadingDialog("努力删除中……");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<Object> result = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                String status = result.getCode();
                switch (status) {
                    case "S1001"://成功
                        // remove matches by equals; the row passes the same instance the list
                        // holds.
                        mListLandLocation.remove(landLocation);
                        commonAdapter_LandLocation.setDatas(mListLandLocation);
                        handler_PushLandLocationToMap.post(new Runnable() {
                            @Override
                            public void run() {
                                Message message = handler_PushLandLocationToMap.obtainMessage(1, 1, 1, mListLandLocation);
                                handler_PushLandLocationToMap.sendMessage(message);
                            }
                        });
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;

                    default:
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;
                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.showLongMessage(mContext, error);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }

    //阀门列表
    private void showLandValvePopWindow(View view) {

        // Reuses the shared popup layout for the valve list and hides its search row.
        final View popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_landinfo, null);
        popupWindowView.setBackgroundColor(Color.WHITE);

        //创建一个 PopupWindow:参数1:contentView 指定 PopupWindow 的内容,参数2:width 指定 PopupWindow 的宽度,参数3:height 指定 PopupWindow 的高度
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置 PopupWindow 的内容视图
        popupWindow.setContentView(popupWindowView);
        popupWindow.setAnimationStyle(R.style.animTranslate);
        LinearLayout lin_search = popupWindowView.findViewById(R.id.lin_search);
        lin_search.setVisibility(View.GONE);
        TextView tv_popupwindow_title = popupWindowView.findViewById(R.id.tv_popupwindow_title);
        tv_popupwindow_title.setText("阀门列表");

        ListView lv_land_info = popupWindowView.findViewById(R.id.lv_land_info);
        // Stored in the field so that later vlaveInfo results are pushed into the open popup.
        commonAdapter_Valve = new CommonAdapter<VBaseValveGpsRecordBean>(mContext, mListValve, R.layout.item_popup_land_valve) {
            @Override
            public void convert(ViewHolder holder, final VBaseValveGpsRecordBean valveGpsRecordBean, int pos) {
                holder.setText(R.id.tv_item_FOrderNo, "" + valveGpsRecordBean.getFOrderNo());
                holder.setText(R.id.tv_item_FValveNo, "" + valveGpsRecordBean.getFValveNo());
                holder.setText(R.id.tv_item_FValveCustomerNo, "" + valveGpsRecordBean.getFValveCustomerNo());
                holder.getView(R.id.btn_edit_land_location).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DebugUtil.debug("编辑=阀门" + GsonUtils.GsonString(valveGpsRecordBean));
                        // The edit button only logs the record and closes the popup.
                        popupWindow.dismiss();
                    }
                });

                holder.getView(R.id.btn_delete_land_location).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DebugUtil.debug("删除=阀门：" + GsonUtils.GsonString(valveGpsRecordBean));
                        final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                        builder.setTitle(getString(R.string.tips));
                        String message = "请确认是否删除当前阀门信息?";
                        builder.setMessage(message);

                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After a successful delete, deleteValve refetches the list, which
                                // also redraws the map when flag is set.
                                deleteValve(valveGpsRecordBean);
                                dialog.dismiss();
                            }
                        });

                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        builder.create().show();
                    }
                });
            }
        };

        lv_land_info.setAdapter(commonAdapter_Valve);
        //设置 PopupWindow 的焦点
        popupWindow.setFocusable(true);

        //展示 PopupWindow
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //在锚点视图下方展示 PopupWindow
        popupWindow.showAsDropDown(view);

    }


    /**
     * Opens the full-screen picker of predefined valves with a search box; binding a row starts
     * creation of a new valve record.
     */
    private void showSysPredefineValvePopWindow(View view) {

        final View popupWindowView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_landinfo, null);
        popupWindowView.setBackgroundColor(Color.WHITE);

        //创建一个 PopupWindow:参数1:contentView 指定 PopupWindow 的内容,参数2:width 指定 PopupWindow 的宽度,参数3:height 指定 PopupWindow 的高度
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //设置 PopupWindow 的内容视图
        popupWindow.setContentView(popupWindowView);
        popupWindow.setAnimationStyle(R.style.animTranslate);

        TextView tv_popupwindow_title = popupWindowView.findViewById(R.id.tv_popupwindow_title);
        tv_popupwindow_title.setText("选择绑定阀门");

        final EditText edt_operator_name = (EditText) popupWindowView.findViewById(R.id.edt_operator_name);
        edt_operator_name.setHint("请输入阀门绑定信息");
        Button btn_search = (Button) popupWindowView.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search runs a new query with the trimmed text; the view passed here is the
                // search button, so the next picker is anchored to it.
                sysPredefineValveInfo(view, edt_operator_name.getText().toString().trim());//搜索绑定

            }
        });
        ListView lv_land_info = popupWindowView.findViewById(R.id.lv_land_info);

        // Reassigned on each open, so sysPredefineValveInfo updates the adapter of the latest
        // picker.
        commonAdapter_SysPredefine_Valve = new CommonAdapter<VSysPredefineValveBean>(mContext, valveBeanList, R.layout.item_popup_syspredefine_valve) {
            @Override
            public void convert(ViewHolder holder, final VSysPredefineValveBean valveBean, int pos) {
                holder.setText(R.id.tv_FUniqueIdentification, "" + valveBean.getFUniqueIdentification());

                holder.getView(R.id.btn_Binding).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker is closed before the request; the add dialog opens only if
                        // the server returns a model.
                        popupWindow.dismiss();
                        // 向后台请求用户实体信息
                        CreateNewEntity(valveBean);//创建实体 初始化 new

                    }
                });
            }
        };


        lv_land_info.setAdapter(commonAdapter_SysPredefine_Valve);
        //设置 PopupWindow 的焦点
        popupWindow.setFocusable(true);

        //展示 PopupWindow
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //在锚点视图下方展示 PopupWindow
        popupWindow.showAsDropDown(view);

    }

    //初始化Entity模型 new
    private void CreateNewEntity(final VSysPredefineValveBean valveBean){
        // Requests a server-initialised valve record for the current user, fills in MAC, creator,
        // dates and type defaults, then opens the add dialog (type 1) with it.
        Map<String, Object> map = new HashMap<>();
        map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
        APIUtils.okGoPost(mContext, Constant.BaseValveGpsRecord, "InitializationSynchronizeModel", map, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog("新增用户实体……");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<VBaseValveGpsRecordBean> result = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<VBaseValveGpsRecordBean>>() {
                }.getType());
                String status = result.getCode();
                switch (status) {
                    case "S1001"://成功
                        VBaseValveGpsRecordBean valveRecordBean = result.getData();
                        // The predefined valve's identifier becomes the MAC, which the add dialog
                        // splits on "-" to prefill the custom number.
                        valveRecordBean.setFValveMac(valveBean.getFUniqueIdentification());
                        valveRecordBean.setFCreator(UserInfoUtils.getUserInfo().getFUserName());
                        valveRecordBean.setFMender(UserInfoUtils.getUserInfo().getFUserName());
                        valveRecordBean.setFCreateTime(getDate());
                        valveRecordBean.setFModifyTime(getDate());
                        // The 360 set here is replaced by 0 when the dialog is confirmed.
                        valveRecordBean.setFAngle(360);
                        valveRecordBean.setFDeviceType(1);
                        valveRecordBean.setFProtocolTypeID(1);
                        valveRecordBean.setFValveTypeID(1);
                        showSaveValveDialog(1, valveRecordBean);//显示新增确认框
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;
                }

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }
    /**
     * Deletes a valve by sending its JSON; on success it removes the record locally and refetches,
     * which redraws the map when flag is set.
     */
    private void deleteValve(VBaseValveGpsRecordBean valveRecordBean) {
        String jsonString = GsonUtils.GsonString(valveRecordBean);
        Map<String, Object> map = new HashMap<>();
        map.put("jsonString", jsonString);
        APIUtils.okGoPost(mContext, Constant.BaseValveGpsRecord, "Delete", map, new ApiCallBack() {

            @Override
            public void onStart() {
                showLoadingDialog("努力删除中……");
            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<Object> result = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<Object>>() {
                }.getType());
                String status = result.getCode();
                switch (status) {
                    case "S1001"://成功
                        // The refetch in vlaveInfo replaces the list, so the local remove only
                        // matters until the response arrives.
                        mListValve.remove(valveRecordBean);
                        vlaveInfo();
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;
                    default:
                        ToastUtil.showLongMessage(mContext, result.getMessage());
                        break;
                }

            }

            @Override
            public void onError(String error) {
                ToastUtil.showLongMessage(mContext, error);
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
            }
        });
    }


    /**
     * Request code that PermissionHelper uses to recognise its own result in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_LOCATION = 9999;

    @Override
    public String[] getPermissions() {
        // The permissions PermissionHelper asks for, covering location, storage and phone state.
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE//获取手机状态
        };
    }

    @Override
    public void requestPermissionsSuccess() {

        // This dialog is hidden by the location listener on its first callback.
        showLoadingDialog("定位中");
        tvLogLat.setText(tvLogLat.getText() + ":定位中");

        // Starts location with whichever option was last applied through setLocationOption.
        locationClient.startLocation();
    }

    @Override
    public void requestPermissionsFail() {
        ToastUtil.showShortMessage(mContext, "定位权限请求失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper handles results that match its request code; any other result falls through
        // to the default handling.
        if (this.mPermissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
            //权限请求结果，并已经处理了该回调
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getPermissionsRequestCode() {
        return REQUEST_CODE_LOCATION;
    }
}
