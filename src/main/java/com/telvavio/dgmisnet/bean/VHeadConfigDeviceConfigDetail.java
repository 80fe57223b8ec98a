/*
 * Holds one row of a view that joins a device configuration detail with its head configuration,
 * control and device types, icon resource and server connection settings. It also carries public
 * runtime fields used when sending commands and when showing analog readings. The private columns
 * are reached only through getter and setter pairs, which store and return each value without
 * checks or conversion. The public fields below the command marker are read and written directly
 * and start from set defaults: DO and DI status 0, command data the string "00", and empty tip and
 * refresh texts. toString joins the columns and the command and analog fields into one line.
 */
package com.telvavio.dgmisnet.bean;

/**
 * 视图实体类。
 */
public class VHeadConfigDeviceConfigDetail {
    /**
     * 主键ID。
     */
    private long FDeviceConfigDetailID;

    /**
     * 字段：FHeadConfigID
     */
    private long FHeadConfigID;

    /**
     * 控制方式，字段：FManageControlID
     */
    private long FManageControlID;

    /**
     * 控制类型，字段：FControlTypeID
     */
    private int FControlTypeID;

    /**
     * 设备类型，字段：FDeviceTypeID
     */
    private int FDeviceTypeID;

    /**
     * 接口SN号，字段：FDeviceSn
     */
    private String FDeviceSn;

    /**
     * 端口描述，字段：FDeviceName
     */
    private String FDeviceName;

    /**
     * 设备地址，字段：FDeviceAddress
     */
    private String FDeviceAddress;

    /**
     * 传感器地址，字段：FSensorAddress
     */
    private String FSensorAddress;

    /**
     * 预留字段，字段：FExtendField1
     */
    private String FExtendField1;

    /**
     * 预留字段，字段：FExtendField2
     */
    private String FExtendField2;

    /**
     * 接口设备顺序，字段：FOrder
     */
    private int FOrder;

    /**
     * 控制名称描述，字段：FControlName
     */
    private String FControlName;

    /**
     * 表达式，字段：FExpression
     */
    private String FExpression;

    /**
     * 状态，字段：FStatus
     */
    private int FStatus;



    /**
     * 备注，字段：FRemark
     */
    private String FRemark;

    /**
     * 字段：FStatusName
     */
    private String FStatusName;

    /**
     * 字段：FControlType
     */
    private String FControlType;

    /**
     * 字段：FDeviceType
     */
    private String FDeviceType;

    /**
     * 公司，字段：FCompanyID
     */
    private long FCompanyID;

    /**
     * 字段：FHeadSettingManageCode
     */
    private String FHeadSettingManageCode;

    /**
     * 字段：FHeadSettingManageName
     */
    private String FHeadSettingManageName;

    /**
     * 字段：FHeadSettingManageClassName
     */
    private String FHeadSettingManageClassName;

    /**
     * 图标ID，字段：FResourcesID
     */
    private long FResourcesID;

    /**
     * 字段：FResourcesName
     */
    private String FResourcesName;

    /**
     * 字段：FResourcesRefNamePC
     */
    private String FResourcesRefNamePC;

    /**
     * 字段：FResourcesRefNameAndroid
     */
    private String FResourcesRefNameAndroid;

    /**
     * 字段：FSystemTypeID
     */
    private int FSystemTypeID;

    /**
     * 字段：FServerHost
     */
    private String FServerHost;

    /**
     * 字段：FServerPortIO34Fertilizer
     */
    private int FServerPortIO34Fertilizer;

    /**
     * 字段：FServerPortIO34
     */
    private int FServerPortIO34;

    /**
     * 字段：FServerPort485TH
     */
    private int FServerPort485TH;

    /**
     * 字段：FServerPort485WFR
     */
    private int FServerPort485WFR;

    /**
     * 字段：FServerPortWeatherStation
     */
    private int FServerPortWeatherStation;

    /**
     * 字段：FResetDO
     */
    private int FResetDO;

    /**
     * 字段：FDelayResetDOInterval
     */
    private int FDelayResetDOInterval;



