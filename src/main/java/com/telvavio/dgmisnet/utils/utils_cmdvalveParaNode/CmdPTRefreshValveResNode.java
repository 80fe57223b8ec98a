/*
 * Holds one valve status record: identity, time, signal, angle, pressures, temperatures,
 * humidities, error code, battery data and a set of raw short readings. Most values are kept
 * twice, as raw bytes and as a typed value. Nothing links a byte form to its typed form, so the
 * filler must set both. The only computed members are the _ActualValue getters, which divide a
 * stored short by 1000 in floating point. FControlTypeID starts at 1; every other primitive starts
 * at zero or false and every object at null.
 */
package com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode;

import java.util.Date;

public class CmdPTRefreshValveResNode {
    private String FValveUniqueCode;

    public String getFValveUniqueCode() {
        return FValveUniqueCode;
    }

    public void setFValveUniqueCode(String FValveUniqueCode) {
        this.FValveUniqueCode = FValveUniqueCode;
    }

    private byte[] FValveUniqueCodeByte;

    public byte[] getFValveUniqueCodeByte() {
        return FValveUniqueCodeByte;
    }

    public void setFValveUniqueCodeByte(byte[] FValveUniqueCodeByte) {
        this.FValveUniqueCodeByte = FValveUniqueCodeByte;
    }

    /**
     * The raw time bytes and the Date beside them are set separately. The Date is held by
     * reference, so later changes to the caller's Date show here.
     */
    private byte[] FDateTimeByte;
    private Date FDateTime;

    public Date getFDateTime() {
        return FDateTime;
    }

    public void setFDateTime(Date FDateTime) {
        this.FDateTime = FDateTime;
    }

    public byte[] getFDateTimeByte() {
        return FDateTimeByte;
    }

    public void setFDateTimeByte(byte[] FDateTimeByte) {
        this.FDateTimeByte = FDateTimeByte;
    }

    /**
     * Kept only as a raw byte. A Java byte is signed, so a raw value above 127 reads back
     * negative; for example, 200 reads as -56.
     */
    private byte FSignalStrengthByte;

    public byte getFSignalStrengthByte() {
        return FSignalStrengthByte;
    }

    public void setFSignalStrengthByte(byte FSignalStrengthByte) {
        this.FSignalStrengthByte = FSignalStrengthByte;
    }

    /**
     * Angle as a signed short, paired with FValveAngleByte. Values above 32767 cannot be held.
     */
    private short FValveAngle;

    public short getFValveAngle() {
        return FValveAngle;
    }

    public void setFValveAngle(short FValveAngle) {
        this.FValveAngle = FValveAngle;
    }

    private byte[] FValveAngleByte;

    public byte[] getFValveAngleByte() {
        return FValveAngleByte;
    }

    public void setFValveAngleByte(byte[] FValveAngleByte) {
        this.FValveAngleByte = FValveAngleByte;
    }

    /**
     * Pressures are int, while their byte arrays may have any length. Nothing here checks that the
     * two forms agree.
     */
    private int FLeftPressure;

    public int getFLeftPressure() {
        return FLeftPressure;
    }

    public void setFLeftPressure(int FLeftPressure) {
        this.FLeftPressure = FLeftPressure;
    }

    private byte[] FLeftPressureByte;

    public byte[] getFLeftPressureByte() {
        return FLeftPressureByte;
    }

    public void setFLeftPressureByte(byte[] FLeftPressureByte) {
        this.FLeftPressureByte = FLeftPressureByte;
    }

    private int FRightPressure;

    public int getFRightPressure() {
        return FRightPressure;
    }

    public void setFRightPressure(int FRightPressure) {
        this.FRightPressure = FRightPressure;
    }

    private byte[] FRightPressureByte;

    public byte[] getFRightPressureByte() {
        return FRightPressureByte;
    }

    public void setFRightPressureByte(byte[] FRightPressureByte) {
        this.FRightPressureByte = FRightPressureByte;
    }

