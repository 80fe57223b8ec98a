// Stand-in for SmartRefreshLayout 1.0.x's DensityUtil, written for this app: dp to px with the system
// display density (no Context needed).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
