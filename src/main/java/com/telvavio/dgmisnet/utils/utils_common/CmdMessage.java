/*
 * Collects command code bytes in three groups: ST_ codes, PT_ codes and Head_ codes. Every PT_
 * code has its top bit set. Every ST_ code except ST_BatteryQueryRequest is below 0x80. Codes
 * overlap across groups, e.g. ST_HeartBeat and Head_IO34DISearchRequest are both 0x2, so a byte
 * can be read only once its group is known.
 */
package com.telvavio.dgmisnet.utils.utils_common;

public class CmdMessage {
    /**
     * Several ST_ codes differ from a PT_ code only by 0x80, e.g. ST_CtrlValveResponse 0x12 and
     * PT_CtrlValve 0x92, or ST_UniversalResponse 0x01 and PT_UniversalResponse 0x81.
     */
    public static final byte ST_UniversalResponse = 0x01;
    public static final byte ST_HeartBeat = 0x02;
    public static final byte ST_QueryStationParaResponse = 0x04;
    public static final byte ST_QueryStationProResponse = 0x05;
    public static final byte ST_ValveUpdateResponse = 0x07;
    public static final byte ST_ValveUpdateRequest = 0x10;
    public static final byte ST_RefreshValveResponse = 0x11;
    public static final byte ST_CtrlValveResponse = 0x12;
    public static final byte ST_QueryEnvironParaResponse = 0x13;
    public static final byte ST_UploadEnvironPara = 0x14;
    public static final byte ST_QueryValveLogResponse = 0x15;
    public static final byte ST_TimedRefreshRequest = 0x16;
    public static final byte ST_BatteryQueryResponse = 0x21;
    /**
     * Same low bits as ST_BatteryQueryResponse 0x21 with the top bit added, so as a Java byte it
     * is negative.
     */
    public static final byte ST_BatteryQueryRequest = (byte)0xa1;

    /**
     * Every PT_ code is at least 0x80 and so is negative as a Java byte, e.g. 0x81 is -127.
     */
    public static final byte PT_UniversalResponse = (byte)0x81;
    public static final byte PT_GatewayBusyResponse = (byte)0xdd;
    public static final byte PT_CmdTimeOutResponse = (byte)0xdc;
    public static final byte PT_RefreshValvePush = (byte)0xd6;
    public static final byte PT_RefreshValveWarning = (byte)0xd5;
    public static final byte PT_CtrlValvePush = (byte)0xd4;
    public static final byte PT_CtrlValveWarning = (byte)0xd3;
    public static final byte PT_QueryValveLogPush = (byte)0xd9;
    public static final byte PT_ResponseSocketStatus = (byte)0xd2;
    public static final byte PT_QueryEnvironData = (byte)0xdb;
    public static final byte PT_QueryEnvironDataWarning = (byte)0xda;
    public static final byte PT_SendWarning = (byte)0x88;
    public static final byte PT_StationOffPush = (byte)0xd7;
    public static final byte PT_QueryValveLogWarning = (byte)0xd8;
    public static final byte PT_QueryStationPro = (byte)0x85;
    public static final byte PT_QueryStationPara = (byte)0x84;
    /**
     * PT_ValveUpdateRequest is 0x96 and ST_ValveUpdateRequest is 0x10, so the 0x80 pairing does
     * not hold for every name.
     */
    public static final byte PT_ValveUpdateRequest = (byte)0x96;
    public static final byte PT_ValveUpdateResponse = (byte)0x90;
    public static final byte PT_RefreshValve = (byte)0x91;
    public static final byte PT_CtrlValve = (byte)0x92;
    public static final byte PT_QueryEnvironPara = (byte)0x93;
    public static final byte PT_QueryValveLog = (byte)0x95;
    public static final byte PT_CtrlNode = (byte)0x87;
    public static final byte PT_CtrlStation = (byte)0x86;
    public static final byte PT_SetStationPara = (byte)0x83;

    /**
     * These names and values repeat those in CmdHeadMessage, and each class holds its own copy, so
     * changing one leaves the other as it was.
     */
    public static final byte Head_IO34DISearchRequest = (byte)0x2;
    public static final byte Head_IO34DISearchRespone = (byte)0x2;
    public static final byte Head_IO34DISearchReportRespone = (byte)0x42;
    public static final byte Head_IO34DOSearchRequest = (byte)0x1;
    public static final byte Head_IO34DOSearchRespone = (byte)0x1;
    public static final byte Head_IO34DOControlRequest = (byte)0x5;
    public static final byte Head_IO34DOControlRespone = (byte)0x5;
    public static final byte Head_IO34DOSearchReportRespone = (byte)0x45;
    public static final byte Head_IO34AISearchRequest = (byte)0x3;
    public static final byte Head_IO34AISearchRespone = (byte)0x3;
    public static final byte Head_IO34AISearchReportRespone = (byte)0x44;
    public static final byte Head_485TemperatureRequest = (byte)0x2;
    public static final byte Head_485HumiditRequest = (byte)0x4;
    public static final byte Head_IdentityAPP = (byte)0x99;
    public static final byte Head_IdentityStation = (byte)0x98;
}
