/*
 * Parses the station's 0x01 general reply. Its three body bytes hold the number and ID of the
 * message being answered, then a result code that is mapped to an Enum_STResponse. The parsed
 * values become the body value and a readable remark; building adds nothing beyond the base class.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTUniversalPara;
import com.telvavio.dgmisnet.utils.utils_common.Enum_STResponse;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/*
 * (CMD_ST  0x01) 5.1 基站通用应答
 */
public class CmdSTUniversalRes extends CmdBase<CmdSTUniversalPara> {

    public CmdSTUniversalRes() {
        super();
        // The no-argument constructor fixes the message ID to 0x01.
        setCmd_RequestMessageID((byte) 0x01);
    }

    public CmdSTUniversalRes(String serialNo) {
        super(serialNo);
    }

    @Override
    public void SetCmdBodyValue(CmdSTUniversalPara value) {
        super.SetCmdBodyValue(value);
    }

    /**
     * 构建消息体内容
     */
    @Override
    protected void BuildCmdBody() {

    }

    /**
     * 构建标题
     */
    @Override
    protected void BuildCmdTitle() {

    }


    @Override
    public void BuildCmdContent() {
        super.BuildCmdContent();
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();

        // Byte 0 is the answered message's number and byte 1 its ID; note the number comes before
        // the ID.
        this.setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);
        this.setCmd_ResponseMessageID(Cmd_Body_Byte[1]);
        // Byte 2 is the result code, converted by the enum's lookup; the body must hold at least
        // three bytes.
        Enum_STResponse result = Enum_STResponse.Enum_STResponseResult(Cmd_Body_Byte[2]);
        CmdSTUniversalPara para = new CmdSTUniversalPara(result, this.getCmd_ResponseMessageID(), this.getCmd_ResponseMessageNo());
        this.SetCmdBodyValue(para);
        this.set_CMD_Remark("5.1 基站通用应答 0x01（基站【"
                + this.get_StationUniqueCode()
                + "】向平台发送 消息ID："
                + "【"
                + ExtensionMethod.ToHexString(this.getCmd_RequestMessageID())
                + "】 消息流水号："
                + "【"
                + ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo())
                + "】 应答ID"
                + "【"
                + ExtensionMethod.ToHexString(this.getCmd_ResponseMessageID())
                + "】 应答流水号"
                + "【"
                + ExtensionMethod.ToHexString(this.getCmd_ResponseMessageNo())
                + "】 结果"
                + "【"
                + para.getResult()
                + "】"
                + "）");
    }

}
