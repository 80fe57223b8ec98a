/*
 * Carries one record's values as a mutable object in which each private field is reached only
 * through a public getter and setter that move the value in or out without checks. Identifiers are
 * long, message numbers and several readings are int, measurements such as pressure, temperature,
 * humidity and battery figures are double, and every time is a String. Several numeric codes sit
 * beside separate text fields with matching names, but the class links none of them, so whatever
 * fills an instance must set both sides. A new instance starts with zeros and nulls.
 */
package com.telvavio.dgmisnet.bean;

/**
 * No constructor, equals, hashCode or toString is declared, so instances are created empty, filled
 * through setters, and compared by object identity under equals.
 */
public class VLogRecordBean {

    /** 日志记录ID */
    private long FLogRecordID;
    /** 站点ID */
    private long FStationID;
    /** 站点唯一编码 */
    private String FStationUniqueCode;

    /** 阀门ID */
    private long FValveID;
    /** 阀门唯一编码 */
    private String FValveUniqueCode;

    /** 日志时间 */
    private String FLogTime;
    /** 业务类型ID */
    private long FBusTypeID;
    /** 模块类型ID */
    private long FModuleTypeID;
    /** 命令类型ID */
    private long FCmdTypeID;
    /** 日志序号 */
    private int FLogNumber;

    /** 指令ID */
    private int FCmdMessageID;
    /** 请求消息ID */
    private int FRequestMessageID;
    /** 请求消息编号 */
    private int FRequestMessageNo;
    /** 响应消息ID */
    private int FResponseMessageID;
    /** 响应消息编号 */
    private int FResponseMessageNo;

    /** 追踪标识 */
    private String FCmdTraceIdentifier;
    /** 命令内容 */
    private String FCmdContent;
    /** 命令内容描述 */
    private String FCmdContentRemark;

    /** 信号强度 */
    private int FSignalStrength;
    /** 电池电量 */
    private int FBatteryPower;


    /** 充电状态 */
    private int FChargingState;

    /** 电池温度 */
    private double FBatteryTemperature;
    /** 当前阀门开度 */
    private int FValveAngleCurrent;

    /** 压力1 */
    private double FPressure_1;

    /** 压力2 */
    private double FPressure_2;
    /** 温度1 */
    private double FTemperature_1;
    /** 温度2 */
    private double FTemperature_2;
    /** 湿度1 */
    private double FHumidity_1;
    /** 湿度2 */
    private double FHumidity_2;

    /** 目标阀门开度 */
    private int FValveAngleTarget;

    /** 错误编码 */
    private int FErrorCode;
    /** 错误编码描述 */
    private String FErrorCodeText;

    /**
     * 备注
     */
    private String FRemark;
    /**
     * 创建者
     */
    private String FCreator;
    /**
     * 创建时间
     */
    private String FCreateTime;
    /**
     * 修改人
     */
    private String FMender;
    /**
     * 修改时间
     */
    private String FModifyTime;

    /** 应用类型ID */
    private long FAppTypeID;
    /** 用户ID */
    private long FUserID;

    /**
     * 日志创建时间
     */
    private String FCreateLogTime;
    /**
     * 发送指令时客户端IP
     */
    private String FSendClientIP;
    /**
     * 发送指令时客户端描述
     */
    private String FSendClientRemark;
    /**
     * 接收指令时的客户端IP
     */
    private String FReceiveClientIP;
    /**
     * 接收指令客户端描述
     */
    private String FReceiveClientRemark;

    /**
     * 扩展字段1
     */
    private String FExtendField1;
    /**
     * 扩展字段2
     */
    private String FExtendField2;


    /** 充电状态名称 */
    private String FChargingStateName;

    /** 模块类型 */
    private String FModuleType;
    /** 命令类型 */
    private String FCmdType;
    /** 业务类型 */
    private String FBusType;

    /** 电池电压 */
    private double FBatteryVoltage;


    /**
     * The record id is a long; an instance never given one returns 0, which cannot be told apart
     * from a real id of 0.
     */
    public long getFLogRecordID() {
        return FLogRecordID;
    }

    public void setFLogRecordID(long FLogRecordID) {
        this.FLogRecordID = FLogRecordID;
    }

    public long getFStationID() {
        return FStationID;
    }

    /**
     * Takes a long, so an int argument widens without loss, and values beyond the int range are
     * kept in full, unlike the int message fields.
     */
    public void setFStationID(long FStationID) {
        this.FStationID = FStationID;
    }

    public String getFStationUniqueCode() {
        return FStationUniqueCode;
    }

    public void setFStationUniqueCode(String FStationUniqueCode) {
        this.FStationUniqueCode = FStationUniqueCode;
    }

    public long getFValveID() {
        return FValveID;
    }

    public void setFValveID(long FValveID) {
        this.FValveID = FValveID;
    }

    public String getFValveUniqueCode() {
        return FValveUniqueCode;
    }

    public void setFValveUniqueCode(String FValveUniqueCode) {
        this.FValveUniqueCode = FValveUniqueCode;
    }

