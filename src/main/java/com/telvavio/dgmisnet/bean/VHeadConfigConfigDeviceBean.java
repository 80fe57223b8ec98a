/*
 * Holds one device's configuration record together with its live readings and screen state. Gson
 * fills the private fields from JSON keys given by their @SerializedName annotations, and each of
 * those fields has a plain getter and setter. The public fields carry runtime values such as
 * voltages, currents, sensor readings, connection state and control permission. The sensor
 * readings start as dash placeholders until real readings overwrite them. Two concurrent maps
 * keyed by string attach detail entries to the record. toString prints nearly every field,
 * including the full contents of one map but only the size of the other.
 */
package com.telvavio.dgmisnet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * With default Gson settings, the public fields that have no annotation are also read from and
 * written to JSON under their exact field names, so renaming one changes its JSON key.
 */
public class VHeadConfigConfigDeviceBean {
    /**
     * 以安卓设备为主 操作类型 1 可控 2 只读
     */
    public int OperateType = 1;
    /**
     * * 以安卓设备为主 操作类型 可控 只读提示信息
     */
    public String CtrTipMessage = "可以控制";

    /**
     * 刷新时间
     */
    public long RefreshTime=0L;


    /**
     * Has no default, so it is null until set, and toString then prints it as 'null'.
     */
    public String TipMessage;// PLC Modbus 标签Desc=三项电流+继电器状态+状态提示
    /**
     * The three-phase voltage and current fields use the four-character "----" placeholder, while
     * the sensor fields below use "--"; a "no reading yet" check must compare against the
     * placeholder for its own group.
     */
    public String VoltageA = "----";// PLC Modbus 三项电压 A
    public String VoltageB = "----";// PLC Modbus 三项电压 B
    public String VoltageC = "----";// PLC Modbus 三项电压 C
    public String CurrentA = "----";// PLC Modbus 三项电流 A
    public String CurrentB = "----";// PLC Modbus 三项电流 B
    public String CurrentC = "----";// PLC Modbus 三项电流 C


    /**
     * Boxed rather than primitive, so it can be set to null; unboxing a null here, for example in
     * an if test, throws NullPointerException.
     */
    public Boolean EnableFirstRefresh = true;






    /**
     * Only the value 0 counts as off; every other value, including negative ones, counts as on.
     */
    public int CmdDIStatus = 0;// DI 状态 0 关 其他 开
    /**
     * Maps the raw DI value to display text with a single equality test: 0 gives "关", while 1, 255
     * or -1 all give "开". A method, not a field, so Gson neither reads nor writes it.
     */
    public String getCmdDIStatusStr(){
        return  CmdDIStatus==0?"关":"开";
    }


    public int position = 0;

    /**
     * 连接状态 0 停用，未连接 1 在线，已连接 2 网络连接异常 3 连接超时/中断
     */
    public int ConnectedState = 1;

    /**
     * The sensor readings are kept as strings, so a raw number has to be formatted before it is
     * stored here, and the "--" placeholder holds until the first reading arrives.
     */
    public String FPressure1 = "--";// PLC Modbus 压力传感器1
    public String FPressure2 = "--";// PLC Modbus 压力传感器2
    public String FWaterFlowRate = "--";// PLC Modbus 水流速度
    public String FanalogQuantity = "--";// PLC Modbus 模拟量
    public String FTemperature1 = "--";// PLC Modbus 温度传感器1
    public String FTemperature2 = "--";// PLC Modbus 温度传感器2
    public String FTemperature3 = "--";// PLC Modbus 温度传感器3
    public String FHumidity1 = "--";// PLC Modbus 湿度传感器1
    public String FHumidity2 = "--";// PLC Modbus 湿度传感器2
    public String FHumidity3 = "--";// PLC Modbus 湿度传感器3


    /**
     * Both AI values default to 0.0, so an unset value cannot be told apart from a real reading of
     * zero without some other flag.
     */
    public double AI_DeviceValue_OriginalValue=0.00D;//从服务器获取的数值，未经过特殊处理
    public double AI_DeviceValue_ActualValue=0.00D;//从服务器获取的数值，经过特殊处理

