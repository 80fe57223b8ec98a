package com.telvavio.dgmisnet.bean;

import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/**
 * 首部控制器下挂的一个设备：地址与连接状态（0 在线），以及三相交流电表参数
 */
public class Device {

    private String DeviceName;
    private byte DeviceAddress;
    private byte ConnectedState;
    private byte aCThreePhaseSlaveAddress;
    private byte aCThreePhaseEnableStatus;
    private short Sort;

    public void setDeviceName(String deviceName) {
        DeviceName = deviceName;
    }

    public byte getDeviceAddress() {
        return DeviceAddress;
    }

    public void setDeviceAddress(byte deviceAddress) {
        DeviceAddress = deviceAddress;
    }

    public byte getConnectedState() {
        return ConnectedState;
    }

    public void setConnectedState(byte connectedState) {
        ConnectedState = connectedState;
    }

    public void setaCThreePhaseSlaveAddress(byte aCThreePhaseSlaveAddress) {
        this.aCThreePhaseSlaveAddress = aCThreePhaseSlaveAddress;
    }

    public void setaCThreePhaseEnableStatus(byte aCThreePhaseEnableStatus) {
        this.aCThreePhaseEnableStatus = aCThreePhaseEnableStatus;
    }

    public void setSort(short sort) {
        Sort = sort;
    }

    @Override
    public String toString() {
        return " 设备地址" + ExtensionMethod.ToHexString(DeviceAddress) + " 状态" + ExtensionMethod.ToHexString(ConnectedState);
    }
}
