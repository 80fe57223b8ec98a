/*
 * Base class for protocol commands carried as space-separated hex-byte text between 7E flags, with
 * a body value of generic type T. To build a command, subclass hooks fill Cmd_Title and Cmd_Body,
 * then BuildCmdCheckCode runs, then BuildCmdContent. BuildCmdContent appends the check code,
 * escapes 7D and 7E, adds the flags and ends by building a JSON envelope. ParseCmdContent goes the
 * other way: it strips the flags, unescapes, splits off the check code and reads the header fields
 * and raw body bytes, which subclasses then decode. ParseCmdJsonContent instead restores the
 * header fields from the JSON envelope.
 */
package com.telvavio.dgmisnet.utils.utils_cmd;

import com.telvavio.dgmisnet.utils.utils_base.GsonUtils;
import com.telvavio.dgmisnet.utils.utils_base.RandomUtils;
import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;
import com.telvavio.dgmisnet.utils.utils_cmdpara.CmdBasePara;
import com.telvavio.dgmisnet.utils.utils_ut.CMDUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ConvertUtils;
import com.telvavio.dgmisnet.utils.utils_ut.ExtensionMethod;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdBase<T> extends CmdBasePara {
    private String CmdBodyValue;
    /**
     * Raw body bytes, filled by ParseCmdContent from header offset 7 onward; subclasses decode
     * them after calling the base parse.
     */
    protected byte[] Cmd_Body_Byte;
    /**
     * Set by subclass constructors and read by their body decoding to choose version-specific
     * layouts.
     */
    public byte FVersionCode;
    /**
     * Body value set through SetCmdBodyValue; subclass BuildCmdTitle and BuildCmdBody read it, so
     * it must be set before building.
     */
    protected T _cmdBodyValue;

    //region Global variable
    private  String _CMD_ContentWithoutHeadEndCheckCode = null;
    private  String _CMD_ContentWithoutHeadEnd = null;
    private  String _CMD_ContentWithoutHeadEndEscape = null;
    private  String _CMD_Content = null;
    private  String _CMD_Remark = null;

    /**
     * Both JSON texts are rewritten on every BuildCmdJsonContent call.
     */
    private String  cmd_ContentBodyJson = "";
    private String cmd_ContentJson = "";
    //流水编号
    private String Cmd_TraceIdentifier ="";

    private  String _CMD_ContentEscape = null;
    private String StationUniqueCode = null;
    private byte  Cmd_RequestMessageID = 0;
    private byte  Cmd_RequestMessageNo = 0;
    private byte  Cmd_ResponseMessageID = 0;
    private byte  Cmd_ResponseMessageNo = 0;
    protected String Cmd_Flag_Begin = "7E";
    /**
     * Placeholder that subclasses replace in BuildCmdTitle before the check code is computed over
     * it.
     */
    protected String Cmd_Title = "        ";
    /**
     * On parse this holds the raw two header bytes as hex, and Cmd_BodyLength is derived from
     * them.
     */
    protected String Cmd_BodyPro = "00 00";
    protected short Cmd_BodyProUhort = 0;
    protected short Cmd_BodyLength = 0;
    protected String Cmd_Body = "";
    protected byte Cmd_CheckCode = 0;
    protected String Cmd_CheckCodeStr = "";
    protected String Cmd_Flag_End = "7E";
    /**
     * Filled by BuildCmdJsonPara overrides and serialized under CmdBodyValue.
     */
    protected Map<String, Object> _JsonParaKeyValues = new HashMap<>();
    //endregion


   //region 构造函数
    public CmdBase() {
    }

    /**
     * The same input seeds both the escaped frame and the JSON envelope, so the caller can follow
     * with either ParseCmdContent or ParseCmdJsonContent.
     */
    public CmdBase(String  pCMD_ContentEscape) {
        _CMD_ContentEscape = pCMD_ContentEscape;
        cmd_ContentJson = pCMD_ContentEscape;
    }
    //endregion

    public void SetCmdBodyValue(T pCmdBodyValue){
        _cmdBodyValue = pCmdBodyValue;
    }

    public T get_cmdBodyValue(){
        return  _cmdBodyValue;
    }

    /**
     * Hook for subclasses to fill Cmd_Title; the base keeps the placeholder.
     */
    protected void BuildCmdTitle()
    {
    }

    /**
     * Hook for subclasses to fill Cmd_Body as space-separated hex pairs.
     */
    protected void BuildCmdBody()
    {
    }

    protected void BuildCmdCheckCode()
    {
        // Covers the title and body bytes but not the flags or the check code itself, so it must
        // run after both are built and before BuildCmdContent appends it.
        Cmd_CheckCode = CMDUtils.CalcCheckCode(ConvertUtils.HexStringToByteArray(String.format("%s %s", Cmd_Title, Cmd_Body)));
    }

    /**
     * Expects Cmd_Title, Cmd_Body and Cmd_CheckCode to be set already.
     */
    public void BuildCmdContent()
    {
        // An empty body adds no extra separator, giving title, one space, check code; otherwise
        // title, body and check code are each separated by one space.
        if (Cmd_Body.isEmpty())
        {
            _CMD_ContentWithoutHeadEndCheckCode = String.format("%s%s", Cmd_Title, Cmd_Body);
            _CMD_ContentWithoutHeadEnd = String.format("%s %s%s", Cmd_Title, Cmd_Body, ConvertUtils.ByteToHexString(Cmd_CheckCode));
        }
        else
        {
            _CMD_ContentWithoutHeadEndCheckCode = String.format("%s %s", Cmd_Title, Cmd_Body);
            _CMD_ContentWithoutHeadEnd = String.format("%s %s %s", Cmd_Title, Cmd_Body, ConvertUtils.ByteToHexString(Cmd_CheckCode));
        }

        // Escaping runs after the check code is appended, so a check code of 7D or 7E is escaped
        // too.
        CmdEncode();

        // After these two lines, _CMD_ContentEscape holds the frame before escaping and
        // _CMD_Content the frame after escaping, both between 7E flags.
        _CMD_ContentEscape = String.format("%s %s %s", Cmd_Flag_Begin, _CMD_ContentWithoutHeadEnd, Cmd_Flag_End);
        _CMD_Content = String.format("%s %s %s", Cmd_Flag_Begin, _CMD_ContentWithoutHeadEndEscape, Cmd_Flag_End);

        //添加json的解析和编码
        BuildCmdJsonContent();
    }

    private void CmdEncode() {
        // Order matters: 7D is escaped first so the 7D produced by replacing 7E is not escaped
        // again; for example, bytes 7E 7D become 7D 02 7D 01.
        _CMD_ContentWithoutHeadEndEscape = _CMD_ContentWithoutHeadEnd.replace("7D", "7D 01");
        _CMD_ContentWithoutHeadEndEscape = _CMD_ContentWithoutHeadEndEscape.replace("7E", "7D 02");
    }

    private void CmdDencode() {
        // Runs in reverse order to CmdEncode, so the escaped sequence 7D 01 02 (originally 7D 02)
        // comes back as 7D 02 and not as 7E.
        _CMD_ContentWithoutHeadEnd = _CMD_ContentWithoutHeadEndEscape.replace("7D 02", "7E");
        _CMD_ContentWithoutHeadEnd = _CMD_ContentWithoutHeadEnd.replace("7D 01", "7D");
    }

    /**
     * Throws IllegalArgumentException if the header is under 7 bytes or the body length does not
     * fit in the message.
     */
    public void ParseCmdContent(){
        //截取CMD_ContentEscape二进制字符串的内容，源字符串的格式 CMD_Flag_Begin + " " + _CMD_ContentWithoutHeadEndEscape + " " + CMD_Flag_End
        _CMD_ContentWithoutHeadEndEscape = _CMD_ContentEscape.substring(3, _CMD_ContentEscape.length()-3);
        // The line above assumes the input starts with "7E " and ends with " 7E", since it cuts
        // exactly three characters from each end.
        CmdDencode();
        String formart ="%s %s %s";
        _CMD_Content = String.format(formart,Cmd_Flag_Begin,_CMD_ContentWithoutHeadEnd,Cmd_Flag_End);

        //按照协议上的数据细节来截取字节，这里是对截取字节的格式详解
        Cmd_CheckCodeStr = _CMD_ContentWithoutHeadEnd.substring(_CMD_ContentWithoutHeadEnd.length() -3);
        // The last three characters are a space and the check code pair; what remains is the
        // header plus body that the check code covers.
        Cmd_CheckCode = ConvertUtils.StringToByteArray(Cmd_CheckCodeStr)[0];
        _CMD_ContentWithoutHeadEndCheckCode = _CMD_ContentWithoutHeadEnd.substring(0,_CMD_ContentWithoutHeadEnd.length() -3);

        byte[] pCmdHeadBytes = ConvertUtils.HexStringToByteArray(_CMD_ContentWithoutHeadEndCheckCode); //取到源字符串的字节数组
        // Header bytes: message ID (0), body property (1-2), station code (3-5), serial number
        // (6); the body starts at index 7.
        if (pCmdHeadBytes.length < 7) {
            throw new IllegalArgumentException("command header too short: " + pCmdHeadBytes.length);
        }

        setCmd_RequestMessageID(pCmdHeadBytes[0]);

        byte[] pCmdBodyLengthTempBytes = new byte[2];
        System.arraycopy(pCmdHeadBytes,1,pCmdBodyLengthTempBytes,0,2);
        try {
            // readUnsignedShort reads big-endian, so bytes 00 0E give 14; the cast to short turns
            // values from 0x8000 upward negative.
            Cmd_BodyProUhort = (short) new DataInputStream(new ByteArrayInputStream(pCmdBodyLengthTempBytes)).readUnsignedShort();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Cmd_BodyPro = ConvertUtils.ShortToHEX_BE(Cmd_BodyProUhort);
        Cmd_BodyLength = CMDUtils.GetBodyLength(Cmd_BodyProUhort); //消息体长度
        // The body must fit after the 7-byte header, and any bytes beyond it are not read; for
        // example, 12 bytes allow a body of at most 5.
        if (Cmd_BodyLength < 0 || Cmd_BodyLength > pCmdHeadBytes.length - 7) {
            throw new IllegalArgumentException("command body length " + Cmd_BodyLength + " does not match message length " + pCmdHeadBytes.length);
        }

        byte[] pStationUniqueCodeBytes = new byte[3];
        System.arraycopy(pCmdHeadBytes,3,pStationUniqueCodeBytes,0,3);
        set_StationUniqueCode(ExtensionMethod.ToHexString(pStationUniqueCodeBytes, '-'));//站唯一编码

        setCmd_RequestMessageNo(pCmdHeadBytes[6]);  //流水号

        Cmd_Body_Byte = new byte[Cmd_BodyLength];
        System.arraycopy(pCmdHeadBytes,7,Cmd_Body_Byte,0,Cmd_BodyLength);//消息体的字节
        Cmd_Body = ConvertUtils.ByteArrayToHexString(Cmd_Body_Byte);//消息体的字符串
    }

    /**
     * 构建json 上传服务器， 或者接收反馈格式化
     */
    public void BuildCmdJsonContent(){
        //构建json参数列表
        BuildCmdJsonPara();
        //添加
        Map<String,Object> valuesMap = new HashMap<>();
        // A new identifier is generated on every call, so each rebuild of the JSON carries a
        // different one.
        String lTraceIdentifier = BuildCmdTraceIdentifier();
        valuesMap.put("StationUniqueCode",StationUniqueCode);
        // Bytes are masked to 0..255, so ID 0x87 is written as 135, not -121.
        valuesMap.put("Cmd_RequestMessageID",(int)(Cmd_RequestMessageID & 0xff));
        valuesMap.put("Cmd_ResponseMessageID",(int) (Cmd_ResponseMessageID &0xff));
        valuesMap.put("Cmd_RequestMessageNo",(int)(Cmd_RequestMessageNo & 0xff));
        valuesMap.put("Cmd_ResponseMessageNo",(int)(Cmd_ResponseMessageNo & 0xff));
        valuesMap.put("Cmd_TraceIdentifier",lTraceIdentifier);
        // The map itself is nested, so the envelope carries the body as a JSON object, while
        // cmd_ContentBodyJson holds the same parameters as standalone text.
        valuesMap.put("CmdBodyValue", _JsonParaKeyValues);
        cmd_ContentBodyJson =(GsonUtils.GsonString( _JsonParaKeyValues)) ;
        cmd_ContentJson = GsonUtils.GsonString(valuesMap);
    }

    //获取json转对象
    public void ParseCmdJsonContent()
    {
        try {
            JSONObject jsonObject = new JSONObject(cmd_ContentJson);
            // Narrowing back to byte reverses the 0xff mask used when building, so 135 becomes
            // 0x87.
            Cmd_RequestMessageID = (byte) jsonObject.getInt("Cmd_RequestMessageID");
            Cmd_ResponseMessageID = (byte) jsonObject.getInt("Cmd_ResponseMessageID");
            Cmd_RequestMessageNo = (byte) jsonObject.getInt("Cmd_RequestMessageNo");
            Cmd_ResponseMessageNo = (byte) jsonObject.getInt("Cmd_ResponseMessageNo");

            Cmd_TraceIdentifier  = jsonObject.getString("Cmd_TraceIdentifier");

            StationUniqueCode = jsonObject.getString("StationUniqueCode");

            cmd_ContentJson = cmd_ContentJson;

            // The body JSON is replaced only when CmdBodyValue is non-empty; otherwise the
            // previous text stays.
            if(!ValidateUtils.isEmpty(jsonObject.getString("CmdBodyValue"))) {
                cmd_ContentBodyJson = jsonObject.getString("CmdBodyValue");
            }
        }catch (JSONException | NumberFormatException e ){
            // The exception is only printed, so fields assigned before the failure keep their new
            // values and the rest keep their old ones.
            e.printStackTrace();
        }

    }

    //构建交易流水号
    private String BuildCmdTraceIdentifier(){
        // Local time as yyyyMMdd_HHmmss_ followed by 10 characters from RandomUtils.RandomString.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss_", Locale.CHINA);
        String lTraceIdentifier  = String.format("%s%s",formatter.format(new Date()),RandomUtils.RandomString(10));
        return  lTraceIdentifier;
    }

    //构建参数列表文本，通用的<key,value>
    public  void  BuildCmdJsonPara(){
    }

    public String get_CMD_ContentWithoutHeadEndCheckCode() {
        return _CMD_ContentWithoutHeadEndCheckCode;
    }

    public void set_CMD_ContentWithoutHeadEndCheckCode(String _CMD_ContentWithoutHeadEndCheckCode) {
        this._CMD_ContentWithoutHeadEndCheckCode = _CMD_ContentWithoutHeadEndCheckCode;
    }

    public String get_CMD_ContentWithoutHeadEnd() {
        return _CMD_ContentWithoutHeadEnd;
    }

    public void set_CMD_ContentWithoutHeadEnd(String _CMD_ContentWithoutHeadEnd) {
        this._CMD_ContentWithoutHeadEnd = _CMD_ContentWithoutHeadEnd;
    }

    public String get_CMD_ContentWithoutHeadEndEscape() {
        return _CMD_ContentWithoutHeadEndEscape;
    }

    public void set_CMD_ContentWithoutHeadEndEscape(String _CMD_ContentWithoutHeadEndEscape) {
        this._CMD_ContentWithoutHeadEndEscape = _CMD_ContentWithoutHeadEndEscape;
    }

    public String get_CMD_Content() {
        return _CMD_Content;
    }

    public void set_CMD_Content(String _CMD_Content) {
        this._CMD_Content = _CMD_Content;
    }

    public String get_CMD_ContentEscape() {
        return _CMD_ContentEscape;
    }

    public void set_CMD_ContentEscape(String _CMD_ContentEscape) {
        this._CMD_ContentEscape = _CMD_ContentEscape;
    }

    public String get_StationUniqueCode() {
        return StationUniqueCode;
    }

    public void set_StationUniqueCode(String _StationUniqueCode) {
        this.StationUniqueCode = _StationUniqueCode;
    }

    public byte getCmd_RequestMessageID() {
        return Cmd_RequestMessageID;
    }

    public void setCmd_RequestMessageID(byte cmd_RequestMessageID) {
        this.Cmd_RequestMessageID = cmd_RequestMessageID;
    }

    public byte getCmd_RequestMessageNo() {
        return Cmd_RequestMessageNo;
    }

    public void setCmd_RequestMessageNo(byte cmd_RequestMessageNo) {
        this.Cmd_RequestMessageNo = cmd_RequestMessageNo;
    }

    @Override
    public byte getCmd_ResponseMessageID() {
        return Cmd_ResponseMessageID;
    }

    @Override
    public void setCmd_ResponseMessageID(byte cmd_ResponseMessageID) {
        this.Cmd_ResponseMessageID = cmd_ResponseMessageID;
    }

    @Override
    public byte getCmd_ResponseMessageNo() {
        return Cmd_ResponseMessageNo;
    }

    @Override
    public void setCmd_ResponseMessageNo(byte cmd_ResponseMessageNo) {
        this.Cmd_ResponseMessageNo = cmd_ResponseMessageNo;
    }

    public String get_CMD_Remark() {
        return _CMD_Remark;
    }

    public void set_CMD_Remark(String _CMD_Remark) {
        this._CMD_Remark = _CMD_Remark;
    }

    public String getCmd_ContentBodyJson() {
        return cmd_ContentBodyJson;
    }

    public void setCmd_ContentBodyJson(String cmd_ContentBodyJson) {
        this.cmd_ContentBodyJson = cmd_ContentBodyJson;
    }

    public String getCmd_ContentJson() {
        return cmd_ContentJson;
    }

    public void setCmd_ContentJson(String cmd_ContentJson) {
        this.cmd_ContentJson = cmd_ContentJson;
    }

    public String getCmd_Body() {
        return Cmd_Body;
    }
}
