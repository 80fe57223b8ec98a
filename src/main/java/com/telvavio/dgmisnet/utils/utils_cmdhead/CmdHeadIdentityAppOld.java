/*
 * Handles the identity command. BuildCmdContent sets function number 0x99 and then hands over to
 * the base identity builder. ParseCmdContent reads the protocol type, the function number and the
 * slave address from the first three bytes of the hex content.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/**
 * 功能描述：手机APP向服务器端发送身份确认命令
 *
 */
public class CmdHeadIdentityAppOld extends CmdHeadBase {

    public CmdHeadIdentityAppOld()
    {
        super();
    }
    public CmdHeadIdentityAppOld (String cmdContent)
    {
        super(cmdContent);
    }

    //region 系统方法

    @Override
    public void BuildCmdContent ()
    {
        // Set before the base builder is called, so the builder finds 0x99 already in place.
        setFunctionNO((byte)0x99);
        super.BuildCmdContentByIdentityAPPToServer();
    }
    @Override
    public void  ParseCmdContent()
    {
        super.ParseCmdContent();

        byte []_cmdContentByte= ConvertUtils.HexStringToByteArray(get_CMD_Content());

        // Byte 0 selects the protocol: 01 IO34, 02 temperature and humidity 485, 03 water flow
        // 485; any other value leaves the protocol type unchanged.
        if (ExtensionMethod.ToHexString(_cmdContentByte[0]).equals("01"))
        {
            setCMDProtocolType(CmdEnumHead.CMDProtocolType.IO34Protocol);
        }
        else if(ExtensionMethod.ToHexString(_cmdContentByte[0]).equals("02"))
        {
            setCMDProtocolType(CmdEnumHead.CMDProtocolType.TemperatureHumidit485Protocol);
        }
        else if (ExtensionMethod.ToHexString(_cmdContentByte[0]).equals("03"))
        {
            setCMDProtocolType(CmdEnumHead.CMDProtocolType.WaterFlowRate485Protocol);
        }

        // Here byte 1 is the function number and byte 2 the slave address, the reverse of the IO34
        // reply layout.
        setFunctionNO(_cmdContentByte[1]);
        setSlaveAddress(_cmdContentByte[2]);
    }

    //endregion 系统方法
}
