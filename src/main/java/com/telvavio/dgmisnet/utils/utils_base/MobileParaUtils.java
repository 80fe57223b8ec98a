/*
 * Returns the WLAN MAC address from the current connection info of the system WifiManager, which
 * it gets through the application context.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 手机参数。
 */
public class MobileParaUtils {

    /** 设备 WLAN MAC 地址（XX:XX:XX:XX:XX:XX） */
    public static String getMac(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        return info.getMacAddress();
    }
}
