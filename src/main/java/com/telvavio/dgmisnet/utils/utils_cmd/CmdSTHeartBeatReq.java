/*
 * Encodes and decodes the station heartbeat message, whose one-byte body the remark text labels
 * signal strength. To send, the no-arg constructor fixes message ID 0x02 and a body value is set.
 * BuildCmdContent then fills the body, title and check code before the base content step, and
 * BuildCmdJsonPara exposes the same value under HeartBeatValue. To receive, either parse method
 * lets the base class extract the body, wraps the value in a CmdHeartBeatPara and records a
 * readable remark.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdHeartBeatPara;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdSTHeartBeatReq   extends CmdBase<CmdHeartBeatPara> {

    public CmdSTHeartBeatReq(){
        setCmd_RequestMessageID((byte)0x02);
    }
    public CmdSTHeartBeatReq(String cmd)
    {
        super(cmd);
    }
    @Override
    public void   SetCmdBodyValue( CmdHeartBeatPara cmdBodyValue) {
        super.SetCmdBodyValue(cmdBodyValue);
    }
    @Override
    protected void BuildCmdTitle() {
        // The body property is the fixed pair 00 01. The title joins, with spaces, the message ID,
        // this property, the station code after CMDUtils.ReplaceKey, and the message serial
        // number.
        this.Cmd_BodyPro = String.format("%s %s", "00", "01");
        this.Cmd_Title = String.format("%s %s %s %s", ConvertUtils.IntToHEX(this.getCmd_RequestMessageID()), this.Cmd_BodyPro, CMDUtils.ReplaceKey(this.get_StationUniqueCode()), ConvertUtils.IntToHEX(this.getCmd_RequestMessageNo()));
    }
    @Override
    protected void BuildCmdBody() {
        this.Cmd_Body =ConvertUtils.IntToHEX(_cmdBodyValue.getHeartBeatValue());
    }
    @Override
    public void BuildCmdContent() {
        // Body and title are set in this class first, and the inherited check-code and content
        // steps run after them; keep this order.
        this.BuildCmdBody();
        this.BuildCmdTitle();
        super.BuildCmdCheckCode();
        super.BuildCmdContent();
    }
    @Override
    public void BuildCmdJsonPara() {
        this._JsonParaKeyValues.put("HeartBeatValue", _cmdBodyValue.getHeartBeatValue());
    }

    @Override
    public void BuildCmdJsonContent() {
        super.BuildCmdJsonContent();
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent(); //得到Cmd_Body_Byte
        // Only the first body byte is read, and it stays a signed Java byte, so a raw 0xC8 is
        // stored and shown as -56.
        byte heartBeatValue = Cmd_Body_Byte[0];
        CmdHeartBeatPara smdBody=new CmdHeartBeatPara(heartBeatValue);
        this.SetCmdBodyValue(smdBody);
        set_CMD_Remark(" 5.3 基站心跳 0x02  ( 基站ID【" + this.get_StationUniqueCode() + "】"
                + "【消息ID：" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()) + "】"
                + "  消息流水号：【" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo()) + "】"
                + " 信号强度【" + smdBody.getHeartBeatValue() + "】"
                + ")");
    }
    @Override
    public void ParseCmdJsonContent() {
        super.ParseCmdJsonContent(); //得到Cmd_BodyJson
        try {
            JSONObject objs = new JSONObject(this.getCmd_ContentBodyJson());
            // The value is read as text and parsed as a byte, so text outside -128 to 127 throws
            // NumberFormatException, which the catch below does not handle. A JSONException is
            // only printed and leaves the body and remark unchanged.
            byte heartBeatValue=Byte.parseByte(objs.getString("HeartBeatValue"));
            CmdHeartBeatPara smdBody=new CmdHeartBeatPara(heartBeatValue);
            this.SetCmdBodyValue(smdBody);
            set_CMD_Remark(" 5.3 基站心跳 0x02  ( 基站ID【" + this.get_StationUniqueCode() + "】"
                    + "【消息ID：" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()) + "】"
                    + "  消息流水号：【" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo()) + "】"
                    + " 信号强度【" + smdBody.getHeartBeatValue() + "】"
                    + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
