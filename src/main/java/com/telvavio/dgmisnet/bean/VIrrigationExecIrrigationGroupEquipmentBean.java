/*
 * Holds one equipment row of an irrigation group execution. The row records which equipment ran,
 * its pattern and direction codes with their display names, its start and end times, durations and
 * status, and the valve's identifiers, position and pressure range. Getters and setters store and
 * return each value unchanged, and strings read null and numbers 0 until set. Each code is kept
 * beside its name text, and nothing here keeps the pairs in step.
 */
package com.telvavio.dgmisnet.bean;

public class VIrrigationExecIrrigationGroupEquipmentBean {

    /**
     * 字段：FExecEquipmentKeyID
     */
    private int FExecEquipmentKeyID;

    /**
     * 字段：FExecKeyID
     */
    private int FExecKeyID;

    /**
     * 字段：FEquipmentID
     */
    private int FEquipmentID;

    /**
     * 字段：FPattern
     */
    private int FPattern;

    /**
     * 字段：FStartDateTime
     */
    private String FStartDateTime;

    /**
     * 字段：FEndDateTime
     */
    private String FEndDateTime;

    /**
     * 字段：FDuration
     */
    private int FDuration;

    /**
     * 字段：FValidDuration
     */
    private int FValidDuration;

    /**
     * 字段：FDirection
     */
    private int FDirection;

    /**
     * 字段：FExecStatus
     */
    private int FExecStatus;

    /**
     * 字段：FExecexplain
     */
    private String FExecexplain;

    /**
     * 字段：FRemark
     */
    private String FRemark;

    /**
     * 字段：FMender
     */
    private String FMender;

    /**
     * 字段：FModifyTime
     */
    private String FModifyTime;

    /**
     * 字段：FDirectionName
     */
    private String FDirectionName;

    /**
     * 字段：FPatternName
     */
    private String FPatternName;

    /**
     * 字段：FStationID
     */
    private int FStationID;

    /**
     * 字段：FValveMac
     */
    private String FValveMac;

    /**
     * 字段：FConnectNo
     */
    private String FConnectNo;

    /**
     * 字段：FValveCustomerNo
     */
    private String FValveCustomerNo;

    /**
     * 字段：FLandCode
     */
    private String FLandCode;

    /**
     * 字段：FValveGroup
     */
    private String FValveGroup;

    /**
     * 字段：FValveGroupNo
     */
    private String FValveGroupNo;

    /**
     * 字段：FValvePileDetailNo
     */
    private int FValvePileDetailNo;

    /**
     * 字段：FLongitude
     */
    private double FLongitude;

    /**
     * 字段：FLatitude
     */
    private double FLatitude;

    /**
     * 字段：FStandardPressureFrom
     */
    private double FStandardPressureFrom;

    /**
     * 字段：FStandardPressureTo
     */
    private int FStandardPressureTo;

    /**
     * 字段：FConfigID
     */
    private int FConfigID;

    /**
     * 字段：FDate
     */
    private String FDate;

    /**
     * 行状态。
     */
    private int RowState;

    /**
     * Key of this equipment execution row, 0 until assigned.
     */
    public void setFExecEquipmentKeyID(int FExecEquipmentKeyID) {
        this.FExecEquipmentKeyID = FExecEquipmentKeyID;
    }

    public int getFExecEquipmentKeyID() {
        return FExecEquipmentKeyID;
    }

    /**
     * Key of the group execution this row is listed under; the value is only stored, and no link
     * to a group object is kept.
     */
    public void setFExecKeyID(int FExecKeyID) {
        this.FExecKeyID = FExecKeyID;
    }

    public int getFExecKeyID() {
        return FExecKeyID;
    }

    /**
     * Equipment that ran; the valve identifier strings further down are separate copies and are
     * not derived from this ID.
     */
    public void setFEquipmentID(int FEquipmentID) {
        this.FEquipmentID = FEquipmentID;
    }

    public int getFEquipmentID() {
        return FEquipmentID;
    }

    /**
     * Numeric pattern code whose text lives in FPatternName.
     */
    public void setFPattern(int FPattern) {
        this.FPattern = FPattern;
    }

    public int getFPattern() {
        return FPattern;
    }

    /**
     * Start and end times are plain strings with no parsing or ordering check.
     */
    public void setFStartDateTime(String FStartDateTime) {
        this.FStartDateTime = FStartDateTime;
    }

