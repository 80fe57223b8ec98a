/*
 * Receives okGoPost's lifecycle: start, raw success body, error text, finish.
 */
package com.telvavio.dgmisnet.utils.utils_api;

public abstract class ApiCallBack {
    public abstract void onStart();
    public abstract void onSuccess(String result);
    public abstract void onError(String error);
    public abstract void onFinish();
}
