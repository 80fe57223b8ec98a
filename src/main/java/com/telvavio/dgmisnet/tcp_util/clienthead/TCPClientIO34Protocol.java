/*
 * Client for the IO34 protocol: one process-wide ClientBase that sends hex text as raw bytes on
 * the current channel and disconnects by closing it.
 */
package com.telvavio.dgmisnet.tcp_util.clienthead;

import android.content.Context;

import com.telvavio.dgmisnet.clientaggregation.listener.SendResult;
import com.telvavio.dgmisnet.tcp_util.clientbase.ClientBase;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

import io.netty.buffer.Unpooled;

public class TCPClientIO34Protocol extends ClientBase {
    /**
     * Created on the first GetInstance call; later calls return it whatever context they pass.
     */
    public static ClientBase clientIO34Protocol = null;

    public TCPClientIO34Protocol(Context context) {
        super(context);
    }

    public static ClientBase GetInstance(Context context) {
        if (clientIO34Protocol == null) {
            clientIO34Protocol = new TCPClientIO34Protocol(context);
        }
        return clientIO34Protocol;
    }

    @Override
    public void DisConnect() {
        // For a TCP channel Netty treats disconnect as close, which fires channelInactive and so
        // starts the watchdog's retries; clearing channel makes Send refuse until a retry sets it
        // again.
        if (channel != null) {
            channel.disconnect();
            channel = null;
        }
    }

    @Override
    public SendResult Send(String strData) {
        SendResult sendResult = new SendResult();
        if (channel == null) {
            sendResult.setTipMessage("通道链接断开，不能发送");
            setOpen(false);
            return sendResult;
        } else {
            // If channel exists but the open flag is false, the result comes back with neither
            // message nor success set.
            if (isOpen()) {
                try {
                    // Any exception from the conversion or the write lands in the catch below and
                    // leaves success unset.
                    byte[] datas = ConvertUtils.HexStringToByteArray(strData);
                    // writeAndFlush is asynchronous, so success here means the bytes were queued,
                    // not delivered.
                    channel.writeAndFlush(Unpooled.copiedBuffer(datas));
                    sendResult.setSuccess(true);
                    sendResult.setTipMessage("发送成功");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return sendResult;
    }

}
