/*
 * Builds and parses the 0x81 platform universal reply, whose body is three bytes: answered serial
 * number, answered message ID and result code. BuildCmdContent fills the body, then the title,
 * then has the base class compute the check code and assemble the frame. ParseCmdContent reads the
 * same three bytes back in the same order and records them as a CmdPTUniversalPara plus a readable
 * remark. The no-argument constructor fixes the request ID to 0x81 for outgoing use.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTUniversalPara;
import com.telvavio.dgmisnet.utils.utils_common.Enum_PTResponse;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/**
 * 类名：CmdPTUniversalRes
 * 功能：0x81 平台通用应答
 **/
public class CmdPTUniversalRes extends CmdBase<CmdPTUniversalPara> {
    public CmdPTUniversalRes() {
        super();

        /// 设置请求消息编号
        setCmd_RequestMessageID((byte) 0x81);
    }

    public CmdPTUniversalRes(String val) {
        super(val);
    }

    @Override
    public void SetCmdBodyValue(CmdPTUniversalPara val) {
        super.SetCmdBodyValue(val);
    }

    @Override
    protected void BuildCmdTitle() {
        // The length is fixed at 3 because BuildCmdBody always writes exactly three fields; it
        // goes into Cmd_BodyPro in big-endian form.
        Cmd_BodyLength = (short) 3;
        Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));//2位数

        Cmd_Title =
                String.format("%s %s %s %s",
                        ExtensionMethod.ToHexString(getCmd_RequestMessageID()),
                        Cmd_BodyPro,
                        CMDUtils.ReplaceKey(get_StationUniqueCode()),

                        //消息流水号
                        ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));
    }

    @Override
    protected void BuildCmdBody() {
        // Field order must match ParseCmdContent: serial number first, then ID, then the numeric
        // code of the result. SetCmdBodyValue must have been called before building, since every
        // field is read from _cmdBodyValue.
        Cmd_Body = String.format("%s %s %s",

                //响应编号
                ConvertUtils.IntToHEX(_cmdBodyValue.getCmd_ResponseMessageNo()),

                //响应ID
                ConvertUtils.IntToHEX(_cmdBodyValue.getCmd_ResponseMessageID()),

                //结果
                ConvertUtils.IntToHEX(_cmdBodyValue.getResult().getResult())

        );

    }

    @Override
    public void BuildCmdContent() {

        // Body and title are both filled before the check code is computed and before the base
        // class assembles the content.
        BuildCmdBody();
        BuildCmdTitle();

        // 不同的校验方法
        super.BuildCmdCheckCode();

        super.BuildCmdContent();
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();

        // Bytes 0 to 2 of the body carry serial number, ID and result code, mirroring the order
        // written by BuildCmdBody.
        setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);

        setCmd_ResponseMessageID(Cmd_Body_Byte[1]);

        Enum_PTResponse enumPTResponse = Enum_PTResponse.Enum_PTResponseResult(Cmd_Body_Byte[2]);

        CmdPTUniversalPara setCmdBodyValue = new CmdPTUniversalPara(
                enumPTResponse,
                getCmd_ResponseMessageID(),
                getCmd_ResponseMessageNo());
        SetCmdBodyValue(setCmdBodyValue);

        StringBuilder cmd_Remark = new StringBuilder();

        cmd_Remark.append("5.2 平台通用应答 0x81").append("（");
        cmd_Remark.append("基站【").append(get_StationUniqueCode()).append("】向平台发送 ");

        cmd_Remark.append("消息ID：【")
                .append(ExtensionMethod.ToHexString(getCmd_RequestMessageID()))
                .append("】 ");
        cmd_Remark.append("消息流水号：【")
                .append(ExtensionMethod.ToHexString(getCmd_RequestMessageNo()))
                .append("】 ");

        cmd_Remark.append("应答ID【")
                .append(ExtensionMethod.ToHexString(getCmd_ResponseMessageID()))
                .append("】 ");
        cmd_Remark.append("应答流水号【")
                .append(ExtensionMethod.ToHexString(getCmd_ResponseMessageNo()))
                .append("】 ");

        // The result enum is appended through its string form, not through its numeric code.
        cmd_Remark.append("结果【")
                .append(setCmdBodyValue.getResult())
                .append("】");

        cmd_Remark.append("）");

        set_CMD_Remark(cmd_Remark.toString());//备注
    }


}