    /**
     * Temperature and humidity are stored as a short alongside a single raw byte each. The byte
     * form covers only -128 to 127, while the short form has a wider range.
     */
    private short FLeftTemperature;


    private byte FLeftTemperatureByte;

    public byte getFLeftTemperatureByte() {
        return FLeftTemperatureByte;
    }

    public void setFLeftTemperatureByte(byte FLeftTemperatureByte) {
        this.FLeftTemperatureByte = FLeftTemperatureByte;
    }

    public short getFLeftTemperature() {
        return FLeftTemperature;
    }

    public void setFLeftTemperature(short FLeftTemperature) {
        this.FLeftTemperature = FLeftTemperature;
    }

    private short FRightTemperature;


    private byte FRightTemperatureByte;

    public byte getFRightTemperatureByte() {
        return FRightTemperatureByte;
    }

    public void setFRightTemperatureByte(byte FRightTemperatureByte) {
        this.FRightTemperatureByte = FRightTemperatureByte;
    }

    public short getFRightTemperature() {
        return FRightTemperature;
    }

    public void setFRightTemperature(short FRightTemperature) {
        this.FRightTemperature = FRightTemperature;
    }

    private byte FLeftHumidityByte;

    public byte getFLeftHumidityByte() {
        return FLeftHumidityByte;
    }

    public void setFLeftHumidityByte(byte FLeftHumidityByte) {
        this.FLeftHumidityByte = FLeftHumidityByte;
    }

    private short FLeftHumidity;

    public short getFLeftHumidity() {
        return FLeftHumidity;
    }

    public void setFLeftHumidity(short FLeftHumidity) {
        this.FLeftHumidity = FLeftHumidity;
    }

    private byte FRightHumidityByte;

    public byte getFRightHumidityByte() {
        return FRightHumidityByte;
    }

    public void setFRightHumidityByte(byte FRightHumidityByte) {
        this.FRightHumidityByte = FRightHumidityByte;
    }

    private short FRightHumidity;

    public short getFRightHumidity() {
        return FRightHumidity;
    }

    public void setFRightHumidity(short FRightHumidity) {
        this.FRightHumidity = FRightHumidity;
    }

    /**
     * Defaults to 1 rather than 0, so a record whose control type is never set reports 1.
     */
    private byte FControlTypeID = 1;

    public byte getFControlTypeID() {
        return FControlTypeID;
    }

    public void setFControlTypeID(byte FControlTypeID) {
        this.FControlTypeID = FControlTypeID;
    }

    /**
     * Starts at 0 explicitly, the same as the Java default for a byte.
     */
    private byte FRangeID = 0;

    public byte getFRangeID() {
        return FRangeID;
    }

    public void setFRangeID(byte FRangeID) {
        this.FRangeID = FRangeID;
    }

    /**
     * Error code held as text and as raw bytes. An absent code is null in both until one is set.
     */
    private String FErrorCode;

    public String getFErrorCode() {
        return FErrorCode;
    }

    public void setFErrorCode(String FErrorCode) {
        this.FErrorCode = FErrorCode;
    }

    private byte[] FErrorCodeByte;

    public byte[] getFErrorCodeByte() {
        return FErrorCodeByte;
    }

    public void setFErrorCodeByte(byte[] FErrorCodeByte) {
        this.FErrorCodeByte = FErrorCodeByte;
    }

    /**
     * The accessor is isFIsCharging, following the boolean getter pattern. An unset value reads
     * false.
     */
    private boolean FIsCharging;

    public boolean isFIsCharging() {
        return FIsCharging;
    }

    public void setFIsCharging(boolean FIsCharging) {
        this.FIsCharging = FIsCharging;
    }

    private double FBatteryVoltage;

    public double getFBatteryVoltage() {
        return FBatteryVoltage;
    }

    public void setFBatteryVoltage(double FBatteryVoltage) {
        this.FBatteryVoltage = FBatteryVoltage;
    }

