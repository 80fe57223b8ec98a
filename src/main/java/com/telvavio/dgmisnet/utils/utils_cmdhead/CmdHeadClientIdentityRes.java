/*
 * Builds and parses the client identity response frame. The frame is slave address 0xFF, function
 * 0xFC, a device-count byte, two bytes per device (address, connected state), and a CRC16. The
 * list constructor sets the count for BuildCmdContent. ParseCmdContent rebuilds DeviceList from
 * CmdByteArray and also stores a readable summary through setCmd_Remark.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.bean.Device;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.google.common.primitives.Bytes;

import java.util.ArrayList;
import java.util.List;

public class CmdHeadClientIdentityRes extends CmdHeadBase {

    //注册过的设备数量
    private byte DeviceCount;
    //注册过的设备列表数据
    private List<Device> DeviceList = new ArrayList<>();
    /**
     * Holds the raw address/state pairs, 2 bytes per device, written by both Build and Parse.
     */
    private byte[] DeviceListByte;

    public CmdHeadClientIdentityRes( ) {

    }

    /**
     * The hex string is not passed to the base constructor. It is set as the content directly and
     * decoded into CmdByteArray for parsing.
     */
    public CmdHeadClientIdentityRes( String HexOfDeviceIMEI) {
        this.set_CMD_Content(HexOfDeviceIMEI);
        CmdByteArray = ConvertUtils.StringToByteArray(HexOfDeviceIMEI);
    }

    public CmdHeadClientIdentityRes( List<Device> _DeviceList ) {
        this.DeviceList = _DeviceList;
        // The size is cast to a byte, so a list of 256 devices stores a count of 0. All entries
        // are still serialized.
        this.DeviceCount = (byte) this.DeviceList.size();
    }

    public CmdHeadClientIdentityRes( byte[] _CmdByteArray ) {
        CmdByteArray = _CmdByteArray;
    }

    @Override
    public void BuildCmdContent() {
        this.setSlaveAddress((byte) 0xFF);
        this.setFunctionNO((byte) 0xFC);

        List<Byte> list = new ArrayList<>();
        list.add(this.getSlaveAddress());
        list.add(this.getFunctionNO());
        list.add(DeviceCount);

        List<Byte> DeviceListBytes = new ArrayList<>();
        // Each device contributes its address, then its connected state. This is the same order
        // Parse reads them back.
        for (Device Device: DeviceList) {
            DeviceListBytes.add(Device.getDeviceAddress());
            DeviceListBytes.add(Device.getConnectedState());
        }

        DeviceListByte = Bytes.toArray(DeviceListBytes);
        list.addAll(DeviceListBytes);

        list.addAll(Bytes.asList(CMDUtils.CRC16Computer(Bytes.toArray(list))));
        CmdByteArray = Bytes.toArray(list);
        set_CMD_Content(ConvertUtils.ByteArrayToHexString(CmdByteArray));
    }

    @Override
    public void ParseCmdContent() {
        if (CmdByteArray == null || CmdByteArray.length < 3) {
            throw new IllegalArgumentException("Command content is too short");
        }
        this.setSlaveAddress(CmdByteArray[0]);
        this.setFunctionNO(CmdByteArray[1]);

        DeviceCount = CmdByteArray[2];
        // The unsigned mask allows up to 255 devices per frame.
        int count = DeviceCount & 0xFF;
        // The declared count must fit in the bytes after the header. For example, 4 devices need 8
        // bytes.
        if (CmdByteArray.length - 3 < count * 2) {
            throw new IllegalArgumentException("Command content is shorter than its declared length");
        }

        DeviceListByte = new byte[count *2];
        System.arraycopy(CmdByteArray, 3, DeviceListByte, 0, DeviceListByte.length);

        for (int i = 0; i < count; i++) {
            Device Device = new Device();
            Device.setDeviceAddress(DeviceListByte[i*2]);
            Device.setConnectedState(DeviceListByte[i*2 + 1]);
            // New devices are added after any entries the list already had.
            DeviceList.add(Device);
        }

        StringBuffer DeviceStr = new StringBuffer();
        // %s prints the signed byte, so a count of 200 shows as -56.
        DeviceStr.append(String.format("设备数量%s", DeviceCount));

        for (Device Device: DeviceList) {
            // Device strings are appended with no separator between them.
            DeviceStr.append(Device.toString());
        }
        setCmd_Remark(DeviceStr.toString());

    }

    public byte getDeviceCount() {
        return DeviceCount;
    }

    public void setDeviceCount(byte DeviceCount) {
        this.DeviceCount = DeviceCount;
    }


    public List<Device> getDeviceList() {
        return DeviceList;
    }

    public void setDeviceList(List<Device> DeviceList) {
        this.DeviceList = DeviceList;
    }

    public byte[] getDeviceListByte() {
        return DeviceListByte;
    }

    public void setDeviceListByte(byte[] DeviceListByte) {
        this.DeviceListByte = DeviceListByte;
    }

}
