/*
 * Shows a full-screen, landscape line chart of hourly log values for one station and one valve,
 * both taken from the launching intent. initView reads the station, valve and day count, ticks the
 * matching day button, computes the time window and sets up the chart. loadData then queries that
 * window and caches the returned rows in listData. Picking another day button recomputes the
 * window and queries again. Toggling a checkbox only redraws from the cached rows, and setData
 * adds only the series groups whose box is ticked.
 */
package com.telvavio.dgmisnet.systemlog.logactiviy;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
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
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogChartFullScreenActivity extends BaseActivity {
    @BindView(R.id.img_Close)
    ImageView imgClose;
    @BindView(R.id.radio_Date)
    RadioGroup radioDate;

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
     * Rows from the latest successful query, requested in ascending FDateTime order. Checkbox
     * clicks replot from this list without a new request.
     */
    List<VLogCommunicationLogHourChartDataBean> listData = new ArrayList<>();
    /**
     * Code from extra param1, matched against FStationUniqueCode and shown in the chart
     * description.
     */
    String fConnect="";
    /**
     * Code from extra param2, matched against FValveUniqueCode and shown in the chart description.
     */
    String fValveMac = "";
    /**
     * Window length in days from extra param3, defaulting to 1. The radio listener works with its
     * own local value and does not update this field.
     */
    int day  = 1;
    /**
     * Created in initChart. Both setData and the query's onFinish dereference it, so initChart
     * must run before either of them.
     */
    MPLineChartManager mpLineChartManager=null;
    /**
     * One Description object, refilled after every query.
     */
    Description description= new Description();
    /**
     * Window bounds as "yyyy-MM-dd HH:mm" strings, written by getCurrentTime and read by
     * Buildwhere.
     */
    private String initEndDateTime="";
    private String initStartDateTime="";
    /**
     * The no-title feature is requested before setContentView because Android rejects window
     * features requested after content is added.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        //去除Title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除状态栏
        final View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        AppManager.addActivity(this);
        setContentView(R.layout.activity_log_chart_full_screen);
        mContext = this;
        isLandscape =true;
    }

    /**
     * The radio button is ticked before initControl attaches the change listener, so this
     * pre-selection does not itself start a query. The switch maps day counts 1, 3, 5, 10 and 30
     * to children 0 to 4. Any other count leaves every button unticked but still sets the window.
     */
    @Override
    protected void initView() {
        //1、获取启动时传入的参数
        Intent intent=getIntent();
        fConnect =intent.getStringExtra("param1");
        fValveMac =intent.getStringExtra("param2");
        day =intent.getIntExtra("param3", 1);
        DebugUtil.debug("天数的值：" +day);
        switch (day)
        {
            case 1:
            {
                RadioButton radioButton = (RadioButton) radioDate.getChildAt(0);
                radioButton.setChecked(true);
                break;
            }
            case 3:
            {
                RadioButton radioButton = (RadioButton) radioDate.getChildAt(1);
                radioButton.setChecked(true);
                break;
            }
            case 5:
            {
                RadioButton radioButton = (RadioButton) radioDate.getChildAt(2);
                radioButton.setChecked(true);
                break;
            }
            case 10: {
                RadioButton radioButton = (RadioButton) radioDate.getChildAt(3);
                radioButton.setChecked(true);
                break;}
            case 30:
            {
                RadioButton radioButton = (RadioButton) radioDate.getChildAt(4);
                radioButton.setChecked(true);
                break ;
            }
        }
        initControl();
    }
    private void initControl() {
        try
        {
            // 按传入的天数计算初始查询时间段
            getCurrentTime(day * -1);
            // The first window comes from the day extra. After that, each newly ticked button's
            // tag is parsed as an integer and replaces it. For example, tag "5" gives offset -5, a
            // five-day window ending now, and a fresh query. A tag that is not a plain integer
            // makes parseInt throw.
            radioDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    RadioButton rb=findViewById(i);
                    String day =rb.getTag().toString();
                    int iDay = Integer.parseInt(day);
                    // 获取当前时间
                    getCurrentTime(iDay * -1);
                    // 获取筛选条件，查询指定条件数据
                    seachData();
                }
            });
            //初始化图表
            initChart();
        }
        catch (NullPointerException nullptr)
        {
            nullptr.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * 初始化图表
     */
    private void initChart()
    {
        try {
            // setChecked does not fire the click handler, so no redraw runs here. Only pressure,
            // valve battery/voltage and status start visible; temperature and the ADC groups start
            // hidden.
            check1.setChecked(true);
            check2.setChecked(true);
            check4.setChecked(true);
            // The marker is given the x axis's own value formatter, so both read x values through
            // the same formatter.
            LineChartMarkView mv = new LineChartMarkView(mContext,mLineChart.getXAxis().getValueFormatter());
            mv.setChartView(mLineChart);
            YAxis rightAxis = mLineChart.getAxisRight();
            rightAxis.setEnabled(false);
            mLineChart.setMarker(mv);
            //1、新建一个MPLineChartManager，将mLineChar传入到中
            mpLineChartManager = new MPLineChartManager(mLineChart);
            mpLineChartManager.setXAxis(true, true, 10f, Color.BLUE, XAxis.XAxisPosition.BOTTOM, 10f);
            mpLineChartManager.animationXY(3000, 3000);
            mpLineChartManager.setInteraction(true, true, true, false, false, true, true, true);
            mpLineChartManager.setLegend(Legend.LegendDirection.LEFT_TO_RIGHT, Legend.LegendHorizontalAlignment.LEFT, 10f, Color.BLACK, Legend.LegendForm.CIRCLE);
            // setData returns at once while listData is empty, so this draws only if rows are
            // already cached.
            setData();
            mpLineChartManager.invalidate();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    @OnClick({R.id.img_Close, R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5})
    public void onClick(View v) {
        try
        {
            // Close finishes the activity. Every other id in the annotation is a checkbox, and
            // setData reads its new checked state to rebuild the chart from cached rows.
            switch (v.getId())
            {
                case R.id.img_Close: {
                    finish();
                    break;
                }
                default:
                    setData();
                    break;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * 获取当前时间，并按偏移天数计算开始时间
     */
    private void  getCurrentTime(int offset)
    {
        /*
         * 1、获取当前时间
         * 2、根据选定时间，获取开始时间
         */
        //1.获取当前系统的时间
        initEndDateTime =new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        // The end string is passed to getDate with Calendar.DATE and the negative offset, and the
        // result is formatted in the same minute pattern. For example, day 3 passes -3. Both
        // bounds are kept to whole minutes.
        initStartDateTime= new SimpleDateFormat("yyyy-MM-dd HH:mm").format(getDate(initEndDateTime,Calendar.DATE,offset));
    }
    @Override
    protected void loadData() {
        seachData();
    }

    /**
     * 查询实时数据
     */
    private void seachData() {
        // Sends the filter text under "where" and the ordering under "sort" to GetList on the
        // chart-data endpoint.
        Map<String,Object> map =new HashMap<>();
        map.put("where",Buildwhere());
        map.put("sort", "FDateTime ASC");
        APIUtils.okGoPost(mContext, Constant.LogCommunicationLogHourChartData, "GetList" , map,  new ApiCallBack() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }
            @Override
            public void onSuccess(String json) {
                try {
                    JsonRootBean rootBean = null;
                    rootBean = GsonUtils.fromJson(json, new TypeToken<JsonRootBean<List<VLogCommunicationLogHourChartDataBean>>>() {
                    }.getType());
                    // "S1001" is the only code handled as success. Any other code wipes both the
                    // chart and the cache.
                    switch (rootBean.getCode()) {
                        case "S1001": {
                            // Old rows are cleared before adding, so each result replaces the
                            // previous window rather than extending it.
                            listData.clear();
                            if (rootBean.getData() != null) {
                                listData.addAll((List<VLogCommunicationLogHourChartDataBean>) rootBean.getData());
                            }
                            // setData returns early on an empty list without touching the chart,
                            // so the chart is cleared here to remove the previous plot.
                            if (listData.size() == 0) {
                                mLineChart.clear();
                            }
                            setData();
                            break;
                        }
                        default: {
                            mLineChart.clear();
                            listData.clear();
                            setData();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened in onStart, then titles the chart with the station and
                // valve codes through mpLineChartManager.
                hideLoadingDialog();
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("基站[" + fConnect + "]");
                stringBuffer.append("阀门[" + fValveMac + "]");
                description.setText( ValidateUtils.isEmpty(stringBuffer.toString())? "数据分析":stringBuffer.toString());
                description.setTextColor(Color.RED);
                description.setTextSize(16f);
                mpLineChartManager.setMLineChart(description,stringBuffer.toString());
            }
        });
    }


    /**
     * 获取条件
     */
    private String Buildwhere()
    {
        // For example, station S and valve V give "1=1 AND FDateTime BETWEEN '<start>' AND '<end>'
        // AND FStationUniqueCode = 'S' AND FValveUniqueCode ='V'".
        StringBuffer stringBuffer =new StringBuffer();
        stringBuffer.append(String.format("1=1 AND FDateTime BETWEEN '%s' AND '%s'", initStartDateTime ,initEndDateTime));
        // The station and valve codes pass through quoteLiteral, so an embedded quote is doubled
        // instead of ending the quoted value. The time strings come from the fixed date pattern
        // and are inserted unchanged.
        stringBuffer.append(String.format(" AND FStationUniqueCode = '%s'", quoteLiteral(fConnect)));
        stringBuffer.append(String.format(" AND FValveUniqueCode ='%s'",quoteLiteral(fValveMac)));
        return stringBuffer.toString();
    }

    /**
     * 转义字符串常量中的单引号
     */
    private static String quoteLiteral(String value)
    {
        // Doubling a quote is the SQL way to write one inside a quoted string, so "a'b" becomes
        // "a''b". A null input stays null, and String.format then writes the text null.
        return value == null ? null : value.replace("'", "''");
    }
    /**
     * 设置数据
     */
    private void setData() {
        // With no cached rows nothing is redrawn and the current plot stays. Callers clear the
        // chart themselves when a result is empty.
        if (listData.size() == 0) return ;
         try {
            //xAuis数据设置
            ArrayList<Entry> PValues1 = new ArrayList<>();//压力①（kpa）
            ArrayList<Entry> PAdcValues1 = new ArrayList<>();//压力①ADC
            ArrayList<Entry> PValues2 = new ArrayList<>();//压力②（kpa）
            ArrayList<Entry> PAdcValues2 = new ArrayList<>();//压力②ADC
            ArrayList<Entry> PWValues = new ArrayList<>();//阀门电量（%）
            ArrayList<Entry> PVValues = new ArrayList<>();//阀门电压（V）
            ArrayList<Entry> PWAdcValues = new ArrayList<>();//阀门电量ADC
            ArrayList<Entry> TValues = new ArrayList<>();//电池温度（℃）
            ArrayList<Entry> TAdcValues = new ArrayList<>();//电池温度ADC
            ArrayList<Entry> SValues = new ArrayList<>();//阀门状态

            ArrayList<Entry> VValues = new ArrayList<>();//阀门电压
            ArrayList<Entry> VAValues = new ArrayList<>();//电流值
            ArrayList<Entry> VAdcValues = new ArrayList<>();//电压ADC
            ArrayList<Entry> AVAVValue = new ArrayList<>();//AD转化电压值
            ////横坐标数据设置
            for (int i = 0; i < listData.size(); i++) {
                VLogCommunicationLogHourChartDataBean dataBean = listData.get(i);
                String xValue = dataBean.getFDateTime();
                mpLineChartManager.xValues.put(i,xValue);
                //数据分组
                if ((dataBean.getFCmdMessageID() == 17) || (dataBean.getFCmdMessageID() == 18)) {
                    //压力①
                    PValues1.add(new Entry(i, (float) dataBean.getFDetailTypeValue11()));
                    //压力①ADC
                    PAdcValues1.add(new Entry(i, (float) dataBean.getFDetailTypeValue18()));
                    //压力②
                    PValues2.add(new Entry(i, (float) dataBean.getFDetailTypeValue12()));
                    // 压力②ADC
                    PAdcValues2.add(new Entry(i, (float) dataBean.getFDetailTypeValue19()));
                    //阀门电量
                    PWValues.add(new Entry(i, (float) dataBean.getFDetailTypeValue5()));
                    //阀门电压
                    PVValues.add(new Entry(i, (float) dataBean.getFDetailTypeValue3()));
                    //阀门电量ADC
                    PWAdcValues.add(new Entry(i, (float) dataBean.getFDetailTypeValue16()));
                    //电池温度
                    TValues.add(new Entry(i, (float) dataBean.getFDetailTypeValue7()));
                    //电池温度ADC
                    TAdcValues.add(new Entry(i, (float) dataBean.getFDetailTypeValue17()));
                    //阀门状态字
                    SValues.add(new Entry(i, (float) dataBean.getFEquipmentStatus()));
                }

                if (dataBean.getFCmdMessageID() == 33) {
                    //阀门电压
                    VValues.add(new Entry(i, (float) dataBean.getFDetailTypeValue2()));
                    //电流ADC值
                    VAValues.add(new Entry(i, (float) dataBean.getFDetailTypeValue3()));
                    //电压值（小B-阻尼比）
                    VAdcValues.add(new Entry(i, (float) dataBean.getFDetailTypeValue16()));
                }
                //AD转化电压值
                AVAVValue.add(new Entry(i, (float) dataBean.getFDetailTypeValue1()));
            }
            //******************************开始设置chart数据***********************************************************
            //清空数据
            mpLineChartManager.clearData();
            // The manager's data is cleared first, then only the ticked groups are added back.
            // check1 adds both pressures, check2 battery level and voltage, check3 temperature,
            // check4 status, and check5 the four ADC series.
            if (check1.isChecked())
            {
                //压力①
                mpLineChartManager.addData(PValues1,  "压力①(kpa)", 0f,   mContext.getResources().getColor(R.color.color_p1), 0x8, true, 5f,   mContext.getResources().getColor(R.color.color_p1), false, Color.YELLOW);
                // 压力②
                mpLineChartManager.addData(PValues2,"压力②(kpa)" ,0f, mContext.getResources().getColor(R.color.color_p2), 0x8,true,5f,mContext.getResources().getColor(R.color.color_p2),  false, Color.YELLOW);
            }
            if (check2.isChecked())
            {
                //阀门电量
                mpLineChartManager.addData( PWValues,"阀门电量(%)", 0f,   mContext.getResources().getColor(R.color.color_pw),  0x8,    true,    5f,   mContext.getResources().getColor(R.color.color_pw),   false,    Color.YELLOW);
                //阀门电压
                mpLineChartManager.addData(PVValues,"阀门电压(V)" ,0f,  mContext.getResources().getColor(R.color.color_v), 0x8,true,5f,mContext.getResources().getColor(R.color.color_v),  false, Color.YELLOW);
            }
            if (check3.isChecked()) {
                //电池温度
                mpLineChartManager.addData(TValues,  "电池温度", 0f,   mContext.getResources().getColor(R.color.color_t), 0x8,    true,   5f,   mContext.getResources().getColor(R.color.color_t),   false,    Color.YELLOW);
            }
            if (check4.isChecked()) {
                //阀门状态
                mpLineChartManager.addData(SValues,  "阀门状态", 0f,   mContext.getResources().getColor(R.color.color_s), 0x8,    true,  5f,   mContext.getResources().getColor(R.color.color_s),   false,    Color.YELLOW);
            }
            if (check5.isChecked()) {
                //压力①ADC
                mpLineChartManager.addData(  PAdcValues1,  "压力①ADC", 0f,   mContext.getResources().getColor(R.color.color_p1_adc), 0x8,    true,   5f,   mContext.getResources().getColor(R.color.color_p1_adc),   false,    Color.YELLOW);
                //压力②ADC
                mpLineChartManager.addData(  PAdcValues2,  "压力②ADC", 0f,   mContext.getResources().getColor(R.color.color_p2_adc), 0x8,    true,   5f,   mContext.getResources().getColor(R.color.color_p2_adc),   false,    Color.YELLOW);
                //阀门电量ADC
                mpLineChartManager.addData(  PWAdcValues,  "阀门电量ADC", 0f,   mContext.getResources().getColor(R.color.color_pw_adc), 0x8,    true,   5f,   mContext.getResources().getColor(R.color.color_pw_adc),   false,    Color.YELLOW);
                //电池温度ADC
                mpLineChartManager.addData(  TAdcValues,  "电池温度ADC", 0f,   mContext.getResources().getColor(R.color.color_t_adc), 0x8,    true,   5f,   mContext.getResources().getColor(R.color.color_t_adc),   false,    Color.YELLOW);

            }
            mpLineChartManager.setData();
            // If no box is ticked, the set list is empty and the chart is cleared.
            if (mpLineChartManager.getSetList().size() == 0)
            {
                mLineChart.clear();
            }
            mpLineChartManager.invalidate();
              } catch (NullPointerException nullptr) {
                  // Only null references and missing colour resources are caught here. Any other
                  // exception reaches the caller, and every caller shown catches Exception and
                  // prints it.
                  nullptr.printStackTrace();
              } catch (Resources.NotFoundException e) {
                  e.printStackTrace();
              }
    }
}
