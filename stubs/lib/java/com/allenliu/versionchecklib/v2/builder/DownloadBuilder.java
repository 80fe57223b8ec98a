// Stand-in for versionchecklib (com.allenliu.versionchecklib.v2.builder.DownloadBuilder), written for this
// app: excuteMission runs the version request over okhttp, hands the answer to the RequestVersionListener,
// shows the update dialog for the UIData it returns, and on confirm downloads the apk into the download
// path, telling the APKDownloadListener. Callbacks and dialogs run on the main thread.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final RequestVersionBuilder requestVersionBuilder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean showDownloadingDialog = true;
    private boolean forceRedownload;
    private boolean showDownloadFailDialog = true;
    private String downloadAPKPath;
    private APKDownloadListener apkDownloadListener;
    private OnCancelListener onCancelListener;
    private CustomVersionDialogListener customVersionDialogListener;

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder) {
        this.requestVersionBuilder = requestVersionBuilder;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        this.showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        this.forceRedownload = force;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean show) {
        this.showDownloadFailDialog = show;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String path) {
        this.downloadAPKPath = path;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        this.apkDownloadListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    /** Runs the version request; what follows depends on its answer. */
    public void excuteMission(final Context context) {
        Request.Builder rb = new Request.Builder().url(requestVersionBuilder.requestUrl);
        if (requestVersionBuilder.requestMethod == HttpRequestMethod.POST) {
            rb.post(RequestBody.create(null, new byte[0]));
        } else {
            rb.get();
        }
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
                        UIData uiData = requestVersionBuilder.requestVersionListener.onRequestVersionSuccess(result);
                        if (uiData != null) showVersionDialog(context, uiData);
                    }
                });
            }
        });
    }

    private void showVersionDialog(final Context context, final UIData uiData) {
        if (customVersionDialogListener != null) {
            final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
            View commit = dialog.findViewById(viewId(context, "versionchecklib_version_dialog_commit"));
            View cancel = dialog.findViewById(viewId(context, "versionchecklib_version_dialog_cancel"));
            if (commit != null) {
                commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        startDownload(context, uiData);
                    }
                });
            }
            if (cancel != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cancelled();
                    }
                });
            }
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    cancelled();
                }
            });
            dialog.show();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        startDownload(context, uiData);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        cancelled();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        cancelled();
                    }
                })
                .show();
    }

    private static int viewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private void cancelled() {
        if (onCancelListener != null) onCancelListener.onCancel();
    }

    private void startDownload(final Context context, final UIData uiData) {
        String url = uiData.getDownloadUrl();
        final File file = new File(TextUtils.isEmpty(downloadAPKPath) ? context.getCacheDir().getAbsolutePath() : downloadAPKPath,
                apkName(url));
        if (!forceRedownload && file.exists() && file.length() > 0) {
            if (apkDownloadListener != null) apkDownloadListener.onDownloadSuccess(file);
            return;
        }
        final ProgressDialog progressDialog;
        if (showDownloadingDialog) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(uiData.getTitle());
            progressDialog.show();
        } else {
            progressDialog = null;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            downloadFailed(context, uiData, progressDialog);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadFailed(context, uiData, progressDialog);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                try {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        writeFile(body, file);
                        ok = true;
                    }
                } catch (IOException ignored) {
                } finally {
                    response.close();
                }
                final boolean success = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!success) {
                            downloadFailed(context, uiData, progressDialog);
                            return;
                        }
                        if (progressDialog != null) progressDialog.dismiss();
                        if (apkDownloadListener != null) apkDownloadListener.onDownloadSuccess(file);
                    }
                });
            }

            private void writeFile(ResponseBody body, File target) throws IOException {
                File dir = target.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressDialog != null) progressDialog.setProgress(percent);
                                    if (apkDownloadListener != null) apkDownloadListener.onDownloading(percent);
                                }
                            });
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
            }
        });
    }

    private void downloadFailed(final Context context, final UIData uiData, ProgressDialog progressDialog) {
        if (progressDialog != null) progressDialog.dismiss();
        if (apkDownloadListener != null) apkDownloadListener.onDownloadFail();
        if (showDownloadFailDialog) {
            new AlertDialog.Builder(context)
                    .setMessage("下载失败")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                            startDownload(context, uiData);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                            cancelled();
                        }
                    })
                    .show();
        }
    }

    private static String apkName(String url) {
        String name = null;
        if (url != null) {
            okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
            if (parsed != null) {
                List<String> segments = parsed.pathSegments();
                name = segments.isEmpty() ? null : segments.get(segments.size() - 1);
            }
        }
        return TextUtils.isEmpty(name) ? "update.apk" : name;
    }
}
