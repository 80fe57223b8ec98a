/*
 * Builds and parses the request that reads the states of a device's four relay outputs.
 * BuildCmdContent fixes function code 0x01, start address 0x0000 and a count of four before
 * calling the base Modbus RTU builder. ParseCmdContent recovers the slave address and function
 * code, sets the command type from byte 2 and records a remark.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdHeadIO34DOSearchReq extends CmdHeadBase {
    public CmdHeadIO34DOSearchReq() {
    }

    public CmdHeadIO34DOSearchReq(String _CMD_Content) {
        super(_CMD_Content);
    }

    @Override
    public void BuildCmdContent() {
        super.BuildCmdContent();
        //设置功能码
        setFunctionNO((byte) 0x01);
        //设置起始地址，2个bytes
        setStartAddress("00 00");
        //设置数量，2个bytes
        setNumberOfPoints("00 04");
        super.BuildCmdContentByModbusRTU();
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        byte[] byteCmdContent = ConvertUtils.HexStringToByteArray(this.get_CMD_Content());
        //设置设备地址，1个byte
        setSlaveAddress((byteCmdContent[0]));
        //设置功能码，1个byte
        setFunctionNO((byteCmdContent[1]));
        //判断地址的类型
        setCMDType(ExtensionMethod.ToHexString((byteCmdContent[2])).equals("01") ? CmdEnumHead.CMDType.APPToServer : CmdEnumHead.CMDType.ServerToStation);
        //帧数据的备注
        StringBuffer Remark = new StringBuffer()
                .append(String.format("%s ", "查询DO继电器状态2.3.1   "))
                .append(String.format("%s ", "("))
                .append(String.format("设备ID:%s ", ExtensionMethod.ToHexString(getSlaveAddress())))
                .append(String.format("%s ", ")"));
        setCmd_Remark(Remark.toString());
    }
}
