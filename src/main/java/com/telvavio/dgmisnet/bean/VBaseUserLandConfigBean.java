/*
 * Holds one user's settings for one land: key IDs, ten string parameters, status, audit names, a
 * data-edit permission flag and a free value. Every parameter starts as "0". The getters for
 * parameters 1 to 4 also return "0" whenever ValidateUtils.isEmpty reports the stored value as
 * empty, while the getters for 5 to 10 return the field exactly as stored. All other members are
 * getter/setter pairs without checks.
 */
package com.telvavio.dgmisnet.bean;

import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;

/**
 * 用户地块参数设置类
 */

public class VBaseUserLandConfigBean {

    private long FPrimaryKeyID;
    private long FUserID;
    private long FLandID;

    /**
     * Starting at "0" means a bean built without setters reports "0" for every parameter; the
     * setters can still replace this with null or empty text.
     */
    private String FParameter_1 = "0";//基站默认设置
    private String FParameter_2 = "0";//通风设定
    private String FParameter_3 = "0";//数据刷新间隔
    private String FParameter_4 = "0";//扩展，数据上充间隔。使用系统设置
    /**
     * Parameters 5 to 10 share the "0" start value but have no fallback in their getters.
     */
    private String FParameter_5 = "0";
    private String FParameter_6 = "0";
    private String FParameter_7 = "0";
    private String FParameter_8 = "0";
    private String FParameter_9 = "0";
    private String FParameter_10 = "0";

    private int FStatus;
    private String FRemark;
    private String FCreator;
    private String FMender;

    /**
     * Stored as an int; any value is accepted and returned as is, not only 0 or 1.
     */
    private int FEnableDataEdit;//启用数据和设备管理，都能增删改查，默认0：无权限，1：有权限
    /**
     * Unlike the parameters it has no initial value, so it is null until set.
     */
    private String FValue;

    public long getFPrimaryKeyID() {
        return FPrimaryKeyID;
    }

    public void setFPrimaryKeyID(long FPrimaryKeyID) {
        this.FPrimaryKeyID = FPrimaryKeyID;
    }

    public long getFUserID() {
        return FUserID;
    }

    public void setFUserID(long FUserID) {
        this.FUserID = FUserID;
    }

    public long getFLandID() {
        return FLandID;
    }

    public void setFLandID(long FLandID) {
        this.FLandID = FLandID;
    }

    /**
     * Falls back to "0" only when ValidateUtils.isEmpty is true; for example, setFParameter_1("5")
     * returns "5", while a value that isEmpty flags returns "0".
     */
    public String getFParameter_1() {
        // Only the returned string is replaced; the field keeps the empty value, so the field and
        // the getter can differ.
        if (ValidateUtils.isEmpty(FParameter_1)) {
            return "0";
        }
        return FParameter_1;
    }

    public void setFParameter_1(String FParameter_1) {
        this.FParameter_1 = FParameter_1;
    }

    public String getFParameter_2() {
        if (ValidateUtils.isEmpty(FParameter_2)) {
            return "0";
        }
        return FParameter_2;
    }

    public void setFParameter_2(String FParameter_2) {
        this.FParameter_2 = FParameter_2;
    }

    public String getFParameter_3() {
        if (ValidateUtils.isEmpty(FParameter_3)) {
            return "0";
        }
        return FParameter_3;
    }

    public void setFParameter_3(String FParameter_3) {
        this.FParameter_3 = FParameter_3;
    }

    public String getFParameter_4() {
        if (ValidateUtils.isEmpty(FParameter_4)) {
            return "0";
        }
        return FParameter_4;
    }

    public void setFParameter_4(String FParameter_4) {
        this.FParameter_4 = FParameter_4;
    }

    /**
     * No empty check: after setFParameter_5(null) this returns null, not "0", and the same holds
     * for parameters 6 to 10.
     */
    public String getFParameter_5() {
        return FParameter_5;
    }

    public void setFParameter_5(String FParameter_5) {
        this.FParameter_5 = FParameter_5;
    }

    public String getFParameter_6() {
        return FParameter_6;
    }

    public void setFParameter_6(String FParameter_6) {
        this.FParameter_6 = FParameter_6;
    }

    public String getFParameter_7() {
        return FParameter_7;
    }

    public void setFParameter_7(String FParameter_7) {
        this.FParameter_7 = FParameter_7;
    }

    public String getFParameter_8() {
        return FParameter_8;
    }

    public void setFParameter_8(String FParameter_8) {
        this.FParameter_8 = FParameter_8;
    }

    public String getFParameter_9() {
        return FParameter_9;
    }

    public void setFParameter_9(String FParameter_9) {
        this.FParameter_9 = FParameter_9;
    }

    public String getFParameter_10() {
        return FParameter_10;
    }

    public void setFParameter_10(String FParameter_10) {
        this.FParameter_10 = FParameter_10;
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

    public String getFMender() {
        return FMender;
    }

    public void setFMender(String FMender) {
        this.FMender = FMender;
    }

    public int getFEnableDataEdit() {
        return FEnableDataEdit;
    }

    public void setFEnableDataEdit(int FEnableDataEdit) {
        this.FEnableDataEdit = FEnableDataEdit;
    }

    public String getFValue() {
        return FValue;
    }

    public void setFValue(String FValue) {
        this.FValue = FValue;
    }
}
