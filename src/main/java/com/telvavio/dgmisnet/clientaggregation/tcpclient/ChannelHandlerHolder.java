package com.telvavio.dgmisnet.clientaggregation.tcpclient;

import io.netty.channel.ChannelHandler;

/**
 * Supplies the handlers that {@link ConnectionWatchdog} installs in the
 * pipeline when reconnecting.
 */
public interface ChannelHandlerHolder {

    /**
     * @return the handlers to add to the channel pipeline.
     */
    ChannelHandler[] handlers();
}
