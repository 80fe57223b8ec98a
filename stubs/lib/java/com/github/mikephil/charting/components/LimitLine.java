// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.LimitLine), written for this app: a value line
// on an axis.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    private final float limit;
    private final String label;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }
}
