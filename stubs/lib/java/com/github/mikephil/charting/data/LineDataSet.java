// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.data.LineDataSet), written for this app: one line's
// entries, label and style settings, kept as given so they can be read back.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every style value exactly as passed. The library converts line widths, circle radii and
 * text sizes from dp to pixels.
 */
public class LineDataSet implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private List<Entry> values;
    private final String label;

    private int color = Color.rgb(140, 234, 255);
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private float valueTextSize = 17f;
    private boolean highlightEnabled = true;
    private float highlightLineWidth = 0.5f;
    private int highLightColor = Color.rgb(255, 187, 115);
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private Mode mode = Mode.LINEAR;
    /** {line length, space length, phase}, null when the line is solid. */
    private float[] dashedLine;
    private float[] dashedHighlightLine;

    public LineDataSet(List<Entry> yVals, String label) {
        this.values = yVals != null ? yVals : new ArrayList<Entry>();
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public void setValues(List<Entry> values) {
        this.values = values != null ? values : new ArrayList<Entry>();
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashedLine = new float[]{lineLength, spaceLength, phase};
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        dashedHighlightLine = new float[]{lineLength, spaceLength, phase};
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    /**
     * The library clamps the width to between 0 and 10 before converting it. This stub stores any
     * value, even a negative one.
     */
    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    /**
     * The library ignores radii below 1 and logs an error. This stub stores them.
     */
    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightLineWidth(float width) {
        this.highlightLineWidth = width;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
