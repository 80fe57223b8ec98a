/*
 * Callback contract through which DeviceClient.Notity hands each device event, with its sender, to
 * a listener.
 */
package com.telvavio.dgmisnet.headClientAggregation.callbackevent;

import com.telvavio.dgmisnet.headClientAggregation.event.EventExtension;

/**
 * 异步消息处理接口类
 */
public interface DeviceEventHandler {
    void DeviceEventArgs(Object sender, EventExtension.DeviceEventArgs eventArgs);
}
