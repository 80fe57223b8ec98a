/*
 * Decodes a pushed valve report frame. After the base parse splits the header, the body is read
 * into a CmdPTValveWorkingPushPara holding the echoed serial number and message ID, the valve
 * code, the control code, a two-byte value, the control type, the range and the fault code. For
 * control codes 1 and 2 under version codes 3 to 5, the two-byte value tells a battery-level
 * report from a plain one. The fault text is also logged.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdPTValveWorkingPushPara;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

/**
 * Description : 命令解码
 */
 public class CmdPTCmdTimeOutPushRes extends CmdBase<CmdPTValveWorkingPushPara>
{
    //region 构造函数
   public CmdPTCmdTimeOutPushRes() {
    }

    /**
     * The version code must be given here because the control-type choice in ParseCmdContent
     * depends on it.
     */
    public CmdPTCmdTimeOutPushRes(byte pVersionCode, String pCMD_ContentEscape) {
        super(pCMD_ContentEscape);
        FVersionCode = pVersionCode;
    }
    //endregion

    //region Cmd
    @Override
    public void SetCmdBodyValue(CmdPTValveWorkingPushPara pCmdBodyValue) {
        super.SetCmdBodyValue(pCmdBodyValue);
    }

    @Override
    public void ParseCmdContent()
    {
        super.ParseCmdContent();
        // Body layout: response serial number (0), response message ID (1), valve code (2-5),
        // control code (6), two-byte value (7-8), fault code (9-10).
        if (Cmd_Body_Byte.length < 11) {
            throw new IllegalArgumentException("command body too short: " + Cmd_Body_Byte.length);
        }
        setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);
        setCmd_ResponseMessageID(Cmd_Body_Byte[1]);
        byte[] lFVvalveNodecode = new byte[4];
        System.arraycopy(Cmd_Body_Byte,2,lFVvalveNodecode,0,4);
        String lFValveCode = ExtensionMethod.ToHexString(lFVvalveNodecode, '-');
        byte lFControlcode= Cmd_Body_Byte[6];
        byte[] lFValveSerialBCD= new byte[2] ;
        System.arraycopy(Cmd_Body_Byte,7,lFValveSerialBCD,0,2);
        short lFValveSerialInt10 = ConvertUtils.ByteArrayToUShort_BE(lFValveSerialBCD);
        CmdPTValveWorkingPushPara lCmdBodyValue = new CmdPTValveWorkingPushPara(lFControlcode,lFValveSerialInt10,lFValveCode);
        // A control type is set only for control codes 1 and 2 with version codes 3, 4 or 5; any
        // other combination leaves it as the constructor set it.
        switch (lFControlcode){
            case 0x01:
            {
                switch (FVersionCode)//判断电池电量
                {
                    case 3:
                    case 4:
                    case 5:
                    {

                        // A leading FF byte marks a battery reading: FF 03 gives control type 2
                        // with range ID 3, while 01 2C gives type 1.
                        if (lFValveSerialBCD[0] == (byte) 0xFF)//最高1个字节FF 表示电量编码
                        {
                            lCmdBodyValue.setFControlTypeID((byte) 2);
                            lCmdBodyValue.setFRangeID(lFValveSerialBCD[1]);
                        }
                        else
                        {
                            lCmdBodyValue.setFControlTypeID((byte) 1);
                        }
                    }
                    break;
                }
            }
            break;
            case 0x02:
            {//判断电池电量
                switch (FVersionCode)
                {
                    case 3:
                    case 4:
                    case 5:
                    {

                        if (lFValveSerialBCD[0] == (byte) 0xFF)//最高1个字节FF 表示电量编码
                        {
                            lCmdBodyValue.setFControlTypeID((byte) 2);
                            lCmdBodyValue.setFRangeID(lFValveSerialBCD[1]);
                        }
                        else
                        {
                            lCmdBodyValue.setFControlTypeID((byte) 1);
                        }
                    }
                    break;
                }
            }
            break;
        }
        // The bytes are converted with CMDUtils.BCDToInt10 and then mapped to text by
        // CMDUtils.ErrorCode.
        byte[] lFFErrorCodeByte= new byte[2] ;//故障码
        System.arraycopy(Cmd_Body_Byte,9,lFFErrorCodeByte,0,2);
        lCmdBodyValue.setFErrorCodeByte(lFFErrorCodeByte);
        // 读取故障码
        lCmdBodyValue.setFErrorCodeText(CMDUtils.ErrorCode(CMDUtils.BCDToInt10(lFFErrorCodeByte)));
        Log.i("com.telvavio.dgmis", "故障代码: " +CMDUtils.ErrorCode(CMDUtils.BCDToInt10(lFFErrorCodeByte)));
        // Stored after all setters, so get_cmdBodyValue returns the fully filled value.
        SetCmdBodyValue(lCmdBodyValue);
    }
    //endregion
 }
