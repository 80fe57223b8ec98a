/*
 * Subclasses DeviceClient for the DR504 device and passes its DevicePara to the base constructor;
 * every overridden method here has an empty body, so connecting, parsing and heartbeats do
 * nothing.
 */
package com.telvavio.dgmisnet.headClientAggregation.tcpclient;

import com.telvavio.dgmisnet.headClientAggregation.device.DeviceClient;
import com.telvavio.dgmisnet.headClientAggregation.device.DevicePara;
import com.telvavio.dgmisnet.headClientAggregation.listener.SendResult;

public class DR504TcpDeviceClient extends DeviceClient {
    public DR504TcpDeviceClient(DevicePara para) {
        super(para);
    }

    @Override
    public void onBeatHeartSend() {

    }

    @Override
    protected void CmdPares(byte[] cmdBuffer) {

    }

    @Override
    public void Connect() {

    }

    @Override
    public void DisConnect() {

    }

    @Override
    public SendResult Send(String hexstring) {
        // Both Send overloads return null rather than a SendResult, so callers must check for null
        // first.
        return null;
    }

    @Override
    public SendResult Send(byte[] command) {
        return null;
    }
}
