/*
 * Builds the 0xA1 battery query sent to a station, whose two-byte body is the main command
 * followed by the child command taken from CmdSTBatteryQueryReqPara. BuildCmdContent fills the
 * body first, then the title, then lets the base class compute the check code and assemble the
 * frame. SetCmdBodyValue must therefore be called before it.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTBatteryQueryReqPara;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/**
 * 类名：CmdSTBatteryQueryReq
 * 功能：0xA1 电量查询
 **/
public class CmdSTBatteryQueryReq extends CmdBase<CmdSTBatteryQueryReqPara> {
    public CmdSTBatteryQueryReq() {
        super();

        /// 设置请求消息编号
        setCmd_RequestMessageID((byte) 0xA1);
    }

    public CmdSTBatteryQueryReq(String val) {
        super(val);

    }

    @Override
    public void SetCmdBodyValue(CmdSTBatteryQueryReqPara val) {
        super.SetCmdBodyValue(val);
    }

    @Override
    protected void BuildCmdTitle() {
        // The body length is written literally as 00 02 instead of being computed, matching the
        // two bytes BuildCmdBody always produces.
        Cmd_BodyPro = String.format("%s %s", "00", "02");//2位数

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
        //主命令、子命令
        Cmd_Body =
                ExtensionMethod.ToHexString(new byte[]
                        {
                                _cmdBodyValue.get_mainCmd(),
                                _cmdBodyValue.get__childCmd()
                        }, ' ');
    }

    @Override
    public void BuildCmdContent() {

        BuildCmdBody();
        BuildCmdTitle();

        // 不同的校验方法
        super.BuildCmdCheckCode();

        super.BuildCmdContent();
    }
}
