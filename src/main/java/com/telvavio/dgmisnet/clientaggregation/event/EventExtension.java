/*
 * Holds the event payload that device clients pass to listeners, plus the enum of event kinds.
 * DeviceEventArgs is an inner, non-static class, so each instance must be created through an
 * EventExtension object, as in eventExt.new DeviceEventArgs(...). The listener fills in the
 * command fields while parsing and then hands the same object on to its callback.
 */
package com.telvavio.dgmisnet.clientaggregation.event;

import com.telvavio.dgmisnet.clientaggregation.device.DeviceClient;
import com.telvavio.dgmisnet.clientaggregation.device.DevicePara;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventExtension {

    /**
     * Mutable carrier for one event. The constructors set the event kind, the device parameters,
     * the message and, in two of them, a device map. The command ID and the parsed response are
     * added later through setters.
     */
    public class DeviceEventArgs {

        private DeviceEventType DeviceEvent = DeviceEventType.None;

        /**
         * Starts as an empty map, so the first constructor, which takes no map, still yields a
         * non-null list. The other constructors replace it with the caller's map object itself,
         * not a copy.
         */
        private Map<String, DeviceClient> DeviceList = new ConcurrentHashMap<String, DeviceClient>();

        /**
         * Stays null when the object is built by the constructor that takes only a map and a
         * message.
         */
        private DevicePara DeivceParaValue;

        /**
         * 获取从设备接收到的消息
         */
        private String ReceiveMessage = null;

        /**
         * 接收到设备消息指令码
         */
        private byte Cmd_RequestMessageID;


        /**
         * Holds the parsed command object for received data. It is null for connection events and
         * for message IDs the listener does not handle.
         */
        private Object CmdResponse;

        public DeviceEventArgs(DeviceEventType deviceEvent, DevicePara deivceParaValue, String receiveMessage) {
            super();
            this.DeviceEvent = deviceEvent;
            this.DeivceParaValue = deivceParaValue;
            this.ReceiveMessage = receiveMessage;

        }


        public DeviceEventArgs(DeviceEventType deviceEvent, Map<String, DeviceClient> DeviceList, DevicePara deivceParaValue, String receiveMessage) {
            super();
            this.DeviceEvent = deviceEvent;
            this.DeviceList = DeviceList;
            this.DeivceParaValue = deivceParaValue;
            this.ReceiveMessage = receiveMessage;
        }

        public DeviceEventArgs(DeviceEventType deviceEvent, Map<String, DeviceClient> DeviceList, String receiveMessage) {
            super();
            this.DeviceEvent = deviceEvent;
            this.DeviceList = DeviceList;
            this.ReceiveMessage = receiveMessage;
        }

        public DeviceEventType getDeviceEvent() {
            return DeviceEvent;
        }

        public DevicePara getDeivceParaValue() {
            return DeivceParaValue;
        }

        public Map<String, DeviceClient> getDeviceList() {
            return DeviceList;
        }


        public String getReceiveMessage() {
            return ReceiveMessage;
        }

        public Object getCmdResponse() {
            return CmdResponse;
        }

        public byte getCmd_RequestMessageID() {
            return Cmd_RequestMessageID;
        }

        public void setCmd_RequestMessageID(byte cmd_RequestMessageID) {
            Cmd_RequestMessageID = cmd_RequestMessageID;
        }

        public void setDeviceEvent(DeviceEventType deviceEvent) {
            DeviceEvent = deviceEvent;
        }

        public void setDeivceParaValue(DevicePara deivceParaValue) {
            DeivceParaValue = deivceParaValue;
        }

        public void setDeviceList(Map<String, DeviceClient> deviceList) {
            DeviceList = deviceList;
        }


        public void setReceiveMessage(String receiveMessage) {
            ReceiveMessage = receiveMessage;
        }

        public void setCmdResponse(Object cmdResponse) {
            CmdResponse = cmdResponse;
        }

    }

    /**
     * 事件类型
     */
    public enum DeviceEventType {

        /**
         * The values run as powers of two from 1 to 64, with HeadBeat outside that series at 99.
         */
        None(1),

        /**
         * 已连接
         */
        Connected(2),

        /**
         * 已断开
         */
        DisConnected(4),

        /**
         * 正在连接
         */
        Connecting(8),

        /**
         * 接收到数据
         */
        ReceiveData(16),

        Error(32),

        ConnectedNotify(64),

        HeadBeat(99);

        private int value;

        DeviceEventType(int newValue) {
            this.value = newValue;
        }

        public int getValue() {
            return value;
        }

        /**
         * Each enum constant exists once per JVM, so a value set here is seen by every user of
         * that constant.
         */
        public void setValue(int newValue) {
            value = newValue;
        }
    }

}
