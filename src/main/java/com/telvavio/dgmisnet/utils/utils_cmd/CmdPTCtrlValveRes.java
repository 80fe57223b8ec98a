/*
 * Decodes a valve-control reply into a CmdPTRefreshValveResNode wrapped in a
 * CmdPTCtrlValveResPara, either from the body bytes the parent CmdBase fills or from the reply's
 * JSON form. ParseCmdContent lets the parent fill Cmd_Body_Byte, reads the response serial and ID,
 * then picks a byte layout by FVersionCode. Versions 1 to 4 share one layout of BCD and
 * single-byte readings, while versions 5 and 6 carry raw ADC words that AnalogAnalysisUtils
 * converts. ParseCmdJsonContent builds the same node from the nested Node object of the JSON body.
 * Each path stores the result with SetCmdBodyValue and then calls onRemark, which writes a
 * version-specific remark.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTCtrlValveResPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_common.AnalogAnalysisUtils;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries a CmdPTCtrlValveResPara as its body value; the inherited FVersionCode, set by the second
 * constructor, drives both the byte layout chosen when parsing and the remark text.
 */
public class CmdPTCtrlValveRes extends CmdBase<CmdPTCtrlValveResPara> {

    /**
     * Leaves FVersionCode as CmdBase sets it, so the readings are decoded only if that inherited
     * value lies between 1 and 6.
     */
    public CmdPTCtrlValveRes(String cmdRequestBodyJson) {
        super(cmdRequestBodyJson);
    }

    /**
     * The version code must be set before ParseCmdContent or onRemark run, since both switch on
     * it.
     */
    public CmdPTCtrlValveRes(byte versionCode, String cmdRequestBodyJson) {
        super(cmdRequestBodyJson);
        FVersionCode = versionCode;
    }

    @Override
    public void SetCmdBodyValue(CmdPTCtrlValveResPara val) {
        super.SetCmdBodyValue(val);
    }

    /**
     * Left empty: this class only decodes the reply, so there is no title or body to build.
     */
    @Override
    protected void BuildCmdTitle() {
    }

    @Override
    protected void BuildCmdBody() {

    }

    @Override
    public void ParseCmdContent() {
        // The parent call must come first because it fills Cmd_Body_Byte, which every offset below
        // indexes.
        super.ParseCmdContent();
        setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);// 应答消息流水号
        setCmd_ResponseMessageID(Cmd_Body_Byte[1]);// 应答消息ID

