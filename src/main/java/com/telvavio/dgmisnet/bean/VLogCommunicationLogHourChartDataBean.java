/*
 * Holds one row of values as a plain mutable object. Each private field is written only through
 * its matching setter and read back through its matching getter, with no validation, conversion or
 * link to any other field. No constructor is declared, so a new instance starts from Java
 * defaults: zero for the int and double fields and null for the String fields. It is then filled
 * by whatever code calls the setters, in any order. There are no static fields, so instances share
 * no state.
 */
package com.telvavio.dgmisnet.bean;

/**
 * Declares no equals, hashCode or toString, so two instances holding identical values are still
 * unequal under equals and print in the default Object form. Code that groups or deduplicates
 * these rows has to compare the fields itself.
 */
public class VLogCommunicationLogHourChartDataBean {
    /**
     * Held as a primitive int, so an instance whose setter was never called reports 0 rather than
     * null, and callers cannot tell an unset key from a real key of 0.
     */
    private int FKeyID;
    private int FClassification;
    /**
     * Kept as the raw String passed to the setter; no format is checked or parsed here, so any
     * ordering or arithmetic on this time has to be done by the caller on the text.
     */
    private String FDateTime;

    private String FIdentifier;
    private int FDirection;
    private String FStationUniqueCode;
    private String FValveUniqueCode;
    private String FContent;
    /**
     * This numeric code and the text in FErrorCodeText are set independently, and nothing in the
     * class keeps them consistent, so changing one leaves the other as it was.
     */
    private int FErrCode;
    private String FErrorCodeText;
    private int FEquipmentStatus;
    private String FComContent;
    private int FCmdMessageID;
    /**
     * The thirty detail values are not all one type: numbers 3 and 16 through 21 are double and
     * the rest are int, and each setter's parameter type matches its field. A fractional value
     * passed to an int setter must be cast explicitly, which truncates toward zero; for example,
     * 2.9 becomes 2.
     */
    private int FDetailTypeValue1;
    private int FDetailTypeValue2;


    /**
     * The only double among the first fifteen detail values; 0.0 here may be a real zero or a
     * field never set, and NaN or infinity are stored unchanged.
     */
    private double FDetailTypeValue3;
    private int FDetailTypeValue4;
    private int FDetailTypeValue5;
    private int FDetailTypeValue6;
    private int FDetailTypeValue7;
    private int FDetailTypeValue8;
    private int FDetailTypeValue9;
    private int FDetailTypeValue10;
    private int FDetailTypeValue11;
    private int FDetailTypeValue12;
    private int FDetailTypeValue13;
    private int FDetailTypeValue14;
    private int FDetailTypeValue15;
    /**
     * Starts the run of six double fields, 16 through 21; field 22 returns to int.
     */
    private double FDetailTypeValue16;
    private double FDetailTypeValue17;
    private double FDetailTypeValue18;
    private double FDetailTypeValue19;
    private double FDetailTypeValue20;
    private double FDetailTypeValue21;
    private int FDetailTypeValue22;
    private int FDetailTypeValue23;
    private int FDetailTypeValue24;
    private int FDetailTypeValue25;
    private int FDetailTypeValue26;
    private int FDetailTypeValue27;
    private int FDetailTypeValue28;
    private int FDetailTypeValue29;
    private int FDetailTypeValue30;
    /**
     * A plain int with default 0; the class gives no meaning to particular values and never
     * changes it when other fields change.
     */
    private int RowState;

    /**
     * Like every setter here, stores the argument directly with no range or null check and returns
     * void, so setter calls cannot be chained.
     */
    public void setFKeyID(int FKeyID) {
        this.FKeyID = FKeyID;
    }

    /**
     * Under the JavaBeans Introspector naming rule, a name whose first two letters are capitals is
     * not decapitalized, so tools using that rule see this property as FKeyID rather than fKeyID.
     */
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
     * Accepts null or an empty string and stores it as given; getFDateTime then returns that same
     * reference.
     */
    public void setFDateTime(String FDateTime) {
        this.FDateTime = FDateTime;
    }

    public String getFDateTime() {
        return FDateTime;
    }

    public void setFIdentifier(String FIdentifier) {
        this.FIdentifier = FIdentifier;
    }

    public String getFIdentifier() {
        return FIdentifier;
    }

    public void setFDirection(int FDirection) {
        this.FDirection = FDirection;
    }

