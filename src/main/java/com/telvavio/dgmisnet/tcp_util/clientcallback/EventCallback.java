/*
 * Events a client reports: received text, heartbeat due, and link state codes with an optional
 * connect future.
 */
package com.telvavio.dgmisnet.tcp_util.clientcallback;

import io.netty.channel.ChannelFuture;

public interface EventCallback {
    public void onRecive(String value);

    void onBeatHeart();

    void onTcpState(int status, ChannelFuture _future);
}
