/*
 * Fetches the configuration of one land plot, stores it through UserInfoUtils.setLandConfigBean,
 * then notifies the caller through EventCallBack. A failed call or a non-S1001 code stores an
 * empty VBaseLandConfigBean, so later readers still get an object.
 */
package com.telvavio.dgmisnet.clientaggregation.utils;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;
import android.util.ArrayMap;

import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VBaseLandConfigBean;
import com.telvavio.dgmisnet.collback.EventCallBack;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class RequestAPIUtils {

    /**
     * 请求地块配置
     */
    public static void getLandConfigData(Context context, long landID, EventCallBack eventCallback){
        Map<String, Object> mapParam = new ArrayMap<>();
        // The server filters and orders by these strings; sorting by FModifyTime DESC puts the
        // most recently modified configuration first, and that is the one kept below.
        mapParam.put("where", "FLandID = " + landID);
        mapParam.put("sort", "FModifyTime DESC");
        APIUtils.okGoPost(context, Constant.BaseLandConfig, "GetList", mapParam, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String message) {
                JsonRootBean<List<VBaseLandConfigBean>> rootBean = GsonUtils.fromJson(message, new TypeToken<JsonRootBean<List<VBaseLandConfigBean>>>() {
                }.getType());
                String requestCode = rootBean.getCode();
                switch (requestCode) {
                    case "S1001":
                        //默认取第一个数据
                        List<VBaseLandConfigBean> vBaseLandConfigBeanList = rootBean.getData();
                        // An S1001 reply with an empty list stores nothing, so whatever land
                        // config was set before stays in place.
                        if (vBaseLandConfigBeanList.size() > 0) {
                            UserInfoUtils.setLandConfigBean(vBaseLandConfigBeanList.get(0));
                        }
                        break;
                    default:
                        // 请求失败时赋值默认项
                        UserInfoUtils.setLandConfigBean(new VBaseLandConfigBean());
                        break;
                }
            }

            @Override
            public void onError(String message) {
                // 请求失败时赋值默认项
                UserInfoUtils.setLandConfigBean(new VBaseLandConfigBean());
            }

            @Override
            public void onFinish() {
                // The event carries type 2 and a null payload, so the receiver has to read the
                // config from UserInfoUtils rather than from the event.
                eventCallback.Event(null,2);
            }
        });
    }



}
