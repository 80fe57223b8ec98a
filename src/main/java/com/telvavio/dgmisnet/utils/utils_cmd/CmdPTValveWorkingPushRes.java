/*
 * Decodes the station's reply to a valve work push and describes it in readable text.
 * ParseCmdContent reads the common fields: answered serial number and ID, the 4-byte parent valve
 * code, the working mode and the 2-byte valve position. It then adds fields chosen by the request
 * message ID and by FVersionCode, and stores everything in a CmdPTValveWorkingPushPara.
 * get_CMD_Remark builds its text from that stored value on each call, so parsing must happen
 * first. The build hooks are empty, so the class only handles incoming frames.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTValveWorkingPushPara;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/**
 * 类名：CmdPTValveWorkingPushRes
 * 功能：球阀工作推送应答
 **/
public class CmdPTValveWorkingPushRes extends CmdBase<CmdPTValveWorkingPushPara> {

    //构造函数
    public CmdPTValveWorkingPushRes(String stationUniqueCode) {
        super(stationUniqueCode);
    }

    /**
     * FVersionCode decides which optional fields ParseCmdContent reads and which lines
     * get_CMD_Remark adds.
     */
    public CmdPTValveWorkingPushRes(byte FVersionCode, String stationUniqueCode) {
        super(stationUniqueCode);

        this.FVersionCode = FVersionCode;
    }

    @Override
    public void ParseCmdContent() {

        // The base parse must supply Cmd_Body_Byte and the request ID, since the switch below
        // branches on that ID.
        super.ParseCmdContent();

        //响应编号
        setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);

        //请求编号
        setCmd_ResponseMessageID(Cmd_Body_Byte[1]);

        byte[] btArray = new byte[4];

        // Bytes 2 to 5 hold the parent valve code, shown as hex pairs joined by '-'.
        System.arraycopy(Cmd_Body_Byte, 2, btArray, 0, btArray.length);

        // 父阀门编码
        String FathersValveUniqueCode = ExtensionMethod.ToHexString(btArray, '-');

        // 当前工作模式
        byte WorkingMode = Cmd_Body_Byte[6];

        //球阀位置
        btArray = new byte[2];
        // Bytes 7 and 8 are read both as one big-endian value and as separate bytes. For 0xFF 0x12
        // the high byte is 0xFF and the low byte 0x12, and some branches below treat a 0xFF high
        // byte specially.
        System.arraycopy(Cmd_Body_Byte, 7, btArray, 0, 2);
        short ValveAngle = ConvertUtils.ByteArrayToUShort_BE(btArray);
        byte BallValveAngleLength = btArray[0];
        byte BallValveAngleValue = btArray[1];

        CmdPTValveWorkingPushPara para = new CmdPTValveWorkingPushPara(WorkingMode, ValveAngle, FathersValveUniqueCode);

        // Which extra fields are filled depends on the request ID. Other IDs such as 0xD8–0xDB
        // keep only the common fields.
        switch (getCmd_RequestMessageID()) {

            //基站离线分发
            case (byte) 0xD3:
            case (byte) 0xD4:
                // Only versions 3 to 6 carry bytes 9 and 10 as control type and range; any other
                // version keeps only the common fields.
                switch (FVersionCode) {
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        para.setFControlTypeID(Cmd_Body_Byte[9]);
                        para.setFRangeID(Cmd_Body_Byte[10]);

                        // 球阀位置高字节为 FF 时，低字节携带转动方向和转动秒数
                        if (BallValveAngleLength == (byte) 0xFF) {
                            // Direction and seconds are both split out of the single low byte.
                            // When the high byte is not 0xFF they stay unset.
                            byte turnDirection = ConvertUtils.ParseTurnDircetion(BallValveAngleValue);
                            byte turnSecond = ConvertUtils.ParseTurnSecond(BallValveAngleValue);
                            para.setTurnDirection(turnDirection);
                            para.setTurnSecond(turnSecond);
                        }
                        break;
                }
                break;

            //刷新分发
            case (byte) 0xD5:
            case (byte) 0xD6:
                // Only version 6 has the 4-byte bridge valve code, at bytes 11 to 14.
                if (FVersionCode == 6) {
                    btArray = new byte[4];
                    System.arraycopy(Cmd_Body_Byte, 11, btArray, 0, btArray.length);
                    para.setBridgeValve(ExtensionMethod.ToHexString(btArray, '-'));
                }

                break;

            //基站离线分发刷新：9–10 故障码（同 0xDC 的位置）
            case (byte) 0xD7:
                btArray = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 9, btArray, 0, btArray.length);
                para.setFErrorCodeByte(btArray);
                // The two error bytes are kept raw and are also converted with BCDToInt10 before
                // the lookup in CMDUtils.ErrorCode for the text.
                para.setFErrorCodeText(CMDUtils.ErrorCode(CMDUtils.BCDToInt10(btArray)));
                break;

