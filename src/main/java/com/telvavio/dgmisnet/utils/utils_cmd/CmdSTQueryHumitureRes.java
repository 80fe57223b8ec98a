/*
 * Decodes a station's reply to the valve moisture query, which carries humidity and temperature
 * readings. ParseCmdContent first lets the base class extract the body bytes, then reads them at
 * fixed offsets: the reply serial number, the reply message ID, a four-byte valve code and a
 * status byte. These are followed by five layers of readings for each of two sides, then three
 * reserved bytes. Each reading is kept both as its raw two bytes and as its decoded value divided
 * by 10, all in one CmdHumitureResNode, which is wrapped in a CmdSTQueryHumitureResPara as the
 * body value. get_CMD_Remark later reads that body to build a readable summary, so it depends on
 * parsing having run first.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTQueryHumitureResPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdHumitureResNode;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

//查询阀门 之 墒情查询 应答
public class CmdSTQueryHumitureRes  extends CmdBase<CmdSTQueryHumitureResPara> {

    /**
     * Presets the reply's message ID. No Build methods are overridden in this class, so it only
     * adds decoding and remark text to the base.
     */
    public CmdSTQueryHumitureRes(){
        setCmd_RequestMessageID((byte) 19);//0x13
    }
    public CmdSTQueryHumitureRes(String cmd)
    {
        super(cmd);
    }


    @Override
    public void   SetCmdBodyValue( CmdSTQueryHumitureResPara cmdBodyValue) {
        super.SetCmdBodyValue(cmdBodyValue);
    }


    @Override
    public void ParseCmdContent() {
        // The base call must come first, because every read below indexes Cmd_Body_Byte, which
        // that call supplies. The body must hold at least 50 bytes (offsets 0 to 49). Otherwise an
        // index read or an arraycopy throws an IndexOutOfBoundsException, and no body value is
        // set, though the reply serial number and ID may already have been stored.
        super.ParseCmdContent();
        //应答消息流水号
        setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);
        //应答消息ID
        setCmd_ResponseMessageID(Cmd_Body_Byte[1]);

        // One node collects every field of the reply; it is filled step by step and attached to
        // the body only at the end.
        CmdHumitureResNode chx=new CmdHumitureResNode();
        //阀门唯一编码
        byte[] FValveUniqueBytes = new byte[ 4];
        System.arraycopy(Cmd_Body_Byte, 2, FValveUniqueBytes, 0, 4);
        chx.setFValveUnqiqueByte(FValveUniqueBytes);
        // The four valve code bytes are kept raw and also as the text ExtensionMethod.ToHexString
        // builds with a '-' separator.
        chx.setFValveUniqueCode(ExtensionMethod.ToHexString(FValveUniqueBytes, '-'));
        //设备状态
        chx.setFDeviceStatusByte(Cmd_Body_Byte[6]);

        // The left side starts at offset 7 with five layers, each a humidity pair followed by a
        // temperature pair. Layer n humidity therefore sits at 7 + 4(n-1), with its temperature
        // two bytes later, and layer 5 ends at offset 26.
        byte[] FLeftHumidityByte_1 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 7, FLeftHumidityByte_1, 0, 2);
        chx.setFLeftHumidityByte_1(FLeftHumidityByte_1);
        // Every reading is the value from ConvertUtils.ByteArrayToUShort_BE scaled by one tenth in
        // double arithmetic, so a decoded 253 becomes 25.3. The 1.0D factor keeps integer division
        // from dropping the decimal.
        double FLeftHumidity_1 = ConvertUtils.ByteArrayToUShort_BE(FLeftHumidityByte_1) * 1.0D / 10;
        chx.setFLeftHumidity_1(FLeftHumidity_1);
        //左温度 1
        byte[] FLeftTemperatureByte_1 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 9, FLeftTemperatureByte_1, 0, 2);
        chx.setFLeftTemperatureByte_1(FLeftTemperatureByte_1);
        double FLeftTemperature_1 = ConvertUtils.ByteArrayToUShort_BE(FLeftTemperatureByte_1) * 1.0D / 10;
        chx.setFLeftTemperature_1(FLeftTemperature_1);

        byte[] FLeftHumidityByte_2 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 11, FLeftHumidityByte_2, 0, 2);
        chx.setFLeftHumidityByte_2(FLeftHumidityByte_2);
        double FLeftHumidity_2 = ConvertUtils.ByteArrayToUShort_BE(FLeftHumidityByte_2) * 1.0D / 10;
        chx.setFLeftHumidity_2(FLeftHumidity_2);
        //左温度 2
        byte[] FLeftTemperatureByte_2 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 13, FLeftTemperatureByte_2, 0, 2);
        chx.setFLeftTemperatureByte_2(FLeftTemperatureByte_2);
        double FLeftTemperature_2 = ConvertUtils.ByteArrayToUShort_BE(FLeftTemperatureByte_2) * 1.0D / 10;
        chx.setFLeftTemperature_2(FLeftTemperature_2);


        byte[] FLeftHumidityByte_3 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 15, FLeftHumidityByte_3, 0, 2);
        chx.setFLeftHumidityByte_3(FLeftHumidityByte_3);
        double FLeftHumidity_3 = ConvertUtils.ByteArrayToUShort_BE(FLeftHumidityByte_3) * 1.0D / 10;
        chx.setFLeftHumidity_3(FLeftHumidity_3);
        //左温度 3
        byte[] FLeftTemperatureByte_3 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 17, FLeftTemperatureByte_3, 0, 2);
        chx.setFLeftTemperatureByte_3(FLeftTemperatureByte_3);
        double FLeftTemperature_3 = ConvertUtils.ByteArrayToUShort_BE(FLeftTemperatureByte_3) * 1.0D / 10;
        chx.setFLeftTemperature_3(FLeftTemperature_3);


        byte[] FLeftHumidityByte_4 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 19, FLeftHumidityByte_4, 0, 2);
        chx.setFLeftHumidityByte_4(FLeftHumidityByte_4);
        double FLeftHumidity_4 = ConvertUtils.ByteArrayToUShort_BE(FLeftHumidityByte_4) * 1.0D / 10;
        chx.setFLeftHumidity_4(FLeftHumidity_4);
        //左温度 4
        byte[] FLeftTemperatureByte_4 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 21, FLeftTemperatureByte_4, 0, 2);
        chx.setFLeftTemperatureByte_4(FLeftTemperatureByte_4);
        double FLeftTemperature_4 = ConvertUtils.ByteArrayToUShort_BE(FLeftTemperatureByte_4) * 1.0D / 10;
        chx.setFLeftTemperature_4(FLeftTemperature_4);


        byte[] FLeftHumidityByte_5 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 23, FLeftHumidityByte_5, 0, 2);
        chx.setFLeftHumidityByte_5(FLeftHumidityByte_5);
        double FLeftHumidity_5 = ConvertUtils.ByteArrayToUShort_BE(FLeftHumidityByte_5) * 1.0D / 10;
        chx.setFLeftHumidity_5(FLeftHumidity_5);
        //左温度 5
        byte[] FLeftTemperatureByte_5 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 25, FLeftTemperatureByte_5, 0, 2);
        chx.setFLeftTemperatureByte_5(FLeftTemperatureByte_5);
        double FLeftTemperature_5 = ConvertUtils.ByteArrayToUShort_BE(FLeftTemperatureByte_5) * 1.0D / 10;
        chx.setFLeftTemperature_5(FLeftTemperature_5);

        //---------------------------------------右侧

        byte[] FRightHumidityByte_1 = new byte[ 2];
        // The right side repeats the same layout from offset 27: layer n humidity is at 27 +
        // 4(n-1) and its temperature two bytes later, so layer 5 ends at offset 46.
        System.arraycopy(Cmd_Body_Byte, 27, FRightHumidityByte_1, 0, 2);
        chx.setFRightHumidityByte_1(FRightHumidityByte_1);
        double FRightHumidity_1 = ConvertUtils.ByteArrayToUShort_BE(FRightHumidityByte_1) * 1.0D / 10;
        chx.setFRightHumidity_1(FRightHumidity_1);

        //右温度 1
        byte[] FRightTemperatureByte_1 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 29, FRightTemperatureByte_1, 0, 2);
        chx.setFRightTemperatureByte_1(FRightTemperatureByte_1);
        double FRightTemperature_1 = ConvertUtils.ByteArrayToUShort_BE(FRightTemperatureByte_1) * 1.0D / 10;
        chx.setFRightTemperature_1(FRightTemperature_1);

        byte[] FRightHumidityByte_2 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 31, FRightHumidityByte_2, 0, 2);
        chx.setFRightHumidityByte_2(FRightHumidityByte_2);
        double FRightHumidity_2 = ConvertUtils.ByteArrayToUShort_BE(FRightHumidityByte_2) * 1.0D / 10;
        chx.setFRightHumidity_2(FRightHumidity_2);
        //右温度 2
        byte[] FRightTemperatureByte_2 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 33, FRightTemperatureByte_2, 0, 2);
        chx.setFRightTemperatureByte_2(FRightTemperatureByte_2);
        double FRightTemperature_2 = ConvertUtils.ByteArrayToUShort_BE(FRightTemperatureByte_2) * 1.0D / 10;
        chx.setFRightTemperature_2(FRightTemperature_2);


        byte[] FRightHumidityByte_3 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 35, FRightHumidityByte_3, 0, 2);
        chx.setFRightHumidityByte_3(FRightHumidityByte_3);
        double FRightHumidity_3 = ConvertUtils.ByteArrayToUShort_BE(FRightHumidityByte_3) * 1.0D / 10;
        chx.setFRightHumidity_3(FRightHumidity_3);
        //右温度 3
        byte[] FRightTemperatureByte_3 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 37, FRightTemperatureByte_3, 0, 2);
        chx.setFRightTemperatureByte_3(FRightTemperatureByte_3);
        double FRightTemperature_3 = ConvertUtils.ByteArrayToUShort_BE(FRightTemperatureByte_3) * 1.0D / 10;
        chx.setFRightTemperature_3(FRightTemperature_3);


        byte[] FRightHumidityByte_4 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 39, FRightHumidityByte_4, 0, 2);
        chx.setFRightHumidityByte_4(FRightHumidityByte_4);
        double FRightHumidity_4 = ConvertUtils.ByteArrayToUShort_BE(FRightHumidityByte_4) * 1.0D / 10;
        chx.setFRightHumidity_4(FRightHumidity_4);
        //右温度 4
        byte[] FRightTemperatureByte_4 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 41, FRightTemperatureByte_4, 0, 2);
        chx.setFRightTemperatureByte_4(FRightTemperatureByte_4);
        double FRightTemperature_4 = ConvertUtils.ByteArrayToUShort_BE(FRightTemperatureByte_4) * 1.0D / 10;
        chx.setFRightTemperature_4(FRightTemperature_4);


        byte[] FRightHumidityByte_5 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 43, FRightHumidityByte_5, 0, 2);
        chx.setFRightHumidityByte_5(FRightHumidityByte_5);
        double FRightHumidity_5 = ConvertUtils.ByteArrayToUShort_BE(FRightHumidityByte_5) * 1.0D / 10;
        chx.setFRightHumidity_5(FRightHumidity_5);
        //右温度 5
        byte[] FRightTemperatureByte_5 = new byte[ 2];
        System.arraycopy(Cmd_Body_Byte, 45, FRightTemperatureByte_5, 0, 2);
        chx.setFRightTemperatureByte_5(FRightTemperatureByte_5);
        double FRightTemperature_5 = ConvertUtils.ByteArrayToUShort_BE(FRightTemperatureByte_5) * 1.0D / 10;
        chx.setFRightTemperature_5(FRightTemperature_5);


        //保留
        byte[] FReserveByte = new byte[ 3];
        // The last three bytes, offsets 47 to 49, are kept raw only and never decoded.
        System.arraycopy(Cmd_Body_Byte, 47, FReserveByte, 0, 3);
        chx.setFReserveByte(FReserveByte);

        // The node is wrapped and set as the body only after every field has been read, so a parse
        // that throws part way leaves no partly filled node attached.
        CmdSTQueryHumitureResPara smdBody=new CmdSTQueryHumitureResPara(chx);
        this.SetCmdBodyValue(smdBody);
    }

    /**
     * Builds the remark on each call from the current body rather than storing it, so it needs a
     * body whose node is set, normally by ParseCmdContent. The message ID and serial number shown
     * are this message's own, followed by the reply ID and serial number read from the body.
     */
    @Override
    public String get_CMD_Remark() {
        StringBuffer sb = new StringBuffer();
        sb.append("墒情查询反馈【");
        sb.append(String.format("基站【%s】向客户端发送", this.get_StationUniqueCode()));
        sb.append(String.format("消息ID【%s】", ExtensionMethod.ToHexString(this.getCmd_RequestMessageID())));
        sb.append(String.format("消息流水号【%s】", ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo())));

        sb.append(String.format("应答ID【%s】", ExtensionMethod.ToHexString(this.getCmd_ResponseMessageID())));
        sb.append(String.format("应答流水号【%s】", ExtensionMethod.ToHexString(this.getCmd_ResponseMessageNo())));
        // Side ① lists the left readings and side ② the right, each as five layers with
        // temperature before humidity, which is the reverse of their order in the bytes.
        sb.append("①侧温湿度【");
        sb.append(String.format("一层 {温度【%s】,湿度【%s】} ", _cmdBodyValue.getCmdHumitureResNode().getFLeftTemperature_1(), _cmdBodyValue.getCmdHumitureResNode().getFLeftHumidity_1()));
        sb.append(String.format("二层 {温度【%s】,湿度【%s】} ", _cmdBodyValue.getCmdHumitureResNode().getFLeftTemperature_2(), _cmdBodyValue.getCmdHumitureResNode().getFLeftHumidity_2()));
        sb.append(String.format("三层 {温度【%s】,湿度【%s】} ", _cmdBodyValue.getCmdHumitureResNode().getFLeftTemperature_3(), _cmdBodyValue.getCmdHumitureResNode().getFLeftHumidity_3()));
        sb.append(String.format("四层 {温度【%s】,湿度【%s】} ", _cmdBodyValue.getCmdHumitureResNode().getFLeftTemperature_4(), _cmdBodyValue.getCmdHumitureResNode().getFLeftHumidity_4()));
        sb.append(String.format("五层 {温度【%s】,湿度【%s】} ", _cmdBodyValue.getCmdHumitureResNode().getFLeftTemperature_5(), _cmdBodyValue.getCmdHumitureResNode().getFLeftHumidity_5()));

        // Each side's block is closed with a bracket and a newline, so the remark spans several
        // lines. The final bracket appended at the end closes the opening 墒情查询反馈【.
        sb.append("】").append("\n");
        sb.append("②侧温湿度【");
        sb.append(String.format("一层 {温度【%s】,湿度【%s】} ", _cmdBodyValue.getCmdHumitureResNode().getFRightTemperature_1(), _cmdBodyValue.getCmdHumitureResNode().getFRightHumidity_1()));
        sb.append(String.format("二层 {温度【%s】,湿度【%s】} ", _cmdBodyValue.getCmdHumitureResNode().getFRightTemperature_2(), _cmdBodyValue.getCmdHumitureResNode().getFRightHumidity_2()));
        sb.append(String.format("三层 {温度【%s】,湿度【%s】} ", _cmdBodyValue.getCmdHumitureResNode().getFRightTemperature_3(), _cmdBodyValue.getCmdHumitureResNode().getFRightHumidity_3()));
        sb.append(String.format("四层 {温度【%s】,湿度【%s】} ", _cmdBodyValue.getCmdHumitureResNode().getFRightTemperature_4(), _cmdBodyValue.getCmdHumitureResNode().getFRightHumidity_4()));
        sb.append(String.format("五层 {温度【%s】,湿度【%s】} ", _cmdBodyValue.getCmdHumitureResNode().getFRightTemperature_5(), _cmdBodyValue.getCmdHumitureResNode().getFRightHumidity_5()));

        sb.append("】").append("\n");
        sb.append("】");

        return sb.toString();
    }



}
