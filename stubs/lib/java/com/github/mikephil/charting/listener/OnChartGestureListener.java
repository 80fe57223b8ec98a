// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.listener.OnChartGestureListener), written for this app: the
// stand-in chart reports taps only.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {
    void onChartSingleTapped(MotionEvent me);
}
