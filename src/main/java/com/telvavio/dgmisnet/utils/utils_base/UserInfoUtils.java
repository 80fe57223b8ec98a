/*
 * Keeps the logged-in user's profile and related land, valve, configuration and version data as
 * JSON text in PrefsUtils under fixed keys, all serialized with one shared Gson. Each fetch method
 * posts a request through APIUtils.okGoPost, parses the reply into a JsonRootBean with a
 * TypeToken, and on the "S1001" code writes the data through the matching setter. The matching
 * getter then returns the cached value. Some fetches chain into others: getDefaultLand starts the
 * valve extension fetch, and getUserLandConfigData starts the land config and over-percentage
 * fetches for the first land's FLandID. Getters handle an empty cache in different ways: some
 * return a new bean, an empty list or a "60" default, and others return null.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import com.telvavio.dgmisnet.utils.utils_api.Constant;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.telvavio.dgmisnet.activity.MainActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.TUserInfoBean;
import com.telvavio.dgmisnet.bean.VBaseLandBean;
import com.telvavio.dgmisnet.bean.VBaseLandConfigBean;
import com.telvavio.dgmisnet.bean.VBaseOverPercentageBean;
import com.telvavio.dgmisnet.bean.VBaseStationVersionBean;
import com.telvavio.dgmisnet.bean.VBaseUserLandConfigBean;
import com.telvavio.dgmisnet.bean.VBaseValveExtensionBean;
import com.telvavio.dgmisnet.bean.VSysCompanyBean;
import com.telvavio.dgmisnet.bean.VSysConfigBean;
import com.telvavio.dgmisnet.bean.VWarningWarningPushConfigBean;
import com.telvavio.dgmisnet.utils.utils_api.APIUtils;
import com.telvavio.dgmisnet.utils.utils_api.ApiCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description 用户信息工具类
 */
public class UserInfoUtils {

    /**
     * One Gson instance shared by the setters and most getters; a few getters build a local Gson
     * that behaves the same way.
     */
    private static Gson gson;