    /**
     * Returns the log time exactly as stored, as text with no format check; comparing two of these
     * as times needs parsing by the caller.
     */
    public String getFLogTime() {
        return FLogTime;
    }

    public void setFLogTime(String FLogTime) {
        this.FLogTime = FLogTime;
    }

    /**
     * Returns only the numeric id; getFBusType reads a separate String field that is not derived
     * from this one, so the two can disagree if only one is set. The module and command type pairs
     * behave the same way.
     */
    public long getFBusTypeID() {
        return FBusTypeID;
    }

    public void setFBusTypeID(long FBusTypeID) {
        this.FBusTypeID = FBusTypeID;
    }

    public long getFModuleTypeID() {
        return FModuleTypeID;
    }

    public void setFModuleTypeID(long FModuleTypeID) {
        this.FModuleTypeID = FModuleTypeID;
    }

    public long getFCmdTypeID() {
        return FCmdTypeID;
    }

    public void setFCmdTypeID(long FCmdTypeID) {
        this.FCmdTypeID = FCmdTypeID;
    }

    public int getFLogNumber() {
        return FLogNumber;
    }

    public void setFLogNumber(int FLogNumber) {
        this.FLogNumber = FLogNumber;
    }

    public int getFCmdMessageID() {
        return FCmdMessageID;
    }

    public void setFCmdMessageID(int FCmdMessageID) {
        this.FCmdMessageID = FCmdMessageID;
    }

    /**
     * The request and response ids and numbers are four independent int fields, and nothing here
     * pairs a response with its request.
     */
    public int getFRequestMessageID() {
        return FRequestMessageID;
    }

    public void setFRequestMessageID(int FRequestMessageID) {
        this.FRequestMessageID = FRequestMessageID;
    }

    public int getFRequestMessageNo() {
        return FRequestMessageNo;
    }

    public void setFRequestMessageNo(int FRequestMessageNo) {
        this.FRequestMessageNo = FRequestMessageNo;
    }

    public int getFResponseMessageID() {
        return FResponseMessageID;
    }

    public void setFResponseMessageID(int FResponseMessageID) {
        this.FResponseMessageID = FResponseMessageID;
    }

    public int getFResponseMessageNo() {
        return FResponseMessageNo;
    }

    public void setFResponseMessageNo(int FResponseMessageNo) {
        this.FResponseMessageNo = FResponseMessageNo;
    }

    public String getFCmdTraceIdentifier() {
        return FCmdTraceIdentifier;
    }

    public void setFCmdTraceIdentifier(String FCmdTraceIdentifier) {
        this.FCmdTraceIdentifier = FCmdTraceIdentifier;
    }

    public String getFCmdContent() {
        return FCmdContent;
    }

    public void setFCmdContent(String FCmdContent) {
        this.FCmdContent = FCmdContent;
    }

    public String getFCmdContentRemark() {
        return FCmdContentRemark;
    }

    public void setFCmdContentRemark(String FCmdContentRemark) {
        this.FCmdContentRemark = FCmdContentRemark;
    }

    /**
     * Signal strength is an int with no range enforced, so negative or unusually large values pass
     * through unchanged.
     */
    public int getFSignalStrength() {
        return FSignalStrength;
    }

    public void setFSignalStrength(int FSignalStrength) {
        this.FSignalStrength = FSignalStrength;
    }

    public int getFBatteryPower() {
        return FBatteryPower;
    }

    public void setFBatteryPower(int FBatteryPower) {
        this.FBatteryPower = FBatteryPower;
    }

    /**
     * The charging state code; getFChargingStateName returns a separately stored String, so the
     * two match only if whatever fills the instance sets both.
     */
    public int getFChargingState() {
        return FChargingState;
    }

    public void setFChargingState(int FChargingState) {
        this.FChargingState = FChargingState;
    }

    /**
     * A double reading; NaN and infinities are stored and returned as given, and an unset reading
     * comes back as 0.0.
     */
    public double getFBatteryTemperature() {
        return FBatteryTemperature;
    }

    public void setFBatteryTemperature(double FBatteryTemperature) {
        this.FBatteryTemperature = FBatteryTemperature;
    }

    public int getFValveAngleCurrent() {
        return FValveAngleCurrent;
    }

    public void setFValveAngleCurrent(int FValveAngleCurrent) {
        this.FValveAngleCurrent = FValveAngleCurrent;
    }

    /**
     * The name keeps the field's underscore. Because it begins with two capitals, JavaBeans
     * introspection leaves it undecapitalized and sees the property as FPressure_1.
     */
    public double getFPressure_1() {
        return FPressure_1;
    }

    public void setFPressure_1(double FPressure_1) {
        this.FPressure_1 = FPressure_1;
    }

    public double getFPressure_2() {
        return FPressure_2;
    }

    public void setFPressure_2(double FPressure_2) {
        this.FPressure_2 = FPressure_2;
    }

    public double getFTemperature_1() {
        return FTemperature_1;
    }

    public void setFTemperature_1(double FTemperature_1) {
        this.FTemperature_1 = FTemperature_1;
    }

    public double getFTemperature_2() {
        return FTemperature_2;
    }

