/*
 * Carries one base station's configuration as a mutable bean: station and config IDs, refresh and
 * heartbeat intervals, reporting flags, platform and station server endpoints, work mode, device
 * version and audit fields. Each getter returns its field unchanged and each setter assigns
 * without checks, so unset fields keep Java defaults. Unlike VBaseStationBean, FStationID here is
 * a primitive long and getFVersionCodeName returns only what was set, deriving nothing from
 * FVersionCode.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 基站配置数据类
 */

public class VBaseStationConfigBean {

    /**
     * Primitive long, 0 when unset; filling it from VBaseStationBean.getFStationID unboxes that
     * Long and throws NullPointerException if it is null.
     */
    private long FStationID;//同步基站ID
    private long FStationConfigID;//修改基站配置ID
    /**
     * Both intervals are plain ints with no range check, so 0 or negative values pass through
     * unchanged.
     */
    private int FWorkingRefreshInterval;//工作模式数据刷新时间间隔，分钟为单位
    private int FNonWorkingRefreshInterval;//休眠模式数据刷新时间间隔，分钟为单位
    /**
     * No unit is enforced in code, and like the refresh intervals it is not validated here.
     */
    private int FHeartbeatInterval;//心跳时间
    private int FAutoReportEnvironData;//环境自动上报，1 自动上报，0 平台请求才上报
    /**
     * FServerHost/FServerPort and FStationServerHost/FStationServerPort are kept independently;
     * nothing here copies one pair into the other.
     */
    private String FServerHost;
    private int FServerPort;

    private String FStationServerHost;
    private int FStationServerPort;

    private String FRemark;
    private String FCreator;
    private String FCreateTime;
    private String FMender;
    private String FModifyTime;

    /**
     * Both are stored as raw ints; this class enforces no set of allowed values for them.
     */
    private int FNonWorkingAutoReportFlag;
    private int FTurnSednods;

    /**
     * Stored code only; there is no name getter here, unlike getFWorkModeName in VBaseStationBean.
     */
    private int FWorkMode;

    private int FVersionCode;//设备版本代码
    /**
     * Plain stored text, not kept in step with FVersionCode, so the caller must set both for them
     * to agree.
     */
    private String FVersionCodeName;
    private String FConnectNo;

    /**
     * These two fields are public, so callers can write them directly as well as through the
     * setters; neither path checks lower against upper.
     */
    public double FBatteryPowerLower;
    public double FBatteryPowerUpper;

    public long getFStationConfigID() {
        return FStationConfigID;
    }

    public void setFStationConfigID(long FStationConfigID) {
        this.FStationConfigID = FStationConfigID;
    }

    public long getFStationID() {
        return FStationID;
    }

    public void setFStationID(long FStationID) {
        this.FStationID = FStationID;
    }

    public int getFWorkingRefreshInterval() {
        return FWorkingRefreshInterval;
    }

    public void setFWorkingRefreshInterval(int FWorkingRefreshInterval) {
        this.FWorkingRefreshInterval = FWorkingRefreshInterval;
    }

    public int getFNonWorkingRefreshInterval() {
        return FNonWorkingRefreshInterval;
    }

    public void setFNonWorkingRefreshInterval(int FNonWorkingRefreshInterval) {
        this.FNonWorkingRefreshInterval = FNonWorkingRefreshInterval;
    }

    public int getFHeartbeatInterval() {
        return FHeartbeatInterval;
    }

    public void setFHeartbeatInterval(int FHeartbeatInterval) {
        this.FHeartbeatInterval = FHeartbeatInterval;
    }

    public int getFAutoReportEnvironData() {
        return FAutoReportEnvironData;
    }

    public void setFAutoReportEnvironData(int FAutoReportEnvironData) {
        this.FAutoReportEnvironData = FAutoReportEnvironData;
    }

    public String getFServerHost() {
        return FServerHost;
    }

    public void setFServerHost(String FServerHost) {
        this.FServerHost = FServerHost;
    }

    public int getFServerPort() {
        return FServerPort;
    }

    public void setFServerPort(int FServerPort) {
        this.FServerPort = FServerPort;
    }

    public String getFStationServerHost() {
        return FStationServerHost;
    }

    public void setFStationServerHost(String FStationServerHost) {
        this.FStationServerHost = FStationServerHost;
    }

    public int getFStationServerPort() {
        return FStationServerPort;
    }

    public void setFStationServerPort(int FStationServerPort) {
        this.FStationServerPort = FStationServerPort;
    }

    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    public String getFCreator() {
        return FCreator;
    }

    public void setFCreator(String FCreator) {
        this.FCreator = FCreator;
    }

    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setFCreateTime(String FCreateTime) {
        this.FCreateTime = FCreateTime;
    }

    public String getFMender() {
        return FMender;
    }

    public void setFMender(String FMender) {
        this.FMender = FMender;
    }

    public String getFModifyTime() {
        return FModifyTime;
    }

    public void setFModifyTime(String FModifyTime) {
        this.FModifyTime = FModifyTime;
    }

    public int getFNonWorkingAutoReportFlag() {
        return FNonWorkingAutoReportFlag;
    }

    public void setFNonWorkingAutoReportFlag(int FNonWorkingAutoReportFlag) {
        this.FNonWorkingAutoReportFlag = FNonWorkingAutoReportFlag;
    }

    public int getFTurnSednods() {
        return FTurnSednods;
    }

    public void setFTurnSednods(int FTurnSednods) {
        this.FTurnSednods = FTurnSednods;
    }

    public int getFWorkMode() {
        return FWorkMode;
    }

    public void setFWorkMode(int FWorkMode) {
        this.FWorkMode = FWorkMode;
    }

    public int getFVersionCode() {
        return FVersionCode;
    }

    public void setFVersionCode(int FVersionCode) {
        this.FVersionCode = FVersionCode;
    }

    public String getFVersionCodeName() {
        return FVersionCodeName;
    }

    public void setFVersionCodeName(String FVersionCodeName) {
        this.FVersionCodeName = FVersionCodeName;
    }

    public String getFConnectNo() {
        return FConnectNo;
    }

    public void setFConnectNo(String FConnectNo) {
        this.FConnectNo = FConnectNo;
    }

    public double getFBatteryPowerLower() {
        return FBatteryPowerLower;
    }

    public void setFBatteryPowerLower(double FBatteryPowerLower) {
        this.FBatteryPowerLower = FBatteryPowerLower;
    }

    public double getFBatteryPowerUpper() {
        return FBatteryPowerUpper;
    }

    public void setFBatteryPowerUpper(double FBatteryPowerUpper) {
        this.FBatteryPowerUpper = FBatteryPowerUpper;
    }
}
