// Stand-in for versionchecklib (com.allenliu.versionchecklib.v2.builder.DownloadBuilder), written for this
// app: excuteMission runs the version request over okhttp and hands the answer to the RequestVersionListener
// on the main thread; the other settings are taken and not used.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final RequestVersionBuilder requestVersionBuilder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder) {
        this.requestVersionBuilder = requestVersionBuilder;
    }

    /**
     * Each setter here keeps nothing, unlike versionchecklib, where these settings control the
     * download and its dialogs.
     */
    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String path) {
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        return this;
    }

    public void excuteMission(final Context context) {
        Request.Builder rb = new Request.Builder().url(requestVersionBuilder.requestUrl);
        CLIENT.newCall(rb.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestVersionBuilder.requestVersionListener.onRequestVersionFailure(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String message = response.message();
                String text = null;
                try {
                    ResponseBody body = response.body();
                    text = body == null ? "" : body.string();
                } catch (IOException ignored) {
                } finally {
                    response.close();
                }
                final String result = text;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (code < 200 || code >= 300 || result == null) {
                            requestVersionBuilder.requestVersionListener.onRequestVersionFailure(code + " " + message);
                            return;
                        }
                        // The UIData this returns is dropped here: no update dialog is shown and
                        // no apk is downloaded, unlike versionchecklib, which builds its dialog
                        // and download from it.
                        requestVersionBuilder.requestVersionListener.onRequestVersionSuccess(result);
                    }
                });
            }
        });
    }
}
