/*
 * Holds one valve's record for display and control: IDs, land and station links, map position,
 * sensor readings, the two sub-valve states, queue and refresh state, and four bridge slots. Most
 * members are plain fields behind get/set pairs that store and return values as given. A few
 * getters compute their result instead. getFOpenStatus merges the left and right states into one
 * code. getFOpenStatusText and the left and right text getters turn status codes into display text
 * and cache it in their fields. The pressure getters divide by 100, the temperature and humidity
 * text getters format the numbers, and getBridgeValve steps through the bridge slots in order.
 */
package com.telvavio.dgmisnet.bean;

import com.telvavio.dgmisnet.utils.utils_base.ValidateUtils;

/**
 * Most fields are private and reached through their get/set pairs. position, isCheck, times,
 * FCtrValveTimer and FRefredhVavleTimer are public, and of these only position also has a getter
 * and setter, so the others are read and written directly by callers.
 */
public class VBaseValveNewBean {

    /*****************************************实体字段*********************************************/

    //主键
    private Long FValveID;
    //典田
    private Long FLandID;
    //站ID
    private Long FStationID;
    //阀编号
    private String FValveNo;
    //阀客户编号
    private String FValveCustomerNo;
    //阀类型编号
    private int FValveTypeID;
    //队列查询状态(0.不允许 1.电子阀支持 2.主阀支持 3.主阀与电子阀支持)
    private int FQueryLogStatus;
    //柜体信息（机井、泵房等）
    private int FValveBigTypeID;
    //阀编号二维码
    private String FValveMac;
    //订单信息
    private String FOrderNo;
    //设备权限(0:过户 1:拥有 2:关联 3:未关联管理控制  4:低版本)
    private int FEquipmentPermissions = 1;
    //电量百分比
    private double FElectricQuantity;
    //经度
    private double FLongitude;
    //纬度
    private double FLatitude;
    //本地图层X坐标
    private int FLocalX;
    //本地图层Y坐标
    private int FLocalY;
    //阀门方向(0-359)
    private int FAngle;
    //设备是否存在（0表示设备不存在，1表示设备存在）
    private int FIsExistDevice;
    //数据状态(0表示删除，1表示正常)
    private int FStatus;
    //备注
    private String FRemark;
    //创建人
    private String FCreator;
    //创建时间
    private String FCreateTime;
    //修改人
    private String FMender;
    //修改时间
    private String FModifyTime;
    //统一状态名称
    private String FStatusName;
    //典田编号
    private String FLandNo;
    //典田简称
    private String FLandCode;
    //典田name
    private String FLand;
    //中继器id
    private String FConnectNo;
    //站号
    private String FStationNo;
    //开放平台，保存三种开放平台：电信：CDTL_BL，华为：HLWL_BL，移动：YDWL_BL，该字段看开发登录的时候的开放平台产生，每个开发平台需要用对应的开发平台的数据。
    private String FCOM;
    //站信息ID号,设备唯一标识：中继终端设备标识（由站编号、中继器id、电阀id等生成规则生成）
    private String FStationInfo;
    //信号值
    private String FSignalValue;
    //阀门转角范围
    private int FRevolveAngle;
    //阀门起点角度
    private int FOriginalAngle;
    //设备是否存在名称
    private String FIsExistDeviceName;
    //是否报警(0:不报警 1:报警)
    private int FIsWarning;
    //是否报警文本
    private String FIsWarningText;
    //是否有角度(0:没有 1:有)
    private int FIsAngle;
    private int FAngleStatus;
    //运行状态(0:关 1:开 2:正在开 3:正在关 4:不在线)
    private int FOpenStatus;
    /**
     * Only its own getter and setter touch it; getFOpenStatus neither reads nor writes it, so it
     * can disagree with the merged status.
     */
    private int FOpenStatusTo;//开关时实际开关（不带方向）

