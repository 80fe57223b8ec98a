// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.utils.Utils), written for this app: number formatting and
// the SDK level.
package com.github.mikephil.charting.utils;

import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** number rounded half-up to digitCount decimals; groups of three digits split by ',' if asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) {
            pattern.append('.');
            for (int i = 0; i < digitCount; i++) pattern.append('0');
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(Math.max(digitCount, 0), RoundingMode.HALF_UP);
        return format.format(value);
    }
}
