/*
 * Mutable holder for one equipment entry: ids, ordering, duration, valve identifiers, position and
 * display names, each behind a plain getter and setter. FGroupID and FGroupName share names with
 * fields of VIrrigationIrrigationGroupBean, but nothing here keeps the two beans in step. Two
 * constructors are declared: the empty one leaves every field at its default, and the two-argument
 * one fills only the direction code and its name, leaving everything else at 0 or null.
 */
package com.telvavio.dgmisnet.bean;

public class VIrrigationIrrigationGroupEquipmentBean {
    private int RowState;
    private int FGroupEquipmentID;
    private int FGroupID;
    private int FEquipmentID;
    private int FDirection;
    private int FOrder;
    /**
     * Duration held per entry, apart from the group bean's own FDuration; nothing here sums or
     * compares the two.
     */
    private int FDuration;
    private int FValveID;
    private int FStationID;
    /**
     * Valve identifier text is stored exactly as given; no trimming, case change or format check
     * happens here.
     */
    private String FValveMac;
    private String FConnectNo;
    private String FValveCustomerNo;
    private String FLandCode;
    private String FValveGroup;
    private String FValveGroupNo;
    /**
     * Unlike FValveGroupNo this number is an int, so it reads 0 when unset rather than null.
     */
    private int FValvePileDetailNo;
    /**
     * Plain doubles with no range check; an unset position reads as 0.0, 0.0.
     */
    private double FLongitude;
    private double FLatitude;

    /**
     * FStatus and FStatusName are stored separately, so a code and its name can disagree if only
     * one is set.
     */
    private int FStatus;
    private String FRemark;
    private String FMender;
    private String FModifyTime;


    private String FStatusName;
    private String FGroupName;

    /**
     * Name paired with FDirection; the setters update each independently, so after setFDirection
     * the old name stays until setFDirectionName is also called.
     */
    private String FDirectionName;

    /**
     * Declared explicitly because adding the two-argument constructor removes Java's implicit
     * no-argument one; building the bean empty and filling it through setters depends on it.
     */
    public VIrrigationIrrigationGroupEquipmentBean(){}
    /**
     * For example, passing 1 and a name gives getFDirection() 1 and getFDirectionName() that name,
     * while FGroupEquipmentID, FGroupID and every other field stay 0 or null.
     */
    public VIrrigationIrrigationGroupEquipmentBean(int FDirection,String FDirectionName){
        this.FDirection = FDirection;
        this.FDirectionName = FDirectionName;
    }

    public void setFGroupEquipmentID(int FGroupEquipmentID) {
        this.FGroupEquipmentID = FGroupEquipmentID;

    }

    public int getFGroupEquipmentID() {
        return FGroupEquipmentID;
    }

    public void setFGroupID(int FGroupID) {
        this.FGroupID = FGroupID;

    }

    public int getFGroupID() {
        return FGroupID;
    }

    public void setFEquipmentID(int FEquipmentID) {
        this.FEquipmentID = FEquipmentID;

    }

    public int getFEquipmentID() {
        return FEquipmentID;
    }

    public void setFDirection(int FDirection) {
        this.FDirection = FDirection;

    }

    public int getFDirection() {
        return FDirection;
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

    public void setFDirectionName(String FDirectionName) {
        this.FDirectionName = FDirectionName;

    }

    public String getFDirectionName() {
        return FDirectionName;
    }

    public void setFGroupName(String FGroupName) {
        this.FGroupName = FGroupName;

    }

    public String getFGroupName() {
        return FGroupName;
    }


    public void setFOrder(int FOrder) {
        this.FOrder = FOrder;

    }

    public int getFOrder() {
        return FOrder;
    }


    public void setFDuration(int FDuration) {
        this.FDuration = FDuration;

    }

    public int getFDuration() {
        return FDuration;
    }

    public void setFValveID(int FValveID) {
        this.FValveID = FValveID;

    }

    public int getFValveID() {
        return FValveID;
    }

    public void setFStationID(int FStationID) {
        this.FStationID = FStationID;

    }

    public int getFStationID() {
        return FStationID;
    }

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

    public void setFValvePileDetailNo(int FValvePileDetailNo) {
        this.FValvePileDetailNo = FValvePileDetailNo;

    }

    public int getFValvePileDetailNo() {
        return FValvePileDetailNo;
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

    /**
     * Takes any int with no check; reads 0 until set.
     */
    public void setRowState(int RowState) {
        this.RowState = RowState;
    }

    public int getRowState() {
        return RowState;
    }

}
