package com.telvavio.dgmisnet.headClientAggregation.netty;

import com.telvavio.dgmisnet.clientaggregation.backinterface.ITCPStateListener;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.util.Timeout;
import io.netty.util.Timer;
import io.netty.util.TimerTask;

import java.util.concurrent.TimeUnit;

/**
 * 首部控制器（IO34）连接的重连检测狗：链路断开后 5 秒重连一次，连不上则继续每 5 秒重试，
 * 直到 timer 被停掉。子类在 handlers() 里给出每条新链路的处理器（含自身）。
 */
@ChannelHandler.Sharable
public abstract class ConnectionWatchdog extends ChannelInboundHandlerAdapter implements TimerTask, ChannelHandlerHolder {

    private final Bootstrap bootstrap;
    private final Timer timer;
    private final int port;
    private final String host;
    private volatile boolean reconnect;
    private int attempts;
    private final ITCPStateListener listener;

    public ConnectionWatchdog(Bootstrap bootstrap, Timer timer, int port, String host, boolean reconnect, ITCPStateListener listener) {
        this.bootstrap = bootstrap;
        this.timer = timer;
        this.port = port;
        this.host = host;
        this.reconnect = reconnect;
        this.listener = listener;
    }

    /**
     * 链路激活时重连次数清零
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        attempts = 0;
        ctx.fireChannelActive();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        if (reconnect) {
            if (listener != null) {
                listener.TCPState(10004, null);
            }
            try {
                timer.newTimeout(this, 5, TimeUnit.SECONDS);
                attempts++;
            } catch (IllegalStateException stopped) {
                // timer 已停（客户端已断开），不再重连
                reconnect = false;
            }
        }
        ctx.fireChannelInactive();
    }

    /**
     * 重连
     */
    @Override
    public void run(Timeout timeout) throws Exception {
        final ChannelFuture future;
        synchronized (bootstrap) {
            bootstrap.handler(new ChannelInitializer<Channel>() {
                @Override
                protected void initChannel(Channel ch) throws Exception {
                    ch.pipeline().addLast(handlers());
                }
            });
            future = bootstrap.connect(host, port);
        }
        future.addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture f) throws Exception {
                if (!f.isSuccess()) {
                    // 连接失败：按断开处理，再排一次重连
                    f.channel().pipeline().fireChannelInactive();
                } else if (listener != null) {
                    listener.TCPState(10005, future);
                }
            }
        });
    }
}