    public String getFStartDateTime() {
        return FStartDateTime;
    }

    public void setFEndDateTime(String FEndDateTime) {
        this.FEndDateTime = FEndDateTime;
    }

    public String getFEndDateTime() {
        return FEndDateTime;
    }

    /**
     * Planned and valid durations are independent ints with no unit given in this class.
     */
    public void setFDuration(int FDuration) {
        this.FDuration = FDuration;
    }

    public int getFDuration() {
        return FDuration;
    }

    public void setFValidDuration(int FValidDuration) {
        this.FValidDuration = FValidDuration;
    }

    public int getFValidDuration() {
        return FValidDuration;
    }

    /**
     * Numeric direction code whose text lives in FDirectionName.
     */
    public void setFDirection(int FDirection) {
        this.FDirection = FDirection;
    }

    public int getFDirection() {
        return FDirection;
    }

    /**
     * Numeric execution status, stored without range checks.
     */
    public void setFExecStatus(int FExecStatus) {
        this.FExecStatus = FExecStatus;
    }

    public int getFExecStatus() {
        return FExecStatus;
    }

    /**
     * Free text explaining the execution result, stored as given.
     */
    public void setFExecexplain(String FExecexplain) {
        this.FExecexplain = FExecexplain;
    }

    public String getFExecexplain() {
        return FExecexplain;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    public String getFRemark() {
        return FRemark;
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

    public void setFDirectionName(String FDirectionName) {
        this.FDirectionName = FDirectionName;
    }

    public String getFDirectionName() {
        return FDirectionName;
    }

    public void setFPatternName(String FPatternName) {
        this.FPatternName = FPatternName;
    }

    public String getFPatternName() {
        return FPatternName;
    }

    /**
     * Station the equipment belongs to, 0 when unset.
     */
    public void setFStationID(int FStationID) {
        this.FStationID = FStationID;
    }

    public int getFStationID() {
        return FStationID;
    }

    /**
     * Valve MAC, connect number, customer number, land code and group strings are all stored
     * unchanged, and none is checked for format or uniqueness.
     */
    public void setFValveMac(String FValveMac) {
        this.FValveMac = FValveMac;
    }

    public String getFValveMac() {
        return FValveMac;
    }

    public void setFConnectNo(String FConnectNo) {
        this.FConnectNo = FConnectNo;
    }

    public String getFConnectNo() {
        return FConnectNo;
    }

    public void setFValveCustomerNo(String FValveCustomerNo) {
        this.FValveCustomerNo = FValveCustomerNo;
    }

    public String getFValveCustomerNo() {
        return FValveCustomerNo;
    }

    public void setFLandCode(String FLandCode) {
        this.FLandCode = FLandCode;
    }

    public String getFLandCode() {
        return FLandCode;
    }

    public void setFValveGroup(String FValveGroup) {
        this.FValveGroup = FValveGroup;
    }

    public String getFValveGroup() {
        return FValveGroup;
    }

    public void setFValveGroupNo(String FValveGroupNo) {
        this.FValveGroupNo = FValveGroupNo;
    }

    public String getFValveGroupNo() {
        return FValveGroupNo;
    }

    /**
     * Pile detail number held as an int, unlike the string group number before it.
     */
    public void setFValvePileDetailNo(int FValvePileDetailNo) {
        this.FValvePileDetailNo = FValvePileDetailNo;
    }

    public int getFValvePileDetailNo() {
        return FValvePileDetailNo;
    }

    /**
     * Longitude and latitude are doubles with no range check; an unset pair reads 0.0, 0.0 and
     * cannot be told apart from a real point at those coordinates.
     */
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

    /**
     * Lower and upper standard pressure bounds for this equipment are set independently, and their
     * order is not checked.
     */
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

    /**
     * Configuration ID and date are stored as given; nothing here compares them with the owning
     * group record.
     */
    public void setFConfigID(int FConfigID) {
        this.FConfigID = FConfigID;
    }

    public int getFConfigID() {
        return FConfigID;
    }

    public void setFDate(String FDate) {
        this.FDate = FDate;
    }

    public String getFDate() {
        return FDate;
    }

    /**
     * Row state as a plain int; this class gives its values no meaning.
     */
    public void setRowState(int RowState) {
        this.RowState = RowState;
    }

    public int getRowState() {
        return RowState;
    }
}
