/*
 * Parses a hex-text DO relay status reply into the slave address, the function number and four
 * open or closed relay states, then writes a readable remark. The base ParseCmdContent runs first
 * and the hex text becomes a byte array. ConvertUtils.HexString2BinString turns the byte at index
 * 3 into a text whose first four characters give DO1 to DO4. The results stay in the public
 * CmdDOResStatus field and the remark, for callers to read after parsing.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/**
 * 功能描述：DO继电器状态反馈
 */
public class CmdHeadIO34DOSearchRes extends  CmdHeadBase{

    //region 字段/属性

    public CmdEnumHead.CmdDOResStatus CmdDOResStatus =new CmdEnumHead.CmdDOResStatus();
    //endregion 字段/属性

    //region 构造函数

    public CmdHeadIO34DOSearchRes()
    {
        super();
    }
    public CmdHeadIO34DOSearchRes(String cmdContent)
    {
        super(cmdContent);

    }

    //endregion 构造函数

    @Override
    public void  ParseCmdContent()
    {
        super.ParseCmdContent();
        byte[] _cmdContentByte = ConvertUtils.HexStringToByteArray(get_CMD_Content());

        // Byte 0 is the slave address and byte 1 the function number; content shorter than four
        // bytes throws ArrayIndexOutOfBoundsException at the index 3 read below.
        setSlaveAddress(_cmdContentByte[0]);
        setFunctionNO(_cmdContentByte[1]);
        setCmdData(ExtensionMethod.ToHexString(_cmdContentByte[3]));

        String CmdDOResStatusStr=ConvertUtils.HexString2BinString(getCmdData());
        //重新解析继电器状态
        Log.i("CmdDOResStatusStr","DO继电器状态主动上报2: "+CmdDOResStatusStr);

        // Each character is compared with "1" and anything else counts as Close: a text starting
        // "1010" gives DO1 and DO3 Open, DO2 and DO4 Close.
        CmdDOResStatus.setDO1Status(CmdDOResStatusStr.substring(0,1).equals("1")?CmdEnumHead.CmdDOStatus.Open:CmdEnumHead.CmdDOStatus.Close);
        CmdDOResStatus.setDO2Status(CmdDOResStatusStr.substring(1,2).equals("1")?CmdEnumHead.CmdDOStatus.Open:CmdEnumHead.CmdDOStatus.Close);
        CmdDOResStatus.setDO3Status(CmdDOResStatusStr.substring(2,3).equals("1")?CmdEnumHead.CmdDOStatus.Open:CmdEnumHead.CmdDOStatus.Close);
        CmdDOResStatus.setDO4Status(CmdDOResStatusStr.substring(3,4).equals("1")?CmdEnumHead.CmdDOStatus.Open:CmdEnumHead.CmdDOStatus.Close);

        setCmd_Remark(new StringBuffer()
                .append(String.format("%s ", "DO继电器状态反馈2.3.1")) //功能描述
                .append(String.format("%s ", "("))//开括号
                .append(String.format("设备地址：%s ",ExtensionMethod.ToHexString(getSlaveAddress())))
                .append(String.format("数据为：%s %s %s %s ", CmdDOResStatus.getDO1Status()==CmdEnumHead.CmdDOStatus.Open?"DO1开":"DO1关", CmdDOResStatus.getDO2Status()==CmdEnumHead.CmdDOStatus.Open?"DO2开":"DO2关", CmdDOResStatus.getDO3Status()==CmdEnumHead.CmdDOStatus.Open?"DO3开":"DO3关",CmdDOResStatus.getDO4Status()==CmdEnumHead.CmdDOStatus.Open?"DO4开":"DO4关"))//命令数据数据
                .append(String.format("%s ", ")"))//闭括号
                .toString()); //命令备注描述

    }
}