    /**
     * Each JSON key keeps the leading capital F while the Java field starts with a lowercase f.
     * Renaming a field is harmless, but changing an annotation's text changes which JSON key fills
     * it.
     */
    @SerializedName("FPrimaryKeyID")
    private long fPrimaryKeyID;// 主键
    @SerializedName("FHeadConfigID")
    private long fHeadConfigID;// 硬件配置表ID
    @SerializedName("FDeviceName")
    private String fDeviceName;// 设备名称
    @SerializedName("FDeviceAddress")
    private String fDeviceAddress;// 设备地址
    @SerializedName("FSystemTypeID")
    private int fSystemTypeID;// 系统类型
    @SerializedName("FDeviceTypeID")
    private int fDeviceTypeID;// 设备类型
    @SerializedName("FControlTypeID")
    private int fControlTypeID;// 控制类型
    @SerializedName("FIMEI")
    private String fIMEI;// IMEI
    @SerializedName("FSN")
    private String fSN;// SN
    @SerializedName("FSIMSn")
    private String fSIMSn;// SIMSn
    @SerializedName("FSIMNumber")
    private String fSIMNumber;// SIM号码
    @SerializedName("FACThreePhaseSlaveAddress")
    private String fACThreePhaseSlaveAddress;// AC三项变换API从机地址
    /**
     * Holds 1 for enabled and 0 for off; the matching name text in fACThreePhaseEnableStatusName
     * is a separate field that is not derived from this one.
     */
    @SerializedName("FACThreePhaseEnableStatus")
    private int fACThreePhaseEnableStatus;// AC三项变换API是否启用 1：启用 0：关闭
    /**
     * A missing key leaves the interval at 0.
     */
    @SerializedName("FControlWaitInterval")
    private int fControlWaitInterval;// 控制等待间隔
    @SerializedName("FSort")
    private int fSort;// 排序
    @SerializedName("FStatus")
    private int fStatus;// 状态
    @SerializedName("FRemark")
    private String fRemark;// 备注
    @SerializedName("FCreator")
    private String fCreator;// 创建人
    @SerializedName("FCreateTime")
    private String fCreateTime;// 创建时间
    @SerializedName("FMender")
    private String fMender;// 修改人
    @SerializedName("FModifyTime")
    private String fModifyTime;// 修改时间
    @SerializedName("FStatusName")
    private String fStatusName;// 状态名称
    @SerializedName("FDeviceTypeName")
    private String fDeviceTypeName;// 设备类型名称
    @SerializedName("FHeadSettingManageCode")
    private String fHeadSettingManageCode;// 设备Code
    @SerializedName("FHeadSettingManageName")
    private String fHeadSettingManageName;// 设备名称
    @SerializedName("FHeadSettingManageClassName")
    private String fHeadSettingManageClassName;// 设备ClassName
    @SerializedName("FServerHost")
    private String fServerHost;// 服务器地址
    /**
     * The port fields are primitive ints, so a key that is absent from the JSON leaves the port at
     * 0 rather than null.
     */
    @SerializedName("FServerPortIO34")
    private int fServerPortIO34;// FServerPortIO34
    @SerializedName("FServerPort485TH")
    private int fServerPort485TH;// FServerPort485TH
    @SerializedName("FServerPort485WFR")
    private int fServerPort485WFR;// FServerPort485WFR
    /**
     * The weather-station server port follows the same rule: it is 0 when the key is missing.
     */
    @SerializedName("FServerPortWeatherStation")
    private int fServerPortWeatherStation;
    @SerializedName("FDevicePortIO34")
    private int fDevicePortIO34;// FDevicePortIO34
    @SerializedName("FDevicePort485TH")
    private int fDevicePort485TH;// FDevicePort485TH
    @SerializedName("FDevicePort485WFR")
    private int fDevicePort485WFR;// FDevicePort485WFR
    @SerializedName("FDevicePortWeatherStation")
    private int fDevicePortWeatherStation;// FDevicePortWeatherStation
    @SerializedName("FControlTypeName")
    private String fControlTypeName;// 控制类型名称
    @SerializedName("FACThreePhaseEnableStatusName")
    private String fACThreePhaseEnableStatusName;// AC三项变换API是否启用名称
    @SerializedName("FCompany")
    private String fCompany;// 公司
    /**
     * Its JSON key is "RowState", with no F prefix, unlike the other annotated fields.
     */
    @SerializedName("RowState")
    private int rowState;// 行状态

    /**
     * The getters return the stored value unchanged, and the setters store whatever they are
     * given, including null for the strings; no check is made on the value.
     */
    public long getFPrimaryKeyID() {
        return fPrimaryKeyID;
    }

    public void setFPrimaryKeyID(long fPrimaryKeyID) {
        this.fPrimaryKeyID = fPrimaryKeyID;
    }

