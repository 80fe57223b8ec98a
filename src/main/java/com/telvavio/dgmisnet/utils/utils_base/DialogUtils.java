/*
 * Builds CustomDialog prompts that share the tips title. One has confirm and cancel buttons and
 * reports the user's choice to a DialogHandleCallBack. The other has only a confirm button, which
 * just closes the dialog.
 */
package com.telvavio.dgmisnet.utils.utils_base;

import android.content.Context;
import android.content.DialogInterface;

import com.telvavio.dgmisnet.R;
import com.telvavio.dgmisnet.collback.DialogHandleCallBack;
import com.telvavio.dgmisnet.widget.CustomDialog;

/**
 * 常用提示框。
 */
public class DialogUtils {

    /** 确认/取消两个按钮的提示框，结果交给 callBack */
    public static void ShowTowTipDialog(Context context, final DialogHandleCallBack callBack, String message) {
        // callBack must not be null, because both buttons call it without a check.
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(context.getString(R.string.tips));
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the callback runs, so anything the callback opens
                // appears after this prompt has closed.
                dialog.dismiss();
                callBack.confirm();
            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callBack.cancel();
            }
        });
        builder.create().show();
    }

    /** 只有确认按钮的提示框 */
    public static void showOneTigDialog(Context context, String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(context.getString(R.string.tips));
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.createAlertDialog().show();
    }
}
