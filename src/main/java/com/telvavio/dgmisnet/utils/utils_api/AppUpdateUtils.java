/*
 * Checks the server for a newer app version and drives the update UI, with two alternative entry
 * points that share the same first step. Both POST "GetAndroidAppVersion2" to the SysUser endpoint
 * with no parameters and parse the reply into JsonRootBean<AppUpdateBean>. They stop with a toast
 * unless the code is "S1001" and the server's version code is higher than the installed one.
 * sendRequest then hands control to AllenVersionChecker, which shows a custom dialog filled from
 * crateUIData, downloads the APK into Constant.filePath and reports progress through listeners
 * that write the static downLoadFlag. checkVersion instead builds its own dialog and passes the
 * bean to UpdateManager; in both flows a forced update (getForceUpdate()==1) turns the cancel
 * button into an exit from the app.
 */
package com.telvavio.dgmisnet.utils.utils_api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.base.AppManager;
import com.telvavio.dgmisnet.bean.AppUpdateBean;
import com.telvavio.dgmisnet.bean.JsonRootBean;
import com.telvavio.dgmisnet.utils.utils_base.ApkUtils;
import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.JsonConvertor;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;
import com.telvavio.dgmisnet.utils.utils_base.UserInfoUtils;
import com.telvavio.dgmisnet.widget.CustomDialog;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.HashMap;

public class AppUpdateUtils {
    /**
     * Log tag shared by both update flows and by crateUIData.
     */
    final static String TAG="AppUpdateUtils";

    /**
     * 1-下载中 2-下载失败 3-下载完成
     */
    static int downLoadFlag;

