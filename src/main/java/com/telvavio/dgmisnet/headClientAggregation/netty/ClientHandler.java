/*
 * Netty inbound handler that turns channel activation, deactivation, received bytes and
 * writer-idle timeouts into Android messages. Each message's obj is the matching device event
 * type. Received data is copied out of the buffer into a byte array, stored in the message bundle
 * under "data". Connect and disconnect messages go straight to handleMessage, while data and
 * heartbeat messages are queued with sendMessage.
 */
package com.telvavio.dgmisnet.headClientAggregation.netty;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvavio.dgmisnet.headClientAggregation.event.EventExtension;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class ClientHandler extends SimpleChannelInboundHandler<Object> {
    private Handler mHandler;

    public ClientHandler(Handler mHandler) {
        this.mHandler = mHandler;

    }


    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        // 在管道激活的时候触发
        Log.i("channelInactive", "channelActive: 于数据库建立连接的回馈12312");
        Message message = Message.obtain();
        message.obj = EventExtension.DeviceEventType.Connected;
        // Calling handleMessage directly runs the handler's code right away on the Netty
        // event-loop thread, not on the handler's looper.
        mHandler.handleMessage(message);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);

        Log.i("channelInactive", "channelInactive: 于服务器断开连接的回馈");

        Message message = Message.obtain();
        message.obj = EventExtension.DeviceEventType.DisConnected;
        mHandler.handleMessage(message);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object o) throws Exception {
        // 以下代码用于读取服务器消息
        ByteBuf byteBuf = (ByteBuf) o;  // 这个对象是netty提供的,他的作用类似于Java里面的ByteBuffer
        // Any message that is not a ByteBuf fails this cast. SimpleChannelInboundHandler releases
        // the buffer after this method returns, so its bytes must be copied out first.
        int size = byteBuf.readableBytes();  // 获取数据长度
        byte[] recData = new byte[size]; // 将数据放到字节数组中
        byteBuf.readBytes(recData);
        // 将数据放到bundle对象中,其实也就是放到map中,只做缓存
        // 执行接收消息时的代码


        Log.i("channelInactive", "channelRead0: 接收消息的时候调用");

        Message message = Message.obtain();
        message.obj = EventExtension.DeviceEventType.ReceiveData;
        Bundle bundle = new Bundle();
        bundle.putByteArray("data", recData);
        message.setData(bundle);
        // The message is queued, so the looper handles the data later on its own thread.
        mHandler.sendMessage(message);
    }

    // 用于检测心跳, userEventTriggered 事件触发时回调
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            // 参数evt是IdleStateEvent的实例
            IdleStateEvent stateEvent = (IdleStateEvent) evt;
            // Only writer idleness requests a heartbeat; reader and all-idle states are ignored.
            // The state comes from an IdleStateHandler earlier in the pipeline that has seen no
            // writes.
            if (stateEvent.state() == IdleState.WRITER_IDLE) {
                // 当前是写空闲状态,在规定时间内还没有进行写数据
                // 执行发送心跳的回调
                Message message = Message.obtain();
                message.obj = EventExtension.DeviceEventType.HeadBeat;
                mHandler.sendMessage(message);

            }
        }
    }
}
