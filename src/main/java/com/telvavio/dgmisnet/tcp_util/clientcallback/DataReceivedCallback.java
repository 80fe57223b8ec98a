/*
 * Callback for a response string; onResponse returns another callback of the same type.
 */
package com.telvavio.dgmisnet.tcp_util.clientcallback;

public interface DataReceivedCallback {
    DataReceivedCallback onResponse(String data);
}
