/*
 * Downloads a newer APK for an AppUpdateBean and installs it. checkUpdate shows a horizontal
 * progress dialog that cannot be cancelled, builds the URL from Constant.IP plus the bean's apk
 * name, and starts an OkGo file download. The FileCallback turns each progress report into a
 * percentage on the dialog. On success it dismisses the dialog and hands the file to
 * ApkUtils.install; on error it dismisses the dialog and shows a long toast with the response code
 * and message.
 */
package com.telvavio.dgmisnet.utils.utils_api;

import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.telvavio.dgmisnet.bean.AppUpdateBean;
import com.telvavio.dgmisnet.utils.utils_base.ApkUtils;
import com.telvavio.dgmisnet.utils.utils_base.ToastUtil;

import java.io.File;

/**
 * 用户确认更新后：下载新版 apk（Constant.IP + Apkname），显示进度，下载完成后安装。
 */
public class UpdateManager {

    private final Context mContext;
    private final AppUpdateBean appUpdateBean;
    private ProgressDialog progressDialog;

    public UpdateManager(Context context, AppUpdateBean appUpdateBean) {
        this.mContext = context;
        this.appUpdateBean = appUpdateBean;
    }

    public void checkUpdate() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("版本更新【" + appUpdateBean.getVerName() + "】");
        progressDialog.setMessage("正在下载...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        String url = Constant.IP + appUpdateBean.getApkname();
        // The request is tagged with its own URL, so the same URL can be used later to address
        // this download in OkGo.
        OkGo.<File>get(url).tag(url).execute(new FileCallback() {
            @Override
            public void downloadProgress(Progress progress) {
                // Skips the update while the total size is unknown, which also avoids dividing by
                // zero; e.g. 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                if (progress.totalSize > 0) {
                    progressDialog.setProgress((int) (progress.currentSize * 100 / progress.totalSize));
                }
            }

            @Override
            public void onSuccess(Response<File> response) {
                progressDialog.dismiss();
                ApkUtils.install(mContext, response.body());
            }

            @Override
            public void onError(Response<File> response) {
                progressDialog.dismiss();
                ToastUtil.showLongMessage(mContext, "下载失败:" + response.code() + ":" + response.message());
            }
        });
    }
}
