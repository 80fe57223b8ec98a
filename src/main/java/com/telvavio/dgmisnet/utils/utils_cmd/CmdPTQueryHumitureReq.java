/*
 * Builds and parses a platform-to-station request whose body is a 4-byte valve code followed by
 * one reserved byte. To send, a caller sets the body value and then calls BuildCmdContent. It
 * renders the body as space-separated hex, then the title (message ID, body length, station code,
 * message number), and then has the base class add the check code and assemble the frame. To
 * receive, ParseCmdContent lets the base class fill Cmd_Body_Byte and rebuilds the parameter
 * object from its first five bytes.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTQueryHumitureReqPara;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdPTQueryHumitureReq extends CmdBase<CmdPTQueryHumitureReqPara> {

    public CmdPTQueryHumitureReq() {
        super();
        setCmd_RequestMessageID((byte) 0x93);

    }


    public CmdPTQueryHumitureReq(String param_StationUniqueCode)
    {
        super(param_StationUniqueCode);
    }

    /// <summary>
    /// 设置命令主体的内容值
    /// </summary>
    /// <param name="cmdBodyValue">命令主体值</param>
    @Override
    public void SetCmdBodyValue(CmdPTQueryHumitureReqPara cmdBodyValue) {
        super.SetCmdBodyValue(cmdBodyValue);
    }

    ///  <summary>
    /// 构建命令标题
    ///  </summary>
    @Override
    protected void BuildCmdTitle() {
        // The length is fixed and does not depend on the body text, so the title could be built
        // before or after the body.
        Cmd_BodyLength = 0;
        // 阀门编码(4字节) + 预留(1字节)
        Cmd_BodyLength += 5;

        Cmd_BodyPro = (String.format("%s", ConvertUtils.ShortToHEX_BE((short) Cmd_BodyLength)));
        Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(getCmd_RequestMessageID()),
                Cmd_BodyPro,
                CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));

    }

    @Override
    protected void BuildCmdBody() {
        Cmd_Body = "";
        // ReplaceKey turns the stored valve code into the body's hex text, and the reserved byte
        // is always written as 00, whatever value the parameter holds.
        Cmd_Body += CMDUtils.ReplaceKey(_cmdBodyValue.getFValveUniqueCode());

        Cmd_Body += " 00";
    }

    /// <summary>  
    /// 构建命令内容
    /// </summary> 
    @Override
    public void BuildCmdContent() {
        // The body and title must both exist before the base check code is built, and the base
        // assembly runs last.
        BuildCmdBody();
        BuildCmdTitle();
        super.BuildCmdCheckCode();
        super.BuildCmdContent();

    }

    /**
     * 命令描述
     */
    @Override
    public String get_CMD_Remark() {
        // _cmdBodyValue must already be set, by SetCmdBodyValue or ParseCmdContent, or the
        // valve-code line throws NullPointerException.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(String.format("平台向基站【%s】发送", get_StationUniqueCode()));
        stringBuffer.append(String.format("消息id【%s】", ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
        stringBuffer.append(String.format("消息流水号【%s】", ExtensionMethod.ToHexString(getCmd_RequestMessageNo())));
        stringBuffer.append(String.format("阀门编码【%s】", _cmdBodyValue.getFValveUniqueCode()));
        stringBuffer.append(String.format("预留【%s】", _cmdBodyValue.getParaReservedByte()));
        return stringBuffer.toString();
    }


    /// <summary>
    /// 解析命令内容
    /// </summary>
    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        // Bytes 0 to 3 hold the valve code and byte 4 is reserved, so a body shorter than five
        // bytes throws an index exception here or on the next line.
        byte[] byte_FvalveUniqueCode = new byte[4];
        System.arraycopy(Cmd_Body_Byte, 0, byte_FvalveUniqueCode, 0, 4);
        byte reserved = Cmd_Body_Byte[4];
        // The valve code is kept both as text formatted with a '-' separator and as the raw four
        // bytes.
        String valveUniqueCode = ExtensionMethod.ToHexString(byte_FvalveUniqueCode, '-');
        SetCmdBodyValue(new CmdPTQueryHumitureReqPara(valveUniqueCode, byte_FvalveUniqueCode, reserved));

    }
}
