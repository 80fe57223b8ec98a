/*
 * Holds one user's warning push settings as plain mutable fields, each with its own getter and
 * setter. No method validates, converts or relates values, so whatever a caller sets is returned
 * unchanged. Number fields start at 0 and text fields at null until set. Each int setting has a
 * matching String field ending in Name, and the two are set separately, so a caller that changes
 * one must update the other itself.
 */
package com.telvavio.dgmisnet.bean;

public class VWarningWarningPushConfigBean {
  /**
   * Stored as given, with no range or uniqueness check here.
   */
  private int FWarningPushConfigID;

  public void setFWarningPushConfigID(int value) {
    this.FWarningPushConfigID = value;
  }

  public int getFWarningPushConfigID() {
    return this.FWarningPushConfigID;
  }

  private int FUserID;

  public void setFUserID(int value) {
    this.FUserID = value;
  }

  public int getFUserID() {
    return this.FUserID;
  }

  /**
   * The push switches below are ints, not booleans, so any int value is accepted; this class gives
   * no meaning to 0, 1 or any other value.
   */
  private int FIsTaskPush;

  public void setFIsTaskPush(int value) {
    this.FIsTaskPush = value;
  }

  public int getFIsTaskPush() {
    return this.FIsTaskPush;
  }

  private int FIsValveDisconnectionPush;

  public void setFIsValveDisconnectionPush(int value) {
    this.FIsValveDisconnectionPush = value;
  }

  public int getFIsValveDisconnectionPush() {
    return this.FIsValveDisconnectionPush;
  }

  private int FIsElectricalAnomalyPush;

  public void setFIsElectricalAnomalyPush(int value) {
    this.FIsElectricalAnomalyPush = value;
  }

  public int getFIsElectricalAnomalyPush() {
    return this.FIsElectricalAnomalyPush;
  }

  private int FIsOther;

  public void setFIsOther(int value) {
    this.FIsOther = value;
  }

  public int getFIsOther() {
    return this.FIsOther;
  }

  /**
   * Kept as a bare int with no unit applied in this class; its display text is held separately in
   * FPushIntervaName.
   */
  private int FPushInterva;

  public void setFPushInterva(int value) {
    this.FPushInterva = value;
  }

  public int getFPushInterva() {
    return this.FPushInterva;
  }

  private int FIsDailyReportPush;

  public void setFIsDailyReportPush(int value) {
    this.FIsDailyReportPush = value;
  }

  public int getFIsDailyReportPush() {
    return this.FIsDailyReportPush;
  }

  private int FIsSummaryPush;

  public void setFIsSummaryPush(int value) {
    this.FIsSummaryPush = value;
  }

  public int getFIsSummaryPush() {
    return this.FIsSummaryPush;
  }

  private int FIsManageBridg;

  public void setFIsManageBridg(int value) {
    this.FIsManageBridg = value;
  }

  public int getFIsManageBridg() {
    return this.FIsManageBridg;
  }

  private String FMender;

  public void setFMender(String value) {
    this.FMender = value;
  }

  public String getFMender() {
    return this.FMender;
  }

  /**
   * The modify time is kept as text and is never parsed or checked for a format.
   */
  private String FModifyTime;

  public void setFModifyTime(String value) {
    this.FModifyTime = value;
  }

  public String getFModifyTime() {
    return this.FModifyTime;
  }

  private String FUserName;

  public void setFUserName(String value) {
    this.FUserName = value;
  }

  public String getFUserName() {
    return this.FUserName;
  }

  private int FUserType;

  public void setFUserType(int value) {
    this.FUserType = value;
  }

  public int getFUserType() {
    return this.FUserType;
  }

  /**
   * The Name fields from here on are independent strings. Setting FIsTaskPush, for example, does
   * not change FIsTaskPushName, so the two can disagree if only one is updated.
   */
  private String FIsTaskPushName;

  public void setFIsTaskPushName(String value) {
    this.FIsTaskPushName = value;
  }

  public String getFIsTaskPushName() {
    return this.FIsTaskPushName;
  }

  private String FIsValveDisconnectionPushName;

  public void setFIsValveDisconnectionPushName(String value) {
    this.FIsValveDisconnectionPushName = value;
  }

  public String getFIsValveDisconnectionPushName() {
    return this.FIsValveDisconnectionPushName;
  }

  private String FIsElectricalAnomalyPushName;

  public void setFIsElectricalAnomalyPushName(String value) {
    this.FIsElectricalAnomalyPushName = value;
  }

  public String getFIsElectricalAnomalyPushName() {
    return this.FIsElectricalAnomalyPushName;
  }

  private String FIsOtherName;

  public void setFIsOtherName(String value) {
    this.FIsOtherName = value;
  }

  public String getFIsOtherName() {
    return this.FIsOtherName;
  }

  private String FPushIntervaName;

  public void setFPushIntervaName(String value) {
    this.FPushIntervaName = value;
  }

  public String getFPushIntervaName() {
    return this.FPushIntervaName;
  }

  private String FIsDailyReportPushName;

  public void setFIsDailyReportPushName(String value) {
    this.FIsDailyReportPushName = value;
  }

  public String getFIsDailyReportPushName() {
    return this.FIsDailyReportPushName;
  }

  private String FIsSummaryPushName;

  public void setFIsSummaryPushName(String value) {
    this.FIsSummaryPushName = value;
  }

  public String getFIsSummaryPushName() {
    return this.FIsSummaryPushName;
  }

  private String FIsManageBridgName;

  public void setFIsManageBridgName(String value) {
    this.FIsManageBridgName = value;
  }

  public String getFIsManageBridgName() {
    return this.FIsManageBridgName;
  }

  /**
   * RowState is stored as given and starts at 0; nothing in this class reads or changes it besides
   * its own accessors.
   */
  private int RowState;

  public void setRowState(int value) {
    this.RowState = value;
  }

  public int getRowState() {
    return this.RowState;
  }
}
