/*
 * Wraps the creation of a DeviceEventArgs without a device map, first creating the outer
 * EventExtension instance the inner class needs; DeviceList in the result is the default empty
 * map.
 */
package com.telvavio.dgmisnet.clientaggregation.event;

import com.telvavio.dgmisnet.clientaggregation.device.DevicePara;

public class EventParaBuilder {

	
	public EventExtension.DeviceEventArgs BuilderPara(EventExtension.DeviceEventType eventType, DevicePara deviceParaValue,
			String receiveMessage)
	{
		 EventExtension eventExt = new EventExtension();
		 EventExtension.DeviceEventArgs deviceEventArgs = eventExt .new DeviceEventArgs(eventType, deviceParaValue, receiveMessage);
		 return deviceEventArgs;
	}
}
