/*
 * Keeps the accounts that have logged in as one JSON array string in preferences under the key
 * "account". setAccountInfo loads the list through getAccountInfo, updates or appends the given
 * account, and writes the whole list back, so every save replaces the stored array.
 */
package com.telvavio.dgmisnet.utils.utils_extension;

import com.telvavio.dgmisnet.bean.AccountLoginBean;
import com.telvavio.dgmisnet.utils.utils_base.PrefsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UserInfoExtension {

    /**
     * One Gson instance, created in the static block, serves both the read and the write.
     */
    private static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }



    /**
     * 存储登录过的账号列表。
     *
     * @param accountLoginBean
     */
    public static void setAccountInfo(AccountLoginBean accountLoginBean) {
        //将数据存储到本地，第一步获取Prefs,先判断有没有数据，如果没有数据，将这个数据封装成集合
        //有数据就将数据的集合解析出来，与要存储的数据进行对比，如果有，更新密码，没有直接添加
        List<AccountLoginBean> accountLoginList = getAccountInfo();
        // Stays 1 until an entry equals the given account; 1 then means the account is appended.
        int A = 1;

        // Every entry equal to the given account gets the new password; the loop does not stop at
        // the first match.
        for (AccountLoginBean accountLoginBean1 : accountLoginList) {
            if (accountLoginBean1.equals(accountLoginBean)) {
                accountLoginBean1.setPassword(accountLoginBean.getPassword());
                A = 0;

            }
        }
        if (A == 1) {
            accountLoginList.add(accountLoginBean);
        }
        String setAccount = gson.toJson(accountLoginList);
        PrefsUtils.getInstance().putString("account", setAccount);

    }

    public static List<AccountLoginBean> getAccountInfo() {
        String accountInfo = PrefsUtils.getInstance().getString("account");
        // When nothing is stored yet, an empty mutable list is returned so setAccountInfo can
        // append to it.
        if (accountInfo == null) {
            return new ArrayList<>();
        } else {
            return gson.fromJson(accountInfo, new TypeToken<ArrayList<AccountLoginBean>>() {
            }.getType());
        }
    }


}
