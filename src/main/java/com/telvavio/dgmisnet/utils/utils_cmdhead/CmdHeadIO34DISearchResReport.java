/*
 * Parses an actively reported digital-input status frame in the same way as
 * CmdHeadIO34DISearchRes, but the status byte sits at index 7 instead of 3. That byte is stored as
 * hex text and expanded to a binary string. The first four characters of that string set DI1 to
 * DI4 in the public CmdDIResStatus holder, which the remark then reads back.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/// <summary>
/// 读取DI的状态
/// 从站表示====> 设备ID + 功能码  + 线圈数 + 线圈值   +   CRC校验
/// 设备ID是DI所在的模块ID，+1个byte
/// 功能码 +1个byte
/// 线圈数 +1个byte 本次读取到的数据
/// 线圈值  * bytes
/// </summary>
public class CmdHeadIO34DISearchResReport extends CmdHeadBase
{
    /**
     * One holder per instance, so parsing again replaces its four values instead of creating a new
     * holder.
     */
    public CmdEnumHead.CmdDIResStatus CmdDIResStatus = new CmdEnumHead.CmdDIResStatus();
    public CmdHeadIO34DISearchResReport(String _CMD_Content)
    {
        super(_CMD_Content);
    }

    @Override
    public void ParseCmdContent()
    {
        super.ParseCmdContent();

        // The frame needs at least eight bytes because index 7 is read; a shorter one throws
        // ArrayIndexOutOfBoundsException.
        byte[] byteCmdContent = ConvertUtils.HexStringToByteArray(this.get_CMD_Content());
        //设置设备地址，1个byte
        setSlaveAddress(byteCmdContent[0]);
        //设置功能码，1个byte
        setFunctionNO(byteCmdContent[1]);
        //线圈值，1个byte
        setCmdData((ExtensionMethod.ToHexString(byteCmdContent[7])));

        String binStr = ConvertUtils.HexString2BinString(getCmdData());

        Log.i("CmdDOResStatusStr", "DI的主动上报: " + binStr);
        // Positions 0–3 of the binary string map to DI1–DI4; a '1' gives Open and anything else
        // gives Close. A string shorter than four characters makes substring throw.
        CmdDIResStatus.setDI1Status(binStr.substring(0,1).equals("1")?CmdEnumHead.CmdDIStatus.Open:CmdEnumHead.CmdDIStatus.Close);
        CmdDIResStatus.setDI2Status(binStr.substring(1,2).equals("1")?CmdEnumHead.CmdDIStatus.Open:CmdEnumHead.CmdDIStatus.Close);
        CmdDIResStatus.setDI3Status(binStr.substring(2,3).equals("1")?CmdEnumHead.CmdDIStatus.Open:CmdEnumHead.CmdDIStatus.Close);
        CmdDIResStatus.setDI4Status(binStr.substring(3,4).equals("1")?CmdEnumHead.CmdDIStatus.Open:CmdEnumHead.CmdDIStatus.Close);

        StringBuffer Remark = new StringBuffer()
                .append(String.format("%s ", "2.4.1DI状态反馈主动上报"))
                .append(String.format("%s ", "("))
                .append(String.format("设备地址：%s ", ExtensionMethod.ToHexString(getSlaveAddress())))
                .append(String.format("数据为：%s %s %s %s ",
                        (CmdDIResStatus.getDI1Status()==CmdEnumHead.CmdDIStatus.Open?"DI1开":"DI1关"),
                        (CmdDIResStatus.getDI2Status()==CmdEnumHead.CmdDIStatus.Open?"DI2开":"DI2关"),
                        (CmdDIResStatus.getDI3Status()==CmdEnumHead.CmdDIStatus.Open?"DI3开":"DI3关"),
                        (CmdDIResStatus.getDI4Status()==CmdEnumHead.CmdDIStatus.Open?"DI4开":"DI4关")))
                .append(String.format("%s ", ")"));
        setCmd_Remark(Remark.toString());
    }
}