    /**
     * Primary key of the detail row; as a primitive long it reads 0 until a setter or mapper
     * assigns it.
     */
    public long getFDeviceConfigDetailID() {
        return FDeviceConfigDetailID;
    }

    public void setFDeviceConfigDetailID(long FDeviceConfigDetailID) {
        this.FDeviceConfigDetailID = FDeviceConfigDetailID;
    }

    /**
     * Head configuration this detail belongs to; the class keeps only the ID and no reference to a
     * head configuration object.
     */
    public long getFHeadConfigID() {
        return FHeadConfigID;
    }

    public void setFHeadConfigID(long FHeadConfigID) {
        this.FHeadConfigID = FHeadConfigID;
    }

    public long getFManageControlID() {
        return FManageControlID;
    }

    public void setFManageControlID(long FManageControlID) {
        this.FManageControlID = FManageControlID;
    }

    /**
     * Numeric control type code; its display text is stored separately in FControlType, and
     * nothing in this class keeps the code and the text in step.
     */
    public int getFControlTypeID() {
        return FControlTypeID;
    }

    public void setFControlTypeID(int FControlTypeID) {
        this.FControlTypeID = FControlTypeID;
    }

    /**
     * Numeric device type code, paired with the separate FDeviceType text in the same way as the
     * control type.
     */
    public int getFDeviceTypeID() {
        return FDeviceTypeID;
    }

    public void setFDeviceTypeID(int FDeviceTypeID) {
        this.FDeviceTypeID = FDeviceTypeID;
    }

    /**
     * The string columns from here on start as null, not empty, so callers that compare or trim
     * them must handle null.
     */
    public String getFDeviceSn() {
        return FDeviceSn;
    }

    public void setFDeviceSn(String FDeviceSn) {
        this.FDeviceSn = FDeviceSn;
    }

    public String getFDeviceName() {
        return FDeviceName;
    }

    public void setFDeviceName(String FDeviceName) {
        this.FDeviceName = FDeviceName;
    }

    public String getFDeviceAddress() {
        return FDeviceAddress;
    }

    public void setFDeviceAddress(String FDeviceAddress) {
        this.FDeviceAddress = FDeviceAddress;
    }

    public String getFSensorAddress() {
        return FSensorAddress;
    }

    public void setFSensorAddress(String FSensorAddress) {
        this.FSensorAddress = FSensorAddress;
    }

    /**
     * Two free extension columns held as plain strings; this class gives them no format or
     * meaning.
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

    /**
     * Order of this device within its interface, an int that defaults to 0, so unset rows sort
     * together with a real order of 0.
     */
    public int getFOrder() {
        return FOrder;
    }

    public void setFOrder(int FOrder) {
        this.FOrder = FOrder;
    }

    public String getFControlName() {
        return FControlName;
    }

    public void setFControlName(String FControlName) {
        this.FControlName = FControlName;
    }

    /**
     * Expression text is stored as given; nothing here parses or evaluates it.
     */
    public String getFExpression() {
        return FExpression;
    }

    public void setFExpression(String FExpression) {
        this.FExpression = FExpression;
    }

    /**
     * Numeric status; FStatusName holds its text separately and is not derived from it.
     */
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

    public String getFStatusName() {
        return FStatusName;
    }

    public void setFStatusName(String FStatusName) {
        this.FStatusName = FStatusName;
    }

    public String getFControlType() {
        return FControlType;
    }

    public void setFControlType(String FControlType) {
        this.FControlType = FControlType;
    }

    public String getFDeviceType() {
        return FDeviceType;
    }

    public void setFDeviceType(String FDeviceType) {
        this.FDeviceType = FDeviceType;
    }

    /**
     * Company the row belongs to, 0 when unset.
     */
    public long getFCompanyID() {
        return FCompanyID;
    }

    public void setFCompanyID(long FCompanyID) {
        this.FCompanyID = FCompanyID;
    }

    /**
     * Code, name and class name of the head setting are separate copies taken from the view and
     * can be set independently of one another.
     */
    public String getFHeadSettingManageCode() {
        return FHeadSettingManageCode;
    }

    public void setFHeadSettingManageCode(String FHeadSettingManageCode) {
        this.FHeadSettingManageCode = FHeadSettingManageCode;
    }

