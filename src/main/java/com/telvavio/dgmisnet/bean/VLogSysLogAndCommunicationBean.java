/*
 * Holds one row of a combined system-log and communication-log view as a mutable JavaBean. The row
 * has numeric codes, their display names, free text, twenty-one detail-type slots, connection,
 * station and valve identifiers, and a row state, and each field is reached through a plain getter
 * and setter pair. No method reads or changes any field but its own, so there is no order of calls
 * to keep and no link between a code and its name. A caller that sets FClassification must set
 * FClassificationName itself if the two are to agree. Until set, int fields read 0 and String
 * fields read null, except FErrorCodeText, which starts as an empty string.
 */
package com.telvavio.dgmisnet.bean;

/**
 * Instances have no synchronisation, so one object should be filled and read by one thread at a
 * time unless the caller guards it.
 */
public class VLogSysLogAndCommunicationBean {
	/**
	 * Stored as a plain int with no check; a record never given a key reads 0, so through this
	 * bean alone an unset key looks the same as a key of 0.
	 */
	private int FKeyID;                    ///< 记录编号
	private int FClassification;           ///< 参见枚举 CSysLogLargeClassification
	/**
	 * Kept as text rather than a date type, so no parsing or format check happens here; any format
	 * rule belongs to whatever fills the bean.
	 */
	private String FDateTime;              ///< 时间
	/**
	 * The int codes here and below are stored exactly as passed, with no range check, so a value
	 * outside the meant set is kept silently.
	 */
	private int FTerminal;                 ///< 参见枚举 CSysLogSourceOrTarget
	private String FUser;               ///< 操作者（登录者）
	private String FAddress;            ///< 地址
	private String FIdentifier;         ///< 标识
	/**
	 * VLogSysLogBean shares most of this bean's leading fields but has no equipment status, so
	 * code copying between the two must skip this field and its name.
	 */
	private int FEquipmentStatus;          ///< 参见枚举 CSysLogEquipmentStatus
	private int FMode;                     ///< 参见枚举 CSysLogMode
	private int FDirection;                ///< 参见枚举 CSysLogDirection
	private int FLogTypeID;                ///< 日志类型ID
	private String FVersions;           ///< 版本号
	private String FParameter;          ///< 参数
	private String FContent;            ///< 日志内容
	private String FCreator;            ///< 日志添加者
	private String FCreateTime;         ///< 日志添加时间

	/**
	 * The name fields from here on are independent strings; nothing derives them from the matching
	 * int codes above, so they stay null unless filled separately.
	 */
	private String FClassificationName; ///< 大类型名称
	private String FTerminalName;       ///< 源头或目标终端名称
	private String FModeName;           ///< 模式名称
	private String FDirectionName;      ///< 方向流向名称
	private String FLogType;            ///< 日志类型名称
    /**
     * FUserID and FUserName sit beside the text field FUser with no tie between them in this
     * class; each is set and read on its own.
     */
    private int FUserID;                ///< 用户ID
	private String FUserName;           ///< 用户名称

	/**
	 * Communication text has no counterpart in VLogSysLogBean, so this field is lost if a row is
	 * copied into that bean.
	 */
	private String FComContent;         ///< 通信内容

	/**
	 * Only four detail types have a name field (4, 8, 9 and 15); the other detail types carry just
	 * their int code.
	 */
	private String FDetailType4Name; ///< 详细类型4名称（系统管理）
	private String FDetailType15Name;       ///< 详细类型15名称（校准结果）
    private String FEquipmentStatusName;///< 设备状态名称
    private String FDetailType8Name;    ///< 详细类型8名称（发起端）
    private String FDetailType9Name;    ///< 详细类型9名称（状态转换原因）

