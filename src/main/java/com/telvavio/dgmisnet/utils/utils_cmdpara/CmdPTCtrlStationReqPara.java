package com.telvavio.dgmisnet.utils.utils_cmdpara;

/**
 * 服务器端发往物联基站的重启基站命令
 */
public class CmdPTCtrlStationReqPara  extends CmdBasePara {

    //region 字段/属性

    private byte cmdControlCode; //阀门控制码

    //endregion 字段/属性

    //region 构造函数

    public CmdPTCtrlStationReqPara(byte cmdControlCode)
    {
        // Only the control code is held. The response ID and part number stay 0.
        this.cmdControlCode=cmdControlCode;
    }

    //endregion 构造函数

    //region 系统方法

    public byte getCmdControlCode() {
        return cmdControlCode;
    }

    //endregion 系统方法
}
