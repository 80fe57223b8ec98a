/*
 * Holds the fields of a Modbus-style head command and turns them into or out of a space-separated
 * hex string in _CMD_Content. Each of the three builders formats the fields it needs and appends a
 * CRC16 computed over that text. Each builder overwrites _CMD_Content, so the relevant fields must
 * be set before the call. ParseCmdContent reads only the function code and slave address from
 * _CMD_Content. Subclasses call it first and then read their own offsets, storing results through
 * the same getters and setters.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.util.List;

public class CmdHeadBase {
    public  byte[] CmdByteArray;
//    指令内容 16进制字符串
    private String _CMD_Content;

//    从机地址
    private byte SlaveAddress;
//    功能码
    private byte FunctionNO;
    /**
     * The fields with the _2 suffix are exposed through getters and setters without the suffix.
     */
    private CmdEnumHead.CMDProtocolType CMDProtocolType_2 ;
    private CmdEnumHead.CMDType CMDType_2;
    private String CMDTypeStr;
    //    描述信息
    private String Cmd_Remark;

    //    开关量地址
    private CmdEnumHead.CmdDOAddress DOAddress ;
//    从机485 地址
    private byte Sensor485Address;
//    开始地址
    private String StartAddress;
//    模拟量地址
    private CmdEnumHead.CmdAIAddress AIAddress ;
//    读取个数
    private String NumberOfPoints;

    //    开关量状态
    private CmdEnumHead.CmdDOStatus CmdDOStatus_2;

//    返回的数据
    private String CmdData;
//    返回的字节数据
    private byte[]CmdDataByte;
//    数据简单解析
    private short CmdDataValue;

//    结束标志
    protected  String Cmd_Flag_End="7E";



    public CmdHeadBase(){};
    /**
     * Stores a received hex string, which ParseCmdContent later decodes.
     */
    public CmdHeadBase(String CMD_Content){
        this._CMD_Content = CMD_Content;
    }

    /**
     * The protocol type maps to 01, 02 or 03. Any other value, including null, leaves the first
     * field empty. The device count is the number of space-separated entries in SlaveAddress_S.
     * For example, "01 02 03" with protocol 02 gives "02 <function> 03 01 02 03" plus the CRC. A
     * null SlaveAddress_S throws, and a count above 127 fails Byte.parseByte.
     */
    public void  BuildCmdContentByIdentityAPPToServer(){
//        协议类型
        String cmd = "";
        if(this.CMDProtocolType_2 == CmdEnumHead.CMDProtocolType.IO34Protocol){
            cmd = "01";
        }else if(this.CMDProtocolType_2 == CmdEnumHead.CMDProtocolType.TemperatureHumidit485Protocol){
            cmd = "02";
        }else if(this.CMDProtocolType_2 == CmdEnumHead.CMDProtocolType.WaterFlowRate485Protocol){
            cmd = "03";
        }
//        1字节 CMD  1字节 功能码  1字节 设备编号数量  设备编号列表
        this._CMD_Content = String.format("%s %s %s %s", cmd,ExtensionMethod.ToHexString(this.FunctionNO) ,ExtensionMethod.ToHexString(Byte.parseByte(String.valueOf(this.SlaveAddress_S.split(" ").length))),this.SlaveAddress_S);
        this._CMD_Content = this._CMD_Content + " " +CMDUtils.CRC16Computer(this._CMD_Content );
    }

    public void BuildCmdContentByModbusRTUControl(){
        // Open writes FF 00. Every other status, including null, writes 00 00.
        String StatusStr = "00 00";
        if(this.CmdDOStatus_2 == CmdEnumHead.CmdDOStatus.Open){
            StatusStr =  "FF 00";
        }
        this._CMD_Content = String.format("%s %s %s %s", ExtensionMethod.ToHexString(this.SlaveAddress) ,ExtensionMethod.ToHexString(this.FunctionNO) ,this.StartAddress,StatusStr);
        this._CMD_Content = this._CMD_Content + " " +CMDUtils.CRC16Computer(this._CMD_Content );
    }

    /**
     * Builds a read request: slave, function code, start address and point count, followed by the
     * CRC. For example, "01 03 00 00 00 01" plus its CRC.
     */
    public void BuildCmdContentByModbusRTU(){
        this._CMD_Content = String.format("%s %s %s %s", ExtensionMethod.ToHexString(this.SlaveAddress) ,ExtensionMethod.ToHexString(this.FunctionNO) ,this.StartAddress,this.NumberOfPoints);
        this._CMD_Content = this._CMD_Content + " " +CMDUtils.CRC16Computer(this._CMD_Content );
    };

