/*
 * Holds one row of a system-log view as a mutable JavaBean with numeric codes, their display
 * names, text fields, user identity and a row state, each reached through a plain getter and
 * setter. Its fields match the leading system-log part of VLogSysLogAndCommunicationBean. It has
 * none of that bean's equipment-status, detail-type, error-code, communication, connection,
 * station or valve fields. Fields are independent, so there is no call order to keep; unset ints
 * read 0 and unset Strings read null.
 */
package com.telvavio.dgmisnet.bean;

public class VLogSysLogBean {
    /**
     * A key that was never set reads 0, which this bean cannot tell apart from a stored 0.
     */
    private int FKeyID;                    ///< 记录编号
    private int FClassification;           ///< 参见枚举 CSysLogLargeClassification
    /**
     * Time values are plain strings; no parsing or format check happens here.
     */
    private String FDateTime;              ///< 时间
    /**
     * Int codes are kept exactly as passed, with no range check against the values they are meant
     * to hold.
     */
    private int FTerminal;                 ///< 参见枚举 CSysLogSourceOrTarget
    private String FUser;               ///< 操作者（登录者）
    private String FAddress;            ///< 地址
    private String FIdentifier;         ///< 标识
    private int FMode;                     ///< 参见枚举 CSysLogMode
    private int FDirection;                ///< 参见枚举 CSysLogDirection
    private int FLogTypeID;                ///< 日志类型ID
    private String FVersions;           ///< 版本号
    private String FParameter;          ///< 参数
    private String FContent;            ///< 日志内容
    private String FCreator;            ///< 日志添加者
    private String FCreateTime;         ///< 日志添加时间

    /**
     * Display names are separate strings; changing a code never updates its name, so both must be
     * set by the caller.
     */
    private String FClassificationName; ///< 大类型名称
    private String FTerminalName;       ///< 源头或目标终端名称
    private String FModeName;           ///< 模式名称
    private String FDirectionName;      ///< 方向流向名称
    private String FLogType;            ///< 日志类型名称

    /**
     * FUserID is numeric while FUser above is text, and the class keeps no link between them.
     */
    private int FUserID; ///< 用户ID
    private String FUserName;//用户名称
    /**
     * Kept as given, with no meaning attached by this class.
     */
    private int RowState;                  ///< 行状态

    /**
     * Creates an all-default bean, ready to be filled through the setters; it also keeps a public
     * no-argument constructor if others are added.
     */
    public VLogSysLogBean() {
    }

    /**
     * JavaBeans naming keeps the two leading capitals, so this pair is the property FKeyID.
     */
    public void setFKeyID(int FKeyID) {
        this.FKeyID = FKeyID;
    }

    public int getFKeyID() {
        return FKeyID;
    }

    public void setFClassification(int FClassification) {
        this.FClassification = FClassification;
    }

    public int getFClassification() {
        return FClassification;
    }

    public void setFDateTime(String FDateTime) {
        this.FDateTime = FDateTime;
    }

    public String getFDateTime() {
        return FDateTime;
    }

    public void setFTerminal(int FTerminal) {
        this.FTerminal = FTerminal;
    }

    public int getFTerminal() {
        return FTerminal;
    }

    public void setFUser(String FUser) {
        this.FUser = FUser;
    }

    public String getFUser() {
        return FUser;
    }

    public void setFAddress(String FAddress) {
        this.FAddress = FAddress;
    }

    public String getFAddress() {
        return FAddress;
    }

    public void setFIdentifier(String FIdentifier) {
        this.FIdentifier = FIdentifier;
    }

    public String getFIdentifier() {
        return FIdentifier;
    }

    public void setFMode(int FMode) {
        this.FMode = FMode;
    }

    public int getFMode() {
        return FMode;
    }

    public void setFDirection(int FDirection) {
        this.FDirection = FDirection;
    }

    public int getFDirection() {
        return FDirection;
    }

    public void setFLogTypeID(int FLogTypeID) {
        this.FLogTypeID = FLogTypeID;
    }

    public int getFLogTypeID() {
        return FLogTypeID;
    }

    public void setFVersions(String FVersions) {
        this.FVersions = FVersions;
    }

    public String getFVersions() {
        return FVersions;
    }

    public void setFParameter(String FParameter) {
        this.FParameter = FParameter;
    }

    public String getFParameter() {
        return FParameter;
    }

    public void setFContent(String FContent) {
        this.FContent = FContent;
    }

    public String getFContent() {
        return FContent;
    }

    public void setFCreator(String FCreator) {
        this.FCreator = FCreator;
    }

    public String getFCreator() {
        return FCreator;
    }

    public void setFCreateTime(String FCreateTime) {
        this.FCreateTime = FCreateTime;
    }

    public String getFCreateTime() {
        return FCreateTime;
    }

    public void setFClassificationName(String FClassificationName) {
        this.FClassificationName = FClassificationName;
    }

    public String getFClassificationName() {
        return FClassificationName;
    }

    public void setFTerminalName(String FTerminalName) {
        this.FTerminalName = FTerminalName;
    }

    public String getFTerminalName() {
        return FTerminalName;
    }

    public void setFModeName(String FModeName) {
        this.FModeName = FModeName;
    }

    public String getFModeName() {
        return FModeName;
    }

    public void setFDirectionName(String FDirectionName) {
        this.FDirectionName = FDirectionName;
    }

    public String getFDirectionName() {
        return FDirectionName;
    }

    public void setFLogType(String FLogType) {
        this.FLogType = FLogType;
    }

    public String getFLogType() {
        return FLogType;
    }

    public void setFUserID(int FUserID) {
        this.FUserID = FUserID;
    }

    public int getFUserID() {
        return FUserID;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }

    public String getFUserName() {
        return FUserName;
    }

    /**
     * JavaBeans naming maps this pair to the property rowState, since only its first letter is a
     * capital.
     */
    public void setRowState(int RowState) {
        this.RowState = RowState;
    }

    public int getRowState() {
        return RowState;
    }
}
