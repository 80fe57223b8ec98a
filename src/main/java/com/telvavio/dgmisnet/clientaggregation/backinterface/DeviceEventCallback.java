/*
 * Receives the device events that a DeviceClient passes on through its Notify method.
 */
package com.telvavio.dgmisnet.clientaggregation.backinterface;

import com.telvavio.dgmisnet.clientaggregation.event.EventExtension;

public interface DeviceEventCallback {
    void DeviceClient_DeviceEvent(EventExtension.DeviceEventArgs e);
}
