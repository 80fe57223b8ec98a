/*
 * Holds one valve record as plain mutable state with no logic of its own. It carries the IDs that
 * tie the valve to a land plot and a station, its codes and controller address, geographic and
 * local coordinates, a status code with its display name, audit fields, and joined display text
 * for the land, station and port. Every field is private and is reached only through a matching
 * getter and setter, which read or write it directly with no validation, conversion or copying.
 * Nothing links related fields, so a caller that changes FStatus must also update FStatusName, and
 * the same holds for each ID and its matching code.
 */
package com.telvavio.dgmisnet.bean;

/*
阀门信息
 */
public class VBaseValveBean {

    /**
     * The IDs are primitive longs, so a bean built with new and never set reports 0 rather than
     * null, and an unset ID cannot be told apart from a real 0.
     */
    private long FValveID;                                //阀门标识
    private long FLandID;                                 //地块标识
    private long FStationID;                              //站点标识
    private String FValveNo;                              //阀门编码
    private String FValveCustomerNo;                      //自定义编号
    private String FValveMac;                             //阀门网关控制器：MAC（GPS）
    private String FOrderNo;                              //顺序（阀门在站点编号）
    /**
     * Longitude and latitude default to 0.0 and are not range-checked, so any double, including
     * NaN, is stored as given.
     */
    private double FLongitude;                            //经度
    private double FLatitude;                             //纬度
    /**
     * The local X and Y values form a separate int coordinate pair; nothing here converts between
     * them and the longitude and latitude above.
     */
    private int FLocalX;                                  //X轴坐标值
    private int FLocalY;                                  //Y 轴坐标值
    /**
     * Kept as a raw int code that defaults to 0; FStatusName further down is a separate string and
     * is not derived from this code.
     */
    private int FStatus;                                  //阀门状态（待开通、已开通、已开关、已暂停、已取消）  请参考公共代码
    private String FRemark;                               //说明
    private String FCreator;                              //创建人员
    /**
     * Creation and modification times are plain strings, so their format is whatever the writer
     * supplied, and nothing here parses, checks or orders them.
     */
    private String FCreateTime;                           //创建时间
    private String FMender;                               //修改人员
    private String FModifyTime;                           //修改时间
    private String FStatusName;                       //控制器状态名称
    private String FLandNo;                               //地块编码
    private String FLand;                             //地块
    private String FConnectNo;                             //设备编号
    private String FStationNo;                            //站点编号
    private String FCOM;                            //站点端口
    private String FStationInfo;                            //设备控制器
    /**
     * Plain int that starts at 0 when never set and accepts any value without a range check.
     */
    private int FValveAngleCurrentLarge;         //阀门大角度

    /**
     * Accessor names keep the capital F, and the JavaBeans rule leaves a name alone when its first
     * two letters are capitals, so the property is seen as FValveID rather than fValveID.
     */
    public long getFValveID() {
        return FValveID;
    }

    public void setFValveID(long FValveID) {
        this.FValveID = FValveID;
    }

    public long getFLandID() {
        return FLandID;
    }

    public void setFLandID(long FLandID) {
        this.FLandID = FLandID;
    }

    public long getFStationID() {
        return FStationID;
    }

    public void setFStationID(long FStationID) {
        this.FStationID = FStationID;
    }

    public String getFValveNo() {
        return FValveNo;
    }

    public void setFValveNo(String FValveNo) {
        this.FValveNo = FValveNo;
    }

    public String getFValveCustomerNo() {
        return FValveCustomerNo;
    }

    public void setFValveCustomerNo(String FValveCustomerNo) {
        this.FValveCustomerNo = FValveCustomerNo;
    }

    public String getFValveMac() {
        return FValveMac;
    }

    public void setFValveMac(String FValveMac) {
        this.FValveMac = FValveMac;
    }

    public String getFOrderNo() {
        return FOrderNo;
    }

    public void setFOrderNo(String FOrderNo) {
        this.FOrderNo = FOrderNo;
    }

    public double getFLongitude() {
        return FLongitude;
    }

    public void setFLongitude(double FLongitude) {
        this.FLongitude = FLongitude;
    }

    public double getFLatitude() {
        return FLatitude;
    }

    public void setFLatitude(double FLatitude) {
        this.FLatitude = FLatitude;
    }

    public int getFLocalX() {
        return FLocalX;
    }

    public void setFLocalX(int FLocalX) {
        this.FLocalX = FLocalX;
    }

    public int getFLocalY() {
        return FLocalY;
    }

    public void setFLocalY(int FLocalY) {
        this.FLocalY = FLocalY;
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

    /**
     * Port text stays a free string; it is not parsed into a number or checked against the station
     * fields.
     */
    public String getFCOM() {
        return FCOM;
    }

    public void setFCOM(String FCOM) {
        this.FCOM = FCOM;
    }

    public String getFStationInfo() {
        return FStationInfo;
    }

    public void setFStationInfo(String FStationInfo) {
        this.FStationInfo = FStationInfo;
    }

    /**
     * Like every pair in this class, it returns and stores the value unchanged, so a negative
     * angle set here is kept as given.
     */
    public int getFValveAngleCurrentLarge() {
        return FValveAngleCurrentLarge;
    }

    public void setFValveAngleCurrentLarge(int FValveAngleCurrentLarge) {
        this.FValveAngleCurrentLarge = FValveAngleCurrentLarge;
    }
}
