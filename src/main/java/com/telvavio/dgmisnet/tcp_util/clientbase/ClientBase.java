/*
 * Base for the TCP clients. Connect starts a background thread that builds a Netty bootstrap on a
 * shared event loop group and connects, and it hands a failed connect to a BaseConnectionWatchdog
 * for retries. Every pipeline event goes through eventCallback1, which updates channel, future and
 * the open flag, then reposts received data and link states to the main thread for the caller's
 * eventCallback. Subclasses provide Send and DisConnect over the channel field. setEventCallback
 * must be called before events arrive, and NO_EVENTS can be set once the caller stops listening.
 */
package com.telvavio.dgmisnet.tcp_util.clientbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;
import com.telvavio.dgmisnet.tcp_util.clientcallback.EventCallback;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.logging.LogLevel;
import io.netty.handler.logging.LoggingHandler;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.HashedWheelTimer;

import java.util.Timer;

public abstract class ClientBase {
    private static final String TAG = ClientBase.class.getCanonicalName();
    /**
     * Set by Connect's sync and by a 10005 that carries a future; the subclasses null it in
     * DisConnect.
     */
    public Channel channel;
    ClientBaseHandler clientBaseHandler;
    ChannelFuture future;
    /**
     * Set by a 10005; the shown Send clears it only when it finds channel null.
     */
    private boolean IsOpen;
    /**
     * Null until setEventCallback, and every delivery dereferences it.
     */
    protected EventCallback eventCallback = null;


    private String serverIP = null;
    private int port;
    private Bootstrap bootstrap;
    private NioEventLoopGroup group;
    private Timer timer;
    private Context context;

    public ClientBase(Context context) {
        this.context = context;
    }

    public abstract void DisConnect();

    public abstract SendResult Send(String strData);


    /**
     * Returns at once: the connect runs on a new thread, so channel is still unset when this
     * returns.
     */
    public void Connect(String host, int port) {

        this.serverIP = host;
        this.port = port;

        try {

            // One new handler per Connect; both it and the watchdog report to eventCallback1.
            clientBaseHandler = new ClientBaseHandler(eventCallback1);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each Connect call creates its own bootstrap on the one event loop group.
                        if (group == null) {
                            // Created on the first Connect and kept, so later Connect calls share
                            // its threads.
                            group = new NioEventLoopGroup();
                        }

                        bootstrap = new Bootstrap();

                        bootstrap.channel(NioSocketChannel.class)
                                .group(group)
                                .handler(new LoggingHandler(LogLevel.INFO));

                        // Retries are scheduled on wheelTimer, and reconnect is always on for this
                        // watchdog.
                        final BaseConnectionWatchdog watchdog = new BaseConnectionWatchdog(bootstrap, wheelTimer, port, host, true, eventCallback1) {

                            @Override
                            public ChannelHandler[] handlers() {
                                // Pipeline order is watchdog, idle detector (60 s for read, write
                                // and all idle), then clientBaseHandler, so a drop reaches the
                                // watchdog before the handler that reports it.
                                return new ChannelHandler[]{
                                        this,
                                        new IdleStateHandler(60, 60, 60),
                                        clientBaseHandler
                                };
                            }
                        };

                        try {

                            synchronized (bootstrap) {
                                bootstrap.handler(new ChannelInitializer<Channel>() {

                                    @Override
                                    protected void initChannel(Channel ch)

                                            throws Exception {

                                        // The first channel gets the same handlers as reconnects,
                                        // so the watchdog also covers drops of this first link.
                                        ch.pipeline().addLast(watchdog.handlers());

                                    }

                                });

                                // Nothing waits for the result except the sync on the next step. A
                                // failure there is handed to the watchdog below.
                                future = bootstrap.connect(host, port);

                            }

//                        将会等待channel连接结束
                            channel = future.sync().channel();

                        } catch (Throwable t) {

                            t.printStackTrace();
                            // A refused first connect goes the way of a dropped link: the watchdog
                            // tries again at once, and on failure the caller hears 10004 and the
                            // watchdog's timed retries follow.
                            watchdog.run(null);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();


        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 使用命令的 二进制形式 进行TCP 长连接通信，不使用过多的解析，
     * 此时反馈的信息也是 byte  转hex 字符串形式
     */
    private EventCallback eventCallback1 = new EventCallback() {
        // Heartbeats go straight through on the Netty thread, unlike received data and link
        // states, which are posted to the main thread.
        @Override
        public void onBeatHeart() {
            eventCallback.onBeatHeart();
        }

        @Override
        public void onRecive(final String value) {
            // 回调界面：转到主线程（Netty 线程不能操作界面）
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // eventCallback is read when the post runs, so setting NO_EVENTS in between
                    // drops the value.
                    eventCallback.onRecive(value);
                }
            });
        }


        @Override
        public void onTcpState(int status, ChannelFuture _future) {
            switch (status) {
                case 10004:
                    // DisConnect closes and clears channel; the open flag is left as it is here.
                    DisConnect();
                    break;
                case 10005:
                    // 链路激活时不带 future，此时 channel 已由连接过程设置
                    if (_future != null) {
                        // A retry that succeeded replaces the stored future and channel with those
                        // of the new link.
                        future = _future;
                        channel = future.channel();
                    }
                    setOpen(true);
                    break;
            }
            // Copied into finals so the posted runnable carries this call's status and future to
            // the main thread.
            final int state = status;
            final ChannelFuture stateFuture = _future;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventCallback.onTcpState(state, stateFuture);
                }
            });
        }
    };

    /**
     * Declared after eventCallback1 but read only when a callback runs, by which time construction
     * has set it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 界面离开后交给客户端的回调：丢弃所有事件 */
    public static final EventCallback NO_EVENTS = new EventCallback() {
        @Override
        public void onRecive(String value) {
        }

        @Override
        public void onBeatHeart() {
        }

        @Override
        public void onTcpState(int status, ChannelFuture _future) {
        }
    };

    /**
     * Also applies to events still queued on the main thread, since they read the field when they
     * run.
     */
    public void setEventCallback(EventCallback _eventCallback) {
        this.eventCallback = _eventCallback;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }

    /**
     * Each Connect's watchdog schedules its retries on this one timer.
     */
    protected final HashedWheelTimer wheelTimer = new HashedWheelTimer();

}
