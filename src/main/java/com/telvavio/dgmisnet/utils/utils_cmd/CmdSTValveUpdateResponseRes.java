/*
 * Parses the node-control reply, which carries one node's status in a fixed layout. The layout is:
 * byte 0 response number, byte 1 response ID, bytes 2–7 time, byte 8 signal strength, bytes 9–12
 * node code, byte 13 battery status, byte 14 battery temperature. ParseCmdContent relies on the
 * base class to fill Cmd_Body_Byte first. It then fills a single CmdPTRefreshValveResNode, wraps
 * it in the parameter object, and writes a remark from the stored values. The build methods are
 * empty, so this type is only read, never built.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTValveUpdateResponseResPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdSTValveUpdateResponseRes extends CmdBase<CmdSTValveUpdateResponseResPara> {
    public CmdSTValveUpdateResponseRes(String cmdStr) {
        super(cmdStr);
    }

    @Override
    public void SetCmdBodyValue(CmdSTValveUpdateResponseResPara cmdValue) {

        super.SetCmdBodyValue(cmdValue);
    }

    /**
     * Nothing is built for this reply; only the parsing path fills the object.
     */
    @Override
    protected void BuildCmdBody() {

    }

    @Override
    protected void BuildCmdTitle() {

    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        this.setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);
        this.setCmd_ResponseMessageID(Cmd_Body_Byte[1]);
        //刷新应答 数据
        CmdPTRefreshValveResNode cmdPTRefreshValveResNode = new CmdPTRefreshValveResNode();
        //流水时间
        byte[] FDateTime = new byte[6];
        // The six bytes at offsets 2–7 are kept raw and also decoded by CMDUtils.BCDToDateTime
        // with the pattern yy-MM-dd HH:mm:ss.
        System.arraycopy(Cmd_Body_Byte, 2, FDateTime, 0, 6);
        cmdPTRefreshValveResNode.setFDateTimeByte(FDateTime);
        Log.i("asd", "ParseCmdContent: " + FDateTime[1] + "-" + FDateTime[1]);
        cmdPTRefreshValveResNode.setFDateTime(CMDUtils.BCDToDateTime(FDateTime, "yy-MM-dd HH:mm:ss"));
        //信号强度
        byte FSignalStrength = Cmd_Body_Byte[8];
        cmdPTRefreshValveResNode.setFSignalStrengthByte(FSignalStrength);
        //节点ID
        byte[] FValveUniqueCode = new byte[4];
        // The node code occupies bytes 9–12, right after the signal-strength byte. It is stored
        // raw and as a '-'-joined hex string.
        System.arraycopy(Cmd_Body_Byte, 9, FValveUniqueCode, 0, 4);
        cmdPTRefreshValveResNode.setFValveUniqueCodeByte(FValveUniqueCode);
        cmdPTRefreshValveResNode.setFValveUniqueCode(ExtensionMethod.ToHexString(FValveUniqueCode, '-'));
        //电池信息
        byte FBatteryStatusByte = Cmd_Body_Byte[13];
        // The single status byte at offset 13 yields two values: a battery level through
        // GetBatteryLevel and a charging flag through IsCharging.
        cmdPTRefreshValveResNode.setFBatteryStatusByte(CMDUtils.GetBatteryLevel(FBatteryStatusByte));
        cmdPTRefreshValveResNode.setFIsCharging(CMDUtils.IsCharging(FBatteryStatusByte));
        //电池温度
        byte FBatteryTemperatureByte = Cmd_Body_Byte[14];
        // The temperature byte is stored as read, and the remark prints it followed by ℃.
        cmdPTRefreshValveResNode.setFBatteryTemperatureByte(FBatteryTemperatureByte);
        //参数组装
        CmdSTValveUpdateResponseResPara cmdSTValveUpdateResponseResPara = new CmdSTValveUpdateResponseResPara(cmdPTRefreshValveResNode, this.getCmd_ResponseMessageID(), this.getCmd_ResponseMessageNo());
        // The remark below reads every value back through this parameter object, so it must be set
        // first.
        this.SetCmdBodyValue(cmdSTValveUpdateResponseResPara);
        this.set_CMD_Remark("5.11 节点控制应答  0x07"
                + "(【消息ID："
                + ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()) + "】  消息流水号：【"
                + ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo()) + "】"
                + " 应答ID【" + ExtensionMethod.ToHexString(this.getCmd_ResponseMessageID()) + "】"
                + " 应答流水号【" + ExtensionMethod.ToHexString(this.getCmd_ResponseMessageNo()) + "】"
                + "基站【" + this.get_StationUniqueCode() + "】"
                + "应答节点控制"
                + " 时间【" + cmdSTValveUpdateResponseResPara.getParaValue().getFDateTime() + "】"
                + " 信号强度【" + cmdSTValveUpdateResponseResPara.getParaValue().getFSignalStrengthByte() + "】"
                + "  节点ID【" + cmdSTValveUpdateResponseResPara.getParaValue().getFValveUniqueCode() + "】"
                + " 电池状态【"
                + " 电量" + cmdSTValveUpdateResponseResPara.getParaValue().getFBatteryStatusByte() + "%"
                + (cmdSTValveUpdateResponseResPara.getParaValue().isFIsCharging() ? "正在充电" : "未充电")
                + "】"
                + " 电池温度【" + cmdSTValveUpdateResponseResPara.getParaValue().getFBatteryTemperatureByte() + "℃" + "】"
                + ")");

    }
}
