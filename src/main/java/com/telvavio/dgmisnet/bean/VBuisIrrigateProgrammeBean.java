/*
 * Maps one irrigation programme record to and from JSON with Gson. Each field carries a
 * SerializedName, so the JSON keys keep their capitalised F names while the Java fields start with
 * a lower-case f. The getters and setters read and write the fields directly, and toString builds
 * a short label from the summary and the status name.
 */
package com.telvavio.dgmisnet.bean;

import com.google.gson.annotations.SerializedName;

public class VBuisIrrigateProgrammeBean {
    /**
     * Gson reads and writes this field under the key in the annotation, not under the field name,
     * so renaming the Java field leaves the JSON unchanged, but editing the annotation string
     * changes it.
     */
    @SerializedName("FIrrigateProgrammeID")
    private long fIrrigateProgrammeID;
    @SerializedName("FLandID")
    private long fLandID;
    @SerializedName("FIrrigateSummary")
    private String fIrrigateSummary;
    @SerializedName("FBeginDateTime")
    private String fBeginDateTime;
    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives: a string stays a String, a
     * number becomes a Double, and a JSON null leaves the field null.
     */
    @SerializedName("FEndDateTime")
    private Object fEndDateTime;
    /**
     * Boxed Integer, so an absent or null status stays null rather than becoming 0.
     */
    @SerializedName("FStatus")
    private Integer fStatus;
    @SerializedName("FRemark")
    private String fRemark;
    @SerializedName("FCreator")
    private String fCreator;
    @SerializedName("FCreateTime")
    private String fCreateTime;
    @SerializedName("FMender")
    private String fMender;
    @SerializedName("FModifyTime")
    private String fModifyTime;
    /**
     * Also an Object, filled by Gson in the same way as the end time.
     */
    @SerializedName("FStatusName")
    private Object fStatusName;
    /**
     * This key is RowState, without the F prefix the other keys use.
     */
    @SerializedName("RowState")
    private Integer rowState;

    public long getFIrrigateProgrammeID() {
        return fIrrigateProgrammeID;
    }

    public void setFIrrigateProgrammeID(long fIrrigateProgrammeID) {
        this.fIrrigateProgrammeID = fIrrigateProgrammeID;
    }

    public long getFLandID() {
        return fLandID;
    }

    public void setFLandID(long fLandID) {
        this.fLandID = fLandID;
    }

    public String getFIrrigateSummary() {
        return fIrrigateSummary;
    }

    public void setFIrrigateSummary(String fIrrigateSummary) {
        this.fIrrigateSummary = fIrrigateSummary;
    }

    public String getFBeginDateTime() {
        return fBeginDateTime;
    }

    public void setFBeginDateTime(String fBeginDateTime) {
        this.fBeginDateTime = fBeginDateTime;
    }

    public Object getFEndDateTime() {
        return fEndDateTime;
    }

    public void setFEndDateTime(Object fEndDateTime) {
        this.fEndDateTime = fEndDateTime;
    }

    public Integer getFStatus() {
        return fStatus;
    }

    public void setFStatus(Integer fStatus) {
        this.fStatus = fStatus;
    }

    public String getFRemark() {
        return fRemark;
    }

    public void setFRemark(String fRemark) {
        this.fRemark = fRemark;
    }

    public String getFCreator() {
        return fCreator;
    }

    public void setFCreator(String fCreator) {
        this.fCreator = fCreator;
    }

    public String getFCreateTime() {
        return fCreateTime;
    }

    public void setFCreateTime(String fCreateTime) {
        this.fCreateTime = fCreateTime;
    }

    public String getFMender() {
        return fMender;
    }

    public void setFMender(String fMender) {
        this.fMender = fMender;
    }

    public String getFModifyTime() {
        return fModifyTime;
    }

    public void setFModifyTime(String fModifyTime) {
        this.fModifyTime = fModifyTime;
    }

    public Object getFStatusName() {
        return fStatusName;
    }

    public void setFStatusName(Object fStatusName) {
        this.fStatusName = fStatusName;
    }

    public Integer getRowState() {
        return rowState;
    }

    public void setRowState(Integer rowState) {
        this.rowState = rowState;
    }
    /**
     * String concatenation turns a null part into the text null, so a record with summary Plan A
     * and no status name prints Plan A[null].
     */
    @Override
    public String toString() {
        return fIrrigateSummary +"["+fStatusName+"]" ;
    }
}
