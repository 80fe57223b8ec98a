package com.telvavio.dgmisnet.headClientAggregation.netty;

import com.telvavio.dgmisnet.clientaggregation.backinterface.ITCPStateListener;

import io.netty.bootstrap.Bootstrap;
import io.netty.util.Timer;

/**
 * 首部控制器（IO34）连接的重连检测狗：链路断开后 5 秒重连一次，连不上则继续每 5 秒重试，
 * 直到 timer 被停掉。子类在 handlers() 里给出每条新链路的处理器（含自身）。
 */
public abstract class ConnectionWatchdog extends com.telvavio.dgmisnet.clientaggregation.tcpclient.ConnectionWatchdog {

    public ConnectionWatchdog(Bootstrap bootstrap, Timer timer, int port, String host, boolean reconnect, ITCPStateListener listener) {
        super(bootstrap, timer, port, host, reconnect, listener);
    }
}
