// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.YAxis), written for this app.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
    }
}
