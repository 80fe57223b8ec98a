/*
 * Shows a line chart of hourly communication-log data for one valve of a base station, on a
 * full-screen landscape screen. The station and the station list arrive as JSON intent extras.
 * Loading fetches the station's active valves, selects the first one, then fetches its log rows
 * for the current time window, and setData turns those rows into chart series. A station change
 * refetches valves, and a valve or time-window change refetches rows. Checkbox toggles only redraw
 * from the cached rows, and the fetch callbacks depend on the adapters and chart manager that
 * initControl builds.
 */
package com.telvavio.dgmisnet.systemlog.logactiviy;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.adapter.BaseViewHolder;
import com.telvavio.dgmisnet.adapter.CommonRecycleViewAdapter;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.baseviewutils.SpinerPopWindow;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseStationBean;
import com.telvavio.dgmisnet.bean.VBaseValveNewBean;
import com.telvavio.dgmisnet.bean.VLogCommunicationLogHourChartDataBean;
import com.telvavio.dgmisnet.systemlog.customchart.LineChartMarkView;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.MPLineChartManager;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogChartActivity extends BaseActivity {
    @BindView(R.id.tv_Station)
    TextView tvStation;
    @BindView(R.id.tv_Valve_Mac)
    TextView tvValveMac;
    @BindView(R.id.radio_Date)
    RadioGroup radioDate;
    @BindView(R.id.img_Close)
    ImageView imgClose;
    @BindView(R.id.mLineChart)
    LineChart mLineChart;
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
     * Station list parsed from the second intent extra; it backs the station dropdown adapter and
     * popup.
     */
    private  List<VBaseStationBean> stationBeans = new ArrayList<>();
    /**
     * Currently selected station. Its FConnectNo filters the valve query, and its FStationID
     * decides whether a dropdown pick counts as a change.
     */
    private  VBaseStationBean vBaseStationBean = null;
    /**
     * Currently selected valve. It stays null until a valve query returns rows, and seachData
     * returns early while it is null.
     */
    private VBaseValveNewBean valveNewBean = null;
    private List<VBaseValveNewBean> valveNewBeans = new ArrayList<>();
    /**
     * Query window bounds, both minute-precision strings set by getCurrentTime and placed
     * unescaped into the BETWEEN clause.
     */
    private String  initEndDateTime = "";
    private String  initStartDateTime = "";
    /**
     * Rows from the last chart query, kept so checkbox toggles can redraw without a new request.
     */
    List<VLogCommunicationLogHourChartDataBean> listData = new ArrayList<>();
    MPLineChartManager mpLineChartManager = null;
    private SpinerPopWindow<VBaseValveNewBean> spinerPopWindow_Valve = null;
    CommonRecycleViewAdapter adapter_Valve = null;
    private SpinerPopWindow<VBaseStationBean> spinerPopWindow_Station = null;
    CommonRecycleViewAdapter adapter_Station = null;
    /**
     * One instance reused for every query; each onFinish rewrites its text, colour and size.
     */
    Description  description = new Description();
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Android requires requestWindowFeature to run before setContentView, so this order must
        // stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        AppManager.addActivity(this);
        setContentView(R.layout.activity_log_chart);

        mContext = this;
        isLandscape = true;

    }

    @Override
    protected void initView() {
        Intent  intent = getIntent();
          String  param1 = intent.getStringExtra("param1");
          String  param2 = intent.getStringExtra("param2");
          // param1 holds the JSON of the starting station and param2 holds a JSON array of every
          // selectable station.
          vBaseStationBean = GsonUtils.GsonToBean(param1,VBaseStationBean.class);
        stationBeans = new Gson().fromJson(param2,new TypeToken<ArrayList<VBaseStationBean>>(){}.getType());
        // Sets the default time window and builds both dropdowns and the chart manager, which the
        // fetch callbacks use later.
        initControl();
    }

    @Override
    protected void loadData() {
        // Starts the chain: fetch valves, select the first, then fetch its chart rows.
        serachDateValve();
    }


    private void    seachData(){
        // Both a station and a valve are required; with no valve the request is skipped and the
        // chart keeps its last state.
        if(vBaseStationBean == null){ return;}
        if(valveNewBean == null){ return;}
        Map<String, Object> map = new HashMap<>();
        map.put("where", Buildwhere());
        // Ascending time order makes the row index, used as the x value in setData, follow time.
        map.put("sort", "FDateTime ASC");

        APIUtils.okGoPost(mContext, Constant.LogCommunicationLogHourChartData, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(String jsonStr) {
                try {
                    JsonRootBean<List<VLogCommunicationLogHourChartDataBean>> jsonRootBean = GsonUtils.fromJson(jsonStr, new TypeToken<JsonRootBean<List<VLogCommunicationLogHourChartDataBean>>>() {
                    }.getType());
                    String  code = jsonRootBean.getCode();
                    // "S1001" is the only code that loads data. Any other code clears the rows and
                    // chart, and setData then returns at once because the list is empty.
                    switch (code) {
                        case  "S1001":
                            mLineChart.clear();
                            listData.clear();
                            // The list object is replaced rather than filled, so listData now
                            // refers to the response's list.
                            listData = jsonRootBean.getData();
                            setData();
                            break;
                        default:{
                            mLineChart.clear();
                            listData.clear();
                            setData();
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFinish() {
                hideLoadingDialog();
                // Builds the chart caption from the current selection. The station part needs
                // FStationID > 0 and the valve part needs FValveID > 0; if both are missing, a
                // generic caption is shown instead.
                StringBuffer  sb =     new StringBuffer();
                if(vBaseStationBean != null && vBaseStationBean.getFStationID() > 0){
                    sb.append( "基站[" + vBaseStationBean.getFConnectNo() +"]");
                }
                if(valveNewBean != null && valveNewBean.getFValveID() > 0){
                    sb.append( "阀门[" + valveNewBean.getFValveMac() +"]");
                }

                description.setText(ValidateUtils.isEmpty(sb.toString()) ? "数据分析" :sb.toString() );
                description.setTextColor(Color.RED);
                description.setTextSize(16f);
                // Receives both the styled description and the raw text, which may be empty.
                mpLineChartManager.setMLineChart(description,sb.toString()) ;

            }

            @Override
            public void onError(String msg) {
            }
        });
    }
    /**
     * Builds the SQL-style filter sent as "where". With start S and end E it yields "1=1 AND
     * FDateTime BETWEEN 'S' AND 'E'" plus two equality clauses.
     */
    private String  Buildwhere() {
        StringBuffer  sb = new StringBuffer();
        sb.append(String.format("1=1 AND FDateTime BETWEEN '%s' AND '%s'",initStartDateTime,initEndDateTime));
        if(vBaseStationBean != null) {
            // The station code comes from the selected valve's FConnectNo, not from the station
            // bean. valveNewBean is non-null here because seachData checks it first.
            sb.append(String.format(" AND FStationUniqueCode = '%s'", sqlLiteral(valveNewBean.getFConnectNo())));
            sb.append(String.format(" AND FValveUniqueCode ='%s'", sqlLiteral(valveNewBean.getFValveMac())));
        }

        return sb.toString();
    }
    /**
     * Doubles each single quote so a value sits safely inside a quoted literal: a'b becomes a''b.
     * Through String.valueOf, a null value becomes the text null.
     */
    private static String sqlLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
    private void    serachDateValve() {
        try {
             Map<String, Object> whereMap = new HashMap<>();
            // Only valves with FStatus=1 are listed, filtered by the selected station's connect
            // number.
            whereMap.put("where", " FConnectNo = '" + sqlLiteral(vBaseStationBean.getFConnectNo()) + "'  AND FStatus=1");
            // Sorting by group and then group number decides which valve becomes the automatic
            // first selection.
            whereMap.put("sort", " FValveGroup ASC,FValveGroupNo ASC ");
            APIUtils.okGoPost(mContext, Constant.BaseValve, "GetList", whereMap, new ApiCallBack() {
                @Override
                public void onStart() {
                }
                @Override
                public void onSuccess(String jsonStr) {
                    try {
                        JsonRootBean<List<VBaseValveNewBean>> jsonRootBean = GsonUtils.fromJson(jsonStr, new TypeToken<JsonRootBean<List<VBaseValveNewBean>>>() {
                        }.getType());
                        switch (jsonRootBean.getCode()) {
                            case  "S1001":
                                 valveNewBeans =   jsonRootBean.getData();
                                // The adapter gets the new list here, because the field was
                                // reassigned rather than the list the adapter was built with being
                                // refilled.
                                adapter_Valve.setDatas(valveNewBeans);
                                // No active valves: the selection, valve label, cached rows and
                                // chart are all reset, and no chart query is sent.
                                if (valveNewBeans.isEmpty()) {
                                    valveNewBean = null;
                                    tvValveMac.setText("");
                                    listData.clear();
                                    mLineChart.clear();
                                    break;
                                }
                                // After every successful valve fetch, including one triggered by a
                                // station change, the first valve is selected and its rows are
                                // fetched.
                                valveNewBean = valveNewBeans.get(0);
                                tvValveMac.setText("["+valveNewBean.getFValveCustomerNo()+"][" + valveNewBean.getFValveMac()+"]");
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
                public void onError(String msg) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * iHour is passed to getDate as the offset from the end time. The end is now, and the start is
     * derived from the formatted end string, so both share minute precision.
     */
    private  void    getCurrentTime(int  iHour){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
         initEndDateTime = sdf.format(new Date());
        initStartDateTime = sdf.format(getDate(initEndDateTime,5,iHour));
    }
    private void    initControl() {

        try{
            // The first radio button is checked before the listener is attached, so this default
            // does not trigger a query. The window starts from a fixed -1 offset rather than from
            // that button's tag.
            RadioButton  btn  =(RadioButton) radioDate.getChildAt(0);
            btn.setChecked(true);
            getCurrentTime(-1);
            radioDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    //点击事件
                    RadioButton  btn = (RadioButton)findViewById(checkedId);
                    DebugUtil.debug("点击radio" +btn.getTag().toString());
                    // Each radio button's tag must hold an integer string. It is negated, so a tag
                    // of "24" calls getCurrentTime(-24), and the chart is then refetched for the
                    // selected valve.
                    int  iHour = Integer.parseInt(btn.getTag().toString());

                    getCurrentTime(-1 * iHour);
                    seachData();
                }
            });
            // Creating the adapters and the chart manager here means the valve callback and
            // setData find them non-null.
            initControlStation();
            initControlValve();
            initChart();
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    //region  初始化控件
    private void    initControlStation(){
          tvStation.setText(vBaseStationBean.getFConnectNo());
       // Each item shows the station's FConnectNo. A tap closes the popup and updates the label.
       adapter_Station = new CommonRecycleViewAdapter<VBaseStationBean>(mContext, R.layout.spiner_item_layout, stationBeans) {
             @Override
             public void convert(BaseViewHolder holder, final int position) {
                 holder.setText(R.id.tv_item, mDatas.get(position).getFConnectNo());
                 holder.getItemView().setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         spinerPopWindow_Station.dismiss();
                         tvStation.setText(mDatas.get(position).getFConnectNo());
                         // Choosing the already-selected station (same FStationID) skips the valve
                         // refetch.
                         if(vBaseStationBean.getFStationID() != mDatas.get(position).getFStationID()){
                             vBaseStationBean =   mDatas.get(position);
                             serachDateValve();
                         }
                         setTextImage(R.drawable.icon_down,tvStation);
                     }
                 });
             }
         };
        // The popup and the adapter share stationBeans as their data.
        spinerPopWindow_Station = new SpinerPopWindow<>(mContext, stationBeans, adapter_Station);
        // Restores the down arrow however the popup closes, including a tap outside it.
        spinerPopWindow_Station.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(R.drawable.icon_down,tvStation);
            }
        });

    }
    private void    initControlValve(){
        // Built over the initial empty list; serachDateValve later supplies real data through
        // setDatas.
        adapter_Valve = new CommonRecycleViewAdapter<VBaseValveNewBean>(mContext, R.layout.spiner_item_layout, valveNewBeans) {
            @Override
            public void convert(BaseViewHolder holder, final int position) {
                holder.setText(R.id.tv_item,"["+mDatas.get(position).getFValveCustomerNo()+"][" + mDatas.get(position).getFValveMac()+"]");
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        spinerPopWindow_Valve.dismiss();
                        tvValveMac.setText("["+mDatas.get(position).getFValveCustomerNo()+"][" + mDatas.get(position).getFValveMac()+"]");
                        // Rows are refetched only when a different FValveID is chosen.
                        if(valveNewBean.getFValveID() != mDatas.get(position).getFValveID()){
                            valveNewBean =   mDatas.get(position);
                            seachData();
                        }
                        setTextImage(R.drawable.icon_down,tvValveMac);
                    }
                });
            }
        };
        spinerPopWindow_Valve = new SpinerPopWindow<>(mContext, valveNewBeans, adapter_Valve);
        spinerPopWindow_Valve.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setTextImage(R.drawable.icon_down,tvValveMac);
            }
        });

    }
    /**
     * Puts the given icon on the right side of the TextView, used to show whether its dropdown is
     * open.
     */
    private void    setTextImage(int  iResID, View view){
        Drawable drawable = getResources().getDrawable(iResID);
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the icon
        // would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ((TextView) view).setCompoundDrawables(null, null, drawable, null);
    }
    private void    initChart(){
        try{
            // Default visible series: pressure, valve power and voltage, and valve status;
            // temperature and the ADC series start hidden.
            check1.setChecked(true);
            check2.setChecked(true);
            check4.setChecked(true);
            // The marker formats its label with the chart's x-axis value formatter.
            LineChartMarkView mv = new LineChartMarkView(this, mLineChart.getXAxis().getValueFormatter());
            mv.setChartView(mLineChart); // For bounds control
            // Disables the right Y axis, so the chart shows only the left one.
            mLineChart.getAxisRight().setEnabled(false);
            mLineChart.setMarker(mv); // Set the marker to the chart

            // Must be created before setData, and before any onFinish, both of which use
            // mpLineChartManager.
            mpLineChartManager = new MPLineChartManager(mLineChart);
            mpLineChartManager.setXAxis(true,true,10, Color.BLUE, XAxis.XAxisPosition.BOTTOM,10);
            mpLineChartManager.animationXY(3000,3000);
            mpLineChartManager.setInteraction(true,true,true,false,false,true,true,true);
            mpLineChartManager.setLegend(Legend.LegendDirection.LEFT_TO_RIGHT, Legend.LegendHorizontalAlignment.LEFT,10, Color.BLACK, Legend.LegendForm.CIRCLE);
            // Returns at once while no rows are loaded, so this only sets up an empty chart.
            setData();

            mpLineChartManager.invalidate();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Every checkbox shares the default branch, which redraws from cached rows without a new
     * request.
     */
    @OnClick({R.id.img_Close, R.id.tv_Station, R.id.tv_Valve_Mac,R.id.check1,R.id.check2,R.id.check3,R.id.check4,R.id.check5})
    public void onClick(View view) {
      try {
        switch (view.getId()) {
            case R.id.img_Close:
                this.finish();
                break;
            case R.id.tv_Station:
                // Matches the popup width to its anchor label before showing it beneath the label.
                spinerPopWindow_Station.setWidth(tvStation.getWidth());
                spinerPopWindow_Station.showAsDropDown(tvStation);
                setTextImage(R.drawable.icon_up,tvStation);
                break;
            case R.id.tv_Valve_Mac:
                spinerPopWindow_Valve.setWidth(tvValveMac.getWidth());
                spinerPopWindow_Valve.showAsDropDown(tvValveMac);
                setTextImage(R.drawable.icon_up,tvValveMac);
                break;
            default:
                setData();
                break;
        }
    }catch (Exception e){
        e.printStackTrace();
    }
    }
    //endregion
    private void    setData(){
        // Does nothing on an empty list; callers that need a blank chart call mLineChart.clear()
        // first.
        if(listData.size() == 0){ return; }
       try{
           List<Entry> values1 = new ArrayList<>();
           List<Entry> values2 = new ArrayList<>();
           List<Entry> values3 = new ArrayList<>();
           List<Entry> values4 = new ArrayList<>();
           List<Entry> values5 = new ArrayList<>();
           List<Entry> values6 = new ArrayList<>();
           List<Entry> values7 = new ArrayList<>();
           List<Entry> values8 = new ArrayList<>();
           List<Entry> values9 = new ArrayList<>();
           List<Entry> values10 = new ArrayList<>();
           List<Entry> listP1 = new ArrayList<>();
           List<Entry> listP2 = new ArrayList<>();
           List<Entry> listPw = new ArrayList<>();
           List<Entry> listT = new ArrayList<>();


           // The row index i is the x value for every series, so series built from different
           // message IDs still line up on one time axis.
           for(int  i=0;i<listData.size();i++){
               VLogCommunicationLogHourChartDataBean  dataBean = listData.get(i);
               String  xValue = dataBean.getFDateTime();
                 // Maps each x index to its FDateTime text.
                 mpLineChartManager.xValues.put(i,xValue);
               // Only rows with message ID 17 or 18 feed the ten status series. For rows with IDs
               // [17, 33, 18], values1 gets x = 0 and 2, leaving a gap at 1.
               if(dataBean.getFCmdMessageID() == 17  || dataBean.getFCmdMessageID() ==18) {
                   // 压力①
                   values1.add(new Entry(i, (float)  dataBean.getFDetailTypeValue11()));
                   // 压力②
                   values2.add(new Entry(i, (float) dataBean.getFDetailTypeValue12()));
                   // 压力① ADC
                   values3.add(new Entry(i, (float)  dataBean.getFDetailTypeValue18()));
                   // 压力② ADC
                   values4.add(new Entry(i, (float)  dataBean.getFDetailTypeValue19()));
                   // 阀门电量
                   values5.add(new Entry(i, (float)  dataBean.getFDetailTypeValue5()));
                   // 阀门电压
                   values6.add(new Entry(i, (float)  dataBean.getFDetailTypeValue3()));
                   // 电池温度
                   values7.add(new Entry(i, (float)  dataBean.getFDetailTypeValue7()));
                   // 电池温度 ADC
                   values10.add(new Entry(i, (float) dataBean.getFDetailTypeValue17()));
                   // 阀门电量 ADC
                   values8.add(new Entry(i, (float) dataBean.getFDetailTypeValue16()));
                   // 阀门状态
                   values9.add(new Entry(i, (float) dataBean.getFEquipmentStatus()));
               }
               // Rows with message ID 33 feed a separate set of lists, filled from different
               // detail fields than the 17/18 rows.
               if(dataBean.getFCmdMessageID() == 33) {
                   listP1.add(new Entry(i, (float) dataBean.getFDetailTypeValue2()));
                   listP2.add(new Entry(i, (float) dataBean.getFDetailTypeValue3()));
                   listPw.add(new Entry(i, (float) dataBean.getFDetailTypeValue16()));


               }
               // Unlike the lists above, this one gets a point for every row, whatever its message
               // ID.
               listT.add(new Entry(i, (float) dataBean.getFDetailTypeValue1()));

           }
           // Series are rebuilt from scratch on each call, so unchecking a box removes its lines.
           mpLineChartManager.clearData();
           if(check1.isChecked()){
               // check1 adds both pressure lines; each checkbox maps to a fixed group of series
               // and colours.
               mpLineChartManager.addData(values1, "压力①(kpa)", 0f, getResources().getColor(R.color.color_p1), 8f, true,5f, getResources().getColor(R.color.color_p1),false, Color.YELLOW);
               mpLineChartManager.addData(values2, "压力②(kpa)", 0f, getResources().getColor(R.color.color_p2), 8f, true,5f, getResources().getColor(R.color.color_p2),false, Color.YELLOW);
           }
           if(check2.isChecked()){
               mpLineChartManager.addData(values5, "阀门电量(%)", 0f, getResources().getColor(R.color.color_pw), 8f, true,5f, getResources().getColor(R.color.color_pw),false, Color.YELLOW);
               mpLineChartManager.addData(values6, "阀门电压(V)", 0f, getResources().getColor(R.color.color_v), 8f, true,5f, getResources().getColor(R.color.color_v),false, Color.YELLOW);
           }
           if(check3.isChecked()){
               mpLineChartManager.addData(values7, "电池温度", 0f, getResources().getColor(R.color.color_t), 8f, true,5f, getResources().getColor(R.color.color_t),false, Color.YELLOW);
           }
           if(check4.isChecked()){
               mpLineChartManager.addData(values9, "阀门状态", 0f, getResources().getColor(R.color.color_s), 8f, true,5f, getResources().getColor(R.color.color_s),false, Color.YELLOW);
           }
           // check5 adds the four ADC series at once.
           if(check5.isChecked()) {
               mpLineChartManager.addData(values3, "压力①ADC", 0f, getResources().getColor(R.color.color_p1_adc), 8f, true, 5f, getResources().getColor(R.color.color_p1_adc), false, Color.YELLOW);
               mpLineChartManager.addData(values4, "压力②ADC", 0f, getResources().getColor(R.color.color_p2_adc), 8f, true, 5f, getResources().getColor(R.color.color_p2_adc), false, Color.YELLOW);
               mpLineChartManager.addData(values8, "阀门电量ADC", 0f, getResources().getColor(R.color.color_pw_adc), 8f, true, 5f, getResources().getColor(R.color.color_pw_adc), false, Color.YELLOW);
               mpLineChartManager.addData(values10, "电池温度ADC", 0f, getResources().getColor(R.color.color_t_adc), 8f, true, 5f, getResources().getColor(R.color.color_t_adc), false, Color.YELLOW);

           }
           // Pushes the collected series into the chart.
           mpLineChartManager.setData();
           // With every checkbox unchecked, no series exist and the chart is cleared.
           if(mpLineChartManager.getSetList().size() == 0){ mLineChart.clear();  }
           mpLineChartManager.invalidate();
       } catch (NullPointerException e) {
           e.printStackTrace();
       } catch (Resources.NotFoundException e) {
           e.printStackTrace();
       }
    }
}
