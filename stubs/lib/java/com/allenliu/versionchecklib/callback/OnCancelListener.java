// Stand-in for versionchecklib (com.allenliu.versionchecklib.callback.OnCancelListener), written for this app: the
// update dialog was cancelled (the stand-in shows none).
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
