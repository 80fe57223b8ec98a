/*
 * Carries a device IMEI as its GBK-encoded bytes, with no header, length or CRC. BuildCmdContent
 * encodes deviceIMEI into CmdByteArray, and ParseCmdContent decodes CmdByteArray back into
 * deviceIMEI. Both refresh the hex content. Only the no-arg and String constructors set the
 * protocol type to IO34Protocol.
 */
package com.telvavio.dgmisnet.utils.utils_cmdhead;

import com.telvavio.dgmisnet.utils.utils_common.CmdEnumHead;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

public class    CmdHeadDeviceIMEIReq extends CmdHeadBase {

    //设备序列号
    private String deviceIMEI;

    public CmdHeadDeviceIMEIReq( ) {

        this.setCMDProtocolType(CmdEnumHead.CMDProtocolType.IO34Protocol);
    }

    public CmdHeadDeviceIMEIReq( String _DeviceIMEI) {
        this.deviceIMEI = _DeviceIMEI;
        this.setCMDProtocolType(CmdEnumHead.CMDProtocolType.IO34Protocol);
    }

    public CmdHeadDeviceIMEIReq( byte[] _CmdByteArray ) {
        CmdByteArray = _CmdByteArray;
    }

    @Override
    public void BuildCmdContent() {
        // deviceIMEI comes only from the String constructor. This class has no setter for it.
        CmdByteArray = CMDUtils.EncodeByGBK(deviceIMEI);
        set_CMD_Content(ConvertUtils.ByteArrayToHexString(CmdByteArray));
    }

    @Override
    public void ParseCmdContent() {

        deviceIMEI = CMDUtils.DecodeByGBK(CmdByteArray);
        set_CMD_Content(ConvertUtils.ByteArrayToHexString(CmdByteArray));
    }

}