	/**
	 * Slots 1 to 21 are independent ints that default to 0; the class does not enforce that only
	 * the slot matching the log type is filled, so several may be non-zero at once.
	 */
	private int FDetailType1;               ///< 详细类型1（阀门参数配置）
	private int FDetailType2;               ///< 详细类型2（阀门报警）
	private int FDetailType3;               ///< 详细类型3（阀门档案配置）
	private int FDetailType4;               ///< 详细类型4 日志类型为系统管理和登入时使用
	private int FDetailType5;               ///< 详细类型5（校准过程）
	private int FDetailType6;               ///< 详细类型6（范围设置）
	private int FDetailType7;               ///< 详细类型7（综合日志）
	private int FDetailType8;               ///< 详细类型8
	private int FDetailType9;               ///< 详细类型9（状态转换）
	private int FDetailType10;              ///< 详细类型10（提升特殊颗粒流量曲线）
	private int FDetailType11;              ///< 详细类型11（气体切换）
	private int FDetailType12;              ///< 详细类型12（阀门诊断）
	private int FDetailType13;              ///< 详细类型13（性能测试）
	private int FDetailType14;              ///< 详细类型14（范围设置）
	private int FDetailType15;              ///< 详细类型15（校准结果）
	private int FDetailType16;              ///< 详细类型16（管道内气体选型）
	private int FDetailType17;              ///< 详细类型17（主动上传文件）
	private int FDetailType18;              ///< 详细类型18（产品日志）
	private int FDetailType19;              ///< 详细类型19（服务）重大事件
	private int FDetailType20;              ///< 详细类型20（阀门诊断功能）
	private int FDetailType21;              ///< 详细类型21（阀门版本）

	/**
	 * Unlike every other String field here it is initialised, so getFErrorCodeText returns an
	 * empty string rather than null on a fresh bean.
	 */
	private String FErrorCodeText = "";     ///< 文本报警码
	/**
	 * Connection number as an int; an unset value reads 0.
	 */
	private int FCmdMessageID;				///< 本机连接编号
	/**
	 * The station and valve codes are free strings with no format or length check, and both are
	 * null until set.
	 */
	private String FStationUniqueCode;		///< 车间编号
	private String FValveUniqueCode;		///< 阀门编号

	/**
	 * Kept as given; this class attaches no meaning to particular values and never changes it on
	 * its own.
	 */
	private int RowState;                  ///< 行状态

	/**
	 * Leaves every field at its default, so callers create the bean first and then fill it through
	 * the setters; declaring it keeps a public no-argument constructor even if another constructor
	 * is added.
	 */
	public VLogSysLogAndCommunicationBean() {
	}

	/**
	 * Under JavaBeans naming a property whose name begins with two capitals keeps its case, so
	 * this pair forms the property FKeyID rather than fKeyID; the same holds for every F-prefixed
	 * pair.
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

	/**
	 * The string is stored as given, including null or an empty string, with no trimming.
	 */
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

