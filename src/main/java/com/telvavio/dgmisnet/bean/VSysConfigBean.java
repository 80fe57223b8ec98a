/*
 * Holds one system configuration entry, made of a key, display name, string value, remark, and
 * creator and modifier stamps, each reached through a plain getter and setter.
 */
package com.telvavio.dgmisnet.bean;

public class VSysConfigBean {
	private String FKey;
	// 系统参数值名称
	private String FKeyName;
	// 系统参数值，默认为 60
	private String FValue = "60";
	private String FRemark;
	private String FCreator;
	private String FCreateTime;
	private String FMender;
	private String FModifyTime;

	public String getFKey() {
		return FKey;
	}

	/**
	 * The setters take parameter names without the F prefix and assign the field directly; the
	 * bean property names still come from the accessors, so this stays FKey.
	 */
	public void setFKey(String key) {
		FKey = key;
	}

	public String getFKeyName() {
		return FKeyName;
	}

	public void setFKeyName(String keyName) {
		FKeyName = keyName;
	}

	/**
	 * Because the value is a String, callers must parse it themselves, and a non-numeric value is
	 * not rejected here.
	 */
	public String getFValue() {
		return FValue;
	}

	/**
	 * Accepts null, which replaces the initial value, so getFValue can then return null.
	 */
	public void setFValue(String value) {
		FValue = value;
	}

	public String getFRemark() {
		return FRemark;
	}

	public void setFRemark(String remark) {
		FRemark = remark;
	}

	public String getFCreator() {
		return FCreator;
	}

	public void setFCreator(String creator) {
		FCreator = creator;
	}

	public String getFCreateTime() {
		return FCreateTime;
	}

	public void setFCreateTime(String createTime) {
		FCreateTime = createTime;
	}

	public String getFMender() {
		return FMender;
	}

	public void setFMender(String mender) {
		FMender = mender;
	}

	public String getFModifyTime() {
		return FModifyTime;
	}

	public void setFModifyTime(String modifyTime) {
		FModifyTime = modifyTime;
	}


}
