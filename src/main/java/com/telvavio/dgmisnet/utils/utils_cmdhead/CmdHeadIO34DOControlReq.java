/*
 * Builds and parses the frame that switches one relay output on or off. BuildCmdContent sets
 * function code 0x05, turns the chosen CmdDOAddress into a coil address from 0x0000 to 0x0003 and
 * hands off to the base class's control builder, so setDOAddress must be called first.
 * ParseCmdContent reads the frame back into the slave address, on/off status and output number,
 * and writes a remark listing them.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/// <summary>
/// 控制DO信息   也就是直接控制DO的开关    空开----->   开 ---->  每个开 必须发单独的一句话
/// 主站表示====>从站 :  设备ID + 功能码  + 线圈地址 + 线圈数量  + 线圈值
///              设备ID是DO所在的模块ID，+1个byte
///              功能码 +1个byte
///              线圈地址  +2个byte --------------------高位----低位       线圈的地址
///              线圈值  +2个byte --------------------高位----低位         0x0000->关----0xFF00，>开
/// 从站表示 =======》主站：  设备ID + 功能码  + 线圈数 + 线圈值   +   CRC校验
/// 设备ID是DO所在的模块ID，+1个byte
/// 功能码 +1个byte
/// 线圈数 +1个byte
/// 线圈值 +2个byte     0x0000->关----0xFF00，>开
/// </summary>
public class CmdHeadIO34DOControlReq extends CmdHeadBase
{
    public CmdHeadIO34DOControlReq()
    {
    }

    public CmdHeadIO34DOControlReq(String _CMD_Content)
    {
        super(_CMD_Content);
    }

    @Override
    public void BuildCmdContent()
    {
        super.BuildCmdContent();
        //设置功能码 1个byte
        setFunctionNO((byte) 0x05);
        //设置起始地址
        if (getDOAddress() == CmdEnumHead.CmdDOAddress.DO1)
        {
            setStartAddress("00 00");
        }
        else if(getDOAddress() == CmdEnumHead.CmdDOAddress.DO2)
        {
            setStartAddress("00 01");
        }
        else if(getDOAddress() == CmdEnumHead.CmdDOAddress.DO3)
        {
            setStartAddress("00 02");
        }
        else   //DO4
        {
            setStartAddress("00 03");
        }
        // Uses the control variant of the base builder; unlike the query classes, no point count
        // is set before it.
        super.BuildCmdContentByModbusRTUControl();
    }

    @Override
    public void ParseCmdContent() {
        Log.i("tag", "ParseCmdContent: " + get_CMD_Content());
        super.ParseCmdContent();
        byte[] byteCmdContent = ConvertUtils.HexStringToByteArray(this.get_CMD_Content());
        //设置设备地址，1个byte
        setSlaveAddress(byteCmdContent[0]);
        //设置功能码，1个byte
        setFunctionNO(byteCmdContent[1]);
        // Byte 4 is the high byte of the two-byte coil value, so 00 (from 0x0000) gives Close. Any
        // other value, such as FF from 0xFF00, gives Open.
        if(ExtensionMethod.ToHexString((byteCmdContent[4])).equals("00"))
        {
            setCmdDOStatus(CmdEnumHead.CmdDOStatus.Close);
        }
        else
        {
            setCmdDOStatus(CmdEnumHead.CmdDOStatus.Open);
        }
        // Byte 3 is the low byte of the coil address; 00–03 map back to DO1–DO4, and any other
        // byte leaves the DO address unchanged.
        setStartAddress((ExtensionMethod.ToHexString((byteCmdContent[3]))));
        if (getStartAddress().equals("00"))
        {
            setDOAddress(CmdEnumHead.CmdDOAddress.DO1);
        }
        else if(getStartAddress().equals("01"))
        {
            setDOAddress(CmdEnumHead.CmdDOAddress.DO2);
        }
        else if(getStartAddress().equals("02"))
        {
            setDOAddress(CmdEnumHead.CmdDOAddress.DO3);
        }
        else if(getStartAddress().equals("03"))
        {
            setDOAddress(CmdEnumHead.CmdDOAddress.DO4);
        }

        //帧数据的备注
        StringBuffer Remark = new StringBuffer()
                .append(String.format("%s", "设置DO继电器状态2.3.2  "))
                .append(String.format("%s", "( "))
                .append(String.format("设备ID:%s ", ExtensionMethod.ToHexString(getSlaveAddress())))
                .append(String.format("功能码:%s ", ExtensionMethod.ToHexString(getFunctionNO())))
                .append(String.format("DOAddress:%s ", getDOAddress()))
                .append(String.format("状态:%s ", getCmdDOStatus()))
                .append(String.format("%s", ")"));
        setCmd_Remark(Remark.toString());

    }
}
