/*
 * Builds and reads a 485 temperature or humidity request. When building, the chosen type selects
 * function code 02 with start address 00 00, or 04 with 00 01. The point count is always 00 01.
 * The fields are then joined with the sensor address, and a CRC16 of that text is appended as the
 * frame content. When parsing, the base class first reads the function code and slave address. For
 * an APPToServer frame, this class then sets the type, slave address, sensor address and function
 * code from bytes 0–2. A remark label follows from the type.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdHead485TemperatureHumidReq extends CmdHeadBase {
    public CmdEnumHead.Cmd485TemperatureHumidType cmd485TemperatureHumidType;

    /**
     * If cmd485TemperatureHumidType is null, neither branch runs, so the previously set function
     * code and start address go into the frame.
     */
    public void BuildCmdAppToServerContent() {
//        信息分类 温度/湿度   功能码
        if (this.cmd485TemperatureHumidType == CmdEnumHead.Cmd485TemperatureHumidType.Temperature) {
            this.setFunctionNO((byte) 0x02);
            //  开始地址
            this.setStartAddress("00 00");


        } else if (this.cmd485TemperatureHumidType == CmdEnumHead.Cmd485TemperatureHumidType.Humid) {
            this.setFunctionNO((byte) 0x04);
            //开始地址
            this.setStartAddress("00 01");

        }

        this.setNumberOfPoints("00 01");
        // For example, slave 01, type Temperature and sensor address 05 give "01 02 05 00 00 00
        // 01".
        String CmdContent = String.format("%s %s %s %s %s", ExtensionMethod.ToHexString(this.getSlaveAddress()), ExtensionMethod.ToHexString(this.getFunctionNO()), ExtensionMethod.ToHexString(this.getSensor485Address()), this.getStartAddress(), this.getNumberOfPoints());

        Log.i("CmdCon", "BuildCmdAppToServerContent: " + CmdContent);
        // The CRC is computed over the space-separated hex text built so far and joined to it with
        // one space.
        CmdContent = CmdContent + " " + CMDUtils.CRC16Computer(CmdContent);
        this.set_CMD_Content(CmdContent);
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        byte[] CMDByte = ConvertUtils.HexStringToByteArray(get_CMD_Content());
        if (this.getCMDType() == CmdEnumHead.CMDType.APPToServer) {
//            设备ID
            this.setSlaveAddress(CMDByte[0]);
            // Any function code other than 02 is taken as a humidity request.
            if (ExtensionMethod.ToHexString(CMDByte[1]).equals("02")) {
                this.cmd485TemperatureHumidType = CmdEnumHead.Cmd485TemperatureHumidType.Temperature;
            } else {
                this.cmd485TemperatureHumidType = CmdEnumHead.Cmd485TemperatureHumidType.Humid;
            }
//            485地址
            this.setSensor485Address(CMDByte[2]);
//            功能码
            this.setFunctionNO(CMDByte[1]);
        }
        // When the type is neither value, the remark has no label and starts at the device ID. For
        // frames that are not APPToServer, the type keeps whatever was set before.
        StringBuffer CMD_Remark = new StringBuffer();
        if (this.cmd485TemperatureHumidType == CmdEnumHead.Cmd485TemperatureHumidType.Temperature) {
            CMD_Remark.append(String.format("%s", "485温度请求"));
        } else if (this.cmd485TemperatureHumidType == CmdEnumHead.Cmd485TemperatureHumidType.Humid) {
            CMD_Remark.append(String.format("%s", "485湿度请求"));
        }

        CMD_Remark.append(String.format("设备ID:%s", ExtensionMethod.ToHexString(this.getSlaveAddress()))).append(String.format("功能码:%s", ExtensionMethod.ToHexString(this.getFunctionNO()))).append(String.format("传感器地址:%s", ExtensionMethod.ToHexString(this.getSensor485Address())));


        this.setCmd_Remark(CMD_Remark.toString());
    }
}