    public String getFHeadSettingManageName() {
        return FHeadSettingManageName;
    }

    public void setFHeadSettingManageName(String FHeadSettingManageName) {
        this.FHeadSettingManageName = FHeadSettingManageName;
    }

    public String getFHeadSettingManageClassName() {
        return FHeadSettingManageClassName;
    }

    public void setFHeadSettingManageClassName(String FHeadSettingManageClassName) {
        this.FHeadSettingManageClassName = FHeadSettingManageClassName;
    }

    /**
     * Icon resource ID; its name and the PC and Android reference names are separate strings and
     * are not looked up from the ID here.
     */
    public long getFResourcesID() {
        return FResourcesID;
    }

    public void setFResourcesID(long FResourcesID) {
        this.FResourcesID = FResourcesID;
    }

    public String getFResourcesName() {
        return FResourcesName;
    }

    public void setFResourcesName(String FResourcesName) {
        this.FResourcesName = FResourcesName;
    }

    public String getFResourcesRefNamePC() {
        return FResourcesRefNamePC;
    }

    public void setFResourcesRefNamePC(String FResourcesRefNamePC) {
        this.FResourcesRefNamePC = FResourcesRefNamePC;
    }

    public String getFResourcesRefNameAndroid() {
        return FResourcesRefNameAndroid;
    }

    public void setFResourcesRefNameAndroid(String FResourcesRefNameAndroid) {
        this.FResourcesRefNameAndroid = FResourcesRefNameAndroid;
    }

    /**
     * Server host string; the five port fields that follow are independent ints, each 0 if the
     * view gave no value.
     */
    public String getFServerHost() {
        return FServerHost;
    }

    public void setFServerHost(String FServerHost) {
        this.FServerHost = FServerHost;
    }

    public int getFServerPortIO34() {
        return FServerPortIO34;
    }

    public void setFServerPortIO34(int FServerPortIO34) {
        this.FServerPortIO34 = FServerPortIO34;
    }

    public int getFServerPort485TH() {
        return FServerPort485TH;
    }

    public void setFServerPort485TH(int FServerPort485TH) {
        this.FServerPort485TH = FServerPort485TH;
    }

    public int getFServerPort485WFR() {
        return FServerPort485WFR;
    }

    public void setFServerPort485WFR(int FServerPort485WFR) {
        this.FServerPort485WFR = FServerPort485WFR;
    }

    public int getFServerPortWeatherStation() {
        return FServerPortWeatherStation;
    }

    public void setFServerPortWeatherStation(int FServerPortWeatherStation) {
        this.FServerPortWeatherStation = FServerPortWeatherStation;
    }

    /**
     * System type code, an int with no meaning defined in this class.
     */
    public int getFSystemTypeID() {
        return FSystemTypeID;
    }

    public void setFSystemTypeID(int FSystemTypeID) {
        this.FSystemTypeID = FSystemTypeID;
    }

    public int getFServerPortIO34Fertilizer() {
        return FServerPortIO34Fertilizer;
    }

    public void setFServerPortIO34Fertilizer(int FServerPortIO34Fertilizer) {
        this.FServerPortIO34Fertilizer = FServerPortIO34Fertilizer;
    }

    /**
     * Reset flag for the DO output, stored as an int rather than a boolean, so any value may be
     * set.
     */
    public int getFResetDO() {
        return FResetDO;
    }

    public void setFResetDO(int FResetDO) {
        this.FResetDO = FResetDO;
    }

    /**
     * Delay interval for the DO reset; the class attaches no unit and does no range check, so 0
     * and negative values are stored as given.
     */
    public int getFDelayResetDOInterval() {
        return FDelayResetDOInterval;
    }

    public void setFDelayResetDOInterval(int FDelayResetDOInterval) {
        this.FDelayResetDOInterval = FDelayResetDOInterval;
    }
    // ********以下为发送命令时使用*******************************************************************

    /**
     * 0关，1开
     */
    public int CmdDOStatus = 0;

    /**
     * 命令数据，可为byte[]或String。
     */
    public Object cmdData = "00";

