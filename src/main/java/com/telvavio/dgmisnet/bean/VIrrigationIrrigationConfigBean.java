/*
 * Mutable data holder: one private field per value and a plain getter and setter for each, with no
 * validation, derived values or logic between them. Callers fill it through the setters and read
 * it back through the getters in any order, since no setter depends on another. No constructor is
 * declared, so the implicit no-argument one leaves int and double fields at 0 and String fields
 * null, and a zero id reads the same as one never set.
 */
package com.telvavio.dgmisnet.bean;

public class VIrrigationIrrigationConfigBean {
    private int FConfigID;
    private int FLandID;
    private int FPattern;
    private String FFrequencyEveryDay;
    /**
     * Start and end moments are kept as text; the bean neither parses them nor checks that the end
     * comes after the start.
     */
    private String FLastStartDateTime;
    private String FLastEndDateTime;
    private int FLastDuration;
    private String FNextStartDateTime;
    private String FNextEndDateTime;
    /**
     * Held as a String, so any arithmetic on it needs parsing by the caller; nothing here converts
     * it.
     */
    private String FNexttDuration;
    /**
     * The bean does not check that From is at most To; From can take a fractional value while To
     * takes whole numbers only.
     */
    private double FStandardPressureFrom;
    private int FStandardPressureTo;
    /**
     * Each numeric status has a matching name field below; they are set independently, so changing
     * a code leaves its name as it was until that setter is also called.
     */
    private int FExecStatus;
    private int FStatus;

    private String FRemark;
    private String FCreator;
    private String FCreateTime;
    private String FMender;
    private String FModifyTime;

    /**
     * Display text kept apart from the numeric codes; nothing here derives it, so it holds
     * whatever the caller last set, or null.
     */
    private String FStatusName;
    private String FExecStatusName;
    private String FLand;
    private String FLandNo;
    private int FLandStatus;
    private String FLandIrrigationTime;
    /**
     * Coordinates are plain doubles with no range check; an unset pair reads as 0.0, 0.0, which is
     * itself a valid point, so zero cannot signal missing coordinates.
     */
    private double FLongitude;
    private double FLatitude;
    private int FMapZoom;

    private int RowState;

    /**
     * Under JavaBeans naming the property behind this pair is FConfigID, not fConfigID, because a
     * name whose first two letters are upper case keeps its case; renaming the field alone does
     * not change it, renaming the accessors does.
     */
    public void setFConfigID(int FConfigID) {
        this.FConfigID = FConfigID;
    }

    public int getFConfigID() {
        return FConfigID;
    }

    public void setFLandID(int FLandID) {
        this.FLandID = FLandID;
    }

    public int getFLandID() {
        return FLandID;
    }

    public void setFPattern(int FPattern) {
        this.FPattern = FPattern;
    }

    public int getFPattern() {
        return FPattern;
    }

    public void setFFrequencyEveryDay(String FFrequencyEveryDay) {
        this.FFrequencyEveryDay = FFrequencyEveryDay;
    }

    public String getFFrequencyEveryDay() {
        return FFrequencyEveryDay;
    }

    public void setFLastStartDateTime(String FLastStartDateTime) {
        this.FLastStartDateTime = FLastStartDateTime;
    }

    public String getFLastStartDateTime() {
        return FLastStartDateTime;
    }

    public void setFLastEndDateTime(String FLastEndDateTime) {
        this.FLastEndDateTime = FLastEndDateTime;
    }

    public String getFLastEndDateTime() {
        return FLastEndDateTime;
    }

    public void setFLastDuration(int FLastDuration) {
        this.FLastDuration = FLastDuration;
    }

    public int getFLastDuration() {
        return FLastDuration;
    }

    public void setFNextStartDateTime(String FNextStartDateTime) {
        this.FNextStartDateTime = FNextStartDateTime;
    }

    public String getFNextStartDateTime() {
        return FNextStartDateTime;
    }

    public void setFNextEndDateTime(String FNextEndDateTime) {
        this.FNextEndDateTime = FNextEndDateTime;
    }

    public String getFNextEndDateTime() {
        return FNextEndDateTime;
    }

    public void setFNexttDuration(String FNexttDuration) {
        this.FNexttDuration = FNexttDuration;
    }

    public String getFNexttDuration() {
        return FNexttDuration;
    }

    public void setFStandardPressureFrom(double FStandardPressureFrom) {
        this.FStandardPressureFrom = FStandardPressureFrom;
    }

    public double getFStandardPressureFrom() {
        return FStandardPressureFrom;
    }

    public void setFStandardPressureTo(int FStandardPressureTo) {
        this.FStandardPressureTo = FStandardPressureTo;
    }

    public int getFStandardPressureTo() {
        return FStandardPressureTo;
    }

    public void setFExecStatus(int FExecStatus) {
        this.FExecStatus = FExecStatus;
    }

    public int getFExecStatus() {
        return FExecStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

    public int getFStatus() {
        return FStatus;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    public String getFRemark() {
        return FRemark;
    }

    public void setFCreator(String FCreator) {
        this.FCreator = FCreator;
    }

    public String getFCreator() {
        return FCreator;
    }

    public void setFCreateTime(String FCreateTime) {
        this.FCreateTime = FCreateTime;
    }

    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setFMender(String FMender) {
        this.FMender = FMender;
    }

    public String getFMender() {
        return FMender;
    }

    public void setFModifyTime(String FModifyTime) {
        this.FModifyTime = FModifyTime;
    }

    public String getFModifyTime() {
        return FModifyTime;
    }

    public void setFStatusName(String FStatusName) {
        this.FStatusName = FStatusName;
    }

    public String getFStatusName() {
        return FStatusName;
    }

    public void setFExecStatusName(String FExecStatusName) {
        this.FExecStatusName = FExecStatusName;
    }

    public String getFExecStatusName() {
        return FExecStatusName;
    }

    public void setFLand(String FLand) {
        this.FLand = FLand;
    }

    public String getFLand() {
        return FLand;
    }

    public void setFLandNo(String FLandNo) {
        this.FLandNo = FLandNo;
    }

    public String getFLandNo() {
        return FLandNo;
    }

    public void setFLandStatus(int FLandStatus) {
        this.FLandStatus = FLandStatus;
    }

    public int getFLandStatus() {
        return FLandStatus;
    }

    public void setFLandIrrigationTime(String FLandIrrigationTime) {
        this.FLandIrrigationTime = FLandIrrigationTime;
    }

    public String getFLandIrrigationTime() {
        return FLandIrrigationTime;
    }

    public void setFLongitude(double FLongitude) {
        this.FLongitude = FLongitude;
    }

    public double getFLongitude() {
        return FLongitude;
    }

    public void setFLatitude(double FLatitude) {
        this.FLatitude = FLatitude;
    }

    public double getFLatitude() {
        return FLatitude;
    }

    public void setFMapZoom(int FMapZoom) {
        this.FMapZoom = FMapZoom;
    }

    public int getFMapZoom() {
        return FMapZoom;
    }

    /**
     * Stores the value with no check, so any int, negatives included, is accepted; before this
     * runs the getter returns 0.
     */
    public void setRowState(int RowState) {
        this.RowState = RowState;
    }

    public int getRowState() {
        return RowState;
    }

}
