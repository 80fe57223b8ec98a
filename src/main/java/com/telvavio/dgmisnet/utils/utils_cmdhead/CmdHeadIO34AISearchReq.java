/*
 * Builds and parses a request frame that asks a device for the value of one analog input channel.
 * BuildCmdContent maps the chosen CmdAIAddress (I1–I4, V1–V4) to a two-byte start address and
 * fixes the count at one. It then hands off to the base class's Modbus RTU builder, so
 * setAIAddress must be called before it. ParseCmdContent works the other way: it decodes the hex
 * text held by the base class and recovers the slave address, function code and AI channel from
 * the frame bytes.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdHeadIO34AISearchReq extends CmdHeadBase {
    public CmdHeadIO34AISearchReq() {
    }

    public CmdHeadIO34AISearchReq(String _CMD_Content) {
        super(_CMD_Content);
    }

    @Override
    public void BuildCmdContent() {
        //设置功能码
        setFunctionNO((byte) 0x03);
        Log.i("getAIAddress", "BuildCmdContent: " + getAIAddress());
        Log.i("getAIAddress", "BuildCmdContent: " + (getAIAddress() == CmdEnumHead.CmdAIAddress.V3));
        //按AI点位设置起始地址，2个bytes
        if (getAIAddress() == CmdEnumHead.CmdAIAddress.I1) {
            setStartAddress("00 60");
        } else if (getAIAddress() == CmdEnumHead.CmdAIAddress.I2) {
            setStartAddress("00 61");
        } else if (getAIAddress() == CmdEnumHead.CmdAIAddress.I3) {
            setStartAddress("00 62");
        } else if (getAIAddress() == CmdEnumHead.CmdAIAddress.I4) {
            setStartAddress("00 63");
        } else if (getAIAddress() == CmdEnumHead.CmdAIAddress.V1) {
            setStartAddress("00 58");
        } else if (getAIAddress() == CmdEnumHead.CmdAIAddress.V2) {
            setStartAddress("00 59");
        } else if (getAIAddress() == CmdEnumHead.CmdAIAddress.V3) {
            setStartAddress("00 5A");
        } else if (getAIAddress() == CmdEnumHead.CmdAIAddress.V4) {
            setStartAddress("00 5B");
        }

        //设置数量为1
        setNumberOfPoints("00 01");
        // Runs last because the base builder assembles the frame from the function code, start
        // address and count set above.
        super.BuildCmdContentByModbusRTU();
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        // Frame layout read below: byte 0 is the slave address, byte 1 the function code and bytes
        // 2–3 the start address. At least four bytes are needed, or indexing throws.
        byte[] byteCmdContent = ConvertUtils.HexStringToByteArray(this.get_CMD_Content());

        //设置设备地址，1个byte
        setSlaveAddress((byteCmdContent[0]));
        //设置功能码，1个byte
        setFunctionNO((byteCmdContent[1]));
        //设置起始地址，1个byte
        setStartAddress(ExtensionMethod.ToHexString((byteCmdContent[3])));

        // Only the low address byte at index 3 is examined, which is enough because every address
        // BuildCmdContent produces has a high byte of 00. The reverse table matches the one used
        // for building, so byte 0x5A gives V3, and an unlisted byte leaves the AI address
        // untouched.
        if (getStartAddress().equals("58")) {
            setAIAddress(CmdEnumHead.CmdAIAddress.V1);
        } else if (getStartAddress().equals("59")) {
            setAIAddress(CmdEnumHead.CmdAIAddress.V2);
        } else if (getStartAddress().equals("5A")) {
            setAIAddress(CmdEnumHead.CmdAIAddress.V3);
        } else if (getStartAddress().equals("5B")) {
            setAIAddress(CmdEnumHead.CmdAIAddress.V4);
        } else if (getStartAddress().equals("60")) {
            setAIAddress(CmdEnumHead.CmdAIAddress.I1);
        } else if (getStartAddress().equals("61")) {
            setAIAddress(CmdEnumHead.CmdAIAddress.I2);
        } else if (getStartAddress().equals("62")) {
            setAIAddress(CmdEnumHead.CmdAIAddress.I3);
        } else if (getStartAddress().equals("63")) {
            setAIAddress(CmdEnumHead.CmdAIAddress.I4);
        }

        //帧数据的备注
        StringBuffer Remark = new StringBuffer()
                .append(String.format("%s ", "2.5.1模拟量查询"))
                .append(String.format("%s ", "("))
                .append(String.format("设备ID：%s ", ExtensionMethod.ToHexString(getSlaveAddress())))
                .append(String.format("请求类型：%s ", getAIAddress()))
                .append(String.format("%s ", ")"));
    }
}
