/*
 * Parses a station's 0x16 reply reporting one valve node's state. The reply is a fixed-offset byte
 * layout turned into a CmdPTRefreshValveResNode: time, signal, node ID, error code, battery, valve
 * angle, pressures, temperatures and humidities. ParseCmdContent reads the binary body after the
 * base parse. ParseCmdJsonContent fills the same node from a JSON "Node" object instead. Both wrap
 * the node with the response ID and number, store it as the body value and pass it to onRemark,
 * which writes a readable summary. BuildCmdBody and BuildCmdTitle are empty, so building adds no
 * body or title of its own.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import android.util.Log;

import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdSTTimedRefreshReqPara;
import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * (CMD_ST  0x16) 5.15 . 刷新水阀状态应答
 */
public class CmdSTTimedRefreshReq extends CmdBase<CmdSTTimedRefreshReqPara> {

    /**
     * The no-argument constructor fixes the message ID to 0x16.
     */
    public CmdSTTimedRefreshReq() {
        super();
        setCmd_RequestMessageID((byte) 0x16);
    }

    public CmdSTTimedRefreshReq(String serialNo) {
        super(serialNo);
    }

    @Override
    public void BuildCmdContent() {
        // The body and title overrides below do nothing, so only the check-code step and the base
        // assembly have any effect.
        BuildCmdBody();
        BuildCmdTitle();
        super.BuildCmdCheckCode();

        super.BuildCmdContent();
    }

