/*
 * Decides, through a chain of server calls, whether the logged-in user may edit data for a land
 * parcel, and reports the answer only through the PermissionCallBack. HasDataEditPermissions
 * checks the local user permission first, then QueryLandConfig fetches the parcel's configuration;
 * if that configuration closes editing, QuerySysConfig fetches a contact to put into the refusal
 * message. Every branch shown ends in one call to HasPermissions or NoHasPermissions. A successful
 * land-config reply also stores the fetched configuration in UserInfoUtils, or an empty user
 * config when no usable row comes back.
 */
package com.telvavio.dgmisnet.utils.utils_permission;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseLandConfigBean;
import com.telvavio.dgmisnet.bean.VBaseUserLandConfigBean;
import com.telvavio.dgmisnet.bean.VSysConfigBean;
import com.telvavio.dgmisnet.collback.PermissionCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描 述： 权限相关的工具类
 */

public class PermissionskUtils {

    /**
     * 判断当前用户是否有编辑当前地块属性的权限
     *
     * @param landId
     */
    public static void HasDataEditPermissions(Context mContext, long landId, PermissionCallBack permissionCallBack) {
        //S1、判断当前登录用户是否有操作权限  S2、查询当前地块配置是否允许数据维护
        if (!UserInfoUtils.CheckPermission()) {
            // A user without the local permission is refused without any server request.
            permissionCallBack.NoHasPermissions("您没有操作权限，请联系管理员");
        } else {
            QueryLandConfig(mContext, landId, permissionCallBack);
        }
    }

    /**
     * 查询当前地块的配置信息
     *
     * @param landID
     */
    private static void QueryLandConfig(Context context, long landID, PermissionCallBack callBack) {
        Map<String, Object> map = new HashMap();
        // The filter is sent as text; landId 42, for example, gives "FLandID =42".
        map.put("where", "FLandID =" + landID);
        map.put("sort", "FLandID ASC");
        APIUtils.okGoPost(context, Constant.BaseLandConfig, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                JsonRootBean<List<VBaseLandConfigBean>> result = GsonUtils.fromJson(json,
                        new TypeToken<JsonRootBean<List<VBaseLandConfigBean>>>() {
                        }.getType());
                switch (result.getCode()) {
                    case "S1001":
                        // A successful reply with no rows is treated like a failure and clears the
                        // stored user land config.
                        if (result.getData().isEmpty()) {
                            UserInfoUtils.setUserLandConfig(new VBaseUserLandConfigBean());
                            callBack.NoHasPermissions("获取地块配置信息失败");
                            break;
                        }
                        // Only the first returned row is used and stored.
                        UserInfoUtils.setLandConfigBean(result.getData().get(0));
                        if (result.getData().get(0).getFEnableDataEdit() == 0) {//0代表不可维护，查询管理员信息
                            QuerySysConfig(context, "After_sale_manager", callBack);
                        } else {
                            // Any FEnableDataEdit value other than 0 grants editing.
                            callBack.HasPermissions();
                        }
                        break;
                    default:
                        UserInfoUtils.setUserLandConfig(new VBaseUserLandConfigBean());
                        callBack.NoHasPermissions("获取地块配置信息失败");
                        break;
                }
            }

            @Override
            public void onError(String error) {
                // A network error refuses without touching the stored configuration.
                callBack.NoHasPermissions("获取地块配置信息失败");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Looks up a system setting by key and always refuses; the setting's FValue only supplies the
     * contact shown in the message.
     */
    private static void QuerySysConfig(Context mContext, String fKey, PermissionCallBack callBack) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("fKey", fKey);
        APIUtils.okGoPost(mContext, Constant.SysConfig, "GetConfigByKey", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                Log.i("land", "onSuccess: " + json);
                JsonRootBean<VSysConfigBean> result = GsonUtils.fromJson(json,
                        new TypeToken<JsonRootBean<VSysConfigBean>>() {
                        }.getType());
                StringBuffer errorInfo = new StringBuffer();
                errorInfo.append("当前地块基础数据维护工作已完成;");
                errorInfo.append("如果需要修改，请联系管理员，开启数据维护权限。\n");
                switch (result.getCode()) {
                    case "S1001":
                        // On success the contact text is taken as-is from the setting's FValue.
                        errorInfo.append("管理员:【" + result.getData().getFValue() + "】。");
                        break;
                    default:
                        // Any other code still produces a message, with a fixed contact text.
                        errorInfo.append("管理员:【张三|13000000000】。");
                        break;
                }
                callBack.NoHasPermissions(errorInfo.toString());
            }

            @Override
            public void onError(String error) {
                // A failed request gives the same message without any contact.
                callBack.NoHasPermissions("当前地块基础数据维护工作已完成;如果需要修改，请联系管理员，开启数据维护权限。\n");
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
