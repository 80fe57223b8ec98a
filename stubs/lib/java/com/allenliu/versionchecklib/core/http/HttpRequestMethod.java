// Stand-in for versionchecklib (com.allenliu.versionchecklib.core.http.HttpRequestMethod), written for this app.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET
}
