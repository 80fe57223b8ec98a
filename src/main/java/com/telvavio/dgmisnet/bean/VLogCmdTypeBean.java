/*
 * Mutable holder for one command-type entry: numeric ids, flag and status codes, and a long
 * FModuleTypeID beside FModuleType and FModuleTypeCode text, each behind a plain getter and
 * setter. toString renders the command name followed by its code in square brackets. Nothing here
 * ties fields together, so the module id, name and code can disagree if they come from different
 * sources.
 */
package com.telvavio.dgmisnet.bean;

public class VLogCmdTypeBean {

    private int FCmdTypeID;
    private int FCmdMessageID;
    /**
     * A long while FCmdTypeID and FCmdMessageID are ints, so it can hold values beyond int range.
     */
    private long FModuleTypeID;
    private String FCmdTypeCode;
    private String FCmdType;
    /**
     * Kept as ints rather than booleans, so any value can be stored; the bean does not restrict
     * this or FEnableQuery to 0 and 1.
     */
    private int FEnableDurable;
    private int FEnableQuery;
    /**
     * Sort key with no uniqueness check; equal values are allowed.
     */
    private int FSort;
    private int FStatus;
    /**
     * Second status code with its own name field, FCheckedStatusName; as with FStatus and
     * FStatusName, code and name are set separately and can disagree.
     */
    private int FCheckedStatus;
    private String FRemark;
    private String FCreator;
    private String FCreateTime;
    private String FMender;
    private String FModifyTimel;
    private String FStatusName;
    private String FCheckedStatusName;
    private String FModuleType;
    private String FModuleTypeCode;

    public int getFCmdTypeID() {
        return FCmdTypeID;
    }

    public void setFCmdTypeID(int FCmdTypeID) {
        this.FCmdTypeID = FCmdTypeID;
    }

    public int getFCmdMessageID() {
        return FCmdMessageID;
    }

    public void setFCmdMessageID(int FCmdMessageID) {
        this.FCmdMessageID = FCmdMessageID;
    }

    public long getFModuleTypeID() {
        return FModuleTypeID;
    }

    public void setFModuleTypeID(long FModuleTypeID) {
        this.FModuleTypeID = FModuleTypeID;
    }

    public String getFCmdTypeCode() {
        return FCmdTypeCode;
    }

    public void setFCmdTypeCode(String FCmdTypeCode) {
        this.FCmdTypeCode = FCmdTypeCode;
    }

    public String getFCmdType() {
        return FCmdType;
    }

    public void setFCmdType(String FCmdType) {
        this.FCmdType = FCmdType;
    }

    public int getFEnableDurable() {
        return FEnableDurable;
    }

    public void setFEnableDurable(int FEnableDurable) {
        this.FEnableDurable = FEnableDurable;
    }

    public int getFEnableQuery() {
        return FEnableQuery;
    }

    public void setFEnableQuery(int FEnableQuery) {
        this.FEnableQuery = FEnableQuery;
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

    public int getFCheckedStatus() {
        return FCheckedStatus;
    }

    public void setFCheckedStatus(int FCheckedStatus) {
        this.FCheckedStatus = FCheckedStatus;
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

    public String getFModifyTimel() {
        return FModifyTimel;
    }

    public void setFModifyTimel(String FModifyTimel) {
        this.FModifyTimel = FModifyTimel;
    }

    public String getFStatusName() {
        return FStatusName;
    }

    public void setFStatusName(String FStatusName) {
        this.FStatusName = FStatusName;
    }

    public String getFCheckedStatusName() {
        return FCheckedStatusName;
    }

    public void setFCheckedStatusName(String FCheckedStatusName) {
        this.FCheckedStatusName = FCheckedStatusName;
    }

    public String getFModuleType() {
        return FModuleType;
    }

    public void setFModuleType(String FModuleType) {
        this.FModuleType = FModuleType;
    }

    public String getFModuleTypeCode() {
        return FModuleTypeCode;
    }

    public void setFModuleTypeCode(String FModuleTypeCode) {
        this.FModuleTypeCode = FModuleTypeCode;
    }

    /**
     * For example, FCmdType Open and FCmdTypeCode OP give Open[OP]; with both unset the result is
     * null[null], because Java string concatenation writes a null reference as the text null.
     */
    @Override
    public String toString() {
        return FCmdType + "[" + FCmdTypeCode +"]";
    }
}
