/*
 * A Dialog that takes a theme and a layout resource, sets that layout as its content when built,
 * and ignores outside touches.
 */
package com.telvavio.dgmisnet.utils.utils_api;

import android.app.Dialog;
import android.content.Context;

/**
 * 使用指定布局的自定义dialog
 */
public class BaseDialog extends Dialog {
    private int res;
    public BaseDialog(Context context,  int theme,int res) {
        super(context, theme);
        this.setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(false);
    }


}
