/*
 * Bundles the state pushed for one valve as plain fields with getters and setters. Both
 * constructors set only the working mode, angle and valve code. The remaining fields keep their
 * defaults until a setter runs. The two constructors differ only in whether main and child command
 * bytes reach the base class.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

public class CmdPTValveWorkingPushPara extends CmdBasePara {
    private byte WorkingMode = 0;
    private short ValveAngle = 0;
    private String FValveUniqueCode = "";
    /**
     * The control type starts at 1, while the other numeric fields start at 0.
     */
    private byte FControlTypeID = 1;
    private byte FRangeID = 0;
    private byte TurnDirection = 0;
    private byte TurnSecond = 0;
    /**
     * Both error fields stay null unless their setters are called, so readers must handle null.
     */
    private byte[] FErrorCodeByte;
    private String FErrorCodeText;
    /**
     * Default bridge value, used when setBridgeValve is never called.
     */
    private String BridgeValve = "00-00-00-00";

    /**
     * Passes the command bytes to the base class, then sets the mode, angle and valve code.
     */
    public CmdPTValveWorkingPushPara(byte mainCmd, byte childCmd,
                                     byte workingMode, short valveAngle, String valveUC){
        super(mainCmd, childCmd);
        WorkingMode = workingMode;
        ValveAngle = valveAngle;
        FValveUniqueCode = valveUC;
    }

    /**
     * Sets the same fields as the constructor above, but the base class is built with its
     * no-argument constructor.
     */
    public CmdPTValveWorkingPushPara(byte workingMode, short valveAngle, String valveUC){
        WorkingMode = workingMode;
        ValveAngle = valveAngle;
        FValveUniqueCode = valveUC;
    }

    public byte getWorkingMode() {
        return WorkingMode;
    }

    public void setWorkingMode(byte workingMode) {
        WorkingMode = workingMode;
    }

    public short getValveAngle() {
        return ValveAngle;
    }

    public void setValveAngle(short valveAngle) {
        ValveAngle = valveAngle;
    }

    public String getFValveUniqueCode() {
        return FValveUniqueCode;
    }

    public void setFValveUniqueCode(String FValveUniqueCode) {
        this.FValveUniqueCode = FValveUniqueCode;
    }

    public byte getFControlTypeID() {
        return FControlTypeID;
    }

    public void setFControlTypeID(byte FControlTypeID) {
        this.FControlTypeID = FControlTypeID;
    }

    public byte getFRangeID() {
        return FRangeID;
    }

    public void setFRangeID(byte FRangeID) {
        this.FRangeID = FRangeID;
    }

    public byte getTurnDirection() {
        return TurnDirection;
    }

    public void setTurnDirection(byte turnDirection) {
        TurnDirection = turnDirection;
    }

    public byte getTurnSecond() {
        return TurnSecond;
    }

    public void setTurnSecond(byte turnSecond) {
        TurnSecond = turnSecond;
    }

    public byte[] getFErrorCodeByte() {
        return FErrorCodeByte;
    }

    public void setFErrorCodeByte(byte[] FErrorCodeByte) {
        this.FErrorCodeByte = FErrorCodeByte;
    }

    public String getFErrorCodeText() {
        return FErrorCodeText;
    }

    public void setFErrorCodeText(String FErrorCodeText) {
        this.FErrorCodeText = FErrorCodeText;
    }

    public String getBridgeValve() {
        return BridgeValve;
    }

    public void setBridgeValve(String bridgeValve) {
        BridgeValve = bridgeValve;
    }
}
