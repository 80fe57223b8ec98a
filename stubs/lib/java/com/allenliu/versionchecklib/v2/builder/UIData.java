// Stand-in for versionchecklib (com.allenliu.versionchecklib.v2.builder.UIData), written for this app: what the update
// dialog shows (title, content) and where the apk is downloaded from, kept in a Bundle.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String DOWNLOAD_URL = "download_url";

    private final Bundle versionBundle = new Bundle();

    private UIData() {
    }

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        versionBundle.putString(TITLE, title);
        return this;
    }

    public String getTitle() {
        return versionBundle.getString(TITLE);
    }

    public UIData setContent(String content) {
        versionBundle.putString(CONTENT, content);
        return this;
    }

    public String getContent() {
        return versionBundle.getString(CONTENT);
    }

    public UIData setDownloadUrl(String url) {
        versionBundle.putString(DOWNLOAD_URL, url);
        return this;
    }

    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
