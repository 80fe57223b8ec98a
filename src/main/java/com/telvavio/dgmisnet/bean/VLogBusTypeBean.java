/*
 * Mutable holder for one business-type entry, with plain getters and setters and a toString that
 * joins the numeric id and the type text. The id is a long, so values beyond int range fit.
 */
package com.telvavio.dgmisnet.bean;

public class VLogBusTypeBean {

    private long FBusTypeID;
    private String FBusTypeCode;
    private String FBusType;
    /**
     * Sort key with no uniqueness check; equal values are allowed and nothing here orders by it.
     */
    private int FSort;
    private int FStatus;
    private String FRemark;
    private String FCreator;
    private String FCreateTime;
    private String FMender;
    private String FModifyTime;
    /**
     * Name text kept apart from FStatus; the setters never update one from the other.
     */
    private String FStatusName;


    public long getFBusTypeID() {
        return FBusTypeID;
    }

    public void setFBusTypeID(long FBusTypeID) {
        this.FBusTypeID = FBusTypeID;
    }


    public String getFBusTypeCode() {
        return FBusTypeCode;
    }

    public void setFBusTypeCode(String FBusTypeCode) {
        this.FBusTypeCode = FBusTypeCode;
    }

    public String getFBusType() {
        return FBusType;
    }

    public void setFBusType(String FBusType) {
        this.FBusType = FBusType;
    }

    public int getFSort() {
        return FSort;
    }

    public void setFSort(int FSort) {
        this.FSort = FSort;
    }

    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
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

    public String getFStatusName() {
        return FStatusName;
    }

    public void setFStatusName(String FStatusName) {
        this.FStatusName = FStatusName;
    }


    /**
     * Joins id and name with a hyphen: id 12 with FBusType Pump gives 12-Pump; a null FBusType
     * gives 12-null, and an unset id shows as 0.
     */
    @Override
    public String toString() {
        return FBusTypeID + "-" + FBusType;
    }
}