    private byte FBatteryStatusByte;

    public byte getFBatteryStatusByte() {
        return FBatteryStatusByte;
    }

    public void setFBatteryStatusByte(byte FBatteryStatusByte) {
        this.FBatteryStatusByte = FBatteryStatusByte;
    }

    private double FBatteryTemperatureByte;

    public double getFBatteryTemperatureByte() {
        return FBatteryTemperatureByte;
    }

    public void setFBatteryTemperatureByte(double FBatteryTemperatureByte) {
        this.FBatteryTemperatureByte = FBatteryTemperatureByte;
    }

    /**
     * Kept only as a raw byte, with no _ActualValue conversion like the short readings below it.
     */
    private byte FADCChargingState;

    public byte getFADCChargingState() {
        return FADCChargingState;
    }

    public void setFADCChargingState(byte FADCChargingState) {
        this.FADCChargingState = FADCChargingState;
    }

    private short FADCBatteryPower;

    public short getFADCBatteryPower() {
        return FADCBatteryPower;
    }

    public void setFADCBatteryPower(short FADCBatteryPower) {
        this.FADCBatteryPower = FADCBatteryPower;
    }

    /**
     * Casting to double before dividing keeps the fraction: 3700 gives 3.7, whereas int division
     * would give 3. Because the field is a short, the result lies between -32.768 and 32.767.
     */
    public double getFADCBatteryPower_ActualValue() {
        return (double) FADCBatteryPower / 1000;
    }

    private short FADCBatteryTemperature;

    public short getFADCBatteryTemperature() {
        return FADCBatteryTemperature;
    }

    public void setFADCBatteryTemperature(short FADCBatteryTemperature) {
        this.FADCBatteryTemperature = FADCBatteryTemperature;
    }

    /**
     * Same divide-by-1000 scaling as the battery power. A stored -500 gives -0.5.
     */
    public double getFADCBatteryTemperature_ActualValue() {
        return (double) FADCBatteryTemperature / 1000;
    }


    private short FADCPressureLeft;

    public short getFADCPressureLeft() {
        return FADCPressureLeft;
    }

    public void setFADCPressureLeft(short FADCPressureLeft) {
        this.FADCPressureLeft = FADCPressureLeft;
    }

    /**
     * Scaled left pressure; a stored 12345 gives 12.345.
     */
    public double getFADCPressureLeft_ActualValue() {
        return (double) FADCPressureLeft / 1000;
    }


    private short FADCPressureRight;

    public short getFADCPressureRight() {
        return FADCPressureRight;
    }

    public void setFADCPressureRight(short FADCPressureRight) {
        this.FADCPressureRight = FADCPressureRight;
    }

    /**
     * Right pressure uses the same scaling. Nothing is cached, so each call reflects the latest
     * value passed to setFADCPressureRight.
     */
    public double getFADCPressureRight_ActualValue() {
        return (double) FADCPressureRight / 1000;
    }


    private short FADCTemperatureLeft;

    public short getFADCTemperatureLeft() {
        return FADCTemperatureLeft;
    }

    public void setFADCTemperatureLeft(short FADCTemperatureLeft) {
        this.FADCTemperatureLeft = FADCTemperatureLeft;
    }

    /**
     * Scaled left temperature. A stored 0 gives 0.0, the same as an unset field.
     */
    public double getFADCTemperatureLeft_ActualValue() {
        return (double) FADCTemperatureLeft / 1000;
    }


    private short FADCHumidityLeft;

    public short getFADCHumidityLeft() {
        return FADCHumidityLeft;
    }

    public void setFADCHumidityLeft(short FADCHumidityLeft) {
        this.FADCHumidityLeft = FADCHumidityLeft;
    }

    /**
     * Last of the scaled getters. Like the others it computes at call time and stores nothing back
     * into the field.
     */
    public double getFADCHumidityLeft_ActualValue() {
        return (double) FADCHumidityLeft / 1000;
    }
}