    private int FDeviceType;//设备种类
    /**
     * Cache for getFOpenStatusText. It holds either the last text that getter derived or the value
     * passed to the setter, and it is returned unchanged when the type and control status match no
     * case. On a new bean it is null.
     */
    private String FOpenStatusText;
    //左电子阀运行状态(0:关 1:开 2:正在开 3:正在关)
    private int FOpenStatusLeft;
    /**
     * Cache for getFOpenStatusLeftText. A left state outside 0 to 3 leaves the earlier text in
     * place, and that is null if nothing was ever set.
     */
    private String FOpenStatusLeftText;
    //左电子阀水压
    private double FPressureLeft;
    /**
     * Stored text only; nothing here formats it from FPressureLeft, so changing the pressure
     * leaves this text as it was.
     */
    private String FPressureLeftText;
    //左电子阀本次浇水时间
    private String FWateringTimeLeft;
    //左电子阀开阀浇水时间
    private String FWateringBeginTimeLeft;
    //左电子阀关阀浇水时间
    private String FWateringEndTimeLeft;
    //右电子阀运行状态(0:关 1:开 2:正在开 3:正在关)
    private int FOpenStatusRight;
    /**
     * Cache for getFOpenStatusRightText, kept when the right state is outside 0 to 3, the same way
     * as the left one.
     */
    private String FOpenStatusRightText;
    //右电子阀水压
    private double FPressureRight;
    /**
     * Stored as given and not derived from FPressureRight, the same as the left pressure text.
     */
    private String FPressureRightText;
    //右电子阀本次浇水时间
    private String FWateringTimeRight;
    //右电子阀开阀浇水时间
    private String FWateringBeginTimeRight;
    //右电子阀关阀浇水时间
    private String FWateringEndTimeRight;
    //阀门定时运行开始时间
    private String FStartTime;
    //阀门定时运行结束时间
    private String FEndTime;
    //角度阀运行状态(0:关 1:开 2:正在开 3:正在关)
    private int FAngleOpenStatus;
    //温度
    private double FTemperature;
    private String FTemperatureText = "-";
    //右区域温度
    private double FTemperatureRight;
    private String FTemperatureRightText = "-";
    //湿度
    private double FHumidity;
    private String FHumidityText = "-";
    //右区域湿度
    private double FHumidityRight;
    private String FHumidityRightText = "-";
    //字段：O:表示开方向 1:表示关方向，当前方向
    private int FValveDirection;
    /**
     * Set by callers; it is not computed from FValveDirection in this class, so the two can go out
     * of step.
     */
    private String FValveDirectionName;
    //位图的宽度参数x
    private int SerialNumber;
    //阀命令运行状态
    private int FValveCtrlStatus;
    //阀提供信息
    private String FErrorCode;
    //阀电池状态（在充电状态）
    private int FBatteryStatus;
    //电池温度
    private short FBatteryTemp;
    //队列中的运行状态(0.未提交队列 1.在队列中运行 2.不在队列中运行3.队列中等待4.队列已完成 5.队列等待自动开
    private int FRunStatus;
    //队列中的运行开阀方向
    private String FRunDirection;
    //队列中的运行时间(分钟)
    private String FRunningTimeText;
    //刷新主阀命令运行状态(0:开始刷新 1:等待刷新 2:强制刷新
    private int FRefreshStatus;
    /**
     * These voltage and ADC readings are stored and returned without any scaling, unlike
     * getFPressureLeft and getFPressureRight, which divide by 100.
     */
    private double FBatteryVoltage;
    private double FADCChargingState;
    private double FADCBatteryPower;
    private double FADCBatteryTemperature;
    private double FADCPressureLeft;
    private double FADCPressureRight;
    private double FADCTemperatureLeft;
    private double FADCHumidityLeft;
    private int FVersionCode;
    /**
     * FErrorCodeByte, FErrorCode and FErrorCodeText are three separate fields with their own
     * accessors; none is derived from another here.
     */
    private int FErrorCodeByte;
    public int position = 0; // 用于保存在列表中位置，主要用阀列表第一次校准使用。校准成功后即置成0
    public boolean isCheck = false;//用于记录是否选择
    /**
     * No method in this class changes it; counting refreshes is up to callers writing the public
     * field.
     */
    public int times = 0;//刷新这个阀门多少次
    /**
     * Separate from FBatteryStatus and FADCChargingState; each of the three is set and read on its
     * own.
     */
    private int FChargingState;
    //阀的分组
    private String FValveGroup;
    //阀的分组编号
    private String FValveGroupNo;
    //电阀故障信息
    private String FErrorCodeText;
    //队列中等待的开关阀方向(0:1#开 1:2#开 3:依据设备开关 其它:没有开关)
    private int FWaitingValveDirection;
    /**
     * FRangeID, FLeftRangeID, FRightRangeID and FControlTypeID are plain ints, so each is 0 until
     * set.
     */
    private int FRangeID;//范围
    private int FTurnSednods;//转动时间（秒）
    private int FLeftRangeID;//左阀范围
    private int FRightRangeID;//右阀范围
    private int FControlTypeID;//控制类型
    private double FBatteryTemperature;//电池温度
    /**
     * Each running-time string and its Text partner are independent fields; setting one does not
     * update the other.
     */
    private String FLeftRunningTime;//左阀运行时间
    private String FLeftRunningTimeText;
    private String FRightRunningTime;//右阀运行时间
    private String FRightRunningTimeText;
    /**
     * The flag, mode and their Name strings are stored separately; no getter here turns the ints
     * into names.
     */
    private int FIsBridgeConnect; // 是否是桥接
    private int FBridgeConnectMode; // 阀桥接方式：0循环开关；1循环关开
    private String FBridgeConnectValve1; // 阀桥接1
    private String FBridgeConnectValve2; // 阀桥接2
    private String FBridgeConnectValve3; // 阀桥接3
    private String FBridgeConnectValve4; // 阀桥接4
    /**
     * getBridgeValve compares this value against the four slots to choose the next one. Its getter
     * turns an empty value into an empty string.
     */
    private String FBridgeConnectCurrentValve; // 阀桥接当前设备
    private int FControlMode; // 控制方式：0阀桥接控制
    private String FIsBridgeConnectName;
    private String FBridgeConnectModeName;
    /**
     * Starts at 0 on a new bean and is changed only through setFValveBeforeStatus.
     */
    private int FValveBeforeStatus = 0;// 用于队列中的运行状态
    /**
     * Defaults of 120 and 10 stay until setIntervalTimer_Ctr or setIntervalTimer_Refrefh replaces
     * them.
     */
    private long intervalTimer_Ctr = 120;
    private long intervalTimer_Refrefh = 10;
    /**
     * Public with no accessors; callers read and overwrite these starting values directly.
     */
    public int FCtrValveTimer = 100000;
    public int FRefredhVavleTimer = 20000;
    private int FValveAngleCurrentLarge;//阀角度电机的当前位置

    private int FValvePileDetailNo;

    /**
     * The string type is separate from the int FValveTypeID, and getFOpenStatusText switches only
     * on the int.
     */
    private String FValveType;//阀类型
    private String FDeviceTypeName;
    private String FAngleStatusName;

    /**
     * Every field starts at its Java default or its initialiser. A fresh bean therefore has
     * FEquipmentPermissions 1, the four temperature and humidity texts "-", and null Long IDs.
     * Both sub-valve states are 0, so getFOpenStatus returns 0.
     */
    public VBaseValveNewBean() {
    }



    public int getFRunStatus() {
        return FRunStatus;
    }

    public void setFRunStatus(int FRunStatus) {
        this.FRunStatus = FRunStatus;
    }

    public String getFRunDirection() {
        return FRunDirection;
    }

    /**
     * Stores the direction text as given, with no check against FValveDirection.
     */
    public void setFRunDirection(String runDirection) {
        FRunDirection = runDirection;
    }

    public String getFRunningTimeText() {
        return FRunningTimeText;
    }

    public void setFRunningTimeText(String runningTimeText) {
        FRunningTimeText = runningTimeText;
    }

    public String getFStartTime() {
        return FStartTime;
    }

    public void setFStartTime(String FStartTime) {
        this.FStartTime = FStartTime;
    }

    public String getFEndTime() {
        return FEndTime;
    }

    public void setFEndTime(String FEndTime) {
        this.FEndTime = FEndTime;
    }

    public int getFAngleStatus() {
        return FAngleStatus;
    }

    public void setFAngleStatus(int FAngleStatus) {
        this.FAngleStatus = FAngleStatus;
    }

    /**
     * Only 1, 2 and 3 produce text in getFOpenStatusText. Any other ID leaves the cached
     * FOpenStatusText as it was.
     */
    public int getFValveTypeID() {
        return FValveTypeID;
    }

    public void setFValveTypeID(int FValveTypeID) {
        this.FValveTypeID = FValveTypeID;
    }

    public int getFQueryLogStatus() {
        return FQueryLogStatus;
    }

