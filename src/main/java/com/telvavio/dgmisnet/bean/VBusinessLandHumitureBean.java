/*
 * Holds one row of temperature and humidity readings as a mutable value object: three long
 * identifiers, a record time, a device status code with a separate name, ten temperature and
 * humidity pairs, and free-text command, remark and audit fields. No constructor is declared, so
 * the implicit one leaves every number at zero and every String null until a setter runs. Getters
 * and setters only read and write their own field, with no checks and no link between fields.
 * Callers must fill related fields themselves, and nothing here keeps them consistent.
 */
package com.telvavio.dgmisnet.bean;

public class VBusinessLandHumitureBean {
    /**
     * Because a long defaults to 0, an instance whose key was never set looks the same as one
     * whose key was set to 0.
     */
    private long FPrimaryKeyID;
    /**
     * FVlaveID is stored apart from FValveMac, so setting one leaves the other as it was.
     */
    private long FVlaveID;
    private long FLandID;
    /**
     * The record time is kept as raw text and is never parsed, so any String or null is accepted.
     * Comparing two values as Strings goes character by character, so "9:00" sorts after "10:00".
     */
    private String FRecordTime;
    /**
     * The status code and FDeviceStatusName are independent, so setFDeviceStatus does not refresh
     * the name. Both must be set for them to agree.
     */
    private int FDeviceStatus;
    /**
     * The twenty doubles form ten temperature and humidity pairs, indexed first by 1 or 2 and then
     * by 1 to 5. No method groups them, so code that walks every pair must call each getter by
     * name. An unset reading returns 0.0, which cannot be told apart from a measured 0.0.
     */
    private double FTemperature_1_1;
    private double FHumidity_1_1;
    private double FTemperature_1_2;
    private double FHumidity_1_2;
    private double FTemperature_1_3;
    private double FHumidity_1_3;
    private double FTemperature_1_4;
    private double FHumidity_1_4;
    private double FTemperature_1_5;
    private double FHumidity_1_5;
    private double FTemperature_2_1;
    private double FHumidity_2_1;
    private double FTemperature_2_2;
    private double FHumidity_2_2;
    private double FTemperature_2_3;
    private double FHumidity_2_3;
    private double FTemperature_2_4;
    private double FHumidity_2_4;
    private double FTemperature_2_5;
    private double FHumidity_2_5;
    /**
     * The command text and its remark are separate Strings that stay null until set. Neither is
     * derived from the other.
     */
    private String FCmdContent;
    private String FCmdContentRemark;
    private String FRemark;
    private String FCreator;
    /**
     * The creation and modification times are plain Strings, unrelated to FRecordTime, and nothing
     * fills them in automatically.
     */
    private String FCreateTime;
    private String FMender;
    private String FModifyTime;
    private String FValveMac;
    /**
     * FLand is stored apart from FLandID, so changing the id leaves this text unchanged.
     */
    private String FLand;
    private String FDeviceStatusName;

    /**
     * Every field name starts with two capitals, so under the java.beans naming rule the property
     * name keeps its case, for example FPrimaryKeyID rather than fPrimaryKeyID.
     */
    public long getFPrimaryKeyID() {
        return FPrimaryKeyID;
    }

    public void setFPrimaryKeyID(long FPrimaryKeyID) {
        this.FPrimaryKeyID = FPrimaryKeyID;
    }

    public long getFVlaveID() {
        return FVlaveID;
    }

    public void setFVlaveID(long FVlaveID) {
        this.FVlaveID = FVlaveID;
    }

    public long getFLandID() {
        return FLandID;
    }

    public void setFLandID(long FLandID) {
        this.FLandID = FLandID;
    }

    public String getFRecordTime() {
        return FRecordTime;
    }

    public void setFRecordTime(String FRecordTime) {
        this.FRecordTime = FRecordTime;
    }

    public int getFDeviceStatus() {
        return FDeviceStatus;
    }

    public void setFDeviceStatus(int FDeviceStatus) {
        this.FDeviceStatus = FDeviceStatus;
    }

    public double getFTemperature_1_1() {
        return FTemperature_1_1;
    }

    public void setFTemperature_1_1(double FTemperature_1_1) {
        this.FTemperature_1_1 = FTemperature_1_1;
    }

    public double getFHumidity_1_1() {
        return FHumidity_1_1;
    }

    public void setFHumidity_1_1(double FHumidity_1_1) {
        this.FHumidity_1_1 = FHumidity_1_1;
    }

    public double getFTemperature_1_2() {
        return FTemperature_1_2;
    }

    public void setFTemperature_1_2(double FTemperature_1_2) {
        this.FTemperature_1_2 = FTemperature_1_2;
    }

