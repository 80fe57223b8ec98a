/*
 * Holds one valve run record inside an irrigation programme. It carries its key, the programme and
 * valve it belongs to, the angle, the run date and start and end times, run and record status
 * codes with their display names, temperature and humidity at start and end, audit fields, valve
 * codes, and left and right running times in two text forms. Every field is private and is read or
 * written directly through its own getter and setter, with no conversion between related fields.
 * Several values come in pairs, a number and its text, and keeping each pair consistent is left to
 * the caller.
 */
package com.telvavio.dgmisnet.bean;

public class VBuisValveRunRecordBeanl {
	/**
	 * The three long IDs default to 0 when unset; FIrrigateProgrammeID and FValveID link the run
	 * to its programme and valve, but nothing here checks either link.
	 */
	private long FPrimaryKeyID;                      //主键标识
	private long FIrrigateProgrammeID;                //灌溉标识
	private long FValveID;                            //阀门标识
	/**
	 * Plain int, so any value is stored, including negatives.
	 */
	private int FValveAngle;                          //阀门角度
	private String FRunDescription;                   //启停时间描述
	private String FRunDate;                          //执行日期
	/**
	 * The numeric running time is kept apart from FRunningTimeText below, and setting one does not
	 * update the other.
	 */
	private int FRunningTime;                         //执行时长
	/**
	 * Start time, end time and run date are strings, so their format is set by whoever fills them,
	 * and nothing checks that start comes before end.
	 */
	private String FStartTime;                        //开启时间
	private String FEndTime;                          //关闭时间
	/**
	 * FRunStatus and FStatus are separate int codes that both start at 0, and each has its own
	 * name field further down.
	 */
	private int FRunStatus;                           //执行状态（开启中、已开启、已关闭、暂停中、已暂停、维护中）
	private int FStatus;                              //状态（ 新建，已完成，）
	/**
	 * The readings are boxed Doubles that stay null until set, so a run without a reading can be
	 * told apart from one that read 0.0; unboxing a null reading throws NullPointerException.
	 */
	private Double FStartTemperature;                 //开始温度
	private Double FStartHumidity;                    //开始湿度
	private Double FEndTemperature;                   //完成温度
	private Double FEndHumidity;                      //完成湿度
	private String FRemark;                           //说明
	private String FCreator;                          //创建人员
	private String FCreateTime;                       //创建时间
	private String FMender;                           //修改人员
	private String FModifyTime;                       //修改时间
	/**
	 * The direction is held as text rather than as a numeric code.
	 */
	private String FRunDirection;                     //方向（顺开、逆开）
	private String FRunningTimeText;                  //时长
	private String FRunStatusName;                    //执行状态名称
	private String FStatusName;                       //控制器状态名称
	private String FValveMac;                         //阀门网关控制器：MAC
	private String FValveCustomerNo;                  //自定义编号（客户提供）
	private String FValveNo;                          //阀门编码
	private String FValveType;                        //阀门类型编码
	/**
	 * The left and right running times each come as two strings, one in the date-time form and one
	 * in minutes, and the two halves are filled independently.
	 */
	private String FLeftRunningTime;                  //左开时长（月-日 时:分:秒）
	private String FLeftRunningTimeText;              //左开时长值（分钟）
	private String FRightRunningTime;                 //右开时长（月-日 时:分:秒）
	private String FRightRunningTimeText;             //右开时长值（分钟）

	public long getFPrimaryKeyID() {
		return FPrimaryKeyID;
	}

	public void setFPrimaryKeyID(long FPrimaryKeyID) {
		this.FPrimaryKeyID = FPrimaryKeyID;
	}

	public long getFIrrigateProgrammeID() {
		return FIrrigateProgrammeID;
	}

	public void setFIrrigateProgrammeID(long FIrrigateProgrammeID) {
		this.FIrrigateProgrammeID = FIrrigateProgrammeID;
	}

	public long getFValveID() {
		return FValveID;
	}

	public void setFValveID(long FValveID) {
		this.FValveID = FValveID;
	}

	public int getFValveAngle() {
		return FValveAngle;
	}

	public void setFValveAngle(int FValveAngle) {
		this.FValveAngle = FValveAngle;
	}

	public String getFRunDescription() {
		return FRunDescription;
	}

	public void setFRunDescription(String FRunDescription) {
		this.FRunDescription = FRunDescription;
	}

	public String getFRunDate() {
		return FRunDate;
	}

	public void setFRunDate(String FRunDate) {
		this.FRunDate = FRunDate;
	}

	public int getFRunningTime() {
		return FRunningTime;
	}

	public void setFRunningTime(int FRunningTime) {
		this.FRunningTime = FRunningTime;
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

	public int getFRunStatus() {
		return FRunStatus;
	}

	public void setFRunStatus(int FRunStatus) {
		this.FRunStatus = FRunStatus;
	}

	public int getFStatus() {
		return FStatus;
	}

	public void setFStatus(int FStatus) {
		this.FStatus = FStatus;
	}

	/**
	 * Returns null if the start temperature was never set, so callers doing arithmetic must check
	 * for null first.
	 */
	public Double getFStartTemperature() {
		return FStartTemperature;
	}

	public void setFStartTemperature(Double FStartTemperature) {
		this.FStartTemperature = FStartTemperature;
	}

	public Double getFStartHumidity() {
		return FStartHumidity;
	}

	public void setFStartHumidity(Double FStartHumidity) {
		this.FStartHumidity = FStartHumidity;
	}

	public Double getFEndTemperature() {
		return FEndTemperature;
	}

	public void setFEndTemperature(Double FEndTemperature) {
		this.FEndTemperature = FEndTemperature;
	}

	public Double getFEndHumidity() {
		return FEndHumidity;
	}

	public void setFEndHumidity(Double FEndHumidity) {
		this.FEndHumidity = FEndHumidity;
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

	public String getFRunDirection() {
		return FRunDirection;
	}

	public void setFRunDirection(String FRunDirection) {
		this.FRunDirection = FRunDirection;
	}

	public String getFRunningTimeText() {
		return FRunningTimeText;
	}

	public void setFRunningTimeText(String FRunningTimeText) {
		this.FRunningTimeText = FRunningTimeText;
	}

	public String getFRunStatusName() {
		return FRunStatusName;
	}

	public void setFRunStatusName(String FRunStatusName) {
		this.FRunStatusName = FRunStatusName;
	}

	public String getFStatusName() {
		return FStatusName;
	}

	public void setFStatusName(String FStatusName) {
		this.FStatusName = FStatusName;
	}

	public String getFValveMac() {
		return FValveMac;
	}

	public void setFValveMac(String FValveMac) {
		this.FValveMac = FValveMac;
	}

	public String getFValveCustomerNo() {
		return FValveCustomerNo;
	}

	public void setFValveCustomerNo(String FValveCustomerNo) {
		this.FValveCustomerNo = FValveCustomerNo;
	}

	public String getFValveNo() {
		return FValveNo;
	}

	public void setFValveNo(String FValveNo) {
		this.FValveNo = FValveNo;
	}

	public String getFValveType() {
		return FValveType;
	}

	public void setFValveType(String FValveType) {
		this.FValveType = FValveType;
	}

	/**
	 * The left and right getters return the stored text unchanged; no minute count is computed
	 * from the date-time string here.
	 */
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

	public String getFRightRunningTimeText() {
		return FRightRunningTimeText;
	}

	public void setFRightRunningTimeText(String FRightRunningTimeText) {
		this.FRightRunningTimeText = FRightRunningTimeText;
	}
}
