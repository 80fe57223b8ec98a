/*
 * Describes one device version entry as a mutable bean: the numeric version code with its display
 * name, a sort position, status and system-mark codes with their names, and audit fields. Every
 * member is a getter/setter pair with no checks. Names are stored rather than derived from the
 * codes, so FVersionCodeName here need not match what VBaseStationBean.getFVersionCodeName builds
 * for the same code.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 设备型号数据类
 */

public class VBaseStationVersionBean {

    private int FVersionCode;
    private String FVersionCodeName;
    /**
     * Sort key kept as set; nothing in this class orders entries by it.
     */
    private int FSort;
    /**
     * FStatus and FSysMark are codes whose display text is held separately in FStatusName and
     * FSysMarkName; setting a code does not update its name.
     */
    private int FStatus;
    private int FSysMark;
    private String FRemark;
    private String FCreator;
    private String FCreateTime;
    private String FMender;
    private String FModifyTime;
    private String FStatusName;
    private String FSysMarkName;

    public int getFVersionCode() {
        return FVersionCode;
    }

    public void setFVersionCode(int FVersionCode) {
        this.FVersionCode = FVersionCode;
    }

    public String getFVersionCodeName() {
        return FVersionCodeName;
    }

    public void setFVersionCodeName(String FVersionCodeName) {
        this.FVersionCodeName = FVersionCodeName;
    }

    public int getFSort() {
        return FSort;
    }

    public void setFSort(int FSort) {
        this.FSort = FSort;
    }

    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

    public int getFSysMark() {
        return FSysMark;
    }

    public void setFSysMark(int FSysMark) {
        this.FSysMark = FSysMark;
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

    public void setFStatusName(String FStatusName) {
        this.FStatusName = FStatusName;
    }

    public String getFSysMarkName() {
        return FSysMarkName;
    }

    public void setFSysMarkName(String FSysMarkName) {
        this.FSysMarkName = FSysMarkName;
    }
}
