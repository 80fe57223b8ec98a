package com.telvavio.dgmisnet.bean;

/**
 * 首部设备显示行：配置明细里的设备信息，加上收到的 DI/DO 状态与读数
 */
public class HeadDeviceMesage {

    private long FDeviceConfigDetailID;
    private long FHeadConfigID;
    private int FDeviceTypeID;
    private String FDeviceName;
    private String FDeviceAddress;
    private String FSensorAddress;
    private String FHeadSettingManageCode;
    private String FRemark;
    private String FResourcesRefNameAndroid;

    /** 收到的读数（AI 数值或 "Close" 等）；行按数字显示，未收到时为 "00" */
    public Object cmdData = "00";
    /** DI 状态 0 关 其他 开 */
    public int CmdDIStatus = 0;
    /** DO 状态 0 关 1 开 */
    public int CmdDOStatus = 0;

    private String FPressure1 = "--";
    private String FPressure2 = "--";
    private String FWaterFlowRate = "--";
    private String FanalogQuantity = "--";
    private String FTemperature1 = "--";
    private String FTemperature2 = "--";
    private String FTemperature3 = "--";
    private String FHumidity1 = "--";
    private String FHumidity2 = "--";
    private String FHumidity3 = "--";

    public String getCmdDIStatusStr() {
        return CmdDIStatus == 0 ? "关" : "开";
    }

    public void setFDeviceConfigDetailID(long FDeviceConfigDetailID) {
        this.FDeviceConfigDetailID = FDeviceConfigDetailID;
    }

    public long getFHeadConfigID() {
        return FHeadConfigID;
    }

    public void setFHeadConfigID(long FHeadConfigID) {
        this.FHeadConfigID = FHeadConfigID;
    }

    public int getFDeviceTypeID() {
        return FDeviceTypeID;
    }

    public void setFDeviceTypeID(int FDeviceTypeID) {
        this.FDeviceTypeID = FDeviceTypeID;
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

    public String getFHeadSettingManageCode() {
        return FHeadSettingManageCode;
    }

    public void setFHeadSettingManageCode(String FHeadSettingManageCode) {
        this.FHeadSettingManageCode = FHeadSettingManageCode;
    }

    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    public String getFPressure1() {
        return FPressure1;
    }

    public void setFPressure1(String FPressure1) {
        this.FPressure1 = FPressure1;
    }

    public String getFPressure2() {
        return FPressure2;
    }

    public void setFPressure2(String FPressure2) {
        this.FPressure2 = FPressure2;
    }

    public String getFWaterFlowRate() {
        return FWaterFlowRate;
    }

    public void setFWaterFlowRate(String FWaterFlowRate) {
        this.FWaterFlowRate = FWaterFlowRate;
    }

    public String getFanalogQuantity() {
        return FanalogQuantity;
    }

    public String getFTemperature1() {
        return FTemperature1;
    }

    public void setFTemperature1(String FTemperature1) {
        this.FTemperature1 = FTemperature1;
    }

    public String getFTemperature2() {
        return FTemperature2;
    }

    public void setFTemperature2(String FTemperature2) {
        this.FTemperature2 = FTemperature2;
    }

    public String getFTemperature3() {
        return FTemperature3;
    }

    public void setFTemperature3(String FTemperature3) {
        this.FTemperature3 = FTemperature3;
    }

    public String getFHumidity1() {
        return FHumidity1;
    }

    public void setFHumidity1(String FHumidity1) {
        this.FHumidity1 = FHumidity1;
    }

    public String getFHumidity2() {
        return FHumidity2;
    }

    public void setFHumidity2(String FHumidity2) {
        this.FHumidity2 = FHumidity2;
    }

    public String getFHumidity3() {
        return FHumidity3;
    }

    public void setFHumidity3(String FHumidity3) {
        this.FHumidity3 = FHumidity3;
    }

    public String getFResourcesRefNameAndroid() {
        return FResourcesRefNameAndroid;
    }

    public void setFResourcesRefNameAndroid(String FResourcesRefNameAndroid) {
        this.FResourcesRefNameAndroid = FResourcesRefNameAndroid;
    }
}