    public void setFQueryLogStatus(int FQueryLogStatus) {
        this.FQueryLogStatus = FQueryLogStatus;
    }

    /**
     * The two-digit code read by getFOpenStatusText: the tens digit picks the position and a units
     * digit of 1 means the move is still in progress.
     */
    public int getFValveCtrlStatus() {
        return FValveCtrlStatus;
    }

    public void setFValveCtrlStatus(int FValveCtrlStatus) {
        this.FValveCtrlStatus = FValveCtrlStatus;
    }

    public String getFErrorCode() {
        return FErrorCode;
    }

    public void setFErrorCode(String FErrorCode) {
        this.FErrorCode = FErrorCode;
    }

    /**
     * Returns the short FBatteryTemp, which is separate from the double FBatteryTemperature;
     * setting one leaves the other unchanged.
     */
    public short getFBatteryTemp() {
        return FBatteryTemp;
    }

    public void setFBatteryTemp(short FBatteryTemp) {
        this.FBatteryTemp = FBatteryTemp;
    }

    public int getFBatteryStatus() {
        return FBatteryStatus;
    }

    public void setFBatteryStatus(int FBatteryStatus) {
        this.FBatteryStatus = FBatteryStatus;
    }


    /**
     * The stored text lasts only until the next getFOpenStatusText call whose type and control
     * status match a case, which overwrites it.
     */
    public void setFOpenStatusText(String FOpenStatusText) {
        this.FOpenStatusText = FOpenStatusText;
    }


    /**
     * Overwritten by the next getFOpenStatusLeftText call whenever FOpenStatusLeft is 0 to 3.
     */
    public void setFOpenStatusLeftText(String FOpenStatusLeftText) {
        this.FOpenStatusLeftText = FOpenStatusLeftText;
    }


    /**
     * Overwritten by the next getFOpenStatusRightText call whenever FOpenStatusRight is 0 to 3.
     */
    public void setFOpenStatusRightText(String FOpenStatusRightText) {
        this.FOpenStatusRightText = FOpenStatusRightText;
    }

    public int getFDeviceType() {
        return FDeviceType;
    }

    public void setFDeviceType(int FDeviceType) {
        this.FDeviceType = FDeviceType;
    }

    /**
     * @return 主键
     */
    public Long getFValveID() {
        // Boxed Long, so a new bean returns null, and unboxing that into a long throws
        // NullPointerException. The same holds for getFLandID and getFStationID.
        return this.FValveID;
    }

    /**
     * @param valveID 主键
     */
    public void setFValveID(Long valveID) {
        this.FValveID = valveID;
    }

    /**
     * @return 典田
     */
    public Long getFLandID() {
        return this.FLandID;
    }

    /**
     * @param landID 典田
     */
    public void setFLandID(Long landID) {
        this.FLandID = landID;
    }

    /**
     * @return 站ID
     */
    public Long getFStationID() {
        return this.FStationID;
    }

    /**
     * @param stationID 站ID
     */
    public void setFStationID(Long stationID) {
        this.FStationID = stationID;
    }

    /**
     * @return 阀编号
     */
    public String getFValveNo() {
        return this.FValveNo;
    }

    /**
     * @param valveNo 阀编号
     */
    public void setFValveNo(String valveNo) {
        this.FValveNo = valveNo;
    }

    /**
     * @return 阀客户编号
     */
    public String getFValveCustomerNo() {
        return this.FValveCustomerNo;
    }

    /**
     * @param valveCustomerNo 阀客户编号
     */
    public void setFValveCustomerNo(String valveCustomerNo) {
        this.FValveCustomerNo = valveCustomerNo;
    }

    /**
     * @return 阀编号二维码
     */
    public String getFValveMac() {
        return this.FValveMac;
    }

    /**
     * @param valveMac 阀编号二维码
     */
    public void setFValveMac(String valveMac) {
        this.FValveMac = valveMac;
    }

    /**
     * @return 订单信息
     */
    public String getFOrderNo() {
        return this.FOrderNo;
    }

    /**
     * @param orderNo 订单信息
     */
    public void setFOrderNo(String orderNo) {
        this.FOrderNo = orderNo;
    }

    /**
     * @return 经度
     */
    public double getFLongitude() {
        // Coordinates are plain doubles, so an unset bean reports 0.0 for both rather than a
        // missing value.
        return FLongitude;
    }

    public void setFLongitude(double FLongitude) {
        this.FLongitude = FLongitude;
    }

    /**
     * @return 纬度
     */
    public double getFLatitude() {
        return FLatitude;
    }

    public void setFLatitude(double FLatitude) {
        this.FLatitude = FLatitude;
    }

    /**
     * @return 本地图层X坐标
     */
    public int getFLocalX() {
        // Local layer coordinates are ints, separate from the longitude and latitude above.
        return FLocalX;
    }

    public void setFLocalX(int FLocalX) {
        this.FLocalX = FLocalX;
    }

    /**
     * @return 本地图层Y坐标
     */
    public int getFLocalY() {
        return FLocalY;
    }

    public void setFLocalY(int FLocalY) {
        this.FLocalY = FLocalY;
    }

    /**
     * @return 阀门方向(0-359)
     */
    public int getFAngle() {
        return FAngle;
    }

    /**
     * Stored as given with no wrap or clamp, so callers must keep it within 0 to 359 themselves.
     */
    public void setFAngle(int FAngle) {
        this.FAngle = FAngle;
    }

    /**
     * @return 设备是否存在（0表示设备不存在，1表示设备存在）
     */
    public int getFIsExistDevice() {
        return FIsExistDevice;
    }

    /**
     * FIsExistDeviceName is set separately and is not derived from this int.
     */
    public void setFIsExistDevice(int FIsExistDevice) {
        this.FIsExistDevice = FIsExistDevice;
    }

    /**
     * @return 数据状态(0表示删除，1表示正常)
     */
    public int getFStatus() {
        return FStatus;
    }

    /**
     * FStatusName is not computed from FStatus here; callers keep the two in step.
     */
    public void setFStatus(int FStatus) {
        this.FStatus = FStatus;
    }

    /**
     * @return 备注
     */
    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    /**
     * @return 创建人
     */
    public String getFCreator() {
        return FCreator;
    }

    public void setFCreator(String FCreator) {
        this.FCreator = FCreator;
    }

    /**
     * @return 创建时间
     */
    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setFCreateTime(String FCreateTime) {
        this.FCreateTime = FCreateTime;
    }

