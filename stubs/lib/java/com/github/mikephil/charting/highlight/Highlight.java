// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting.highlight.Highlight), written for this app: which value of
// which data set is selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private final int dataIndex = -1;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** Index of the data object in a combined chart; -1 otherwise. */
    public int getDataIndex() {
        return dataIndex;
    }
}
