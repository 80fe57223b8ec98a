/*
 * Builds and parses the heartbeat request frame. The frame is slave address 0xFF, function 0xFF,
 * one length byte, the client ID written as decimal characters, and then a CRC16 from CMDUtils
 * over all the bytes before it. BuildCmdContent turns primaryKeyID into CmdByteArray and the hex
 * content string, and logs the pieces it used. ParseCmdContent reads CmdByteArray back into the
 * same fields. That array comes from the byte[] or hex-string constructor.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.google.common.primitives.Bytes;

import java.util.ArrayList;
import java.util.List;

public class CmdHeadClientHeartBeatReq extends CmdHeadBase {

    //    客户端标示符
    private long primaryKeyID;

    /**
     * The client ID as characters from String.valueOf, encoded with the platform default charset.
     * Both Build and Parse refill it.
     */
    private byte[] uniqueByteArray;
    private byte uniqueByteLength;


    public CmdHeadClientHeartBeatReq( ) {

    }

    public CmdHeadClientHeartBeatReq( long ClientID) {
        this.primaryKeyID = ClientID;
    }

    public CmdHeadClientHeartBeatReq( byte[] _CmdByteArray ) {
        CmdByteArray = _CmdByteArray;
    }

    public CmdHeadClientHeartBeatReq(String HexOfDeviceIMEI) {
        super(HexOfDeviceIMEI);
        CmdByteArray = ConvertUtils.StringToByteArray(HexOfDeviceIMEI);
    }

    @Override
    public void BuildCmdContent() {

        this.setSlaveAddress((byte) 0xFF);
        this.setFunctionNO((byte) 0xFF);

        // Example: primaryKeyID 12345 becomes "12345", which is 5 bytes, so uniqueByteLength is 5.
        // A long has at most 20 characters, for example "-9223372036854775808", so the byte cast
        // never wraps.
        String businessKey = String.valueOf(primaryKeyID);
        uniqueByteArray = businessKey.getBytes();
        uniqueByteLength = (byte) uniqueByteArray.length;

        List<Byte> list = new ArrayList<>();

        list.add(this.getSlaveAddress());
        list.add(this.getFunctionNO());

        list.add(uniqueByteLength);
        list.addAll(Bytes.asList(uniqueByteArray));

        // The CRC covers the address, function, length and digits. For 12345 that is 2+1+5 = 8
        // bytes, and the checksum is appended after them.
        list.addAll(Bytes.asList(CMDUtils.CRC16Computer(Bytes.toArray(list))));
        CmdByteArray = Bytes.toArray(list);
        set_CMD_Content(ConvertUtils.ByteArrayToHexString(CmdByteArray));


        String infoBulid = "businessKey:" + businessKey;
        infoBulid += " uniqueByteArray:" + ConvertUtils.ByteArrayToHexString(uniqueByteArray);
        infoBulid += " uniqueByteLength:" + uniqueByteLength;
        infoBulid += " list:" + list.size();
        infoBulid += " set_CMD_Content:" + get_CMD_Content();
        Log.i(" BuildCmdContent", "BuildCmdContent: " + infoBulid);

    }

    @Override
    public void ParseCmdContent() {
        super.ParseCmdContent();
        // The three header bytes must exist before any index is read.
        if (CmdByteArray == null || CmdByteArray.length < 3) {
            throw new IllegalArgumentException("Command content is too short");
        }
        this.setSlaveAddress(CmdByteArray[0]);
        this.setFunctionNO(CmdByteArray[1]);

        uniqueByteLength = CmdByteArray[2];
        // The mask reads the length byte as unsigned, 0..255, so 0x80 means 128 and not -128.
        int length = uniqueByteLength & 0xFF;
        // Any bytes after the declared digits, such as the CRC, are not read.
        if (CmdByteArray.length - 3 < length) {
            throw new IllegalArgumentException("Command content is shorter than its declared length");
        }

        uniqueByteArray = new byte[length];
        System.arraycopy(CmdByteArray, 3, uniqueByteArray, 0, length);


        String businessKey = new String(uniqueByteArray);

        // Long.valueOf throws NumberFormatException if the copied bytes are not a valid decimal
        // long.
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