    /**
     * @return 修改人
     */
    public String getFMender() {
        return FMender;
    }

    public void setFMender(String FMender) {
        this.FMender = FMender;
    }

    /**
     * @return 修改时间
     */
    public String getFModifyTime() {
        return FModifyTime;
    }

    public void setFModifyTime(String FModifyTime) {
        this.FModifyTime = FModifyTime;
    }

    /**
     * @return 统一状态名称
     */
    public String getFStatusName() {
        return FStatusName;
    }

    public void setFStatusName(String FStatusName) {
        this.FStatusName = FStatusName;
    }

    /**
     * @return 典田编号
     */
    public String getFLandNo() {
        return this.FLandNo;
    }

    /**
     * @param landNo 典田编号
     */
    public void setFLandNo(String landNo) {
        this.FLandNo = landNo;
    }

    /**
     * @return 典田名称
     */
    public String getFLand() {
        return this.FLand;
    }

    /**
     * @param land 典田名称
     */
    public void setFLand(String land) {
        this.FLand = land;
    }

    /**
     * @return 中继器id
     */
    public String getFConnectNo() {
        return FConnectNo;
    }

    /**
     * Stored as given; the station info string is not rebuilt when this changes.
     */
    public void setFConnectNo(String FConnectNo) {
        this.FConnectNo = FConnectNo;
    }

    /**
     * @return 站号
     */
    public String getFStationNo() {
        return this.FStationNo;
    }

    /**
     * @param stationNo 站号
     */
    public void setFStationNo(String stationNo) {
        this.FStationNo = stationNo;
    }

    /**
     * @return 开放平台，保存三种开放平台：电信：CDTL_BL，华为：HLWL_BL，移动：YDWL_BL，该字段看开发登录的时候的开放平台产生，每个开发平台需要用对应的开发平台的数据。
     */
    public String getFCOM() {
        return FCOM;
    }

    /**
     * Stored as given; the class does not check it against the three platform codes listed in the
     * field comment.
     */
    public void setFCOM(String FCOM) {
        this.FCOM = FCOM;
    }

    /**
     * @return 站信息ID号,设备唯一标识：中继终端设备标识（由站编号、中继器id、电阀id等生成规则生成）
     */
    public String getFStationInfo() {
        return FStationInfo;
    }

    /**
     * Stored as given; nothing here builds it from the station number and connect number.
     */
    public void setFStationInfo(String FStationInfo) {
        this.FStationInfo = FStationInfo;
    }

    /**
     * @return 设备是否存在名称
     */
    public String getFIsExistDeviceName() {
        return FIsExistDeviceName;
    }

    public void setFIsExistDeviceName(String FIsExistDeviceName) {
        this.FIsExistDeviceName = FIsExistDeviceName;
    }

    /**
     * @return 是否报警(0:不报警 1:报警)
     */
    public int getFIsWarning() {
        return FIsWarning;
    }

    /**
     * FIsWarningText is a separate field and is not updated when this flag changes.
     */
    public void setFIsWarning(int fIsWarning) {
        FIsWarning = fIsWarning;
    }

    /**
     * @return 是否报警文本
     */
    public String getFIsWarningText() {
        return FIsWarningText;
    }

    public void setFIsWarningText(String fIsWarningText) {
        FIsWarningText = fIsWarningText;
    }


    /**
     * @return 电量百分比
     */
    public double getFElectricQuantity() {
        return this.FElectricQuantity;
    }

    /**
     * @param electricQuantity 电量百分比
     */
    public void setFElectricQuantity(double electricQuantity) {
        // Stored and returned as given, with no scaling or range check.
        this.FElectricQuantity = electricQuantity;
    }

    /**
     * @return 信号值
     */
    public String getFSignalValue() {
        return this.FSignalValue;
    }

    /**
     * @param signalValue 信号值
     */
    public void setFSignalValue(String signalValue) {
        this.FSignalValue = signalValue;
    }


    /**
     * 由左右电子阀运行状态合成整体运行状态
     *
     * @return 运行状态
     */
    public int getFOpenStatus() {
        // Overwrites FOpenStatus on every call, so a value from setFOpenStatus lasts only until
        // the next get. The checks run in order and the first match wins. One side opening (2)
        // while the other closes (3) gives -1. Both 0 gives 0 and both 1 gives 1. Otherwise any 2
        // gives 2 and then any 3 gives 3. For example, left 2 and right 1 gives 2, and left 0 and
        // right 3 gives 3.
        if ((FOpenStatusLeft == 2 && FOpenStatusRight == 3) ||
                (FOpenStatusLeft == 3 && FOpenStatusRight == 2)) {
            // This check must stay first, because otherwise the "any 2" test below would report a
            // mixed opening/closing pair as opening.
            FOpenStatus = -1;
        } else if (FOpenStatusLeft == 0 && FOpenStatusRight == 0) {
            FOpenStatus = 0;
        } else if (FOpenStatusLeft == 1 && FOpenStatusRight == 1) {
            FOpenStatus = 1;
        } else if (FOpenStatusLeft == 2 || FOpenStatusRight == 2) {
            FOpenStatus = 2;
        } else if (FOpenStatusLeft == 3 || FOpenStatusRight == 3) {
            FOpenStatus = 3;
        }else{
            // Reached for left 1 with right 0, left 0 with right 1, or any state outside 0 to 3.
            // It returns 5 when FIsAngle is 1 and 4 otherwise, so left 1 with right 0 gives 4 on a
            // valve without angle.
            if (FIsAngle == 1) {
                FOpenStatus = 5;
            } else {
                FOpenStatus = 4;
            }
        }
        return FOpenStatus;
    }

    /**
     * @param openStatus 运行状态
     */
    public void setFOpenStatus(int openStatus) {
        // The stored value is replaced as soon as getFOpenStatus runs, because that getter always
        // recomputes it from the left and right states.
        this.FOpenStatus = openStatus;
    }

    public int getFOpenStatusTo() {
        return FOpenStatusTo;
    }

    /**
     * Stored and returned as given; it is not kept in step with the merged status.
     */
    public void setFOpenStatusTo(int FOpenStatusTo) {
        this.FOpenStatusTo = FOpenStatusTo;
    }

