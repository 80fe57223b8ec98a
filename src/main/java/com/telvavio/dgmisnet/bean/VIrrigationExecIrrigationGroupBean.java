/*
 * Holds one irrigation group execution record for a land parcel, with its schedule, durations,
 * equipment counts, pressure range and status, plus the list of equipment execution rows attached
 * to it. Setters and getters store and return each value unchanged. Dates and times are kept as
 * strings, and nothing here parses them or checks ranges. The equipment list starts null and the
 * setter keeps the caller's list by reference, so later changes to that list show through the
 * getter.
 */
package com.telvavio.dgmisnet.bean;

import java.util.List;

public class VIrrigationExecIrrigationGroupBean {
    private int FExecKeyID;

    /**
     * 字段：FLandID
     */
    private int FLandID;

    /**
     * 字段：FGroupID
     */
    private int FGroupID;

    private String FGroupName;

    /**
     * 字段：FExecIrrigationGroupType
     */
    private int FExecIrrigationGroupType;

    /**
     * 字段：FDate
     */
    private String FDate;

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
     * 字段：FEquipmentAmount
     */
    private int FEquipmentAmount;

    /**
     * 字段：FExecEquipmentAmount
     */
    private int FExecEquipmentAmount;

    /**
     * 字段：FStandardPressureFrom
     */
    private double FStandardPressureFrom;

    /**
     * 字段：FStandardPressureTo
     */
    private int FStandardPressureTo;

    /**
     * 字段：FExecStatus
     */
    private int FExecStatus;

    /**
     * 字段：FMender
     */
    private String FMender;

    /**
     * 字段：FModifyTime
     */
    private String FModifyTime;

    /**
     * 字段：FExecStatusName
     */
    private String FExecStatusName;

    /**
     * 字段：FExecIrrigationGroupTypeName
     */
    private String FExecIrrigationGroupTypeName;

    /**
     * 字段：FLand
     */
    private String FLand;

    /**
     * 字段：FConfigID
     */
    private int FConfigID;

    /**
     * 行状态。
     */
    private int RowState;

    /**
     * Execution key of this group record; the equipment bean has a field of the same name, but
     * this class does not check that listed rows match it.
     */
    public void setFExecKeyID(int FExecKeyID) {
        this.FExecKeyID = FExecKeyID;
    }

    public int getFExecKeyID() {
        return FExecKeyID;
    }

    public void setFLandID(int FLandID) {
        this.FLandID = FLandID;
    }

    public int getFLandID() {
        return FLandID;
    }

    public void setFGroupID(int FGroupID) {
        this.FGroupID = FGroupID;
    }

    public int getFGroupID() {
        return FGroupID;
    }

    public void setFGroupName(String FGroupName) {
        this.FGroupName = FGroupName;
    }

    public String getFGroupName() {
        return FGroupName;
    }

    /**
     * Numeric group execution type; its text is held apart in FExecIrrigationGroupTypeName.
     */
    public void setFExecIrrigationGroupType(int FExecIrrigationGroupType) {
        this.FExecIrrigationGroupType = FExecIrrigationGroupType;
    }

    public int getFExecIrrigationGroupType() {
        return FExecIrrigationGroupType;
    }

    /**
     * Date, start and end are three independent strings; nothing here checks that the start comes
     * before the end or that both fall on FDate.
     */
    public void setFDate(String FDate) {
        this.FDate = FDate;
    }

    public String getFDate() {
        return FDate;
    }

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
     * Planned and valid durations are separate ints; neither is computed from the other or from
     * the start and end strings.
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
     * Equipment count and executed equipment count are stored as given and are not tied to the
     * size of the equipment list.
     */
    public void setFEquipmentAmount(int FEquipmentAmount) {
        this.FEquipmentAmount = FEquipmentAmount;
    }

    public int getFEquipmentAmount() {
        return FEquipmentAmount;
    }

    public void setFExecEquipmentAmount(int FExecEquipmentAmount) {
        this.FExecEquipmentAmount = FExecEquipmentAmount;
    }

    public int getFExecEquipmentAmount() {
        return FExecEquipmentAmount;
    }

    /**
     * Lower and upper standard pressure bounds are set separately, and nothing here checks that
     * the lower one is not above the upper.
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
     * Numeric execution status, paired with the separately set FExecStatusName text.
     */
    public void setFExecStatus(int FExecStatus) {
        this.FExecStatus = FExecStatus;
    }

    public int getFExecStatus() {
        return FExecStatus;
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

    public void setFExecStatusName(String FExecStatusName) {
        this.FExecStatusName = FExecStatusName;
    }

    public String getFExecStatusName() {
        return FExecStatusName;
    }

    public void setFExecIrrigationGroupTypeName(String FExecIrrigationGroupTypeName) {
        this.FExecIrrigationGroupTypeName = FExecIrrigationGroupTypeName;
    }

    public String getFExecIrrigationGroupTypeName() {
        return FExecIrrigationGroupTypeName;
    }

    public void setFLand(String FLand) {
        this.FLand = FLand;
    }

    public String getFLand() {
        return FLand;
    }

    public void setFConfigID(int FConfigID) {
        this.FConfigID = FConfigID;
    }

    public int getFConfigID() {
        return FConfigID;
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

    /**
     * Equipment rows of this execution; null until set, so callers iterating it must check for
     * null first.
     */
    private List<VIrrigationExecIrrigationGroupEquipmentBean> FExecIrrigationGroupEquipmentList;

    public List<VIrrigationExecIrrigationGroupEquipmentBean> getFExecIrrigationGroupEquipmentList() {
        return FExecIrrigationGroupEquipmentList;
    }

    public void setFExecIrrigationGroupEquipmentList(List<VIrrigationExecIrrigationGroupEquipmentBean> FExecIrrigationGroupEquipmentList) {
        this.FExecIrrigationGroupEquipmentList = FExecIrrigationGroupEquipmentList;
    }
}
