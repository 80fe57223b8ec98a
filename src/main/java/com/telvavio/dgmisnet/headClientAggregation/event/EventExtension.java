/*
 * Defines the event kinds a device client can report and the argument object that carries one
 * event to a DeviceEventHandler. That object holds the event's kind, either the device's
 * parameters or a map of clients, a text message, raw bytes, a parsed response object and a
 * request message ID. Arguments come either from the public constructors or from EventParaBuilder,
 * which uses the package-private no-argument constructor and fills fields through setters.
 */
package com.telvavio.dgmisnet.headClientAggregation.event;

import com.telvavio.dgmisnet.headClientAggregation.device.DeviceClient;
import com.telvavio.dgmisnet.headClientAggregation.device.DevicePara;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备事件信息
 */

public class EventExtension {
    /**
     * 设备回调类型
     */
    public enum DeviceEventType {
        /**
         * Each constant passes a hex code, but the constructor keeps no field, so at run time only
         * the constant itself is available, not its code.
         */
        None(0x01),
        /**
         * 设备连接
         */
        Connected(0x02),
        DisConnected(0x04),
        Connecting(0x08),
        ReceiveData(0x10),
        Error(0x20),
        ConnectedNotify(0x40),
        /**
         * 心跳包发送
         */
        HeadBeat(0x63),
        /**
         * 注册包
         */
        RegPackageResponse(0x80);

        DeviceEventType(int value) {
        }
    }

    public static class DeviceEventArgs {
        DeviceEventArgs() {
        }

        /**
         * These defaults hold only on the no-argument path; each public constructor overwrites
         * DeviceEvent and ReceiveMessage with its arguments, null included.
         */
        private DeviceEventType DeviceEvent = DeviceEventType.None;
        /**
         * Starts as an empty map, so readers of an event built with a DevicePara get an empty list
         * rather than null.
         */
        private ConcurrentHashMap<String, DeviceClient> DeviceList = new ConcurrentHashMap<String, DeviceClient>();
        private DevicePara DeviceParaValue;
        private String ReceiveMessage = "";
        /**
         * 字节数据
         */
        private byte[] ByteArray;
        /**
         * 协议返回对象
         */
        private Object CmdResponse;
        /**
         * 服务器请求消息包对应报文ID
         */
        private byte Cmd_RequestMessageID;

        /**
         * Leaves DeviceList as its empty map, ByteArray and CmdResponse null, and the message ID
         * at 0.
         */
        public DeviceEventArgs(DeviceEventType _DeviceEvent, DevicePara _DeviceParaValue, String _ReceiveMessage) {
            DeviceEvent = _DeviceEvent;
            DeviceParaValue = _DeviceParaValue;
            ReceiveMessage = _ReceiveMessage;
        }

        /**
         * Leaves DeviceParaValue null and keeps the caller's map by reference, so later changes to
         * that map show through the event.
         */
        public DeviceEventArgs(DeviceEventType _DeviceEvent, ConcurrentHashMap<String, DeviceClient> _DeviceList, String _ReceiveMessage) {
            DeviceEvent = _DeviceEvent;
            DeviceList = _DeviceList;
            ReceiveMessage = _ReceiveMessage;
        }

        public DeviceEventType getDeviceEvent() {
            return DeviceEvent;
        }

        public void setDeviceEvent(DeviceEventType deviceEvent) {
            DeviceEvent = deviceEvent;
        }


        public DevicePara getDeviceParaValue() {
            return DeviceParaValue;
        }

        public void setDeviceParaValue(DevicePara deviceParaValue) {
            DeviceParaValue = deviceParaValue;
        }

        public ConcurrentHashMap<String, DeviceClient> getDeviceList() {
            return DeviceList;
        }

        public void setDeviceList(ConcurrentHashMap<String, DeviceClient> deviceList) {
            DeviceList = deviceList;
        }

        public String getReceiveMessage() {
            return ReceiveMessage;
        }

        public void setReceiveMessage(String receiveMessage) {
            ReceiveMessage = receiveMessage;
        }

        public byte[] getByteArray() {
            return ByteArray;
        }

        public void setByteArray(byte[] byteArray) {
            ByteArray = byteArray;
        }

        public Object getCmdResponse() {
            return CmdResponse;
        }

        public void setCmdResponse(Object cmdResponse) {
            CmdResponse = cmdResponse;
        }

        public byte getCmd_RequestMessageID() {
            return Cmd_RequestMessageID;
        }

        public void setCmd_RequestMessageID(byte cmd_RequestMessageID) {
            Cmd_RequestMessageID = cmd_RequestMessageID;
        }
    }
}
