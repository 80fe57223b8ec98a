/*
 * Holds a wider row for one head configuration: ids for the config, setting and company, a status
 * and system type, a server host, five server ports and five device ports. It adds a remark of
 * type Object, audit text, and setting and company names. Setters store values without checks and
 * the implicit constructor leaves numbers at 0 and references null. Its toString is the only
 * method that reads several fields at once, and it renders all of them in order.
 */
package com.telvavio.dgmisnet.bean;

public class VHeadConfigConfigBean {
    private long FHeadConfigID;
    private long FHeadSettingManageID;
    private long FCompanyID;
    /**
     * Both codes are ints that default to 0, and any int is accepted.
     */
    private int FStatus;
    private int FSystemTypeID;
    /**
     * The host is kept as given, with no trimming or format check, so null or empty text passes
     * through.
     */
    private String FServerHost;
    /**
     * The five server ports are ints with no range check, so negative values or values above 65535
     * are stored as given. An unset port reads 0.
     */
    private int FServerPortIO34;
    private int FServerPort485TH;
    private int FServerPort485WFR;
    private int FServerPortIO34Fertilizer;
    private int FServerPortWeatherStation;
    /**
     * The five device ports are stored separately from the server ports with the same rules.
     * Setting a server port never changes its device counterpart.
     */
    private int FDevicePortIO34;
    private int FDevicePort485TH;
    private int FDevicePort485WFR;
    private int FDevicePortWeatherStation;
    private int FDevicePortIO34Fertilizer;
    /**
     * FRemark is typed Object, so it can hold any reference, including a non-String. toString
     * prints it through its own toString.
     */
    private Object FRemark;
    private String FCreator;
    private String FCreateTime;
    private String FMender;
    private String FModifyTime;
    private String FHeadSettingManageCode;
    private String FHeadSettingManageName;
    private String FHeadSettingManageClassName;
    private String FCompany;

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

    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

    public int getFSystemTypeID() {
        return FSystemTypeID;
    }

    public void setFSystemTypeID(int FSystemTypeID) {
        this.FSystemTypeID = FSystemTypeID;
    }

    public String getFServerHost() {
        return FServerHost;
    }

    public void setFServerHost(String FServerHost) {
        this.FServerHost = FServerHost;
    }

    public int getFServerPortIO34() {
        return FServerPortIO34;
    }

    public void setFServerPortIO34(int FServerPortIO34) {
        this.FServerPortIO34 = FServerPortIO34;
    }

    public int getFServerPort485TH() {
        return FServerPort485TH;
    }

    public void setFServerPort485TH(int FServerPort485TH) {
        this.FServerPort485TH = FServerPort485TH;
    }

    public int getFServerPort485WFR() {
        return FServerPort485WFR;
    }

    public void setFServerPort485WFR(int FServerPort485WFR) {
        this.FServerPort485WFR = FServerPort485WFR;
    }

    public int getFServerPortIO34Fertilizer() {
        return FServerPortIO34Fertilizer;
    }

    public void setFServerPortIO34Fertilizer(int FServerPortIO34Fertilizer) {
        this.FServerPortIO34Fertilizer = FServerPortIO34Fertilizer;
    }

    public int getFServerPortWeatherStation() {
        return FServerPortWeatherStation;
    }

    public void setFServerPortWeatherStation(int FServerPortWeatherStation) {
        this.FServerPortWeatherStation = FServerPortWeatherStation;
    }

    public int getFDevicePortIO34() {
        return FDevicePortIO34;
    }

    public void setFDevicePortIO34(int FDevicePortIO34) {
        this.FDevicePortIO34 = FDevicePortIO34;
    }

    public int getFDevicePort485TH() {
        return FDevicePort485TH;
    }

    public void setFDevicePort485TH(int FDevicePort485TH) {
        this.FDevicePort485TH = FDevicePort485TH;
    }

    public int getFDevicePort485WFR() {
        return FDevicePort485WFR;
    }

    public void setFDevicePort485WFR(int FDevicePort485WFR) {
        this.FDevicePort485WFR = FDevicePort485WFR;
    }

    public int getFDevicePortWeatherStation() {
        return FDevicePortWeatherStation;
    }

    public void setFDevicePortWeatherStation(int FDevicePortWeatherStation) {
        this.FDevicePortWeatherStation = FDevicePortWeatherStation;
    }

    public int getFDevicePortIO34Fertilizer() {
        return FDevicePortIO34Fertilizer;
    }

    public void setFDevicePortIO34Fertilizer(int FDevicePortIO34Fertilizer) {
        this.FDevicePortIO34Fertilizer = FDevicePortIO34Fertilizer;
    }

    /**
     * This returns Object, so a caller that expects text must check the type or cast.
     */
    public Object getFRemark() {
        return FRemark;
    }

    public void setFRemark(Object FRemark) {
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

    public String getFCompany() {
        return FCompany;
    }

    public void setFCompany(String FCompany) {
        this.FCompany = FCompany;
    }

    /**
     * Each field is appended in declaration order. String fields are wrapped in single quotes,
     * while numbers and FRemark are not. On a fresh instance the text starts with
     * VHeadConfigConfigBean{FHeadConfigID=0 and shows FServerHost='null' and FRemark=null, because
     * concatenation turns a null reference into the text null.
     */
    @Override
    public String toString() {
        return "VHeadConfigConfigBean{" +
                "FHeadConfigID=" + FHeadConfigID +
                ", FHeadSettingManageID=" + FHeadSettingManageID +
                ", FCompanyID=" + FCompanyID +
                ", FStatus=" + FStatus +
                ", FSystemTypeID=" + FSystemTypeID +
                ", FServerHost='" + FServerHost + '\'' +
                ", FServerPortIO34=" + FServerPortIO34 +
                ", FServerPort485TH=" + FServerPort485TH +
                ", FServerPort485WFR=" + FServerPort485WFR +
                ", FServerPortIO34Fertilizer=" + FServerPortIO34Fertilizer +
                ", FServerPortWeatherStation=" + FServerPortWeatherStation +
                ", FDevicePortIO34=" + FDevicePortIO34 +
                ", FDevicePort485TH=" + FDevicePort485TH +
                ", FDevicePort485WFR=" + FDevicePort485WFR +
                ", FDevicePortWeatherStation=" + FDevicePortWeatherStation +
                ", FDevicePortIO34Fertilizer=" + FDevicePortIO34Fertilizer +
                ", FRemark=" + FRemark +
                ", FCreator='" + FCreator + '\'' +
                ", FCreateTime='" + FCreateTime + '\'' +
                ", FMender='" + FMender + '\'' +
                ", FModifyTime='" + FModifyTime + '\'' +
                ", FHeadSettingManageCode='" + FHeadSettingManageCode + '\'' +
                ", FHeadSettingManageName='" + FHeadSettingManageName + '\'' +
                ", FHeadSettingManageClassName='" + FHeadSettingManageClassName + '\'' +
                ", FCompany='" + FCompany + '\'' +
                '}';
    }
}
