/*
 * Carries a single heartbeat byte fixed at construction; the inherited message ID and part number
 * stay 0.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

/**
 * 功能描述：心跳命令参数
 */
public class CmdHeartBeatPara extends CmdBasePara {

    public byte getHeartBeatValue() {
        return heartBeatValue;
    }

    private byte heartBeatValue;

    //region 构造函数
    public CmdHeartBeatPara(byte heartBeatValue)
    {
        this.heartBeatValue=heartBeatValue;
    }

    //endregion 构造函数
}