    public void setFTemperature_2(double FTemperature_2) {
        this.FTemperature_2 = FTemperature_2;
    }

    public double getFHumidity_1() {
        return FHumidity_1;
    }

    public void setFHumidity_1(double FHumidity_1) {
        this.FHumidity_1 = FHumidity_1;
    }

    public double getFHumidity_2() {
        return FHumidity_2;
    }

    public void setFHumidity_2(double FHumidity_2) {
        this.FHumidity_2 = FHumidity_2;
    }

    public int getFValveAngleTarget() {
        return FValveAngleTarget;
    }

    public void setFValveAngleTarget(int FValveAngleTarget) {
        this.FValveAngleTarget = FValveAngleTarget;
    }

    /**
     * The error code and getFErrorCodeText are set independently, so a code of 0 may come with any
     * text, including null.
     */
    public int getFErrorCode() {
        return FErrorCode;
    }

    public void setFErrorCode(int FErrorCode) {
        this.FErrorCode = FErrorCode;
    }

    public String getFErrorCodeText() {
        return FErrorCodeText;
    }

    public void setFErrorCodeText(String FErrorCodeText) {
        this.FErrorCodeText = FErrorCodeText;
    }

    /**
     * Both extension fields are free-form Strings; the class imposes no structure or length limit
     * on them.
     */
    public String getFExtendField1() {
        return FExtendField1;
    }

    public void setFExtendField1(String FExtendField1) {
        this.FExtendField1 = FExtendField1;
    }

    public String getFExtendField2() {
        return FExtendField2;
    }

    public void setFExtendField2(String FExtendField2) {
        this.FExtendField2 = FExtendField2;
    }

    public String getFCreateLogTime() {
        return FCreateLogTime;
    }

    public void setFCreateLogTime(String FCreateLogTime) {
        this.FCreateLogTime = FCreateLogTime;
    }

    /**
     * The IP address is a plain String with no syntax check, so any text, including null or an
     * empty string, is accepted by the setter and returned here.
     */
    public String getFSendClientIP() {
        return FSendClientIP;
    }

    public void setFSendClientIP(String FSendClientIP) {
        this.FSendClientIP = FSendClientIP;
    }

    public String getFSendClientRemark() {
        return FSendClientRemark;
    }

    public void setFSendClientRemark(String FSendClientRemark) {
        this.FSendClientRemark = FSendClientRemark;
    }

    public String getFReceiveClientIP() {
        return FReceiveClientIP;
    }

    public void setFReceiveClientIP(String FReceiveClientIP) {
        this.FReceiveClientIP = FReceiveClientIP;
    }

    public String getFReceiveClientRemark() {
        return FReceiveClientRemark;
    }

    public void setFReceiveClientRemark(String FReceiveClientRemark) {
        this.FReceiveClientRemark = FReceiveClientRemark;
    }

    /**
     * The app type and user ids are long like the other ids and default to 0 when never set.
     */
    public long getFAppTypeID() {
        return FAppTypeID;
    }

    public void setFAppTypeID(long FAppTypeID) {
        this.FAppTypeID = FAppTypeID;
    }

    public long getFUserID() {
        return FUserID;
    }

    public void setFUserID(long FUserID) {
        this.FUserID = FUserID;
    }

    /**
     * Remark, creator, create time, mender and modify time are plain Strings changed only through
     * their setters; nothing in the class fills the creation or modification times automatically.
     */
    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    public String getFCreator() {
        return FCreator;
    }

    public void setFCreator(String FCreator) {
        this.FCreator = FCreator;
    }

    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setFCreateTime(String FCreateTime) {
        this.FCreateTime = FCreateTime;
    }

    public String getFMender() {
        return FMender;
    }

    public void setFMender(String FMender) {
        this.FMender = FMender;
    }

    public String getFModifyTime() {
        return FModifyTime;
    }

    public void setFModifyTime(String FModifyTime) {
        this.FModifyTime = FModifyTime;
    }

    public String getFChargingStateName() {
        return FChargingStateName;
    }

    public void setFChargingStateName(String FChargingStateName) {
        this.FChargingStateName = FChargingStateName;
    }

    /**
     * The getters for module, bus and command type names follow a different order from the field
     * declarations. This has no effect, because each accessor touches only its own field.
     */
    public String getFModuleType() {
        return FModuleType;
    }

    public void setFModuleType(String FModuleType) {
        this.FModuleType = FModuleType;
    }

    public String getFBusType() {
        return FBusType;
    }

    public void setFBusType(String FBusType) {
        this.FBusType = FBusType;
    }

    public String getFCmdType() {
        return FCmdType;
    }

    public void setFCmdType(String FCmdType) {
        this.FCmdType = FCmdType;
    }

    /**
     * Unlike battery power, which is an int, battery voltage is a double and can hold fractional
     * values such as 3.7.
     */
    public double getFBatteryVoltage() {
        return FBatteryVoltage;
    }

    /**
     * The last setter; like the rest, it performs no range check, so a negative or zero voltage is
     * stored as given.
     */
    public void setFBatteryVoltage(double FBatteryVoltage) {
        this.FBatteryVoltage = FBatteryVoltage;
    }
}