            //服务器认为命令超时
            case (byte) 0xDC:
                // For 0xDC the control type is derived from the valve position instead of being
                // read from the body, and only when the working mode is 1. A high byte of 0xFF
                // gives type 2 with the low byte as range, so 0xFF 0x03 gives range 3; 0x00 0x5A
                // gives type 1 with range 0. Versions outside 3 to 6 and other modes add nothing.
                if (WorkingMode == 1) {
                    switch (FVersionCode) {
                        case 3:
                        case 4:
                        case 5:
                            //只在0x01时判断
                            if (ExtensionMethod.ToHexString(BallValveAngleLength).equals("FF")) {
                                para.setFControlTypeID((byte) 0x02);
                                para.setFRangeID(BallValveAngleValue);
                            } else {
                                para.setFControlTypeID((byte) 0x01);
                                para.setFRangeID((byte) 0x0);
                            }
                            break;

                        case 6:

                            //只在0x01时判断
                            if (ExtensionMethod.ToHexString(BallValveAngleLength).equals("FF")) {
                                para.setFControlTypeID((byte) 0x02);
                                para.setFRangeID(BallValveAngleValue);
                            } else {
                                para.setFControlTypeID((byte) 0x01);
                                para.setFRangeID((byte) 0x0);
                            }

                            //桥接阀门，只在0x01时有意义。
                            btArray = new byte[4];
                            System.arraycopy(Cmd_Body_Byte, 11, btArray, 0, btArray.length);
                            para.setBridgeValve(ExtensionMethod.ToHexString(btArray, '-'));
                            break;
                    }
                }
                break;
        }

        // Stored so that get_CMD_Remark and callers read the decoded values from the body value.
        SetCmdBodyValue(para);
    }

    /// <summary>
    /// 命令中文备注
    /// </summary>
    @Override
    public String get_CMD_Remark() {
        // The text is rebuilt on every call from the request ID, FVersionCode and the stored body
        // value. The body value must be set, or the calls on it throw NullPointerException.
        StringBuilder sb = new StringBuilder();

        // Each pair of IDs shares one label; an ID outside 0xD3 to 0xDC gets the generic label
        // with its hex value.
        switch (getCmd_RequestMessageID()) {

            case (byte) 0xD3:

            case (byte) 0xD4:
                sb.append(String.format("%s", "基站离线分发 指令 0x" + ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
                break;

            case (byte) 0xD5:

            case (byte) 0xD6:
                sb.append(String.format("%s", "刷新分发  指令 0x" + ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
                break;

            case (byte) 0xD7:
                sb.append(String.format("%s", "基站离线分发刷新 指令 0x" + ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
                break;

            case (byte) 0xD8:

            case (byte) 0xD9:
                sb.append(String.format("%s", "日志查询分发 指令 0x" + ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
                break;

            case (byte) 0xDA:

            case (byte) 0xDB:
                sb.append(String.format("%s", "墒情刷新分发 指令 0x" + ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
                break;

            case (byte) 0xDC:
                sb.append(String.format("%s", "服务器认为命令超时 指令 0x" + ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
                break;

            default:
                sb.append(String.format("%s", "异常分发 指令 0x" + ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
                break;
        }

        switch (FVersionCode) {
            case 3:
            case 4:
            case 5:
                // Control details are added only for 0xD3/0xD4 in versions 3 to 5; a control type
                // other than 1 or 2 adds none.
                if (getCmd_RequestMessageID() == (byte) 0xD3 ||
                        getCmd_RequestMessageID() == (byte) 0xD4) {
                    switch (get_cmdBodyValue().getFControlTypeID()) {
                        case 0x01:
                            sb.append(String.format("%s", "大角度控制"));
                            sb.append(String.format(" 控制类型%s", _cmdBodyValue.getFControlTypeID()));
                            break;
                        case 0x02:
                            sb.append(String.format("%s", "时间微调"));

                            sb.append(String.format("【区间(%s)】", "01 为0-90，02 为90-180，03 为180-270, 04 为270-0"));
                            sb.append(String.format("【转动区间({%s)】", _cmdBodyValue.getFRangeID()));
                            sb.append(String.format("【方向({%s})】", "1:顺时针,0:逆时针"));
                            // A direction of 1 prints as clockwise and any other value as
                            // counter-clockwise.
                            sb.append(String.format("转动目标【[{%s}]时针转动[{%s}]秒",
                                    get_cmdBodyValue().getTurnDirection() == 1 ? "顺" : "逆", _cmdBodyValue.getTurnSecond()));
                            //组合
                            sb.append(String.format("转动参数HEX【[{%s}]-[{%s}]】",
                                    ExtensionMethod.ToHexString(get_cmdBodyValue().getTurnDirection()), ExtensionMethod.ToHexString(get_cmdBodyValue().getTurnSecond())));
                            break;
                    }
                }

                // The bridge valve line is appended for versions 3 to 6 whatever the request ID;
                // other versions omit it.
                sb.append(String.format("桥接阀门%s", _cmdBodyValue.getBridgeValve()));
                break;

            case 6:
                sb.append(String.format("桥接阀门%s", _cmdBodyValue.getBridgeValve()));
                break;
        }

        sb.append(String.format("%s", "（"));
        sb.append(String.format("平台向基站【%s】发送 ", get_StationUniqueCode()));
        sb.append(String.format("消息ID：【%s】", ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
        sb.append(String.format("消息流水号：【%s】", ExtensionMethod.ToHexString(getCmd_RequestMessageNo())));

        sb.append(String.format("应答ID：【%s】", ExtensionMethod.ToHexString(getCmd_ResponseMessageID())));
        sb.append(String.format("应答流水号：【%s】", ExtensionMethod.ToHexString(getCmd_ResponseMessageNo())));

        sb.append(String.format("阀门ID：【%s】", _cmdBodyValue.getFValveUniqueCode()));
        // Mode 1 is labelled an open-valve command and every other mode a refresh command.
        sb.append(String.format("当前工作模式：【%s】HEX【%s】", _cmdBodyValue.getWorkingMode() == 1 ? "开阀指令" : "刷新指令", ExtensionMethod.ToHexString(_cmdBodyValue.getWorkingMode())));
        sb.append(String.format("球阀位置：【%s】HEX【%s】", _cmdBodyValue.getValveAngle(), ConvertUtils.ShortToHEX_BE(_cmdBodyValue.getValveAngle())));
        sb.append(String.format("%s", "）"));

        return sb.toString();
    }

    /**
     * Empty because replies are only parsed here, never built.
     */
    @Override
    protected void BuildCmdTitle() {

    }

    @Override
    protected void BuildCmdBody() {
    }
}
