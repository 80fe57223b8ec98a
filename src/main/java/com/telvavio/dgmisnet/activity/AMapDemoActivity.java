/*
 * Shows a 2D map screen that puts the device position on the map and draws two fixed sets of demo
 * markers with connecting lines. The map's own blue-dot location listener and the location client
 * listener both write into the same reused marker (mLastMarker) and its options object, so
 * whichever fires first creates the marker and later fixes only move it. Each of the three buttons
 * clears the map, drops that marker reference and redraws one set. The MapView must receive
 * onCreate, onResume, onPause, onSaveInstanceState and onDestroy from the activity, and the
 * location client is torn down in onDestroy.
 */
package com.telvavio.dgmisnet.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.Utils;

import java.util.ArrayList;
import java.util.List;

public class AMapDemoActivity extends BaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.btn_add_marker)
    Button btnAddMarker;
    @BindView(R.id.btn_add_land_location)
    Button btnAddLandLocation;
    @BindView(R.id.btn_add_valve_location)
    Button btnAddValveLocation;


    /**
     * Runs before initView: amapBasic is looked up and given the saved state here, and initAMap
     * later reads the map from it, so amapBasic must be set first.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        AppManager.addActivity(this);
        setContentView(R.layout.activity_amap_demo);
        mToolTitleText = "土地边界和阀门DEMO";
        amapBasic = (MapView) ButterKnife.findById(this, R.id.amap_basic);
        amapBasic.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // mContext is set here because the toasts in the click handlers and location callbacks all
        // use it.
        mContext = this;
        initAMap();
        initLocation();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showShortMessage(mContext, "定位开始");
                // The client is set up for a single fix in getDefaultOption, so each tap gives one
                // result in locationListener rather than a stream of updates.
                locationClient.startLocation();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Gives the marker a drop-and-bounce effect: it starts 50 screen pixels above its real
     * position and falls back to it over 1.5 seconds. Handler() binds to the calling thread's
     * Looper, so this must be called on the UI thread.
     */
    public void jumpPoint(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        //将marker当前经纬度转换为屏幕上坐标
        final LatLng markerLatlng = marker.getPosition();
        // The pixel offset is applied in screen space and converted back through the projection,
        // so the start point stays 50 pixels above the marker at any zoom level.
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        //将屏幕上的坐标位置往上平移一个位置，转换为经纬度
        markerPoint.offset(0, -50);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final Interpolator interpolator = new BounceInterpolator();
        // The runnable re-posts itself about every 16 ms, roughly one frame, and moves the marker
        // on each run.
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                //时间因子，在1.5秒内完成跳动动画
                float t = interpolator.getInterpolation((float) elapsed / 1500);
                // Linear blend from startLatLng to markerLatlng: at t = 0 the marker is at the
                // raised start, and at t = 1 it is back on its real position. At t = 0.5 it sits
                // halfway, for example 25 pixels up.
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // The loop stops once the interpolated value reaches 1.0, which leaves the marker
                // on its real coordinates.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }

            }
        });
    }

    /**
     * Created in initLocation and released (set to null) in destroyLocation.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    // 初始化AMap对象
    private void initAMap() {
        // The map object is fetched only once. Later calls reuse the same AMap.
        if (aMap == null) {
            aMap = amapBasic.getMap();
        }
        //定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(0);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，单位为毫秒。
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        //启动定位
        aMap.setMyLocationEnabled(true);
        // Fires for each blue-dot location update. It places or moves the shared marker, just as
        // locationListener does for fixes from the client.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LatLng _latLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (mLastMarkerOption == null) {
                    mLastMarkerOption = new MarkerOptions();
                }
                // The title is the position as "longitude:latitude", for example "108.94:34.34".
                // The options object is reused and rewritten on each update, but it is only used
                // when the marker has to be created.
                mLastMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                .decodeResource(getResources(), R.drawable.icon_map_marker_32)))
                        .title(location.getLongitude() + ":" + location.getLatitude())
                        .snippet("当前位置_one")
                        .position(_latLng)
                        .zIndex(1.00051E9f)
                        .draggable(true);
                // mLastMarker is null at first and again after any button press clears the map. In
                // that case a new marker is added instead of updating one that was removed from
                // the map.
                if (mLastMarker == null) {
                    mLastMarker = aMap.addMarker(mLastMarkerOption);
                } else {
                    mLastMarker.setTitle(location.getLongitude() + ":" + location.getLatitude());
                    mLastMarker.setSnippet("当前位置_more");
                    mLastMarker.setPosition(_latLng);
                    mLastMarker.setZIndex(1.00051E9f);
                    mLastMarker.setDraggable(true);
                }
                // The attached object is what onMarkerClick and onInfoWindowClick show in their
                // toasts.
                mLastMarker.setObject("这是最新定位的信息。");
                mLastMarker.showInfoWindow();
            }
        });
        // The activity handles marker clicks, info-window clicks and all three button clicks, and
        // onClick tells the buttons apart by view id.
        UiSettings settings = aMap.getUiSettings();
        settings.setMyLocationButtonEnabled(true);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        btnAddMarker.setOnClickListener(this);
        btnAddLandLocation.setOnClickListener(this);
        btnAddValveLocation.setOnClickListener(this);
    }

    /**
     * Shared by both location listeners and by onClick, which resets mLastMarker to null whenever
     * it clears the map.
     */
    private Marker mLastMarker;
    private MarkerOptions mLastMarkerOption;

    /**
     * Only configures the client. Nothing is requested until the floating button calls
     * startLocation.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * The null check makes a second call do nothing, because the client reference is cleared after
     * it is destroyed.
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

    /**
     * Builds a multi-line report of the fix and shows it as a toast. It also moves the shared
     * marker to the reported coordinates, whether the error code says success or failure.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result only produces a failure toast and leaves the map unchanged.
            if (null != loc) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (loc.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                    //定位完成的时间
                    sb.append("定位时间: " + Utils.formatUTC(loc.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    // On failure the report holds the error code, the error info and the location
                    // detail in place of the coordinates and address fields.
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                }

                // The quality report is appended on both the success path and the failure path.
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(loc.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS状态：").append(getGPSStatusString(loc.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + loc.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + loc.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                //定位之后的回调时间
                sb.append("回调时间: " + Utils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
                String _content = sb.toString();
                LatLng _latLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                // The marker title here is the reverse-geocoded address, which the client returns
                // because setNeedAddress(true) is set in getDefaultOption.
                if (mLastMarkerOption == null) {
                    mLastMarkerOption = new MarkerOptions();
                }
                mLastMarkerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                                .decodeResource(getResources(), R.drawable.icon_map_marker_32)))
                        .title(loc.getAddress())
                        .snippet("最新定位_one")
                        .position(_latLng)
                        .zIndex(1.00051E9f)
                        .draggable(true);
                if (mLastMarker == null) {
                    mLastMarker = aMap.addMarker(mLastMarkerOption);
                } else {
                    mLastMarker.setTitle(loc.getAddress());
                    mLastMarker.setSnippet("最新定位_more");
                    mLastMarker.setPosition(_latLng);
                    mLastMarker.setZIndex(1.00051E9f);
                    mLastMarker.setDraggable(true);
                }
                mLastMarker.setObject("这是最新定位的信息。");
                mLastMarker.showInfoWindow();
                // A short toast carries the whole report text, including the quality section and
                // the callback time.
                ToastUtil.showShortMessage(mContext, _content);

            } else {
                ToastUtil.showShortMessage(mContext, "定位失败，loc is null");
            }
        }
    };


    /**
     * 获取GPS状态的字符串
     *
     * @param statusCode GPS状态码
     */
    private String getGPSStatusString(int statusCode) {
        // Maps GPS status codes 0 to 4 to descriptive text. Any other code returns the empty
        // string, so that report line shows no description.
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
        }
        return str;
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Returns a new option object on each call, with high-accuracy mode, a 30000 ms (30 s)
        // network timeout and a single fix per start.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        // With single-fix mode on, each startLocation call from the floating button delivers one
        // result.
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        // The protocol is set through a static method on the option class, not on mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选，设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言
        return mOption;
    }

    /**
     * Assigned in initContentView rather than through binding, and used by every lifecycle
     * forwarder below.
     */
    MapView amapBasic;
    private AMap aMap;

    @Override
    protected void onResume() {
        // The map view's own lifecycle calls follow the activity's super calls in each of these
        // overrides.
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        amapBasic.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        amapBasic.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        amapBasic.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed first and the location client second. Both are released
        // whenever the activity is destroyed.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        amapBasic.onDestroy();
        //取消定位
        destroyLocation();
    }

    /**
     * Each button clears every overlay, including markers and lines, before drawing its own set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_marker:
                // Resetting mLastMarker keeps later location callbacks from updating a marker that
                // clear() has already removed.
                aMap.clear();
                mLastMarker = null;
                addMarkersToMap();
                break;
            case R.id.btn_add_land_location:
                aMap.clear();
                mLastMarker = null;
                addInfoWindowMarkersToMap();
                break;
            case R.id.btn_add_valve_location:
                aMap.clear();
                mLastMarker = null;
                addInfoWindowMarkersToMap2();
                break;
            default:
                break;
        }

    }

    /**
     * Returning true marks the click as handled, so the info window is shown here by hand.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (aMap == null) {
            return true;
        }
        if (!marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
        ToastUtil.showShortMessage(mContext, "onMarkerClick-您点击了Marker:" + marker.getZIndex() +
                "|title:" + marker.getTitle() + "|:" + marker.getSnippet() + "|object:" + marker.getObject());
        return true;
    }

    /**
     * The same toast format as onMarkerClick, but for taps on the info-window bubble.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        if (aMap == null) {
            return;
        }
        if (!marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
        ToastUtil.showShortMessage(mContext, "onInfoWindowClick-您点击了InfoWindow:" + marker.getZIndex() +
                "|title:" + marker.getTitle() + "|:" + marker.getSnippet() + "|object:" + marker.getObject());
    }

    private void addMarkersToMap() {
        // 添加一个默认图标的标记
        LatLng latLng = new LatLng(34.3415680000, 108.9401740000);
        // Uses the default marker icon with hue 210 and the fixed z-index, then moves the camera
        // to zoom 18 with tilt 30 and bearing 30.
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(210.0f))
                .position(latLng)
                .title("标记测试.title")
                .snippet("标记测试.snippet")
                .zIndex(1.00051E9f)
                .draggable(true);
        Marker marker = aMap.addMarker(options);
        marker.setObject("边界1号");
        marker.showInfoWindow();
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 30, 30)));
    }

    /**
     * 使用自定义图标
     */
    private void addInfoWindowMarkersToMap() {
        // Ten boundary points. Each marker's title and z-index carry its number.
        LatLng _l1 = new LatLng(43.80971758480000, 87.60275959970000);
        LatLng _l2 = new LatLng(43.81048020510000, 87.60374665260000);
        LatLng _l3 = new LatLng(43.81124281570000, 87.60522723200000);
        LatLng _l4 = new LatLng(43.81128539770000, 87.60730862620000);
        LatLng _l5 = new LatLng(43.81053827220000, 87.60841906070000);
        LatLng _l6 = new LatLng(43.80970210000000, 87.60836005210000);
        LatLng _l7 = new LatLng(43.80891237100000, 87.60820984840000);
        LatLng _l8 = new LatLng(43.80787099680000, 87.60727107520000);
        LatLng _l9 = new LatLng(43.80749160690000, 87.60398805140000);
        LatLng _l10 = new LatLng(43.80775098600000, 87.60224461560000);
        String _title = "边界[1号]";
        pushLandPosotionToMap(_l1, _title, 1);
        _title = "边界[2号]";
        pushLandPosotionToMap(_l2, _title, 2);
        _title = "边界[3号]";
        pushLandPosotionToMap(_l3, _title, 3);
        _title = "边界[4号]";
        pushLandPosotionToMap(_l4, _title, 4);
        _title = "边界[5号]";
        pushLandPosotionToMap(_l5, _title, 5);
        // Point 7 is added before point 6, but each marker still gets its own number as title and
        // z-index.
        _title = "边界[7号]";
        pushLandPosotionToMap(_l7, _title, 7);
        _title = "边界[6号]";
        pushLandPosotionToMap(_l6, _title, 6);
        _title = "边界[8号]";
        pushLandPosotionToMap(_l8, _title, 8);
        _title = "边界[9号]";
        pushLandPosotionToMap(_l9, _title, 9);
        _title = "边界[10号]";
        pushLandPosotionToMap(_l10, _title, 10);

        // The camera jumps straight to the first boundary point at the same zoom, tilt and bearing
        // as addMarkersToMap.
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(_l1, 18, 30, 30)));

        List<LatLng> _lv = new ArrayList<>();
        _lv.add(_l1);
        _lv.add(_l2);
        _lv.add(_l3);
        _lv.add(_l4);
        _lv.add(_l5);
        _lv.add(_l6);
        _lv.add(_l7);
        _lv.add(_l8);
        _lv.add(_l9);
        _lv.add(_l10);
        // The first point is added again at the end, so the 11 entries draw 10 segments that close
        // the boundary into a ring.
        _lv.add(_l1);
        addPolylineForLandLocation(_lv);
    }

    /**
     * Adds one draggable boundary marker with the position icon. The number is used as z-index, so
     * higher numbers draw above lower ones.
     */
    private void pushLandPosotionToMap(LatLng _latlng, String _title, int _zIndex) {
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.icon_map_position_32)));

        options.position(_latlng)
                .title(_title)
                .snippet(_title)
                .zIndex(_zIndex)
                .draggable(true);
        Marker marker = aMap.addMarker(options);
        // For example, number 1 gives the object string "title:边界[1号]|zIndex:1", which the click
        // toasts display.
        marker.setObject("title:" + _title + "|zIndex:" + _zIndex);
        marker.showInfoWindow();
    }

    /**
     * Ten valve points drawn with the valve icon. The list below is not closed, so the line is an
     * open path from 阀门[1-1] to 阀门[3-3] with 9 segments.
     */
    private void addInfoWindowMarkersToMap2() {
        LatLng _l1 = new LatLng(43.8101434146, 87.6044601202);
        LatLng _l2 = new LatLng(43.8102208378, 87.6056510210);
        LatLng _l3 = new LatLng(43.8102440648, 87.6074963808);
        LatLng _l4 = new LatLng(43.8093111080, 87.6074856520);
        LatLng _l5 = new LatLng(43.8094311157, 87.6063001156);
        LatLng _l6 = new LatLng(43.8095356384, 87.6048088074);
        LatLng _l7 = new LatLng(43.8096595168, 87.6032692194);
        LatLng _l8 = new LatLng(43.8088078473, 87.6036018133);
        LatLng _l9 = new LatLng(43.8088775298, 87.6050341129);
        LatLng _l10 = new LatLng(43.8089046285, 87.6067721844);
        String _title = "阀门[1-1]";
        pushValveToMap(_l1, _title, 1);
        _title = "阀门[1-2]";
        pushValveToMap(_l2, _title, 2);
        _title = "阀门[1-3]";
        pushValveToMap(_l3, _title, 3);
        _title = "阀门[2-1]";
        pushValveToMap(_l4, _title, 4);
        _title = "阀门[2-2]";
        pushValveToMap(_l5, _title, 5);
        _title = "阀门[2-3]";
        pushValveToMap(_l6, _title, 6);
        _title = "阀门[2-4]";
        pushValveToMap(_l7, _title, 7);
        _title = "阀门[3-1]";
        pushValveToMap(_l8, _title, 8);
        _title = "阀门[3-2]";
        pushValveToMap(_l9, _title, 9);
        _title = "阀门[3-3]";
        pushValveToMap(_l10, _title, 10);

        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(_l1, 18, 30, 30)));

        // The valve path goes through the same helper as the land boundary, so it replaces
        // whichever line was drawn before.
        List<LatLng> _lv = new ArrayList<>();
        _lv.add(_l1);
        _lv.add(_l2);
        _lv.add(_l3);
        _lv.add(_l4);
        _lv.add(_l5);
        _lv.add(_l6);
        _lv.add(_l7);
        _lv.add(_l8);
        _lv.add(_l9);
        _lv.add(_l10);
        addPolylineForLandLocation(_lv);
    }

    /**
     * Works like pushLandPosotionToMap, but with the valve icon, and it stores the same title and
     * z-index object string.
     */
    private void pushValveToMap(LatLng _latlng, String _title, int _zIndex) {
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.icon_map_valve_32)));

        options.position(_latlng)
                .title(_title)
                .snippet(_title)
                .zIndex(_zIndex)
                .draggable(true);
        Marker marker = aMap.addMarker(options);
        marker.setObject("title:" + _title + "|zIndex:" + _zIndex);
        marker.showInfoWindow();
    }

    /**
     * change the view of map;用传入的CameraUpdate对象来改变地图视图。
     *
     * @param update
     * @see CameraUpdate
     */
    private void changeCamera(CameraUpdate update) {
        // moveCamera changes the view at once, with no animation.
        aMap.moveCamera(update);
    }

    /**
     * Holds the single line currently drawn, so the next call to addPolylineForLandLocation can
     * replace it.
     */
    private Polyline polyline;

    // 展示地块范围，替换上一次绘制的线
    private void addPolylineForLandLocation(List<LatLng> points) {
        // Every line is drawn 10 px wide in red, and it is marked geodesic right after it is
        // added.
        PolylineOptions ployLineOptions = new PolylineOptions();
        ployLineOptions.width(10f).color(Color.RED);
        if (polyline == null) {
            ployLineOptions.addAll(points);
            polyline = aMap.addPolyline(ployLineOptions);
            polyline.setGeodesic(true);
        } else {
            // The previous line is removed before the new one is added, so only one line shows at
            // a time.
            polyline.remove();
            ployLineOptions.addAll(points);
            polyline = aMap.addPolyline(ployLineOptions);
            polyline.setGeodesic(true);
        }
    }

}
