/*
 * Chooses the concrete TCP client class from a device's system type ID in a two-step fluent call:
 * SetPara picks and creates the client, and Build hands back that instance. Types 1 and 2 map to
 * one client class, types 3 and 4 to the other, and any other value fails.
 */
package com.telvavio.dgmisnet.headClientAggregation.device;

import com.telvavio.dgmisnet.headClientAggregation.tcpclient.DR504TcpDeviceClient;
import com.telvavio.dgmisnet.headClientAggregation.tcpclient.IO34TcpDeviceClient;

public class DeviceBuilder {
    /**
     * Stays null until SetPara succeeds, so calling Build before SetPara returns null.
     */
    DeviceClient _DeviceClient = null;

    /**
     * 设备通信协议，根据FSystemTypeID 1 2 3 4
     */
    public DeviceBuilder SetPara(DevicePara deviceParaValue) {
        // A DevicePara left at its initial system type of -1 falls to the default branch.
        switch (deviceParaValue.getFSystemTypeID()) {
            case 1:
            case 2:
                _DeviceClient = new IO34TcpDeviceClient(deviceParaValue);
                break;
            case 3:
            case 4:
                _DeviceClient = new DR504TcpDeviceClient(deviceParaValue);
                break;
            // Any other type throws an IllegalArgumentException that names the device.
            default:
                try {
                    throw new Exception("设备[" + deviceParaValue.getUniqueIdentifier() + "]" + "协议类型配置错误");
                } catch (Exception e) {
                    throw new IllegalArgumentException(e.getMessage(), e);
                }
        }
        return this;
    }

    /**
     * 创建对应DeviceClient
     */
    public DeviceClient Build() {
        return _DeviceClient;
    }
}
