/*
 * Carries the configuration and last reported status of one device station: its code, protocol and
 * data type, TCP or MQTT connection details, and battery and signal values. Every field is plain
 * storage with a getter and a setter. Only getInfo derives anything, building a description string
 * whose content depends on FDataTypeID. Defaults of -1 and FF-FF-FF mark values that have not been
 * set.
 */
package com.telvavio.dgmisnet.clientaggregation.device;

public class DevicePara {

    /**
     * Defaults to 0x01 and is a byte, so setfVersionCode takes only values that fit in one signed
     * byte.
     */
    private byte fVersionCode = (byte) 0x01;//版本号，默认为0x01
    private long FStationID = -1;
    private String UniqueStationCode = "FF-FF-FF";  // 设备唯一编码
    /**
     * Read by DeviceClient.isEnabledSend, where 1 and 2 make sending depend on the connection
     * state; the default -1 leaves that flag unchanged.
     */
    private int FProtocolTypeID = -1;
    /**
     * Chooses which connection details getInfo prints, 1 for TCP and 2 for MQTT; DeviceBuilder
     * uses the same values to pick the client class.
     */
    private int FDataTypeID = -1;
    private String FProductKey;
    private String FServerHost;//TCP 服务器地址
    private int FServerPort;//TCP 服务器端口

    //MQTT 服务器IP、PORT 以及用户名密码
    private String FMQHost;
    private int FMQPort;
    private String FMQUserName;
    private String FMQPassword;
    /**
     * Kept as an int here, while DeviceClient stores its battery value as a byte; any conversion
     * between the two happens outside this class.
     */
    private int FBatteryValue;//电池电量值
    private double FBatteryVoltage;//电池电压
    private String FSIMOperator;
    private int FSignalStrength;//设备信号强度
    /**
     * The voltage bounds and the factor are only stored; nothing here checks that lower is below
     * upper or applies the factor.
     */
    private double FBatteryPowerLower;// 电池电压下限
    private double FBatteryPowerUpper;// 电池电压上限
    private double FVoltageFactor; //电池电压调整系数
    private String info=null;

    public String getInfo() {
        StringBuffer Stringbuilder = new StringBuffer();
        Stringbuilder.append(String.format("设备%s", this.UniqueStationCode));
        // Any FDataTypeID other than 1 or 2, including the default -1, yields only the device
        // part. For example, code A1, type 1, host h and port 9000 give 设备A1通信协议[TCP]TCP服务器h,9000：
        switch (FDataTypeID) {
            case 1:
                Stringbuilder.append("通信协议[TCP]");
                Stringbuilder.append(String.format("TCP服务器%s,%s：", FServerHost, FServerPort));
                break;

            case 2:
                Stringbuilder.append("通信协议[MATT]");
                Stringbuilder.append(String.format("产品密钥%s", this.FProductKey));
                // Puts the MQTT user name and password into the text as plain strings, along with
                // host and port; a null field prints as null.
                Stringbuilder.append(String.format("MQTT服务器%s:%s-----%s|%s：", FMQHost, FMQPort, FMQUserName, FMQPassword));
                break;
            default:
                break;
        }

        return Stringbuilder.toString();
    }

    public long getFStationID() {
        return FStationID;
    }

    public void setFStationID(long fStationID) {
        FStationID = fStationID;
    }
    public String getUniqueStationCode() {
        return UniqueStationCode;
    }

    public void setUniqueStationCode(String uniqueStationCode) {
        UniqueStationCode = uniqueStationCode;
    }

    public int getFProtocolTypeID() {
        return FProtocolTypeID;
    }

    public void setFProtocolTypeID(int fProtocolTypeID) {
        FProtocolTypeID = fProtocolTypeID;
    }

    public int getFDataTypeID() {
        return FDataTypeID;
    }

    public void setFDataTypeID(int fDataTypeID) {
        FDataTypeID = fDataTypeID;
    }

    public String getFProductKey() {
        return FProductKey;
    }

    public void setFProductKey(String fProductKey) {
        FProductKey = fProductKey;
    }

    public String getFServerHost() {
        return FServerHost;
    }

    public void setFServerHost(String fServerHost) {
        FServerHost = fServerHost;
    }

    public int getFServerPort() {
        return FServerPort;
    }

    public void setFServerPort(int fServerPort) {
        FServerPort = fServerPort;
    }

    public String getFMQHost() {
        return FMQHost;
    }

    public void setFMQHost(String fMQHost) {
        FMQHost = fMQHost;
    }

    public int getFMQPort() {
        return FMQPort;
    }

    public void setFMQPort(int fMQPort) {
        FMQPort = fMQPort;
    }

    public String getFMQUserName() {
        return FMQUserName;
    }

    public void setFMQUserName(String fMQUserName) {
        FMQUserName = fMQUserName;
    }

    public String getFMQPassword() {
        return FMQPassword;
    }

    public void setFMQPassword(String fMQPassword) {
        FMQPassword = fMQPassword;
    }

    public byte getfVersionCode() {
        return fVersionCode;
    }

    public void setfVersionCode(byte fVersionCode) {
        this.fVersionCode = fVersionCode;
    }

    public int getFBatteryValue() {
        return FBatteryValue;
    }

    public void setFBatteryValue(int fBatteryValue) {
        FBatteryValue = fBatteryValue;
    }

    public double getFBatteryVoltage() {
        return FBatteryVoltage;
    }

    public void setFBatteryVoltage(double fBatteryVoltage) {
        FBatteryVoltage = fBatteryVoltage;
    }

    public String getFSIMOperator() {
        return FSIMOperator;
    }

    public void setFSIMOperator(String fSIMOperator) {
        FSIMOperator = fSIMOperator;
    }

    public int getFSignalStrength() {
        return FSignalStrength;
    }

    public void setFSignalStrength(int fSignalStrength) {
        FSignalStrength = fSignalStrength;
    }

    public double getFBatteryPowerLower() {
        return FBatteryPowerLower;
    }

    public void setFBatteryPowerLower(double fBatteryPowerLower) {
        FBatteryPowerLower = fBatteryPowerLower;
    }

    public double getFBatteryPowerUpper() {
        return FBatteryPowerUpper;
    }

    public void setFBatteryPowerUpper(double fBatteryPowerUpper) {
        FBatteryPowerUpper = fBatteryPowerUpper;
    }
    public double getFVoltageFactor() {
        return FVoltageFactor;
    }

    public void setFVoltageFactor(double fVoltageFactor) {
        FVoltageFactor = fVoltageFactor;
    }
}
