package com.telvavio.dgmisnet.utils.utils_base;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast mToast;
    public final static String ERROR_MESSAGE= "错误";

    public static void showShortMessage(Context context, String msg) {
        // One shared Toast replaces the current text instead of queueing. Its duration is set on
        // every call, and it is created with the application context.
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        }
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }

    public static void showLongMessage(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        }
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * The instance is kept after cancel, so later calls reuse it.
     */
    public static void stopToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
