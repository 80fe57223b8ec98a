/*
 * Plain data holder for one device run record, with read-only getters for the text fields that are
 * shown; the ids and the numeric status fields have no accessors here.
 */
package com.telvavio.dgmisnet.base;

/**
 * 首部设备运行记录（HeadConfigConfigDeviceRunRecord/GetList、GetListPage 的行）：字段名 = JSON 键
 */
public class VHeadConfigConfigDeviceRunRecordBean {

    private long FHeadConfigID;
    private long FDevicePrimaryKeyID;
    private int FStatus;
    private int FRunStatus;
    private String FRunStatusName;
    private String FDeviceName;
    private String FDeviceAddress;
    private String FRunningTimeText;
    /**
     * Run date and start and end times are kept as raw strings, not parsed dates.
     */
    private String FRunDate;
    private String FStartTime;
    private String FEndTime;
    private String FRemark;

    public String getFRunStatusName() {
        return FRunStatusName;
    }

    public String getFDeviceName() {
        return FDeviceName;
    }

    public String getFDeviceAddress() {
        return FDeviceAddress;
    }

    public String getFRunningTimeText() {
        return FRunningTimeText;
    }

    public String getFRunDate() {
        return FRunDate;
    }

    public String getFStartTime() {
        return FStartTime;
    }

    public String getFEndTime() {
        return FEndTime;
    }

    public String getFRemark() {
        return FRemark;
    }
}