    public long getFHeadConfigID() {
        return fHeadConfigID;
    }

    public void setFHeadConfigID(long fHeadConfigID) {
        this.fHeadConfigID = fHeadConfigID;
    }

    public String getFDeviceName() {
        return fDeviceName;
    }

    public void setFDeviceName(String fDeviceName) {
        this.fDeviceName = fDeviceName;
    }

    public String getFDeviceAddress() {
        return fDeviceAddress;
    }

    public void setFDeviceAddress(String fDeviceAddress) {
        this.fDeviceAddress = fDeviceAddress;
    }

    public int getFSystemTypeID() {
        return fSystemTypeID;
    }

    public void setFSystemTypeID(int fSystemTypeID) {
        this.fSystemTypeID = fSystemTypeID;
    }

    public int getFDeviceTypeID() {
        return fDeviceTypeID;
    }

    public void setFDeviceTypeID(int fDeviceTypeID) {
        this.fDeviceTypeID = fDeviceTypeID;
    }

    public int getFControlTypeID() {
        return fControlTypeID;
    }

    public void setFControlTypeID(int fControlTypeID) {
        this.fControlTypeID = fControlTypeID;
    }

    public String getFIMEI() {
        return fIMEI;
    }

    public void setFIMEI(String fIMEI) {
        this.fIMEI = fIMEI;
    }

    public String getFSN() {
        return fSN;
    }

    public void setFSN(String fSN) {
        this.fSN = fSN;
    }

    public String getFSIMSn() {
        return fSIMSn;
    }

    public void setFSIMSn(String fSIMSn) {
        this.fSIMSn = fSIMSn;
    }

    public String getFSIMNumber() {
        return fSIMNumber;
    }

    public void setFSIMNumber(String fSIMNumber) {
        this.fSIMNumber = fSIMNumber;
    }

    public String getFACThreePhaseSlaveAddress() {
        return fACThreePhaseSlaveAddress;
    }

    public void setFACThreePhaseSlaveAddress(String fACThreePhaseSlaveAddress) {
        this.fACThreePhaseSlaveAddress = fACThreePhaseSlaveAddress;
    }

    /**
     * Returns the raw int, so callers compare against 1 and 0 themselves.
     */
    public int getFACThreePhaseEnableStatus() {
        return fACThreePhaseEnableStatus;
    }

    public void setFACThreePhaseEnableStatus(int fACThreePhaseEnableStatus) {
        this.fACThreePhaseEnableStatus = fACThreePhaseEnableStatus;
    }

    public int getFControlWaitInterval() {
        return fControlWaitInterval;
    }

    public void setFControlWaitInterval(int fControlWaitInterval) {
        this.fControlWaitInterval = fControlWaitInterval;
    }

    public int getFSort() {
        return fSort;
    }

    public void setFSort(int fSort) {
        this.fSort = fSort;
    }

    public int getFStatus() {
        return fStatus;
    }

    public void setFStatus(int fStatus) {
        this.fStatus = fStatus;
    }

    public String getFRemark() {
        return fRemark;
    }

    public void setFRemark(String fRemark) {
        this.fRemark = fRemark;
    }

    public String getFCreator() {
        return fCreator;
    }

    public void setFCreator(String fCreator) {
        this.fCreator = fCreator;
    }

    public String getFCreateTime() {
        return fCreateTime;
    }

    public void setFCreateTime(String fCreateTime) {
        this.fCreateTime = fCreateTime;
    }

    public String getFMender() {
        return fMender;
    }

    public void setFMender(String fMender) {
        this.fMender = fMender;
    }

    public String getFModifyTime() {
        return fModifyTime;
    }

    public void setFModifyTime(String fModifyTime) {
        this.fModifyTime = fModifyTime;
    }

    public String getFStatusName() {
        return fStatusName;
    }

    public void setFStatusName(String fStatusName) {
        this.fStatusName = fStatusName;
    }

    public String getFDeviceTypeName() {
        return fDeviceTypeName;
    }

    public void setFDeviceTypeName(String fDeviceTypeName) {
        this.fDeviceTypeName = fDeviceTypeName;
    }

    public String getFHeadSettingManageCode() {
        return fHeadSettingManageCode;
    }

    public void setFHeadSettingManageCode(String fHeadSettingManageCode) {
        this.fHeadSettingManageCode = fHeadSettingManageCode;
    }

    public String getFHeadSettingManageName() {
        return fHeadSettingManageName;
    }

