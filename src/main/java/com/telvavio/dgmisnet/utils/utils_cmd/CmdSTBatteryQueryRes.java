/*
 * Decodes the station's answer to the 0xA1 battery query, either from a binary body whose layout
 * depends on FVersionCode or from a JSON body. Versions 1 to 4 hand four raw bytes to
 * CmdSTBatteryQueryResPara. Version 5 reads charge, signal and a raw ADC reading, and converts the
 * reading into a percentage and a voltage using the limits and factor given to the five-argument
 * constructor. The result is stored through SetCmdBodyValue.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTBatteryQueryResPara;
import com.telvavio.dgmisnet.utils.utils_common.AnalogAnalysisUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：CmdSTBatteryQueryRes
 * 功能：0xA1 电量查询应答
 **/
public class CmdSTBatteryQueryRes extends CmdBase<CmdSTBatteryQueryResPara> {

    public CmdSTBatteryQueryRes() {
        super();

        /// 设置请求消息编号
        setCmd_RequestMessageID((byte) 0xA1);
    }

    public CmdSTBatteryQueryRes(String val) {
        super(val);
    }

    @Override
    public void SetCmdBodyValue(CmdSTBatteryQueryResPara val) {
        super.SetCmdBodyValue(val);
    }

    /**
     * Used only on the version 5 path; with the shorter constructors they stay 0.0.
     */
    double voltage_Max;
    double voltage_Min;
    double voltage_Factor;

    /**
     * 构造函数
     *
     * @param val1 版本
     * @param val2 基站标示码
     */
    public CmdSTBatteryQueryRes(byte val1, String val2) {
        super(val2);

        FVersionCode = val1;
    }

    /**
     * @param val1 版本
     * @param val2 基站标示码
     * @param val3 最小电压
     * @param val4 最大电压
     * @param val5 电压系数
     */
    public CmdSTBatteryQueryRes(byte val1, String val2, double val3, double val4, double val5) {
        super(val2);

        FVersionCode = val1;

        voltage_Max = val4;
        voltage_Min = val3;
        voltage_Factor = val5;

    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();

        // Body bytes 0 and 1 are the answered serial number and message ID for every version.
        setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);
        setCmd_ResponseMessageID(Cmd_Body_Byte[1]);

        // Versions other than 1 to 5 set no body value.
        switch (FVersionCode) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // Bytes 2 to 5 are passed whole; the battery and signal values shown in the remark
                // are read back from the para object.
                byte[] btArray = new byte[4];
                System.arraycopy(Cmd_Body_Byte, 2, btArray, 0, btArray.length);
                CmdSTBatteryQueryResPara setCmdBodyValue = new CmdSTBatteryQueryResPara(getCmd_ResponseMessageID(), getCmd_ResponseMessageNo(), btArray);
                SetCmdBodyValue(setCmdBodyValue);
                set_CMD_Remark("电量：" + (int) setCmdBodyValue.getBatteryValue() + "信号：" + (int) setCmdBodyValue.getSignalValue());
            }
            break;

            case 5: {
                // Version 5 layout: byte 2 goes to the para constructor, byte 3 is the signal, and
                // bytes 4 and 5 are the big-endian ADC battery reading. No remark is set on this
                // path.
                byte btArray1 = Cmd_Body_Byte[2];
                CmdSTBatteryQueryResPara setCmdBodyValue = new CmdSTBatteryQueryResPara(getCmd_ResponseMessageID(), getCmd_ResponseMessageNo(), btArray1);
                setCmdBodyValue.setSignalValue(Cmd_Body_Byte[3]);
                byte[] btArray = new byte[2];
                System.arraycopy(Cmd_Body_Byte, 4, btArray, 0, btArray.length);
                setCmdBodyValue.setFADCBatteryPower(ConvertUtils.ByteArrayToUShort_BE(btArray));
                setCmdBodyValue.setBatteryValue(AnalogAnalysisUtils.CalculatedStationElectric
                        (setCmdBodyValue.getFADCBatteryPower_ActualValue(), voltage_Min, voltage_Max, voltage_Factor));
                setCmdBodyValue.setFBatteryVoltage(AnalogAnalysisUtils.CalculatedStationVoltageValve
                        (setCmdBodyValue.getFADCBatteryPower_ActualValue(), voltage_Factor));
                SetCmdBodyValue(setCmdBodyValue);
            }
            break;
        }
    }

    //JSON 应答：CmdBodyValue {"BatteryValue":电量%,"SignalValue":信号,"FBatteryVoltage":电压}
    @Override
    public void ParseCmdJsonContent() {
        super.ParseCmdJsonContent();
        try {
            // getInt and getDouble throw JSONException when a key is missing. The exception is
            // caught and printed, so the body value is then not set.
            JSONObject jsonObject = new JSONObject(getCmd_ContentBodyJson());
            CmdSTBatteryQueryResPara setCmdBodyValue = new CmdSTBatteryQueryResPara(getCmd_ResponseMessageID(), getCmd_ResponseMessageNo(), (byte) 0);
            // The integers are narrowed to byte, so values above 127 wrap; for example, 200
            // becomes -56.
            setCmdBodyValue.setBatteryValue((byte) jsonObject.getInt("BatteryValue"));
            setCmdBodyValue.setSignalValue((byte) jsonObject.getInt("SignalValue"));
            setCmdBodyValue.setFBatteryVoltage(jsonObject.getDouble("FBatteryVoltage"));
            SetCmdBodyValue(setCmdBodyValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
