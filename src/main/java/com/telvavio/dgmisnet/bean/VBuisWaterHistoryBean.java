/*
 * Holds one watering history record. It carries its key, the irrigation programme and valve it
 * belongs to, the valve direction as a code and as a name, start and end times, readings taken at
 * start and end, a duration and the valve codes. Each field is read and written through a direct
 * getter and setter, with no conversion or checks. IDs use BigInteger and readings use BigDecimal,
 * so every field except the two ints is null until set.
 */
package com.telvavio.dgmisnet.bean;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class VBuisWaterHistoryBean {
	/**
	 * BigInteger IDs have no fixed upper bound, unlike the long IDs in the other records, and
	 * equals compares them by value.
	 */
	private BigInteger FWaterHistoryID;             //主键标识
	private BigInteger FIrrigateProgrammeID;        //灌溉程序标识
	private BigInteger FValveID;                    //阀门标识
	/**
	 * An int code that defaults to 0; FValveDirectionName at the end is a separate string and is
	 * not derived from this code.
	 */
	private int FValveDirection;		            //阀门方向
	/**
	 * The Date is stored by reference: the setter keeps the caller's object and the getter returns
	 * that same object, so changing it later from either side changes this record.
	 */
	private Date FStartTime;                        //开启时间
	/**
	 * BigDecimal equals also compares scale, so 2.0 and 2.00 are unequal under equals while
	 * compareTo returns 0; compare readings with compareTo.
	 */
	private BigDecimal FStartTemperature;           //开启温度
	private BigDecimal FStartHumidity;              //开启湿度
	private BigDecimal FStartElectricQuantity;      //开启电量
	private BigDecimal FStartAtmosphericPressure;   //开启气压
	private Date FEndTime;                          //关闭时间
	private BigDecimal FEndTemperature;             //关闭温度
	private BigDecimal FEndHumidity;                //关闭湿度
	private BigDecimal FEndElectricQuantity;        //关闭电量
	private BigDecimal FEndAtmosphericPressure;     //关闭气压
	/**
	 * Plain int that defaults to 0; this class does not fix its unit.
	 */
	private int FWaterDuration;					    //灌溉时长
	private String FValveNo;                        //阀门编号
	private String FValveCustomerNo;                //自定义编号
	private String FValveDirectionName;             //阀门方向名称

	public BigInteger getFWaterHistoryID() {
		return FWaterHistoryID;
	}

	public void setFWaterHistoryID(BigInteger FWaterHistoryID) {
		this.FWaterHistoryID = FWaterHistoryID;
	}

	public BigInteger getFIrrigateProgrammeID() {
		return FIrrigateProgrammeID;
	}

	public void setFIrrigateProgrammeID(BigInteger FIrrigateProgrammeID) {
		this.FIrrigateProgrammeID = FIrrigateProgrammeID;
	}

	public BigInteger getFValveID() {
		return FValveID;
	}

	public void setFValveID(BigInteger FValveID) {
		this.FValveID = FValveID;
	}

    public int getFValveDirection() {
        return FValveDirection;
    }

    public void setFValveDirection(int FValveDirection) {
        this.FValveDirection = FValveDirection;
    }

    /**
     * Returns the same Date object that was set, not a copy.
     */
    public Date getFStartTime() {
		return FStartTime;
	}

	public void setFStartTime(Date FStartTime) {
		this.FStartTime = FStartTime;
	}

	public BigDecimal getFStartTemperature() {
		return FStartTemperature;
	}

	public void setFStartTemperature(BigDecimal FStartTemperature) {
		this.FStartTemperature = FStartTemperature;
	}

	public BigDecimal getFStartHumidity() {
		return FStartHumidity;
	}

	public void setFStartHumidity(BigDecimal FStartHumidity) {
		this.FStartHumidity = FStartHumidity;
	}

	public BigDecimal getFStartElectricQuantity() {
		return FStartElectricQuantity;
	}

	public void setFStartElectricQuantity(BigDecimal FStartElectricQuantity) {
		this.FStartElectricQuantity = FStartElectricQuantity;
	}

	public BigDecimal getFStartAtmosphericPressure() {
		return FStartAtmosphericPressure;
	}

	public void setFStartAtmosphericPressure(BigDecimal FStartAtmosphericPressure) {
		this.FStartAtmosphericPressure = FStartAtmosphericPressure;
	}

	public Date getFEndTime() {
		return FEndTime;
	}

	public void setFEndTime(Date FEndTime) {
		this.FEndTime = FEndTime;
	}

	public BigDecimal getFEndTemperature() {
		return FEndTemperature;
	}

	public void setFEndTemperature(BigDecimal FEndTemperature) {
		this.FEndTemperature = FEndTemperature;
	}

	public BigDecimal getFEndHumidity() {
		return FEndHumidity;
	}

	public void setFEndHumidity(BigDecimal FEndHumidity) {
		this.FEndHumidity = FEndHumidity;
	}

	public BigDecimal getFEndElectricQuantity() {
		return FEndElectricQuantity;
	}

	public void setFEndElectricQuantity(BigDecimal FEndElectricQuantity) {
		this.FEndElectricQuantity = FEndElectricQuantity;
	}

	public BigDecimal getFEndAtmosphericPressure() {
		return FEndAtmosphericPressure;
	}

	public void setFEndAtmosphericPressure(BigDecimal FEndAtmosphericPressure) {
		this.FEndAtmosphericPressure = FEndAtmosphericPressure;
	}

    public int getFWaterDuration() {
        return FWaterDuration;
    }

    public void setFWaterDuration(int FWaterDuration) {
        this.FWaterDuration = FWaterDuration;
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

	public String getFValveDirectionName() {
		return FValveDirectionName;
	}

	public void setFValveDirectionName(String FValveDirectionName) {
		this.FValveDirectionName = FValveDirectionName;
	}
}