    public int getFDirection() {
        return FDirection;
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

    public void setFContent(String FContent) {
        this.FContent = FContent;
    }

    public String getFContent() {
        return FContent;
    }

    public void setFErrCode(int FErrCode) {
        this.FErrCode = FErrCode;
    }

    public int getFErrCode() {
        return FErrCode;
    }

    public void setFErrorCodeText(String FErrorCodeText) {
        this.FErrorCodeText = FErrorCodeText;
    }

    public String getFErrorCodeText() {
        return FErrorCodeText;
    }

    public void setFEquipmentStatus(int FEquipmentStatus) {
        this.FEquipmentStatus = FEquipmentStatus;
    }

    public int getFEquipmentStatus() {
        return FEquipmentStatus;
    }

    public void setFComContent(String FComContent) {
        this.FComContent = FComContent;
    }

    public String getFComContent() {
        return FComContent;
    }

    public void setFCmdMessageID(int FCmdMessageID) {
        this.FCmdMessageID = FCmdMessageID;
    }

    public int getFCmdMessageID() {
        return FCmdMessageID;
    }

    public void setFDetailTypeValue1(int FDetailTypeValue1) {
        this.FDetailTypeValue1 = FDetailTypeValue1;
    }

    public int getFDetailTypeValue1() {
        return FDetailTypeValue1;
    }

    public void setFDetailTypeValue2(int FDetailTypeValue2) {
        this.FDetailTypeValue2 = FDetailTypeValue2;
    }

    public int getFDetailTypeValue2() {
        return FDetailTypeValue2;
    }

    /**
     * Takes a double, unlike its int neighbours 2 and 4, so an int argument widens to double with
     * no loss, for example 7 becomes 7.0.
     */
    public void setFDetailTypeValue3(double FDetailTypeValue3) {
        this.FDetailTypeValue3 = FDetailTypeValue3;
    }

    public double getFDetailTypeValue3() {
        return FDetailTypeValue3;
    }

    public void setFDetailTypeValue4(int FDetailTypeValue4) {
        this.FDetailTypeValue4 = FDetailTypeValue4;
    }

    public int getFDetailTypeValue4() {
        return FDetailTypeValue4;
    }

    public void setFDetailTypeValue5(int FDetailTypeValue5) {
        this.FDetailTypeValue5 = FDetailTypeValue5;
    }

    public int getFDetailTypeValue5() {
        return FDetailTypeValue5;
    }

    public void setFDetailTypeValue6(int FDetailTypeValue6) {
        this.FDetailTypeValue6 = FDetailTypeValue6;
    }

    public int getFDetailTypeValue6() {
        return FDetailTypeValue6;
    }

    public void setFDetailTypeValue7(int FDetailTypeValue7) {
        this.FDetailTypeValue7 = FDetailTypeValue7;
    }

    public int getFDetailTypeValue7() {
        return FDetailTypeValue7;
    }

    public void setFDetailTypeValue8(int FDetailTypeValue8) {
        this.FDetailTypeValue8 = FDetailTypeValue8;
    }

    public int getFDetailTypeValue8() {
        return FDetailTypeValue8;
    }

    public void setFDetailTypeValue9(int FDetailTypeValue9) {
        this.FDetailTypeValue9 = FDetailTypeValue9;
    }

    public int getFDetailTypeValue9() {
        return FDetailTypeValue9;
    }

    public void setFDetailTypeValue10(int FDetailTypeValue10) {
        this.FDetailTypeValue10 = FDetailTypeValue10;
    }

    public int getFDetailTypeValue10() {
        return FDetailTypeValue10;
    }

    public void setFDetailTypeValue11(int FDetailTypeValue11) {
        this.FDetailTypeValue11 = FDetailTypeValue11;
    }

    public int getFDetailTypeValue11() {
        return FDetailTypeValue11;
    }

    public void setFDetailTypeValue12(int FDetailTypeValue12) {
        this.FDetailTypeValue12 = FDetailTypeValue12;
    }

    public int getFDetailTypeValue12() {
        return FDetailTypeValue12;
    }

    public void setFDetailTypeValue13(int FDetailTypeValue13) {
        this.FDetailTypeValue13 = FDetailTypeValue13;
    }

    public int getFDetailTypeValue13() {
        return FDetailTypeValue13;
    }

    public void setFDetailTypeValue14(int FDetailTypeValue14) {
        this.FDetailTypeValue14 = FDetailTypeValue14;
    }

    public int getFDetailTypeValue14() {
        return FDetailTypeValue14;
    }

    public void setFDetailTypeValue15(int FDetailTypeValue15) {
        this.FDetailTypeValue15 = FDetailTypeValue15;
    }

    public int getFDetailTypeValue15() {
        return FDetailTypeValue15;
    }

    /**
     * First of the six double setters; the getters for 16 through 21 return double, so callers
     * reading them into an int need an explicit cast.
     */
    public void setFDetailTypeValue16(double FDetailTypeValue16) {
        this.FDetailTypeValue16 = FDetailTypeValue16;
    }

    public double getFDetailTypeValue16() {
        return FDetailTypeValue16;
    }

    public void setFDetailTypeValue17(double FDetailTypeValue17) {
        this.FDetailTypeValue17 = FDetailTypeValue17;
    }

    public double getFDetailTypeValue17() {
        return FDetailTypeValue17;
    }

    public void setFDetailTypeValue18(double FDetailTypeValue18) {
        this.FDetailTypeValue18 = FDetailTypeValue18;
    }

    public double getFDetailTypeValue18() {
        return FDetailTypeValue18;
    }

    public void setFDetailTypeValue19(double FDetailTypeValue19) {
        this.FDetailTypeValue19 = FDetailTypeValue19;
    }

    public double getFDetailTypeValue19() {
        return FDetailTypeValue19;
    }

    public void setFDetailTypeValue20(double FDetailTypeValue20) {
        this.FDetailTypeValue20 = FDetailTypeValue20;
    }

    public double getFDetailTypeValue20() {
        return FDetailTypeValue20;
    }

    public void setFDetailTypeValue21(double FDetailTypeValue21) {
        this.FDetailTypeValue21 = FDetailTypeValue21;
    }

    public double getFDetailTypeValue21() {
        return FDetailTypeValue21;
    }

    public void setFDetailTypeValue22(int FDetailTypeValue22) {
        this.FDetailTypeValue22 = FDetailTypeValue22;
    }

    public int getFDetailTypeValue22() {
        return FDetailTypeValue22;
    }

    public void setFDetailTypeValue23(int FDetailTypeValue23) {
        this.FDetailTypeValue23 = FDetailTypeValue23;
    }

    public int getFDetailTypeValue23() {
        return FDetailTypeValue23;
    }

    public void setFDetailTypeValue24(int FDetailTypeValue24) {
        this.FDetailTypeValue24 = FDetailTypeValue24;
    }

    public int getFDetailTypeValue24() {
        return FDetailTypeValue24;
    }

    public void setFDetailTypeValue25(int FDetailTypeValue25) {
        this.FDetailTypeValue25 = FDetailTypeValue25;
    }

    public int getFDetailTypeValue25() {
        return FDetailTypeValue25;
    }

    public void setFDetailTypeValue26(int FDetailTypeValue26) {
        this.FDetailTypeValue26 = FDetailTypeValue26;
    }

    public int getFDetailTypeValue26() {
        return FDetailTypeValue26;
    }

    public void setFDetailTypeValue27(int FDetailTypeValue27) {
        this.FDetailTypeValue27 = FDetailTypeValue27;
    }

    public int getFDetailTypeValue27() {
        return FDetailTypeValue27;
    }

    public void setFDetailTypeValue28(int FDetailTypeValue28) {
        this.FDetailTypeValue28 = FDetailTypeValue28;
    }

    public int getFDetailTypeValue28() {
        return FDetailTypeValue28;
    }

    public void setFDetailTypeValue29(int FDetailTypeValue29) {
        this.FDetailTypeValue29 = FDetailTypeValue29;
    }

    public int getFDetailTypeValue29() {
        return FDetailTypeValue29;
    }

    public void setFDetailTypeValue30(int FDetailTypeValue30) {
        this.FDetailTypeValue30 = FDetailTypeValue30;
    }

    public int getFDetailTypeValue30() {
        return FDetailTypeValue30;
    }

    /**
     * Every field has a public setter, so any holder of a reference can change values after
     * another caller has read them; an instance passed around is not fixed.
     */
    public void setRowState(int RowState) {
        this.RowState = RowState;
    }

    public int getRowState() {
        return RowState;
    }
}