    @Override
    public void ParseCmdContent() {
        // The base parse must run first, since every read below indexes Cmd_Body_Byte.
        super.ParseCmdContent();
        //命令流水号
        this.setCmd_ResponseMessageNo(Cmd_Body_Byte[0]);
        //应答命令ID
        this.setCmd_ResponseMessageID(Cmd_Body_Byte[1]);
        // The layout needs at least 27 body bytes (offsets 0–26); a shorter body makes one of the
        // reads below throw ArrayIndexOutOfBoundsException.
        CmdPTRefreshValveResNode para_Node = new CmdPTRefreshValveResNode();
        //时间6 个字节
        byte[] dateTimebyte = new byte[6];
        // Bytes 2–7 hold the time; they are kept raw and also converted with the pattern yy-MM-dd
        // HH:mm:ss.
        System.arraycopy(Cmd_Body_Byte, 2, dateTimebyte, 0, dateTimebyte.length);
        para_Node.setFDateTimeByte(dateTimebyte);
        Log.i("asd", "ParseCmdContent: " + (int) dateTimebyte[1] +"-"+ (int)dateTimebyte[1]);
        para_Node.setFDateTime(CMDUtils.BCDToDateTime(dateTimebyte, "yy-MM-dd HH:mm:ss"));
        //基站信号强度
        para_Node.setFSignalStrengthByte(Cmd_Body_Byte[8]);
        //节点ID
        byte[] nodeIdByte = new byte[4];
        // Bytes 9–12 are the node ID, kept raw and also rendered as dash-separated hex.
        System.arraycopy(Cmd_Body_Byte, 9, nodeIdByte, 0, nodeIdByte.length);
        para_Node.setFValveUniqueCodeByte(nodeIdByte);
        para_Node.setFValveUniqueCode(ExtensionMethod.ToHexString(nodeIdByte, '-'));
        //故障代码
        byte[] errorCodeByte = new byte[2];
        // Bytes 13–14 are converted to a number first, then mapped to the error text.
        System.arraycopy(Cmd_Body_Byte, 13, errorCodeByte, 0, errorCodeByte.length);
        para_Node.setFErrorCodeByte(errorCodeByte);
        Log.i("故障代码", "ParseCmdContent: "+CMDUtils.ErrorCode(CMDUtils.BCDToInt10(errorCodeByte)));
        para_Node.setFErrorCode(CMDUtils.ErrorCode(CMDUtils.BCDToInt10(errorCodeByte)));
        //电池状态  电量、充电状态，最高位为充电标识
        para_Node.setFBatteryStatusByte(CMDUtils.GetBatteryLevel(Cmd_Body_Byte[15]));
        // Byte 15 packs two values: the level comes from the low bits and the charging flag from
        // the top bit.
        para_Node.setFIsCharging(CMDUtils.IsCharging(Cmd_Body_Byte[15]));
        //电池温度
        para_Node.setFBatteryTemperatureByte(Cmd_Body_Byte[16]);
        //球阀当前位置，0-360°
        byte[] Angle = new byte[2];
        // Bytes 17–18 give the valve angle; the stated range 0–360 fits a short.
        System.arraycopy(Cmd_Body_Byte, 17, Angle, 0, Angle.length);
        para_Node.setFValveAngleByte(Angle);
        para_Node.setFValveAngle((short) CMDUtils.BCDToInt10(Angle));
        //左侧压力
        byte[] LeftPressure = new byte[2];
        // Bytes 19–20 and 21–22 hold the left and right pressures, both converted the same way as
        // the angle.
        System.arraycopy(Cmd_Body_Byte, 19, LeftPressure, 0, LeftPressure.length);
        para_Node.setFLeftPressureByte(LeftPressure);
        para_Node.setFLeftPressure(CMDUtils.BCDToInt10(LeftPressure));
        //右侧压力
        byte[] RightPressure = new byte[2];
        System.arraycopy(Cmd_Body_Byte, 21, RightPressure, 0, RightPressure.length);
        para_Node.setFRightPressureByte(RightPressure);
        para_Node.setFRightPressure(CMDUtils.BCDToInt10(RightPressure));
        //左侧温度
        para_Node.setFLeftTemperatureByte(Cmd_Body_Byte[23]);
        // Casting a signed byte keeps its sign, so raw 0xF6 becomes -10 and temperatures below
        // zero survive. Humidity keeps only the raw byte.
        para_Node.setFLeftTemperature((short) Cmd_Body_Byte[23]);
        //左侧湿度
        para_Node.setFLeftHumidityByte(Cmd_Body_Byte[24]);
        //右侧温度
        para_Node.setFRightTemperatureByte(Cmd_Body_Byte[25]);
        para_Node.setFRightTemperature((short) Cmd_Body_Byte[25]);
        //右侧湿度
        para_Node.setFRightHumidityByte(Cmd_Body_Byte[26]);
        // The response ID and number set from bytes 0 and 1 go with the node into the body value.
        CmdSTTimedRefreshReqPara para = new CmdSTTimedRefreshReqPara(this.getCmd_ResponseMessageID(), this.getCmd_ResponseMessageNo(), para_Node);
        this.SetCmdBodyValue(para);
        onRemark(para);
    }