        // Versions 1 to 3 need at least 27 body bytes, version 4 needs 28 because its readings
        // start one byte later, and versions 5 and 6 need 32; a shorter array makes
        // System.arraycopy or the index throw, and nothing in this method catches it.
        switch (FVersionCode) {
            case 1:
            case 2:
            case 3:
            case 4: {

                CmdPTRefreshValveResNode Node = new CmdPTRefreshValveResNode();
                byte[] data = new byte[6];
                // Bytes 2 to 7 hold the six time bytes, decoded with the yy-MM-dd HH:mm:ss pattern
                // while the raw bytes are kept on the node.
                System.arraycopy(Cmd_Body_Byte, 2, data, 0, 6);
                Node.setFDateTimeByte(data);
                Log.i("asd", "ParseCmdContent: "+data[1]+"-"+data[1]);
                Date dateTime = CMDUtils.BCDToDateTime(data, "yy-MM-dd HH:mm:ss");
                Node.setFDateTime(dateTime);// 时间

                byte signalStrength = Cmd_Body_Byte[8];// 信号强度
                Node.setFSignalStrengthByte(signalStrength);
                data = new byte[4];
                System.arraycopy(Cmd_Body_Byte, 9, data, 0, 4);//'阀门唯一编码
                Node.setFValveUniqueCodeByte(data);

                // The four code bytes at 9 to 12 become hex text with '-' between bytes, stored
                // next to the raw bytes.
                String nodeID = ExtensionMethod.ToHexString(data, '-');
                Node.setFValveUniqueCode(nodeID);// 阀门唯一编码
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 13, data, 0, 2);//'故障代码
                Node.setFErrorCodeByte(data);
                // The two error-code bytes at 13 and 14 are read with BCDToInt10, and that number
                // is passed to CMDUtils.ErrorCode for the stored error value.
                int a = CMDUtils.BCDToInt10(data);
                Node.setFErrorCode(CMDUtils.ErrorCode(a));// 故障代码
                //电量
                byte batteryStatus = CMDUtils.GetBatteryLevel(Cmd_Body_Byte[15]);
                Node.setFBatteryStatusByte(batteryStatus);
                boolean isCharging = CMDUtils.IsCharging(Cmd_Body_Byte[15]);
                Node.setFIsCharging(isCharging);
                //温度
                byte batteryTemperature = Cmd_Body_Byte[16];
                Node.setFBatteryTemperatureByte(batteryTemperature);
                //角度
                data = new byte[2];
                // Bytes 17 and 18 are the ball-valve position; how they are interpreted depends on
                // the version switch below.
                System.arraycopy(Cmd_Body_Byte, 17, data, 0, 2);//' 球阀位置
                Node.setFValveAngleByte(data);

                // Start of the eight-byte block of two pressures, then left and right temperature
                // and humidity; it is 19, or 20 for version 4.
                int valveAngleStartIndex = 0;
                switch (FVersionCode) {
                    case 1:
                    case 2: {
                        valveAngleStartIndex = 19;
                        Node.setFValveAngle((short) CMDUtils.BCDToInt10(data));
                        break;
                    }

                    case 3: {
                        valveAngleStartIndex = 19;
                        // A first angle byte of FF marks fine-tune control, type 2, and the second
                        // byte names the range: its hex text is parsed as a decimal number, so
                        // 0x03 gives range 3 and 0x12 gives 12. Any other first byte means a plain
                        // angle with control type 1.
                        if (ExtensionMethod.ToHexString(data[0]).equals("FF")) {
                            Node.setFControlTypeID((byte) 2);
                            Node.setFRangeID(Byte.parseByte(ExtensionMethod.ToHexString(data[1])));
                            Node.setFValveAngle((short) CMDUtils.BCDToInt10(data));
                        } else {
                            Node.setFControlTypeID((byte) 1);
                            Node.setFValveAngle((short) CMDUtils.BCDToInt10(data));
                        }
                        break;
                    }

                    case 4: {
                        // Version 4 inserts a control-type byte at index 19, so the pressure block
                        // shifts to index 20.
                        valveAngleStartIndex = 20;
                        if (ExtensionMethod.ToHexString(data[0]).equals("FF")) {
                            Node.setFControlTypeID((byte) 2);
                            Node.setFRangeID(Byte.parseByte(ExtensionMethod.ToHexString(data[1])));
                            Node.setFValveAngle((short) CMDUtils.BCDToInt10(data));
                        } else {
                            Node.setFControlTypeID((byte) 1);
                            Node.setFValveAngle((short) CMDUtils.BCDToInt10(data));
                        }
                        // The explicit control-type byte at index 19 replaces the type derived
                        // from the angle bytes just above.
                        Node.setFControlTypeID(Cmd_Body_Byte[19]);
                        break;
                    }
                    default:
                        valveAngleStartIndex = 19;
                        break;
                }
                //左压强
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, valveAngleStartIndex, data, 0, 2);//' 压力值
                // Left pressure uses the first two bytes of the block and right pressure the next
                // two; both keep their raw bytes and pass through BCDToInt10.
                Node.setFLeftPressureByte(data);
                Node.setFLeftPressure(CMDUtils.BCDToInt10(data));// 压力值

