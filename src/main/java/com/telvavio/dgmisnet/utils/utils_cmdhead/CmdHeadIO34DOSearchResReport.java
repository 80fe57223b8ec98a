/*
 * Parses a hex-text DO relay status report into the slave address, the function number and four
 * open or closed relay states, then writes a readable remark. It follows the same steps as the DO
 * search reply, but it reads the status byte at index 7. The four states and the remark are left
 * in the public CmdDOResStatus field and in the base class for callers to read after parsing.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/**
 * 功能描述：ModbusIO34  DO继电器状态主动上报命令头处理
 */
public class CmdHeadIO34DOSearchResReport extends  CmdHeadBase{

    public CmdHeadIO34DOSearchResReport(String cmdContent)
    {
        super(cmdContent);

    }

    /**
     * Filled only by ParseCmdContent; until that runs it holds whatever a new CmdDOResStatus
     * starts with.
     */
    public CmdEnumHead.CmdDOResStatus CmdDOResStatus =new CmdEnumHead.CmdDOResStatus();

    @Override
    public  void ParseCmdContent ()
    {
        super.ParseCmdContent();
        byte []_cmdContentByte = ConvertUtils.HexStringToByteArray(get_CMD_Content());

        setSlaveAddress(_cmdContentByte[0]);
        setFunctionNO(_cmdContentByte[1]);
        // The status sits at index 7, so content shorter than eight bytes throws
        // ArrayIndexOutOfBoundsException here.
        setCmdData(ExtensionMethod.ToHexString(_cmdContentByte[7]));

        String CmdDOResStatusStr=ConvertUtils.HexString2BinString(getCmdData());
        //重新解析继电器状态
        Log.i("CmdDOResStatusStr","DO继电器状态主动上报2: "+CmdDOResStatusStr);

        // Characters 0 to 3 map to DO1 to DO4, and any character other than "1" means Close; a
        // status text shorter than four characters makes substring throw.
        CmdDOResStatus.setDO1Status(CmdDOResStatusStr.substring(0,1).equals("1")?CmdEnumHead.CmdDOStatus.Open:CmdEnumHead.CmdDOStatus.Close);
        CmdDOResStatus.setDO2Status(CmdDOResStatusStr.substring(1,2).equals("1")?CmdEnumHead.CmdDOStatus.Open:CmdEnumHead.CmdDOStatus.Close);
        CmdDOResStatus.setDO3Status(CmdDOResStatusStr.substring(2,3).equals("1")?CmdEnumHead.CmdDOStatus.Open:CmdEnumHead.CmdDOStatus.Close);
        CmdDOResStatus.setDO4Status(CmdDOResStatusStr.substring(3,4).equals("1")?CmdEnumHead.CmdDOStatus.Open:CmdEnumHead.CmdDOStatus.Close);

        // Built from the states set just above, so it must stay after the four setters; each
        // appended part ends with a space.
        setCmd_Remark(new StringBuffer()
                .append(String.format("%s ", "DO继电器状态主动上报2.3.3")) //功能描述
                .append(String.format("%s ", "("))//开括号
                .append(String.format("设备地址：%s ",ExtensionMethod.ToHexString(getSlaveAddress())))
                .append(String.format("数据为：%s %s %s %s ", CmdDOResStatus.getDO1Status()==CmdEnumHead.CmdDOStatus.Open?"DO1开":"DO1关", CmdDOResStatus.getDO2Status()==CmdEnumHead.CmdDOStatus.Open?"DO2开":"DO2关", CmdDOResStatus.getDO3Status()==CmdEnumHead.CmdDOStatus.Open?"DO3开":"DO3关",CmdDOResStatus.getDO4Status()==CmdEnumHead.CmdDOStatus.Open?"DO4开":"DO4关"))//命令数据数据
                .append(String.format("%s ", ")"))//闭括号
                .toString()); //命令备注描述
    }

}
