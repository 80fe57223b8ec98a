/*
 * Builds and parses the update-node-list reply frame, which uses message ID 0x90. To send it, the
 * caller sets a CmdSTValveUpdateResPara and calls BuildCmdContent. That step writes the body from
 * the parameter object, then the title, which derives its length field from the same parameter,
 * then lets the base class add the check code and assemble the frame. To read it, ParseCmdContent
 * relies on the base class to fill Cmd_Body_Byte. It then walks fixed offsets: response number,
 * response ID, six time bytes, a count, and 4-byte node codes. From these it rebuilds the
 * parameter object and a readable remark.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTValveUpdateResPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CmdSTValveUpdateRes extends CmdBase<CmdSTValveUpdateResPara> {
    public CmdSTValveUpdateRes() {
        // Only the sending path sets the message ID here; the string constructor leaves the ID to
        // be read from the parsed frame.
        this.setCmd_RequestMessageID((byte) 0x90);
    }

    public CmdSTValveUpdateRes(String cmdStr) {
        super(cmdStr);
    }

    @Override
    public void SetCmdBodyValue(CmdSTValveUpdateResPara cmdValue) {

        super.SetCmdBodyValue(cmdValue);
    }

    @Override
    protected void BuildCmdTitle() {
        // The body length is 9 fixed bytes (1 response number, 1 response ID, 6 time, 1 count)
        // plus 4 bytes per node. For example, 3 nodes give 9 + 12 = 21, which is written
        // big-endian as "00 15".
        Cmd_BodyLength = 0;
        Cmd_BodyLength++; //响应消息编号长度
        Cmd_BodyLength++; //消息ID长度
        Cmd_BodyLength += 6; //流水时间长度
        Cmd_BodyLength++; //返回数量
        //加之每个节点长度
        short ItemCount = (short) _cmdBodyValue.getParaItemCount();
        Cmd_BodyLength += ItemCount * 4;
        Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));
        // The title fields are message ID, body length, station code after CMDUtils.ReplaceKey,
        // and message number, separated by single spaces.
        Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()), Cmd_BodyPro, CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo()));
    }

    /**
     * The body layout matches the offsets ParseCmdContent reads: byte 0 response number, byte 1
     * response ID, bytes 2–7 time, byte 8 count, then one 4-byte code per node.
     */
    @Override
    protected void BuildCmdBody() {
        //响应消息编号:
        Cmd_Body = String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getCmd_ResponseMessageNo()));
        //响应消息ID:
        Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getCmd_ResponseMessageID()));
        //当前时间:
        Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getFDateTime(), "yy-MM-dd HH:mm:ss"));
        //返回条数:
        Cmd_Body = Cmd_Body + String.format("%s", ExtensionMethod.ToHexString(_cmdBodyValue.getParaItemCount()));
        // The space is added before each node code, so the body never ends with a separator. With
        // no nodes, the body ends at the count.
        for (CmdPTRefreshValveResNode cmdPTRefreshValveResNode : _cmdBodyValue.getParaItemList()) {
            Cmd_Body = Cmd_Body + " ";
            //节点编号:
            Cmd_Body = Cmd_Body + String.format("%s", CMDUtils.ReplaceKey(cmdPTRefreshValveResNode.getFValveUniqueCode()));
        }
    }

    @Override
    public void BuildCmdContent() {
        // Body and title are both built before the check code and the base assembly run, which
        // come last.
        BuildCmdBody();
        BuildCmdTitle();
        super.BuildCmdCheckCode();
        super.BuildCmdContent();
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        this.setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);
        this.setCmd_ResponseMessageID(Cmd_Body_Byte[1]);
        //流水时间
        byte[] FDateTimeByte = new byte[6];
        System.arraycopy(Cmd_Body_Byte, 2, FDateTimeByte, 0, 6);
        Date FDateTime = CMDUtils.BCDToDateTime(FDateTimeByte, "yy-MM-dd HH:mm:ss");
        //条数
        int ItemCount = Cmd_Body_Byte[8] & 0xFF;

        List<CmdPTRefreshValveResNode> CmdPTRefreshValveResNodeList = new ArrayList<>();
        //节点编号紧跟在条数之后
        int index = 9;
        // Each node takes 4 bytes starting at offset 9. With a count of 2, the loop reads bytes
        // 9–12 and then 13–16.
        for (int i = 0; i < ItemCount; i++) {
            CmdPTRefreshValveResNode cmdPTRefreshValveResNode = new CmdPTRefreshValveResNode();
            byte[] FValveUniqueCodeByte = new byte[4];
            System.arraycopy(Cmd_Body_Byte, index, FValveUniqueCodeByte, 0, 4);
            cmdPTRefreshValveResNode.setFValveUniqueCodeByte(FValveUniqueCodeByte);
            // Each code is kept both as raw bytes and as a hex string whose bytes are joined with
            // '-'.
            cmdPTRefreshValveResNode.setFValveUniqueCode(ExtensionMethod.ToHexString(FValveUniqueCodeByte, '-'));
            CmdPTRefreshValveResNodeList.add(cmdPTRefreshValveResNode);
            index += 4;
        }
        // The parameter object is replaced with the parsed values, so later getters and the remark
        // loop below read what was decoded.
        this.SetCmdBodyValue(new CmdSTValveUpdateResPara(FDateTime, CmdPTRefreshValveResNodeList, this.getCmd_ResponseMessageID(), this.getCmd_ResponseMessageNo()));
        // Remark starts with a space and each code is followed by ", ". The substring below drops
        // the last character. For codes A and B this gives " A, B," from " A, B, ".
        String Remark = " ";
        for (CmdPTRefreshValveResNode node : _cmdBodyValue.getParaItemList()) {
            Remark += node.getFValveUniqueCode();
            Remark += ", ";
        }
        this.set_CMD_Remark("5.13 更新节点列表应答"
                + " (【消息ID：" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageID()) + "】  " +
                "消息流水号：【" + ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo()) + "】" +
                "应答ID【" + ExtensionMethod.ToHexString(this.getCmd_ResponseMessageID()) + "】" +
                "应答流水号【" + ExtensionMethod.ToHexString(this.getCmd_ResponseMessageNo()) + "】" +
                " 节点列表【" + Remark.substring(0, Remark.length() - 1) + "】"
                + ")");
    }
}