                //右压强
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, valveAngleStartIndex + 2, data, 0, 2);//' 压力值
                Node.setFRightPressureByte(data);
                Node.setFRightPressure(CMDUtils.BCDToInt10(data));//压力值
                //左温度
                byte leftTemperature = Cmd_Body_Byte[valveAngleStartIndex + 4];
                // Temperatures and humidities are single signed bytes widened to short, so 0xF6 is
                // stored as -10.
                Node.setFLeftTemperatureByte(leftTemperature);
                Node.setFLeftTemperature((short) leftTemperature);

                //左湿度
                byte leftHumidity = Cmd_Body_Byte[valveAngleStartIndex + 5];
                Node.setFLeftHumidityByte(leftHumidity);
                Node.setFLeftHumidity((short) leftHumidity);
                //右温度
                byte rightTemperature = Cmd_Body_Byte[valveAngleStartIndex + 6];
                Node.setFRightTemperatureByte(rightTemperature);
                Node.setFRightTemperature((short) rightTemperature);
                //右湿度
                byte rightHumidity = Cmd_Body_Byte[valveAngleStartIndex + 7];
                Node.setFRightHumidityByte(rightHumidity);
                Node.setFRightHumidity((short) rightHumidity);

                // The node is wrapped with the response ID and serial read at the top;
                // SetCmdBodyValue has to precede onRemark, whose version text reads the stored
                // body value.
                CmdPTCtrlValveResPara cmdPTRefreshValveResPara = new CmdPTCtrlValveResPara(Node, getCmd_ResponseMessageID(), getCmd_ResponseMessageNo());
                this.SetCmdBodyValue(cmdPTRefreshValveResPara);

                onRemark(cmdPTRefreshValveResPara);
                break;
            }

            case 5:
            case 6: {

                CmdPTRefreshValveResNode valveResNode = new CmdPTRefreshValveResNode();

                byte[] data = new byte[6];
                // Versions 5 and 6 keep the time, signal and unique-code positions from 2 to 12,
                // then place the angle at 14 and 15 and the error code at 16 and 17.
                System.arraycopy(Cmd_Body_Byte, 2, data, 0, 6);
                //时间
                valveResNode.setFDateTimeByte(data);
                Date dateTime = CMDUtils.BCDToDateTime(data, "yy-MM-dd HH:mm:ss");
                valveResNode.setFDateTime(dateTime);

                //信号
                byte signalStrength = Cmd_Body_Byte[8];
                valveResNode.setFSignalStrengthByte(signalStrength);
                data = new byte[4];
                System.arraycopy(Cmd_Body_Byte, 9, data, 0, 4);//' 阀门唯一编码
                valveResNode.setFValveUniqueCodeByte(data);
                String nodeID = ExtensionMethod.ToHexString(data, '-');
                valveResNode.setFValveUniqueCode(nodeID);//阀门编码

                //角度
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 14, data, 0, 2);//' 球阀位置
                valveResNode.setFValveAngleByte(data);
                // Same FF rule as in versions 3 and 4, except that the plain-angle branch also
                // sets the range to 0.
                if (ExtensionMethod.ToHexString(data[0]).equals("FF")) {
                    valveResNode.setFControlTypeID((byte) 2);
                    valveResNode.setFRangeID(Byte.parseByte(ExtensionMethod.ToHexString(data[1])));
                    valveResNode.setFValveAngle((short) CMDUtils.BCDToInt10(data));
                } else {
                    valveResNode.setFControlTypeID((byte) 1);
                    valveResNode.setFRangeID((byte) 0);
                    valveResNode.setFValveAngle((short) CMDUtils.BCDToInt10(data));
                }
                //故障代码
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 16, data, 0, 2);//' 故障代码
                valveResNode.setFErrorCodeByte(data);
                valveResNode.setFErrorCode(CMDUtils.ErrorCode(CMDUtils.BCDToInt10(data)));// 故障代码
                byte status = Cmd_Body_Byte[18];//电池状态：0，电池未充电；1，正在充电。
                valveResNode.setFBatteryStatusByte(status);
                // The charging flag must be taken from the status byte at this point, because the
                // same battery status field is overwritten a few steps later with the percentage
                // computed from the ADC reading.
                valveResNode.setFIsCharging(valveResNode.getFBatteryStatusByte() == 1);
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 20, data, 0, 2);//' 电池电量
                // Bytes 20 and 21 hold a raw ADC word; the node's ActualValue getter for it
                // supplies the input from which AnalogAnalysisUtils computes both the percentage
                // and the voltage.
                valveResNode.setFADCBatteryPower(ConvertUtils.ByteArrayToUShort_BE(data));
                valveResNode.setFBatteryStatusByte(AnalogAnalysisUtils.CalculatedElectricPercent(valveResNode.getFADCBatteryPower_ActualValue()));
                valveResNode.setFBatteryVoltage(AnalogAnalysisUtils.CalculatedVoltageValve(valveResNode.getFADCBatteryPower_ActualValue()));
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 22, data, 0, 2);//' 温度
                // The device temperature at 22 and 23 follows the same ADC pattern, with the
                // converted result stored in the battery temperature byte field.
                valveResNode.setFADCBatteryTemperature(ConvertUtils.ByteArrayToUShort_BE(data));
                valveResNode.setFBatteryTemperatureByte(AnalogAnalysisUtils.CalculatedDeviceTempValve(valveResNode.getFADCBatteryTemperature_ActualValue()));
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 24, data, 0, 2);//' 压力 1
                // Pressures 1 and 2, at 24 to 25 and 26 to 27, become the left and right pressure
                // through the same conversion.
                valveResNode.setFADCPressureLeft(ConvertUtils.ByteArrayToUShort_BE(data));
                valveResNode.setFLeftPressure(AnalogAnalysisUtils.CalculatedPressure(valveResNode.getFADCPressureLeft_ActualValue()));
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 26, data, 0, 2);//' 压力 2
                valveResNode.setFADCPressureRight(ConvertUtils.ByteArrayToUShort_BE(data));
                valveResNode.setFRightPressure(AnalogAnalysisUtils.CalculatedPressure(valveResNode.getFADCPressureRight_ActualValue()));
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 28, data, 0, 2);//' 温度 2
                // Bytes 28 to 31 feed the left-side temperature and humidity, each converted from
                // its ADC word.
                valveResNode.setFADCTemperatureLeft(ConvertUtils.ByteArrayToUShort_BE(data));
                valveResNode.setFLeftTemperature(AnalogAnalysisUtils.CalculatedTempValve(valveResNode.getFADCTemperatureLeft_ActualValue()));
                data = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 30, data, 0, 2);//' 湿度 2
                valveResNode.setFADCHumidityLeft(ConvertUtils.ByteArrayToUShort_BE(data));
                valveResNode.setFLeftHumidity((short) AnalogAnalysisUtils.CalculatedHumidityValve(valveResNode.getFADCHumidityLeft_ActualValue()));
                // The computed humidity is also narrowed to a byte because onRemark prints the
                // humidity byte, not the short.
                valveResNode.setFLeftHumidityByte((byte) valveResNode.getFLeftHumidity());

                CmdPTCtrlValveResPara cmdPTRefreshValveResPara = new CmdPTCtrlValveResPara(valveResNode, getCmd_ResponseMessageID(), getCmd_ResponseMessageNo());
                this.SetCmdBodyValue(cmdPTRefreshValveResPara);
                onRemark(cmdPTRefreshValveResPara);
                break;
            }

            default:
                break;
        }


    }

    @Override
    public void ParseCmdJsonContent() {
        // The parent call runs first; the JSON text read below comes from getCmd_ContentBodyJson.
        super.ParseCmdJsonContent();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(this.getCmd_ContentBodyJson());

            // The readings live in the nested Node object; a missing key or a value of the wrong
            // kind throws JSONException, which is caught at the end.
            JSONObject jValveRes = (JSONObject) jsonObject.get("Node");//节点
            jsonObject.getString("Node");
            CmdPTRefreshValveResNode valveResNode = new CmdPTRefreshValveResNode();
            // CMDUtils.ParseDateTime can throw ParseException, which the same handler catches.
            valveResNode.setFDateTime(CMDUtils.ParseDateTime(jValveRes.getString("FDateTime")));
            valveResNode.setFSignalStrengthByte((byte) jValveRes.getInt("FSignalStrengthByte"));
            valveResNode.setFValveUniqueCode(jValveRes.getString("FValveUniqueCode"));
            valveResNode.setFErrorCode(CMDUtils.ErrorCode(jValveRes.getInt("FErrorCode")));// 故障代码
            // FErrorCode feeds both the mapped error value and a two-byte raw copy from
            // ShortToByteArray, matching the byte field the binary path keeps.
            valveResNode.setFErrorCodeByte(ConvertUtils.ShortToByteArray((short) jValveRes.getInt("FErrorCode")));
            valveResNode.setFBatteryStatusByte((byte) jValveRes.getInt("FBatteryStatusByte"));
            valveResNode.setFIsCharging(jValveRes.getBoolean("FIsCharging"));
            // The JSON key FBatteryTemperature fills the node's byte field, so the int is narrowed
            // to a byte.
            valveResNode.setFBatteryTemperatureByte((byte) jValveRes.getInt("FBatteryTemperature"));

            valveResNode.setFValveAngle((short) jValveRes.getInt("FValveAngle"));
            valveResNode.setFLeftPressure(jValveRes.getInt("FLeftPressure"));
            valveResNode.setFRightPressure(jValveRes.getInt("FRightPressure"));
            valveResNode.setFLeftTemperature((short) jValveRes.getInt("FLeftTemperature"));
            valveResNode.setFLeftHumidity((short) jValveRes.getInt("FLeftHumidity"));
            // Humidities are stored both as short and as byte because onRemark prints the byte
            // form.
            valveResNode.setFLeftHumidityByte((byte) jValveRes.getInt("FLeftHumidity"));
            valveResNode.setFRightTemperature((short) jValveRes.getInt("FRightTemperature"));
            valveResNode.setFRightHumidity((short) jValveRes.getInt("FRightHumidity"));
            valveResNode.setFRightHumidityByte((byte) jValveRes.getInt("FRightHumidity"));

            CmdPTCtrlValveResPara cmdPTRefreshValveResPara = new CmdPTCtrlValveResPara(valveResNode, getCmd_ResponseMessageID(), getCmd_ResponseMessageNo());
            this.SetCmdBodyValue(cmdPTRefreshValveResPara);

            onRemark(cmdPTRefreshValveResPara);

        } catch (JSONException | ParseException e) {
            // A JSON or date failure only prints the stack trace; if it happens before
            // SetCmdBodyValue, the body value and remark stay as they were.
            e.printStackTrace();
        }

    }

    //region 备注
    public void onRemark(CmdPTCtrlValveResPara para) {
        //region 第一部分
        String markText = "5.17 水阀控制应答 0x12" +
                "(【消息ID：" + ExtensionMethod.ToHexString(getCmd_RequestMessageID())
                + "】" + "  消息流水号：【" + ExtensionMethod.ToHexString(getCmd_RequestMessageNo()) + "】" + " 应答ID【" + ExtensionMethod.ToHexString(getCmd_ResponseMessageID()) + "】" + " 应答流水号【" + ExtensionMethod.ToHexString(getCmd_ResponseMessageNo()) + "】" +
                "基站【" + get_StationUniqueCode() + "】" +
                "应答平台刷新水阀状态 " +
                "时间【" + para.getParaValue().getFDateTime() + "】" +
                " 信号强度【" + para.getParaValue().getFSignalStrengthByte() + "】" +
                "  节点ID【" + para.getParaValue().getFValveUniqueCode() + "】" +
                " 故障代码【" + para.getParaValue().getFErrorCode() + "】" +
                " 电池状态【 电量" + para.getParaValue().getFBatteryStatusByte() + "%" + (para.getParaValue().isFIsCharging() ? "正在充电" : "未充电") + "】" + " 电池温度【" + para.getParaValue().getFBatteryTemperatureByte() + "℃】" +
                " 球阀位置【" + para.getParaValue().getFValveAngle() + "°】" +
                " 左侧压力【" + para.getParaValue().getFLeftPressure() + "kpa】" +
                " 右侧压力【" + para.getParaValue().getFRightPressure() + "kpa】" +
                " 左侧温度【" + para.getParaValue().getFLeftTemperature() + "℃】" +
                " 左侧湿度【" + para.getParaValue().getFLeftHumidityByte() + "%】" +
                " 右侧温度【" + para.getParaValue().getFRightTemperature() + "℃】" +
                " 右侧湿度【" + para.getParaValue().getFRightHumidityByte() + "%】)";
        //endregion
        StringBuffer str = new StringBuffer();
        //region 第二部分
        switch (FVersionCode) {
            // Only versions 1 to 4 add text here; for versions 5 and 6 the default branch leaves
            // str empty, so set_CMD_Remark receives an empty string.
            case 1: {
                str.append(String.format("球阀位置【%s】HEX【%s】",
                        _cmdBodyValue.getParaValue().getFValveAngle(),
                        ExtensionMethod.ToHexString(_cmdBodyValue.getParaValue().getFValveAngleByte(), '-')));
                break;
            }

            case 2: {

                str.append(String.format("球阀位置【%s】HEX【%s】",
                        _cmdBodyValue.getParaValue().getFValveAngle(),
                        ExtensionMethod.ToHexString(_cmdBodyValue.getParaValue().getFValveAngleByte(), '-')));

                // 4095 表示微调主动上报
                if (_cmdBodyValue.getParaValue().getFValveAngle() == 4095) {
                    str.append("微调主动上报");
                }

                break;
            }

            case 3:
            case 4: {
                str.append(String.format("球阀位置【%s】HEX【%s】",
                        _cmdBodyValue.getParaValue().getFValveAngle(),
                        ExtensionMethod.ToHexString(_cmdBodyValue.getParaValue().getFValveAngleByte(), '-')));

                // Versions 3 and 4 append fixed legend strings for the control-type and range
                // codes, then the node's control type and range next to their hex form.
                str.append(String.format("控制类型说明【%s】",
                        "0x01：大角度控制|0x02：微调控制"));

                str.append(String.format("控制类型【%s】HEX【%s】",
                        _cmdBodyValue.getParaValue().getFControlTypeID(),
                        ExtensionMethod.ToHexString(_cmdBodyValue.getParaValue().getFControlTypeID())));

                str.append(String.format("微调区间说明【%s】",
                        "0x01：01为0-90，02为90-180，03为180-270, 04为270-0"));

                str.append(String.format("微调区间【%s】HEX【%s】",
                        _cmdBodyValue.getParaValue().getFRangeID(),
                        ExtensionMethod.ToHexString(_cmdBodyValue.getParaValue().getFRangeID())));
                break;
            }

            default:
                break;
        }
        // The remark stored is the text built in str, which reads _cmdBodyValue rather than para.
        set_CMD_Remark(str.toString());
        //endregion
    }
    //endregion

}
