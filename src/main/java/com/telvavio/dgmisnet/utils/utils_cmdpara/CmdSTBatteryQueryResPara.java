/*
 * Holds a battery query result: battery and signal bytes, the raw payload, a main command byte, an
 * ADC battery reading and a voltage. One constructor reads the first two payload bytes. The other
 * stores only a main command byte and leaves the remaining fields at zero or null for setters to
 * fill.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

public class CmdSTBatteryQueryResPara extends CmdBasePara {

    private short FADCBatteryPower;
    private double FBatteryVoltage;

    private byte BatteryValue;
    private byte SignalValue;
    private byte[] ByteArray;
    private byte MainCmd;

    public CmdSTBatteryQueryResPara(byte mainCmd, byte childCmd,
                                    byte[] byteArray) {
        super(mainCmd, childCmd);
        // The array needs at least two bytes, with index 0 for battery and index 1 for signal. A
        // shorter array throws ArrayIndexOutOfBoundsException, and null throws
        // NullPointerException.
        BatteryValue = byteArray[0];
        SignalValue = byteArray[1];
        ByteArray = byteArray;
    }

    public CmdSTBatteryQueryResPara(byte baseMainCmd, byte baseChildCmd,
                                    byte mainCmd) {
        super(baseMainCmd, baseChildCmd);
        this.MainCmd = mainCmd;
    }

    public byte getBatteryValue() {
        return this.BatteryValue;
    }

    public void setBatteryValue(byte BatteryValue) {
        this.BatteryValue = BatteryValue;
    }

    public byte[] getByteArray() {
        return this.ByteArray;
    }

    public void setByteArray(byte[] ByteArray) {
        this.ByteArray = ByteArray;
    }

    public byte getSignalValue() {
        return this.SignalValue;
    }

    public void setSignalValue(byte SignalValue) {
        this.SignalValue = SignalValue;
    }

    public byte getMainCmd() {
        return this.MainCmd;
    }

    public void setMainCmd(byte MainCmd) {
        this.MainCmd = MainCmd;
    }

    public short getFADCBatteryPower() {
        return this.FADCBatteryPower;
    }

    public void setFADCBatteryPower(short FADCBatteryPower) {
        this.FADCBatteryPower = FADCBatteryPower;
    }

    public double getFBatteryVoltage() {
        return this.FBatteryVoltage;
    }

    public void setFBatteryVoltage(double FBatteryVoltage) {
        this.FBatteryVoltage = FBatteryVoltage;
    }

    /**
     * Divides the stored ADC reading by 1000, so 3600 gives 3.6. FBatteryVoltage is set separately
     * and is not derived from this value.
     */
    public double getFADCBatteryPower_ActualValue() {
        return FADCBatteryPower / 1000.0;
    }
}
