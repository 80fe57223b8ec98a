/*
 * Reports a numeric TCP state together with its Netty ChannelFuture; implementations may throw
 * InterruptedException.
 */
package com.telvavio.dgmisnet.clientaggregation.backinterface;

import io.netty.channel.ChannelFuture;

public interface ITCPStateListener {
    void TCPState(int state, ChannelFuture channelFuture) throws InterruptedException;
}
