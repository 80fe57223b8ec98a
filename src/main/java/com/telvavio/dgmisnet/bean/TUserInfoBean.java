/*
 * Holds one user record as plain fields, with a getter and a setter for each field, a constructor
 * that fills only the account type pair, and a clone method. No logic runs between the accessors:
 * each setter stores its argument unchanged, with no check for null, range or format, and each
 * getter returns the stored value. Coded values and their display names (status, user type,
 * account type) sit in separate fields that no method keeps in step, so code that changes one must
 * set the other itself. Clone copies every field, and because each field is a primitive or an
 * immutable String, the copy shares no state that either object can change.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 用户数据实体类
 */
public class TUserInfoBean implements Cloneable {

    /**用户ID*/
    private long FUserID;
    /**公司ID*/
    private long FCompanyID;
    /**状态*/
    private int FStatus;
    /**登录名称*/
    private String FLoginName;
    /**登录密码*/
    private String FPassword;
    /**用户姓名*/
    private String FUserName;
    /**手机号码*/
    private String FTelephone;
    /**用户类型*/
    private int FUserType;
    /**用户类型（中文名）*/
    private String FUserTypeName;
    /**公司名称*/
    private String FCompany;
    /**公司短名称*/
    private String FCompanyShortName;
    /**备注*/
    private String FRemark;
    /**修改前密码*/
    private String FPasswordEdit;
    /**账号类型*/
    private int FAccountType;
    /**账号类型（中文名）*/
    private String FAccountTypeName;
    /**状态名称*/
    private String FStatusName;
    /**登记人*/
    private String FCreator;
    /**登记日期*/
    private String FCreateTime;
    /**修改人*/
    private String FMender;
    /**修改日期*/
    private String FModifyTime;

    /**分配人ID*/
    private long FAssignorID;
    /**分配人*/
    private String FAssignor;
    /**分配时间*/
    private String FAssignorTime;

    /**OpenID1*/
    private String FOpenID1;
    /**OpenID2*/
    private String FOpenID2;
    /**联系人电话*/
    private String FLlinkPhone;
    /**地址*/
    private String FAddress;


    /**用户信息空构造*/
    public TUserInfoBean() {
    }

    /**用户信息构造*/
    public TUserInfoBean(int faccounttype, String faccounttypename) {
        // Only the account type pair is filled here; every other field keeps its Java default, so
        // IDs, status and user type read 0 and every other String reads null until set.
        this.FAccountType = faccounttype;
        this.FAccountTypeName = faccounttypename;
    }

    /**
     * Returns the value exactly as last stored, with no transformation; FPasswordEdit is held in a
     * separate field, and neither setter touches the other.
     */
    public String getFPassword() {
        return FPassword;
    }

    public void setFPassword(String fPassword) {
        this.FPassword = fPassword;
    }

    public String getFTelephone() {
        return FTelephone;
    }

    public void setFTelephone(String fTelephone) {
        this.FTelephone = fTelephone;
    }

    /**
     * IDs are long and default to 0 when never set, so this class alone cannot tell a 0 here apart
     * from a record whose ID was never assigned.
     */
    public long getFUserID() {
        return FUserID;
    }

    public void setFUserID(long FUserID) {
        this.FUserID = FUserID;
    }

    public int getFUserType() {
        return FUserType;
    }

    public void setFUserType(int FUserType) {
        this.FUserType = FUserType;
    }

    public String getFUserName() {
        return FUserName;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }

    public long getFCompanyID() {
        return FCompanyID;
    }

    public void setFCompanyID(long FCompanyID) {
        this.FCompanyID = FCompanyID;
    }

    public String getFLoginName() {
        return FLoginName;
    }

    public void setFLoginName(String FLoginName) {
        this.FLoginName = FLoginName;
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

    public String getFCreator() {
        return FCreator;
    }

    public void setFCreator(String FCreator) {
        this.FCreator = FCreator;
    }

    /**
     * Times are kept as plain Strings; no parsing or format check happens here, so any text,
     * including null, is stored and returned as given.
     */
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

    /**
     * Returns the display name held beside FUserType; setting FUserType to a new code leaves this
     * name unchanged.
     */
    public String getFUserTypeName() {
        return FUserTypeName;
    }

    public void setFUserTypeName(String fUserTypeName) {
        this.FUserTypeName = fUserTypeName;
    }

    public String getFStatusName() {
        return FStatusName;
    }

    public void setFStatusName(String fStatusName) {
        this.FStatusName = fStatusName;
    }

    public String getFCompany() {
        return FCompany;
    }

    public void setFCompany(String fCompany) {
        this.FCompany = fCompany;
    }

    public String getFCompanyShortName() {
        return FCompanyShortName;
    }

    public void setFCompanyShortName(String fCompanyShortName) {
        this.FCompanyShortName = fCompanyShortName;
    }

    public String getFPasswordEdit() {
        return FPasswordEdit;
    }

    public void setFPasswordEdit(String fPasswordEdit) {
        this.FPasswordEdit = fPasswordEdit;
    }

    public int getFAccountType() {
        return FAccountType;
    }

    public void setFAccountType(int fAccountType) {
        this.FAccountType = fAccountType;
    }

    public String getFAccountTypeName() {
        return FAccountTypeName;
    }

    public void setFAccountTypeName(String fAccountTypeName) {
        this.FAccountTypeName = fAccountTypeName;
    }

    public long getFAssignorID() {
        return FAssignorID;
    }

    public void setFAssignorID(long fAssignorID) {
        this.FAssignorID = fAssignorID;
    }

    public String getFAssignor() {
        return FAssignor;
    }

    public void setFAssignor(String fAssignor) {
        this.FAssignor = fAssignor;
    }

    public String getFAssignorTime() {
        return FAssignorTime;
    }

    public void setFAssignorTime(String fAssignorTime) {
        this.FAssignorTime = fAssignorTime;
    }

    /**
     * The two OpenID values are independent fields; nothing here checks that they differ or that
     * either is set.
     */
    public String getFOpenID1() {
        return FOpenID1;
    }

    public void setFOpenID1(String fOpenID1) {
        this.FOpenID1 = fOpenID1;
    }

    public String getFOpenID2() {
        return FOpenID2;
    }

    public void setFOpenID2(String fOpenID2) {
        this.FOpenID2 = fOpenID2;
    }

    public String getFLlinkPhone() {
        return FLlinkPhone;
    }

    public void setFLlinkPhone(String fLlinkPhone) {
        this.FLlinkPhone = fLlinkPhone;
    }

    public String getFAddress() {
        return FAddress;
    }

    public void setFAddress(String fAddress) {
        this.FAddress = fAddress;
    }

    /**
     * Object.clone makes a field-by-field copy; because this class implements Cloneable, the
     * declared CloneNotSupportedException is not raised here, and callers still need to cast the
     * returned Object back to TUserInfoBean.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