    public void setFHeadSettingManageName(String fHeadSettingManageName) {
        this.fHeadSettingManageName = fHeadSettingManageName;
    }

    public String getFHeadSettingManageClassName() {
        return fHeadSettingManageClassName;
    }

    public void setFHeadSettingManageClassName(String fHeadSettingManageClassName) {
        this.fHeadSettingManageClassName = fHeadSettingManageClassName;
    }

    public String getFServerHost() {
        return fServerHost;
    }

    public void setFServerHost(String fServerHost) {
        this.fServerHost = fServerHost;
    }

    public int getFServerPortIO34() {
        return fServerPortIO34;
    }

    public void setFServerPortIO34(int fServerPortIO34) {
        this.fServerPortIO34 = fServerPortIO34;
    }

    public int getFServerPort485TH() {
        return fServerPort485TH;
    }

    public void setFServerPort485TH(int fServerPort485TH) {
        this.fServerPort485TH = fServerPort485TH;
    }

    public int getFServerPort485WFR() {
        return fServerPort485WFR;
    }

    public void setFServerPort485WFR(int fServerPort485WFR) {
        this.fServerPort485WFR = fServerPort485WFR;
    }

    public int getFServerPortWeatherStation() {
        return fServerPortWeatherStation;
    }

    public void setFServerPortWeatherStation(int fServerPortWeatherStation) {
        this.fServerPortWeatherStation = fServerPortWeatherStation;
    }

    public int getFDevicePortIO34() {
        return fDevicePortIO34;
    }

    public void setFDevicePortIO34(int fDevicePortIO34) {
        this.fDevicePortIO34 = fDevicePortIO34;
    }

    public int getFDevicePort485TH() {
        return fDevicePort485TH;
    }

    public void setFDevicePort485TH(int fDevicePort485TH) {
        this.fDevicePort485TH = fDevicePort485TH;
    }

    public int getFDevicePort485WFR() {
        return fDevicePort485WFR;
    }

    public void setFDevicePort485WFR(int fDevicePort485WFR) {
        this.fDevicePort485WFR = fDevicePort485WFR;
    }

    public int getFDevicePortWeatherStation() {
        return fDevicePortWeatherStation;
    }

    public void setFDevicePortWeatherStation(int fDevicePortWeatherStation) {
        this.fDevicePortWeatherStation = fDevicePortWeatherStation;
    }

    public String getFControlTypeName() {
        return fControlTypeName;
    }

    public void setFControlTypeName(String fControlTypeName) {
        this.fControlTypeName = fControlTypeName;
    }

    public String getFACThreePhaseEnableStatusName() {
        return fACThreePhaseEnableStatusName;
    }

    public void setFACThreePhaseEnableStatusName(String fACThreePhaseEnableStatusName) {
        this.fACThreePhaseEnableStatusName = fACThreePhaseEnableStatusName;
    }

    public String getFCompany() {
        return fCompany;
    }

    public void setFCompany(String fCompany) {
        this.fCompany = fCompany;
    }

    /**
     * Returns the stored row state as is; this class gives the number no meaning.
     */
    public int getRowState() {
        return rowState;
    }

    public void setRowState(int rowState) {
        this.rowState = rowState;
    }

    /**
     * Public and mutable, keyed by device code, with each value being a whole list of detail
     * entries. ConcurrentHashMap makes put and get thread-safe, but it does not guard the stored
     * lists themselves, and it rejects null keys or values with NullPointerException.
     */
    public ConcurrentHashMap<String, List<VHeadConfigDeviceConfigDetail>> concurrentHashMap = new ConcurrentHashMap<>();

