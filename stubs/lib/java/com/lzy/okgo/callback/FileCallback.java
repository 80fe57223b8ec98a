// Stand-in for OkGo 3's FileCallback (com.lzy.okgo.callback), written for this app: saves the body to a file
// in the external storage "download" folder, named after the answer or the URL, and reports progress on the
// main thread.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Offers only the no-argument form, so the folder is always external storage's download folder and
 * the name comes from the response. The library's FileCallback can also be given a folder and a
 * file name.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;

    public FileCallback() {
        destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "download";
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, fileName(response));

        final Progress progress = new Progress();
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            long lastReport = 0;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                progress.currentSize += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 300) {
                    lastReport = now;
                    report(progress);
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        if (progress.totalSize <= 0) progress.totalSize = progress.currentSize;
        report(progress);
        return file;
    }

    private void report(Progress p) {
        final Progress copy = new Progress();
        copy.filePath = p.filePath;
        copy.totalSize = p.totalSize;
        copy.currentSize = p.currentSize;
        OkGo.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }

    private static String fileName(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + 9).replace("\"", "").trim();
                int semi = name.indexOf(';');
                if (semi >= 0) name = name.substring(0, semi).trim();
                if (!TextUtils.isEmpty(name)) return name;
            }
        }
        java.util.List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return TextUtils.isEmpty(last) ? "download_" + System.currentTimeMillis() : last;
    }
}
