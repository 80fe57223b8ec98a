/*
 * Holds one extension record for a valve: its own primary key, the valve ID it belongs to, ten
 * numbered free-form string parameters, a record status and audit names. Each field is read and
 * written only through a direct getter and setter, with no checks. The ten parameters all have the
 * same shape, so their meaning is set by whoever fills them, not by this class.
 */
package com.telvavio.dgmisnet.bean;

/*
阀门生产信息
 */
public class VBaseValveExtensionBean {

    /**
     * The primary key and the valve ID are both primitive longs, so an unset bean reports 0 for
     * each; FValveID is the link back to the valve record, and nothing here checks that it points
     * at one.
     */
    private long FPrimaryKeyID;                       //主键标识
    private long FValveID;                            //阀门标识
    /**
     * All ten parameters are Strings that stay null until set, so code that reads them must handle
     * null as well as empty text.
     */
    private String FParameter_1;                      //附加参数1
    private String FParameter_2;                      //附加参数2
    private String FParameter_3;                      //附加参数3
    private String FParameter_4;                      //附加参数4
    private String FParameter_5;                      //附加参数5
    private String FParameter_6;                      //附加参数6
    private String FParameter_7;                      //附加参数7
    private String FParameter_8;                      //附加参数8
    private String FParameter_9;                      //附加参数9
    private String FParameter_10;                     //附加参数10
    /**
     * Defaults to 0 when never set, and this class has no matching status-name field.
     */
    private int FStatus;                              //记录状态
    private String FRemark;                           //说明
    /**
     * Only the creator and mender names are kept here; unlike the other valve records, this one
     * has no creation or modification time fields.
     */
    private String FCreator;                          //创建人员
    private String FMender;                           //修改人员

    public long getFPrimaryKeyID() {
        return FPrimaryKeyID;
    }

    public void setFPrimaryKeyID(long FPrimaryKeyID) {
        this.FPrimaryKeyID = FPrimaryKeyID;
    }

    public long getFValveID() {
        return FValveID;
    }

    public void setFValveID(long FValveID) {
        this.FValveID = FValveID;
    }

    /**
     * Each numbered getter and setter maps one to one onto the field with the same number, so an
     * eleventh parameter would need its own field and its own pair.
     */
    public String getFParameter_1() {
        return FParameter_1;
    }

    public void setFParameter_1(String FParameter_1) {
        this.FParameter_1 = FParameter_1;
    }

    public String getFParameter_2() {
        return FParameter_2;
    }

    public void setFParameter_2(String FParameter_2) {
        this.FParameter_2 = FParameter_2;
    }

    public String getFParameter_3() {
        return FParameter_3;
    }

    public void setFParameter_3(String FParameter_3) {
        this.FParameter_3 = FParameter_3;
    }

    public String getFParameter_4() {
        return FParameter_4;
    }

    public void setFParameter_4(String FParameter_4) {
        this.FParameter_4 = FParameter_4;
    }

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
}
