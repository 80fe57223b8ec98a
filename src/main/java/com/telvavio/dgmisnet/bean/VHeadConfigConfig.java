/*
 * Carries eight fields that tie a head-setting id to a company id and add code, name, class-name
 * text, a status and a remark. It is a plain mutable holder whose setters store values unchecked.
 * It does not override toString, equals or hashCode, so printing it gives the identity-based
 * Object text and equality is by reference.
 */
package com.telvavio.dgmisnet.bean;

public class VHeadConfigConfig {
    private long FHeadConfigID;
    private long FHeadSettingManageID;
    private long FCompanyID;
    private String FHeadSettingManageCode;
    private String FHeadSettingManageName;
    private String FHeadSettingManageClassName;
    /**
     * FStatus is an int, so it reads 0 until set and can hold any int value.
     */
    private int FStatus;
    private String FRemark;

    public long getFHeadConfigID() {
        return FHeadConfigID;
    }

    public void setFHeadConfigID(long FHeadConfigID) {
        this.FHeadConfigID = FHeadConfigID;
    }

    public long getFHeadSettingManageID() {
        return FHeadSettingManageID;
    }

    public void setFHeadSettingManageID(long FHeadSettingManageID) {
        this.FHeadSettingManageID = FHeadSettingManageID;
    }

    public long getFCompanyID() {
        return FCompanyID;
    }

    public void setFCompanyID(long FCompanyID) {
        this.FCompanyID = FCompanyID;
    }

    public String getFHeadSettingManageCode() {
        return FHeadSettingManageCode;
    }

    public void setFHeadSettingManageCode(String FHeadSettingManageCode) {
        this.FHeadSettingManageCode = FHeadSettingManageCode;
    }

    public String getFHeadSettingManageName() {
        return FHeadSettingManageName;
    }

    public void setFHeadSettingManageName(String FHeadSettingManageName) {
        this.FHeadSettingManageName = FHeadSettingManageName;
    }

    public String getFHeadSettingManageClassName() {
        return FHeadSettingManageClassName;
    }

    public void setFHeadSettingManageClassName(String FHeadSettingManageClassName) {
        this.FHeadSettingManageClassName = FHeadSettingManageClassName;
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
}