    public double getFHumidity_1_2() {
        return FHumidity_1_2;
    }

    public void setFHumidity_1_2(double FHumidity_1_2) {
        this.FHumidity_1_2 = FHumidity_1_2;
    }

    public double getFTemperature_1_3() {
        return FTemperature_1_3;
    }

    public void setFTemperature_1_3(double FTemperature_1_3) {
        this.FTemperature_1_3 = FTemperature_1_3;
    }

    public double getFHumidity_1_3() {
        return FHumidity_1_3;
    }

    public void setFHumidity_1_3(double FHumidity_1_3) {
        this.FHumidity_1_3 = FHumidity_1_3;
    }

    public double getFTemperature_1_4() {
        return FTemperature_1_4;
    }

    public void setFTemperature_1_4(double FTemperature_1_4) {
        this.FTemperature_1_4 = FTemperature_1_4;
    }

    public double getFHumidity_1_4() {
        return FHumidity_1_4;
    }

    public void setFHumidity_1_4(double FHumidity_1_4) {
        this.FHumidity_1_4 = FHumidity_1_4;
    }

    public double getFTemperature_1_5() {
        return FTemperature_1_5;
    }

    public void setFTemperature_1_5(double FTemperature_1_5) {
        this.FTemperature_1_5 = FTemperature_1_5;
    }

    public double getFHumidity_1_5() {
        return FHumidity_1_5;
    }

    public void setFHumidity_1_5(double FHumidity_1_5) {
        this.FHumidity_1_5 = FHumidity_1_5;
    }

    public double getFTemperature_2_1() {
        return FTemperature_2_1;
    }

    public void setFTemperature_2_1(double FTemperature_2_1) {
        this.FTemperature_2_1 = FTemperature_2_1;
    }

    public double getFHumidity_2_1() {
        return FHumidity_2_1;
    }

    public void setFHumidity_2_1(double FHumidity_2_1) {
        this.FHumidity_2_1 = FHumidity_2_1;
    }

    public double getFTemperature_2_2() {
        return FTemperature_2_2;
    }

    public void setFTemperature_2_2(double FTemperature_2_2) {
        this.FTemperature_2_2 = FTemperature_2_2;
    }

    public double getFHumidity_2_2() {
        return FHumidity_2_2;
    }

    public void setFHumidity_2_2(double FHumidity_2_2) {
        this.FHumidity_2_2 = FHumidity_2_2;
    }

    public double getFTemperature_2_3() {
        return FTemperature_2_3;
    }

    public void setFTemperature_2_3(double FTemperature_2_3) {
        this.FTemperature_2_3 = FTemperature_2_3;
    }

    public double getFHumidity_2_3() {
        return FHumidity_2_3;
    }

    public void setFHumidity_2_3(double FHumidity_2_3) {
        this.FHumidity_2_3 = FHumidity_2_3;
    }

    public double getFTemperature_2_4() {
        return FTemperature_2_4;
    }

    public void setFTemperature_2_4(double FTemperature_2_4) {
        this.FTemperature_2_4 = FTemperature_2_4;
    }

    public double getFHumidity_2_4() {
        return FHumidity_2_4;
    }

    public void setFHumidity_2_4(double FHumidity_2_4) {
        this.FHumidity_2_4 = FHumidity_2_4;
    }

    public double getFTemperature_2_5() {
        return FTemperature_2_5;
    }

    public void setFTemperature_2_5(double FTemperature_2_5) {
        this.FTemperature_2_5 = FTemperature_2_5;
    }

    public double getFHumidity_2_5() {
        return FHumidity_2_5;
    }

    public void setFHumidity_2_5(double FHumidity_2_5) {
        this.FHumidity_2_5 = FHumidity_2_5;
    }

    public String getFCmdContent() {
        return FCmdContent;
    }

    public void setFCmdContent(String FCmdContent) {
        this.FCmdContent = FCmdContent;
    }

    public String getFCmdContentRemark() {
        return FCmdContentRemark;
    }

    public void setFCmdContentRemark(String FCmdContentRemark) {
        this.FCmdContentRemark = FCmdContentRemark;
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

    public String getFValveMac() {
        return FValveMac;
    }

    public void setFValveMac(String FValveMac) {
        this.FValveMac = FValveMac;
    }

    public String getFLand() {
        return FLand;
    }

    public void setFLand(String FLand) {
        this.FLand = FLand;
    }

    public String getFDeviceStatusName() {
        return FDeviceStatusName;
    }

    public void setFDeviceStatusName(String FDeviceStatusName) {
        // Like every setter here, this stores its argument as given with no null or empty check.
        // Passing null makes the getter return null.
        this.FDeviceStatusName = FDeviceStatusName;
    }
}