	public void setFEquipmentStatus(int FEquipmentStatus) {
		this.FEquipmentStatus = FEquipmentStatus;
	}
	public int getFEquipmentStatus() {
		return FEquipmentStatus;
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

	public void setFComContent(String FComContent) {
		this.FComContent = FComContent;
	}
	public String getFComContent() {
		return FComContent;
	}

	/**
	 * Setting a detail-type name does not touch FDetailType4, and setting the code does not update
	 * this name.
	 */
	public void setFDetailType4Name(String FDetailType4Name) {
		this.FDetailType4Name = FDetailType4Name;
	}
	public String getFDetailType4Name() {
		return FDetailType4Name;
	}

	public void setFDetailType15Name(String FDetailType15Name) {
		this.FDetailType15Name = FDetailType15Name;
	}
	public String getFDetailType15Name() {
		return FDetailType15Name;
	}

    public void setFEquipmentStatusName(String FEquipmentStatusName) {
        this.FEquipmentStatusName = FEquipmentStatusName;
    }
    public String getFEquipmentStatusName() {
        return FEquipmentStatusName;
    }

    public void setFDetailType8Name(String FDetailType8Name) {
        this.FDetailType8Name = FDetailType8Name;
    }
    public String getFDetailType8Name() {
        return FDetailType8Name;
    }

    public void setFDetailType9Name(String FDetailType9Name) {
        this.FDetailType9Name = FDetailType9Name;
    }
    public String getFDetailType9Name() {
        return FDetailType9Name;
    }

    /**
     * Accepts null, which replaces the empty-string default, so readers that rely on a non-null
     * value must still guard for it after this call.
     */
    public void setFErrorCodeText(String FErrorCodeText) {
        this.FErrorCodeText = FErrorCodeText;
    }
    public String getFErrorCodeText() {
        return FErrorCodeText;
    }

	public void setFDetailType1(int FDetailType1) {
		this.FDetailType1 = FDetailType1;
	}
	public int getFDetailType1() {
		return FDetailType1;
	}

	public void setFDetailType2(int FDetailType2) {
		this.FDetailType2 = FDetailType2;
	}
	public int getFDetailType2() {
		return FDetailType2;
	}

	public void setFDetailType3(int FDetailType3) {
		this.FDetailType3 = FDetailType3;
	}
	public int getFDetailType3() {
		return FDetailType3;
	}

	public void setFDetailType4(int FDetailType4) {
		this.FDetailType4 = FDetailType4;
	}
	public int getFDetailType4() {
		return FDetailType4;
	}

	public void setFDetailType5(int FDetailType5) {
		this.FDetailType5 = FDetailType5;
	}
	public int getFDetailType5() {
		return FDetailType5;
	}

	public void setFDetailType6(int FDetailType6) {
		this.FDetailType6 = FDetailType6;
	}
	public int getFDetailType6() {
		return FDetailType6;
	}

	public void setFDetailType7(int FDetailType7) {
		this.FDetailType7 = FDetailType7;
	}
	public int getFDetailType7() {
		return FDetailType7;
	}

	public void setFDetailType8(int FDetailType8) {
		this.FDetailType8 = FDetailType8;
	}
	public int getFDetailType8() {
		return FDetailType8;
	}

	public void setFDetailType9(int FDetailType9) {
		this.FDetailType9 = FDetailType9;
	}
	public int getFDetailType9() {
		return FDetailType9;
	}

    /**
     * Each detail-type setter stores its value unchecked, so a code written to the wrong slot is
     * not detected.
     */
    public void setFDetailType10(int FDetailType10) {
        this.FDetailType10 = FDetailType10;
    }
    public int getFDetailType10() {
        return FDetailType10;
    }

    public void setFDetailType11(int FDetailType11) {
        this.FDetailType11 = FDetailType11;
    }
    public int getFDetailType11() {
        return FDetailType11;
    }

    public void setFDetailType12(int FDetailType12) {
        this.FDetailType12 = FDetailType12;
    }
    public int getFDetailType12() {
        return FDetailType12;
    }

    public void setFDetailType13(int FDetailType13) {
        this.FDetailType13 = FDetailType13;
    }
    public int getFDetailType13() {
        return FDetailType13;
    }

    public void setFDetailType14(int FDetailType14) {
        this.FDetailType14 = FDetailType14;
    }
    public int getFDetailType14() {
        return FDetailType14;
    }

    public void setFDetailType15(int FDetailType15) {
        this.FDetailType15 = FDetailType15;
    }
    public int getFDetailType15() {
        return FDetailType15;
    }

	public void setFDetailType16(int FDetailType16) {
		this.FDetailType16 = FDetailType16;
	}
	public int getFDetailType16() {
		return FDetailType16;
	}

	public void setFDetailType17(int FDetailType17) {
		this.FDetailType17 = FDetailType17;
	}
	public int getFDetailType17() {
		return FDetailType17;
	}

	public void setFDetailType18(int FDetailType18) {
		this.FDetailType18 = FDetailType18;
	}
	public int getFDetailType18() {
		return FDetailType18;
	}

	public void setFDetailType19(int FDetailType19) {
		this.FDetailType19 = FDetailType19;
	}
	public int getFDetailType19() {
		return FDetailType19;
	}
	public void setFDetailType20(int FDetailType20) {
		this.FDetailType20 = FDetailType20;
	}
	public int getFDetailType20() {
		return FDetailType20;
	}
	public void setFDetailType21(int FDetailType21) {
		this.FDetailType21 = FDetailType21;
	}
	public int getFDetailType21() {
		return FDetailType21;
	}



	/**
	 * Stored as an int with no check; a negative or zero value is kept as passed.
	 */
	public void setFCmdMessageID(int FCmdMessageID) {
		this.FCmdMessageID = FCmdMessageID;
	}
	public int getFCmdMessageID() {
		return FCmdMessageID;
	}

	public void setFStationUniqueCode(String FStationUniqueCode) {
		this.FStationUniqueCode = FStationUniqueCode;
	}
	public String getFStationUniqueCode() {
		return FStationUniqueCode;
	}

	public void setFValveUniqueCode(String FValveUniqueCode) {
		this.FValveUniqueCode = FValveUniqueCode;
	}
	public String getFValveUniqueCode() {
		return FValveUniqueCode;
	}


	/**
	 * Because only its first letter is a capital, JavaBeans naming turns this pair into the
	 * property rowState, lowercased unlike the F-prefixed properties.
	 */
	public void setRowState(int RowState) {
		this.RowState = RowState;
	}
	public int getRowState() {
		return RowState;
	}
}
