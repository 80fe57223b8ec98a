/*
 * Holds one base station's record as a mutable bean: server and message-queue endpoints, protocol
 * code, station and land identifiers, owning company, device version, work mode, reporting
 * intervals, battery and signal readings, and audit fields. Nearly every member is a getter/setter
 * pair over a private field with no checks, so values come back as set and unset fields keep Java
 * defaults (null, 0, 0.0). Two getters turn codes into text: getFWorkModeName maps FWorkMode on
 * each call, while getFVersionCodeName maps FVersionCode once and stores the result in
 * FVersionCodeName. Set FVersionCode before the first getFVersionCodeName call, because later
 * calls reuse the stored name.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 基站表
 */

public class VBaseStationBean {

    /**
     * This endpoint is kept apart from the FServerHostDev/FServerPortDev pair further down, and
     * nothing in this class chooses between them.
     */
    private String FServerHost;//服务器IP或域名
    private int FServerPort;//服务器端口号

    /**
     * The four message-queue values are stored and returned unchanged, with no host format or port
     * range check.
     */
    private String FMQHost;//服务器IP或域名
    private int FMQPort;//服务器端口号
    private String FMQUserName;
    private String FMQPassword;

    /**
     * Only the code is stored; nothing here checks it against the listed values, so any int is
     * accepted.
     */
    private int FProtocolTypeID;//协议类型ID，1：自定义协议；2：HJT212协议；3：Json协议
    /**
     * FStationID and FLandID are boxed Long, so they are null until set; unboxing one into a long,
     * for example passing getFStationID() to VBaseStationConfigBean.setFStationID, throws
     * NullPointerException while it is null.
     */
    private Long FStationID;//基站ID，来源于数据同步DeviceID
    private Long FLandID;//地块ID，来源于数据同步
    private String FConnectNo;//基站透传包ID
    private String FStationNo;//基站编码
    private String FCOM;//连接串口号，用来确认基站连接串口，例如，接在USB1上面，USB2上面等信息
    /**
     * FStatus and FStatusName are set independently; the name is not derived from the code in this
     * class.
     */
    private int FStatus;//状态
    private String FRemark;//备注
    private String FCreator;//创建者
    private String FCreateTime;//创建时间
    private String FMender;//修改者
    private String FModifyTime;//修改时间
    private String FStatusName;//状态
    private String FLandNo;//地块编码
    private String FLand;//地块名称
    private String FLandPicUrl;//地块图片Url
    private String FStationInfo;//基站信息
    /**
     * FCompanyID is a primitive long, 0 when unset, unlike the boxed station and land IDs above.
     */
    private long FCompanyID;//公司ID
    private String FCompanyNo;//公司编号
    private String FCompany;//公司名称
    private String FCompanyShortName;//公司简称

    /**
     * Read by getFVersionCodeName: codes 1 to 4 map to fixed names, and any other code maps to the
     * unknown-mode text.
     */
    private int FVersionCode;//设备版本代码
    /**
     * Read by getFWorkModeName; any value other than 1 or 2, including the default 0, gives the
     * unknown-mode text.
     */
    private int FWorkMode;//工作参数  1：生产模式  2：测试模式
    /**
     * Second endpoint pair, stored alongside FServerHost/FServerPort; it is not tied to FWorkMode
     * or FDataTypeID in this class.
     */
    private String FServerHostDev;//服务器IP或域名
    private int FServerPortDev;//服务器端口号

    private String FSIMOperator;//SIM卡运营商
    private int FBatteryValue;//电量
    /**
     * Stored only; no getter here derives a name from this code.
     */
    private int FDataTypeID;//云平台数据类型 1：生产环境 2：测试环境
    private int F433Band;

    private String FProductKey;
    private String FDeviceSecret;
    private long FProductKeyID;

    /**
     * These intervals and flags are raw ints with no unit or range check here;
     * VBaseStationConfigBean carries fields with the same names.
     */
    private int FWorkingRefreshInterval;
    private int FNonWorkingRefreshInterval;
    private int FNonWorkingAutoReportFlag;
    private int FAutoReportEnvironData;//设备自主上报数据，1：自主上报；0：平台上报

    /**
     * Readings are kept as set; FBatteryPowerLower and FBatteryPowerUpper are not checked against
     * each other, so lower may exceed upper.
     */
    private double FBatteryVoltage;
    private int FSignalStrength;

    private double FBatteryPowerLower;
    private double FBatteryPowerUpper;

    /**
     * Stored alone; nothing in this class applies it to FBatteryVoltage.
     */
    private double FVoltageFactor;//电压因子


    public int getFDataTypeID() {
        return FDataTypeID;
    }

    public void setFDataTypeID(int FDataTypeID) {
        this.FDataTypeID = FDataTypeID;
    }

