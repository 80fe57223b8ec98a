/*
 * Builds a platform-to-station request with an empty body. The title carries the message ID set in
 * the no-argument constructor, a body length of zero, the station code and the message number, and
 * then the base class adds the check code and assembles the frame.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdPTQueryStationProReq extends CmdBase {
    public CmdPTQueryStationProReq() {
        super();
        setCmd_RequestMessageID((byte) 0x85);

    }

    ///  <summary>
    /// 构建命令标题
    ///  </summary>
    @Override
    protected void BuildCmdTitle() {
        Cmd_BodyLength = 0;
        Cmd_BodyPro = (String.format("%s", ConvertUtils.ShortToHEX_BE((short) Cmd_BodyLength)));
        Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(getCmd_RequestMessageID()),
                Cmd_BodyPro,
                CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));
    }
    @Override
    protected void BuildCmdBody() {
        Cmd_Body = "";
    }

    /// <summary>  
    /// 构建命令内容
    /// </summary> 
    @Override
    public void BuildCmdContent() {
        // This follows the same order as the other requests: body, then title, then the base check
        // code and frame assembly.
        BuildCmdBody();
        BuildCmdTitle();
        super.BuildCmdCheckCode();
        super.BuildCmdContent();

    }

}
