/*
 * Carries one land configuration record as plain fields, with a getter and a setter for each. The
 * display switches are kept as ints and the pressure settings as doubles. Each setter stores its
 * argument as given, with no range check and no link between related fields. A configuration built
 * with the default constructor reads 0 for every number and null for every String until its
 * setters run.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 地块配置视图实体类
 */
public class VBaseLandConfigBean {

    /**地块配置ID*/
    private long FLandConfigID;
    /**地块ID*/
    private long FLandID;
    /**阀门图标大小*/
    private int FValveSize;
    /**是否显示土壤信息*/
    private int FShowSoilInfo;
    /**是否显示压力信息*/
    private int FShowPressureInfo;
    /**是否显示告警信息*/
    private int FShowWarningInfo;
    /**地图缩放级别*/
    private int FMapZoom;
    /**压力告警状态*/
    private int FPressWaringStatus;
    /**正常运转压力下压力范围*/
    private double FPressScope;
    /**水压告警值*/
    private double FPressWaring;
    /**压力波动范围*/
    private double FPressPercentage;

    /**刷新数据频率*/
    private int FRefreshInterval;
    /**控制指令刷新频率*/
    private int FCtrlRefreshInterval;
    /**备注*/
    private String FRemark;
    /**登记人*/
    private String FCreator;
    /**登记时间*/
    private String FCreateTime;
    /**修改人*/
    private String FMender;
    /**修改时间*/
    private String FModifyTime;
    /**是否使能数据编辑*/
    private int FEnableDataEdit;

    public long getFLandConfigID() {
        return FLandConfigID;
    }

    public void setFLandConfigID(long FLandConfigID) {
        this.FLandConfigID = FLandConfigID;
    }

    public long getFLandID() {
        return FLandID;
    }

    public void setFLandID(long FLandID) {
        this.FLandID = FLandID;
    }

    /**
     * The valve icon size is an int stored as given; 0, which is the default, and negative values
     * are both accepted.
     */
    public int getFValveSize() {
        return FValveSize;
    }

    public void setFValveSize(int FValveSize) {
        this.FValveSize = FValveSize;
    }

    /**
     * The show-soil, show-pressure and show-warning switches are ints rather than booleans, so any
     * int can be stored, not only two values.
     */
    public int getFShowSoilInfo() {
        return FShowSoilInfo;
    }

    public void setFShowSoilInfo(int FShowSoilInfo) {
        this.FShowSoilInfo = FShowSoilInfo;
    }

    public int getFShowPressureInfo() {
        return FShowPressureInfo;
    }

    public void setFShowPressureInfo(int FShowPressureInfo) {
        this.FShowPressureInfo = FShowPressureInfo;
    }

    public int getFShowWarningInfo() {
        return FShowWarningInfo;
    }

    public void setFShowWarningInfo(int FShowWarningInfo) {
        this.FShowWarningInfo = FShowWarningInfo;
    }

    public int getFMapZoom() {
        return FMapZoom;
    }

    public void setFMapZoom(int FMapZoom) {
        this.FMapZoom = FMapZoom;
    }

    public int getFPressWaringStatus() {
        return FPressWaringStatus;
    }

    public void setFPressWaringStatus(int FPressWaringStatus) {
        this.FPressWaringStatus = FPressWaringStatus;
    }

    /**
     * The three pressure values are doubles stored without rounding or bounds, and none is
     * computed from another; for example, setting a scope of 0.5 leaves the warning value and the
     * percentage unchanged.
     */
    public double getFPressScope() {
        return FPressScope;
    }

    public void setFPressScope(double FPressScope) {
        this.FPressScope = FPressScope;
    }

    public double getFPressWaring() {
        return FPressWaring;
    }

    public void setFPressWaring(double FPressWaring) {
        this.FPressWaring = FPressWaring;
    }

    public double getFPressPercentage() {
        return FPressPercentage;
    }

    public void setFPressPercentage(double FPressPercentage) {
        this.FPressPercentage = FPressPercentage;
    }

    /**
     * Both refresh intervals are ints with no lower bound; a value of 0, which is also the
     * default, is stored and returned like any other.
     */
    public int getFRefreshInterval() {
        return FRefreshInterval;
    }

    public void setFRefreshInterval(int FRefreshInterval) {
        this.FRefreshInterval = FRefreshInterval;
    }

    public int getFCtrlRefreshInterval() {
        return FCtrlRefreshInterval;
    }

    public void setFCtrlRefreshInterval(int FCtrlRefreshInterval) {
        this.FCtrlRefreshInterval = FCtrlRefreshInterval;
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

    /**
     * Create and modify times are plain Strings; no date parsing, and no ordering between the two,
     * is enforced.
     */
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

    /**
     * The data-edit switch is an int like the display switches, and it defaults to 0 when never
     * set.
     */
    public int getFEnableDataEdit() {
        return FEnableDataEdit;
    }

    public void setFEnableDataEdit(int FEnableDataEdit) {
        this.FEnableDataEdit = FEnableDataEdit;
    }
}
