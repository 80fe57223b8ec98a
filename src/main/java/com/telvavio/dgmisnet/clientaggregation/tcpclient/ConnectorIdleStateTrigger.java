/*
 * Writes a fixed heartbeat payload, given as a hex string, whenever an idle event reaches this
 * handler, and closes the channel if that write fails.
 */
package com.telvavio.dgmisnet.clientaggregation.tcpclient;

import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * 客户端心跳包检测子类
 *
 */

public class ConnectorIdleStateTrigger extends ChannelInboundHandlerAdapter {

     public ByteBuf HEARTBEAT_SEQUENCE=null;
     public ConnectorIdleStateTrigger(String heartBeat)
     {
         // The buffer is unreleasable and each write sends a duplicate of it. Writes therefore
         // never free it, and each one starts from the first byte.
         HEARTBEAT_SEQUENCE = Unpooled.unreleasableBuffer(Unpooled.copiedBuffer(ConvertUtils.HexStringToByteArray(heartBeat)));
     }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
           super.userEventTriggered(ctx, evt);
           if (evt instanceof IdleStateEvent) {
               // Any idle state, whether reader, writer or both, triggers a heartbeat.
               ctx.writeAndFlush(HEARTBEAT_SEQUENCE.duplicate()).addListener(ChannelFutureListener.CLOSE_ON_FAILURE);
            }
    }
}
