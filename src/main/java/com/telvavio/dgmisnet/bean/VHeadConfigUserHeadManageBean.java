/*
 * Holds one row of a view that links a user to a head configuration and a head setting, together
 * with the user's name and type and the setting's code, name and class name. Each column is
 * reached through a getter and setter that store and return the value unchanged. Long IDs and int
 * codes read 0 and strings read null until they are set.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 视图实体类。
 */
public class VHeadConfigUserHeadManageBean {
    /**
     * 主键ID。
     */
    private long FUserHeadManageID;

    /**
     * 字段：FHeadConfigID
     */
    private long FHeadConfigID;

    /**
     * 字段：FCompanyID
     */
    private long FCompanyID;

    /**
     * 字段：FUserID
     */
    private long FUserID;

    /**
     * 字段：FHeadSettingManageID
     */
    private long FHeadSettingManageID;

    /**
     * 字段：FHeadSettingManageCode
     */
    private String FHeadSettingManageCode;

    /**
     * 字段：FHeadSettingManageName
     */
    private String FHeadSettingManageName;

    /**
     * 字段：FHeadSettingManageClassName
     */
    private String FHeadSettingManageClassName;

    /**
     * 状态，字段：FStatus
     */
    private int FStatus;

    /**
     * 备注，字段：FRemark
     */
    private String FRemark;

    /**
     * 字段：FUserName
     */
    private String FUserName;

    /**
     * 字段：FUserType
     */
    private int FUserType;

    /**
     * 字段：FUserTypeName
     */
    private String FUserTypeName;

    /**
     * 字段：FSystemTypeID
     */
    private int FSystemTypeID;

    /**
     * Primary key of the user and head link row, 0 until assigned.
     */
    public long getFUserHeadManageID() {
        return FUserHeadManageID;
    }

    public void setFUserHeadManageID(long FUserHeadManageID) {
        this.FUserHeadManageID = FUserHeadManageID;
    }

    public long getFHeadConfigID() {
        return FHeadConfigID;
    }

    public void setFHeadConfigID(long FHeadConfigID) {
        this.FHeadConfigID = FHeadConfigID;
    }

    public long getFCompanyID() {
        return FCompanyID;
    }

    public void setFCompanyID(long FCompanyID) {
        this.FCompanyID = FCompanyID;
    }

    /**
     * User the link grants the head configuration to; the user's name and type below are copies
     * from the view, not looked up from this ID.
     */
    public long getFUserID() {
        return FUserID;
    }

    public void setFUserID(long FUserID) {
        this.FUserID = FUserID;
    }

    /**
     * Head setting ID; its code, name and class name are stored as separate strings that nothing
     * here keeps in step with the ID.
     */
    public long getFHeadSettingManageID() {
        return FHeadSettingManageID;
    }

    public void setFHeadSettingManageID(long FHeadSettingManageID) {
        this.FHeadSettingManageID = FHeadSettingManageID;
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

    /**
     * Numeric status stored as given, with no allowed range checked here.
     */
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

    public String getFUserName() {
        return FUserName;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }

    /**
     * Numeric user type; FUserTypeName carries its text and is set independently.
     */
    public int getFUserType() {
        return FUserType;
    }

    public void setFUserType(int FUserType) {
        this.FUserType = FUserType;
    }

    public String getFUserTypeName() {
        return FUserTypeName;
    }

    public void setFUserTypeName(String FUserTypeName) {
        this.FUserTypeName = FUserTypeName;
    }

}