    public String getFProductKey() {
        return FProductKey;
    }

    public void setFProductKey(String FProductKey) {
        this.FProductKey = FProductKey;
    }

    public String getFServerHost() {
        return FServerHost;
    }

    public void setFServerHost(String FServerHost) {
        this.FServerHost = FServerHost;
    }

    public int getFServerPort() {
        return FServerPort;
    }

    public void setFServerPort(int FServerPort) {
        this.FServerPort = FServerPort;
    }

    public String getFMQHost() {
        return FMQHost;
    }

    public void setFMQHost(String FMQHost) {
        this.FMQHost = FMQHost;
    }

    public int getFMQPort() {
        return FMQPort;
    }

    public void setFMQPort(int FMQPort) {
        this.FMQPort = FMQPort;
    }

    public String getFMQUserName() {
        return FMQUserName;
    }

    public void setFMQUserName(String FMQUserName) {
        this.FMQUserName = FMQUserName;
    }

    public String getFMQPassword() {
        return FMQPassword;
    }

    public void setFMQPassword(String FMQPassword) {
        this.FMQPassword = FMQPassword;
    }

    public int getFProtocolTypeID() {
        return FProtocolTypeID;
    }

    public void setFProtocolTypeID(int FProtocolTypeID) {
        this.FProtocolTypeID = FProtocolTypeID;
    }

    public Long getFStationID() {
        return FStationID;
    }

    public void setFStationID(Long FStationID) {
        this.FStationID = FStationID;
    }

    public Long getFLandID() {
        return FLandID;
    }

    public void setFLandID(Long FLandID) {
        this.FLandID = FLandID;
    }

    public String getFConnectNo() {
        return FConnectNo;
    }

    public void setFConnectNo(String FConnectNo) {
        this.FConnectNo = FConnectNo;
    }

    public String getFStationNo() {
        return FStationNo;
    }

    public void setFStationNo(String FStationNo) {
        this.FStationNo = FStationNo;
    }

    public String getFCOM() {
        return FCOM;
    }

    public void setFCOM(String FCOM) {
        this.FCOM = FCOM;
    }

    public int getFStatus() {
        return FStatus;
    }

    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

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

    public String getFStatusName() {
        return FStatusName;
    }

    public void setFStatusName(String FStatusName) {
        this.FStatusName = FStatusName;
    }

    public String getFLandNo() {
        return FLandNo;
    }

    public void setFLandNo(String FLandNo) {
        this.FLandNo = FLandNo;
    }

    public String getFLand() {
        return FLand;
    }

    public void setFLand(String FLand) {
        this.FLand = FLand;
    }

    public String getFLandPicUrl() {
        return FLandPicUrl;
    }

    public void setFLandPicUrl(String FLandPicUrl) {
        this.FLandPicUrl = FLandPicUrl;
    }

    public String getFStationInfo() {
        return FStationInfo;
    }

    public void setFStationInfo(String FStationInfo) {
        this.FStationInfo = FStationInfo;
    }

    public long getFCompanyID() {
        return FCompanyID;
    }

    public void setFCompanyID(long FCompanyID) {
        this.FCompanyID = FCompanyID;
    }

    public String getFCompanyNo() {
        return FCompanyNo;
    }

    public void setFCompanyNo(String FCompanyNo) {
        this.FCompanyNo = FCompanyNo;
    }

    public String getFCompany() {
        return FCompany;
    }

    public void setFCompany(String FCompany) {
        this.FCompany = FCompany;
    }

    public String getFCompanyShortName() {
        return FCompanyShortName;
    }

    public void setFCompanyShortName(String FCompanyShortName) {
        this.FCompanyShortName = FCompanyShortName;
    }

    public int getFVersionCode() {
        return FVersionCode;
    }

    public void setFVersionCode(int FVersionCode) {
        this.FVersionCode = FVersionCode;
    }

    public int getFWorkMode() {
        return FWorkMode;
    }

    public void setFWorkMode(int FWorkMode) {
        this.FWorkMode = FWorkMode;
    }

    public String getFServerHostDev() {
        return FServerHostDev;
    }

    public void setFServerHostDev(String FServerHostDev) {
        this.FServerHostDev = FServerHostDev;
    }

    public int getFServerPortDev() {
        return FServerPortDev;
    }

    public void setFServerPortDev(int FServerPortDev) {
        this.FServerPortDev = FServerPortDev;
    }

    public String getFSIMOperator() {
        return FSIMOperator;
    }

    public void setFSIMOperator(String FSIMOperator) {
        this.FSIMOperator = FSIMOperator;
    }

    public int getFBatteryValue() {
        return FBatteryValue;
    }

    public void setFBatteryValue(int FBatteryValue) {
        this.FBatteryValue = FBatteryValue;
    }

