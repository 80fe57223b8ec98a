/*
 * Fires onDoubleClick when two clicks are under 500 ms apart: clicks at 1000 and 1300 ms fire it.
 * Because lastClickTime moves on with every click, a third click at 1600 fires it again.
 */
package com.telvavio.dgmisnet.collback;

import android.view.View;

/**
 * 双击间隔时间内再次点击时回调 onDoubleClick
 */
public abstract class BaseDoubleClickListener implements View.OnClickListener {

    // 两次点击间隔小于500毫秒视为双击
    private static final long DOUBLE_TIME = 500;
    private long lastClickTime = 0;


    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime < DOUBLE_TIME) {
            onDoubleClick(v);
        }
        lastClickTime = nowTime;
    }

    //在快速点击时会触发到这个方法
    public abstract void onDoubleClick(View v);
}
