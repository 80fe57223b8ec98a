/*
 * Sends one request through APIUtils.okGoPost to the PostAliyunIotAPI endpoint of the
 * Constant.AliyunProduct service. The device name, the message text and a fixed method name are
 * packed into a map for that request. The method returns nothing, so any result is seen only
 * inside the callback, which parses the reply and branches on its code.
 */
package com.telvavio.dgmisnet.clientaggregation.aliyunIot;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;

import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.ResponseCode;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class AliyunIotApiHelper {
  public static void pub_user_get(String deviceName, String messageJson, Context activity) {
    Map<String, Object> dataMap = new HashMap<>();
    dataMap.put("deviceName", deviceName);
    dataMap.put("messageJson", messageJson);
    // The methodName value is hard-coded to this method's own name, so every request sent from
    // here carries the same value.
    dataMap.put("methodName", "pub_user_get");
    APIUtils.okGoPost(activity, Constant.AliyunProduct, "PostAliyunIotAPI", dataMap,
            new ApiCallBack() {
              @Override
              public void onStart() {

              }

              @Override
              public void onSuccess(String data) {
                String resultCode = "";
                JsonRootBean<ResponseCode> jsonRootBean = GsonUtils.fromJson(data, new TypeToken<JsonRootBean<ResponseCode>>() {
                }.getType());
                resultCode = jsonRootBean.getCode();
                // Only the S1001 code has a case, and that case is empty, so no reply code leads
                // to any further action.
                switch (resultCode) {
                  case "S1001":


                    break;
                }
              }

              @Override
              public void onError(String errorMessage) {
              }

              @Override
              public void onFinish() {

              }
            });
  }

}
