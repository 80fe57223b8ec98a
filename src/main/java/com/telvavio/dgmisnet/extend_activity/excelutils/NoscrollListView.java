/*
 * A ListView that grows to the full height of all its rows instead of scrolling, so it can sit
 * inside another scrolling view; only the height spec passed to ListView is changed.
 */
package com.telvavio.dgmisnet.extend_activity.excelutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * @className: NoscrollListView
 * @packageName:com.telvavio.dgmisnet.extend_activity.excelutils
 * @Describe 自定义一个不带滚动的 listview
 */
public class NoscrollListView extends ListView {
    public NoscrollListView(Context context) {
        super(context);
    }

    public NoscrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoscrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NoscrollListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two gives the largest size that fits in the 30 size bits of a
        // MeasureSpec, whose top two bits hold the mode; with AT_MOST the list measures to the
        // total height of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
