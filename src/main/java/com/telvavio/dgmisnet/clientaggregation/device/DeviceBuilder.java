package com.telvavio.dgmisnet.clientaggregation.device;

import android.content.Context;

import com.telvavio.dgmisnet.clientaggregation.mqttcient.MQTTDeviceClient;
import com.telvavio.dgmisnet.clientaggregation.tcpclient.TcpDeviceClient;

public class DeviceBuilder {
    DeviceClient _DeviceClient=null;

    public DeviceBuilder SetPara(DevicePara para, Context context){
        // FDataTypeID 1 builds a TCP client and 2 an MQTT client. Any other value throws an
        // IllegalArgumentException that names the station.
        switch (para.getFDataTypeID()){
            case 1:
                _DeviceClient=new TcpDeviceClient(para,context);
                break;
            case 2:
                _DeviceClient=new MQTTDeviceClient(para,context);
                break;
            default:
                throw new IllegalArgumentException("设备[" + para.getUniqueStationCode() + "]" + "协议类型配置错误");
        }

        return this;
    }
    public DeviceClient Build(){
        return _DeviceClient;
    }


}
