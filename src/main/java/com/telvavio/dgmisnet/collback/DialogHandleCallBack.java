/*
 * Two-method callback reporting a dialog's cancel or confirm choice.
 */
package com.telvavio.dgmisnet.collback;

public interface DialogHandleCallBack {

    //用户点击取消
    void cancel();

    //用户点击确认
    void confirm();

}
