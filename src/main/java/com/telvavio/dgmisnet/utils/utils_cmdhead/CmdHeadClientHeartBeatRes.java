/*
 * Builds and parses the heartbeat response frame. The frame is slave address 0xFF, function 0xFE,
 * a device-count byte, two bytes per device (address, then connected state), and a CRC16 over
 * everything before it. The list constructor fixes the count from the list size before
 * BuildCmdContent serializes it. ParseCmdContent rebuilds Device objects from CmdByteArray, which
 * the byte[] or hex constructor supplies.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.bean.Device;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.google.common.primitives.Bytes;

import java.util.ArrayList;
import java.util.List;

public class CmdHeadClientHeartBeatRes extends CmdHeadBase {

    //注册过的设备数量
    private byte DeviceCount;
    //注册过的设备列表数据
    private List<Device> DeviceList = new ArrayList<>();
    /**
     * Holds the raw address/state pairs, always twice the device count in length. Build and Parse
     * both fill it.
     */
    private byte[] DeviceListByte;


    public CmdHeadClientHeartBeatRes( ) {

    }

    /**
     * The hex string is also decoded into CmdByteArray, so ParseCmdContent can run right after
     * construction.
     */
    public CmdHeadClientHeartBeatRes( String HexOfDeviceIMEI) {
        super(HexOfDeviceIMEI);
        this.set_CMD_Content(HexOfDeviceIMEI);

        CmdByteArray = ConvertUtils.StringToByteArray(HexOfDeviceIMEI);
    }

    public CmdHeadClientHeartBeatRes( List<Device> _DeviceList ) {
        this.DeviceList = _DeviceList;
        // The size is cast to a byte, so 300 devices store a count of 44 (300 - 256). Build still
        // writes all 300 pairs.
        this.DeviceCount = (byte) this.DeviceList.size();
    }

    public CmdHeadClientHeartBeatRes( byte[] _CmdByteArray ) {
        CmdByteArray = _CmdByteArray;
    }

    @Override
    public void BuildCmdContent() {
        this.setSlaveAddress((byte) 0xFF);
        this.setFunctionNO((byte) 0xFE);

        List<Byte> list = new ArrayList<>();
        list.add(this.getSlaveAddress());
        list.add(this.getFunctionNO());
        list.add(DeviceCount);

        List<Byte> DeviceListBytes = new ArrayList<>();
        // A frame for n devices is 3 + 2n bytes before the CRC. For example, 2 devices give 7
        // bytes.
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
        // The mask makes the count unsigned, so up to 255 devices can be declared.
        int count = DeviceCount & 0xFF;
        // Example: a count of 3 needs at least 6 bytes after the header. Trailing CRC bytes are
        // ignored.
        if (CmdByteArray.length - 3 < count * 2) {
            throw new IllegalArgumentException("Command content is shorter than its declared length");
        }

        DeviceListByte = new byte[count *2];
        System.arraycopy(CmdByteArray, 3, DeviceListByte, 0, DeviceListByte.length);

        for (int i = 0; i < count; i++) {
            Device Device = new Device();
            Device.setDeviceAddress(DeviceListByte[i*2]);
            Device.setConnectedState(DeviceListByte[i*2 + 1]);
            // Devices are appended to whatever DeviceList already holds, so each Parse call adds
            // count more entries.
            DeviceList.add(Device);
        }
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
