// Stand-in for versionchecklib (com.allenliu.versionchecklib.callback.APKDownloadListener), written for this app:
// told about the apk download (the stand-in downloads nothing).
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