    public String getFOpenStatusText() {

        // 按阀类型和阀命令运行状态生成开关文本
        switch (FValveTypeID) {
            // Type 1 reads the tens digit as 1 closed, 2 side ② open, 3 fully open and 4 side ①
            // open, with a units digit of 1 adding "中" for in progress. For example, status 31
            // gives "全开中".
            case 1:
                switch (FValveCtrlStatus) {
                    case 11:
                        FOpenStatusText = "关中";
                        break;
                    case 21:
                        FOpenStatusText = "②开中";
                        break;
                    case 31:
                        FOpenStatusText = "全开中";
                        break;
                    case 41:
                        FOpenStatusText = "①开中";
                        break;
                    case 10:
                        FOpenStatusText = "关";
                        break;
                    case 20:
                        FOpenStatusText = "②开";
                        break;
                    case 30:
                        FOpenStatusText = "全开";
                        break;
                    case 40:
                        FOpenStatusText = "①开";
                        break;
                    // An unknown control status keeps the text from the previous call or the
                    // setter.
                    default:
                        break;
                }
                break;
            // Types 2 and 3 treat tens 4 as closed, like 1, and map 3 to side ① open. So status 31
            // gives "①开中" here, whereas type 1 gives "全开中".
            case 2:
            case 3:
                switch (FValveCtrlStatus) {
                    case 11:
                    case 41:
                        FOpenStatusText = "关中";
                        break;
                    case 21:
                        FOpenStatusText = "②开中";
                        break;
                    case 31:
                        FOpenStatusText = "①开中";
                        break;
                    case 10:
                    case 40:
                        FOpenStatusText = "关";
                        break;
                    case 20:
                        FOpenStatusText = "②开";
                        break;
                    case 30:
                        FOpenStatusText = "①开";
                        break;
                    default:
                        break;
                }
                break;
        }
        // Returns the cached field, so for an unmatched type or status the result depends on the
        // earlier calls, and it is null if none matched.
        return FOpenStatusText;
    }

    /**
     * @return 左电子阀运行状态
     */
    public int getFOpenStatusLeft() {
        return this.FOpenStatusLeft;
    }

    /**
     * @param openStatusLeft 左电子阀运行状态
     */
    public void setFOpenStatusLeft(int openStatusLeft) {
        this.FOpenStatusLeft = openStatusLeft;
    }

    //左电子阀运行状态(0:关 1:开 2:正在开 3:正在关)
    public String getFOpenStatusLeftText() {
        // Maps 0 to 3 to text and stores it in the field. Any other state falls through and
        // returns the previous text.
        switch (FOpenStatusLeft) {
            case 0:
                FOpenStatusLeftText = "①关";
                break;
            case 1:
                FOpenStatusLeftText = "①开";
                break;
            case 2:
                FOpenStatusLeftText = "正在开";
                break;
            case 3:
                FOpenStatusLeftText = "正在关";
                break;
        }
        return FOpenStatusLeftText;
    }

    /**
     * @return 左电子阀水压
     */
    public double getFPressureLeft() {
        // Divides the stored raw value by 100, so setFPressureLeft(250) reads back as 2.5. Passing
        // a getter result back into the setter shrinks the value again: 2.5 becomes 0.025.
        return this.FPressureLeft / 100;
    }

    /**
     * @param pressureLeft 左电子阀水压
     */
    public void setFPressureLeft(double pressureLeft) {
        // Stores the raw value; the divide-by-100 happens only on read.
        this.FPressureLeft = pressureLeft;
    }

    /**
     * @return 左电子阀本次浇水时间
     */
    public String getFWateringTimeLeft() {
        return FWateringTimeLeft;
    }

    /**
     * @param wateringTimeLeft 左电子阀本次浇水时间
     */
    public void setFWateringTimeLeft(String wateringTimeLeft) {
        this.FWateringTimeLeft = wateringTimeLeft;
    }

    /**
     * @return 左电子阀开阀浇水时间
     */
    public String getFWateringBeginTimeLeft() {
        return this.FWateringBeginTimeLeft;
    }

    /**
     * @param wateringBeginTimeLeft 左电子阀开阀浇水时间
     */
    public void setFWateringBeginTimeLeft(String wateringBeginTimeLeft) {
        this.FWateringBeginTimeLeft = wateringBeginTimeLeft;
    }

    /**
     * @return 左电子阀关阀浇水时间
     */
    public String getFWateringEndTimeLeft() {
        return this.FWateringEndTimeLeft;
    }

    /**
     * @param wateringEndTimeLeft 左电子阀关阀浇水时间
     */
    public void setFWateringEndTimeLeft(String wateringEndTimeLeft) {
        this.FWateringEndTimeLeft = wateringEndTimeLeft;
    }

    /**
     * @return 右电子阀运行状态
     */
    public int getFOpenStatusRight() {
        return this.FOpenStatusRight;
    }

    /**
     * @param openStatusRight 右电子阀运行状态
     */
    public void setFOpenStatusRight(int openStatusRight) {
        this.FOpenStatusRight = openStatusRight;
    }

    /**
     * @return 右电子阀运行状态
     */
    public String getFOpenStatusRightText() {
        // Same mapping as the left side but labelled ②. A state outside 0 to 3 keeps the earlier
        // text.
        switch (FOpenStatusRight) {
            case 0:
                FOpenStatusRightText = "②关";
                break;
            case 1:
                FOpenStatusRightText = "②开";
                break;
            case 2:
                FOpenStatusRightText = "正在开";
                break;
            case 3:
                FOpenStatusRightText = "正在关";
                break;
        }
        return FOpenStatusRightText;
    }

    /**
     * @return 右电子阀水压
     */
    public double getFPressureRight() {
        // Also divides by 100 on read: a stored 180 returns 1.8.
        return this.FPressureRight / 100;
    }

    /**
     * @param pressureRight 右电子阀水压
     */
    public void setFPressureRight(double pressureRight) {
        this.FPressureRight = pressureRight;
    }

    /**
     * @return 右电子阀本次浇水时间
     */
    public String getFWateringTimeRight() {
        return this.FWateringTimeRight;
    }

    /**
     * @param wateringTimeRight 右电子阀本次浇水时间
     */
    public void setFWateringTimeRight(String wateringTimeRight) {
        this.FWateringTimeRight = wateringTimeRight;
    }

    /**
     * @return 右电子阀开阀浇水时间
     */
    public String getFWateringBeginTimeRight() {
        return this.FWateringBeginTimeRight;
    }

