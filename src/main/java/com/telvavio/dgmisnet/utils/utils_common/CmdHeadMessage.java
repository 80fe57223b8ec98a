/*
 * Holds header byte constants for heartbeat and identity exchanges, IO34 digital and analog
 * searches and output control, 485 sensor requests, update notifications and AC queries. Codes
 * above 0x7F are negative as Java bytes, e.g. 0xff is -1, so compare received bytes with these
 * constants rather than with int literals.
 */
package com.telvavio.dgmisnet.utils.utils_common;

public class CmdHeadMessage {
    public static final byte Head_ClientBeartHeat_Req = (byte)0xff;
    public static final byte Head_ClientBeartHeat_Res = (byte)0xfe;
    public static final byte Head_ClientIdentity_Req = (byte)0xfd;
    public static final byte Head_ClientIdentity_Res = (byte)0xfc;
    /**
     * Each request here shares its value with its response, and 0x2 is also
     * Head_485TemperatureRequest, so the byte alone cannot tell them apart.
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
    public static final byte Head_PubUpdateNotification = (byte)0x97;
    public static final byte Head_IdentityAPP = (byte)0x99;
    public static final byte Head_IdentityStation = (byte)0x98;
    public static final byte Head_HeapsteadACQuery_Req = (byte)0xf1;
    public static final byte Head_HeapsteadACQuery_Res = (byte)0xf2;
}
