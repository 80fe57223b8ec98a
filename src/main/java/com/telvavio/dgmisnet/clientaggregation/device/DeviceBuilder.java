package com.telvavio.dgmisnet.clientaggregation.device;

import android.content.Context;

import com.telvavio.dgmisnet.clientaggregation.mqttcient.MQTTDeviceClient;
import com.telvavio.dgmisnet.clientaggregation.tcpclient.TcpDeviceClient;

public class DeviceBuilder {
    DeviceClient _DeviceClient=null;

    public DeviceBuilder SetPara(DevicePara para, Context context){
        // FDataTypeID 1 builds a TCP client and 2 an MQTT client. Any other value leaves the
        // earlier client, so a fresh builder returns null from Build.
        switch (para.getFDataTypeID()){
            case 1:
                _DeviceClient=new TcpDeviceClient(para,context);
                break;
            case 2:
                _DeviceClient=new MQTTDeviceClient(para,context);
                break;
        }

        return this;
    }
    public DeviceClient Build(){
        return _DeviceClient;
    }


}
