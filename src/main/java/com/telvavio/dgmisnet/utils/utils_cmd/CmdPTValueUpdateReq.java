/*
 * Builds the 0x96 data update request, a frame with a header and no body. BuildCmdContent sets the
 * empty body, then the title with a zero length, then lets the base class add the check code and
 * assemble the frame.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/**
 * 类名：CmdPTValueUpdateReq
 * 功能：0x96 数据更新请求
 **/
public class CmdPTValueUpdateReq extends CmdBase {

    public CmdPTValueUpdateReq() {
        super();

        /// 设置请求消息编号
        setCmd_RequestMessageID((byte) 0x96);
    }

    public CmdPTValueUpdateReq(String val) {
        super(val);

    }

    /**
     * The class extends CmdBase without a type argument, so any object is accepted here; neither
     * builder reads it.
     */
    @Override
    public void SetCmdBodyValue(Object val) {
        super.SetCmdBodyValue(val);
    }

    @Override
    protected void BuildCmdTitle() {

        /// 无内容
        Cmd_BodyLength = (short) 0;
        // Length 0 matches the empty string set in BuildCmdBody, so the two must change together.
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
        /// 无内容
        Cmd_Body =
                "";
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
