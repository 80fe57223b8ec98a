/*
 * Names the station parameter item codes, with each code from 0x01 to 0x14 used exactly once.
 * getParaItemPara scans values() for a code and returns null when none matches.
 */
package com.telvavio.dgmisnet.utils.utils_common;

public enum Enum_STParaItem {
    /**
     * Declaration order differs from code order, e.g. HeartbeatInterval is declared first but is
     * 0x05, so ordinal() is not the code.
     */
    HeartbeatInterval((byte)0x05),AutoUploadEnvironData((byte)0x06),AutoUploadEnvironDataInterval((byte)0x03),NonWorkStateAutoUploadEnvironDataInterval((byte)0x04),
    ServiceHost((byte)0x01),ServiceTcpPort((byte)0x02),ServiceUdpPort((byte)0x07),CommunicationMode((byte)0x08),

    ViceServiceHost((byte)0x09),ViceServiceTcpPort((byte)0x0a),ViceServiceUdpPort((byte)0x0b),ViceCommunicationMode((byte)0x0c),

    TcpResponseTimeout((byte)0x0d),TcpResponseTimeoutRetry((byte)0x0e),UdpResponseTimeout((byte)0x0f),UdpResponseTimeoutRetry((byte)0x10),

    LogServiceHost((byte)0x11),LogServiceTcpPort((byte)0x12),LogServiceUdpPort((byte)0x13),LogCommunicationMode((byte)0x14);
    private byte paraItem;
    Enum_STParaItem(byte paraItem){
        this.paraItem = paraItem;
    }

    public static Enum_STParaItem getParaItemPara(byte enu){
        Enum_STParaItem paraItem = null;
        for (Enum_STParaItem item:Enum_STParaItem.values()){
            if(item.getParaItem()==enu){
                paraItem = item;
                break;
            }
        }
        return paraItem;
    }

    public byte getParaItem() {
        return paraItem;
    }
}
