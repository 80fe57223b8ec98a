/*
 * Builds and parses a warning-command request with message ID 0x88 and a single body byte holding
 * the warning command. BuildCmdContent first forms the body from _cmdBodyValue, then the title
 * holding ID, length, station code and number. Only then does it compute the check code and let
 * CmdBase assemble the content. Parsing reads the command back from body byte 0 and writes a
 * remark naming the station.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTSendWarningReqPara;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdPTSendWarningReq extends CmdBase<CmdPTSendWarningReqPara> {

    public CmdPTSendWarningReq() {
        super();
        // Only this constructor sets ID 0x88; the parsing constructor takes the ID from content.
        this.setCmd_RequestMessageID((byte) 0x88);
    }

    public CmdPTSendWarningReq(String cmdContent) {
        super(cmdContent);
    }

    @Override
    public void SetCmdBodyValue(CmdPTSendWarningReqPara cmdBody) {
        super.SetCmdBodyValue(cmdBody);
    }

    @Override
    protected void BuildCmdTitle() {
        // A length of 1 matches the single command byte that BuildCmdBody writes.
        Cmd_BodyLength = 1;
        Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));
        Cmd_Title = String.format("%s %s %s %s",
                ExtensionMethod.ToHexString(getCmd_RequestMessageID()),
                Cmd_BodyPro,
                CMDUtils.ReplaceKey(get_StationUniqueCode()),
                ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));
    }

    @Override
    protected void BuildCmdBody() {
        //报警命令
        Cmd_Body = String.format("%s", ConvertUtils.IntToHEX(_cmdBodyValue.getCmdSendWarning()));
    }

    @Override
    public void BuildCmdContent() {
        // Body and title are formed before the check code is built.
        BuildCmdBody();
        BuildCmdTitle();
        super.BuildCmdCheckCode();
        super.BuildCmdContent();
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        // Body byte 0 becomes the warning command.
        SetCmdBodyValue(new CmdPTSendWarningReqPara(Cmd_Body_Byte[0]));
        set_CMD_Remark("5.22 报警下发 0x88（【消息ID："
                + ExtensionMethod.ToHexString(getCmd_RequestMessageID()) + "】  消息流水号：【"
                + ExtensionMethod.ToHexString(getCmd_RequestMessageNo()) + "】 "
                + "平台向基站" + get_StationUniqueCode() + "发送报警命令"
        );
    }
}
