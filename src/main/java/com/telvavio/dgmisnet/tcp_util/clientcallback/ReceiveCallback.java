/*
 * Abstract callback that takes a result code and a string value.
 */
package com.telvavio.dgmisnet.tcp_util.clientcallback;

public abstract class ReceiveCallback {
    public abstract void onRecvie(int result,String value);
}
