/*
 * Decodes the station's reply to the 0xD2 check of the link between server and station, and turns
 * it into a readable remark. ParseCmdContent lets the base class fill Cmd_Body_Byte. It then reads
 * three body bytes into a CmdPTUniversalPara and formats every header and result field into the
 * remark. The build hooks are empty, so the class only handles incoming frames.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTUniversalPara;
import com.telvavio.dgmisnet.utils.utils_common.Enum_PTResponse;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/**
 * 类名：CmdPTSocketStatusRes
 * 功能：服务器与基站之间连接状况的响应
 **/
public class CmdPTSocketStatusRes extends CmdBase<CmdPTUniversalPara> {

    public CmdPTSocketStatusRes(String val) {
        super(val);
    }

    @Override
    public void SetCmdBodyValue(CmdPTUniversalPara val) {
        super.SetCmdBodyValue(val);
    }

    @Override
    protected void BuildCmdTitle() {
    }

    @Override
    protected void BuildCmdBody() {
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();

        // Body layout: byte 0 is the answered serial number, byte 1 the answered message ID and
        // byte 2 the result code. A body shorter than three bytes throws
        // ArrayIndexOutOfBoundsException.
        setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);

        setCmd_ResponseMessageID(Cmd_Body_Byte[1]);
        Enum_PTResponse enumPTResponse = Enum_PTResponse.Enum_PTResponseResult(Cmd_Body_Byte[2]);
        SetCmdBodyValue(new CmdPTUniversalPara(enumPTResponse, getCmd_ResponseMessageID(), getCmd_ResponseMessageNo()));

        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%s", "扩展协议 检测服务器与基站之间的连接是否正常 0xD2"));
        sb.append(String.format("%s", "（"));
        sb.append(String.format("基站【%s】向平台响应 ", get_StationUniqueCode()));
        sb.append(String.format("消息ID：【%s】", ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
        sb.append(String.format("消息流水号：【%s】", ExtensionMethod.ToHexString(getCmd_RequestMessageNo())));
        sb.append(String.format("应答ID：【%s】", ExtensionMethod.ToHexString(getCmd_ResponseMessageID())));
        sb.append(String.format("应答流水号：【%s】", ExtensionMethod.ToHexString(getCmd_ResponseMessageNo())));
        sb.append(String.format("%s", "结果【"));
        // Only Success and Failure add text, so any other result leaves the brackets empty.
        switch (_cmdBodyValue.getResult()) {
            case Success:
                sb.append(String.format("%s", "客户端|服务器|基站 三方通讯成功 0x00"));
                break;
            case Failure:
                sb.append(String.format("%s", "客户端|服务器通讯成功，基站连接失败 0x01"));
                break;
        }
        sb.append(String.format("%s", "】"));
        sb.append(String.format("%s", "）"));
        set_CMD_Remark(sb.toString());

    }
}