    /**
     * @param wateringBeginTimeRight 右电子阀开阀浇水时间
     */
    public void setFWateringBeginTimeRight(String wateringBeginTimeRight) {
        this.FWateringBeginTimeRight = wateringBeginTimeRight;
    }

    /**
     * @return 右电子阀关阀浇水时间
     */
    public String getFWateringEndTimeRight() {
        return this.FWateringEndTimeRight;
    }

    /**
     * @param wateringEndTimeRight 右电子阀关阀浇水时间
     */
    public void setFWateringEndTimeRight(String wateringEndTimeRight) {
        this.FWateringEndTimeRight = wateringEndTimeRight;
    }

    /**
     * @return 温度
     */
    public double getFTemperature() {
        return FTemperature;
    }

    /**
     * @param temperature 温度
     */
    public void setFTemperature(double temperature) {
        // Raw double stored as given; getFTemperatureText formats this value.
        this.FTemperature = temperature;
    }

    /**
     * @return 湿度
     */
    public double getFHumidity() {
        return FHumidity;
    }

    /**
     * @param humidity 湿度
     */
    public void setFHumidity(double humidity) {
        this.FHumidity = humidity;
    }

    /**
     * @return 温度
     */
    public String getFTemperatureText() {
        // Formats FTemperature with String.valueOf, so 23.5 gives "23.5" and an unset bean gives
        // "0.0".
        return String.valueOf(FTemperature);
    }

    /**
     * @param temperatureText 温度
     */
    public void setFTemperatureText(String temperatureText) {
        FTemperatureText = temperatureText;
    }

    /**
     * @return 右区域温度
     */
    public String getFTemperatureRightText() {
        // Formats FTemperatureRight with String.valueOf, so 18.0 gives "18.0".
        return String.valueOf(FTemperatureRight);
    }

    public void setFTemperatureRightText(String temperatureRightText) {
        FTemperatureRightText = temperatureRightText;
    }

    /**
     * @return 湿度
     */
    public String getFHumidityText() {
        // Formats FHumidity the same way, so 60.0 gives "60.0".
        return String.valueOf(FHumidity);
    }

    /**
     * @param humidityText 湿度
     */
    public void setFHumidityText(String humidityText) {
        FHumidityText = humidityText;
    }

    /**
     * @return 右区域湿度
     */
    public String getFHumidityRightText() {
        // Formats FHumidityRight, which setFHumidityRight fills from a short, so 45 gives "45.0".
        return String.valueOf(FHumidityRight);
    }

    /**
     * @param humidityRightText 右区域湿度
     */
    public void setFHumidityRightText(String humidityRightText) {
        FHumidityRightText = humidityRightText;
    }

    /**
     * @return 字段：O:表示开方向 1:表示关方向
     */
    public int getFValveDirection() {
        return FValveDirection;
    }

    /**
     * @param valveDirection 字段：O:表示开方向 1:表示关方向
     */
    public void setFValveDirection(int valveDirection) {
        // Stored as given; the name field is not updated alongside it.
        this.FValveDirection = valveDirection;
    }

    public String getFValveDirectionName() {
        return FValveDirectionName;
    }

    public void setFValveDirectionName(String FValveDirectionName) {
        this.FValveDirectionName = FValveDirectionName;
    }

    /**
     * @return 是否有角度(0:没有 1:有)
     */
    public int getFIsAngle() {
        return FIsAngle;
    }

    /**
     * Only matters to getFOpenStatus in its fallback case, where 1 yields 5 instead of 4.
     */
    public void setFIsAngle(int FIsAngle) {
        this.FIsAngle = FIsAngle;
    }

    /**
     * @return 阀门起点角度
     */
    public int getFOriginalAngle() {
        return FOriginalAngle;
    }

    public void setFOriginalAngle(int FOriginalAngle) {
        this.FOriginalAngle = FOriginalAngle;
    }

    /**
     * @return 阀门转角范围
     */
    public int getFRevolveAngle() {
        return FRevolveAngle;
    }

    /**
     * Plain int with no check against FOriginalAngle or the 0 to 359 range.
     */
    public void setFRevolveAngle(int FRevolveAngle) {
        this.FRevolveAngle = FRevolveAngle;
    }


    /**
     * @return 角度阀运行状态(0:关 1:开 2:正在开 3:正在关)
     */
    public int getFAngleOpenStatus() {
        return FAngleOpenStatus;
    }

    /**
     * Independent of getFOpenStatus, which does not read this field.
     */
    public void setFAngleOpenStatus(int FAngleOpenStatus) {
        this.FAngleOpenStatus = FAngleOpenStatus;
    }


    /**
     * @return 队列中等待的开关阀方向(0:1#开 1:2#开 3:依据设备开关 其它:没有开关)
     */
    public int getFWaitingValveDirection() {
        return FWaitingValveDirection;
    }

    /**
     * Values other than 0, 1 and 3 mean no pending open or close, according to the field comment.
     */
    public void setFWaitingValveDirection(int FWaitingValveDirection) {
        this.FWaitingValveDirection = FWaitingValveDirection;
    }

    /**
     * @return 位图的宽度参数x
     */
    public int getSerialNumber() {
        return SerialNumber;
    }

    /**
     * Stored as given; nothing here reads it.
     */
    public void setSerialNumber(int serialNumber) {
        SerialNumber = serialNumber;
    }

    /**
     * @return 刷新主阀命令运行状态(0:开始刷新 1:等待刷新 2:强制刷新
     */
    public int getFRefreshStatus() {
        return FRefreshStatus;
    }

    public void setFRefreshStatus(int FRefreshStatus) {
        this.FRefreshStatus = FRefreshStatus;
    }

    /**
     * @return 右区域湿度
     */
    public double getFHumidityRight() {
        return FHumidityRight;
    }

    /**
     * Takes a short, which Java widens to the double field, so 45 is stored as 45.0 and fractional
     * humidity cannot be passed in.
     */
    public void setFHumidityRight(short FHumidityRight) {
        this.FHumidityRight = FHumidityRight;
    }

    public double getFTemperatureRight() {
        return FTemperatureRight;
    }

    public void setFTemperatureRight(double FTemperatureRight) {
        this.FTemperatureRight = FTemperatureRight;
    }

    public int getFErrorCodeByte() {
        return FErrorCodeByte;
    }

