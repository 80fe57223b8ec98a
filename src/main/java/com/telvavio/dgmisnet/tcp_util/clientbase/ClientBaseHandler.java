/*
 * Turns pipeline events into EventCallback calls on the event loop thread; moving work to the main
 * thread is left to the callback.
 */
package com.telvavio.dgmisnet.tcp_util.clientbase;

import com.telvavio.dgmisnet.tcp_util.clientcallback.EventCallback;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * Last handler in the pipeline. It reports active as 10005 and inactive as 10004, passes received
 * bytes on as hex, and turns write idle into a heartbeat.
 */
// 同一实例会被重连（watchdog.handlers()）和多次 Connect 的链路共用，且不保存链路状态
@ChannelHandler.Sharable
public class ClientBaseHandler extends SimpleChannelInboundHandler<Object> {
    private EventCallback eventCallback;

    public ClientBaseHandler(EventCallback _eventCallback) {
        this.eventCallback = _eventCallback;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        // super passes the event on first; 10005 carries no future, so the client keeps the
        // channel it already has.
        super.channelActive(ctx);
        eventCallback.onTcpState(10005,null);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        // Comes after the watchdog's own 10004 for the same drop, since the watchdog sits earlier
        // and forwards the event.
        eventCallback.onTcpState(10004,null);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, Object message) throws Exception {
        // No decoder precedes this handler, so messages are raw ByteBufs from the socket;
        // SimpleChannelInboundHandler releases each one after this method returns.
        ByteBuf  buf=(ByteBuf)message;
        // Copies exactly the readable bytes; an empty buffer gives an empty array.
        byte[] _bytes = new byte[buf.readableBytes()];
        buf.readBytes(_bytes);
        //这里传回来了一个 16进制的字符串，然后外部需要自己进行解析
        eventCallback.onRecive(ConvertUtils.ByteArrayToHexString(_bytes));
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {//分别为读、写、读或写空闲状态
        // super forwards the event down the pipeline before it is handled here.
        super.userEventTriggered(ctx, evt);
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) evt;
            switch (e.state()) {//表示当前的空闲状态是，读空闲、写空闲还是都空闲。
                // With IdleStateHandler(60, 60, 60) this fires after 60 s without a write;
                // reader-idle and all-idle events are ignored.
                case WRITER_IDLE:
                    eventCallback.onBeatHeart();
                    break;
            }
        }


    }

}
