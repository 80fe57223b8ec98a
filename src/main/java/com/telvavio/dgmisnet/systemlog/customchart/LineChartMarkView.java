/*
 * Builds a multi-line marker for line charts. When a point is highlighted, it looks up that
 * point's x value in every data set and shows one row per data set that has an entry at that x.
 * Each row shows the set's label and its raw y value. Rows map to data set indexes 0 to 9.
 * getOffset puts the marker's bottom centre on the highlighted point.
 */
package com.telvavio.dgmisnet.systemlog.customchart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.telvavio.dgmisnet.R;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.DecimalFormat;
import java.util.List;

public class LineChartMarkView extends MarkerView {


    private final int DEFAULT_INDICATOR_COLOR = 0xFFFD9138;

    /**
     * Row i shows data set i, so a data set at index 10 or beyond has no row and is never shown.
     */
    private TextView tvValue0,tvValue1,tvValue2,tvValue3,tvValue4,tvValue5,tvValue6;
    private TextView tvValue7,tvValue8,tvValue9;

    private final int ARROW_HEIGHT = DensityUtil.dp2px(5);
    private final int ARROW_WIDTH = DensityUtil.dp2px(10);
    private final float ARROW_OFFSET = DensityUtil.dp2px(2);
    private final float BG_CORNER = DensityUtil.dp2px(2);

    private Bitmap bitmapForDot;
    private int bitmapWidth;
    private int bitmapHeight;

    private IAxisValueFormatter xAxisValueFormatter;
    DecimalFormat df = new DecimalFormat(".00");

    /**
     * The layout must contain every id from tv_value0 to tv_value9, because refreshContent uses
     * each row without a null check.
     */
    public LineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.layout_markview);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvValue0 = findViewById(R.id.tv_value0);
        tvValue1 = findViewById(R.id.tv_value1);
        tvValue2 = findViewById(R.id.tv_value2);
        tvValue3 = findViewById(R.id.tv_value3);
        tvValue4 = findViewById(R.id.tv_value4);
        tvValue5 = findViewById(R.id.tv_value5);
        tvValue6 = findViewById(R.id.tv_value6);
        tvValue7 = findViewById(R.id.tv_value7);
        tvValue8 = findViewById(R.id.tv_value8);
        tvValue9 = findViewById(R.id.tv_value9);

        bitmapForDot = BitmapFactory.decodeResource(getResources(),R.drawable.icon_left_back);
        bitmapWidth = bitmapForDot.getWidth();
        bitmapHeight = bitmapForDot.getHeight();
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // All rows are hidden first, so values from an earlier highlight do not remain when the
        // new x matches fewer lines.
        tvValue0.setVisibility(GONE);
        tvValue1.setVisibility(GONE);
        tvValue2.setVisibility(GONE);
        tvValue3.setVisibility(GONE);
        tvValue4.setVisibility(GONE);
        tvValue5.setVisibility(GONE);
        tvValue6.setVisibility(GONE);
        tvValue7.setVisibility(GONE);
        tvValue8.setVisibility(GONE);
        tvValue9.setVisibility(GONE);

        Chart chart = getChartView();
        // Only a LineChart is searched; with any other chart type, or none, every row stays
        // hidden.
        if (chart instanceof LineChart) {
            LineChart lineChart = (LineChart) chart;

            // 获取数据源及其中的数据集集合
            LineData lineData = lineChart.getLineData();
            List<ILineDataSet> dataSets = lineData.getDataSets();

            for (int i = 0; i < dataSets.size(); i++) {
                // The cast requires every data set in the chart to be a LineDataSet.
                LineDataSet dataSet = (LineDataSet) dataSets.get(i);
                // 根据传入的 e 比较获得不同线上面的数据，并显示。
                // 按 x 值（记录序号）查找该线上的点，而不是把 x 当作列表下标；该线在此 x 无点则不显示此行。
                Entry point = null;
                // This is a linear search by exact float equality on x, and the first match wins.
                // E.g. with e at x=3 and a set holding x 1, 2 and 4, nothing matches and that row
                // stays hidden.
                for (Entry v : dataSet.getValues()) {
                    if (v.getX() == e.getX()) {
                        point = v;
                        break;
                    }
                }
                if (point == null) {
                    continue;
                }
                // The row joins the label and the raw float with no rounding, so label A with y
                // 12.5 shows "A:12.5", and y 12 shows "A:12.0".
                float y = point.getY();
                switch (i) {
                    case 0:
                        tvValue0.setVisibility(VISIBLE);
                        tvValue0.setText(dataSet.getLabel()+":"+y);
                        break;
                    case 1:
                        tvValue1.setVisibility(VISIBLE);
                        tvValue1.setText(dataSet.getLabel()+":"+y);
                        break;
                    case 2:
                        tvValue2.setVisibility(VISIBLE);
                        tvValue2.setText(dataSet.getLabel()+":"+y);
                        break;
                    case 3:
                        tvValue3.setVisibility(VISIBLE);
                        tvValue3.setText(dataSet.getLabel()+":"+y);
                        break;
                    case 4:
                        tvValue4.setVisibility(VISIBLE);
                        tvValue4.setText(dataSet.getLabel()+":"+y);
                        break;
                    case 5:
                        tvValue5.setVisibility(VISIBLE);
                        tvValue5.setText(dataSet.getLabel()+":"+y);
                        break;
                    case 6:
                        tvValue6.setVisibility(VISIBLE);
                        tvValue6.setText(dataSet.getLabel()+":"+y);
                        break;
                    case 7:
                        tvValue7.setVisibility(VISIBLE);
                        tvValue7.setText(dataSet.getLabel()+":"+y);
                        break;
                    case 8:
                        tvValue8.setVisibility(VISIBLE);
                        tvValue8.setText(dataSet.getLabel()+":"+y);
                        break;
                    case 9:
                        tvValue9.setVisibility(VISIBLE);
                        tvValue9.setText(dataSet.getLabel()+":"+y);
                        break;
                }
            }
        }
        // The base call re-measures and lays out the view, so it comes after the visibility
        // changes. getOffset then reads the resulting size.
        super.refreshContent(e, highlight);
    }
    @Override
    public MPPointF getOffset() {
        // This shifts the marker left by half its width and up by its full height, so its bottom
        // centre sits on the point. The int division drops the half pixel on odd widths, e.g.
        // width 101 gives -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
