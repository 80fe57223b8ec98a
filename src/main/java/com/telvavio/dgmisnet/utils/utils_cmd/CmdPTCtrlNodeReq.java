/*
 * Builds and parses node control command 0x87, whose body is a control code, a valve count and one
 * 4-byte code per valve. To send, the caller sets the station code, serial number and a
 * CmdPTCtrlNodeReqPara body, then calls BuildCmdContent, which builds the body, title and check
 * code before the base framing. To receive, ParseCmdContent decodes the body back into a
 * CmdPTCtrlNodeReqPara and writes a readable summary into the remark.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTCtrlNodeReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTCtrlNodeResNode;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 5.10 节点控制 0x87
 * 控制码：0x00 基站重启，0x01 基站休眠，0x02 基站唤醒
 */
  public class CmdPTCtrlNodeReq extends CmdBase<CmdPTCtrlNodeReqPara> {
    //region 构造函数
    public CmdPTCtrlNodeReq() {
        // Only the sending constructor fixes the ID; the parsing constructor takes it from the
        // frame header.
        setCmd_RequestMessageID( (byte)0x87);
    }

    public CmdPTCtrlNodeReq(String pCMD_ContentEscape) {
        super(pCMD_ContentEscape);
    }
    //endregion

    //region Cmd
    @Override
    public void SetCmdBodyValue(CmdPTCtrlNodeReqPara pCmdBodyValue) {
        super.SetCmdBodyValue(pCmdBodyValue);
    }

    @Override
    protected void BuildCmdTitle() {
        // Length is 2 plus 4 per valve, so 3 valves give 14.
        Cmd_BodyLength = 0;
        Cmd_BodyLength++; //1字节CmdControlCode
        Cmd_BodyLength++; //1字节水阀的数量
        short lCount = (short) _cmdBodyValue.getParaItemCount();
        Cmd_BodyLength += (short) (lCount * 4); //每个水阀4字节编码
        Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));

        // Header order is message ID, body property, station code, serial number, matching the
        // offsets the base parser reads.
        Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(getCmd_RequestMessageID()), Cmd_BodyPro,
                CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));
    }

    @Override
    protected void BuildCmdBody() {
        // Hex pairs are space-separated; valve codes pass through CMDUtils.ReplaceKey, as the
        // station code does in the title.
        Cmd_Body = String.format("%s", ConvertUtils.IntToHEX(_cmdBodyValue.getCmdControlCode()));
        Cmd_Body = Cmd_Body + " ";
        Cmd_Body = Cmd_Body + String.format("%s", ConvertUtils.IntToHEX(_cmdBodyValue.getParaItemCount()));
        for (CmdPTCtrlNodeResNode itemS : ((CmdPTCtrlNodeReqPara) _cmdBodyValue).getParaItemList()) {
            Cmd_Body = Cmd_Body + " ";
            Cmd_Body = Cmd_Body + String.format("%s", CMDUtils.ReplaceKey(itemS.FValveUniqueCode));
        }
    }

    @Override
    public void BuildCmdContent() {
        // The check code needs both title and body, so it is computed after them and before the
        // base class appends it.
        this.BuildCmdBody();
        this.BuildCmdTitle();
        super.BuildCmdCheckCode();
        super.BuildCmdContent();
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        // At least the control code and count bytes must be present.
        if (Cmd_Body_Byte.length < 2) {
            throw new IllegalArgumentException("command body too short: " + Cmd_Body_Byte.length);
        }
        byte lCmdControlCode = Cmd_Body_Byte[0];
        // Read as an unsigned byte, so a count of 0x80 or more stays positive.
        int lCounts = Cmd_Body_Byte[1] & 0xFF;
        // Each valve needs 4 bytes after the two leading ones, so a 10-byte body allows at most 2
        // valves.
        if (lCounts > (Cmd_Body_Byte.length - 2) / 4) {
            throw new IllegalArgumentException("valve count " + lCounts + " exceeds command body length " + Cmd_Body_Byte.length);
        }
        List<CmdPTCtrlNodeResNode> lFValveNodes = new ArrayList<>();
        int BeginIndex = 2;
        for (int i = 0; i < lCounts; i++) {
            CmdPTCtrlNodeResNode lFValveNode = new CmdPTCtrlNodeResNode();

            byte[] lFVvalveNodecode = new byte[4];
            System.arraycopy(Cmd_Body_Byte, BeginIndex, lFVvalveNodecode, 0, 4);
            lFValveNode.setFValveUniqueCodeByte(lFVvalveNodecode);
            lFValveNode.setFValveUniqueCode(ExtensionMethod.ToHexString(lFVvalveNodecode, '-'));
            BeginIndex += 4;
            lFValveNodes.add(lFValveNode);
        }

        CmdPTCtrlNodeReqPara lCmdBodyValue = new CmdPTCtrlNodeReqPara(lCmdControlCode, lFValveNodes);
        SetCmdBodyValue(lCmdBodyValue);

        // Control codes other than 0, 1 and 2 leave the command text empty.
        String lCmdStation = "";
        switch (lCmdBodyValue.getCmdControlCode()) {
            case 0x00:
                lCmdStation = "01 基站重启";
                break;
            case 0x01:
                lCmdStation = "02 基站休眠";
                break;
            case 0x02:
                lCmdStation = "03 基站唤醒";
                break;
        }
        // The leading space keeps the substring below valid when there are no valves, leaving an
        // empty list; otherwise the trailing comma is cut, so " 01-02-03-04," becomes "
        // 01-02-03-04".
        String lValveList = " ";
        for (CmdPTCtrlNodeResNode itemS : lCmdBodyValue.getParaItemList()) {
            lValveList += itemS.getFValveUniqueCode() + ",";
        }
        set_CMD_Remark("5.10 节点控制  0x87（【消息ID：" + ExtensionMethod.ToHexString(getCmd_RequestMessageID()) +
                "】  消息流水号：【" +
                ExtensionMethod.ToHexString(getCmd_RequestMessageNo()) + "】" + "  平台向基站 【" +
                get_StationUniqueCode() + "】发送刷新水阀状态的命令" + " 水阀的数量【" + lCmdBodyValue.getParaItemCount() +
                "】 命令【" + lCmdStation + "】 水阀列表【" + lValveList.substring(0, lValveList.length() - 1) + "】)");
    }
    //endregion
}
