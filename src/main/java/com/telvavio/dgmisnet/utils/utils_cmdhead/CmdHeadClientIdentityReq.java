/*
 * Builds and parses the client identity request frame. The frame is slave address 0xFF, function
 * 0xFD, a length byte, the client ID as decimal characters, and a CMDUtils CRC16. BuildCmdContent
 * serializes primaryKeyID into CmdByteArray and the hex content. ParseCmdContent reverses this
 * from the bytes given to the byte[] constructor.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.google.common.primitives.Bytes;

import java.util.ArrayList;
import java.util.List;

public class CmdHeadClientIdentityReq extends CmdHeadBase {

    //    客户端标示符
    private long primaryKeyID;

    /**
     * The decimal characters of primaryKeyID. Its length goes into uniqueByteLength.
     */
    private byte[] uniqueByteArray;
    private byte uniqueByteLength;


    public CmdHeadClientIdentityReq( ) {

    }

    public CmdHeadClientIdentityReq( long ClientID) {
        this.primaryKeyID = ClientID;
    }

    public CmdHeadClientIdentityReq( byte[] _CmdByteArray ) {
        CmdByteArray = _CmdByteArray;
    }

    @Override
    public void BuildCmdContent() {

        this.setSlaveAddress((byte) 0xFF);
        this.setFunctionNO((byte) 0xFD);

        // Example: ClientID -7 becomes "-7", which is 2 bytes, so the length byte is 2.
        String businessKey = String.valueOf(primaryKeyID);
        uniqueByteArray = businessKey.getBytes();
        uniqueByteLength = (byte) uniqueByteArray.length;

        List<Byte> list = new ArrayList<>();

        list.add(this.getSlaveAddress());
        list.add(this.getFunctionNO());

        list.add(uniqueByteLength);
        list.addAll(Bytes.asList(uniqueByteArray));

        // The CRC is computed over the header, length and digits, then appended. This makes
        // CmdByteArray the full frame.
        list.addAll(Bytes.asList(CMDUtils.CRC16Computer(Bytes.toArray(list))));
        CmdByteArray = Bytes.toArray(list);
        set_CMD_Content(ConvertUtils.ByteArrayToHexString(CmdByteArray));
    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        // Indexes 0 to 2 are read below, so shorter input is rejected first.
        if (CmdByteArray == null || CmdByteArray.length < 3) {
            throw new IllegalArgumentException("Command content is too short");
        }
        this.setSlaveAddress(CmdByteArray[0]);
        this.setFunctionNO(CmdByteArray[1]);

        uniqueByteLength = CmdByteArray[2];
        // The mask turns a signed byte such as -1 into 255 for the bounds check.
        int length = uniqueByteLength & 0xFF;
        if (CmdByteArray.length - 3 < length) {
            throw new IllegalArgumentException("Command content is shorter than its declared length");
        }

        uniqueByteArray = new byte[length];
        System.arraycopy(CmdByteArray, 3, uniqueByteArray, 0, length);


        String businessKey = new String(uniqueByteArray);

        // Non-numeric content throws NumberFormatException here.
        primaryKeyID = Long.valueOf(businessKey);
    }


    public long getPrimaryKeyID() {
        return primaryKeyID;
    }

    public void setPrimaryKeyID(long primaryKeyID) {
        this.primaryKeyID = primaryKeyID;
    }

    public byte[] getUniqueByteArray() {
        return uniqueByteArray;
    }

    public void setUniqueByteArray(byte[] uniqueByteArray) {
        this.uniqueByteArray = uniqueByteArray;
    }

    public byte getUniqueByteLength() {
        return uniqueByteLength;
    }

    public void setUniqueByteLength(byte uniqueByteLength) {
        this.uniqueByteLength = uniqueByteLength;
    }
}
