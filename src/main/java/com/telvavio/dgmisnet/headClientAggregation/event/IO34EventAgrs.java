/*
 * Public byte fields and a config bean with no methods; callers read and write the fields
 * directly.
 */
package com.telvavio.dgmisnet.headClientAggregation.event;

import com.telvavio.dgmisnet.bean.VHeadConfigConfigDeviceBean;

/**
 * 34 站点数据变化信息
 */

public class IO34EventAgrs {
    public byte OperateType;

    public byte DeviceAddress;
    public byte DeviceTypeID;

    /**
     * 传感器地址
     */
    public byte SensorAddress;
    public byte ResetDO;
    public byte DOResul;


    public VHeadConfigConfigDeviceBean ConfigDeviceModel;
}
