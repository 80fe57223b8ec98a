/*
 * Two ways to assemble DeviceEventArgs: a fluent builder whose setters all write into one instance
 * made when the builder is created, and static BuilderPara helpers that call the public
 * constructor directly.
 */
package com.telvavio.dgmisnet.headClientAggregation.event;

import com.telvavio.dgmisnet.headClientAggregation.device.DevicePara;

public class EventParaBuilder {
    /**
     * Build returns this same object every time, so setting fields after Build changes the event
     * already returned.
     */
    EventExtension.DeviceEventArgs deviceEventArgs = new EventExtension.DeviceEventArgs();

    public EventParaBuilder SetDeviceEvent(EventExtension.DeviceEventType deviceEventType) {
        deviceEventArgs.setDeviceEvent(deviceEventType);
        return this;
    }

    public EventParaBuilder SetDevicePara(DevicePara deviceParaValue) {
        deviceEventArgs.setDeviceParaValue(deviceParaValue);
        return this;
    }

    public EventParaBuilder SetReceiveMessage(String message) {
        deviceEventArgs.setReceiveMessage(message);
        return this;
    }

    public EventParaBuilder SetByteArray(byte[] byteArray) {
        deviceEventArgs.setByteArray(byteArray);
        return this;
    }

    public EventExtension.DeviceEventArgs Build() {
        return deviceEventArgs;
    }

    /**
     * ByteArray stays null here; use the four-argument overload to attach bytes.
     */
    public static EventExtension.DeviceEventArgs BuilderPara(EventExtension.DeviceEventType deviceEventType, DevicePara deviceParaValue, String message) {
        return new EventExtension.DeviceEventArgs(deviceEventType, deviceParaValue, message);
    }

    /**
     * Builds through the three-argument constructor, then attaches bydData; for example,
     * (ReceiveData, para, "", {1,2}) gives an event whose getByteArray returns that same array.
     */
    public static EventExtension.DeviceEventArgs BuilderPara(EventExtension.DeviceEventType deviceEventType, DevicePara deviceParaValue, String message, byte[] bydData) {
        EventExtension.DeviceEventArgs deviceEventArgs = new EventExtension.DeviceEventArgs(deviceEventType, deviceParaValue, message);
        deviceEventArgs.setByteArray(bydData);
        return deviceEventArgs;
    }
}
