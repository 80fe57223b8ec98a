/*
 * Reconnects a Netty client after its channel goes inactive. channelInactive schedules run on the
 * shared Timer five seconds later. run rebuilds the pipeline from handlers(), which the concrete
 * subclass supplies, and connects again. A failed attempt fires channelInactive on the new
 * channel's pipeline, so when handlers() includes this sharable watchdog the cycle repeats every
 * five seconds while reconnect is true. channelActive resets the attempt counter.
 */
package com.telvavio.dgmisnet.clientaggregation.tcpclient;

import com.telvavio.dgmisnet.clientaggregation.backinterface.DeviceEventCallback;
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
 * 重连检测狗，当发现当前的链路不可用的时候，就会自动的进行 {@link io.netty.channel.ChannelInboundHandler#channelInactive(ChannelHandlerContext)}
 *  方法的调用
 *
 */
@ChannelHandler.Sharable
public abstract class ConnectionWatchdog extends ChannelInboundHandlerAdapter implements TimerTask, ChannelHandlerHolder {

    private final Bootstrap bootstrap;
    private final Timer timer;
    private final int port;
    private final String host;
    /**
     * The field is volatile because it is read on I/O and timer threads. When it is false, an
     * inactive channel is passed on with no retry.
     */
    private volatile boolean reconnect = true;
    private int mConnNum = 12;
    /**
     * Counts the retries scheduled since the channel was last active.
     */
    private int attempts;
    private DeviceEventCallback deviceEventCallback;
    private ITCPStateListener listener;

    public ConnectionWatchdog(Bootstrap bootstrap, Timer timer, int port, String host, boolean reconnect, ITCPStateListener listener) {
        this.bootstrap = bootstrap;
        this.timer = timer;
        this.port = port;
        this.host = host;
        this.reconnect = reconnect;
        this.listener = listener;
    }

    /**
     * channel链路每次active的时候，将其连接的次数重新置为 0
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        System.out.println("当前链路已经激活了，重连尝试次数重新置为" + attempts);
        attempts = 0;
        ctx.fireChannelActive();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        if (reconnect) {
            // The listener receives code 10004 before each scheduled retry, and code 10005 with
            // the connect future after a retry succeeds.
            listener.TCPState(10004, null);
            timer.newTimeout(this, 5, TimeUnit.SECONDS);
            attempts++;
        }
        ctx.fireChannelInactive();
    }

    /**
     * 重连的
     */
    public void run(Timeout timeout) throws Exception {
        ChannelFuture future;
        // Setting the handler and connecting happen under one lock on the shared bootstrap, so
        // another thread cannot swap the initializer between the two steps.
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
            public void operationComplete(ChannelFuture f) throws Exception {
                boolean succeed = f.isSuccess();
                if (!succeed) {
                    // Firing inactive on the failed channel sends control back through
                    // channelInactive, which schedules the next attempt.
                    f.channel().pipeline().fireChannelInactive();
                } else {
                    System.out.println("重连成功");
                    if (listener != null) {
                        listener.TCPState(10005, future);
                    }
                }
            }
        });
    }

    public void StopTime() {
        if(timer!=null)
        {
            // Stopping the timer cancels scheduled retries that have not run yet.
            timer.stop();
        }
    }
}
