/*
 * Builds and parses the valve control request (message ID 0x92), which carries a valve angle and a
 * list of valve codes. FVersionCode picks one of five body layouts (versions 1, 2, 3, 4/5 and 6),
 * and BuildCmdBody and BuildCmdTitle switch on it in step so that the title's length field matches
 * the fields the body writes. BuildCmdContent runs the body, then the title, then the CmdBase
 * check code and content steps. ParseCmdContent always reads the version 1 layout, and
 * BuildCmdJsonPara and get_CMD_Remark report only the angle, the count and the valve codes.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTCtrlValveReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//平台-基站发送指令 控制指定编号的阀门状态
public class CmdPTCtrlValveReq extends CmdBase<CmdPTCtrlValveReqPara> {

    /**
     * Selects the body layout and defaults to 1; values outside 1 to 6 make both BuildCmdTitle and
     * BuildCmdBody do nothing.
     */
    public byte FVersionCode = 1;

    public CmdPTCtrlValveReq() {
        setCmd_RequestMessageID((byte) 0x92);
    }

    /**
     * Same as the no-argument constructor but chooses the layout version up front, since
     * FVersionCode is read only when the command is built.
     */
    public CmdPTCtrlValveReq(byte _FVersionCode) {
        setCmd_RequestMessageID((byte) 0x92);
        FVersionCode = _FVersionCode;
    }

    /**
     * For received text; FVersionCode stays at its default of 1, which matches the only layout
     * ParseCmdContent reads.
     */
    public CmdPTCtrlValveReq(String CmdText) {
        super(CmdText);
    }

    @Override
    public void SetCmdBodyValue(CmdPTCtrlValveReqPara value) {
        super.SetCmdBodyValue(value);
    }

    @Override
    protected void BuildCmdTitle() {

        // Each case sums the fixed body fields for its version and adds 4 bytes per valve code,
        // mirroring the matching case in BuildCmdBody; for example, version 1 with 3 valves gives
        // 2 + 1 + 12 = 15.
        switch (FVersionCode) {
            case (byte) 1:{
                Cmd_BodyLength = 0;
                Cmd_BodyLength += 2;
                Cmd_BodyLength++;
                // The count comes from the parameter object, not from the body string, so the
                // length is right only if getNodeCount equals the number of items BuildCmdBody
                // loops over in get_paraItemList.
                short nodecount = (short) _cmdBodyValue.getNodeCount();
                Cmd_BodyLength += nodecount * 4;
                Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));

                Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(getCmd_RequestMessageID()), Cmd_BodyPro
                        , CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));
            } break;
            case (byte) 2:
            {
                // Version 2 adds one byte for the merged turn direction and seconds: 2 angle + 1 +
                // 1 count = 4, so 3 valves give 16.
                Cmd_BodyLength = 0;
                Cmd_BodyLength += 2;
                Cmd_BodyLength++;
                Cmd_BodyLength++;
                short nodecount = (short) _cmdBodyValue.getNodeCount();
                Cmd_BodyLength += nodecount * 4;
                Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));

                Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(getCmd_RequestMessageID()), Cmd_BodyPro
                        , CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));

            } break;
            case (byte) 3:
            {
                // Version 3 has control type 1 + range 1 + angle 2 + count 1 = 5 bytes before the
                // codes, so 2 valves give 13.
                Cmd_BodyLength = 0;
                Cmd_BodyLength++;
                Cmd_BodyLength++;
                Cmd_BodyLength += 2;
                Cmd_BodyLength++;
                short nodecount = (short) _cmdBodyValue.getNodeCount();
                Cmd_BodyLength += nodecount * 4;
                Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));

                Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(getCmd_RequestMessageID()), Cmd_BodyPro
                        , CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));
            } break;
            case (byte)4:
            case (byte)5:
            {
                // Versions 4 and 5 share one layout: version 3 plus one pressure warning byte, so
                // 6 bytes plus 4 per valve.
                Cmd_BodyLength = 0;
                Cmd_BodyLength++;
                Cmd_BodyLength++;
                Cmd_BodyLength++;
                Cmd_BodyLength += 2;
                Cmd_BodyLength++;
                short nodecount = (short) _cmdBodyValue.getNodeCount();
                Cmd_BodyLength += nodecount * 4;
                Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));

                Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(getCmd_RequestMessageID()), Cmd_BodyPro
                        , CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));
            } break;
            case (byte)6:
            {
                // Version 6 has type 1, range 1, angle 2, pressure 1, count 1, control mode 1 and
                // bridge valve 4 = 11 fixed bytes, so 2 valves give 19.
                Cmd_BodyLength = 0;
                Cmd_BodyLength++;
                Cmd_BodyLength++;
                Cmd_BodyLength += 2;
                Cmd_BodyLength++;
                Cmd_BodyLength++;
                Cmd_BodyLength += 4;
                Cmd_BodyLength++;
                short nodecount = (short) _cmdBodyValue.getNodeCount();
                Cmd_BodyLength += nodecount * 4;
                Cmd_BodyPro = String.format("%s", ConvertUtils.ShortToHEX_BE(Cmd_BodyLength));

                Cmd_Title = String.format("%s %s %s %s", ExtensionMethod.ToHexString(getCmd_RequestMessageID()), Cmd_BodyPro
                        , CMDUtils.ReplaceKey(get_StationUniqueCode()), ExtensionMethod.ToHexString(getCmd_RequestMessageNo()));
            } break;
            default:
                break;
        }


    }

    @Override
    protected void BuildCmdBody() {

        // Fields are written as space-separated hex text in the order the matching BuildCmdTitle
        // case counts them.
        switch (FVersionCode) {
            case (byte) 1:
                // Version 1 replaces Cmd_Body and puts a space before each code, while the other
                // versions append to Cmd_Body and end each field with a trailing space.
                Cmd_Body = String.format("%s", ConvertUtils.ShortToHEX_BE(_cmdBodyValue.get_valveAngle()));
                Cmd_Body = Cmd_Body + " ";


                Cmd_Body = Cmd_Body + String.format("%s", ConvertUtils.IntToHEX(_cmdBodyValue.getNodeCount()));

                for (CmdPTRefreshValveResNode item : ((CmdPTCtrlValveReqPara) _cmdBodyValue).get_paraItemList()) {
                    Cmd_Body = Cmd_Body + " ";

                    Cmd_Body = Cmd_Body + String.format("%s", CMDUtils.ReplaceKey(item.getFValveUniqueCode()));
                }
                break;

            // 版本2：角度(2) 方向秒数(1) 数量(1) 阀门列表，与 BuildCmdTitle 的长度一致
            case (byte) 2: {
                Cmd_Body = Cmd_Body + String.format("%s ", ConvertUtils.ShortToHEX_BE(_cmdBodyValue.get_valveAngle()));
                // MergeDirectionSecond packs the turn direction and turn seconds into the single
                // byte that BuildCmdTitle counts for this version.
                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(ConvertUtils.MergeDirectionSecond(_cmdBodyValue.getTurnDirection(), _cmdBodyValue.getTurnSecond())));
                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getNodeCount()));

                for (CmdPTRefreshValveResNode item : ((CmdPTCtrlValveReqPara) _cmdBodyValue).get_paraItemList()) {
                    Cmd_Body = Cmd_Body + String.format("%s ", CMDUtils.ReplaceKey(item.getFValveUniqueCode()));
                }
            } break;
            case (byte)3: {
                StringBuffer buffer = new StringBuffer();

                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getfControlTypeID()));
                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getfRangeID()));

                Cmd_Body = Cmd_Body + String.format("%s ", ConvertUtils.ShortToHEX_BE(_cmdBodyValue.get_valveAngle()));

                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getNodeCount()));

                for (CmdPTRefreshValveResNode item : ((CmdPTCtrlValveReqPara) _cmdBodyValue).get_paraItemList()) {
                    Cmd_Body = Cmd_Body + String.format("%s ", CMDUtils.ReplaceKey(item.getFValveUniqueCode()));
                }
            } break;
            case (byte)4:
            case (byte)5: {
                StringBuffer buffer = new StringBuffer();
                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getfControlTypeID()));
                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getfRangeID()));

                Cmd_Body = Cmd_Body + String.format("%s ", ConvertUtils.ShortToHEX_BE(_cmdBodyValue.get_valveAngle()));
                // The pressure warning byte is the field that makes these versions one byte longer
                // than version 3.
                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getfPressureWarningValueByte()));


                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getNodeCount()));

                for (CmdPTRefreshValveResNode item : ((CmdPTCtrlValveReqPara) _cmdBodyValue).get_paraItemList()) {
                    Cmd_Body = Cmd_Body + String.format("%s ", CMDUtils.ReplaceKey(item.getFValveUniqueCode()));
                }
            } break;
            case (byte)6: {
                StringBuffer buffer = new StringBuffer();
                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getfControlTypeID()));
                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getfRangeID()));

                Cmd_Body = Cmd_Body + String.format("%s ", ConvertUtils.ShortToHEX_BE(_cmdBodyValue.get_valveAngle()));
                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getfPressureWarningValueByte()));


                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getNodeCount()));

                // Control mode and bridge valve come before the valve list in version 6 and
                // account for 5 of the 11 fixed bytes that BuildCmdTitle counts.
                Cmd_Body = Cmd_Body + String.format("%s ", ExtensionMethod.ToHexString(_cmdBodyValue.getfControlMode()));
                Cmd_Body = Cmd_Body + String.format("%s ", CMDUtils.ReplaceKey(_cmdBodyValue.getfBridgeValve()));

                for (CmdPTRefreshValveResNode item : ((CmdPTCtrlValveReqPara) _cmdBodyValue).get_paraItemList()) {
                    Cmd_Body = Cmd_Body + String.format("%s ", CMDUtils.ReplaceKey(item.getFValveUniqueCode()));
                }
            } break;
            default:
                break;
        }

    }


    @Override
    public void BuildCmdContent() {
        // Body first, then title, then the CmdBase check code and content steps over the strings
        // just assigned.
        BuildCmdBody();
        BuildCmdTitle();
        super.BuildCmdCheckCode();
        super.BuildCmdContent();
    }


    @Override
    public void BuildCmdJsonPara() {
        // Only the count, the angle and each valve code go into the JSON map, whatever
        // FVersionCode is; the type, range, pressure, mode and bridge valve are left out.
        _JsonParaKeyValues.put("NodeCount", _cmdBodyValue.getNodeCount());
        _JsonParaKeyValues.put("ValveAngle", _cmdBodyValue.get_valveAngle());

        List<Map<String, Object>> nodeList = new ArrayList<Map<String, Object>>();
        for (CmdPTRefreshValveResNode value : get_cmdBodyValue().get_paraItemList()) {
            // Each valve becomes its own map with a single FValveUniqueCode entry, collected under
            // NodeList.
            Map<String, Object> nodeItem = new HashMap<String, Object>();
            nodeItem.put("FValveUniqueCode", value.getFValveUniqueCode());
            nodeList.add(nodeItem);
        }
        _JsonParaKeyValues.put("NodeList", nodeList);
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();

        // offset walks Cmd_Body_Byte: the angle sits at 0–1, the count at 2, and the 4-byte codes
        // start at 3.
        int offset = 0;
        //水阀的角度-----解析字段

        byte[] tmpbyte = new byte[2];
        System.arraycopy(Cmd_Body_Byte, offset, tmpbyte, 0, 2);
        // The two angle bytes are decoded with CMDUtils.BCDToInt10 and then narrowed to short.
        short valveangle = (short) CMDUtils.BCDToInt10(tmpbyte);
        offset = offset + 2;

        //计算水阀个数
        int valveCount = Cmd_Body_Byte[offset] & 0xFF;
        offset++;

        // The count byte is read unsigned, so it ranges from 0 to 255.
        // A body shorter than 3 + 4 × count makes arraycopy throw.
        List<CmdPTRefreshValveResNode> items = new ArrayList<CmdPTRefreshValveResNode>();
        //计算每个水阀的编号
        for (int i = 0; i < valveCount; i++) {
            CmdPTRefreshValveResNode item = new CmdPTRefreshValveResNode();
            byte[] tmp = new byte[4];
            // For example, with a count of 2 the codes are copied from offsets 3–6 and 7–10.
            System.arraycopy(Cmd_Body_Byte, offset, tmp, 0, 4);
            item.setFValveUniqueCodeByte(tmp);
            // Keeps both the raw 4 bytes and a hex text form built with '-' as the separator
            // argument; the text form is what BuildCmdBody, the JSON map and the remark read.
            item.setFValveUniqueCode(ExtensionMethod.ToHexString(tmp, '-'));
            offset = offset + 4;
            items.add(item);
        }
        // The parsed parameter holds only the angle and the codes; no version-specific field is
        // read from the body.
        CmdPTCtrlValveReqPara Value = new CmdPTCtrlValveReqPara(valveangle, items);
        SetCmdBodyValue(Value);
    }


    @Override
    public String get_CMD_Remark() {
        // Starts as a single space and gets a comma after each code; the substring then drops the
        // last character, so codes A and B give " A,B" and an empty list gives an empty string.
        String _FValveUniqueCode = " ";
        for (CmdPTRefreshValveResNode value : ((CmdPTCtrlValveReqPara) _cmdBodyValue).get_paraItemList()) {
            _FValveUniqueCode = _FValveUniqueCode + value.getFValveUniqueCode() + ",";
        }

        // The count shown comes from getNodeCount rather than from the list size, so it can differ
        // from the number of codes listed.
        return "5.16 刷新水阀状态 0x92（【消息ID："+ ExtensionMethod.ToHexString(getCmd_RequestMessageID())+ "】  消息流水号：【"+ ExtensionMethod.ToHexString(getCmd_RequestMessageNo())+ "】  平台向基站 【" + get_StationUniqueCode() + "】发送控制水阀状态的命令 角度【" + (int) _cmdBodyValue.get_valveAngle() + "】  水阀的数量【" + (int) _cmdBodyValue.getNodeCount() + "】 水阀列表【" + _FValveUniqueCode.substring(0, _FValveUniqueCode.length() - 1) + "】)";
    }
}
