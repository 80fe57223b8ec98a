/*
 * Builds and parses the request that polls the digital input states of a device. BuildCmdContent
 * fixes function code 0x02, start address 0x0020 and a count of four, then calls the base class's
 * Modbus RTU builder. ParseCmdContent only recovers the slave address and function code and
 * records a remark.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdHeadIO34DISearchReq extends CmdHeadBase {
    public CmdHeadIO34DISearchReq() {
    }

    public CmdHeadIO34DISearchReq(String _CMD_Content) {
        super(_CMD_Content);
    }

    @Override
    public void BuildCmdContent() {
        super.BuildCmdContent();
        //设置功能码
        setFunctionNO((byte) 0x02);
        //设置起始地址，2个bytes
        setStartAddress("00 20");
        //设置数量，2个bytes
        setNumberOfPoints("00 04");
        // Must run after the three setters above, since the base builder assembles the frame from
        // the values they store.
        super.BuildCmdContentByModbusRTU();
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();

        byte[] byteCmdContent = ConvertUtils.HexStringToByteArray(this.get_CMD_Content());

        //设置设备地址，1个byte
        setSlaveAddress((byteCmdContent[0]));
        //设置功能码，1个byte
        setFunctionNO((byteCmdContent[1]));
        //帧数据的备注
        StringBuffer Remark = new StringBuffer()
                .append(String.format("%s ", "2.4.1DI状态查询  "))
                .append(String.format("%s ", "("))
                .append(String.format("设备ID:%s ", ExtensionMethod.ToHexString(getSlaveAddress())))
                .append(String.format("%s ", ")"));
        setCmd_Remark(Remark.toString());
    }
}
