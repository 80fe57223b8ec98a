/*
 * Builds and parses a station control request (message ID 0x86) whose body is a single
 * control-code byte. BuildCmdContent fills the body first, then the title with a fixed body length
 * of one, then hands off to the CmdBase check-code and content steps. ParseCmdContent lets CmdBase
 * split the received text, rebuilds the parameter object from the first body byte and writes a
 * readable remark.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTCtrlStationReqPara;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdPTCtrlStationReq extends CmdBase<CmdPTCtrlStationReqPara> {

    /**
     * Used for outgoing commands; sets the message ID that BuildCmdTitle places first in the
     * title.
     */
    public CmdPTCtrlStationReq() {
        setCmd_RequestMessageID((byte) 0x86);
    }

    public CmdPTCtrlStationReq(String CmdText) {
        super(CmdText);
    }

    @Override
    public void SetCmdBodyValue(CmdPTCtrlStationReqPara value) {
        super.SetCmdBodyValue(value);
    }

    @Override
    protected void BuildCmdTitle() {

        // The body is always one byte, so the length is 1, and ShortToHEX_BE renders that short as
        // big-endian hex for the length field.
        Cmd_BodyLength = 0;
        Cmd_BodyLength++;
        Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));
        Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(getCmd_RequestMessageID()), Cmd_BodyPro
                , CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));
    }

    @Override
    protected void BuildCmdBody() {
        // Appends the control code as hex to the current Cmd_Body instead of replacing it.
        Cmd_Body = Cmd_Body + String.format("%s", ConvertUtils.IntToHEX(_cmdBodyValue.getCmdControlCode()));

    }


    @Override
    public void BuildCmdContent() {
        // Body before title, and both before the check code, which CmdBase computes after the
        // title and body strings have been assigned.
        BuildCmdBody();
        BuildCmdTitle();
        super.BuildCmdCheckCode();
        super.BuildCmdContent();
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();

        // Only the first body byte is read and any further bytes are ignored; an empty body array
        // makes this index throw ArrayIndexOutOfBoundsException.
        CmdPTCtrlStationReqPara Value = new CmdPTCtrlStationReqPara(Cmd_Body_Byte[0]);
        SetCmdBodyValue(Value);

        // Codes outside 1 to 6 leave the label empty, so the remark still builds but names no
        // command.
        String ControlType = "";
        switch (Value.getCmdControlCode()) {
            case 0x01:
                ControlType = "01 基站复位";
                break;
            case 0x02:
                ControlType = "02 基站休眠";
                break;
            case 0x03:
                ControlType = "03 基站唤醒";
                break;
            case 0x04:
                ControlType = "04 恢复出厂设置";
                break;
            case 0x05:
                ControlType = "05 关闭数据通信";
                break;
            case 0x06:
                ControlType = "06 关闭所有无线通信";
                break;
            default:
                break;
        }

        set_CMD_Remark("5.9 基站控制  0x86（【消息ID："+ ExtensionMethod.ToHexString(getCmd_RequestMessageID())+ "】  消息流水号：【"+ ExtensionMethod.ToHexString(getCmd_RequestMessageNo())+ "】 平台向基站" + get_StationUniqueCode() + "发送命令【" + ControlType + "】");
    }
}