//    基类 应答解析
    public  void  ParseCmdContent(){

        // The content must hold at least two bytes, or three when the function code is 0x98. In
        // that case the slave address sits at byte 2 instead of byte 0.
        byte[] CMD_ContentByte = ConvertUtils.HexStringToByteArray(this.get_CMD_Content());
        this.FunctionNO = CMD_ContentByte[1];
        if(this.FunctionNO == (byte) 0x98){
//           通过标志位功能码 判断
            this.SlaveAddress = CMD_ContentByte[2];
        } else{
            this.SlaveAddress = CMD_ContentByte[0];
        }
    }


    public String get_CMD_Content() {
        return _CMD_Content;
    }

    public void set_CMD_Content(String _CMD_Content) {
        this._CMD_Content = _CMD_Content;
    }

    public String getCmd_Remark() {
        return Cmd_Remark;
    }

    public void setCmd_Remark(String cmd_Remark) {
        Cmd_Remark = cmd_Remark;
    }

    /**
     * This is an empty hook that subclasses may override; the base class builds nothing here.
     */
    public  void BuildCmdContent(){

    };

    public byte getSlaveAddress() {
        return SlaveAddress;
    }

    public void setSlaveAddress(byte slaveAddress) {
        SlaveAddress = slaveAddress;
    }

    /**
     * SlaveAddress_S is the space-separated hex list of device numbers read by
     * BuildCmdContentByIdentityAPPToServer.
     */
    private String SlaveAddress_S;

    public String getSlaveAddress_S() {
        return SlaveAddress_S;
    }

    public void setSlaveAddress_S(String slaveAddress_S) {
        SlaveAddress_S = slaveAddress_S;
    }


    private List<String> SlaveAddress_S_List;

    public List<String> getSlaveAddress_S_List() {
        return SlaveAddress_S_List;
    }

    public void setSlaveAddress_S_List(List<String> slaveAddress_S_List) {
        SlaveAddress_S_List = slaveAddress_S_List;
    }


    private int SlaveCount;

    public int getSlaveCount() {
        return SlaveCount;
    }

    public void setSlaveCount(int slaveCount) {
        SlaveCount = slaveCount;
    }

    public byte getFunctionNO() {
        return FunctionNO;
    }

    public void setFunctionNO(byte functionNO) {
        FunctionNO = functionNO;
    }

    public CmdEnumHead.CMDProtocolType getCMDProtocolType() {
        return CMDProtocolType_2;
    }

    public void setCMDProtocolType(CmdEnumHead.CMDProtocolType CMDProtocolType) {
        CMDProtocolType_2 = CMDProtocolType;
    }

    public CmdEnumHead.CMDType getCMDType() {
        return CMDType_2;
    }

    public void setCMDType(CmdEnumHead.CMDType CMDType) {
        CMDType_2 = CMDType;
    }

    public String getCMDTypeStr() {
        return CMDTypeStr;
    }

    public void setCMDTypeStr(String CMDTypeStr) {
        this.CMDTypeStr = CMDTypeStr;
    }

    public CmdEnumHead.CmdDOAddress getDOAddress() {
        return DOAddress;
    }

    public void setDOAddress(CmdEnumHead.CmdDOAddress DOAddress) {
        this.DOAddress = DOAddress;
    }

    public byte getSensor485Address() {
        return Sensor485Address;
    }

    public void setSensor485Address(byte sensor485Address) {
        Sensor485Address = sensor485Address;
    }

    public String getStartAddress() {
        return StartAddress;
    }

    public void setStartAddress(String startAddress) {
        StartAddress = startAddress;
    }

    public CmdEnumHead.CmdAIAddress getAIAddress() {
        return AIAddress;
    }

    public void setAIAddress(CmdEnumHead.CmdAIAddress AIAddress) {
        this.AIAddress = AIAddress;
    }

    public String getNumberOfPoints() {
        return NumberOfPoints;
    }

    public void setNumberOfPoints(String numberOfPoints) {
        NumberOfPoints = numberOfPoints;
    }

    public CmdEnumHead.CmdDOStatus getCmdDOStatus() {
        return CmdDOStatus_2;
    }

    public void setCmdDOStatus(CmdEnumHead.CmdDOStatus cmdDOStatus) {
        CmdDOStatus_2 = cmdDOStatus;
    }

    public String getCmdData() {
        return CmdData;
    }

    public void setCmdData(String cmdData) {
        CmdData = cmdData;
    }

    public byte[] getCmdDataByte() {
        return CmdDataByte;
    }

    public void setCmdDataByte(byte[] cmdDataByte) {
        CmdDataByte = cmdDataByte;
    }

    public short getCmdDataValue() {
        return CmdDataValue;
    }

    public void setCmdDataValue(short cmdDataValue) {
        CmdDataValue = cmdDataValue;
    }

    public String getCmd_Flag_End() {
        return Cmd_Flag_End;
    }

    public void setCmd_Flag_End(String cmd_Flag_End) {
        Cmd_Flag_End = cmd_Flag_End;
    }
}
