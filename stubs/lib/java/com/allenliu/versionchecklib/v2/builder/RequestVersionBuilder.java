// Stand-in for versionchecklib (com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder), written for this app:
// the version request (url) and the listener that reads its answer.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {
    String requestUrl;
    RequestVersionListener requestVersionListener;

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod method) {
        return this;
    }

    public RequestVersionBuilder setRequestUrl(String url) {
        this.requestUrl = url;
        return this;
    }

    /** The request runs when the returned builder's excuteMission is called. */
    public DownloadBuilder request(RequestVersionListener listener) {
        this.requestVersionListener = listener;
        return new DownloadBuilder(this);
    }
}
