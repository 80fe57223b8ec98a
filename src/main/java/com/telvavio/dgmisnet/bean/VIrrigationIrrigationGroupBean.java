/*
 * Mutable holder for one group record: ints and strings behind plain getters and setters, plus a
 * list of VIrrigationIrrigationGroupEquipmentBean items through which a group carries its
 * equipment rows. FEquipmentAmount and that list sit side by side without any link, so a caller
 * that changes the list must update the count itself. No constructor is declared, so the implicit
 * one leaves ints at 0 and the list and strings null.
 */
package com.telvavio.dgmisnet.bean;

import java.util.List;

public class VIrrigationIrrigationGroupBean {
    private int RowState;
    private int FGroupID;
    private int FConfigID;
    private String FGroupName;
    private int FLandID;
    private int FDuration;
    private int FEquipmentAmount;
    /**
     * Null until setFIrrigationGroupEquipmentList runs, so code that iterates it must check for
     * null first.
     */
    private List<VIrrigationIrrigationGroupEquipmentBean> FIrrigationGroupEquipmentList;

    /**
     * Ordering value with no uniqueness check; two groups may carry the same number and nothing
     * here breaks the tie.
     */
    private int FOrder;
    private int FStatus;

    private String FRemark;
    private String FMender;
    private String FModifyTime;

    /**
     * Name text set apart from FStatus; neither setter updates the other.
     */
    private String FStatusName;
    private String FLand;

    public void setFGroupID(int FGroupID) {
        this.FGroupID = FGroupID;

    }

    public int getFGroupID() {
        return FGroupID;
    }

    public void setFConfigID(int FConfigID) {
        this.FConfigID = FConfigID;

    }

    public int getFConfigID() {
        return FConfigID;
    }

    public void setFGroupName(String FGroupName) {
        this.FGroupName = FGroupName;

    }

    public String getFGroupName() {
        return FGroupName;
    }


    public void setFEquipmentAmount(int FEquipmentAmount) {
        this.FEquipmentAmount = FEquipmentAmount;

    }

    public int getFEquipmentAmount() {
        return FEquipmentAmount;
    }

    public void setFDuration(int FDuration) {
        this.FDuration = FDuration;

    }

    public int getFDuration() {
        return FDuration;
    }

    public void setFOrder(int FOrder) {
        this.FOrder = FOrder;

    }

    public int getFOrder() {
        return FOrder;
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

    public void setFLandID(int FLandID) {
        this.FLandID = FLandID;

    }

    public int getFLandID() {
        return FLandID;
    }

    public void setFLand(String FLand) {
        this.FLand = FLand;

    }

    public String getFLand() {
        return FLand;
    }

    /**
     * Keeps the caller's list reference without copying, so later additions or removals through
     * either that reference or the getter are seen by both.
     */
    public void setFIrrigationGroupEquipmentList(List<VIrrigationIrrigationGroupEquipmentBean> FIrrigationGroupEquipmentList) {
        this.FIrrigationGroupEquipmentList = FIrrigationGroupEquipmentList;
    }

    public List<VIrrigationIrrigationGroupEquipmentBean> getFIrrigationGroupEquipmentList() {
        return FIrrigationGroupEquipmentList;
    }

    public void setRowState(int RowState) {
        this.RowState = RowState;
    }

    public int getRowState() {
        return RowState;
    }

}
