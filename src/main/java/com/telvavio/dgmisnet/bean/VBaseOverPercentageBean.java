/*
 * Holds one rule row that ties a land ID to a range of open-valve counts and a percentage, with
 * audit fields for who created or changed it and when. Each setter stores its value as given, and
 * each getter returns it.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 阀门同时开启超百分比配置实体类
 */
public class VBaseOverPercentageBean {
    /**主键ID*/
    private long FPrimaryKeyID;
    /**地块ID*/
    private long FLandID;
    /**开启最小阀门数量*/
    private int FOpenValveMinNumber;
    /**开启最大阀门数量*/
    private int FOpenValveMaxNumber;
    /**超百分比*/
    private double FOverPercentage;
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

    public long getFPrimaryKeyID() {
        return FPrimaryKeyID;
    }

    public void setFPrimaryKeyID(long fPrimaryKeyID) {
        this.FPrimaryKeyID = fPrimaryKeyID;
    }

    public long getFLandID() {
        return FLandID;
    }

    public void setFLandID(long fLandID) {
        this.FLandID = fLandID;
    }

    /**
     * Neither the minimum setter nor the maximum setter compares the two, so a minimum of 5 with a
     * maximum of 3 is stored as is; keeping the range ordered is left to callers.
     */
    public int getFOpenValveMinNumber() {
        return FOpenValveMinNumber;
    }

    public void setFOpenValveMinNumber(int fOpenValveMinNumber) {
        this.FOpenValveMinNumber = fOpenValveMinNumber;
    }

    public int getFOpenValveMaxNumber() {
        return FOpenValveMaxNumber;
    }

    public void setFOpenValveMaxNumber(int fOpenValveMaxNumber) {
        this.FOpenValveMaxNumber = fOpenValveMaxNumber;
    }

    /**
     * The percentage is a double stored without scaling or bounds, so a value such as 150.0 or
     * -1.0 is kept exactly as given.
     */
    public double getFOverPercentage() {
        return FOverPercentage;
    }

    public void setFOverPercentage(double fOverPercentage) {
        this.FOverPercentage = fOverPercentage;
    }

    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String fRemark) {
        this.FRemark = fRemark;
    }

    public String getFCreator() {
        return FCreator;
    }

    public void setFCreator(String fCreator) {
        this.FCreator = fCreator;
    }

    /**
     * Times are plain Strings with no format check.
     */
    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setFCreateTime(String fCreateTime) {
        this.FCreateTime = fCreateTime;
    }

    public String getFMender() {
        return FMender;
    }

    public void setFMender(String fMender) {
        this.FMender = fMender;
    }

    public String getFModifyTime() {
        return FModifyTime;
    }

    public void setFModifyTime(String fModifyTime) {
        this.FModifyTime = fModifyTime;
    }
}
