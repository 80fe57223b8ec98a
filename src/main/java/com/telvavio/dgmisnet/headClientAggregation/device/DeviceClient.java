/*
 * Abstract base for device connections: subclasses supply connect, disconnect, send, heartbeat and
 * frame parsing, while the base holds the device parameters, connection and send flags, a map of
 * devices and a single event handler. Notity forwards an event to that handler. Identity and
 * device type are read from the DevicePara given to the constructor rather than from their own
 * fields.
 */
package com.telvavio.dgmisnet.headClientAggregation.device;

import com.telvavio.dgmisnet.bean.Device;
import com.telvavio.dgmisnet.headClientAggregation.callbackevent.DeviceEventHandler;
import com.telvavio.dgmisnet.headClientAggregation.event.EventExtension;
import com.telvavio.dgmisnet.headClientAggregation.listener.SendResult;

import java.util.concurrent.ConcurrentHashMap;

public abstract class DeviceClient {
    /**
     * 设备参数列表
     */
    private ConcurrentHashMap<String, Device> deviceConcurrentHashMap = new ConcurrentHashMap<String, Device>();
    private DeviceEventHandler deviceEventHandler;
    private int FSystemTypeID;
    private int FDeviceTypeID;
    private String UniqueIdentifier;
    private DevicePara DeviceParaValue = null;
    /**
     * 设备连接状态，默认 -1
     */
    private int ConnectedState = -1;
    /**
     * 设备启动状态 True(启动)，False(停止)
     */
    private boolean IsOpen;
    /**
     * 使能发送
     */
    private boolean EnabledSend;
    /**
     * 信号强度
     */
    private byte SignalStrength;
    /**
     * 重新连接
     */
    private boolean ReteryConnect;
    /**
     * 心跳间隔 默认 60秒
     */
    protected double _BeatHeartInterval = 60 * 1000;

    /**
     * Parameters may be null; the identity and type getters then fall back to fixed values.
     */
    public DeviceClient(DevicePara deviceParaValue) {
        DeviceParaValue = deviceParaValue;
    }

    /**
     * 数据发送，基于数据类型
     */
    public SendResult Send(String message, int ID) {

        return new SendResult();
    }


    /**
     * 数据发送，基于数据类型
     */
    public SendResult Send(byte[] message, int ID) {

        return new SendResult();
    }

    /**
     * 调用回调函数
     */
    public void Notity(Object sender, EventExtension.DeviceEventArgs e) {
        if (deviceEventHandler != null) {
            deviceEventHandler.DeviceEventArgs(sender, e);
        }
    }

    //    ******************************抽象方法***************************
    public abstract void Connect();

    public void ReConnect() {

    }

    public abstract void DisConnect();

    public abstract SendResult Send(String msg);

    public abstract SendResult Send(byte[] msg);


    /**
     * 心跳包发送，各自设备实现
     */
    public abstract void onBeatHeartSend();

    /**
     * Subclasses parse a received byte frame here; it is protected, so only subclasses and classes
     * in this package can call it.
     */
    protected abstract void CmdPares(byte[] bydReceive);

//    ******************************设备注册包数据***************************
    protected void SendRegistryPackage() {

    }
//    *************************************get set*******************************************************************

    public ConcurrentHashMap<String, Device> getDeviceConcurrentHashMap() {
        return deviceConcurrentHashMap;
    }

    public void setDeviceConcurrentHashMap(ConcurrentHashMap<String, Device> deviceConcurrentHashMap) {
        this.deviceConcurrentHashMap = deviceConcurrentHashMap;
    }

    public DeviceEventHandler getDeviceEventHandler() {
        return deviceEventHandler;
    }

    public void setDeviceEventHandler(DeviceEventHandler deviceEventHandler) {
        this.deviceEventHandler = deviceEventHandler;
    }

    public int getFSystemTypeID() {
        return FSystemTypeID;
    }

    public void setFSystemTypeID(int FSystemTypeID) {
        this.FSystemTypeID = FSystemTypeID;
    }

    /**
     * Recomputes the value from DeviceParaValue on every call, overwriting whatever
     * setFDeviceTypeID stored; with no parameters it returns -1.
     */
    public int getFDeviceTypeID() {
        if (DeviceParaValue == null) {
            FDeviceTypeID = -1;
        } else {
            FDeviceTypeID = DeviceParaValue.getFDeviceTypeID();
        }
        return FDeviceTypeID;
    }

    public void setFDeviceTypeID(int FDeviceTypeID) {
        this.FDeviceTypeID = FDeviceTypeID;
    }

    /**
     * Reads the parameter object, not the UniqueIdentifier field that setUniqueIdentifier writes;
     * without parameters it returns the same fixed string that DevicePara starts with.
     */
    public String getUniqueIdentifier() {
        if (DeviceParaValue == null) {
            return "0000000000000000";
        }
        return DeviceParaValue.getUniqueIdentifier();
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        UniqueIdentifier = uniqueIdentifier;
    }

    public DevicePara getDeviceParaValue() {
        return DeviceParaValue;
    }

    /**
     * Replacing the parameters changes what getUniqueIdentifier and getFDeviceTypeID report, but
     * not which client class DeviceBuilder created from the earlier ones.
     */
    public void setDeviceParaValue(DevicePara deviceParaValue) {
        DeviceParaValue = deviceParaValue;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }

    public int getConnectedState() {
        return ConnectedState;
    }

    public void setConnectedState(int connectedState) {
        ConnectedState = connectedState;
    }

    public boolean isEnabledSend() {
        return EnabledSend;
    }

    public void setEnabledSend(boolean enabledSend) {
        EnabledSend = enabledSend;
    }

    public byte getSignalStrength() {
        return SignalStrength;
    }

    public void setSignalStrength(byte signalStrength) {
        SignalStrength = signalStrength;
    }

    public boolean isReteryConnect() {
        return ReteryConnect;
    }

    public void setReteryConnect(boolean reteryConnect) {
        ReteryConnect = reteryConnect;
    }

    public double get_BeatHeartInterval() {
        return _BeatHeartInterval;
    }

    public void set_BeatHeartInterval(double _BeatHeartInterval) {
        this._BeatHeartInterval = _BeatHeartInterval;
    }
}
