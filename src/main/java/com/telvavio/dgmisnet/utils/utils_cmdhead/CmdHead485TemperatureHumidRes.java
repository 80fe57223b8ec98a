/*
 * Reads a 485 temperature or humidity reply, but only when CMDType is ServerToApp. After the base
 * parse, it takes bytes 0–2 as slave address, function code and sensor address. It takes bytes 4–5
 * as the data, kept as a hex string, a 2-byte array and a big-endian value. Parsing never sets
 * cmd485TemperatureHumidType, so the caller must assign it beforehand for the remark to carry a
 * temperature or humidity label. For other frame types, nothing beyond the base parse is filled in
 * and no remark is written.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdHead485TemperatureHumidRes extends CmdHeadBase {
public CmdEnumHead.Cmd485TemperatureHumidType  cmd485TemperatureHumidType;
    public CmdHead485TemperatureHumidRes(String CMD_Content){
        super(CMD_Content);
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        byte[] CMDByte = ConvertUtils.HexStringToByteArray(get_CMD_Content());
        if(this.getCMDType() == CmdEnumHead.CMDType.ServerToApp){
//            设备ID
            this.setSlaveAddress(CMDByte[0]);
//            功能码
            this.setFunctionNO(CMDByte[1]);
//            485地址
            this.setSensor485Address(CMDByte[2]);
//            数据
            this.setCmdData(ExtensionMethod.ToHexString(CMDByte[4])+ExtensionMethod.ToHexString(CMDByte[5]));
            byte[] data = new byte[2];
            data[0] = CMDByte[4];
            data[1] = CMDByte[5];
            this.setCmdDataByte(data);
            this.setCmdDataValue(ConvertUtils.ByteArrayToUShort_BE(this.getCmdDataByte()));


            StringBuffer CMD_Remark = new StringBuffer();
            if(this.cmd485TemperatureHumidType == CmdEnumHead.Cmd485TemperatureHumidType.Temperature){
                CMD_Remark.append(String.format("%s", "485温度响应 "));
            }else if(this.cmd485TemperatureHumidType == CmdEnumHead.Cmd485TemperatureHumidType.Humid){
                CMD_Remark.append(String.format("%s", "485湿度响应"));
            }

            CMD_Remark.append(String.format("设备ID:%s",ExtensionMethod.ToHexString(this.getSlaveAddress()))).append(String.format("功能码:%s",ExtensionMethod.ToHexString(this.getFunctionNO()))).append(String.format("传感器地址:%s",ExtensionMethod.ToHexString(this.getSensor485Address()))).append(String.format("数据：:%s",this.getCmdData()));


            this.setCmd_Remark(CMD_Remark.toString());
        }


    }
}
