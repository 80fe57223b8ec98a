// Stand-in for versionchecklib (com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener), written for
// this app: makes the update dialog (the stand-in does not call it).
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
