/*
 * Permission result callback; the denied case passes the permission as a string.
 */
package com.telvavio.dgmisnet.collback;

public interface PermissionCallBack {

    /**
     * 拥有权限
     */
    void HasPermissions();

    /**
     * 没有权限
     */
    void NoHasPermissions(String permissions);





}
