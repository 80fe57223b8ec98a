/*
 * Wraps a Modbus RTU read request for an AC slave inside an outer frame. The inner frame is
 * ACSlaveAddress, function 0x03, start register 0x0000, register count 6, and a CRC16. The outer
 * frame is the slave address, function 0xF1, the inner length, the inner frame, and a second CRC16
 * over all of it. ParseCmdContent extracts the inner frame and its address from CmdByteArray. The
 * byte[] constructor instead stores a ready inner command and sets the content as text.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import android.os.Build;

import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.google.common.primitives.Bytes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class CmdHeadHeapsteadACQueryReq extends CmdHeadBase {

    //AC Slave Address
    public byte ACSlaveAddress;
    //报文内容长度
    private byte ACSlaveRTUCmdLength;
    /**
     * The inner Modbus frame including its own CRC. BuildCmdContent or ParseCmdContent fills it,
     * or the byte[] constructor supplies it.
     */
    public byte[] ACSlaveRTUCmd;

    public CmdHeadHeapsteadACQueryReq( ) {

    }

    /**
     * The content becomes signed decimal byte values separated by spaces, not hex. Example: bytes
     * 1, 3, -1 give "1 3 -1".
     */
    public CmdHeadHeapsteadACQueryReq( byte[] _ACSlaveRTUCmd ) {
        ACSlaveRTUCmd = _ACSlaveRTUCmd;


        List<Byte> list = Bytes.asList(_ACSlaveRTUCmd);

        // On Android O (API 26) and later, String.join builds the text. Older versions loop
        // instead and leave a trailing space, for example "1 3 -1 ".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String regularAlarms = String.join(" ", list.stream().map(String::valueOf).collect(Collectors.toList()));
            set_CMD_Content(regularAlarms);

        } else {
            StringBuffer alarmsBuffer = new StringBuffer();
            Iterator<Byte> it = list.iterator();
            while (it.hasNext()) {
                alarmsBuffer.append(it.next() + " ");
            }
            set_CMD_Content(alarmsBuffer.toString());
        }

    }

    @Override
    public void BuildCmdContent() {

        // The outer slave address is not set in this method. It uses whatever getSlaveAddress
        // currently returns.
        this.setFunctionNO((byte)0xF1);

        List<Byte> list = new ArrayList<>();

        list.add(ACSlaveAddress);
        // 0x03 is the Modbus function code for reading holding registers.
        list.add((byte)0x03);

        //起始寄存器的地址
        list.add((byte)0x00);
        list.add((byte)0x00);

        //读取寄存器数量
        list.add((byte)0x00);
        // The request asks for 6 registers, which is 12 data bytes in the reply. The response
        // parser decodes six 2-byte values from that reply.
        list.add((byte)0x06);

        list.addAll(Bytes.asList(CMDUtils.CRC16Computer(Bytes.toArray(list))));

        ACSlaveRTUCmd = Bytes.toArray(list);
        // The inner length is the 6 request bytes plus the CRC bytes.
        ACSlaveRTUCmdLength = (byte) ACSlaveRTUCmd.length;


        List<Byte> bytes = new ArrayList<>();
        bytes.add(this.getSlaveAddress());
        bytes.add(this.getFunctionNO());
        bytes.add(ACSlaveRTUCmdLength);
        bytes.addAll(list);

        // The outer CRC also covers the inner frame and its CRC.
        bytes.addAll(Bytes.asList(CMDUtils.CRC16Computer(Bytes.toArray(bytes))));
        CmdByteArray = Bytes.toArray(bytes);
        set_CMD_Content(ConvertUtils.ByteArrayToHexString(CmdByteArray));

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
        // A length of at least 1 guarantees that ACSlaveRTUCmd[0] exists for the address read
        // below.
        if (length < 1 || CmdByteArray.length - 3 < length) {
            throw new IllegalArgumentException("Command content does not match its declared length");
        }
        ACSlaveRTUCmd = new byte[length];

        System.arraycopy(CmdByteArray, 3, ACSlaveRTUCmd, 0, length);

        // The AC slave address is the first byte of the inner frame.
        ACSlaveAddress = ACSlaveRTUCmd[0];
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
}
