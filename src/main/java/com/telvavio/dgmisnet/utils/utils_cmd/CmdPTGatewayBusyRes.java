/*
 * Decodes a gateway-busy reply from the body bytes that CmdBase fills. After the response serial
 * and ID, the body holds a four-byte valve code, a status byte, a two-byte valve angle and five
 * count bytes, all packed into a CmdPTGatewayBusyPara stored with SetCmdBodyValue. get_CMD_Remark
 * formats that stored value as multi-line text, so it depends on ParseCmdContent having run first.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTGatewayBusyPara;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

public class CmdPTGatewayBusyRes extends CmdBase<CmdPTGatewayBusyPara>
{
    //region 公共方法
    public CmdPTGatewayBusyRes()
    {
    }

    public CmdPTGatewayBusyRes(byte versionCode, String cmdRequestBodyJson)
    {
        super(cmdRequestBodyJson);
        FVersionCode = versionCode;
    }

    @Override
    public void SetCmdBodyValue(CmdPTGatewayBusyPara val)
    {
        super.SetCmdBodyValue(val);
    }

    @Override
    public void ParseCmdContent()
    {
        // Fills Cmd_Body_Byte first; the offsets below need at least 14 body bytes.
        super.ParseCmdContent();
        setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);// 应答消息流水号
        setCmd_ResponseMessageID(Cmd_Body_Byte[1]);// 应答消息ID

        byte[] data = new byte[4];
        System.arraycopy(Cmd_Body_Byte, 2, data, 0, 4);
        // The four bytes at 2 to 5 become '-'-separated hex text, used as the valve code.
        String uodeID = ExtensionMethod.ToHexString(data, '-');

        byte tempStatus = Cmd_Body_Byte[6];

        byte[] valveAngleByte = new byte[2];
        System.arraycopy(Cmd_Body_Byte, 7, valveAngleByte, 0, 2);
        short valveAngle = ConvertUtils.ByteArrayToUShort_BE(valveAngleByte);

        CmdPTGatewayBusyPara cmdPTGatewayBusyPara = new CmdPTGatewayBusyPara(tempStatus, valveAngle, uodeID);

        // Control type and range are set only when the status byte is 1 and the version is 3 to 6.
        // A first angle byte of FF means type 2 with the raw second byte as the range, so 0xFF
        // 0x02 gives range 2; any other first byte means type 1 with range 0.
        if (tempStatus == 1)
        {
            switch (FVersionCode)
            {
                case 3:
                case 4:
                case 5:
                case 6: {
                    if (ExtensionMethod.ToHexString(valveAngleByte[0]).equals("FF"))
                    {
                        cmdPTGatewayBusyPara.setFControlTypeID((byte) 2);
                        cmdPTGatewayBusyPara.setFRangeID(valveAngleByte[1]);
                    }
                    else
                    {
                        cmdPTGatewayBusyPara.setFControlTypeID((byte) 1);
                        cmdPTGatewayBusyPara.setFRangeID((byte) 0);
                    }
                    break;

                }
                default:
                    break;
            }
        }

        // Bytes 9 and 10 are the control and refresh limits, bytes 11 and 12 the commands in
        // progress, and byte 13 the cached-command count, matching the remark labels.
        cmdPTGatewayBusyPara.setCtrlCmdUpperLimitCount(Cmd_Body_Byte[9]);
        cmdPTGatewayBusyPara.setRefreshCmdUpperLimitCount(Cmd_Body_Byte[10]);

        cmdPTGatewayBusyPara.setCtrlCmdHandlerCount(Cmd_Body_Byte[11]);
        cmdPTGatewayBusyPara.setRefreshCmdHandlerCount(Cmd_Body_Byte[12]);

        cmdPTGatewayBusyPara.setRefreshCmdCacheCount(Cmd_Body_Byte[13]);

        this.SetCmdBodyValue(cmdPTGatewayBusyPara);
    }
    //endregion

    //region Override根据字段说明重写备注
    @Override
    public String get_CMD_Remark()
    {
        StringBuffer str = new StringBuffer();
        // The request message ID is printed as hex after a 0x prefix, and each later line reads
        // one field of the stored body value.
        str.append(String.format("网关忙:指令【0x%s】\n", ExtensionMethod.ToHexString(getCmd_RequestMessageID())));
        str.append(String.format("阀门编码：【%s】\n", get_cmdBodyValue().getFValveUniqueCode()));
        str.append(String.format("控制上限：【%s】个\n", get_cmdBodyValue().getCtrlCmdUpperLimitCount()));
        str.append(String.format("刷新上限：【%s】个\n", get_cmdBodyValue().getRefreshCmdUpperLimitCount()));
        str.append(String.format("正在控制：【%s】个\n", get_cmdBodyValue().getCtrlCmdHandlerCount()));
        str.append(String.format("正在刷新：【%s】个\n", get_cmdBodyValue().getRefreshCmdHandlerCount()));
        str.append(String.format("缓存命令：【%s】个", get_cmdBodyValue().getRefreshCmdCacheCount()));
        return str.toString();
    }

    //endregion
}
