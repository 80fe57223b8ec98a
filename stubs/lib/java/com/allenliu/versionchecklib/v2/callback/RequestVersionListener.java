// Stand-in for versionchecklib (com.allenliu.versionchecklib.v2.callback.RequestVersionListener), written for this
// app: gets the version request's answer.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
