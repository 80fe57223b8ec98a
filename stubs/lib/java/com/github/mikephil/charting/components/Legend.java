// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.components.Legend), written for this app: legend settings;
// its entries are the chart's data set labels.
package com.github.mikephil.charting.components;

/**
 * Only stores what its setters are given: unlike the library's Legend, it has no getters and
 * computes no entries or sizes.
 */
public class Legend extends ComponentBase {
    public enum LegendDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private LegendDirection direction = LegendDirection.LEFT_TO_RIGHT;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float formLineWidth = 3f;
    private boolean wordWrapEnabled;
    private boolean drawInside;

    public void setDirection(LegendDirection d) {
        this.direction = d;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment a) {
        this.horizontalAlignment = a;
    }

    public void setVerticalAlignment(LegendVerticalAlignment a) {
        this.verticalAlignment = a;
    }

    public void setOrientation(LegendOrientation o) {
        this.orientation = o;
    }

    public void setForm(LegendForm f) {
        this.form = f;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public void setFormLineWidth(float width) {
        this.formLineWidth = width;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }

    public void setDrawInside(boolean value) {
        this.drawInside = value;
    }
}
