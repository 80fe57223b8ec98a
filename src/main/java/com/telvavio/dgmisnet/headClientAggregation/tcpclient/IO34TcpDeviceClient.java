/*
 * Connects to a TCP server with Netty on a background thread, using the host and port from the
 * DevicePara, and keeps a map of sub-device connection states that decides which commands may be
 * sent. Connection events and frames come back through mHandler, which the pipeline's
 * ClientHandler holds, so they are handled on the Looper thread that built this client. A
 * Connected event triggers the registration package, and replies with function number -4 or -2
 * refresh the device map before each parsed frame is published as a ReceiveData event through
 * Notity. Send writes through the channel field only while it is open. DisConnect shuts down the
 * event loop and stops the timer, and the next Connect makes new ones.
 */
package com.telvavio.dgmisnet.headClientAggregation.tcpclient;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvavio.dgmisnet.bean.Device;
import com.telvavio.dgmisnet.clientaggregation.backinterface.ITCPStateListener;
import com.telvavio.dgmisnet.headClientAggregation.device.DeviceClient;
import com.telvavio.dgmisnet.headClientAggregation.device.DevicePara;
import com.telvavio.dgmisnet.headClientAggregation.event.EventExtension;
import com.telvavio.dgmisnet.headClientAggregation.event.EventParaBuilder;
import com.telvavio.dgmisnet.headClientAggregation.listener.SendResult;
import com.telvavio.dgmisnet.headClientAggregation.netty.ClientHandler;
import com.telvavio.dgmisnet.headClientAggregation.netty.ConnectionWatchdog;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadBase;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadClientHeartBeatReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadClientHeartBeatRes;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadClientIdentityReq;
import com.telvavio.dgmisnet.utils.utils_cmdhead.CmdHeadClientIdentityRes;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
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

import java.util.ArrayList;
import java.util.List;

