/*
 * Declares one method that supplies an array of Netty channel handlers.
 */
package com.telvavio.dgmisnet.headClientAggregation.netty;

import io.netty.channel.ChannelHandler;

public interface ChannelHandlerHolder {
    ChannelHandler[] handlers();
}
