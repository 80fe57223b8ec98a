/*
 * Wraps OkGo HTTP calls for the app. There is a JSON POST that routes each result by status code
 * either to an ApiCallBack or to a dialog. A file download and a cached bitmap fetch hand success
 * on to the caller's own OkGo callback. A pair of methods stores and reads the system
 * configuration. Each network method first checks connectivity; when offline it shows a toast and
 * returns without invoking any callback. initSystemConfig runs through okGoPost and saves the
 * returned list in preferences under "systemconfig", and getLocalSystemConfig parses that saved
 * value, so lookups only see what an earlier completed save wrote.
 */
package com.telvavio.dgmisnet.utils.utils_api;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.activity.DefaultLoginActivity;
import com.telvavio.dgmisnet.activity.LoginActivity;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.bean.VSysConfigBean;
import com.telvavio.dgmisnet.utils.utils_base.DebugUtil;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.JsonConvertor;
import com.telvavio.dgmisnet.utils.utils_base.NetWorkUtils;
import com.telvavio.dgmisnet.utils.utils_base.PrefsUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class APIUtils {
    /**
     * Parses host and url joined as they are, so host must end with a separator, as the
     * ApiConstant bases do with their trailing slash. The map entries are only printed to standard
     * output and the returned string is the parsed URL without them; okGoPost carries the same map
     * in the request body instead.
     */
    public static String mergeUrlPar(String host,String url, Map<String, Object> stringObjectMap){
        Uri.Builder builder = Uri.parse(host + url).buildUpon();

        for ( Map.Entry<String, Object> entry : stringObjectMap.entrySet()){
            System.out.println("key:"+entry.getKey()+";value:"+entry.getValue());
        }
        return  builder.toString();
    }

    /**
     * Sends the map as a JSON body to host + url and reports through apiCallBack. onStart and
     * onFinish follow OkGo's lifecycle, and onSuccess gets the raw body only on status 200.
     * onError gets the message text for any other code not handled below, for OkGo's own error
     * path, or when the caller's onSuccess throws. Statuses 400, 401 and 403 are shown in dialogs,
     * so the callback gets neither onSuccess nor onError for them.
     */
    public static void okGoPost(final Context context, String host,final String url, Map<String, Object> stringObjectMap,
                                final ApiCallBack apiCallBack){
        // Returning here happens before any request is built, so apiCallBack receives no call at
        // all, not even onStart or onFinish.
        if (!NetWorkUtils.isNetworkConnected(context)) {
            ToastUtil.showLongMessage(context, context.getString(R.string.network_unline));
            return;
        }
        // Used only as the log label for the response line below.
        final String TAG = host + url;
        String posturl = mergeUrlPar(host,url,stringObjectMap);
        // The header value is the prefix alone when no user is logged in, and the prefix followed
        // by the login name otherwise.
        String token = "Bearer ";
        if(UserInfoUtils.isLogin()){
            token += UserInfoUtils.getUserInfo().getFLoginName();
        }
        // The same map given to mergeUrlPar is serialised by GsonUtils into the JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.GsonString(stringObjectMap));
        // Tagging with the context lets every request started from it be cancelled together
        // through OkGo's cancelTag.
        OkGo.<String>post(posturl)     // 请求方式和请求url
                .tag(context)    // 请求的 tag, 主要用于取消对应的请求
                .upRequestBody(body)
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        apiCallBack.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        apiCallBack.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        int responseCode = response.code();
                        String responseJson = response.body();
                        DebugUtil.debug(TAG, "responseCode:" + response.code() + "|responseJson" + responseJson);
                        // Only 200 counts as success here; any other code that reaches this method
                        // and is not 400, 401 or 403 falls to default and is reported through
                        // onError.
                        switch (responseCode){
                            case 200:
                                // Exceptions thrown while the caller handles the body are caught
                                // and turned into onError with the response message, so a
                                // malformed body does not escape into OkGo; both catch branches
                                // give the same result.
                                try{
                                    apiCallBack.onSuccess(responseJson);
                                }catch (NumberFormatException numberFormatException){
                                    apiCallBack.onError(response.message());
                                }catch (Exception e){
                                    apiCallBack.onError(response.message());
                                }
                                break;
                            // A bad request shows the status code and raw body in a dialog whose
                            // only button dismisses it; the callback is not told.
                            case 400://错误请求
                                {
                                    String title = context.getString(R.string.tips);
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setTitle(title);
                                    builder.setMessage("请求状态：" + responseCode + "|消息内容：" + response.body());
                                    builder.setPositiveButton(context.getString(R.string.confirm),
                                            new android.content.DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(android.content.DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.createAlertDialog().show();
                                }
                                break;
                            // Both statuses show the server body, and confirming starts
                            // LoginActivity from the given context before the dialog is dismissed.
                            case 401://登录超时
                            case 403:
                                {
                                    String title = context.getString(R.string.tips);
                                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                                    builder.setTitle(title);
                                    builder.setMessage(response.body());
                                    builder.setPositiveButton(context.getString(R.string.confirm),
                                            new android.content.DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(android.content.DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                    context.startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.createAlertDialog().show();
                                }
                                break;
                            default:
                                apiCallBack.onError(response.message());
                                break;
                        }
                    }
                    // Failures that OkGo reports itself are forwarded with the response's message
                    // text, after the base class has run.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        apiCallBack.onError(response.message());
                    }
                });
    }

    /**
     * Downloads the file at the URL passed as TAG, which also serves as the cancel tag and the log
     * tag; NO_CACHE makes every call go to the network. Only downloadProgress and onSuccess reach
     * callback. The caller's own conversion, start, error and finish handlers are not used,
     * because the anonymous FileCallback here does the conversion.
     */
    public static void okGoDownLoad(final Context context,final String TAG, final FileCallback callback){
        if (!NetWorkUtils.isNetworkConnected(context)) {
            ToastUtil.showLongMessage(context, context.getString(R.string.network_unline));
            return;
        }
        OkGo.<File>get(TAG)  // 请求方式和请求url
                .tag(TAG)// 请求的 tag, 主要用于取消对应的请求
                .cacheMode(CacheMode.NO_CACHE)    // 缓存模式
                .execute(new FileCallback(){
                    @Override
                    public File convertResponse(okhttp3.Response response) throws Throwable {
                        Log.w(TAG,"convertResponse");
                        return super.convertResponse(response);
                    }
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        Log.w(TAG,"onStart");
                    }
                    @Override
                    public void onCacheSuccess(Response<File> response) {
                        super.onCacheSuccess(response);
                        Log.w(TAG,"onCacheSuccess");
                    }
                    // Errors reach the user twice, once as a toast and once as a dismiss-only
                    // dialog, and are not forwarded to callback.
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        String errormsg = "请求状态:" + response.code() + ":" + response.message();
                        File body = response.body();
                        ToastUtil.showLongMessage(context, "请求状态:" + response.code() + ":" + response.message());
                        Log.w(TAG,errormsg);
                        {
                            String title = context.getString(R.string.tips);
                            CustomDialog.Builder builder = new CustomDialog.Builder(context);
                            builder.setTitle(title);
                            builder.setMessage(errormsg);
                            builder.setPositiveButton(context.getString(R.string.confirm),
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.createAlertDialog().show();
                        }
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.w(TAG,"onFinish");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Percentage of bytes received, used only in the log line: 512 of 2048
                        // bytes gives 512 / 2048 * 100 = 25, and the int cast truncates any
                        // fraction toward zero.
                        int progressValue = (int)((float) progress.currentSize / (float) progress.totalSize * (float) 100f);
                        String msg = "filePath:" + progress.filePath + "|totalSize:" + progress.totalSize + "|currentSize:" + progress.currentSize + "|progressValue:" + progressValue;
                        Log.w(TAG,"downloadProgress=>" + msg);
                        callback.downloadProgress(progress);
                    }
                    // Unlike okGoPost, this path has no status-code switch; the response is handed
                    // to callback unchanged.
                    @Override
                    public void onSuccess(Response<File> response) {
                        String msg = "请求状态:" + response.code() + ":" + response.message();
                        Log.w(TAG,"onSuccess=>" + msg);
                        callback.onSuccess(response);
                    }
                });
    }

    /**
     * Fetches a bitmap from the URL in TAG, which is also the cancel tag and the log tag. With
     * IF_NONE_CACHE_REQUEST, OkGo answers from a cached copy when one exists and otherwise goes to
     * the network. Cached entries last 10 * 60 * 1000 = 600000 ms, that is ten minutes.
     */
    public static void okGoLoadImage(final Context context,final String TAG, final BitmapCallback callback) {
        if (!NetWorkUtils.isNetworkConnected(context)) {
            ToastUtil.showLongMessage(context, context.getString(R.string.network_unline));
            return;
        }
        OkGo.<Bitmap>get(TAG)  // 请求方式和请求url
                .tag(TAG)// 请求的 tag, 主要用于取消对应的请求
                .cacheTime(10 * 60 * 1000)    // 缓存时间多少毫秒
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)    // 缓存模式
                .execute(new BitmapCallback() {
                    @Override
                    public void onStart(Request<Bitmap, ? extends Request> request) {
                        super.onStart(request);
                    }

                    // Failure shows a toast and a dialog with the code, message and body.
                    // Confirming opens DefaultLoginActivity, whereas the 401/403 path in okGoPost
                    // opens LoginActivity.
                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                        String msg = "请求状态:" + response.code() + ":" + response.message() + ":" + String.valueOf(response.body());
                        ToastUtil.showLongMessage(context, "请求状态:" + response.code() + ":" + response.message() + ":" + String.valueOf(response.body()));
                        Log.i(TAG, msg);
                        {
                            String title = context.getString(R.string.tips);
                            CustomDialog.Builder builder = new CustomDialog.Builder(context);
                            builder.setTitle(title);
                            builder.setMessage(msg);
                            builder.setPositiveButton(context.getString(R.string.confirm),
                                    new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(android.content.DialogInterface dialog, int which) {
                                            Intent intent = new Intent(context, DefaultLoginActivity.class);
                                            context.startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    });
                            builder.createAlertDialog().show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    // A cache hit is only logged here; callback receives a bitmap solely through
                    // onSuccess.
                    @Override
                    public void onCacheSuccess(Response<Bitmap> response) {
                        super.onCacheSuccess(response);
                        Log.w(TAG, "onCacheSuccess");
                    }

                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        Log.w(TAG, "onSuccess");
                        callback.onSuccess(response);
                    }
                });
    }


    /**
     * Asks the GetList action for the configuration list through okGoPost, with the where text "
     * 1=1 " and the sort text " FKey ASC " sent as JSON fields. Only the code "S1001" updates the
     * stored copy. Any other code, an HTTP error or being offline leaves the previous preferences
     * value in place and says nothing.
     */
    public static void initSystemConfig(final Context context){
        Map<String,Object> sysconfigParmster = new HashMap<>();
        sysconfigParmster.put("where"," 1=1 ");
        sysconfigParmster.put("sort"," FKey ASC ");
        okGoPost(context,Constant.SysConfig,"GetList",sysconfigParmster,new ApiCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                JsonRootBean<List<VSysConfigBean>> defaultResultBeanJsonRootBean = GsonUtils.fromJson(result, new TypeToken<JsonRootBean<List<VSysConfigBean>>>() {}.getType());
                switch (defaultResultBeanJsonRootBean.getCode()) {
                    case "S1001":
                        List<VSysConfigBean> vSysConfigBeanList = defaultResultBeanJsonRootBean.getData();
                        //将系统配置写到Prefs中
                        String vSysConfigString = JsonConvertor.getInstance().toJson(vSysConfigBeanList);
                        // Stored as JSON so getLocalSystemConfig can rebuild the list; each
                        // accepted response replaces the whole previous value.
                        PrefsUtils.getInstance().putString("systemconfig", vSysConfigString);
                        break;
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Returns the FValue of the first entry whose FKey equals searchFKey, or an empty string when
     * the parsed list is null or no key matches. For example, with stored entries A holding 1 and
     * B holding 2, searching B returns 2 and searching C returns an empty string. The list is
     * re-parsed from preferences on every call.
     */
    public static String getLocalSystemConfig(String searchFKey){
        String FValue = "";
        String vSysConfigListString = PrefsUtils.getInstance().getString("systemconfig");
        List<VSysConfigBean> vSysConfigBeanList = JsonConvertor.getInstance().fromJson(vSysConfigListString, new TypeToken<List<VSysConfigBean>>(){}.getType());
        // A null list ends the lookup with the empty default.
        if (vSysConfigBeanList == null) {
            return FValue;
        }
        // The scan is linear, and with duplicate keys the earliest entry wins because of the
        // break.
        for(VSysConfigBean vSysConfigBean : vSysConfigBeanList){
            if(vSysConfigBean.getFKey().equals(searchFKey)){
                FValue = vSysConfigBean.getFValue();
                break;
            }
        }
        return FValue;
    }
}