    /**
     * Computed on every call and never stored, so it always follows the current FWorkMode: 2 gives
     * the test-mode text, while 0 or 5 fall through to the default set before the switch.
     */
    public String getFWorkModeName() {
        // The switch has no default branch, so this initial value is what any unmatched mode
        // returns.
        String workModeName = "未知模式";
        switch (FWorkMode) {
            case 1:
                workModeName = "生产模式";
                break;
            case 2:
                workModeName = "测试模式";
                break;
        }
        return workModeName;
    }

    /**
     * 硬件版本名称
     */
    private String FVersionCodeName;

    /**
     * A non-null name set here takes priority over the mapping in getFVersionCodeName; setting
     * null makes the next get recompute from FVersionCode.
     */
    public void setFVersionCodeName(String fVersionCodeName) {
        this.FVersionCodeName = fVersionCodeName;
    }

    /**
     * Returns the stored name if there is one; otherwise maps FVersionCode, writes the result into
     * FVersionCodeName and returns it. Because the result is kept, a later setFVersionCode does
     * not change the answer: read with code 2, then set code 4, and the V2 name still comes back
     * until setFVersionCodeName(null) clears it.
     */
    public String getFVersionCodeName() {
        // Only null triggers the mapping, so an empty string set through the setter is returned as
        // is.
        if (FVersionCodeName != null) {
            return FVersionCodeName;
        }

        switch (FVersionCode) {
            case 1:
                FVersionCodeName = "大角度控制-V1";
                break;
            case 2:
                FVersionCodeName = "大角度控制+角度微调-V2";
                break;
            case 3:
                FVersionCodeName = "大角度控制+时间微调+V3";
                break;
            case 4:
                FVersionCodeName = "大角度控制+时间微调+自动调压-V4";
                break;
            // Covers 0, the unset default, and any code above 4; the unknown text is then stored
            // like any other name.
            default:
                FVersionCodeName = "未知模式";
                break;
        }

        return FVersionCodeName;
    }

    public String getFDeviceSecret() {
        return FDeviceSecret;
    }

    public void setFDeviceSecret(String FDeviceSecret) {
        this.FDeviceSecret = FDeviceSecret;
    }

    public long getFProductKeyID() {
        return FProductKeyID;
    }

    public void setFProductKeyID(long FProductKeyID) {
        this.FProductKeyID = FProductKeyID;
    }

    public int getFWorkingRefreshInterval() {
        return FWorkingRefreshInterval;
    }

    public void setFWorkingRefreshInterval(int FWorkingRefreshInterval) {
        this.FWorkingRefreshInterval = FWorkingRefreshInterval;
    }

    public int getFNonWorkingRefreshInterval() {
        return FNonWorkingRefreshInterval;
    }

    public void setFNonWorkingRefreshInterval(int FNonWorkingRefreshInterval) {
        this.FNonWorkingRefreshInterval = FNonWorkingRefreshInterval;
    }

    public int getFAutoReportEnvironData() {
        return FAutoReportEnvironData;
    }

    public void setFAutoReportEnvironData(int FAutoReportEnvironData) {
        this.FAutoReportEnvironData = FAutoReportEnvironData;
    }

    public int getFNonWorkingAutoReportFlag() {
        return FNonWorkingAutoReportFlag;
    }

    public void setFNonWorkingAutoReportFlag(int FNonWorkingAutoReportFlag) {
        this.FNonWorkingAutoReportFlag = FNonWorkingAutoReportFlag;
    }

    public double getFBatteryVoltage() {
        return FBatteryVoltage;
    }

    public void setFBatteryVoltage(double FBatteryVoltage) {
        this.FBatteryVoltage = FBatteryVoltage;
    }

    public int getFSignalStrength() {
        return FSignalStrength;
    }

    public void setFSignalStrength(int FSignalStrength) {
        this.FSignalStrength = FSignalStrength;
    }

    public double getFBatteryPowerLower() {
        return FBatteryPowerLower;
    }

    public void setFBatteryPowerLower(double FBatteryPowerLower) {
        this.FBatteryPowerLower = FBatteryPowerLower;
    }

    public double getFBatteryPowerUpper() {
        return FBatteryPowerUpper;
    }

    public void setFBatteryPowerUpper(double FBatteryPowerUpper) {
        this.FBatteryPowerUpper = FBatteryPowerUpper;
    }

    public double getFVoltageFactor() {
        return FVoltageFactor;
    }

    public void setFVoltageFactor(double FVoltageFactor) {
        this.FVoltageFactor = FVoltageFactor;
    }

    public int getF433Band() {
        return F433Band;
    }

    /**
     * No this. is needed because the lower-case parameter f433Band does not shadow the field.
     */
    public void setF433Band(int f433Band) {
        F433Band = f433Band;
    }
}
