/*
 * Keeps a Netty TCP link to a device server, connecting on a background thread and putting a
 * reconnect watchdog, idle detection and ClientHandler into each new channel's pipeline.
 * Connection, receive, error and heartbeat events arrive as Messages on mHandler, which turns them
 * into Notify events and calls onBeatHeartSend, DisConnect or disposeReqData. Send writes hex
 * commands only when the channel is active, isOpen is true and the connected state is 0 or 1. The
 * channel, future, state flags and watchdog are shared by Connect, Send, DisConnect and the
 * watchdog listener. DisConnect with the initiative flag also removes the watchdog and shuts down
 * the event loop group.
 */
package com.telvavio.dgmisnet.clientaggregation.tcpclient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telvavio.dgmisnet.clientaggregation.backinterface.ITCPStateListener;
import com.telvavio.dgmisnet.clientaggregation.device.DeviceClient;
import com.telvavio.dgmisnet.clientaggregation.device.DevicePara;
import com.telvavio.dgmisnet.clientaggregation.event.EventExtension.DeviceEventArgs;
import com.telvavio.dgmisnet.clientaggregation.event.EventExtension.DeviceEventType;
import com.telvavio.dgmisnet.clientaggregation.event.EventParaBuilder;
import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;
import com.telvavio.dgmisnet.socket_base.ByteQueue;
import com.telvavio.dgmisnet.utils.utils_cmd.CmdSTHeartBeatReq;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdHeartBeatPara;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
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
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * TCP设备通道客户端
 */
public class TcpDeviceClient extends DeviceClient {
    private static final String TAG =  TcpDeviceClient.class.getName();
    /**
     * Connect and the watchdog's success callback replace bootstrap, future and channel; Send
     * treats a null or inactive channel as disconnected.
     */
    private Bootstrap bootstrap;
    private ChannelFuture future;
    private Channel channel;
    /**
     * Created lazily in Connect and kept across reconnects until DisConnect shuts it down under
     * the initiative flag and sets it to null.
     */
    private NioEventLoopGroup loopGroup;
    // 定时器
    protected final HashedWheelTimer timer = new HashedWheelTimer();
    /**
     * Holds raw received chunks across ReceiveData messages, so a frame split over several reads
     * is rebuilt before it is parsed.
     */
    private ByteQueue byteQueue;//接收到的数据
    Context context;

    /**
     * @param param 设备参数
     */
    public TcpDeviceClient(DevicePara param, Context context) {
        super(param);
        this.context = context;
        byteQueue = new ByteQueue();
    }


