/*
 * Wraps Android runtime-permission checks behind an API-level test. Below Android 6.0 (API 23)
 * every permission counts as granted and no request is made, while on 6.0 and later the context's
 * checkSelfPermission and the activity's requestPermissions are used.
 */
package com.telvavio.dgmisnet.utils.utils_permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 权限工具类
 * </pre>
 */

public class PermissionUtil {


    /**
     * 检测权限是否已经授予
     * 小于6.0返回true 大于等于6.0返回checkSelfPermission
     *
     * @param context
     * @param permission
     * @return
     */
    public static boolean hasPermission(Context context, String permission) {
        // The short-circuit keeps checkSelfPermission, which exists only from API 23, from being
        // called on older devices.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }


    /**
     * 获取权限集合中所有没有授予的权限
     *
     * @param permissions
     * @return
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {

        // Returns null, not an empty array, when nothing is denied or when running below API 23,
        // so callers must check for null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermissionList = new ArrayList<>();
            for (String permission : permissions) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissionList.add(permission);
                }
            }
            if (deniedPermissionList.size() > 0) {
                return deniedPermissionList.toArray(new String[deniedPermissionList.size()]);
            }
        }
        return null;
    }
}
