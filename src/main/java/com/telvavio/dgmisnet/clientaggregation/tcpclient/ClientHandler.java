/*
 * Bridges Netty channel events to an Android Handler by wrapping each event as a Message whose obj
 * is a DeviceEventType. Connected, Error and DisConnected messages, including the one raised when
 * reads go idle, call handleMessage directly on the Netty I/O thread. Received data and
 * writer-idle heartbeat requests go through sendMessage instead, so they are handled later on the
 * Handler's own thread.
 */
package com.telvavio.dgmisnet.clientaggregation.tcpclient;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telvavio.dgmisnet.clientaggregation.event.EventExtension;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * 自定义连接处理
 */
public class ClientHandler extends SimpleChannelInboundHandler<Object> {
    private Handler mHandler = null;

    public ClientHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        Message message = Message.obtain();
        message.obj = EventExtension.DeviceEventType.Connected;
        mHandler.handleMessage(message);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
           // The exception is passed to the next handler before it is reported, and the Error
           // message carries no detail of the cause.
           super.exceptionCaught(ctx, cause);
           Message message = Message.obtain();
           message.obj = EventExtension.DeviceEventType.Error;
           mHandler.handleMessage(message);
           ctx.flush();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Message message = Message.obtain();
        message.obj = EventExtension.DeviceEventType.DisConnected;
        mHandler.handleMessage(message);
    }
    /**
     * 客户端读到数据时候的反应
     */
    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
              // The cast assumes that nothing earlier in the pipeline turned the bytes into
              // another type. The bytes are copied out because SimpleChannelInboundHandler
              // releases the buffer once this method returns.
              ByteBuf buf = (ByteBuf) msg;
              byte[] data = new byte[buf.readableBytes()];
              buf.readBytes(data);
              Message message = Message.obtain();
              message.obj = EventExtension.DeviceEventType.ReceiveData;
              Bundle bundle = new Bundle();
              bundle.putByteArray("data", data);
              message.setData(bundle);
              mHandler.sendMessage(message);
    }

     /**
     * 主动发心跳和断开长连接请求
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        // The event is forwarded first so that later handlers still see it.
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
               IdleStateEvent event = (IdleStateEvent) evt;
               if (event.state() == IdleState.WRITER_IDLE) {
                         Message message = Message.obtain();
                         message.obj = EventExtension.DeviceEventType.HeadBeat;
                         mHandler.sendMessage(message);
               } else if (event.state() == IdleState.READER_IDLE) {
                         Message message = Message.obtain();
                         message.obj = EventExtension.DeviceEventType.DisConnected;
                         mHandler.handleMessage(message);
               }
        }
    }

}