    @Override
    public void Connect()  {
        try {
            // Connecting runs on its own thread because sync blocks, so Connect returns before the
            // connection exists. All calls share one event loop group.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reusing an existing group lets a reconnect after a non-initiative
                        // disconnect share it, since DisConnect leaves the group running in that
                        // case.
                        if (loopGroup == null) {
                            loopGroup = new NioEventLoopGroup();
                        }

                        //Bootstrap启动类可以进行参数设置，如下些参数，都是重载方法
                        bootstrap = new Bootstrap()
                                //设置Channel，异步的客户端，建立连接后通过某种机制绑定一个对应的channel
                                .channel(NioSocketChannel.class)
                                //设置EventLoopGroup
                                .group(loopGroup)
                                .handler(new LoggingHandler(LogLevel.INFO));

                        // The watchdog gets the same bootstrap, timer, port and host plus the
                        // listener below. Its pipeline order is the watchdog itself, then
                        // IdleStateHandler with 60 s reader, 40 s writer and 120 s all-idle
                        // timeouts, then logging, then ClientHandler, which is given mHandler.
                        watchdog = new ConnectionWatchdog(bootstrap, timer, getDeviceParaValue().getFServerPort(), getDeviceParaValue().getFServerHost(), true, listener) {
                            @Override
                            public ChannelHandler[] handlers() {
                                return new ChannelHandler[]{this, new IdleStateHandler(60, 40, 120),
                                        new LoggingHandler(LogLevel.INFO), new ClientHandler(mHandler)};
                            }
                        };


                        try {
                            synchronized (bootstrap) {
                                // A Bootstrap keeps a single handler, so this replaces the
                                // LoggingHandler set above; channelInitializer then fills each new
                                // channel's pipeline.
                                bootstrap.handler(channelInitializer);
                                future = bootstrap.connect(getDeviceParaValue().getFServerHost(), getDeviceParaValue().getFServerPort());
                            }
                            // sync blocks this background thread until the connect finishes and
                            // rethrows a connect failure, which becomes an Error message below.
                            channel = future.sync().channel();
                        }  catch (Throwable e) {
                            e.printStackTrace();
                            // sendMessage queues the Error on the looper that mHandler is bound
                            // to, so it is handled off this connect thread.
                            Message message = Message.obtain();
                            message.obj = DeviceEventType.Error;
                            mHandler.sendMessage(message);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Message message = Message.obtain();
                        message.obj = DeviceEventType.Error;
                        mHandler.sendMessage(message);
                    }
                }
            }).start();

        } catch (Exception ex) {
            ex.printStackTrace();
            Message m = Message.obtain();
            m.obj = DeviceEventType.Error;
            mHandler.sendMessage(m);
        }

    }

    @Override
    public void onBeatHeartSend() {
        // Builds the heartbeat with the trimmed station code, serialises it to hex and goes
        // through Send, so a heartbeat on a closed or inactive link is dropped with only a tip
        // message.
        CmdSTHeartBeatReq cmdSTHeartBeatReq = new CmdSTHeartBeatReq();
        cmdSTHeartBeatReq.set_StationUniqueCode(getDeviceParaValue().getUniqueStationCode().trim());
        cmdSTHeartBeatReq.setCmd_RequestMessageNo((byte) 20);
        CmdHeartBeatPara cmdHeartBeatPara = new CmdHeartBeatPara((byte) 90);
        cmdSTHeartBeatReq.SetCmdBodyValue(cmdHeartBeatPara);
        cmdSTHeartBeatReq.BuildCmdContent();
        Send(cmdSTHeartBeatReq.get_CMD_Content());
    }

    @Override
    public SendResult Send(String cmd) {
        SendResult rst = new SendResult();
        try {
            // A null or inactive channel sets state -1, so later sends and state readers also see
            // the link as down.
            if (channel == null) {
                rst.setTipMessage(getDeviceParaValue().getUniqueStationCode() + "通道链接断开，不能发送");
                setConnectedState(-1);
                return rst;
            }
            if (!channel.isActive()) {
                rst.setTipMessage(getDeviceParaValue().getUniqueStationCode() + "通道链接断开，不能发送");
                setConnectedState(-1);
                return rst;
            }

            // When isOpen is false the method returns without changing the connected state.
            if (isOpen()) {
                try {
                    // State 0 sends any command, state 1 sends only commands allowed while the
                    // device is offline, and any other state is refused with the state in the
                    // message.
                    switch (getConnectedState()) {
                        case 0: {
                            byte[] bytes = ConvertUtils.HexStringToByteArray(cmd);
                            // The hex string is decoded to bytes, e.g. "A50201" becomes three
                            // bytes. If the write later fails, the listener marks the link closed,
                            // notifies DisConnected, tears it down and starts a fresh Connect.
                            channel.writeAndFlush(Unpooled.copiedBuffer(bytes)).addListener(new GenericFutureListener<Future<? super Void>>() {
                                @Override
                                public void operationComplete(Future<? super Void> future) throws Exception {
                                    // 发送失败时断开并重新连接
                                    if (!future.isSuccess()) {
                                        setOpen(false);
                                        String s = getDeviceParaValue().getFServerPort() + ":" + getDeviceParaValue().getFServerHost() + "链接断开";
                                        DeviceEventArgs arg = new EventParaBuilder().BuilderPara(DeviceEventType.DisConnected, getDeviceParaValue(), s);
                                        Notify(arg);

                                        DisConnect();
                                        Connect();
                                    }
                                }
                            });

                            // Success means the write was queued; its actual result is seen only
                            // by the listener above.
                            rst.setSuccess(true);
                            rst.setTipMessage("发送成功");
                            break;
                        }
                        case 1: {
                            boolean bln = EnableSendDeviceOfflineCmd(cmd);
                            if (bln) {
                                byte[] bytes = ConvertUtils.HexStringToByteArray(cmd);
                                // No completion listener is attached here, so a failed write in
                                // the offline state does not trigger a reconnect.
                                channel.writeAndFlush(Unpooled.copiedBuffer(bytes));
                                rst.setSuccess(true);
                                rst.setTipMessage("发送成功");
                            } else {
                                rst.setTipMessage(getDeviceParaValue().getUniqueStationCode() + "设备离线，不能发送设备相关的命令");
                            }
                            break;
                        }
                        default:
                            rst.setTipMessage(getDeviceParaValue().getUniqueStationCode() + "链接关闭，不能发送,状态为" + getConnectedState());
                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    rst.setTipMessage("通道链接断开，不能发送");
                    setConnectedState(-1);
                }
            } else {
                rst.setTipMessage("链接关闭，不能发送");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            rst.setSuccess(false);
            rst.setTipMessage(ex.getMessage());
        }
        return rst;
    }

    @Override
    public void DisConnect() {
        try {
            // 停止心跳
            stopHeartBeat();
            // The heartbeat is stopped and the state set to -1 before the channel is touched, so
            // sends made during teardown are refused.
            setConnectedState(-1);
            if (channel != null) {
                // Only an initiative disconnect removes the watchdog from the pipeline and stops
                // its timer; otherwise the watchdog stays in the pipeline.
                if (isInitiativeDis()) {
                    //移除断线重连监听器
                    channel.pipeline().remove(watchdog);
                    watchdog.StopTime();
                }
                channel.disconnect();
                channel.close();
                // With channel null, Send reports a disconnect until Connect or the listener
                // assigns a new channel.
                channel = null;
            }
            // The group is set to null so the next Connect builds a new one instead of using a
            // shut-down group.
            if (isInitiativeDis() && loopGroup != null) {
                loopGroup.shutdownGracefully();
                loopGroup = null;
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断设备离线时，是否能发送CMD
     *
     * @param cmd CMD
     */
    private boolean EnableSendDeviceOfflineCmd(String cmd) {
        //当站台设备离线时，针对于设备相关的命令将不进行发送处理
        byte[] bytes = ConvertUtils.HexStringToByteArray(cmd);
        // The second byte is the command id, e.g. "A502…" gives 0x02, which is in the list, so it
        // returns true; "A503…" returns false. Input under two bytes throws, and Send catches it.
        byte cmdId = bytes[1];
        List<Byte> cmdList = new ArrayList<>();
        cmdList.add((byte) 0x02);

        boolean bln = false;
        if (cmdList.contains(cmdId)) {
            bln = true;
        }
        return bln;
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing this client. Connect
     * posts through sendMessage, but the listener calls handleMessage directly, so those events
     * run on the listener's calling thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            // msg.obj must be a DeviceEventType; a null value would throw at the switch.
            DeviceEventType eventType = (DeviceEventType) msg.obj;
            switch (eventType) {
                case Connected: {
                    String message = "链接成功";
                    DeviceEventArgs eventArgs = new EventParaBuilder().BuilderPara(DeviceEventType.Connected, getDeviceParaValue(), message);
                    Notify(eventArgs);
                    // setOpen runs before the heartbeat so Send's isOpen check passes; the 500 ms
                    // sleep blocks whichever thread is handling the message.
                    setOpen(true);
                    try {
                        Thread.sleep(500);
                        //链接成功后马上发送心跳包数据
                        onBeatHeartSend();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                break;

                case None: {
                    String message = getDeviceParaValue().getFServerPort() + ":" + getDeviceParaValue().getFServerHost() + "链接超时";
                    DeviceEventArgs eventArgs = new EventParaBuilder().BuilderPara(DeviceEventType.None, getDeviceParaValue(), message);
                    Notify(eventArgs);
                    setOpen(false);
                }
                break;

                case DisConnected: {
                    setOpen(false);
                    // DisConnect runs before the notification and follows the initiative flag, so
                    // a passive disconnect keeps the watchdog and the loop group.
                    DisConnect();
                    String s = getDeviceParaValue().getFServerPort() + ":" + getDeviceParaValue().getFServerHost() + "链接断开";
                    DeviceEventArgs eventArgs = new EventParaBuilder().BuilderPara(DeviceEventType.DisConnected, getDeviceParaValue(), s);
                    Notify(eventArgs);
                }
                break;

                case ReceiveData: {
                    Bundle bundle = msg.getData();
                    byte[] rsta = bundle.getByteArray("data");
                    // The bytes stored under "data" go into the shared byteQueue for frame
                    // assembly.
                    disposeReqData(rsta);
                }
                break;

                case Error: {
                    // Every Error is reported with the same server-address text, whatever the
                    // actual cause.
                    String message = "服务器地址错误，请联系管理员";
                    DeviceEventArgs eventArgs = new EventParaBuilder().BuilderPara(DeviceEventType.Error, getDeviceParaValue(), message);
                    Notify(eventArgs);
                }
                break;
                case HeadBeat:
                    onBeatHeartSend();
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Assigned on each Connect and read by channelInitializer and DisConnect; it is null until the
     * first Connect.
     */
    ConnectionWatchdog watchdog = null;
    public ITCPStateListener listener = new ITCPStateListener() {
        @Override
        public void TCPState(int state, ChannelFuture ch) throws InterruptedException {
            switch (state) {
                // 连接成功
                case 10005:
                    try {
                        // Takes over the watchdog's future, waits for it, and sets channel, so
                        // Send starts using the reconnected channel.
                        future = ch;
                        channel = future.sync().channel();
                        setOpen(true);
                        Message msg = Message.obtain();
                        msg.obj = DeviceEventType.Connected;
                        mHandler.handleMessage(msg);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    break;
                // 连接断开
                case 10004:
                    // The state is set to -1 and isOpen to false before the DisConnected handling,
                    // so sends during it are refused.
                    setConnectedState(-1);
                    setOpen(false);
                    Message msg = Message.obtain();
                    msg.obj = DeviceEventType.DisConnected;
                    mHandler.handleMessage(msg);
                    break;
                default:
                    break;
            }
        }
    };

    public ChannelInitializer channelInitializer = new ChannelInitializer<Channel>() {
        @Override
        protected void initChannel(Channel ch) throws Exception {
            // Under the initiative flag a new channel gets no handlers, so it has no watchdog, no
            // idle detection and no ClientHandler to pass on received data.
            if (!isInitiativeDis()) {
                ch.pipeline().addLast(watchdog.handlers());
            }
        }
    };


    private void disposeReqData(byte[] rsta) {
        try {
            byteQueue.Enqueue(rsta);
            // Each pass removes one frame of GetCmdLength bytes. For example, with 10 bytes queued
            // and a length of 6, six bytes are sent out as one hex ReceiveData event, and four
            // stay for the next pass or chunk.
            while (byteQueue.Find()) {
                int cmdLength = byteQueue.GetCmdLength();
                byte[] cmdBytes = new byte[cmdLength];
                byteQueue.Dequeue(cmdBytes, cmdLength);
                String cmdContent = ConvertUtils.ByteArrayToHexString(cmdBytes);

                DeviceEventArgs eventArgs = new EventParaBuilder().BuilderPara(DeviceEventType.ReceiveData, getDeviceParaValue(), cmdContent);
                Notify(eventArgs);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
