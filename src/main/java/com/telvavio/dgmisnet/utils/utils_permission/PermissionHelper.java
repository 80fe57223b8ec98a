/*
 * Runs a runtime-permission request for one activity, taking the permission list, request code and
 * outcome callbacks from a PermissionInterface. requestPermissions asks the system only for
 * permissions not yet granted, or reports success at once when none are missing. The answer then
 * reaches the interface only through requestPermissionsResult, so the activity's permission-result
 * callback has to pass its arguments there.
 */
package com.telvavio.dgmisnet.utils.utils_permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

/**
 * <pre>
 *     desc  : 动态授权辅助类
 * </pre>
 */

public class PermissionHelper {

    private Activity mActivity;
    private PermissionInterface mPermissionInterface;

    public PermissionHelper(@NonNull Activity activity, @NonNull PermissionInterface permissionInterface) {
        this.mActivity = activity;
        this.mPermissionInterface = permissionInterface;
    }

    /**
     * 请求权限
     */
    public void requestPermissions() {
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        // getDeniedPermissions returns null both when everything is granted and below Android 6.0,
        // so either case goes straight to success.
        if (deniedPermissions != null && deniedPermissions.length > 0) {//判断权限是否全部授予
            PermissionUtil.requestPermissions(mActivity, deniedPermissions, mPermissionInterface.getPermissionsRequestCode());//没有授予，进行授权请求
        } else {
            //全部权限都已授权
            mPermissionInterface.requestPermissionsSuccess();

        }
    }

    /**
     * 处理权限申请回调
     */
    public boolean requestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean flag = false;
        // Only results carrying this helper's request code are handled; the return value tells the
        // caller whether they were.
        if (requestCode == mPermissionInterface.getPermissionsRequestCode()) {
            flag = true;
            boolean isAllGranted = true;
            //判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (isAllGranted) {
                //如果所有的权限都授予了，则回调成功
                mPermissionInterface.requestPermissionsSuccess();
            } else {
                mPermissionInterface.requestPermissionsFail();
            }

        }
        return flag;
    }

}