    static {
        // Runs once when the class loads, so every static method can use gson without its own
        // check.
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * Stores the value under "mac" for getMac to read.
     */
    public static void setMAc(String mAc) {
        PrefsUtils.getInstance().putString("mac", mAc);
    }

    /**
     * Prefers the stored "mac" value; when ValidateUtils finds it empty, falls back to the cached
     * user's FUserName, so a user must have been stored by setUserInfo.
     */
    public static String getMac() {
        String mAc = PrefsUtils.getInstance().getString("mac");
        if (ValidateUtils.isEmpty(mAc)) {
            return getUserInfo().getFUserName();
        } else {
            return mAc;
        }
    }

    /**
     * "Logged in" means only that the "userJson" text is non-empty; clearUserInfo removes it,
     * which turns this false.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(PrefsUtils.getInstance().getString("userJson"));
    }

    /**
     * No empty check here, and getMac, EnableSendCmd, CheckPermission and getUsertLand use the
     * result directly, so they rely on isLogin being true.
     */
    public static TUserInfoBean getUserInfo() {
        String userInfo = PrefsUtils.getInstance().getString("userJson");
        return gson.fromJson(userInfo,TUserInfoBean.class);
    }

    /**
     * Overwrites the whole cached user JSON in one write.
     */
    public static void  setUserInfo(TUserInfoBean info){
        PrefsUtils.getInstance().putString("userJson",gson.toJson(info));
    }

    /**
     * Filled with the first land of the list replies in getDefaultLand, getLand and getUserLand.
     */
    public static void  setDefaultLandinfo(VBaseLandBean object){
        String json = gson.toJson(object);
        PrefsUtils.getInstance().putString("defaultlandinfo",json);
    }

    /**
     * Unlike the list getters, this has no empty check and returns whatever Gson makes of the
     * stored text.
     */
    public static VBaseLandBean getDefaultLandinfo(){
        String info = PrefsUtils.getInstance().getString("defaultlandinfo");
        return gson.fromJson(info,VBaseLandBean.class);
    }

    /**
     * Written by the success callback of getDefaultSysCompany.
     */
    public static void  setDefaultSysCompanyinfo(VSysCompanyBean object){
        String json = gson.toJson(object);
        PrefsUtils.getInstance().putString("defaultSysCompanyInfo",json);
    }

    public static VSysCompanyBean getDefaultSysCompanyinfo(){
        String info = PrefsUtils.getInstance().getString("defaultSysCompanyInfo");
        return gson.fromJson(info,VSysCompanyBean.class);
    }

    /**
     * Removes only the user JSON; cached land, config, valve and version entries stay in
     * PrefsUtils.
     */
    public static void clearUserInfo(){
        PrefsUtils.getInstance().remove("userJson");
    }

    /**
     * Posts the caller's map to the SysCompany "GetModel" action and caches the reply's data as
     * the default company; unlike the other fetches it does not look at the reply code before
     * storing.
     */
    public static void  getDefaultSysCompany(Context context,HashMap<String, Object> map){
        APIUtils.okGoPost(context, Constant.SysCompany,"GetModel", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                Log.i("", "onSuccess: "+result);
                // The TypeToken keeps the generic type, so getData returns a VSysCompanyBean
                // rather than a Gson map.
                JsonRootBean<VSysCompanyBean> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<VSysCompanyBean>>() {}.getType());
                VSysCompanyBean data = jsonRootBean.getData();
                UserInfoUtils.setDefaultSysCompanyinfo(data);
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches lands with the caller's filter. On "S1001" it caches the first land, starts the
     * valve extension fetch for that land and opens MainActivity; msg is shown after every parsed
     * reply.
     */
    public static void getDefaultLand(Context mContext,Map<String, Object> map,String msg){
        APIUtils.okGoPost(mContext, Constant.BaseLand,"GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VBaseLandBean>> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseLandBean>>>() {}.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        // Guards get(0); with an empty list the previously cached default land and
                        // valve extensions stay as they were.
                        if (jsonRootBean.getData().size() > 0) {
                            UserInfoUtils.setDefaultLandinfo(jsonRootBean.getData().get(0));
                            getValveExtension(mContext,jsonRootBean.getData().get(0).getFLandID());
                        }
                        // Sits outside the size check, so MainActivity opens for any "S1001"
                        // reply, even one with no lands.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        mContext.startActivity(intent);
                        break;
                }
                // Shows the caller's msg, not the server message, whatever code came back.
                ToastUtil.showLongMessage(mContext, msg);
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Fetches the user-land configuration list. On "S1001" with data it caches the first entry and
     * chains the land config and over-percentage fetches for that entry's FLandID. On an "S1001"
     * reply with no data the old cache stays.
     */
    public static void getUserLandConfigData(Context mContext, Map<String, Object> map) {
        APIUtils.okGoPost(mContext, Constant.BaseUserLandConfig, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VBaseUserLandConfigBean>> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseUserLandConfigBean>>>() {
                }.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        if (jsonRootBean.getData().size() > 0) {
                            UserInfoUtils.setUserLandConfig(jsonRootBean.getData().get(0));
                            UserInfoUtils.getLandConfigData(mContext,jsonRootBean.getData().get(0).getFLandID());
                            UserInfoUtils.getOverPercentageData(mContext,jsonRootBean.getData().get(0).getFLandID());
                        }
                        break;
                    default:
                        // A non-success code replaces the cache with a blank bean, so
                        // getUserLanfConfig stops returning the previous user's values.
                        UserInfoUtils.setUserLandConfig(new VBaseUserLandConfigBean());
                        break;
                }
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public static void setUserLandConfig(VBaseUserLandConfigBean object){
        String json = gson.toJson(object);
        // Calls a getter on object before storing, so object must not be null here.
        Log.i("tag", "setUserLandConfig: "+object.getFParameter_1());
        PrefsUtils.getInstance().putString("userLandConfig",json);
    }

    /**
     * Falls back to a new blank bean when nothing is stored, so callers receive an object and not
     * null in that case.
     */
    public static VBaseUserLandConfigBean getUserLanfConfig(){
        String info = PrefsUtils.getInstance().getString("userLandConfig");
        if (!ValidateUtils.isEmpty(info)){
            return gson.fromJson(info, VBaseUserLandConfigBean.class);
        } else {
            return new VBaseUserLandConfigBean();
        }
    }

    /**
     * Builds a where clause that selects every valve extension whose FValveID belongs to a valve
     * of the given land, through a subquery joining T_Base_Land and T_Base_Valve. For fLandID 12
     * the clause ends in "WHERE A.FLandID =12)".
     */
    public static void getValveExtension(Context context, long fLandID) {
        Map<String, Object> map = new HashMap<String, Object>();
        String whereSql = " FValveID IN (\n" +
                "                           SELECT B.FValveID\n" +
                "                            FROM dbo.T_Base_Land AS A\n" +
                "                               INNER JOIN dbo.T_Base_Valve B ON A.FLandID = B.FLandID\n" +
                "                           WHERE A.FLandID =" + fLandID + ")";
        map.put("where", whereSql);
        // Results come back ordered by FValveID ascending, and that order is cached unchanged.
        map.put("sort", " FValveID ASC");
        Log.i("log", "getValveExtension: " + whereSql);
        APIUtils.okGoPost(context, Constant.BaseValveExtension, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                Log.i("land", "onSuccess: " + result);
                JsonRootBean<List<VBaseValveExtensionBean>> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseValveExtensionBean>>>() {
                }.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        UserInfoUtils.setValveExtension(jsonRootBean.getData());
                        break;
                    default:
                        // Gson writes null as the text "null", which parses back to null, so after
                        // a failed code getValveExtensionList returns null, the same as with
                        // nothing stored.
                        UserInfoUtils.setValveExtension(null);
                        break;
                }
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public static void setValveExtension(List<VBaseValveExtensionBean> valveExtensionBeanList) {
        PrefsUtils.getInstance().putString("valveExtension", gson.toJson(valveExtensionBeanList));
    }

    /**
     * Returns the cached list, or null when the cache is empty, so callers must check for null.
     */
    public static List<VBaseValveExtensionBean> getValveExtensionList() {
        String info = PrefsUtils.getInstance().getString("valveExtension");
        if (!ValidateUtils.isEmpty(info)) {
            Gson gson = new Gson();
            List<VBaseValveExtensionBean> dataList = gson.fromJson(info, new TypeToken<ArrayList<VBaseValveExtensionBean>>() {
            }.getType());
            return dataList;
        } else {
            return null;
        }
    }

    /**
     * Fetches one system configuration value by key. Only the two standard-pressure keys are
     * cached; replies for any other key are parsed and then dropped.
     */
    public static void getSysConfig(Context context, String fKey) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("fKey", fKey);
        APIUtils.okGoPost(context, Constant.SysConfig, "GetConfigByKey", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                Log.i("land", "onSuccess: " + result);
                JsonRootBean<VSysConfigBean> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<VSysConfigBean>>() {
                }.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        // fKey is the enclosing parameter captured by the callback, so the key
                        // sent also chooses which cache entry is written.
                        switch (fKey) {
                            case "FStandardPressure_Max":
                                UserInfoUtils.setSysConfigMax(jsonRootBean.getData());
                                break;
                            case "FStandardPressure_Min":
                                UserInfoUtils.setSysConfigMin(jsonRootBean.getData());
                                break;
                        }
                        break;
                }
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public static void setSysConfigMin(VSysConfigBean sysConfigBean) {
        PrefsUtils.getInstance().putString("FStandardPressure_Min", gson.toJson(sysConfigBean));
    }

    /**
     * With nothing cached, returns a bean whose FValue is "60".
     */
    public static VSysConfigBean getSysConfigMinValue() {
        String info = PrefsUtils.getInstance().getString("FStandardPressure_Min");
        if (!ValidateUtils.isEmpty(info)) {
            return gson.fromJson(info, VSysConfigBean.class);
        } else {
            VSysConfigBean vSysConfigBean = new VSysConfigBean();
            vSysConfigBean.setFValue("60");
            return vSysConfigBean;
        }
    }

    public static void setSysConfigMax(VSysConfigBean sysConfigBean) {
        PrefsUtils.getInstance().putString("FStandardPressure_Max", gson.toJson(sysConfigBean));
    }

    /**
     * Uses the same "60" fallback as the minimum, so before either fetch succeeds both limits read
     * "60".
     */
    public static VSysConfigBean getSysConfigMax() {
        String info = PrefsUtils.getInstance().getString("FStandardPressure_Max");
        if (!ValidateUtils.isEmpty(info)) {
            return gson.fromJson(info, VSysConfigBean.class);
        } else {
            VSysConfigBean vSysConfigBean = new VSysConfigBean();
            vSysConfigBean.setFValue("60");
            return vSysConfigBean;
        }
    }

    /**
     * Filters land configs by land, for example "FLandID = 12", newest FModifyTime first.
     */
    public static void getLandConfigData(Context context, long fLandID) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("where", "FLandID = " + fLandID);
        map.put("sort", "FModifyTime DESC");
        APIUtils.okGoPost(context, Constant.BaseLandConfig, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VBaseLandConfigBean>> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseLandConfigBean>>>() {
                }.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        if (jsonRootBean.getData().size() > 0) {
                            // The break ends the loop after its first pass, so only index 0, the
                            // most recently modified config, is stored.
                            for (int i = 0; i < jsonRootBean.getData().size(); i++) {
                                UserInfoUtils.setLandConfigBean(jsonRootBean.getData().get(i));
                                break;
                            }
                        }
                        break;
                    default:
                        // Non-success codes store a blank bean, so GetLandConfigBean returns an
                        // empty object rather than stale data.
                        UserInfoUtils.setLandConfigBean(new VBaseLandConfigBean());
                        break;
                }
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Returns null when nothing is cached, unlike getUserLanfConfig, which returns a blank bean.
     */
    public static VBaseLandConfigBean GetLandConfigBean() {
        String info = PrefsUtils.getInstance().getString("VBaseLandConfigBean");
        if (!ValidateUtils.isEmpty(info)) {
            Gson gson = new Gson();
            return gson.fromJson(info, VBaseLandConfigBean.class);
        } else {
            return null;
        }
    }

    public static void setLandConfigBean(VBaseLandConfigBean landConfigBean) {
        String s = gson.toJson(landConfigBean);
        PrefsUtils.getInstance().putString("VBaseLandConfigBean", s);
    }

    /**
     * Same filter and sort as getLandConfigData, but the whole list is cached, not just the first
     * entry.
     */
    public static void getOverPercentageData(Context context, long fLandID) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("where", "FLandID = " + fLandID);
        map.put("sort", "FModifyTime DESC");
        APIUtils.okGoPost(context, Constant.BaseOverPercentage, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VBaseOverPercentageBean>> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseOverPercentageBean>>>() {
                }.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        if (jsonRootBean.getData().size() > 0) {
                            UserInfoUtils.setOverPercentageBean(jsonRootBean.getData());
                        } else {
                            // Empty data and failed codes both store an empty list, so after any
                            // parsed reply GetOverPercentageBean returns a non-null list.
                            UserInfoUtils.setOverPercentageBean(new ArrayList<>());
                        }
                        break;
                    default:
                        UserInfoUtils.setOverPercentageBean(new ArrayList<>());
                        break;
                }
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public static List<VBaseOverPercentageBean> GetOverPercentageBean() {
        // The key starts with a lowercase "v", unlike the other bean keys; it must match the one
        // used in setOverPercentageBean.
        String info = PrefsUtils.getInstance().getString("vBaseOverPercentageBean");
        if (!ValidateUtils.isEmpty(info)) {
            Gson gson = new Gson();
            return gson.fromJson(info, new TypeToken<ArrayList<VBaseOverPercentageBean>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    public static void setOverPercentageBean(List<VBaseOverPercentageBean> baseOverPercentageBean) {
        String s = gson.toJson(baseOverPercentageBean);
        PrefsUtils.getInstance().putString("vBaseOverPercentageBean", s);
    }

    //权限判断
    public static boolean EnableSendCmd() {
        // Only user type 5 is refused; every other type may send commands.
        TUserInfoBean userInfo = getUserInfo();
        return userInfo.getFUserType() != 5;
    }

    public static boolean CheckPermission() {
        TUserInfoBean userInfo = getUserInfo();
        // Returns false for user types 3, 4 and 5 and true for any other; for example type 2 gives
        // true.
        return userInfo.getFUserType() != 3 &&
                userInfo.getFUserType() != 4 &&
                userInfo.getFUserType() != 5;
    }

    //查询版本记录
    public static void getStationVersion(Context context) {
        // The map is empty, so the request carries no filter parameters.
        Map<String, Object> map = new HashMap<>();
        APIUtils.okGoPost(context, Constant.BaseStationConfig, "GetStationVersion", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VBaseStationVersionBean>> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseStationVersionBean>>>() {
                }.getType());
                // Only "S1001" writes; any other code leaves the previously cached versions in
                // place.
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        UserInfoUtils.setStationVersion(jsonRootBean.getData());
                        break;
                }
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public static void setStationVersion(List<VBaseStationVersionBean> objects) {
        String s = gson.toJson(objects);
        PrefsUtils.getInstance().putString("VBaseStationVersionBean", s);
    }

    /**
     * Overload of getStationVersion(Context): this one reads the cache, and that one refreshes it
     * from the server.
     */
    public static List<VBaseStationVersionBean> getStationVersion() {
        String info = PrefsUtils.getInstance().getString("VBaseStationVersionBean");
        if (!ValidateUtils.isEmpty(info)) {
            Gson gson = new Gson();
            return gson.fromJson(info, new TypeToken<ArrayList<VBaseStationVersionBean>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    public static void getUsertLand(Context mContext, boolean isgoto) {
        // A FUserID of -1 loads every active land; any other ID loads only the lands assigned to
        // that user. isgoto decides whether MainActivity opens after success.
        if (UserInfoUtils.getUserInfo().getFUserID() == -1) {
            getLand(mContext, isgoto);
        } else {
            getUserLand(mContext, isgoto);
        }
    }

    private static void getLand(Context mContext, boolean isgoto) {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // Keeps only lands with FStatus=1, ordered by FLandID ascending, so the cached default
            // land is the active land with the lowest ID.
            map.put("where", "1=1 And FStatus=1");
            map.put("sort", "FLandID ASC");
            APIUtils.okGoPost(mContext, Constant.BaseLand, "GetList", map, new ApiCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String result) {
                    JsonRootBean<List<VBaseLandBean>> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseLandBean>>>() {
                    }.getType());
                    switch (jsonRootBean.getCode()) {
                        case "S1001":
                            // Caches both the first land as default and the full list; with an
                            // empty list both keys keep their old values.
                            if (jsonRootBean.getData().size() > 0) {
                                UserInfoUtils.setDefaultLandinfo(jsonRootBean.getData().get(0));
                                UserInfoUtils.setLandList(jsonRootBean.getData());
                            }
                            // Navigation happens only on "S1001" and only when the caller asked
                            // for it.
                            if (isgoto) {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                mContext.startActivity(intent);
                            }
                            break;
                    }
                    // Shows the server's message for every parsed reply, success or not.
                    ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                }

                @Override
                public void onError(String result) {

                }

                @Override
                public void onFinish() {

                }
            });
        } catch (Exception ex) {
            // Exceptions thrown while building or posting the request are printed and swallowed,
            // so the caller receives no failure signal.
            ex.printStackTrace();
        }
    }

    private static void getUserLand(Context mContext, boolean isgoto) {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            // The server action GetUserLandList filters by this ID; reply handling matches
            // getLand.
            map.put("FUserID", UserInfoUtils.getUserInfo().getFUserID());
            APIUtils.okGoPost(mContext, Constant.BaseLand, "GetUserLandList", map, new ApiCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String result) {
                    JsonRootBean<List<VBaseLandBean>> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VBaseLandBean>>>() {
                    }.getType());
                    switch (jsonRootBean.getCode()) {
                        case "S1001":
                            if (jsonRootBean.getData().size() > 0) {
                                UserInfoUtils.setDefaultLandinfo(jsonRootBean.getData().get(0));
                                UserInfoUtils.setLandList(jsonRootBean.getData());
                            }
                            if (isgoto) {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                mContext.startActivity(intent);
                            }
                            break;
                    }
                    ToastUtil.showLongMessage(mContext, jsonRootBean.getMessage());
                }

                @Override
                public void onError(String result) {

                }

                @Override
                public void onFinish() {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores the full land list under "VBaseLandBeans" for getLandList.
     */
    public static void setLandList(List<VBaseLandBean> Objects) {
        String s = gson.toJson(Objects);
        PrefsUtils.getInstance().putString("VBaseLandBeans", s);
    }

    /**
     * Returns an empty list when nothing is cached, so callers can iterate without a null check.
     */
    public static List<VBaseLandBean> getLandList() {
        String info = PrefsUtils.getInstance().getString("VBaseLandBeans");
        if (!ValidateUtils.isEmpty(info)) {
            Gson gson = new Gson();
            List<VBaseLandBean> vBaseLandBeans = gson.fromJson(info, new TypeToken<ArrayList<VBaseLandBean>>() {}.getType());
            return vBaseLandBeans;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Fetches the warning push configuration with the caller's filter. On "S1001" it caches only
     * the first entry, and an empty "S1001" list leaves the old value in place.
     */
    public static void getUserPush(Context mContext, Map<String, Object> map) {
        APIUtils.okGoPost(mContext, Constant.WarningPushConfig, "GetList", map, new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VWarningWarningPushConfigBean>> jsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VWarningWarningPushConfigBean>>>() {
                }.getType());
                switch (jsonRootBean.getCode()) {
                    case "S1001":
                        if (jsonRootBean.getData().size() > 0) {
                            UserInfoUtils.setWarningPushConfig(jsonRootBean.getData().get(0));
                        }
                        break;
                    default:
                        // Other codes store a blank bean, clearing any earlier push configuration.
                        UserInfoUtils.setWarningPushConfig(new VWarningWarningPushConfigBean());
                        break;
                }
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public static void setWarningPushConfig(VWarningWarningPushConfigBean object) {
        String json = gson.toJson(object);
        PrefsUtils.getInstance().putString("VWarningWarningPushConfigBean",json);
    }

    /**
     * Returns a blank bean when nothing is cached, matching what a failed fetch stores.
     */
    public static VWarningWarningPushConfigBean getWarningPushConfig() {
        String info = PrefsUtils.getInstance().getString("VWarningWarningPushConfigBean");
        if (!ValidateUtils.isEmpty(info)) {
            return  gson.fromJson(info, VWarningWarningPushConfigBean.class);
        } else {
            return new VWarningWarningPushConfigBean();
        }
    }
}
