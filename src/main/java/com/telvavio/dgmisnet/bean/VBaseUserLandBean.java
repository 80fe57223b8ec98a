/*
 * Links one user to one land with a permission level, the grantor's ID and the grant time, plus
 * display fields for the user, login, land and grantor names and a row state that tracks edits.
 * Every member is a getter/setter pair that stores and returns values unchanged. Codes and their
 * names are set separately, so the caller keeps FUserType and FUserTypeName consistent.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 用户地块数据类
 */

public class VBaseUserLandBean {

    private long FUserLandID;//用户地块ID
    private long FUserID;//用户ID
    private long FPermissionUserID;//授权人ID
    private long FLandID;//地块ID
    /**
     * Stored as a code; FUserTypeName is set on its own and is not derived from it.
     */
    private int FUserType;//用户类型ID，1是总管理员，2是普通管理员，3是普通用户，4是游客
    /**
     * Kept as text with no date format enforced here.
     */
    private String FPermissionTime;//授权时间
    private String FRemark;//备注

    private String FUserTypeName;
    private String FUserName;//用户名称
    private String FLoginName;//用户登录名称
    /**
     * An int, unlike the long IDs above, so it cannot hold IDs beyond the int range.
     */
    private int FOwnerID;//地块拥有者ID
    private String FLand;//地块名称
    private String FLandNo;//地块编号
    private String FPermissionUser;//授权人

    /**
     * 状态 0无修改 1新增 2修改
     */
    private int RowState;

    public void setFUserLandID(long FUserLandID) {
        this.FUserLandID = FUserLandID;
    }

    public long getFUserLandID() {
        return FUserLandID;
    }

    public void setFUserID(long FUserID) {
        this.FUserID = FUserID;
    }

    public long getFUserID() {
        return FUserID;
    }

    /**
     * Writes FPermissionUserID, the grantor's ID, even though the parameter is named
     * FPermissionUser; the grantor's display name goes through setFPermissionUser instead.
     */
    public void setFPermissionUserID(long FPermissionUser) {
        this.FPermissionUserID = FPermissionUser;
    }

    public long getFPermissionUserID() {
        return FPermissionUserID;
    }

    public void setFLandID(long FLandID) {
        this.FLandID = FLandID;
    }

    public long getFLandID() {
        return FLandID;
    }

    public void setFUserType(int FUserType) {
        this.FUserType = FUserType;
    }

    public int getFUserType() {
        return FUserType;
    }

    public void setFPermissionTime(String FPermissionTime) {
        this.FPermissionTime = FPermissionTime;
    }

    public String getFPermissionTime() {
        return FPermissionTime;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    public String getFRemark() {
        return FRemark;
    }

    public void setFUserTypeName(String FUserTypeName) {
        this.FUserTypeName = FUserTypeName;
    }

    public String getFUserTypeName() {
        return FUserTypeName;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }

    public String getFUserName() {
        return FUserName;
    }

    public void setFLoginName(String FLoginName) {
        this.FLoginName = FLoginName;
    }

    public String getFLoginName() {
        return FLoginName;
    }

    public void setFOwnerID(int FOwnerID) {
        this.FOwnerID = FOwnerID;
    }

    public int getFOwnerID() {
        return FOwnerID;
    }

    public void setFLand(String FLand) {
        this.FLand = FLand;
    }

    public String getFLand() {
        return FLand;
    }

    public void setFLandNo(String FLandNo) {
        this.FLandNo = FLandNo;
    }

    public String getFLandNo() {
        return FLandNo;
    }

    public void setFPermissionUser(String FPermissionUser) {
        this.FPermissionUser = FPermissionUser;
    }

    public String getFPermissionUser() {
        return FPermissionUser;
    }

    /**
     * Any int is accepted; the 0/1/2 meanings in the field comment are not enforced.
     */
    public void setRowState(int RowState) {
        this.RowState = RowState;
    }

    public int getRowState() {
        return RowState;
    }
}
