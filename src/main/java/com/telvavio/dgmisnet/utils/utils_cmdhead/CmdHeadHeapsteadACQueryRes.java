/*
 * Parses an AC slave reply carried in the outer frame. The outer frame is slave address, function,
 * inner length, then a Modbus RTU response. ParseCmdContent copies the inner response, reads its
 * address, function and byte-count fields, and decodes six 2-byte fields into a ModbusRtuACResult:
 * three currents, then three voltages. Input comes from the hex-string or byte[] constructor.
 * BuildCmdContent only delegates to the base class.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.bean.ModbusRtuACResult;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

public class CmdHeadHeapsteadACQueryRes extends CmdHeadBase {

    //AC Slave Address
    public byte ACSlaveAddress;
    //报文内容长度
    private byte ACSlaveRTUCmdLength;

    private byte ACSlaveRTUFunctionNo;

    /**
     * Copied from the reply's byte-count field. The decoding below uses fixed offsets and does not
     * read this value.
     */
    private byte ACSlaveRTUDataLength;

    public byte[] ACSlaveRTUCmd;

    /**
     * Stays null until a ParseCmdContent call completes.
     */
    private ModbusRtuACResult ACResult;

    public CmdHeadHeapsteadACQueryRes( ) {

    }

    public CmdHeadHeapsteadACQueryRes( String hexStringOfAXQueryRes ) {
        super(hexStringOfAXQueryRes);

        // The hex text is decoded here, so ParseCmdContent can work on bytes.
        CmdByteArray = ConvertUtils.StringToByteArray(hexStringOfAXQueryRes);
    }


    public CmdHeadHeapsteadACQueryRes( byte[] _CmdByteArray ) {
        CmdByteArray = _CmdByteArray;
    }

    @Override
    public void BuildCmdContent() {
        // This class defines no outgoing frame of its own.
        super.BuildCmdContent();
    }

    @Override
    public void ParseCmdContent() {
        if (CmdByteArray == null || CmdByteArray.length < 3) {
            throw new IllegalArgumentException("Command content is too short");
        }
        this.setSlaveAddress(CmdByteArray[0]);
        this.setFunctionNO(CmdByteArray[1]);

        ACSlaveRTUCmdLength = CmdByteArray[2];
        int length = ACSlaveRTUCmdLength & 0xFF;
        // 15 bytes is the minimum: address, function and byte count (3), plus six 2-byte registers
        // (12). Any extra bytes, such as the inner CRC, are copied but not decoded.
        if (length < 15 || CmdByteArray.length - 3 < length) {
            throw new IllegalArgumentException("Command content does not match its declared length");
        }
        ACSlaveRTUCmd = new byte[length];

        System.arraycopy(CmdByteArray, 3, ACSlaveRTUCmd, 0, length);

        // These three header bytes of the inner response are kept as received.
        ACSlaveAddress = ACSlaveRTUCmd[0];
        ACSlaveRTUFunctionNo = ACSlaveRTUCmd[1];
        ACSlaveRTUDataLength = ACSlaveRTUCmd[2];


        //解析市电ABC三相的电流与电压
        ModbusRtuACResult acResult = new ModbusRtuACResult();



        // The currents are the 2-byte fields at offsets 3, 5 and 7. Each pair goes to
        // ConvertUtils.ByteArrayToUShort_BE.
        byte[] AC_CurrentA = new byte[2];
        System.arraycopy(ACSlaveRTUCmd, 3, AC_CurrentA, 0, 2);
        acResult.setAC_Current_A(ConvertUtils.ByteArrayToUShort_BE(AC_CurrentA));

        byte[] AC_CurrentB = new byte[2];
        System.arraycopy(ACSlaveRTUCmd, 5, AC_CurrentB, 0, 2);
        acResult.setAC_Current_B(ConvertUtils.ByteArrayToUShort_BE(AC_CurrentB));

        byte[] AC_CurrentC = new byte[2];
        System.arraycopy(ACSlaveRTUCmd, 7, AC_CurrentC, 0, 2);
        acResult.setAC_Current_C(ConvertUtils.ByteArrayToUShort_BE(AC_CurrentC));



        // The voltages follow at offsets 9, 11 and 13. The last field ends at index 14, which the
        // 15-byte check guarantees is present.
        byte[] AC_VoltageA = new byte[2];
        System.arraycopy(ACSlaveRTUCmd, 9, AC_VoltageA, 0, 2);
        acResult.setAC_Voltage_A(ConvertUtils.ByteArrayToUShort_BE(AC_VoltageA));

        byte[] AC_VoltageB = new byte[2];
        System.arraycopy(ACSlaveRTUCmd, 11, AC_VoltageB, 0, 2);
        acResult.setAC_Voltage_B(ConvertUtils.ByteArrayToUShort_BE(AC_VoltageB));

        byte[] AC_VoltageC = new byte[2];
        System.arraycopy(ACSlaveRTUCmd, 13, AC_VoltageC, 0, 2);
        acResult.setAC_Voltage_C(ConvertUtils.ByteArrayToUShort_BE(AC_VoltageC));

        // Assigned only after all six fields decode, so a thrown exception leaves the previous
        // result unchanged.
        ACResult = acResult;

    }

    public byte getACSlaveAddress() {
        return ACSlaveAddress;
    }

    public void setACSlaveAddress(byte ACSlaveAddress) {
        this.ACSlaveAddress = ACSlaveAddress;
    }

    public byte[] getACSlaveRTUCmd() {
        return ACSlaveRTUCmd;
    }

    public void setACSlaveRTUCmd(byte[] ACSlaveRTUCmd) {
        this.ACSlaveRTUCmd = ACSlaveRTUCmd;
    }

    public byte getACSlaveRTUCmdLength() {
        return ACSlaveRTUCmdLength;
    }

    public void setACSlaveRTUCmdLength(byte ACSlaveRTUCmdLength) {
        this.ACSlaveRTUCmdLength = ACSlaveRTUCmdLength;
    }

    public byte getACSlaveRTUFunctionNo() {
        return ACSlaveRTUFunctionNo;
    }

    public void setACSlaveRTUFunctionNo(byte ACSlaveRTUFunctionNo) {
        this.ACSlaveRTUFunctionNo = ACSlaveRTUFunctionNo;
    }

    public byte getACSlaveRTUDataLength() {
        return ACSlaveRTUDataLength;
    }

    public void setACSlaveRTUDataLength(byte ACSlaveRTUDataLength) {
        this.ACSlaveRTUDataLength = ACSlaveRTUDataLength;
    }

    public ModbusRtuACResult getACResult() {
        return ACResult;
    }

    public void setACResult(ModbusRtuACResult ACResult) {
        this.ACResult = ACResult;
    }
}
