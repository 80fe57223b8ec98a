package com.telvavio.dgmisnet.bean;

/**
 * Like the predefined station bean, but with a fourth identification code, a valve big type ID and
 * a virtual unique identification. It has no RowState field. Setters store values as given with no
 * checks.
 */
public class VSysPredefineValveBean {
	/**
	 * The primary key and sort number are longs. Ints and longs read 0 until set, and strings are
	 * null.
	 */
	private long FPrimarykeyID;
	private int FIdentify1;
	private int FIdentify2;
	private int FIdentify3;
	private int FIdentify4;
	private String FUniqueIdentification;
	private int FValveBigTypeID;
	private long FSort;
	private int FRunningMode;
	private int FUsageState;
	private int FStatus;
	private String FRemark;
	private String FCreator;
	private String FCreateTime;
	private String FMender;
	private String FModifyTime;
	private String FVirtualUniqueIdentification;
	
	/**
	 * 主键
	 * @return FPrimarykeyID
	 */
	public long getFPrimarykeyID() {
		return FPrimarykeyID;
	}
	/**
	 * 主键
	 * @param FPrimarykeyID the FPrimarykeyID to set
	 */
	public void setFPrimarykeyID(long FPrimarykeyID) {
		this.FPrimarykeyID = FPrimarykeyID;
	}
	/**
	 * 第一标识码
	 * @return FIdentify1
	 */
	public int getFIdentify1() {
		return FIdentify1;
	}
	/**
	 * 第一标识码
	 * @param FIdentify1 the FIdentify1 to set
	 */
	public void setFIdentify1(int FIdentify1) {
		this.FIdentify1 = FIdentify1;
	}
	/**
	 * 第二标识码
	 * @return FIdentify2
	 */
	public int getFIdentify2() {
		return FIdentify2;
	}
	/**
	 * 第二标识码
	 * @param FIdentify2 the FIdentify2 to set
	 */
	public void setFIdentify2(int FIdentify2) {
		this.FIdentify2 = FIdentify2;
	}
	/**
	 * 第三标识码
	 * @return FIdentify3
	 */
	public int getFIdentify3() {
		return FIdentify3;
	}
	/**
	 * 第三标识码
	 * @param FIdentify3 the FIdentify3 to set
	 */
	public void setFIdentify3(int FIdentify3) {
		this.FIdentify3 = FIdentify3;
	}
	
	
	/**
	 * 第四标识码
	 * @return FIdentify4
	 */
	public int getFIdentify4() {
		return FIdentify4;
	}
	/**
	 * 第四标识码
	 * @param FIdentify4 the FIdentify4 to set
	 */
	public void setFIdentify4(int FIdentify4) {
		// Setting any of the four codes does not update FUniqueIdentification or
		// FVirtualUniqueIdentification. Those are written separately.
		this.FIdentify4 = FIdentify4;
	}
	/**
	 * 唯一标识
	 * @return FUniqueIdentification
	 */
	public String getFUniqueIdentification() {
		return FUniqueIdentification;
	}
	/**
	 * 唯一标识
	 * @param FUniqueIdentification the FUniqueIdentification to set
	 */
	public void setFUniqueIdentification(String FUniqueIdentification) {
		// Nothing here checks this value against the four codes or for duplicates among beans.
		this.FUniqueIdentification = FUniqueIdentification;
	}
	/**
	 * 序号
	 * @return FSort
	 */
	public long getFSort() {
		return FSort;
	}
	/**
	 * 序号
	 * @param FSort the FSort to set
	 */
	public void setFSort(long FSort) {
		this.FSort = FSort;
	}
	/**
	 * 特殊阀门标识
	 * @return FRunningMode
	 */
	public int getFRunningMode() {
		return FRunningMode;
	}
	/**
	 * 特殊阀门标识
	 * @param FRunningMode the FRunningMode to set
	 */
	public void setFRunningMode(int FRunningMode) {
		// Running mode, usage state and lifecycle status are plain ints with no range enforced
		// here.
		this.FRunningMode = FRunningMode;
	}
	/**
	 * 使用状态
	 * @return FUsageState
	 */
	public int getFUsageState() {
		return FUsageState;
	}
	/**
	 * 使用状态
	 * @param FUsageState the FUsageState to set
	 */
	public void setFUsageState(int FUsageState) {
		this.FUsageState = FUsageState;
	}
	/**
	 * 生命周期状态
	 * @return FStatus
	 */
	public int getFStatus() {
		return FStatus;
	}
	/**
	 * 生命周期状态
	 * @param FStatus the FStatus to set
	 */
	public void setFStatus(int FStatus) {
		this.FStatus = FStatus;
	}
	/**
	 * 备注
	 * @return FRemark
	 */
	public String getFRemark() {
		return FRemark;
	}
	/**
	 * 备注
	 * @param FRemark the FRemark to set
	 */
	public void setFRemark(String FRemark) {
		this.FRemark = FRemark;
	}
	/**
	 * 创建人
	 * @return FCreator
	 */
	public String getFCreator() {
		return FCreator;
	}
	/**
	 * 创建人
	 * @param FCreator the FCreator to set
	 */
	public void setFCreator(String FCreator) {
		this.FCreator = FCreator;
	}
	/**
	 * 创建时间
	 * @return FCreateTime
	 */
	public String getFCreateTime() {
		// Times are held as text with no format check.
		return FCreateTime;
	}
	/**
	 * 创建时间
	 * @param FCreateTime the FCreateTime to set
	 */
	public void setFCreateTime(String FCreateTime) {
		this.FCreateTime = FCreateTime;
	}
	/**
	 * 修改者
	 * @return FMender
	 */
	public String getFMender() {
		return FMender;
	}
	/**
	 * 修改者
	 * @param FMender the FMender to set
	 */
	public void setFMender(String FMender) {
		this.FMender = FMender;
	}
	/**
	 * 修改时间
	 * @return FModifyTime
	 */
	public String getFModifyTime() {
		return FModifyTime;
	}
	/**
	 * 修改时间
	 * @param FModifyTime the FModifyTime to set
	 */
	public void setFModifyTime(String FModifyTime) {
		this.FModifyTime = FModifyTime;
	}

	/**
	 * The virtual identification is independent of FUniqueIdentification. Either may be null while
	 * the other is set.
	 */
	public String getFVirtualUniqueIdentification() {
		return FVirtualUniqueIdentification;
	}

	public void setFVirtualUniqueIdentification(String FVirtualUniqueIdentification) {
		this.FVirtualUniqueIdentification = FVirtualUniqueIdentification;
	}

	public int getFValveBigTypeID() {
		return FValveBigTypeID;
	}

	/**
	 * The big type ID is a plain int with no range check. It reads 0 when unset.
	 */
	public void setFValveBigTypeID(int FValveBigTypeID) {
		this.FValveBigTypeID = FValveBigTypeID;
	}
}
