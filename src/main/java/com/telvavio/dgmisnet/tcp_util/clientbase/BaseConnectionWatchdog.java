/*
 * Reconnects a Netty client after its link drops. On channelInactive it reports 10004 and
 * schedules itself on the timer with a growing delay. run then installs a fresh pipeline from
 * handlers() and connects again. A failed attempt fires channelInactive on the new channel, which
 * comes back here and counts one more attempt, so the chain stops after mConnNum tries;
 * channelActive sets the count back to zero. Subclasses supply handlers(), and that array must
 * hold this instance, or drops of the new channel never reach the watchdog.
 */
package com.telvavio.dgmisnet.tcp_util.clientbase;

import com.telvavio.dgmisnet.clientaggregation.tcpclient.ChannelHandlerHolder;
import com.telvavio.dgmisnet.tcp_util.clientcallback.EventCallback;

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
 * Sharable because the same instance is added to the pipeline of every channel that run creates.
 */
@ChannelHandler.Sharable
public abstract class BaseConnectionWatchdog extends ChannelInboundHandlerAdapter implements TimerTask, ChannelHandlerHolder {
    private final Bootstrap bootstrap;
    private final Timer timer;
    private final int port;
    private final String host;
    /**
     * When false, channelInactive only passes the event on: no 10004 is reported and no retry is
     * scheduled.
     */
    private volatile boolean reconnect = true;
    /**
     * Counts retries scheduled since the last active link; mConnNum caps it at 5.
     */
    private int attempts;
    private EventCallback eventCallback;
    private int mConnNum = 5;

    public BaseConnectionWatchdog(Bootstrap bootstrap, Timer timer, int port, String host, boolean reconnect,EventCallback eventCallback) {
        this.bootstrap = bootstrap;
        this.timer = timer;
        this.port = port;
        this.host = host;
        this.reconnect = reconnect;
        this.eventCallback = eventCallback;
    }

    /**
     * channel链路每次active的时候，将其连接的次数重新☞ 0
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
            eventCallback.onTcpState(10004,null);
            // Once attempts reaches mConnNum no timer is set, so nothing reconnects until another
            // channel becomes active.
            if (attempts < mConnNum) {
                attempts++;
                //重连的间隔时间会越来越长
                // 4, 8, 16, 32 and 64 s, about two minutes in all, to outlast a short outage.
                int timeout = 2 << attempts;
                timer.newTimeout(this, timeout, TimeUnit.SECONDS);
            }

        }
        // Passed on so later handlers, including the one that reports 10004 itself, still see the
        // drop.
        ctx.fireChannelInactive();
    }


    @Override
    public void run(Timeout timeout) throws Exception {
        final ChannelFuture future;
        //bootstrap已经初始化好了，只需要将handler填入就可以了
        synchronized (bootstrap) {
            // Setting the handler and connecting under the bootstrap lock keeps the two paired,
            // since Connect in ClientBase sets the handler on the same bootstrap under the same
            // lock.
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
                boolean succeed = f.isSuccess();

                //如果重连失败，则调用ChannelInactive方法，再次触发重连事件，一直尝试5次，如果失败则不再重连
                if (!succeed) {
                    System.out.println("重连失败");
                    // The failed channel's pipeline was built by the initializer above, so this
                    // reaches channelInactive here and may schedule the next, longer delay.
                    f.channel().pipeline().fireChannelInactive();
                } else {
                    System.out.println("重连成功");
                    // ClientBase's callback takes this future's channel as its current one and
                    // marks the client open.
                    eventCallback.onTcpState(10005,future);
                }
            }
        });
    }
}
