/*
 * Parses an actively reported analog-input reading, a longer frame than the direct reply handled
 * by CmdHeadIO34AISearchRes. The slave address and function code come from bytes 0 and 1, the
 * channel from byte 3 and the value from bytes 7 and 8. The value is stored as hex text, raw bytes
 * and a number before a remark is built from them.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdHeadIO34AISearchResReport extends CmdHeadBase {
    public CmdHeadIO34AISearchResReport() {
    }

    public CmdHeadIO34AISearchResReport(String _CMD_Content) {
        super(_CMD_Content);
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        // The frame must contain at least nine bytes because indexes up to 8 are read; a shorter
        // one throws ArrayIndexOutOfBoundsException.
        byte[] byteCmdContent = ConvertUtils.HexStringToByteArray(this.get_CMD_Content());
        //设置设备地址，1个byte
        setSlaveAddress(byteCmdContent[0]);
        //设置功能码，1个byte
        setFunctionNO(byteCmdContent[1]);
        //设置起始地址，1个byte
        setStartAddress(ExtensionMethod.ToHexString((byteCmdContent[3])));
        // Same reverse mapping as the request: 58–5B give V1–V4 and 60–63 give I1–I4. Any other
        // byte leaves the AI address as it was.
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
        //设置数据
        setCmdData(ExtensionMethod.ToHexString((byteCmdContent[7])) + ExtensionMethod.ToHexString((byteCmdContent[8])));
        // Big-endian order: bytes 0x00 and 0x64 at positions 7 and 8 give a value of 100.
        setCmdDataByte(new byte[]{byteCmdContent[7], byteCmdContent[8]});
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
