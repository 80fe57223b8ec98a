/*
 * Reports whether the logged-in user is a platform account: false when there is no user info,
 * otherwise true for account types below 3.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import com.telvavio.dgmisnet.bean.TUserInfoBean;

/**
 * 账号权限：账户类型 1 超管、2 业务员为平台账号，3 客户账号不是
 */
public class AccountPermission {

    public static boolean isPlatformAccount() {
        TUserInfoBean userInfo = UserInfoUtils.getUserInfo();
        return userInfo != null && userInfo.getFAccountType() < 3;
    }
}