    /**
     * Message text for the user, starting empty; toString does not include it.
     */
    public String TipMessage = "";

    /**
     * 0关，其它为开
     */
    public int CmdDIStatus = 0;

    /**
     * Maps 0 to "关" and every other value, negative ones included, to "开"; for example CmdDIStatus
     * 2 gives "开". toString uses this method for the CmdDIStatusStr entry.
     */
    public String getCmdDIStatusStr() {
        return CmdDIStatus == 0 ? "关" : "开";
    }

    private String CmdDIStatusStr = "";

    /**
     * Time of the last refresh, kept as text and starting empty; nothing here parses it, and
     * toString leaves it out.
     */
    public String RefreshTime = "";

    // ****************以下为AI实时数据****************
    public double AI_DeviceValue_OriginalValue;
    /**
     * Actual value, stored beside the original value; this class does not compute either one from
     * the other.
     */
    public double AI_DeviceValue_ActualValue;

    /**
     * Builds a single line that names each field, with string values wrapped in single quotes.
     */
    @Override
    public String toString() {
        // Null strings print as 'null' inside the quotes. cmdData is concatenated as an Object, so
        // a String prints as its text while a byte[] prints as the array's default identity form,
        // not its bytes.
        return "VHeadConfigDeviceConfigDetail{" +
                "FDeviceConfigDetailID=" + FDeviceConfigDetailID +
                ", FHeadConfigID=" + FHeadConfigID +
                ", FManageControlID=" + FManageControlID +
                ", FControlTypeID=" + FControlTypeID +
                ", FDeviceTypeID=" + FDeviceTypeID +
                ", FDeviceSn='" + FDeviceSn + '\'' +
                ", FDeviceName='" + FDeviceName + '\'' +
                ", FDeviceAddress='" + FDeviceAddress + '\'' +
                ", FSensorAddress='" + FSensorAddress + '\'' +
                ", FExtendField1='" + FExtendField1 + '\'' +
                ", FExtendField2='" + FExtendField2 + '\'' +
                ", FOrder=" + FOrder +
                ", FControlName='" + FControlName + '\'' +
                ", FExpression='" + FExpression + '\'' +
                ", FStatus=" + FStatus +
                ", FResourcesID=" + FResourcesID +
                ", FRemark='" + FRemark + '\'' +
                ", FStatusName='" + FStatusName + '\'' +
                ", FControlType='" + FControlType + '\'' +
                ", FDeviceType='" + FDeviceType + '\'' +
                ", FCompanyID=" + FCompanyID +
                ", FHeadSettingManageCode='" + FHeadSettingManageCode + '\'' +
                ", FHeadSettingManageName='" + FHeadSettingManageName + '\'' +
                ", FHeadSettingManageClassName='" + FHeadSettingManageClassName + '\'' +
                ", FResourcesName='" + FResourcesName + '\'' +
                ", FResourcesRefNamePC='" + FResourcesRefNamePC + '\'' +
                ", FResourcesRefNameAndroid='" + FResourcesRefNameAndroid + '\'' +
                ", FSystemTypeID=" + FSystemTypeID +
                ", FServerHost='" + FServerHost + '\'' +
                ", FServerPortIO34Fertilizer=" + FServerPortIO34Fertilizer +
                ", FServerPortIO34=" + FServerPortIO34 +
                ", FServerPort485TH=" + FServerPort485TH +
                ", FServerPort485WFR=" + FServerPort485WFR +
                ", FServerPortWeatherStation=" + FServerPortWeatherStation +
                ", FResetDO=" + FResetDO +
                ", FDelayResetDOInterval=" + FDelayResetDOInterval +
                ", CmdDOStatus=" + CmdDOStatus +
                ", CmdDIStatus=" + CmdDIStatus +
                ", CmdDIStatusStr='" + getCmdDIStatusStr() + '\'' +
                ", cmdData=" + cmdData +
                ", AI_DeviceValue_OriginalValue=" + AI_DeviceValue_OriginalValue +
                ", AI_DeviceValue_ActualValue=" + AI_DeviceValue_ActualValue +
                '}';
    }
}