    public void setFErrorCodeByte(int FErrorCodeByte) {
        this.FErrorCodeByte = FErrorCodeByte;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Callers also write the public field directly, so this setter is not the only way it changes.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getFChargingState() {
        return FChargingState;
    }

    /**
     * Stored as given, separate from the double FADCChargingState.
     */
    public void setFChargingState(int chargingState) {
        FChargingState = chargingState;
    }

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

    public String getFErrorCodeText() {
        return FErrorCodeText;
    }

    public void setFErrorCodeText(String FErrorCodeText) {
        this.FErrorCodeText = FErrorCodeText;
    }

    public String getFPressureLeftText() {
        return FPressureLeftText;
    }

    public void setFPressureLeftText(String FPressureLeftText) {
        this.FPressureLeftText = FPressureLeftText;
    }

    public String getFPressureRightText() {
        return FPressureRightText;
    }

    public void setFPressureRightText(String FPressureRightText) {
        this.FPressureRightText = FPressureRightText;
    }

    public int getFRangeID() {
        return FRangeID;
    }

    public void setFRangeID(int FRangeID) {
        this.FRangeID = FRangeID;
    }

    public int getFTurnSednods() {
        return FTurnSednods;
    }

    public void setFTurnSednods(int FTurnSednods) {
        this.FTurnSednods = FTurnSednods;
    }

    public int getFLeftRangeID() {
        return FLeftRangeID;
    }

    public void setFLeftRangeID(int FLeftRangeID) {
        this.FLeftRangeID = FLeftRangeID;
    }

    public int getFRightRangeID() {
        return FRightRangeID;
    }

    public void setFRightRangeID(int FRightRangeID) {
        this.FRightRangeID = FRightRangeID;
    }

    public int getFControlTypeID() {
        return FControlTypeID;
    }

    public void setFControlTypeID(int FControlTypeID) {
        this.FControlTypeID = FControlTypeID;
    }

    public double getFBatteryTemperature() {
        return FBatteryTemperature;
    }

    public void setFBatteryTemperature(double FBatteryTemperature) {
        this.FBatteryTemperature = FBatteryTemperature;
    }

    public String getFLeftRunningTime() {
        return FLeftRunningTime;
    }

    public void setFLeftRunningTime(String FLeftRunningTime) {
        this.FLeftRunningTime = FLeftRunningTime;
    }

    public String getFLeftRunningTimeText() {
        return FLeftRunningTimeText;
    }

    public void setFLeftRunningTimeText(String FLeftRunningTimeText) {
        this.FLeftRunningTimeText = FLeftRunningTimeText;
    }

    public String getFRightRunningTime() {
        return FRightRunningTime;
    }

    public void setFRightRunningTime(String FRightRunningTime) {
        this.FRightRunningTime = FRightRunningTime;
    }


    public int getFValveBeforeStatus() {
        return FValveBeforeStatus;
    }

    public void setFValveBeforeStatus(int FValveBeforeStatus) {
        this.FValveBeforeStatus = FValveBeforeStatus;
    }

    public String getFRightRunningTimeText() {
        return FRightRunningTimeText;
    }

    public void setFRightRunningTimeText(String FRightRunningTimeText) {
        this.FRightRunningTimeText = FRightRunningTimeText;
    }

    /**
     * Returns the long value, which is 120 unless it has been set.
     */
    public long getIntervalTimer_Ctr() {
        return intervalTimer_Ctr;
    }

    public void setIntervalTimer_Ctr(long intervalTimer_Ctr) {
        this.intervalTimer_Ctr = intervalTimer_Ctr;
    }

    /**
     * Returns the long value, which is 10 unless it has been set.
     */
    public long getIntervalTimer_Refrefh() {
        return intervalTimer_Refrefh;
    }

    public void setIntervalTimer_Refrefh(long intervalTimer_Refrefh) {
        this.intervalTimer_Refrefh = intervalTimer_Refrefh;
    }

    public int getFValveAngleCurrentLarge() {
        return FValveAngleCurrentLarge;
    }

    public void setFValveAngleCurrentLarge(int FValveAngleCurrentLarge) {
        this.FValveAngleCurrentLarge = FValveAngleCurrentLarge;
    }

    public int getFEquipmentPermissions() {
        return FEquipmentPermissions;
    }

    /**
     * Replaces the starting value of 1; no range check against 0 to 4.
     */
    public void setFEquipmentPermissions(int FEquipmentPermissions) {
        this.FEquipmentPermissions = FEquipmentPermissions;
    }

    public String getFValveType() {
        return FValveType;
    }

    public void setFValveType(String FValveType) {
        this.FValveType = FValveType;
    }

    public String getFDeviceTypeName() {
        return FDeviceTypeName;
    }

    public void setFDeviceTypeName(String FDeviceTypeName) {
        this.FDeviceTypeName = FDeviceTypeName;
    }

    public String getFAngleStatusName() {
        return FAngleStatusName;
    }

    public void setFAngleStatusName(String FAngleStatusName) {
        this.FAngleStatusName = FAngleStatusName;
    }

    public int getFValveBigTypeID() {
        return FValveBigTypeID;
    }

    /**
     * Plain int; nothing in this class reads it.
     */
    public void setFValveBigTypeID(int FValveBigTypeID) {
        this.FValveBigTypeID = FValveBigTypeID;
    }

    public double getFADCChargingState() {
        return FADCChargingState;
    }

    public void setFADCChargingState(double FADCChargingState) {
        this.FADCChargingState = FADCChargingState;
    }

    public double getFADCBatteryPower() {
        return FADCBatteryPower;
    }

    public void setFADCBatteryPower(double FADCBatteryPower) {
        this.FADCBatteryPower = FADCBatteryPower;
    }

    public double getFADCBatteryTemperature() {
        return FADCBatteryTemperature;
    }

    public void setFADCBatteryTemperature(double FADCBatteryTemperature) {
        this.FADCBatteryTemperature = FADCBatteryTemperature;
    }

    public double getFADCPressureLeft() {
        return FADCPressureLeft;
    }

    public void setFADCPressureLeft(double FADCPressureLeft) {
        this.FADCPressureLeft = FADCPressureLeft;
    }

    public double getFADCPressureRight() {
        return FADCPressureRight;
    }

    public void setFADCPressureRight(double FADCPressureRight) {
        this.FADCPressureRight = FADCPressureRight;
    }

    public double getFADCTemperatureLeft() {
        return FADCTemperatureLeft;
    }

    public void setFADCTemperatureLeft(double FADCTemperatureLeft) {
        this.FADCTemperatureLeft = FADCTemperatureLeft;
    }

    public double getFADCHumidityLeft() {
        return FADCHumidityLeft;
    }

    public void setFADCHumidityLeft(double FADCHumidityLeft) {
        this.FADCHumidityLeft = FADCHumidityLeft;
    }

    /**
     * Stored as given, with no link to the ADC battery readings.
     */
    public double getFBatteryVoltage() {
        return FBatteryVoltage;
    }

    public void setFBatteryVoltage(double fBatteryVoltage) {
        FBatteryVoltage = fBatteryVoltage;
    }

    public int getFVersionCode() {
        return FVersionCode;
    }

    public void setFVersionCode(int FVersionCode) {
        this.FVersionCode = FVersionCode;
    }

    /**
     * Nothing here checks it against the bridge slots or the mode.
     */
    public int getFIsBridgeConnect() {
        return FIsBridgeConnect;
    }

    public void setFIsBridgeConnect(int fIsBridgeConnect) {
        FIsBridgeConnect = fIsBridgeConnect;
    }

    public int getFBridgeConnectMode() {
        return FBridgeConnectMode;
    }

    public void setFBridgeConnectMode(int fBridgeConnectMode) {
        FBridgeConnectMode = fBridgeConnectMode;
    }

    public String getFBridgeConnectValve1() {
        return FBridgeConnectValve1;
    }

    public void setFBridgeConnectValve1(String fBridgeConnectValve1) {
        FBridgeConnectValve1 = fBridgeConnectValve1;
    }

    public String getFBridgeConnectValve2() {
        return FBridgeConnectValve2;
    }

    public void setFBridgeConnectValve2(String fBridgeConnectValve2) {
        FBridgeConnectValve2 = fBridgeConnectValve2;
    }

    public String getFBridgeConnectValve3() {
        return FBridgeConnectValve3;
    }

    public void setFBridgeConnectValve3(String fBridgeConnectValve3) {
        FBridgeConnectValve3 = fBridgeConnectValve3;
    }

    public String getFBridgeConnectValve4() {
        return FBridgeConnectValve4;
    }

    public void setFBridgeConnectValve4(String fBridgeConnectValve4) {
        FBridgeConnectValve4 = fBridgeConnectValve4;
    }

    public String getFBridgeConnectCurrentValve() {
        // An empty field reads back as "" rather than as the stored value, so callers always get a
        // non-null string from this getter.
        if (ValidateUtils.isEmpty(FBridgeConnectCurrentValve)) return "";
        return FBridgeConnectCurrentValve;
    }

    /**
     * getBridgeValve reads the field directly, not this setter's counterpart getter.
     */
    public void setFBridgeConnectCurrentValve(String fBridgeConnectCurrentValve) {
        FBridgeConnectCurrentValve = fBridgeConnectCurrentValve;
    }

    public int getFControlMode() {
        return FControlMode;
    }

    public void setFControlMode(int FControlMode) {
        this.FControlMode = FControlMode;
    }

    public String getFIsBridgeConnectName() {
        return FIsBridgeConnectName;
    }

    public void setFIsBridgeConnectName(String fIsBridgeConnectName) {
        FIsBridgeConnectName = fIsBridgeConnectName;
    }

    public String getFBridgeConnectModeName() {
        return FBridgeConnectModeName;
    }

    public void setFBridgeConnectModeName(String fBridgeConnectModeName) {
        FBridgeConnectModeName = fBridgeConnectModeName;
    }

    // 按桥接顺序返回当前桥接阀的下一个阀，未设置时返回默认值
    public String getBridgeValve() {
        // Default string returned whenever no next slot can be chosen.
        String ret = "00-00-00-00";

        // With no current valve set, the chain starts at slot 1, or returns the default if slot 1
        // is empty too.
        if (ValidateUtils.isEmpty(FBridgeConnectCurrentValve)) {
            return !ValidateUtils.isEmpty(FBridgeConnectValve1) ? FBridgeConnectValve1 : ret;
        }

        // Slots are compared in order 1 to 4 and the first equal slot wins. If slots 1 and 2 hold
        // the same value, a current value equal to them moves to slot 2. For example, with slots
        // A, B, C and an empty slot 4, current A gives B, B gives C, and C gives the default.
        if (FBridgeConnectCurrentValve.equals(FBridgeConnectValve1)) {
            return !ValidateUtils.isEmpty(FBridgeConnectValve2) ? FBridgeConnectValve2 : ret;
        } else if (FBridgeConnectCurrentValve.equals(FBridgeConnectValve2)) {
            return !ValidateUtils.isEmpty(FBridgeConnectValve3) ? FBridgeConnectValve3 : ret;
        } else if (FBridgeConnectCurrentValve.equals(FBridgeConnectValve3)) {
            return !ValidateUtils.isEmpty(FBridgeConnectValve4) ? FBridgeConnectValve4 : ret;
        } else if (FBridgeConnectCurrentValve.equals(FBridgeConnectValve4)) {
            // Slot 4 wraps to slot 1, so with four filled slots the chain cycles 1, 2, 3, 4, 1.
            return !ValidateUtils.isEmpty(FBridgeConnectValve1) ? FBridgeConnectValve1 : ret;
        }

        // Reached when a current valve is set but equals none of the four slots.
        return "00-00-00-00";
    }

    public int getFValvePileDetailNo() {
        return FValvePileDetailNo;
    }

    public void setFValvePileDetailNo(int FValvePileDetailNo) {
        this.FValvePileDetailNo = FValvePileDetailNo;
    }

    public String getFLandCode() {
        return FLandCode;
    }

    public void setFLandCode(String fLandCode) {
        FLandCode = fLandCode;
    }

    /**
     * The field sits at the bottom of the class; Java allows a declaration after its use, so the
     * order has no effect.
     */
    public String getFVirtualValveMac() {
        return FVirtualValveMac;
    }

    public void setFVirtualValveMac(String fVirtualValveMac) {
        FVirtualValveMac = fVirtualValveMac;
    }

    public int getFRefreshMode() {
        return FRefreshMode;
    }

    public void setFRefreshMode(int FRefreshMode) {
        this.FRefreshMode = FRefreshMode;
    }

    /**
     * Null until set; it has no link to FValveMac in this class.
     */
    private String FVirtualValveMac; // 虚拟阀的mac码
    /**
     * Starts at 0 and changes only through setFRefreshMode.
     */
    private int FRefreshMode = 0;
}
