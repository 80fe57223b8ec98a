/*
 * Carries one land-parcel row as plain fields, together with its company, its owner and its
 * display settings, each with a getter and a setter. Every setter stores its argument unchanged,
 * with no check for null, range or format, and every getter returns what was last stored; no
 * method reads one field to compute another. Three coded values (status, the default-land flag and
 * angle status) each have a separate name field, and nothing links a code to its name, so a caller
 * that changes one must update the other. Fields never set keep Java defaults: 0 for numbers and
 * null for Strings.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 地块数据视图实体类
 */
public class VBaseLandBean {

    /**地块ID*/
    private long FLandID;
    /**公司ID*/
    private long FCompanyID;
    /**地块编号*/
    private String FLandNo;
    /**地块*/
    private String FLand;
    /**排序号*/
    private int FOrderNO;
    /**地块状态*/
    private int FStatus;
    /**
     * Display text for FStatus; it is a separate field, so it keeps its value when FStatus
     * changes.
     */
    private String FStatusName;
    /**备注*/
    private String FRemark;
    /**登记人*/
    private String FCreator;
    /**登记时间*/
    private String FCreateTime;
    /**修改人*/
    private String FMender;
    /**修改时间*/
    private String FModifyTime;
    /**公司编号*/
    private String FCompanyNo;
    /**公司简称*/
    private String FCompanyShortName;
    /**公司*/
    private String FCompany;
    /**公司地址*/
    private String FCompanyLand;
    /**公司电话*/
    private String FCompanyTel;
    /**区域ID*/
    private long FRegionID;
    /**连接编号*/
    private String FConnectNo;

    /**
     * Picture location kept as an unchecked String; nothing here tests that it is present or
     * well-formed.
     */
    private String FLandPicUrl;
    /**分辨率X*/
    private int FScreenResolutionX;
    /**分辨率Y*/
    private int FScreenResolutionY;
    /**阀门数量*/
    private int FValveCount;
    /**是否默认地块*/
    private int FIsLandCode;
    /**
     * Display text paired with FIsLandCode; like the other name fields, it is set independently of
     * its code.
     */
    private String FIsLandCodeName;
    /**所有者ID*/
    private long FOwnerID;
    /**所有者*/
    private String FOwner;

    /**角度状态*/
    private int FAngleStatus;
    /**
     * Display text paired with FAngleStatus, stored and returned without reference to the code's
     * value.
     */
    private String FAngleStatusName;

    public int getFAngleStatus() {
        return FAngleStatus;
    }

    public void setFAngleStatus(int FAngleStatus) {
        this.FAngleStatus = FAngleStatus;
    }

    public String getFConnectNo() {
        return FConnectNo;
    }

    public void setFConnectNo(String FConnectNo) {
        this.FConnectNo = FConnectNo;
    }

    /**
     * The land ID is a long that defaults to 0, so an object made without calling this setter
     * reports land 0.
     */
    public long getFLandID() {
        return FLandID;
    }

    public void setFLandID(long FLandID) {
        this.FLandID = FLandID;
    }

    public long getFCompanyID() {
        return FCompanyID;
    }

    public void setFCompanyID(long FCompanyID) {
        this.FCompanyID = FCompanyID;
    }

    public String getFLandNo() {
        return FLandNo;
    }

    public void setFLandNo(String FLandNo) {
        this.FLandNo = FLandNo;
    }

    public String getFLand() {
        return FLand;
    }

    public void setFLand(String FLand) {
        this.FLand = FLand;
    }

    /**
     * The order number is an int with no bounds check; negative or duplicate values are stored as
     * given, and any sorting by it happens outside this class.
     */
    public int getFOrderNO() {
        return FOrderNO;
    }

    public void setFOrderNO(int FOrderNO) {
        this.FOrderNO = FOrderNO;
    }

    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

    public String getFLandPicUrl() {
        return FLandPicUrl;
    }

    public void setFLandPicUrl(String fLandPicUrl) {
        this.FLandPicUrl = fLandPicUrl;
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

    public String getFStatusName() {
        return FStatusName;
    }

    public void setFStatusName(String fStatusName) {
        this.FStatusName = fStatusName;
    }

    public String getFCompanyNo() {
        return FCompanyNo;
    }

    public void setFCompanyNo(String fCompanyNo) {
        this.FCompanyNo = fCompanyNo;
    }

    public String getFCompanyShortName() {
        return FCompanyShortName;
    }

    public void setFCompanyShortName(String fCompanyShortName) {
        this.FCompanyShortName = fCompanyShortName;
    }

    public String getFCompany() {
        return FCompany;
    }

    public void setFCompany(String fCompany) {
        this.FCompany = fCompany;
    }

    public String getFCompanyLand() {
        return FCompanyLand;
    }

    public void setFCompanyLand(String fCompanyLand) {
        this.FCompanyLand = fCompanyLand;
    }

    public String getFCompanyTel() {
        return FCompanyTel;
    }

    public void setFCompanyTel(String fCompanyTel) {
        this.FCompanyTel = fCompanyTel;
    }

    /**
     * The region ID defaults to 0 and is not checked against FCompanyID or any other field.
     */
    public long getFRegionID() {
        return FRegionID;
    }

    public void setFRegionID(long fRegionID) {
        this.FRegionID = fRegionID;
    }

    /**
     * The X and Y resolutions are separate ints, with no check that either is positive; an unset
     * value reads 0.
     */
    public int getFScreenResolutionX() {
        return FScreenResolutionX;
    }

    public void setFScreenResolutionX(int fScreenResolutionX) {
        this.FScreenResolutionX = fScreenResolutionX;
    }

    public int getFScreenResolutionY() {
        return FScreenResolutionY;
    }

    public void setFScreenResolutionY(int fScreenResolutionY) {
        this.FScreenResolutionY = fScreenResolutionY;
    }

    /**
     * The valve count is stored as given and is not derived from any collection of valves held
     * here.
     */
    public int getFValveCount() {
        return FValveCount;
    }

    public void setFValveCount(int fValveCount) {
        this.FValveCount = fValveCount;
    }

    public int getFIsLandCode() {
        return FIsLandCode;
    }

    public void setFIsLandCode(int fIsLandCode) {
        this.FIsLandCode = fIsLandCode;
    }

    /**
     * FOwnerID and FOwner are independent fields; setting the ID does not look up or change the
     * owner text.
     */
    public long getFOwnerID() {
        return FOwnerID;
    }

    public void setFOwnerID(long fOwnerID) {
        this.FOwnerID = fOwnerID;
    }

    public String getFOwner() {
        return FOwner;
    }

    public void setFOwner(String fOwner) {
        this.FOwner = fOwner;
    }

    public String getFIsLandCodeName() {
        return FIsLandCodeName;
    }

    public void setFIsLandCodeName(String fIsLandCodeName) {
        this.FIsLandCodeName = fIsLandCodeName;
    }

    public String getFAngleStatusName() {
        return FAngleStatusName;
    }

    public void setFAngleStatusName(String fAngleStatusName) {
        this.FAngleStatusName = fAngleStatusName;
    }
}
