/*
 * Writes debug-level log lines under a fixed app tag or under a tag the caller gives;
 * String.valueOf turns a null message into the text "null".
 */
package com.telvavio.dgmisnet.utils.utils_base;

import android.util.Log;

/**
 * 调试日志。
 */
public class DebugUtil {

    private static final String TAG = "dgmisnet";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
