/*
 * Decodes a reply that reports a valve's status into a CmdPTRefreshValveResNode, from either the
 * raw body bytes or the body JSON. The response number and ID come from the first two body bytes.
 * FVersionCode then picks the byte layout. Versions 1–4 read BCD fields, and the pressure block
 * sits at offset 19 or 20. Versions 5–6 read big-endian ADC pairs and turn them into physical
 * values through AnalogAnalysisUtils. Each path wraps the node with the response ID and number in
 * a CmdPTRefreshValveResPara, passes it to SetCmdBodyValue, and then calls onRemark, which reads
 * _cmdBodyValue.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTRefreshValveResPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_common.AnalogAnalysisUtils;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdPTRefreshValveRes extends CmdBase<CmdPTRefreshValveResPara> {

    /**
     * Leaves FVersionCode as CmdBase has it; if that value matches no case below, parsing stops
     * after the two response bytes.
     */
    public CmdPTRefreshValveRes(String cmdContent) {
        super(cmdContent);
    }

    /**
     * The version code decides which body layout ParseCmdContent expects.
     */
    public CmdPTRefreshValveRes(byte versionCode, String cmdContent) {
        super(cmdContent);
        this.FVersionCode = versionCode;
    }

    @Override
    public void SetCmdBodyValue(CmdPTRefreshValveResPara cmdBody) {
        super.SetCmdBodyValue(cmdBody);
    }

    /**
     * Empty, as is BuildCmdBody below: this class builds no title or body of its own.
     */
    @Override
    protected void BuildCmdTitle() {
    }

    @Override
    protected void BuildCmdBody() {
    }

    @Override
    public void ParseCmdContent() {
        // Runs first because everything below indexes Cmd_Body_Byte, whose byte 0 is the response
        // number and byte 1 the response ID.
        super.ParseCmdContent();
        setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);
        setCmd_ResponseMessageID(Cmd_Body_Byte[1]);

        CmdPTRefreshValveResNode cmdNode;

        // Versions 1–4 share one layout up to the angle bytes, 5–6 use another, and any other
        // value leaves the body value unset.
        switch (FVersionCode) {
            case 1:
            case 2:
            case 3:
            case 4: {
                cmdNode = new CmdPTRefreshValveResNode();

                // Bytes 2–7 hold the BCD time, which is decoded with pattern yy-MM-dd HH:mm:ss
                // while the raw six bytes are kept as well.
                byte[] date_ = new byte[6];
                System.arraycopy(Cmd_Body_Byte, 2, date_, 0, date_.length);
                cmdNode.setFDateTimeByte(date_);
                Log.i("asd", "ParseCmdContent: "+date_[1]+"-"+date_[1]);
                cmdNode.setFDateTime(CMDUtils.BCDToDateTime(date_, "yy-MM-dd HH:mm:ss"));

                // Byte 8 is signal strength and bytes 9–12 are the valve code, shown as hex joined
                // by '-'.
                cmdNode.setFSignalStrengthByte(Cmd_Body_Byte[8]);
                byte[] FValveUniqueCodeByte = new byte[4];
                System.arraycopy(Cmd_Body_Byte, 9, FValveUniqueCodeByte, 0, FValveUniqueCodeByte.length);
                cmdNode.setFValveUniqueCodeByte(FValveUniqueCodeByte);
                cmdNode.setFValveUniqueCode(ExtensionMethod.ToHexString(FValveUniqueCodeByte, '-'));

                // Bytes 13–14 are a BCD error number that is turned into decimal and then mapped
                // through CMDUtils.ErrorCode.
                byte[] FErrorCodeByte = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 13, FErrorCodeByte, 0, FErrorCodeByte.length);
                cmdNode.setFErrorCodeByte(FErrorCodeByte);
                cmdNode.setFErrorCode(CMDUtils.ErrorCode(CMDUtils.BCDToInt10(FErrorCodeByte)));

                // Byte 15 packs both the battery level and the charging flag, so both come from
                // the same byte.
                cmdNode.setFBatteryStatusByte(CMDUtils.GetBatteryLevel(Cmd_Body_Byte[15]));
                cmdNode.setFIsCharging(CMDUtils.IsCharging(Cmd_Body_Byte[15]));
                cmdNode.setFBatteryTemperatureByte(Cmd_Body_Byte[16]);

                // Bytes 17–18 hold the angle, and the version decides how to read them.
                byte[] FValveAngleByte = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 17, FValveAngleByte, 0, FValveAngleByte.length);
                cmdNode.setFValveAngleByte(FValveAngleByte);

                // start of the pressure fields; version 4 carries an extra control type byte at 19
                int index = 20;
                // With index 19, left pressure is bytes 19–20, right pressure 21–22, and
                // temperature and humidity 23–26. With index 20 every field shifts by one, so the
                // body needs at least index+8 bytes.
                switch (FVersionCode) {
                    case 1:
                    case 2:
                        // Versions 1 and 2 read the angle as plain BCD, with no control type or
                        // range.
                        cmdNode.setFValveAngle((short) CMDUtils.BCDToInt10(FValveAngleByte));
                        index = 19;
                        break;
                    case 3:
                        StringBuffer sb = new StringBuffer();
                        // -1 is 0xFF as a signed byte, so this is the same test version 4 makes on
                        // the hex text "FF". It marks fine-tune control, and the second byte's hex
                        // text is parsed as a decimal range number, for example 0x03 gives 3.
                        if(FValveAngleByte[0] == -1) {
                            cmdNode.setFControlTypeID((byte) 2);
                            cmdNode.setFRangeID(Byte.parseByte(ExtensionMethod.ToHexString(FValveAngleByte[1])));
                            cmdNode.setFValveAngle((short) CMDUtils.BCDToInt10(FValveAngleByte));
                        } else {
                            cmdNode.setFControlTypeID((byte) 1);
                            cmdNode.setFRangeID((byte) 0);
                            cmdNode.setFValveAngle((short) CMDUtils.BCDToInt10(FValveAngleByte));
                        }
                        index = 19;
                        break;
                    case 4:
                        //如果是微调，需要再解析一个控制类型ID
                        cmdNode.setFControlTypeID(Cmd_Body_Byte[19]);

                        if(ExtensionMethod.ToHexString(FValveAngleByte[0]).equals("FF")) {
                            //微调区间
                            cmdNode.setFControlTypeID((byte) 2);
                            cmdNode.setFRangeID(Byte.parseByte(ExtensionMethod.ToHexString(FValveAngleByte[1])));
                            cmdNode.setFValveAngle((short) CMDUtils.BCDToInt10(FValveAngleByte));
                        } else {
                            cmdNode.setFControlTypeID((byte) 1);
                            cmdNode.setFRangeID((byte) 0);
                            cmdNode.setFValveAngle((short) CMDUtils.BCDToInt10(FValveAngleByte));
                        }
                        // Applied again after the branch, so the stored control type for version 4
                        // is raw byte 19, while the range ID still follows the FF test.
                        cmdNode.setFControlTypeID(Cmd_Body_Byte[19]);
                        break;
                    default:
                        index = 19;
                        break;
                }

                // Both pressures are two-byte BCD read from index and index+2, for example 0x01
                // 0x23 gives 123.
                byte[] FLeftPressureByte = new byte[2];
                System.arraycopy(Cmd_Body_Byte, index , FLeftPressureByte, 0, FLeftPressureByte.length);
                cmdNode.setFLeftPressureByte(FLeftPressureByte);
                cmdNode.setFLeftPressure(CMDUtils.BCDToInt10(FLeftPressureByte));

                byte[] FRightPressureByte = new byte[2];
                System.arraycopy(Cmd_Body_Byte, index + 2, FRightPressureByte, 0, FRightPressureByte.length);
                cmdNode.setFRightPressureByte(FRightPressureByte);
                cmdNode.setFRightPressure(CMDUtils.BCDToInt10(FRightPressureByte));

                // Temperature and humidity are single signed bytes, stored both as the raw byte
                // and as the value.
                cmdNode.setFLeftTemperatureByte(Cmd_Body_Byte[index + 4]);
                cmdNode.setFLeftTemperature(Cmd_Body_Byte[index + 4]);

                cmdNode.setFLeftHumidityByte(Cmd_Body_Byte[index + 5]);
                cmdNode.setFLeftHumidity(Cmd_Body_Byte[index + 5]);

                cmdNode.setFRightTemperatureByte(Cmd_Body_Byte[index + 6]);
                cmdNode.setFRightTemperature(Cmd_Body_Byte[index + 6]);

                cmdNode.setFRightHumidityByte(Cmd_Body_Byte[index + 7]);
                cmdNode.setFRightHumidity(Cmd_Body_Byte[index + 7]);

                // The constructor takes the response ID first and then the response number.
                CmdPTRefreshValveResPara v1para = new CmdPTRefreshValveResPara(cmdNode, getCmd_ResponseMessageID(), getCmd_ResponseMessageNo());
                SetCmdBodyValue(v1para);
                onRemark(v1para);
                break;
            }
            case 5:
            case 6:
                // Versions 5–6 move the angle to bytes 14–15, ahead of the error code at 16–17.
                // Byte 18 is battery status, and ADC pairs start at byte 20.
                cmdNode = new CmdPTRefreshValveResNode();

                byte[] date_v2 = new byte[6];
                System.arraycopy(Cmd_Body_Byte, 2, date_v2, 0, date_v2.length);
                cmdNode.setFDateTimeByte(date_v2);
                Log.i("asd", "ParseCmdContent: "+date_v2[1]+"-"+date_v2[1]);
                cmdNode.setFDateTime(CMDUtils.BCDToDateTime(date_v2, "yy-MM-dd HH:mm:ss"));

                cmdNode.setFSignalStrengthByte(Cmd_Body_Byte[8]);
                byte[] FValveUniqueCodeByte_v2 = new byte[4];
                System.arraycopy(Cmd_Body_Byte, 9, FValveUniqueCodeByte_v2, 0, FValveUniqueCodeByte_v2.length);
                cmdNode.setFValveUniqueCodeByte(FValveUniqueCodeByte_v2);
                cmdNode.setFValveUniqueCode(ExtensionMethod.ToHexString(FValveUniqueCodeByte_v2, '-'));

                byte[] FValveAngleByte_v2 = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 14, FValveAngleByte_v2, 0, FValveAngleByte_v2.length);
                cmdNode.setFValveAngleByte(FValveAngleByte_v2);
                // The first angle byte 0xFF marks fine-tune, and the range number comes from the
                // second byte's hex text, as in versions 3–4.
                if(ExtensionMethod.ToHexString(FValveAngleByte_v2[0]).equals("FF")) {
                    //微调上报
                    cmdNode.setFControlTypeID((byte) 2);
                    cmdNode.setFRangeID(Byte.parseByte(ExtensionMethod.ToHexString(FValveAngleByte_v2[1])));
                    cmdNode.setFValveAngle((short) CMDUtils.BCDToInt10(FValveAngleByte_v2));
                } else {
                    cmdNode.setFControlTypeID((byte) 1);
                    cmdNode.setFRangeID((byte) 0);
                    cmdNode.setFValveAngle((short) CMDUtils.BCDToInt10(FValveAngleByte_v2));
                }

                byte[] FErrorCodeByte_v2 = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 16, FErrorCodeByte_v2, 0, FErrorCodeByte_v2.length);
                cmdNode.setFErrorCodeByte(FErrorCodeByte_v2);
                cmdNode.setFErrorCode(CMDUtils.ErrorCode(CMDUtils.BCDToInt10(FErrorCodeByte_v2)));

                // Byte 18 equal to 1 means charging. The status byte is then replaced by the
                // percentage computed from the ADC voltage, so it ends up holding that percentage.
                cmdNode.setFBatteryStatusByte(Cmd_Body_Byte[18]);
                cmdNode.setFIsCharging(cmdNode.getFBatteryStatusByte() == 1);

                byte[] FADCBatteryPower = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 20, FADCBatteryPower, 0, FADCBatteryPower.length);
                // Each ADC value is a big-endian unsigned pair. Conversions read the node's
                // _ActualValue getters after the raw value is stored, so the setter must come
                // first.
                cmdNode.setFADCBatteryPower(ConvertUtils.ByteArrayToUShort_BE(FADCBatteryPower));
                cmdNode.setFBatteryStatusByte(AnalogAnalysisUtils.CalculatedElectricPercent(cmdNode.getFADCBatteryPower_ActualValue()));
                cmdNode.setFBatteryVoltage(AnalogAnalysisUtils.CalculatedVoltageValve(cmdNode.getFADCBatteryPower_ActualValue()));

                byte[] FADCBatteryTemperature = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 22, FADCBatteryTemperature, 0, FADCBatteryTemperature.length);
                cmdNode.setFADCBatteryTemperature(ConvertUtils.ByteArrayToUShort_BE(FADCBatteryTemperature));
                cmdNode.setFBatteryTemperatureByte(AnalogAnalysisUtils.CalculatedDeviceTempValve(cmdNode.getFADCBatteryTemperature_ActualValue()));

                // Bytes 24–25 and 26–27 give left and right pressure through the same
                // CalculatedPressure conversion.
                byte[] FADCPressureLeft = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 24, FADCPressureLeft, 0, FADCPressureLeft.length);
                cmdNode.setFADCPressureLeft(ConvertUtils.ByteArrayToUShort_BE(FADCPressureLeft));
                cmdNode.setFLeftPressure(AnalogAnalysisUtils.CalculatedPressure(cmdNode.getFADCPressureLeft_ActualValue()));

                byte[] FADCPressureRight = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 26, FADCPressureRight, 0, FADCPressureRight.length);
                cmdNode.setFADCPressureRight(ConvertUtils.ByteArrayToUShort_BE(FADCPressureRight));
                cmdNode.setFRightPressure(AnalogAnalysisUtils.CalculatedPressure(cmdNode.getFADCPressureRight_ActualValue()));

                // Only the left sensor's temperature (28–29) and humidity (30–31) are decoded, so
                // this layout reads up to body byte 31.
                byte[] FADCTemperatureLeft = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 28, FADCTemperatureLeft, 0, FADCTemperatureLeft.length);
                cmdNode.setFADCTemperatureLeft(ConvertUtils.ByteArrayToUShort_BE(FADCTemperatureLeft));
                cmdNode.setFLeftTemperature(AnalogAnalysisUtils.CalculatedTempValve(cmdNode.getFADCTemperatureLeft_ActualValue()));

                byte[] FADCHumidityLeft = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 30, FADCHumidityLeft, 0, FADCHumidityLeft.length);
                cmdNode.setFADCHumidityLeft(ConvertUtils.ByteArrayToUShort_BE(FADCHumidityLeft));
                // The humidity result is cast to short and then copied to the byte field, which
                // onRemark's text uses.
                cmdNode.setFLeftHumidity((short) AnalogAnalysisUtils.CalculatedHumidityValve(cmdNode.getFADCHumidityLeft_ActualValue()));
                cmdNode.setFLeftHumidityByte((byte) cmdNode.getFLeftHumidity());

                CmdPTRefreshValveResPara v2para = new CmdPTRefreshValveResPara(cmdNode, getCmd_ResponseMessageID(), getCmd_ResponseMessageNo());
                SetCmdBodyValue(v2para);
                onRemark(v2para);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the same node from getCmd_ContentBodyJson(). If the JSON is malformed, a key is
     * missing, or parsing the time fails, the trace is printed and nothing is set.
     */
    @Override
    public void ParseCmdJsonContent() {
        super.ParseCmdJsonContent();
        // 创建JSONObject对象
        try {
            JSONObject jsonObject = new JSONObject(getCmd_ContentBodyJson());
            // "Node" must be a nested JSON object, or the cast fails.
            JSONObject FNodeJsonObject = (JSONObject) jsonObject.get("Node");

            String FNodeIDJsonStr = jsonObject.getString("Node");
            CmdPTRefreshValveResNode ptRefreshDealerNode = new CmdPTRefreshValveResNode();

            ptRefreshDealerNode.setFDateTime(CMDUtils.ParseDateTime(FNodeJsonObject.getString("FDateTime")));
            ptRefreshDealerNode.setFSignalStrengthByte((byte) FNodeJsonObject.getInt("FSignalStrengthByte"));
            ptRefreshDealerNode.setFValveUniqueCode(FNodeJsonObject.getString("FValveUniqueCode"));
            // The single FErrorCode number fills both the mapped error and, cast to short, its
            // two-byte form.
            ptRefreshDealerNode.setFErrorCode(CMDUtils.ErrorCode(FNodeJsonObject.getInt("FErrorCode")));
            ptRefreshDealerNode.setFErrorCodeByte(ConvertUtils.ShortToByteArray((short) FNodeJsonObject.getInt("FErrorCode")));
            ptRefreshDealerNode.setFBatteryStatusByte((byte) FNodeJsonObject.getInt("FBatteryStatusByte"));
            ptRefreshDealerNode.setFIsCharging(FNodeJsonObject.getBoolean("FIsCharging"));
            // The JSON key FBatteryTemperature fills the byte field. Humidities are also stored as
            // bytes by casting, so for example 200 becomes -56.
            ptRefreshDealerNode.setFBatteryTemperatureByte((byte) FNodeJsonObject.getInt("FBatteryTemperature"));
            ptRefreshDealerNode.setFValveAngle((short) FNodeJsonObject.getInt("FValveAngle"));
            ptRefreshDealerNode.setFLeftPressure(FNodeJsonObject.getInt("FLeftPressure"));
            ptRefreshDealerNode.setFRightPressure(FNodeJsonObject.getInt("FRightPressure"));
            ptRefreshDealerNode.setFLeftTemperature((short)FNodeJsonObject.getInt("FLeftTemperature"));
            ptRefreshDealerNode.setFLeftHumidity((short)FNodeJsonObject.getInt("FLeftHumidity"));
            ptRefreshDealerNode.setFLeftHumidityByte((byte) FNodeJsonObject.getInt("FLeftHumidity"));
            ptRefreshDealerNode.setFRightTemperature((short)FNodeJsonObject.getInt("FRightTemperature"));
            ptRefreshDealerNode.setFRightHumidity((short)FNodeJsonObject.getInt("FRightHumidity"));
            ptRefreshDealerNode.setFRightHumidityByte((byte) FNodeJsonObject.getInt("FRightHumidity"));

            CmdPTRefreshValveResPara para = new CmdPTRefreshValveResPara(ptRefreshDealerNode, getCmd_ResponseMessageID(), getCmd_ResponseMessageNo());
            SetCmdBodyValue(para);
            onRemark(para);
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the command remark to version-specific angle details read from _cmdBodyValue. Versions
     * other than 1–3 get an empty remark.
     */
    private void onRemark(CmdPTRefreshValveResPara v1para) {
        StringBuilder sb = new StringBuilder();
        sb.append("5.15  刷新水阀状态应答  0x11(【消息ID：").append(ExtensionMethod.ToHexString(getCmd_RequestMessageID()))
                .append("】  消息流水号：【").append(ExtensionMethod.ToHexString(getCmd_RequestMessageNo())).append("】 应答ID【")
                .append(ExtensionMethod.ToHexString(getCmd_ResponseMessageID())).append("】 应答流水号【")
                .append(ExtensionMethod.ToHexString(getCmd_ResponseMessageNo())).append("】基站【")
                .append(get_StationUniqueCode()).append("】应答平台刷新水阀状态 时间【")
                .append(v1para.getParaValue().getFDateTime()).append("】 信号强度【")
                .append(v1para.getParaValue().getFSignalStrengthByte()).append("】  节点ID【")
                .append(v1para.getParaValue().getFValveUniqueCode()).append("】 故障代码【")
                .append(v1para.getParaValue().getFErrorCode()).append("】 电池状态【 电量")
                .append(v1para.getParaValue().getFBatteryStatusByte()).append("%")
                .append(v1para.getParaValue().isFIsCharging() ? "正在充电" : "未充电").append("】 电池温度【")
                .append(v1para.getParaValue().getFBatteryTemperatureByte()).append("℃】 球阀位置【")
                .append(v1para.getParaValue().getFValveAngle()).append("°】 左侧压力【")
                .append(v1para.getParaValue().getFLeftPressure()).append("kpa】 右侧压力【")
                .append(v1para.getParaValue().getFRightPressure()).append("kpa】 左侧温度【")
                .append(v1para.getParaValue().getFLeftTemperature()).append("℃】 左侧湿度【")
                .append(v1para.getParaValue().getFLeftHumidityByte()).append("%】 右侧温度【")
                .append(v1para.getParaValue().getFRightTemperature()).append("℃】 右侧湿度【")
                .append(v1para.getParaValue().getFRightHumidityByte()).append("%】)").toString();

        // the remark only carries the version specific details
        StringBuffer buffer = new StringBuffer();
        switch (FVersionCode) {
            case 1:
                buffer.append(String.format("球阀位置【%s】HEX【%s】", _cmdBodyValue.getParaValue().getFValveAngle(), ExtensionMethod.ToHexString(_cmdBodyValue.getParaValue().getFValveAngleByte(), '-')));
                break;
            case 2:
                buffer.append(String.format("球阀位置【%s】HEX【%s】", _cmdBodyValue.getParaValue().getFValveAngle(), ExtensionMethod.ToHexString(_cmdBodyValue.getParaValue().getFValveAngleByte(), '-')));
                // Version 2 appends a note when the angle equals 0xFFF (4095).
                buffer.append(_cmdBodyValue.getParaValue().getFValveAngle() == 0xFFF ? "微调主动上报" : "");
                break;
            case 3:
                // Version 3 adds the angle and explains the control type and range meanings, each
                // shown in decimal and hex.
                buffer.append(String.format("球阀位置【%s】HEX【%s】", _cmdBodyValue.getParaValue().getFValveAngle(), ExtensionMethod.ToHexString(_cmdBodyValue.getParaValue().getFValveAngleByte(), '-')));
                buffer.append(String.format("控制类型说明【%s】", "0x01：大角度控制|0x02：微调控制"));
                buffer.append(String.format("控制类型【%s】HEX【%s】", _cmdBodyValue.getParaValue().getFControlTypeID(), ExtensionMethod.ToHexString(_cmdBodyValue.getParaValue().getFControlTypeID())));
                buffer.append(String.format("微调区间说明【%s】", "0x01：01为0-90，02为90-180，03为180-270, 04为270-0"));
                buffer.append(String.format("微调区间【%s】HEX【%s】", _cmdBodyValue.getParaValue().getFRangeID(), ExtensionMethod.ToHexString(_cmdBodyValue.getParaValue().getFRangeID())));
                break;
            default:
                break;
        }

        set_CMD_Remark(buffer.toString());
    }
}
