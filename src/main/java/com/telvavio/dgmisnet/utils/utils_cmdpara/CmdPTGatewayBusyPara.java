/*
 * Holds a gateway working report. It gives the working mode, the valve angle and unique code being
 * handled, the control type and range ID, and the limits and counts for control and refresh
 * command handling. The full constructor passes the response message ID and part number to
 * CmdBasePara and sets every field. The short constructor sets only the mode, the angle and the
 * code. Every field has a plain getter and setter, so an instance can be filled in or changed
 * after construction.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

/**
 * 功能描述：服务器端向物联网线发往命令控制阀门时，返回阀门控制是否成功
 */
public class CmdPTGatewayBusyPara extends CmdBasePara {

    /**
     * Written as 00, which Java reads as octal zero, the same as 0.
     */
    private byte WorkingMode = 00;//控制或刷新  00 控制中 01刷新中
    private short ValveAngle = 0;//阀门角度 LKT
    /**
     * Starts as an empty string, so the getter returns "" rather than null until a code is set;
     * passing null to a constructor or setter stores null.
     */
    private String FValveUniqueCode = "";//阀门唯一识别码 BridgeValve
    /**
     * This field and the five below have no initializer, so after the three-argument constructor
     * they all read 0.
     */
    private byte FControlTypeID;//CRTimimgNode控制方式ID
    private byte FRangeID;//CRTimimgNode范围ID
    /**
     * Each limit and count is a signed byte, so values from 128 to 255 read back negative; 200
     * reads as -56.
     */
    private byte CtrlCmdUpperLimitCount;//控制命令处理上限数量
    private byte RefreshCmdUpperLimitCount;//刷新命令处理上限数量
    private byte CtrlCmdHandlerCount;//控制命令处理线程数量
    private byte RefreshCmdHandlerCount;//刷新命令处理线程数量
    private byte RefreshCmdCacheCount;//刷新命令缓存数量

    /**
     * The message ID and part number go to CmdBasePara first, because Java requires the super call
     * before the field assignments.
     */
    public CmdPTGatewayBusyPara(byte ResponseMessageID,byte ResponseMessageNo,
                                byte WorkingMode,short ValveAngle, String FValveUniqueCode,
                                byte FControlTypeID,byte FRangeID,
                                byte CtrlCmdUpperLimitCount,byte RefreshCmdUpperLimitCount,
                                byte CtrlCmdHandlerCount,byte RefreshCmdHandlerCount,
                                byte RefreshCmdCacheCount)
    {
        super(ResponseMessageID,ResponseMessageNo);
        this.WorkingMode = WorkingMode;
        this.ValveAngle = ValveAngle;
        this.FValveUniqueCode = FValveUniqueCode;
        this.FControlTypeID=FControlTypeID;
        this.FRangeID=FRangeID;
        this.CtrlCmdUpperLimitCount=CtrlCmdUpperLimitCount;
        this.RefreshCmdUpperLimitCount=RefreshCmdUpperLimitCount;
        this.CtrlCmdHandlerCount=CtrlCmdHandlerCount;
        this.RefreshCmdHandlerCount=RefreshCmdHandlerCount;
        this.RefreshCmdCacheCount=RefreshCmdCacheCount;
    }

    /**
     * Uses the inherited defaults, so the message ID and part number stay 0, as do the control
     * type, the range ID and all five counts.
     */
    public CmdPTGatewayBusyPara(byte WorkingMode,short ValveAngle,String FValveUniqueCode)
    {
        this.WorkingMode = WorkingMode;
        this.ValveAngle = ValveAngle;
        this.FValveUniqueCode = FValveUniqueCode;
    }

    public byte getWorkingMode() {
        return WorkingMode;
    }

    /**
     * Like every setter here, it stores the value with no range check.
     */
    public void setWorkingMode(byte workingMode) {
        WorkingMode = workingMode;
    }

    public short getValveAngle() {
        return ValveAngle;
    }

    public void setValveAngle(short valveAngle) {
        ValveAngle = valveAngle;
    }

    public String getFValveUniqueCode() {
        return FValveUniqueCode;
    }

    public void setFValveUniqueCode(String FValveUniqueCode) {
        this.FValveUniqueCode = FValveUniqueCode;
    }

    public byte getFControlTypeID() {
        return FControlTypeID;
    }

    public void setFControlTypeID(byte FControlTypeID) {
        this.FControlTypeID = FControlTypeID;
    }

    public byte getFRangeID() {
        return FRangeID;
    }

    public void setFRangeID(byte FRangeID) {
        this.FRangeID = FRangeID;
    }

    public byte getCtrlCmdUpperLimitCount() {
        return CtrlCmdUpperLimitCount;
    }

    public void setCtrlCmdUpperLimitCount(byte ctrlCmdUpperLimitCount) {
        CtrlCmdUpperLimitCount = ctrlCmdUpperLimitCount;
    }

    public byte getRefreshCmdUpperLimitCount() {
        return RefreshCmdUpperLimitCount;
    }

    public void setRefreshCmdUpperLimitCount(byte refreshCmdUpperLimitCount) {
        RefreshCmdUpperLimitCount = refreshCmdUpperLimitCount;
    }

    public byte getCtrlCmdHandlerCount() {
        return CtrlCmdHandlerCount;
    }

    public void setCtrlCmdHandlerCount(byte ctrlCmdHandlerCount) {
        CtrlCmdHandlerCount = ctrlCmdHandlerCount;
    }

    public byte getRefreshCmdHandlerCount() {
        return RefreshCmdHandlerCount;
    }

    public void setRefreshCmdHandlerCount(byte refreshCmdHandlerCount) {
        RefreshCmdHandlerCount = refreshCmdHandlerCount;
    }

    public byte getRefreshCmdCacheCount() {
        return RefreshCmdCacheCount;
    }

    public void setRefreshCmdCacheCount(byte refreshCmdCacheCount) {
        RefreshCmdCacheCount = refreshCmdCacheCount;
    }
}
