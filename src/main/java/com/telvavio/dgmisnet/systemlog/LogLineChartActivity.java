/*
 * Shows a device's log records as a five-line chart. initContentView reads the records as a JSON
 * array from the launching Intent, along with a chart title. initControl configures the chart and
 * its marker through MPLineChartManager, and setData turns each record into one point per series.
 * setData depends on the manager created in initControl, and the chart field is set only by
 * ButterKnife.bind in onCreate, so both must be in place before those methods run.
 */
package com.telvavio.dgmisnet.systemlog;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.base.BaseActivity;
import com.telvavio.dgmisnet.bean.VLogRecordBean;
import com.telvavio.dgmisnet.systemlog.customchart.CustomMPLineChartMarkerView;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.MPLineChartManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LogLineChartActivity extends BaseActivity {
    /**
     * Starts empty so that setData returns early when the Intent's JSON fails to parse.
     */
    private List<VLogRecordBean> vLogRecordBeans = new ArrayList<> ();
    @BindView(R.id.mLineChart)
    LineChart mLineChart;
    /**
     * Defaults to 1 when the Intent carries no deviceType extra.
     */
    private int DeviceType = 1;//设备
    MPLineChartManager mpLineChartManager = null;
    String describe;

    @Override
    protected void initContentView(final Bundle savedInstanceState) {
        try {
            AppManager.addActivity (this);
            setContentView (R.layout.activity_log_line_chart);
            isLandscape = true;
            mContext = this;
           Intent intent= getIntent ();
           DeviceType = intent.getIntExtra ("deviceType",1);
           String beansStr= intent.getStringExtra ("vLogRecordBeans");
           Gson gson = new Gson ();
           // The extra must hold a JSON array of records; a missing extra makes Gson return null,
           // which replaces the empty list.
           vLogRecordBeans=gson.fromJson(beansStr,new TypeToken<ArrayList<VLogRecordBean>> (){}.getType ());
            describe=intent.getStringExtra ("chartName");
            mToolTitleText=describe;
        } catch (JsonSyntaxException e) {
            e.printStackTrace ();
        }
    }

    @Override
    protected void initView() {
        initControl ();
    }

    private void initControl() {
        try {

            CustomMPLineChartMarkerView mv = new CustomMPLineChartMarkerView (this);
            mv.setChartView (mLineChart);
            mLineChart.setMarker (mv);


            // setData uses this instance, so initControl has to have run first.
            mpLineChartManager = new MPLineChartManager (mLineChart);
            mpLineChartManager.setXAxis (true, true, 10f, Color.BLUE, XAxis.XAxisPosition.BOTTOM, 10f);
            mpLineChartManager.animationXY (3000, 3000);
            Description description = new Description ();
            description.setText (describe);
            description.setTextColor (Color.RED);
            mpLineChartManager.setMLineChart (description, "暂无数据");
            mpLineChartManager.setInteraction (true, true, true, false, false, true, true, true);
            mpLineChartManager.setLegend (Legend.LegendDirection.LEFT_TO_RIGHT, Legend.LegendHorizontalAlignment.LEFT, 10f, Color.BLACK, Legend.LegendForm.CIRCLE);
            mpLineChartManager.invalidate ();
        } catch (Exception e) {
            e.printStackTrace ();

        }
    }

    @Override
    protected void loadData() {
        setData ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // Binding searches the window for R.id.mLineChart and throws if it is absent, so the
        // layout from initContentView must already be set.
        ButterKnife.bind (this);
    }

    private void setData() {
        try {
            // No series are added for an empty list.
            if (vLogRecordBeans.size () == 0) {
                return;
            }
            ArrayList<Entry> battery = new ArrayList<Entry> ();
            ArrayList<Entry> sensorleft = new ArrayList<Entry> ();
            ArrayList<Entry> sensorright = new ArrayList<Entry> ();
            ArrayList<Entry> temperature = new ArrayList<Entry> ();
            ArrayList<Entry> voltage = new ArrayList<Entry> ();
            for (int i = 0; i < vLogRecordBeans.size (); i++) {
                String time=vLogRecordBeans.get (i).getFLogTime ();
                DebugUtil.debug ("时间"+time);
                // X values are record indexes, not times, so points are evenly spaced whatever the
                // gaps between log times; xValues keeps each index's time string.
                mpLineChartManager.xValues.put (i, time);
                // Entry takes a float x and y, so the pressure, voltage and temperature getters
                // are cast while battery power is passed as is.
                battery.add (new Entry (i, vLogRecordBeans.get (i).getFBatteryPower ()));
                sensorleft.add (new Entry (i, (float) vLogRecordBeans.get (i).getFPressure_1 ()));
                sensorright.add (new Entry (i, (float) vLogRecordBeans.get (i).getFPressure_2 ()));
                voltage.add (new Entry (i, (float) vLogRecordBeans.get (i).getFBatteryVoltage ()));
                temperature.add (new Entry (i, (float) vLogRecordBeans.get (i).getFBatteryTemperature ()));
            }
            // Each series uses its own color resource for two color arguments; a missing resource
            // is the only exception caught here.
            mpLineChartManager.addData (sensorleft, "左压", 0f, mContext.getResources ().getColor (R.color.color_p1), 8f, true, 5f, mContext.getResources ().getColor (R.color.color_p1), false, Color.YELLOW);
            mpLineChartManager.addData (sensorright, "右压", 0f, mContext.getResources ().getColor (R.color.color_p2), 8f, true, 5f, mContext.getResources ().getColor (R.color.color_p2), false, Color.YELLOW);
            mpLineChartManager.addData (battery, "电量", 0f, mContext.getResources ().getColor (R.color.color_pw), 8f, true, 5f, mContext.getResources ().getColor (R.color.color_pw), false, Color.YELLOW);
            mpLineChartManager.addData (temperature, "电池温度", 0f, mContext.getResources ().getColor (R.color.color_t), 8f, true, 5f, mContext.getResources ().getColor (R.color.color_t), false, Color.YELLOW);
            mpLineChartManager.addData (voltage, "电压", 0f, mContext.getResources ().getColor (R.color.color_v), 8f, true, 5f, mContext.getResources ().getColor (R.color.color_v), false, Color.YELLOW);
            mpLineChartManager.setData ();
            mpLineChartManager.invalidate ();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace ();
        }


    }
}
