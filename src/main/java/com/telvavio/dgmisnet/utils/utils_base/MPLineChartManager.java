/*
 * Wraps an MPAndroidChart LineChart with helpers for the axes, legend, interaction, animation and
 * line styling, and keeps the lines waiting to be drawn. Each addData call styles one LineDataSet
 * and appends it to setList. setData then hands all collected sets to the chart as one LineData.
 * After that, refreshData swaps in new points line by line by index, and the change methods
 * restyle every line already on the chart and redraw it. xValues maps whole-number x positions to
 * time strings, which the x-axis formatter turns into labels.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import android.graphics.Color;
import android.util.ArrayMap;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MPLineChartManager {
    private LineChart mLineChart;
    /**
     * Holds the lines in the order they were added. refreshData uses that order as the index that
     * pairs each line with its new points.
     */
    private List<LineDataSet> setList; //直线集合
    /**
     * The formatter reads this map each time labels are drawn, so entries added after setXAxis
     * show up on the next redraw.
     */
    public Map<Integer, String> xValues; //x轴数据集合

    public MPLineChartManager(LineChart mLineChart) {
        this.mLineChart = mLineChart;
        this.setList = new ArrayList<>();
        xValues = new ArrayMap<>();
    }

    public void setMLineChart(Description description, String noDataText) {
        mLineChart.setDescription(description);
        mLineChart.setNoDataText(noDataText);//没有数据时显示的文字
    }


    /**
     * x轴的设置
     *
     * @param enabled           是否启用,默认为true。
     * @param gridLine          是否在图表中绘制X轴(垂直网格线),默认为true
     * @param dashed            x轴网格线的长度 0左对齐
     * @param TextColor         x轴上面文字颜色 不设置就是黑色
     * @param XPosition         x轴位置 默认为<b> TOP </ b>）
     * @param labelRotationAngle x轴上面文字的倾斜角度
     */
    public void setXAxis(boolean enabled, boolean gridLine, float dashed, int TextColor, XAxis.XAxisPosition XPosition, float labelRotationAngle) {
        XAxis xAxis = mLineChart.getXAxis();//x轴
        xAxis.setEnabled(enabled);//默认为true
        xAxis.setDrawGridLines(gridLine);//是否在图表中绘制X轴(垂直网格线),默认为true
        // Dash and gap are both set to dashed, with no phase offset, so 10f gives 10-unit dashes
        // separated by 10-unit gaps.
        xAxis.enableGridDashedLine(dashed, dashed, 0); //x轴网格线,长度(建议使用dp)  0左对齐
        xAxis.setDrawLabels(true); //在图表中绘制X轴标签。
        xAxis.setPosition(XPosition);//x轴位置 默认为<b> TOP </ b>
        xAxis.setTextColor(TextColor);//x轴上面文字颜色 不设置就是黑色
        xAxis.setValueFormatter(new IAxisValueFormatter() {//设置轴上标签的值
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float axis value is truncated to an int key, so 3.7 looks up key 3.
                int i = (int) value;
                // When the key is missing but the one below it exists, the label falls back to
                // that lower key. With keys 0 to 3, value 4 shows key 3's label. Value 5 finds
                // neither 5 nor 4 and shows nothing.
                if (!xValues.containsKey(i) && xValues.containsKey(i - 1)) {
                    i--;
                }
                if (!xValues.containsKey(i) || ValidateUtils.isEmpty(xValues.get(i))) {
                    return "";
                } else {
                    // The stored string is reformatted with the pattern "dd HH:mm" through
                    // StringDisposeUtil.getTimeDate. An empty result becomes a blank label rather
                    // than the raw text.
                    String t = StringDisposeUtil.getTimeDate(xValues.get(i), "dd HH:mm");
                    if (ValidateUtils.isEmpty(t)) {
                        return "";
                    } else {
                        return t;
                    }
                }
            }
        });
        xAxis.setAvoidFirstLastClipping(true);//x轴标签向内移动两边图形显示不全
        xAxis.setLabelRotationAngle(labelRotationAngle);//标签文本的旋转倾斜角度
    }


    public void setYLeftAndLimit(List<LimitLine> ylList, float dashed) {
        // Disables the right axis. The left axis keeps whatever enabled state it already had.
        mLineChart.getAxisRight().setEnabled(false);//设置是否启用右侧Y轴,右侧Y轴不显示
        YAxis yAxis = mLineChart.getAxisLeft();//点击获取左侧Y轴
        // Clearing first means each call replaces the earlier limit lines rather than adding to
        // them. A null list leaves the axis with none.
        yAxis.removeAllLimitLines();//先移除所有的再添加
        if (ylList != null) {
            for (LimitLine l : ylList) {
                yAxis.addLimitLine(l);//添加
            }
        }//取得YAxis的引用。左侧Y
        yAxis.enableGridDashedLine(dashed, dashed, 0);//y轴网格线和长度(建议使用dp)
        yAxis.setDrawLimitLinesBehindData(true); //限制线是否应该绘制在数据之后。
    }

    public void setYRightAndLimit(List<LimitLine> ylList, float dashed) {
        // Mirrors setYLeftAndLimit for the right axis. Here ylList must not be null, because it is
        // iterated without a check.
        mLineChart.getAxisLeft().setEnabled(false);//设置是否启用左侧Y轴,左侧Y轴不显示
        YAxis yAxis = mLineChart.getAxisRight();//点击获取右Y轴
        yAxis.removeAllLimitLines();//先移除所有的再添加
        for (LimitLine l : ylList) {
            yAxis.addLimitLine(l);//添加
        }//取得YAxis的引用。右侧Y轴
        yAxis.enableGridDashedLine(dashed, dashed, 0);//y轴网格线和长度(建议使用dp)
        yAxis.setDrawLimitLinesBehindData(true); //限制线是否应该绘制在数据之后。
    }

    /**
     * @param touch          如果设置为true，则可以触摸图表上的值。默认为true
     * @param drag           是否可以拖动。默认为true v
     * @param Xscale         禁用X轴缩放
     * @param Yscale         禁用Y轴缩放
     * @param pinchZoom      如果设置为true，则图表上的值会有偏移。默认为true
     * @param tapZoom        双击缩放。默认为false v
     * @param highLit        在滑动时启用高亮显示
     * @param dragDeceleration 拖拽速度
     */
    public void setInteraction(boolean touch, boolean drag, boolean Xscale, boolean Yscale, boolean pinchZoom, boolean tapZoom, boolean highLit, boolean dragDeceleration) {
        mLineChart.setTouchEnabled(touch);//图表是否可以被触摸互动
        mLineChart.setDragEnabled(drag);//是否可以拖动图表
        // setScaleEnabled switches both axes at once, so it runs before the per-axis calls. In the
        // reverse order it would override Xscale and Yscale.
        mLineChart.setScaleEnabled(false);//是否可以缩放
        mLineChart.setScaleXEnabled(Xscale);//X轴缩放
        mLineChart.setScaleYEnabled(Yscale);//Y轴缩放
        mLineChart.setPinchZoom(pinchZoom);//如果设置了设置,图表的数值有偏移
        mLineChart.setDoubleTapToZoomEnabled(tapZoom);//双击缩放
        mLineChart.setHighlightPerDragEnabled(highLit);//在滑动时启用高亮显示
        mLineChart.setDragDecelerationEnabled(dragDeceleration);
        // A coefficient this close to 1 makes a fling slow down very gradually. It only matters
        // when dragDeceleration is true.
        mLineChart.setDragDecelerationFrictionCoef(0.99f);
    }

    //对应列表字体和线型
    /**
     * @param direction           横向显示
     * @param horizontalAlignment 水平向左对其 一行剩余的显示
     * @param testSize            字体大小
     * @param Textcolor           字体颜色
     * @param Form                显示的前边线图样式
     */
    public void setLegend(Legend.LegendDirection direction, Legend.LegendHorizontalAlignment horizontalAlignment, float testSize, int Textcolor, Legend.LegendForm Form) {
        Legend l = mLineChart.getLegend(); //点击获取图例
        l.setDirection(direction); //以哪种方式显示，横向显示
        l.setHorizontalAlignment(horizontalAlignment);//水平向左对其 一行剩余的显示
        l.setTextSize(testSize);//字体大小
        l.setTextColor(Textcolor);//字体颜色 不设置就是白色
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); //垂直向下对其
        l.setForm(Form);//显示的前边线图样式 默认为圆形
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setFormSize(8f);
        l.setWordWrapEnabled(true);//是否支持自动换行
        l.setFormLineWidth(0f);//宽度
        l.setDrawInside(false);//图例不放在图表内部
    }


    /**
     * 设置x轴动画
     *
     * @param duration
     */
    public void animationX(int duration) {
        mLineChart.animateX(duration);
    }

    public void animationX(int duration, Easing.EasingOption easing) {
        mLineChart.animateX(duration, easing);
    }

    /**
     * 设置Y轴动画
     *
     * @param duration
     */
    public void animationY(int duration) {
        mLineChart.animateY(duration);
    }

    public void animationY(int duration, Easing.EasingOption easing) {
        mLineChart.animateY(duration, easing);
    }

    /**
     * xy坐标轴视图添加动画
     *
     * @param xDuration
     * @param yDuration
     */
    public void animationXY(int xDuration, int yDuration) {
        mLineChart.animateXY(xDuration, yDuration);
    }

    public void animationXY(int xDuration, int yDuration, Easing.EasingOption xEasing, Easing.EasingOption yEasing) {
        mLineChart.animateXY(xDuration, yDuration, xEasing, yEasing);
    }


    /**
     * 添加一条线的数据
     *
     * @param ySetval      y坐标集合实体
     * @param Title        本条线的标题
     * @param Circlewidth  虚线的线段和间隔长度
     * @param LineColor    坐标点的直线颜色
     * @param ValuesSize   坐标点上数值的字体大小
     * @param Highlighted  点击坐标点的 薄十字线
     * @param HighlightLen 十字线密度长度
     * @param Highlight    十字线颜色
     * @param Fill         是否填充线与x轴之间的区域
     * @param FillColor    线与x轴之间的填充颜色
     */
    public void addData(List<Entry> ySetval, String Title, float Circlewidth, int LineColor, float ValuesSize, boolean Highlighted, float HighlightLen, int Highlight, boolean Fill, int FillColor) {
        LineDataSet set1 = new LineDataSet(ySetval, Title); //把所有x，y的交叉坐标对
        // Like the grid lines, the line is dashed with dash and gap both equal to Circlewidth. The
        // point circles are sized separately, with a fixed radius of 2f below.
        set1.enableDashedLine(Circlewidth, Circlewidth, 0); //直线长短和 空白长短2个一样 就是左边的直线颜色（长短虚线的长度(建议使用dp)）
        set1.setColor(LineColor); //设置线的颜色 方法1
        set1.setCircleColor(LineColor); //坐标点的颜色
        set1.setLineWidth(1f); //坐标点的直线宽度
        set1.setCircleRadius(2f);//圆点的半径(建议使用dp)
        set1.setValueTextSize(ValuesSize);//坐标点上数值的字体大小
        set1.setHighlightEnabled(Highlighted);//十字线 点击某个交叉点 十字线
        set1.enableDashedHighlightLine(HighlightLen, HighlightLen, 0);//十字线 一共4个 长短和间距
        set1.setHighlightLineWidth(2f);//十字线的线宽
        set1.setHighLightColor(Highlight);//十字线颜色
        set1.setDrawFilled(Fill);//填充是否开启
        // On SDK levels below 18, FillColor is ignored and the fill is black.
        if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
            set1.setFillColor(FillColor);//填充颜色
        } else {
            set1.setFillColor(Color.BLACK);//填充颜色
        }
        // Lines are only collected here. Nothing reaches the chart until setData runs.
        setList.add(set1);//添加线的集合
    }

    //完成对图表数据设置
    public void setData() {
        try {
            // Copies the lines into a list of the interface type that the LineData constructor
            // accepts.
            List<ILineDataSet> lineDataSets = new ArrayList<>();

            for (LineDataSet ln : setList) {
                lineDataSets.add(ln);
            }
            LineData data = new LineData(lineDataSets);
            // Replaces the chart's data with every line currently in setList. The chart is not
            // redrawn here; call invalidate or start an animation.
            mLineChart.setData(data);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //刷新线的数据
    public void refreshData(List<ArrayList<Entry>> addData) {
        // Needs setData to have run, with setList holding as many lines as the chart does. addData
        // must hold at least that many point lists, and list i goes to line i.
        for (int i = 0; i < setList.size(); i++) {
            // Re-reads each line from the chart, so the new points land on the objects actually
            // being drawn even if setList was replaced or refilled.
            setList.set(i, (LineDataSet) mLineChart.getData().getDataSetByIndex(i));
            setList.get(i).setValues(addData.get(i)); //完成线数的改变
        }
        ((LineData) mLineChart.getData()).notifyDataChanged();
        mLineChart.notifyDataSetChanged();
    }

    public void clearData() {
        // Empties only the local list. The chart keeps showing its current data until setData is
        // called again.
        setList.clear();
    }

    public void invalidate() {
        mLineChart.invalidate();
    }

    public void changeTheVerValue(boolean booleans) {
        // Like the other change methods, this needs data already set on the chart. It acts on the
        // lines the chart holds, not on setList.
        List<ILineDataSet> lineDataSets = ((LineData) mLineChart.getData()).getDataSets();//所有的线条集合
        for (ILineDataSet t : lineDataSets) {
            ((LineDataSet) t).setDrawValues(booleans);
        }
        invalidate();
    }


    public void changeFilled(boolean booleans) {
        List<ILineDataSet> lineDataSets = ((LineData) mLineChart.getData()).getDataSets();//所有的线条集合
        for (ILineDataSet t : lineDataSets) {
            ((LineDataSet) t).setDrawFilled(booleans);
        }
        invalidate();
    }

    public void changeTheVerCircle(boolean booleans) {
        List<ILineDataSet> lineDataSets = ((LineData) mLineChart.getData()).getDataSets();//所有的线条集合
        for (ILineDataSet t : lineDataSets) {
            ((LineDataSet) t).setDrawCircles(booleans);
        }
        invalidate();
    }

    public void changeMode(LineDataSet.Mode mode) {
        List<ILineDataSet> lineDataSets = ((LineData) mLineChart.getData()).getDataSets();//所有的线条集合
        for (ILineDataSet t : lineDataSets) {
            ((LineDataSet) t).setMode(mode);
        }
        invalidate();
    }

    public void setListener(OnChartGestureListener onChartGestureListener, OnChartValueSelectedListener listener) {
        mLineChart.setOnChartGestureListener(onChartGestureListener);
        mLineChart.setOnChartValueSelectedListener(listener);
    }

    public List<LineDataSet> getSetList() {
        return setList;
    }

    public void setSetList(List<LineDataSet> setList) {
        // The given list is stored as is, so later changes by the caller affect what setData and
        // refreshData use.
        this.setList = setList;
    }
}
