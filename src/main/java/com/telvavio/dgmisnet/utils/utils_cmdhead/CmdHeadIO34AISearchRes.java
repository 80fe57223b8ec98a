/*
 * Parses the reply to an analog-input query. The raw hex frame held by the base class is turned
 * into bytes, and the slave address, function code, optional channel and a two-byte reading are
 * stored back on the object along with a readable remark. The channel is only decoded when the
 * frame carries CMDType.ServerToApp, so the two-argument constructor must supply the right type
 * before ParseCmdContent runs.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdHeadIO34AISearchRes extends CmdHeadBase {
    public CmdHeadIO34AISearchRes() {
    }

    public CmdHeadIO34AISearchRes(String _CMD_Content, CmdEnumHead.CMDType _CmdType) {
        super(_CMD_Content);
        // Stored before parsing because ParseCmdContent branches on this type to decide whether
        // byte 2 holds a channel address.
        setCMDType(_CmdType);
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        byte[] byteCmdContent = ConvertUtils.HexStringToByteArray(this.get_CMD_Content());
        //设置设备地址，1个byte
        setSlaveAddress(byteCmdContent[0]);
        //设置功能码，1个byte
        setFunctionNO(byteCmdContent[1]);
        // For ServerToApp frames, byte 2 is taken as the low byte of the start address and mapped
        // back to a channel, so 0x60 gives I1. For any other type, this method sets neither the
        // start address nor the AI address.
        if (getCMDType() == CmdEnumHead.CMDType.ServerToApp) {
            //设置起始地址，1个byte
            setStartAddress(ExtensionMethod.ToHexString((byteCmdContent[2])));
            if (getStartAddress().equals("58")) {
                setAIAddress(CmdEnumHead.CmdAIAddress.V1);
            } else if (getStartAddress().equals("59")) {
                setAIAddress(CmdEnumHead.CmdAIAddress.V2);
            } else if (getStartAddress().equals("5A")) {
                setAIAddress(CmdEnumHead.CmdAIAddress.V3);
            } else if (getStartAddress().equals("5B")) {
                setAIAddress(CmdEnumHead.CmdAIAddress.V4);
            } else if (getStartAddress().equals("60")) {
                setAIAddress(CmdEnumHead.CmdAIAddress.I1);
            } else if (getStartAddress().equals("61")) {
                setAIAddress(CmdEnumHead.CmdAIAddress.I2);
            } else if (getStartAddress().equals("62")) {
                setAIAddress(CmdEnumHead.CmdAIAddress.I3);
            } else if (getStartAddress().equals("63")) {
                setAIAddress(CmdEnumHead.CmdAIAddress.I4);
            }
        }
        //设置数据
        setCmdData(ExtensionMethod.ToHexString((byteCmdContent[3])) + ExtensionMethod.ToHexString((byteCmdContent[4])));
        // The reading is bytes 3 and 4 taken as a big-endian unsigned value, so 01 F4 gives 500.
        // The frame must hold at least five bytes.
        setCmdDataByte(new byte[]{byteCmdContent[3], byteCmdContent[4]});
        //设置数值
        setCmdDataValue(ConvertUtils.ByteArrayToUShort_BE(getCmdDataByte()));
        //设置帧数据的备注
        StringBuffer Remark = new StringBuffer()
                .append(String.format("%s ", "2.5.1模拟量查询反馈"))
                .append(String.format("%s ", "("))
                .append(String.format("设备地址：%s ", ExtensionMethod.ToHexString(getSlaveAddress())))
                .append(String.format("数据：%s ", getCmdData()))
                .append(String.format("大端模式数据值：%s ", getCmdDataValue()))
                .append(String.format("%s ", ")"));
        setCmd_Remark(Remark.toString());
    }
}