    /**
     * 解析APP命令的JSON内容
     */
    @Override
    public void ParseCmdJsonContent() {
        super.ParseCmdJsonContent();
        try {
            // Expects the JSON to hold a "Node" object. A missing key or a value of the wrong type
            // throws JSONException.
            JSONObject object  = new JSONObject(getCmd_ContentBodyJson());
            JSONObject DataObject = (JSONObject) object.get("Node");
            object.getString("Node");
            CmdPTRefreshValveResNode para = new CmdPTRefreshValveResNode();
            // The text time is parsed back into a date value, which may throw ParseException.
            para.setFDateTime(CMDUtils.ParseDateTime(DataObject.getString("FDateTime")));
            para.setFSignalStrengthByte((byte) DataObject.getInt("FSignalStrengthByte"));
            para.setFValveUniqueCode(DataObject.getString("FValveUniqueCode"));
            // FErrorCode is stored twice: as the mapped text, and as a 2-byte array from its short
            // value.
            para.setFErrorCode(CMDUtils.ErrorCode(DataObject.getInt("FErrorCode")));
            para.setFErrorCodeByte(ConvertUtils.ShortToByteArray((short) DataObject.getInt("FErrorCode")));
            para.setFBatteryStatusByte((byte) DataObject.getInt("FBatteryStatusByte"));
            para.setFIsCharging(DataObject.getBoolean("FIsCharging"));
            // JSON numbers are narrowed with casts; values outside the byte or short range wrap
            // around.
            para.setFBatteryTemperatureByte((byte) DataObject.getInt("FBatteryTemperature"));
            para.setFValveAngle((short) DataObject.getInt("FValveAngle"));
            para.setFLeftPressure(DataObject.getInt("FLeftPressure"));
            para.setFRightPressure(DataObject.getInt("FRightPressure"));
            para.setFLeftTemperature((short) DataObject.getInt("FLeftTemperature"));
            para.setFLeftHumidity((short) DataObject.getInt("FLeftHumidity"));
            // Humidity is kept both as a short and as a byte, because onRemark prints the byte
            // form.
            para.setFLeftHumidityByte((byte) DataObject.getInt("FLeftHumidity"));
            para.setFRightTemperature((short) DataObject.getInt("FRightTemperature"));
            para.setFRightHumidity((short) DataObject.getInt("FRightHumidity"));
            para.setFRightHumidityByte((byte) DataObject.getInt("FRightHumidity"));
            // The response ID and number come from whatever the object already holds; this method
            // reads neither from the JSON.
            CmdSTTimedRefreshReqPara pata = new CmdSTTimedRefreshReqPara(this.getCmd_ResponseMessageID(), this.getCmd_ResponseMessageNo(), para);
            this.SetCmdBodyValue(pata);
            onRemark(pata);
        } catch (JSONException | ParseException e) {
            // Both checked failures are rethrown unchecked, so callers see an
            // IllegalArgumentException with the cause attached.
            throw new IllegalArgumentException(e);
        }
    }


    /**
     * Builds the remark from the message and response IDs, the station code and every node field.
     * Battery level and humidities are printed as percentages, temperatures with ℃, pressures with
     * kpa.
     */
    private void onRemark(CmdSTTimedRefreshReqPara para) {
        this.set_CMD_Remark("5.15  刷新水阀状态应答  0x11(【消息ID："
                + ExtensionMethod.ToHexString(this.getCmd_RequestMessageID())
                + "】  消息流水号：【"
                + ExtensionMethod.ToHexString(this.getCmd_RequestMessageNo())
                + "】 应答ID【"
                + ExtensionMethod.ToHexString(this.getCmd_ResponseMessageID())
                + "】 应答流水号【"
                + ExtensionMethod.ToHexString(this.getCmd_ResponseMessageNo())
                + "】基站【"
                + this.get_StationUniqueCode()
                + "】应答平台刷新水阀状态 时间【"
                + para.getParaValue().getFDateTime()
                + "】 信号强度【"
                + para.getParaValue().getFSignalStrengthByte()
                + "】  节点ID【"
                + para.getParaValue().getFValveUniqueCode()
                + "】 故障代码【"
                + para.getParaValue().getFErrorCode()
                + "】 电池状态【 电量"
                + para.getParaValue().getFBatteryStatusByte()
                + "%"
                + (para.getParaValue().isFIsCharging() ? "正在充电" : "未充电")
                + "】 电池温度【"
                + para.getParaValue().getFBatteryTemperatureByte()
                + "℃】 球阀位置【"
                + para.getParaValue().getFValveAngle()
                + "°】 左侧压力【"
                + para.getParaValue().getFLeftPressure()
                + "kpa】 右侧压力【"
                + para.getParaValue().getFRightPressure()
                + "kpa】 左侧温度【"
                + para.getParaValue().getFLeftTemperature()
                + "℃】 左侧湿度【"
                + para.getParaValue().getFLeftHumidityByte()
                + "%】 右侧温度【"
                + para.getParaValue().getFRightTemperature()
                + "℃】 右侧湿度【"
                + para.getParaValue().getFRightHumidityByte()
                + "%】" + ")");
    }



    /**
     * 构建消息体内容
     */
    @Override
    protected void BuildCmdBody() {

    }

    /**
     * 构建标题
     */
    @Override
    protected void BuildCmdTitle() {

    }

}