    /**
     * Uses put, so a second call with the same code replaces the earlier list instead of merging
     * with it. For example, AddDevice("A", l1) followed by AddDevice("A", l2) leaves only l2. A
     * null code or null list throws NullPointerException.
     */
    public void AddDevice(String deviceCode, List<VHeadConfigDeviceConfigDetail> list){
        concurrentHashMap.put(deviceCode,list);
    }
    /**
     * Holds a single detail per key, unlike the list-valued map above. This class has no adder for
     * it, so callers fill it by direct access; the same null-key and null-value rule applies.
     */
    public ConcurrentHashMap<String, VHeadConfigDeviceConfigDetail> HhashMap=new ConcurrentHashMap<>();
    /**
     * Builds the text by plain concatenation. RefreshTime is left out.
     */
    @Override
    public String toString() {
        // Appending concurrentHashMap calls toString on every list and every detail inside it, so
        // the output grows with the map's contents, while HhashMap contributes only its size. For
        // example, two entries print as "HhashMap=2".
        return "VHeadConfigConfigDeviceBean{" +
                "OperateType=" + OperateType +
                ", CtrTipMessage='" + CtrTipMessage + '\'' +
                ", TipMessage='" + TipMessage + '\'' +
                ", VoltageA='" + VoltageA + '\'' +
                ", VoltageB='" + VoltageB + '\'' +
                ", VoltageC='" + VoltageC + '\'' +
                ", CurrentA='" + CurrentA + '\'' +
                ", CurrentB='" + CurrentB + '\'' +
                ", CurrentC='" + CurrentC + '\'' +
                ", EnableFirstRefresh=" + EnableFirstRefresh +
                ", CmdDIStatus=" + CmdDIStatus +
                ", position=" + position +
                ", ConnectedState=" + ConnectedState +
                ", FPressure1='" + FPressure1 + '\'' +
                ", FPressure2='" + FPressure2 + '\'' +
                ", FWaterFlowRate='" + FWaterFlowRate + '\'' +
                ", FanalogQuantity='" + FanalogQuantity + '\'' +
                ", FTemperature1='" + FTemperature1 + '\'' +
                ", FTemperature2='" + FTemperature2 + '\'' +
                ", FTemperature3='" + FTemperature3 + '\'' +
                ", FHumidity1='" + FHumidity1 + '\'' +
                ", FHumidity2='" + FHumidity2 + '\'' +
                ", FHumidity3='" + FHumidity3 + '\'' +
                ", AI_DeviceValue_OriginalValue=" + AI_DeviceValue_OriginalValue +
                ", AI_DeviceValue_ActualValue=" + AI_DeviceValue_ActualValue +
                ", fPrimaryKeyID=" + fPrimaryKeyID +
                ", fHeadConfigID=" + fHeadConfigID +
                ", fDeviceName='" + fDeviceName + '\'' +
                ", fDeviceAddress='" + fDeviceAddress + '\'' +
                ", fSystemTypeID=" + fSystemTypeID +
                ", fDeviceTypeID=" + fDeviceTypeID +
                ", fControlTypeID=" + fControlTypeID +
                ", fIMEI='" + fIMEI + '\'' +
                ", fSN='" + fSN + '\'' +
                ", fSIMSn='" + fSIMSn + '\'' +
                ", fSIMNumber='" + fSIMNumber + '\'' +
                ", fACThreePhaseSlaveAddress='" + fACThreePhaseSlaveAddress + '\'' +
                ", fACThreePhaseEnableStatus=" + fACThreePhaseEnableStatus +
                ", fControlWaitInterval=" + fControlWaitInterval +
                ", fSort=" + fSort +
                ", fStatus=" + fStatus +
                ", fRemark='" + fRemark + '\'' +
                ", fCreator='" + fCreator + '\'' +
                ", fCreateTime='" + fCreateTime + '\'' +
                ", fMender='" + fMender + '\'' +
                ", fModifyTime='" + fModifyTime + '\'' +
                ", fStatusName='" + fStatusName + '\'' +
                ", fDeviceTypeName='" + fDeviceTypeName + '\'' +
                ", fHeadSettingManageCode='" + fHeadSettingManageCode + '\'' +
                ", fHeadSettingManageName='" + fHeadSettingManageName + '\'' +
                ", fHeadSettingManageClassName='" + fHeadSettingManageClassName + '\'' +
                ", fServerHost='" + fServerHost + '\'' +
                ", fServerPortIO34=" + fServerPortIO34 +
                ", fServerPort485TH=" + fServerPort485TH +
                ", fServerPort485WFR=" + fServerPort485WFR +
                ", fServerPortWeatherStation=" + fServerPortWeatherStation +
                ", fDevicePortIO34=" + fDevicePortIO34 +
                ", fDevicePort485TH=" + fDevicePort485TH +
                ", fDevicePort485WFR=" + fDevicePort485WFR +
                ", fDevicePortWeatherStation=" + fDevicePortWeatherStation +
                ", fControlTypeName='" + fControlTypeName + '\'' +
                ", fACThreePhaseEnableStatusName='" + fACThreePhaseEnableStatusName + '\'' +
                ", fCompany='" + fCompany + '\'' +
                ", rowState=" + rowState +
                ", concurrentHashMap=" + concurrentHashMap +
                ", HhashMap=" + HhashMap.size() +
                '}';
    }
}
