// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.formatter.DefaultAxisValueFormatter), written for this
// app: an axis's label formatter until one is set; the value with at most two decimals.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DefaultAxisValueFormatter implements IAxisValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format.format(value);
    }
}
