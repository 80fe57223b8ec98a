/*
 * Shows a line chart of hourly communication-log readings for one valve on one base station, over
 * a chosen trailing period. Loading runs as a chain: the station query picks a default station,
 * its success triggers the valve query for that station, and that success picks the first valve
 * and triggers the chart-data query, whose rows setData turns into series. The selected station,
 * the selected valve, the two date-window strings and listData are shared state that each later
 * step reads. The drawer list, valve popup, period radio group and series checkboxes each change
 * part of that state and restart the chain from their own step.
 */
package com.telvavio.dgmisnet.systemlog.logfragment;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.BaseFragment;
import com.telvavio.dgmisnet.baseviewutils.SpinerPopWindow;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.bean.VLogCommunicationLogHourChartDataBean;
import com.telvavio.dgmisnet.collback.EventCallBack;
import com.telvavio.dgmisnet.frgmentdevice.DeviceLandAdaper;
import com.telvavio.dgmisnet.systemlog.customchart.LineChartMarkView;
import com.telvavio.dgmisnet.systemlog.logactiviy.LogChartFullScreenActivity;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.MPLineChartManager;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogChartFragment extends BaseFragment {
    /**
     * Bound in onCreateView to the view returned by the base class, separately from unbinder,
     * which is bound in initView; onDestroyView releases both.
     */
    Unbinder createUnbinder;
    private String mParam1;
    private String mParam2;
    private String mParam3;

    @BindView(R.id.radio_Date)
    RadioGroup radioDate;
    @BindView(R.id.etView)
    View etView;
    @BindView(R.id.tv_Valve_Mac)
    TextView tvValveMac;
    @BindView(R.id.drawer_Layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerViewLeft;
    /**
     * Currently selected station; null until the station query or the drawer sets it, and
     * seachData does nothing while it is null.
     */
    private List<VBaseStationBean> stationBeans = new ArrayList<>();
    private VBaseStationBean vBaseStationBean = null;
    /**
     * Currently selected valve; set to the first row of each valve query, or back to null when a
     * station has no valves, which also stops seachData.
     */
    private VBaseValveNewBean valveNewBean = null;
    private List<VBaseValveNewBean> valveNewBeans = new ArrayList<>();
    /**
     * Both window bounds are "yyyy-MM-dd HH:mm" strings written by getCurrentTime and pasted
     * straight into the BETWEEN clause of Buildwhere.
     */
    private String initEndDateTime = "";
    private String initStartDateTime = "";
    Unbinder unbinder;
    int time = 1; // 与默认选中的第一个时段（1天）一致
    @BindView(R.id.mLineChart)
    LineChart mLineChart;
    /**
     * Rows of the last chart query; the reference is replaced on each successful query, and
     * setData reads it again whenever a checkbox changes.
     */
    List<VLogCommunicationLogHourChartDataBean> listData = new ArrayList<>();
    /**
     * Created in initChart; seachData's onFinish and setData both call it, so initChart must run
     * before any chart query finishes.
     */
    MPLineChartManager mpLineChartManager = null;
    private SpinerPopWindow<VBaseValveNewBean> spinerPopWindow_Valve = null;
    CommonRecycleViewAdapter adapter_Valve = null;
    View view = null;
    /**
     * Reused chart description; its text is rebuilt after every chart query from the selected
     * station and valve.
     */
    Description description = new Description();
    /**
     * Shared with deviceAdaper and replaced by the station query result, so the adapter is handed
     * the new list through setDatas each time.
     */
    List<VBaseStationBean> vBaseStationBeans_Left = new ArrayList<>();
    DeviceLandAdaper.StationSildAdaper deviceAdaper = null;
    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.check2)
    CheckBox check2;
    @BindView(R.id.check3)
    CheckBox check3;
    @BindView(R.id.check4)
    CheckBox check4;
    @BindView(R.id.check5)
    CheckBox check5;

    /**
     * Stores the three strings in the argument bundle under the keys "param1", "param2" and
     * "param3".
     */
    public static LogChartFragment getInstance(String param1, String param2, String param3) {
        LogChartFragment fragment = new LogChartFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putString("param3", param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Order matters: the drawer list and valve popup are built before initControl sets the
        // window, and initChart creates mpLineChartManager last, so it exists before any query
        // callback uses it.
        view = inflater.inflate(R.layout.fragment_log_chart, null);
        unbinder = ButterKnife.bind(this, view);
        incontrol_Device();
        initControlValve();
        initControl();
        initChart();
        return view;
    }

    @Override
    protected void initData() {
        //判断是否为空
        if (vBaseStationBean == null) {
            // With no station chosen yet, the station query starts the whole load chain; otherwise
            // only the header label is refreshed.
            searchDataDeice();
        } else {
            tvInfo.setText("[" + vBaseStationBean.getFLand() + "][" + vBaseStationBean.getFConnectNo() + "]");
        }
    }

    private void initControl() {
        ((RadioButton) radioDate.getChildAt(0)).setChecked(true);
        // Matches the default period: a window ending now and reaching back one unit from it.
        getCurrentTime(-1);
        radioDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton rb = (RadioButton) view.findViewById(i);
                DebugUtil.debug("点击radio" + rb.getTag().toString());
                // Each radio button's tag holds the period length; for example a tag of "7" sets
                // time to 7 and calls getCurrentTime(-7), moving the start back seven units from
                // now before the chart is reloaded.
                time = Integer.parseInt(rb.getTag().toString());
                getCurrentTime(-1 * time);
                seachData();
            }
        });
    }

    private void incontrol_Device() {
        // Rows in the drawer report a tapped station through eventCallBack.
        deviceAdaper = new DeviceLandAdaper.StationSildAdaper(mContext, vBaseStationBeans_Left, eventCallBack);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewLeft.setLayoutManager(linearLayoutManager);
        recyclerViewLeft.setAdapter(deviceAdaper);
    }


    private EventCallBack eventCallBack = new EventCallBack() {
        @Override
        public void Event(Object obj, int operationType) {
            // Only operation type 2, a station picked in the drawer, is handled; other types are
            // ignored.
            switch (operationType) {
                case 2:
                    VBaseStationBean bean = (VBaseStationBean) obj;
                    if (vBaseStationBean == null) {
                        vBaseStationBean = bean;
                    } else {
                        // Picking the station that is already selected returns at once, so no
                        // reload happens and the drawer stays open.
                        if (bean.getFStationID() == vBaseStationBean.getFStationID()) {
                            return;
                        }
                    }
                    vBaseStationBean = bean;
                    tvInfo.setText("[" + vBaseStationBean.getFLand() + "][" + vBaseStationBean.getFConnectNo() + "]");
                    // Reloads the valve list for the new station, which in turn selects its first
                    // valve and redraws the chart.
                    serachDateValve();
                    drawerLayout.closeDrawers();
                    break;
            }
        }
    };

    /**
     * 阀门选择
     */
    private void initControlValve() {
        // Popup rows show "[customer number][MAC]" for each valve of the current station, drawn
        // from mDatas, which setDatas replaces after every valve query.
        adapter_Valve = new CommonRecycleViewAdapter<VBaseValveNewBean>(mContext, R.layout.spiner_item_layout, valveNewBeans) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                holder.setText(R.id.tv_item, "[" + mDatas.get(position).getFValveCustomerNo() + "][" + mDatas.get(position).getFValveMac() + "]");
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        spinerPopWindow_Valve.dismiss();
                        tvValveMac.setText("[" + mDatas.get(position).getFValveCustomerNo() + "][" + mDatas.get(position).getFValveMac() + "]");
                        // Reloads the chart only when a different valve ID is chosen; reselecting
                        // the current valve just closes the popup.
                        if (valveNewBean.getFValveID() != mDatas.get(position).getFValveID()) {
                            valveNewBean = mDatas.get(position);
                            seachData();
                        }
                        setTextImage(R.drawable.icon_down, tvValveMac);
                    }
                });
            }
        };
        spinerPopWindow_Valve = new SpinerPopWindow<>(mContext, valveNewBeans, adapter_Valve);
        // Puts the down arrow back however the popup closes, including a tap outside it, since
        // tapping the label switched it to the up arrow.
        spinerPopWindow_Valve.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(R.drawable.icon_down, tvValveMac);
            }
        });
    }


    /***
     * 获取基站设备数据
     */
    private void searchDataDeice() {
        try {
            Map<String, Object> map = new HashMap<>();
            // Stations are requested for the logged-in user's ID.
            map.put("fUserID", UserInfoUtils.getUserInfo().getFUserID());
            APIUtils.okGoPost(mContext, Constant.BaseStation, "QueryStationList", map, new ApiCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String callback) {
                    JsonRootBean<List<VBaseStationBean>> jsonUserBean;
                    jsonUserBean = GsonUtils.fromJson(callback, new TypeToken<JsonRootBean<List<VBaseStationBean>>>() {
                    }.getType());
                    String ncode = jsonUserBean.getCode();
                    // "S1001" is the success code checked here; any other code empties the drawer
                    // list and shows a no-data message.
                    switch (ncode) {
                        case "S1001":
                            vBaseStationBeans_Left.clear();
                            // The previous list is cleared and then the reference is replaced with
                            // the response list, so later reads of vBaseStationBeans_Left see the
                            // new rows.
                            vBaseStationBeans_Left = (List<VBaseStationBean>) jsonUserBean.getData();
                            if (vBaseStationBeans_Left.size() > 0) {
                                // The first returned station is dropped before the list reaches
                                // the drawer; for example a reply of three stations leaves two,
                                // and the default pick below is the second one returned.
                                vBaseStationBeans_Left.remove(0);
                            }
                            deviceAdaper.setDatas(vBaseStationBeans_Left);
                            if (vBaseStationBeans_Left.size() == 0) {
                                showShortToast("暂无数据，请联系管理员");
                                // With no stations left, selection and the valve query are
                                // skipped, so the chart stays empty.
                                break;
                            }
                            //默认判断，为第一位
                            vBaseStationBean = vBaseStationBeans_Left.get(0);
                            // 默认需要选中的第一个为基站查询阀门，查询阀门调用时间，在基站调用之后
                            tvInfo.setText("[" + vBaseStationBean.getFLand() + "][" + vBaseStationBean.getFConnectNo() + "]");
                            DebugUtil.debug("重新调用123123123");
                            serachDateValve();
                            break;
                        default:
                            vBaseStationBeans_Left.clear();
                            deviceAdaper.setDatas(vBaseStationBeans_Left);
                            showShortToast("暂无数据，请联系管理员");
                            break;
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(String callback) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 阀门对应
     */
    private void serachDateValve() {
        try {
            Map<String, Object> map = new HashMap<>();
            // The valve filter and sort are sent as SQL text: valves on the selected station's
            // connection number with FStatus 1, ordered by group and then position in group.
            map.put("where", " FConnectNo = '" + vBaseStationBean.getFConnectNo() + "'  AND FStatus=1");
            map.put("sort", " FValveGroup ASC,FValveGroupNo ASC ");
            APIUtils.okGoPost(mContext, Constant.BaseValve, "GetList", map, new ApiCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String json) {
                    try {
                        JsonRootBean<List<VBaseValveNewBean>> jsonUserBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<List<VBaseValveNewBean>>>() {
                        }.getType());
                        // Only the "S1001" code is handled; any other code leaves the previous
                        // valve list and selection in place.
                        switch (jsonUserBean.getCode()) {
                            case "S1001":
                                valveNewBeans = (List<VBaseValveNewBean>) jsonUserBean.getData();
                                adapter_Valve.setDatas(valveNewBeans);
                                // A station without valves clears the selection, label, rows and
                                // chart, so seachData will not run until another valve is set.
                                if (valveNewBeans.size() == 0) {
                                    valveNewBean = null;
                                    tvValveMac.setText("");
                                    listData.clear();
                                    mLineChart.clear();
                                    break;
                                }
                                // The first valve in group order becomes the default and its
                                // readings are loaded.
                                valveNewBean = valveNewBeans.get(0);
                                tvValveMac.setText("[" + valveNewBean.getFValveCustomerNo() + "][" + valveNewBean.getFValveMac() + "]");
                                seachData();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(String error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void seachData() {
        // Both a station and a valve are required; without either no request is sent and the
        // loading dialog never appears.
        if (vBaseStationBean == null) {
            return;
        }
        if (valveNewBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("where", Buildwhere());
        // Rows come back in time order, which setData relies on because the x position of each
        // point is simply its row index.
        map.put("sort", "FDateTime ASC");
        APIUtils.okGoPost(mContext, Constant.LogCommunicationLogHourChartData, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String callback) {
                try {
                    JsonRootBean<List<VLogCommunicationLogHourChartDataBean>> jsonUserBean = null;
                    jsonUserBean = GsonUtils.fromJson(callback, new TypeToken<JsonRootBean<List<VLogCommunicationLogHourChartDataBean>>>() {
                    }.getType());
                    String ncode = jsonUserBean.getCode();
                    switch (ncode) {
                        case "S1001":
                            listData.clear();
                            // The old list is cleared first, then replaced by the response list
                            // that setData turns into series.
                            listData = (List<VLogCommunicationLogHourChartDataBean>) jsonUserBean.getData();
                            setData();
                            break;
                        default:
                            // On a non-success code the chart is cleared here because setData
                            // returns early on an empty list and would leave the old lines drawn.
                            mLineChart.clear();
                            listData.clear();
                            setData();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                hideLoadingDialog();
                //标题
                StringBuffer stringBuffer = new StringBuffer();
                if (vBaseStationBean != null) {
                    // Each part of the title is added only for a positive ID; with neither part
                    // the description falls back to the default caption.
                    if (vBaseStationBean.getFStationID() > 0) {
                        stringBuffer.append("基站[" + vBaseStationBean.getFConnectNo() + "]");
                    }
                }

                if (valveNewBean != null) {
                    if (valveNewBean.getFValveID() > 0) {
                        stringBuffer.append("阀门[" + valveNewBean.getFValveMac() + "]");
                    }
                }
                description.setText(ValidateUtils.isEmpty(stringBuffer.toString()) ? "数据分析" : stringBuffer.toString());
                description.setTextColor(Color.RED);
                description.setTextSize(16);
                mpLineChartManager.setMLineChart(description, stringBuffer.toString());
            }

            @Override
            public void onError(String callback) {
            }
        });
    }

    /**
     * 构建Sql
     *
     * @return
     */
    private String Buildwhere() {
        StringBuffer stringBuffer = new StringBuffer();
        // Example result: "1=1 AND FDateTime BETWEEN 'S' AND 'E' AND FStationUniqueCode = 'C' AND
        // FValveUniqueCode ='M'", where S and E are the window strings and C and M come from the
        // selected valve's connection number and MAC.
        stringBuffer.append(String.format("1=1 AND FDateTime BETWEEN '%s' AND '%s'", initStartDateTime, initEndDateTime));
        if (vBaseStationBean != null) {
            stringBuffer.append(String.format(" AND FStationUniqueCode = '%s'", valveNewBean.getFConnectNo()));
            stringBuffer.append(String.format(" AND FValveUniqueCode ='%s'", valveNewBean.getFValveMac()));
        }
        return stringBuffer.toString();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();;
        createUnbinder.unbind();
    }

    @OnClick({R.id.img_side, R.id.img_fall_screen, R.id.tv_Valve_Mac, R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.img_side:
                    // The drawer opens only once the station query has filled the list.
                    if (vBaseStationBeans_Left.size() == 0) {
                        showShortToast("暂无数据");
                        return;
                    }
                    drawerLayout.openDrawer(Gravity.START);
                    break;
                case R.id.img_fall_screen:
                    //横屏显示数据
                    Intent intent = new Intent(mContext, LogChartFullScreenActivity.class);
                    intent.putExtra("param1", valveNewBean.getFConnectNo());
                    intent.putExtra("param2", valveNewBean.getFValveMac());
                    // The full-screen chart receives the valve's connection number, its MAC and
                    // the current period length, so it can repeat the same query.
                    intent.putExtra("param3", time);
                    startActivity(intent);
                    break;
                case R.id.tv_Valve_Mac:
                    spinerPopWindow_Valve.setWidth(tvValveMac.getWidth());
                    spinerPopWindow_Valve.showAsDropDown(tvValveMac);
                    setTextImage(R.drawable.icon_up, tvValveMac);
                    break;
                default:
                    // Only the five checkboxes reach this branch; a toggle rebuilds the series
                    // from the rows already loaded, with no new request.
                    setData();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initChart() {
        try {
            // Pressure, power/voltage and status series are shown by default; temperature and the
            // ADC series start hidden.
            check1.setChecked(true);
            check2.setChecked(true);
            check4.setChecked(true);
            //实例化MarkView并设置给Chart
            LineChartMarkView mv = new LineChartMarkView(mContext, mLineChart.getXAxis().getValueFormatter());
            mv.setChartView(mLineChart);
            mLineChart.getAxisRight().setEnabled(false);
            mLineChart.setMarker(mv);

            //初始化mpLineChartManager
            mpLineChartManager = new MPLineChartManager(mLineChart);

            //初始化x坐标轴
            mpLineChartManager.setXAxis(true, true, 10, Color.BLUE, XAxis.XAxisPosition.BOTTOM, 10);
            //动画
            mpLineChartManager.animationXY(3000, 3000);
            //设置折线图的交互性
            mpLineChartManager.setInteraction(true, true, true, false, false, true, true, true);
            //设置图例
            mpLineChartManager.setLegend(Legend.LegendDirection.LEFT_TO_RIGHT, Legend.LegendHorizontalAlignment.LEFT, 10, Color.BLACK, Legend.LegendForm.CIRCLE);
            // listData is still empty at this point, so this call returns at once and only the
            // empty chart is drawn.
            setData();
            mpLineChartManager.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据设置
     */

    private void setData() {
        // With no rows nothing is redrawn, so whatever the chart already shows stays until it is
        // cleared elsewhere.
        if (listData.size() == 0) {
            return;
        }
        try {
            ArrayList<Entry> entries1_pa_1 = new ArrayList<>();
            ArrayList<Entry> entries1_pa_1_adc = new ArrayList<>();
            ArrayList<Entry> entries2_pa_2 = new ArrayList<>();
            ArrayList<Entry> entries2_pa_2_adc = new ArrayList<>();
            ArrayList<Entry> entries3_pe = new ArrayList<>();
            ArrayList<Entry> entries3_pv = new ArrayList<>();
            ArrayList<Entry> entries3_pv_adc = new ArrayList<>();
            ArrayList<Entry> entries4_wd = new ArrayList<>();
            ArrayList<Entry> entries4_wd_adc = new ArrayList<>();
            ArrayList<Entry> entries5_s = new ArrayList<>();
            ArrayList<Entry> entries33_CsqSignals = new ArrayList<>();
            ArrayList<Entry> entries33_PeakCurrent = new ArrayList<>();
            ArrayList<Entry> entries33_pv_adc = new ArrayList<>();
            ArrayList<Entry> entries15_StrainNo = new ArrayList<>();
            VLogCommunicationLogHourChartDataBean d;
            // Each row's index becomes its x value and xValues maps that index to the row's time
            // string for the axis labels.
            for (int index = 0; index < listData.size(); index++) {
                d = listData.get(index);
                String FDateTime = d.getFDateTime();
                //如何让X轴显示时间
                DebugUtil.debug("时间" + FDateTime);
                mpLineChartManager.xValues.put(index, FDateTime);
                int i = index;
                // Rows with message ID 17 or 18 carry pressure, power, voltage, temperature and
                // status, and only they add points to those series; a row at index 3 with ID 33
                // leaves index 3 out of them, so their lines join index 2 to index 4.
                if (d.getFCmdMessageID() == 17 || d.getFCmdMessageID() == 18) {
                    entries1_pa_1.add(new Entry(i, d.getFDetailTypeValue11()));
                    entries1_pa_1_adc.add(new Entry(i, (float) d.getFDetailTypeValue18()));
                    entries2_pa_2.add(new Entry(i, d.getFDetailTypeValue12()));
                    entries2_pa_2_adc.add(new Entry(i, (float) d.getFDetailTypeValue19()));
                    entries3_pe.add(new Entry(i, d.getFDetailTypeValue5()));
                    entries3_pv.add(new Entry(i, (float) d.getFDetailTypeValue3()));
                    entries3_pv_adc.add(new Entry(i, (float) d.getFDetailTypeValue16()));
                    entries4_wd.add(new Entry(i, d.getFDetailTypeValue7()));
                    entries4_wd_adc.add(new Entry(i, (float) d.getFDetailTypeValue17()));
                    entries5_s.add(new Entry(i, d.getFEquipmentStatus()));
                }
                if (d.getFCmdMessageID() == 33) {
                    entries33_CsqSignals.add(new Entry(i, d.getFDetailTypeValue2()));
                    entries33_pv_adc.add(new Entry(i, (float) d.getFDetailTypeValue3()));
                    entries33_PeakCurrent.add(new Entry(i, (float) d.getFDetailTypeValue16()));
                }
                entries15_StrainNo.add(new Entry(i, d.getFDetailTypeValue1()));
            }
            // Old data sets are dropped first, so each call rebuilds the chart only from the
            // checked boxes.
            mpLineChartManager.clearData();
            // check1 shows both pressures, check2 power and voltage, check3 temperature, check4
            // valve status and check5 the four ADC series.
            if (check1.isChecked()){
                mpLineChartManager.addData(entries1_pa_1, "压力①(kpa)", 0f, mContext.getResources().getColor(R.color.color_p1), 8f, true, 5f, mContext.getResources().getColor(R.color.color_p1), false, Color.YELLOW);
                mpLineChartManager.addData(entries2_pa_2, "压力②(kpa)", 0f, mContext.getResources().getColor(R.color.color_p2), 8f, true, 5f, mContext.getResources().getColor(R.color.color_p2), false, Color.YELLOW);
            }
            if (check2.isChecked()){
                mpLineChartManager.addData(entries3_pe, "阀门电量(%)", 0f, mContext.getResources().getColor(R.color.color_pw), 8f, true, 5f, mContext.getResources().getColor(R.color.color_pw), false, Color.YELLOW);
                mpLineChartManager.addData(entries3_pv, "阀门电压(V)", 0f, mContext.getResources().getColor(R.color.color_v), 8f, true, 5f, mContext.getResources().getColor(R.color.color_v), false, Color.YELLOW);
            }
            if (check3.isChecked()){
                mpLineChartManager.addData(entries4_wd, "电池温度", 0f, mContext.getResources().getColor(R.color.color_t), 8f, true, 5f, mContext.getResources().getColor(R.color.color_t), false, Color.YELLOW);
            }
            if (check4.isChecked()){
                mpLineChartManager.addData(entries5_s, "阀门状态", 0f, mContext.getResources().getColor(R.color.color_s), 8f, true, 5f, mContext.getResources().getColor(R.color.color_s), false, Color.YELLOW);
            }
            if (check5.isChecked()){
                mpLineChartManager.addData(entries1_pa_1_adc, "压力①ADC", 0f, mContext.getResources().getColor(R.color.color_p1_adc), 8f, true, 5f, mContext.getResources().getColor(R.color.color_p1_adc), false, Color.YELLOW);
                mpLineChartManager.addData(entries2_pa_2_adc, "压力②ADC", 0f, mContext.getResources().getColor(R.color.color_p2_adc), 8f, true, 5f, mContext.getResources().getColor(R.color.color_p2_adc), false, Color.YELLOW);
                mpLineChartManager.addData(entries3_pv_adc, "阀门电量ADC", 0f, mContext.getResources().getColor(R.color.color_pw_adc), 8f, true, 5f, mContext.getResources().getColor(R.color.color_pw_adc), false, Color.YELLOW);
                mpLineChartManager.addData(entries4_wd_adc, "电池温度ADC", 0f, mContext.getResources().getColor(R.color.color_t_adc), 8f, true, 5f, mContext.getResources().getColor(R.color.color_t_adc), false, Color.YELLOW);
            }

            mpLineChartManager.setData();
            // When every box is unchecked no data set exists and the chart is cleared.
            if (mpLineChartManager.getSetList().size() == 0) {
                mLineChart.clear();
            }
            mpLineChartManager.invalidate();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void getCurrentTime(int time) {
        // The end is now to the minute; the start is derived from that same string by getDate with
        // the signed offset, so a negative value places the start before the end.
        initEndDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        initStartDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(getDate(initEndDateTime, 5, time));
    }


    /**
     * 设置图片大小
     *
     * @param resId
     * @param textView
     */
    private void setTextImage(int resId, View textView) {
        // Sets the given drawable at the right side of the label, as the up or down arrow beside
        // the valve text.
        Drawable drawable = getResources().getDrawable(resId);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) textView).setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view, and a second ButterKnife binding is kept in
        // createUnbinder for onDestroyView to release.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        createUnbinder = ButterKnife.bind(this, view);
        return view;
    }
}
