/*
 * Holds one valve record with grouping and device details. It carries the group name and code, IDs
 * for the valve, land and station, valve codes, controller address, coordinates, angle and
 * adjustment state, protocol, device and valve type codes, status and audit fields. Each private
 * field is reached through a direct getter and setter with no validation. Unlike the other valve
 * beans, its IDs are boxed Longs that may be null, and three ints start at non-zero values when
 * the bean is built. Paired fields such as FStatus and FStatusName are independent, so a caller
 * that changes one must set the other.
 */
package com.telvavio.dgmisnet.bean;

/*
阀门基本信息
 */
public class VBaseValveGpsRecordBean {
    /**
     * The group name and the group code are two separate strings; nothing here derives one from
     * the other.
     */
    private String FValveGroup;                         //组编号（编码名称）
    private String FValveGroupNo;                       //组编号（编码）
    /**
     * The boxed Long IDs start as null, so unboxing one of these getters into a primitive long
     * throws NullPointerException while the ID is unset.
     */
    private Long FValveID;                              //唯一标识
    private Long FLandID;                               //地块标识
    private Long FStationID;                            //站点标识
    private String FValveNo;                            //阀门编码
    private String FValveCustomerNo;                    //自定义编号（客户提供）
    private String FValveMac;                           //阀门网关控制器：MAC（数据包）
    private String FOrderNo;                            //顺序（阀门在站点编号）
    /**
     * Coordinates default to 0.0 and are stored as given, with no range checks.
     */
    private double FLongitude;                          //经度
    private double FLatitude;                           //纬度
    private int FLocalX;                                //X轴坐标值
    private int FLocalY;                                //Y 轴坐标值
    /**
     * Starts at 360 instead of 0, so a bean made with new and never set already reports 360;
     * setFAngle replaces it with any int, unchecked.
     */
    private int FAngle = 360;                           //阀门角度
    /**
     * Starts at 0, which is the first state in the comment's list.
     */
    private int FAngleStatus;                           //角度调整状态（0 待调整、1 调整中、2已调整)
    /**
     * Initialised to 1, so a fresh bean carries protocol code 1 until a setter overwrites it.
     */
    private int FProtocolTypeID = 1;                    //协议类型（WY、N，请参考公共代码）
    /**
     * This is an int flag rather than a boolean, so any int is accepted, and callers decide which
     * values mean a device is present.
     */
    private int FIsExistDevice;                         //是否存在设备
    private int FDeviceType;                            //设备类型ID(1g1.4、0 四维一体)
    /**
     * Initialised to 1, the first type in the comment's list, while FDeviceType above starts at 0.
     */
    private int FValveTypeID = 1;                       //阀门类型ID(1 电动阀、2 气动阀)
    private int FStatus;                                //阀门：阀门状态（请参考公共代码）
    private String FRemark;                             //说明
    private String FCreator;                            //创建人员
    /**
     * Times are plain strings, and nothing here parses them or checks their format.
     */
    private String FCreateTime;                         //创建时间
    private String FMender;                             //修改人员
    private String FModifyTime;                         //修改时间
    private String FStatusName;                         //控制器状态名称
    private String FConnectNo;                          //设备编号

    public String getFValveGroup() {
        return FValveGroup;
    }

    public void setFValveGroup(String FValveGroup) {
        this.FValveGroup = FValveGroup;
    }

    public String getFValveGroupNo() {
        return FValveGroupNo;
    }

    public void setFValveGroupNo(String FValveGroupNo) {
        this.FValveGroupNo = FValveGroupNo;
    }

    public Long getFValveID() {
        return FValveID;
    }

    public void setFValveID(Long FValveID) {
        this.FValveID = FValveID;
    }

    public Long getFLandID() {
        return FLandID;
    }

    public void setFLandID(Long FLandID) {
        this.FLandID = FLandID;
    }

    public Long getFStationID() {
        return FStationID;
    }

    public void setFStationID(Long FStationID) {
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

    /**
     * Returns the stored angle, which is 360 for an untouched bean rather than 0.
     */
    public int getFAngle() {
        return FAngle;
    }

    public void setFAngle(int FAngle) {
        this.FAngle = FAngle;
    }

    public int getFAngleStatus() {
        return FAngleStatus;
    }

    public void setFAngleStatus(int FAngleStatus) {
        this.FAngleStatus = FAngleStatus;
    }

    public int getFProtocolTypeID() {
        return FProtocolTypeID;
    }

    public void setFProtocolTypeID(int FProtocolTypeID) {
        this.FProtocolTypeID = FProtocolTypeID;
    }

    public int getFIsExistDevice() {
        return FIsExistDevice;
    }

    public void setFIsExistDevice(int FIsExistDevice) {
        this.FIsExistDevice = FIsExistDevice;
    }

    public int getFDeviceType() {
        return FDeviceType;
    }

    public void setFDeviceType(int FDeviceType) {
        this.FDeviceType = FDeviceType;
    }

    public int getFValveTypeID() {
        return FValveTypeID;
    }

    public void setFValveTypeID(int FValveTypeID) {
        this.FValveTypeID = FValveTypeID;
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

    public String getFConnectNo() {
        return FConnectNo;
    }

    public void setFConnectNo(String FConnectNo) {
        this.FConnectNo = FConnectNo;
    }
}
