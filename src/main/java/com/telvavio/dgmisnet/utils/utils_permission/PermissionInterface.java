package com.telvavio.dgmisnet.utils.utils_permission;

/**
 * <pre>
 *     desc  : 注意：此类描述需要使用Permission-Helper类使用！！！
 * </pre>
 */

public interface PermissionInterface {

    /**
     * 获取请求权限的请求码
     */
     int getPermissionsRequestCode();

    /**
     * 获取权限
     */
    String[] getPermissions();

    /**
     * 请求权限成功后的回调
     */
    void requestPermissionsSuccess();


    /**
     * 获取权限失败
     */
    void requestPermissionsFail();
}