public class IO34TcpDeviceClient extends DeviceClient {
    private Bootstrap bootstrap;
    private ConnectionWatchdog watchdog;
    /**
     * Set twice by the connect thread, once when connect starts and again after sync; Send writes
     * through it and IsConnected tests it.
     */
    private Channel channel;
    private ChannelFuture future;
    /**
     * Holds the group from the latest Connect; DisConnect shuts it down and sets it to null, so a
     * second DisConnect skips it.
     */
    private NioEventLoopGroup eventLoopGroup;
    /**
     * Passed to each ConnectionWatchdog; DisConnect stops it and sets it to null, and Connect
     * makes a new one before building the next watchdog.
     */
    protected HashedWheelTimer timer = new HashedWheelTimer();
    private static final String TAG = IO34TcpDeviceClient.class
            .getName();

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    // 检测连接监听器可根据需求进行扩展
    ITCPStateListener listener = new ITCPStateListener() {
        @Override
        public void TCPState(int state, ChannelFuture future) throws InterruptedException {
        }
    };
    /**
     * Handler() with no arguments binds to the Looper of the thread that constructs this client,
     * so construction must happen on a thread with a Looper, and every case below runs on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must hold a DeviceEventType: any other type throws ClassCastException here,
            // and null makes the switch throw NullPointerException.
            EventExtension.DeviceEventType eventType = (EventExtension.DeviceEventType) msg.obj;
            Log.i(TAG, "handleMessage: 回传数据");
            switch (eventType) {
                case Connected:   //连接设备成功
                    EventExtension.DeviceEventArgs deviceEventArgs1 = new EventParaBuilder()
                            .SetDeviceEvent(EventExtension.DeviceEventType.Connected)
                            .SetDevicePara(getDeviceParaValue())
                            .Build();
                    // Inside this anonymous Handler, this is the Handler and not the client, so
                    // the Handler is what Notity receives as its first argument.
                    Notity(this, deviceEventArgs1);
                    // The registration package goes through the same checks in Send as any
                    // command, so it is written only if the channel is open and its function byte
                    // or target device passes them.
                    SendRegistryPackage();
                    break;
                case ReceiveData:   //接收数据
                    // The frame is read from the Bundle key "data" and handed to disposeReqData,
                    // which catches its own exceptions.
                    byte[] data = msg.getData().getByteArray("data");
                    ConvertUtils.ByteArrayToHexString(data);
                    disposeReqData(data);
                    break;
                case DisConnected:    //连接断开
                    EventExtension.DeviceEventArgs deviceEventArgs3 = new EventParaBuilder()
                            .SetDeviceEvent(EventExtension.DeviceEventType.DisConnected)
                            .SetDevicePara(getDeviceParaValue())
                            .Build();
                    Notity(this, deviceEventArgs3);
                    // DisConnect after the event shuts down the event loop and timer, so the next
                    // Connect starts with a fresh group and timer.
                    DisConnect();
                    break;
                case RegPackageResponse:   //接收到注册响应包。
                    // A RegPackageResponse message resends the registration package, and a
                    // HeadBeat message sends a heartbeat request through onBeatHeartSend.
                    SendRegistryPackage();
                    break;
                case HeadBeat:   //接收到心跳包。
                    onBeatHeartSend();
                    break;
                default:
                    break;
            }
        }

    };

    public IO34TcpDeviceClient(DevicePara para) {
        super(para);
    }

    /**
     * 接受处理数据
     */
    private void disposeReqData(byte[] data) {
        try {
            // 解析响应数据
            String command = ConvertUtils.ByteArrayToHexString(data);
            // The hex text of the whole frame is parsed here only to read the function number; the
            // -4 and -2 branches reparse the raw bytes with their own response classes.
            CmdHeadBase cmdHeadBase = new CmdHeadBase(command);
            cmdHeadBase.ParseCmdContent();
            // 功能码识别
            switch (cmdHeadBase.getFunctionNO()) {
                case -4: //注册包确认。
                    CmdHeadClientIdentityRes identityRes = new CmdHeadClientIdentityRes(data);
                    identityRes.ParseCmdContent();
                    Log.i(TAG, "disposeReqData: " + identityRes.getCmd_Remark());
                    // Each device in the registration reply either updates the state of the entry
                    // under its hex address or is copied into a new Device stored under that key,
                    // so repeated replies never add duplicate entries.
                    for (Device device : identityRes.getDeviceList()) {
                        if (getDeviceConcurrentHashMap().containsKey(ExtensionMethod.ToHexString(device.getDeviceAddress()))) {
                            getDeviceConcurrentHashMap().get(ExtensionMethod.ToHexString(device.getDeviceAddress())).setConnectedState(device.getConnectedState());
                        } else {
                            Device device1 = new Device();
                            device1.setDeviceAddress(device.getDeviceAddress());
                            device1.setConnectedState(device.getConnectedState());
                            getDeviceConcurrentHashMap().put(ExtensionMethod.ToHexString(device1.getDeviceAddress()), device1);
                        }
                    }
                    // This RegPackageResponse event comes in addition to the ReceiveData event
                    // after the switch, so listeners are notified twice for a -4 frame.
                    EventExtension.DeviceEventArgs eventArgs = new EventParaBuilder()
                            .SetDeviceEvent(EventExtension.DeviceEventType.RegPackageResponse)
                            .SetDevicePara(getDeviceParaValue())
                            .SetReceiveMessage(command)
                            .SetByteArray(data)
                            .Build();
                    // 通知注册包响应
                    Notity(this, eventArgs);
                    break;
                case -2: //心跳协议
                    CmdHeadClientHeartBeatRes heartBeatRes = new CmdHeadClientHeartBeatRes(data);
                    heartBeatRes.ParseCmdContent();
                    // Heartbeat replies update or add devices the same way; these states are what
                    // Send checks before writing a command to a device.
                    for (Device device : heartBeatRes.getDeviceList()) {
                        if (getDeviceConcurrentHashMap().containsKey(ExtensionMethod.ToHexString(device.getDeviceAddress()))) {
                            getDeviceConcurrentHashMap().get(ExtensionMethod.ToHexString(device.getDeviceAddress())).setConnectedState(device.getConnectedState());
                        } else {
                            Device device1 = new Device();
                            device1.setConnectedState(device.getConnectedState());
                            device1.setDeviceAddress(device.getDeviceAddress());
                            device.setConnectedState(device.getConnectedState());
                            getDeviceConcurrentHashMap().put(ExtensionMethod.ToHexString(device1.getDeviceAddress()), device1);
                        }
                    }
                    break;
            }
            // 通知数据接收
            EventExtension.DeviceEventArgs receiveDataArgs = new EventParaBuilder()
                    .SetDeviceEvent(EventExtension.DeviceEventType.ReceiveData)
                    .SetDevicePara(getDeviceParaValue())
                    .SetReceiveMessage(command)
                    .SetByteArray(data)
                    .Build();
            Notity(this, receiveDataArgs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void Connect() {
        Log.i(TAG, "Connect: 开始链接设备IO34");
        // timer is null after DisConnect, so a new one is made here before the watchdog takes it.
        if (timer == null) {
            timer = new HashedWheelTimer();
        }
        try {
            // The work runs on a new thread because future.sync() blocks. Connect therefore
            // returns before the socket is up. The channel is kept as soon as connect makes it, since
            // channelActive can send the registration package before sync returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A new event loop group is created on every call; the previous one is shut
                    // down only by DisConnect.
                    NioEventLoopGroup group = new NioEventLoopGroup();
                    eventLoopGroup = group;
                    bootstrap = new Bootstrap()
                            .channel(NioSocketChannel.class)
                            .group(group)
                            .handler(new LoggingHandler(LogLevel.INFO));
                    // The watchdog gets the bootstrap, timer and server address; its handlers()
                    // puts the watchdog first, then an IdleStateHandler, then a ClientHandler that
                    // holds mHandler.
                    final ConnectionWatchdog watchdog = new ConnectionWatchdog(bootstrap, timer, getDeviceParaValue().getFServerPort(), getDeviceParaValue().getFServerHost(), true, listener) {
                        @Override
                        public ChannelHandler[] handlers() {
                            return new ChannelHandler[]{
                                    this,
                                    new IdleStateHandler(60, 60, 60),
                                    new ClientHandler(mHandler),// 继承ClientHandler
                            };
                        }
                    };
                    try {
                        synchronized (bootstrap) {
                            // Bootstrap keeps a single handler, so this initializer replaces the
                            // LoggingHandler set above; each new channel gets the watchdog's
                            // handlers in the order handlers() returns them.
                            bootstrap.handler(new ChannelInitializer<Channel>() {
                                @Override
                                protected void initChannel(Channel ch) throws Exception {
                                    ch.pipeline().addLast(watchdog.handlers());
                                }

                            });
                            future = bootstrap.connect(getDeviceParaValue().getFServerHost(), getDeviceParaValue().getFServerPort());
                            channel = future.channel();
                        }
                        // sync() blocks this thread until the connect attempt ends and rethrows
                        // its failure; a failed connect is only printed, leaving channel as the
                        // one taken before sync.
                        channel = future.sync().channel();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void DisConnect() {
        try {
            if (eventLoopGroup != null) {
                eventLoopGroup.shutdownGracefully();
                eventLoopGroup = null;
            }
            // Both branches stop the timer and set it to null, which is why Connect checks for a
            // null timer; without a channel, bootstrap and future are left as they are.
            if (channel != null) {
                // channel keeps its reference after close, so IsConnected turns false through
                // isOpen rather than through a null check.
                channel.close();
                if (timer != null) {
                    timer.stop();
                }
                timer = null;
                bootstrap = null;
                future = null;
            } else {
                watchdog = null;
                if (timer != null) {
                    timer.stop();
                }
                timer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public SendResult Send(String command, int outTime) {
        // Hex text is converted to bytes and then goes through the same delay and checks as the
        // byte overload.
        byte[] bytes = ConvertUtils.HexStringToByteArray(command);
        return Send(bytes, outTime);
    }

    @Override
    public SendResult Send(byte[] command) {
        // Sends with no delay; the registration and heartbeat requests go through here.
        return Send(command, 0);
    }

    @Override
    public SendResult Send(byte[] command, final int time) {
        SendResult result = new SendResult();
        if (IsConnected()) {
            // Commands whose second byte is one of the listed function numbers skip the device
            // check; any other command needs a device stored under its first byte with connected
            // state 0, or a failed result is returned.
            if (!EnableSendDeviceOfflineCmd(command)) {
                // The first byte is turned into the map key, so the lookup only succeeds when this
                // hex form matches the one ExtensionMethod.ToHexString gave when the device was
                // stored.
                String id = ConvertUtils.ByteToHexString(command[0]);
                Log.i(TAG, "Send: " + id);
                Device device = getDeviceConcurrentHashMap().get(id);
                if (device != null) {
                    if (device.getConnectedState() != 0) {
                        result.setTipMessage("设备离线，不能发送命令。");
                        return result;
                    }
                } else {
                    result.setTipMessage("设备维护有误，请检查设备信息。");
                    getDeviceConcurrentHashMap();
                    return result;
                }
            }
            // A positive time puts the calling thread to sleep for that many milliseconds before
            // writing; if that is the Looper thread, message handling waits as well.
            if(time>0){
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // copiedBuffer copies the array, so changing command after this call does not alter
            // what is sent.
            ByteBuf byteBuf = Unpooled.copiedBuffer(command);
            channel.writeAndFlush(byteBuf);

            StringBuffer buffer = new StringBuffer();
            // writeAndFlush is not awaited, so success here means the write was queued on an open
            // channel, not that the device received it.
            result.setSuccess(true);
            result.setTipMessage("发送成功");
        } else {
            result.setTipMessage("链接关闭，不能发送命令");
        }
        return result;
    }

    @Override
    protected void SendRegistryPackage() {
        // The request is built from the DevicePara primary key and sent with no delay through
        // Send(byte[]).
        CmdHeadClientIdentityReq clientIdentityReq = new CmdHeadClientIdentityReq(getDeviceParaValue().getPrimaryKeyID());
        clientIdentityReq.BuildCmdContent();
        SendResult sendResult = Send(clientIdentityReq.CmdByteArray);
        Log.i(TAG, "SendRegistryPackage: " + sendResult.isSuccess() + ":"+sendResult.getTipMessage() + ":" + ConvertUtils.ByteArrayToHexString(clientIdentityReq.CmdByteArray));
    }

    @Override
    public void onBeatHeartSend() {
        try {
            // The heartbeat request is built from the primary key; errors while building or
            // sending it are printed and dropped.
            CmdHeadClientHeartBeatReq clientHeartBeatReq = new CmdHeadClientHeartBeatReq(getDeviceParaValue().getPrimaryKeyID());
            clientHeartBeatReq.BuildCmdContent();
            SendResult sendResult = Send(clientHeartBeatReq.CmdByteArray);
            Log.i(TAG, "onBeatHeartSend: " + sendResult.getTipMessage() + ":" + ConvertUtils.ByteArrayToHexString(clientHeartBeatReq.CmdByteArray));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parses a frame the same way as disposeReqData but without a catch, so parse errors reach the
     * caller; only the heartbeat branch finds existing entries differently.
     */
    @Override
    protected void CmdPares(byte[] cmdBuffer) {
        // 解析响应数据
        String command = ConvertUtils.ByteArrayToHexString(cmdBuffer);
        CmdHeadBase cmdHeadBase = new CmdHeadBase(command);
        cmdHeadBase.ParseCmdContent();
        // 功能码识别
        switch (cmdHeadBase.getFunctionNO()) {
            case -4: //注册包确认。
                CmdHeadClientIdentityRes identityRes = new CmdHeadClientIdentityRes(cmdBuffer);
                identityRes.ParseCmdContent();
                for (Device device : identityRes.getDeviceList()) {
                    String key = ExtensionMethod.ToHexString(device.getDeviceAddress());
                    if (getDeviceConcurrentHashMap().containsKey(key)) {
                        getDeviceConcurrentHashMap().get(key).setConnectedState(device.getConnectedState());
                    } else {
                        Device device1 = new Device();
                        device1.setDeviceAddress(device.getDeviceAddress());
                        device1.setConnectedState(device.getConnectedState());
                        getDeviceConcurrentHashMap().put(key, device1);
                    }
                }
                EventExtension.DeviceEventArgs eventArgs = new EventParaBuilder()
                        .SetDeviceEvent(EventExtension.DeviceEventType.RegPackageResponse)
                        .SetDevicePara(getDeviceParaValue())
                        .SetReceiveMessage(command)
                        .SetByteArray(cmdBuffer)
                        .Build();
                // 通知注册包响应
                Notity(this, eventArgs);
                break;
            case -2: //心跳协议
                CmdHeadClientHeartBeatRes heartBeatRes = new CmdHeadClientHeartBeatRes(cmdBuffer);
                heartBeatRes.ParseCmdContent();
                for (Device device : heartBeatRes.getDeviceList()) {
                    if (getDeviceConcurrentHashMap().containsKey(ExtensionMethod.ToHexString(device.getDeviceAddress()))) {
                        // For a known address every key is scanned, parsed as hex and narrowed to
                        // a byte, so "A5" gives 165 and then -91, and each key that matches the
                        // address byte gets the new state; a key that is not hex text throws
                        // NumberFormatException.
                        for (String id : getDeviceConcurrentHashMap().keySet()) {
                            if (device.getDeviceAddress() == (byte) Integer.parseInt(id, 16)) {
                                getDeviceConcurrentHashMap().get(id).setConnectedState(device.getConnectedState());
                            }
                        }
                    } else {
                        Device device1 = new Device();
                        device1.setDeviceAddress(device.getDeviceAddress());
                        device1.setConnectedState(device.getConnectedState());
                        getDeviceConcurrentHashMap().put(ExtensionMethod.ToHexString(device1.getDeviceAddress()), device1);
                    }
                }
                break;
        }
        // 通知上抛数据
        EventExtension.DeviceEventArgs receiveDataArgs = new EventParaBuilder()
                .SetDeviceEvent(EventExtension.DeviceEventType.ReceiveData)
                .SetDevicePara(getDeviceParaValue())
                .SetReceiveMessage(command)
                .SetByteArray(cmdBuffer)
                .Build();
        Notity(this, receiveDataArgs);
    }

    /**
     * Uses isOpen, not isActive, so the channel taken at connect time counts as connected before
     * the connection completes; an exception counts as not connected.
     */
    public boolean IsConnected() {
        boolean isOpen = false;
        try {
            if (channel != null && channel.isOpen()) {
                isOpen = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isOpen;
    }

    /**
     * 判断发送数据功能码是否为下线设备可用
     */
    private boolean EnableSendDeviceOfflineCmd(byte[] sendBuffer) {
        // Reads the second byte, so a command shorter than two bytes throws
        // ArrayIndexOutOfBoundsException before anything is sent; autoboxed Byte values compare by
        // value, so (byte) 0xFF matches -1.
        byte funcNo = sendBuffer[1];
        List<Byte> list = new ArrayList<>();
        list.add((byte) 0xFF);
        list.add((byte) 0xFD);
        list.add((byte) 0x97);

        return list.contains(funcNo);
    }

    @Override
    public SendResult Send(String hexstring) {
        // Unlike Send(String, int), this overload returns null without sending, so callers must
        // not read its result.
        return null;
    }
}