    public static void sendRequest(Context context) {
        ApiCallBack apiCallBack = new ApiCallBack() {


            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String info) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
                // the nested AppUpdateBean inside the root object rather than a plain map.
                JsonRootBean<AppUpdateBean> rootBean = GsonUtils.fromJson(info, new TypeToken<JsonRootBean<AppUpdateBean>>() {
                }.getType());
                String responseCode=rootBean.getCode();
                // Only "S1001" lets the flow continue; any other code shows the server's message
                // and returns before any dialog or download is set up.
                switch (responseCode)
                {
                    case "S1001":
                        break;
                    default:
                        ToastUtil.showLongMessage(context,rootBean.getMessage());
                        return;
                }
                final AppUpdateBean appUpdateBean=rootBean.getData();
                // Compares integer version codes, not names: with installed code 12 and server
                // code 12 the user gets the "already latest" toast, and only a server code of 13
                // or more goes on.
                if (ApkUtils.getVersionCode(context) >= appUpdateBean.getVerCode()) {
                    ToastUtil.showLongMessage(context,"已是最新版:" + ApkUtils.getVerName(context));
                    return;
                }

                // The library makes its own GET to AppDownLoadUrl, but that body is only logged;
                // the dialog data comes from appUpdateBean captured from the first response.
                DownloadBuilder builder = AllenVersionChecker
                        .getInstance()
                        .requestVersion()
                        .setRequestMethod(HttpRequestMethod.GET)
                        .setRequestUrl(Constant.AppDownLoadUrl)
                        .request(new RequestVersionListener() {
                            @Nullable
                            @Override
                            public UIData onRequestVersionSuccess(String result) {

                                Log.i(TAG,result);
                                if (ApkUtils.getVersionCode(context) >= appUpdateBean.getVerCode()) {
                                    ToastUtil.showLongMessage(context,"已是最新版:" + ApkUtils.getVerName(context));
                                    return null;
                                }
                                Log.i(TAG, "request successful"+result);
                                //返回界面显示用的UIData实体类
                                return  crateUIData(context,appUpdateBean);
                            }

                            @Override
                            public void onRequestVersionFailure(String message) {
                                Log.i(TAG, "request failed"+message);
                            }
                        });
                // These options and listeners only configure the builder; nothing is fetched or
                // shown until excuteMission at the end, so all setup must come before that call.
                builder.setShowDownloadingDialog(true);
                builder.setForceRedownload(true);
                //设置不展示失败弹窗,用以自定义弹窗提示形式
                builder.setShowDownloadFailDialog(false);
                // The downloaded APK is written under Constant.filePath, a directory under
                // external storage.
                builder.setDownloadAPKPath(Constant.filePath);
                builder.setApkDownloadListener(new APKDownloadListener() {
                    @Override
                    public void onDownloading(int progress) {
                        // Set again on every progress callback while bytes arrive.
                        downLoadFlag=1;

                    }

                    @Override
                    public void onDownloadSuccess(File file) {
                        downLoadFlag=3;

                        Log.e(TAG,"setApkDownloadListener_onDownloadSuccess事件"+downLoadFlag);
                        ToastUtil.showLongMessage(context,"setApkDownloadListener_onDownloadSuccess事件"+downLoadFlag);
                        // For a forced update a non-cancelable dialog appears whose only button
                        // installs the downloaded file; for an optional update nothing further
                        // happens here.
                        if (appUpdateBean.getForceUpdate()==1) {
                            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(context);
                            dialogBuilder.setTitle(context.getString(R.string.tips));
                            dialogBuilder.setMessage("下载完成,请安装最新版APP。");
                            dialogBuilder.setCancelable(false);
                            dialogBuilder.setPositiveButton(context.getString(R.string.installAPK),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            ApkUtils.install(context, file);
                                        }
                                    });
                            dialogBuilder.createAlertDialog().show();
                        }
                    }

                    @Override
                    public void onDownloadFail() {
                        Log.e(TAG,"setApkDownloadListener_onDownloadFail事件"+downLoadFlag);
                        // The log line above prints the flag before it becomes 2, so it shows the
                        // state the download was in when it failed.
                        downLoadFlag=2;
                        ToastUtil.showLongMessage(context,"下载失败,请检查网络后重试");

                    }
                });
                builder.setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                        Log.e(TAG,"取消事件=》下载标识》"+downLoadFlag);
                        // Cancelling a forced update clears the stored user info before exiting
                        // the app; cancelling an optional update just closes the dialog.
                        if (appUpdateBean.getForceUpdate()==1) {
                            UserInfoUtils.clearUserInfo();
                            AppManager.ExitApp(context);
                        }
                            return;

                    }
                });
                builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
                    @Override
                    public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                        // The dialog text is read back from the UIData content, which crateUIData
                        // filled with the serialized bean, so it already carries the current and
                        // latest version lines.
                        BaseDialog baseDialog=new BaseDialog(context,R.style.BaseDialog,R.layout.appupdate_dialog_layout);
                        AppUpdateBean updateInfo = JsonConvertor.getInstance().fromJson(versionBundle.getContent(), AppUpdateBean.class);
                        TextView textView = baseDialog.findViewById(R.id.tv_msg);
                        textView.setText(updateInfo.getDetails());
                        TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
                        tvTitle.setText(versionBundle.getTitle());
                        Button cancel=baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                        if(updateInfo.getForceUpdate()==1) {
                            cancel.setText("退出程序");
                        }
                        // Blocking back and outside touches leaves the dialog's buttons as the
                        // only way to close it.
                        baseDialog.setCanceledOnTouchOutside(false);
                        baseDialog.setCancelable(false);
                        versionBundle.getVersionBundle();
                        return baseDialog;
                    }
                });

                // Starts the version request and everything configured above.
                builder.excuteMission(context);

            }

            @Override
            public void onError(String json) {

            }

            @Override
            public void onFinish() {

            }
        };


        // The call returns at once and results arrive in onSuccess; onError and onFinish are
        // empty, so a failed request gives the user no message.
        APIUtils.okGoPost(context, Constant.SysUser, "GetAndroidAppVersion2", new HashMap<>(), apiCallBack);



    }


    /**
     * Builds the UIData for the library dialog: the title carries the server version name, the
     * download URL is IP plus the APK name, and the details gain two version lines in front. For
     * installed 1.0 code 10 and server 1.1 code 11 they read "当前版本:1.0-10", then "最新版本:1.1-11",
     * then the server's own text. The whole bean is serialized as JSON into the content, where
     * getCustomVersionDialog parses it back.
     */
    private static UIData crateUIData(Context context,AppUpdateBean appUpdateBean) {
        UIData uiData = UIData.create();
        uiData.setTitle("版本更新【"+appUpdateBean.getVerName()+"】");
        Log.i(TAG,Constant.IP+appUpdateBean.getApkname());
        uiData.setDownloadUrl(Constant.IP+appUpdateBean.getApkname());
        String details="当前版本:"+ApkUtils.getVerName(context)+"-"+ApkUtils.getVersionCode(context)+"\r\n";
        details+="最新版本:"+appUpdateBean.getVerName()+"-"+appUpdateBean.getVerCode()+"\r\n";
        details+=appUpdateBean.getDetails();

        // This changes the captured bean itself, so calling this twice on the same bean would add
        // the version lines twice.
        appUpdateBean.setDetails(details);
        uiData.setContent(JsonConvertor.getInstance().toJson(appUpdateBean));
        uiData.getVersionBundle();
        return uiData;
    }

    /**
     * Same request and checks as sendRequest, but with a plain Dialog of the same layout and no
     * version-check library; the download is left to UpdateManager.
     */
    public static void checkVersion(Context context) {
        ApiCallBack apiCallBack = new ApiCallBack() {


            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String info) {
                JsonRootBean<AppUpdateBean> rootBean = GsonUtils.fromJson(info, new TypeToken<JsonRootBean<AppUpdateBean>>() {
                }.getType());
                String responseCode=rootBean.getCode();
                switch (responseCode)
                {
                    case "S1001":
                        break;
                    default:
                        Log.i("checkVersion","onSuccess: "+rootBean.getMessage());
                        ToastUtil.showLongMessage(context,rootBean.getMessage());
                        return;
                }
                final AppUpdateBean appUpdateBean=rootBean.getData();
                if (ApkUtils.getVersionCode(context) >= appUpdateBean.getVerCode()) {
                    ToastUtil.showLongMessage(context,"已是最新版:" + ApkUtils.getVerName(context));
                    return;
                }
                // Builds the same detail text as crateUIData, with each line ending in CRLF.
                String details="当前版本:"+ApkUtils.getVerName(context)+"-"+ApkUtils.getVersionCode(context)+"\r\n";
                details+="最新版本:"+appUpdateBean.getVerName()+"-"+appUpdateBean.getVerCode()+"\r\n";
                details+=appUpdateBean.getDetails();

                appUpdateBean.setDetails(details);
                Dialog baseDialog=new Dialog(context,R.style.BaseDialog);
                baseDialog.setContentView(R.layout.appupdate_dialog_layout);
                TextView textView=baseDialog.findViewById(R.id.tv_msg);
                textView.setText(appUpdateBean.getDetails());
                TextView tvTitle=baseDialog.findViewById(R.id.tv_title);
                tvTitle.setText("版本更新【"+appUpdateBean.getVerName()+"】");
                Button versionchecklib_version_dialog_cancel=baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                Button versionchecklib_version_dialog_commit=baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                if(appUpdateBean.getForceUpdate()==1) {
                    versionchecklib_version_dialog_cancel.setText("退出程序");
                }
                versionchecklib_version_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes first; for a forced update the app then exits, so the
                        // user cannot go on with the old version.
                        baseDialog.dismiss();
                        if(appUpdateBean.getForceUpdate()==1) {
                            AppManager.ExitApp(context);
                        }
                    }
                });
                versionchecklib_version_dialog_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        (new UpdateManager(context, appUpdateBean)).checkUpdate();
                        baseDialog.dismiss();
                    }
                });
                // The dialog cannot be dismissed by outside touch or the back key, so the user
                // must press one of the two buttons.
                baseDialog.setCanceledOnTouchOutside(false);
                baseDialog.setCancelable(false);
                baseDialog.show();

            }

            @Override
            public void onError(String json) {

            }

            @Override
            public void onFinish() {

            }
        };


        APIUtils.okGoPost(context, Constant.SysUser, "GetAndroidAppVersion2", new HashMap<>(), apiCallBack);
    }

}
