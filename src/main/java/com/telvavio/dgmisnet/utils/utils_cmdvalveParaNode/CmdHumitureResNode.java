/*
 * Holds one result record keyed by a valve code, in two parallel forms: raw byte arrays per
 * reading and decoded double values per reading. Each form has five numbered slots for left
 * temperature, left humidity, right temperature and right humidity, plus a single status byte and
 * a reserve array. Every member is a plain field with a getter and setter. No method converts
 * between the byte and double forms, so whatever fills the object must set both and keep them
 * matching. Array setters store the caller's array itself, so later changes to that array show
 * through the getter.
 */
package com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode;

public class CmdHumitureResNode {
    /**
     * Text form of the valve identity, independent of FValveUnqiqueByte. Nothing here derives one
     * from the other, and it stays null until set.
     */
    private String FValveUniqueCode;

    public String getFValveUniqueCode() {
        return FValveUniqueCode;
    }

    public void setFValveUniqueCode(String FValveUniqueCode) {
        this.FValveUniqueCode = FValveUniqueCode;
    }


    /**
     * Byte form of the valve identity, kept beside the string form. The setter keeps the caller's
     * array reference, so changing that array after the call changes what getFValveUnqiqueByte
     * returns.
     */
    private byte[] FValveUnqiqueByte;
    public byte[] getFValveUnqiqueByte() {
        return FValveUnqiqueByte;
    }

    public void setFValveUnqiqueByte(byte[] FValveUnqiqueByte) {
        this.FValveUnqiqueByte = FValveUnqiqueByte;
    }


    /**
     * A single primitive byte, so an object that never had it set reports 0 rather than a missing
     * value. Callers cannot tell an unset status from a real zero.
     */
    private byte FDeviceStatusByte;
    public byte getFDeviceStatusByte() {
        return FDeviceStatusByte;
    }

    public void setFDeviceStatusByte(byte FDeviceStatusByte) {
        this.FDeviceStatusByte = FDeviceStatusByte;
    }


    /**
     * First of five raw left-temperature arrays. No length is checked, so an array of any size, an
     * empty one or null is accepted and kept as given.
     */
    private byte[] FLeftTemperatureByte_1;
    public byte[] getFLeftTemperatureByte_1() {
        return FLeftTemperatureByte_1;
    }

    public void setFLeftTemperatureByte_1(byte[] FLeftTemperatureByte_1) {
        this.FLeftTemperatureByte_1 = FLeftTemperatureByte_1;
    }

    /**
     * Slots _2 to _5 follow the same pattern as _1. The index is only part of the name, with no
     * array or loop tying the five together, so adding a sixth slot means adding a new field and
     * accessor pair by hand.
     */
    private byte[] FLeftTemperatureByte_2;
    public byte[] getFLeftTemperatureByte_2() {
        return FLeftTemperatureByte_2;
    }

    public void setFLeftTemperatureByte_2(byte[] FLeftTemperatureByte_2) {
        this.FLeftTemperatureByte_2 = FLeftTemperatureByte_2;
    }

    private byte[] FLeftTemperatureByte_3;
    public byte[] getFLeftTemperatureByte_3() {
        return FLeftTemperatureByte_3;
    }

    public void setFLeftTemperatureByte_3(byte[] FLeftTemperatureByte_3) {
        this.FLeftTemperatureByte_3 = FLeftTemperatureByte_3;
    }

    private byte[] FLeftTemperatureByte_4;
    public byte[] getFLeftTemperatureByte_4() {
        return FLeftTemperatureByte_4;
    }

    public void setFLeftTemperatureByte_4(byte[] FLeftTemperatureByte_4) {
        this.FLeftTemperatureByte_4 = FLeftTemperatureByte_4;
    }

    private byte[] FLeftTemperatureByte_5;
    public byte[] getFLeftTemperatureByte_5() {
        return FLeftTemperatureByte_5;
    }

    public void setFLeftTemperatureByte_5(byte[] FLeftTemperatureByte_5) {
        this.FLeftTemperatureByte_5 = FLeftTemperatureByte_5;
    }



    /**
     * Raw left-humidity arrays, five slots mirroring the left-temperature set. Each pairs by
     * number with the FLeftHumidity double of the same suffix, but only by the convention of
     * whatever fills both.
     */
    private byte[] FLeftHumidityByte_1;
    public byte[] getFLeftHumidityByte_1() {
        return FLeftHumidityByte_1;
    }

    public void setFLeftHumidityByte_1(byte[] FLeftHumidityByte_1) {
        this.FLeftHumidityByte_1 = FLeftHumidityByte_1;
    }

    private byte[] FLeftHumidityByte_2;
    public byte[] getFLeftHumidityByte_2() {
        return FLeftHumidityByte_2;
    }

    public void setFLeftHumidityByte_2(byte[] FLeftHumidityByte_2) {
        this.FLeftHumidityByte_2 = FLeftHumidityByte_2;
    }

    private byte[] FLeftHumidityByte_3;
    public byte[] getFLeftHumidityByte_3() {
        return FLeftHumidityByte_3;
    }

    public void setFLeftHumidityByte_3(byte[] FLeftHumidityByte_3) {
        this.FLeftHumidityByte_3 = FLeftHumidityByte_3;
    }

    private byte[] FLeftHumidityByte_4;
    public byte[] getFLeftHumidityByte_4() {
        return FLeftHumidityByte_4;
    }

    public void setFLeftHumidityByte_4(byte[] FLeftHumidityByte_4) {
        this.FLeftHumidityByte_4 = FLeftHumidityByte_4;
    }

    private byte[] FLeftHumidityByte_5;
    public byte[] getFLeftHumidityByte_5() {
        return FLeftHumidityByte_5;
    }

    public void setFLeftHumidityByte_5(byte[] FLeftHumidityByte_5) {
        this.FLeftHumidityByte_5 = FLeftHumidityByte_5;
    }



    /**
     * Right-side temperature arrays repeat the left-side layout slot for slot, so code reading
     * both sides can use the same suffix to line up left and right readings.
     */
    private byte[] FRightTemperatureByte_1;
    public byte[] getFRightTemperatureByte_1() {
        return FRightTemperatureByte_1;
    }

    public void setFRightTemperatureByte_1(byte[] FRightTemperatureByte_1) {
        this.FRightTemperatureByte_1 = FRightTemperatureByte_1;
    }

    private byte[] FRightTemperatureByte_2;
    public byte[] getFRightTemperatureByte_2() {
        return FRightTemperatureByte_2;
    }

    public void setFRightTemperatureByte_2(byte[] FRightTemperatureByte_2) {
        this.FRightTemperatureByte_2 = FRightTemperatureByte_2;
    }

    private byte[] FRightTemperatureByte_3;
    public byte[] getFRightTemperatureByte_3() {
        return FRightTemperatureByte_3;
    }

    public void setFRightTemperatureByte_3(byte[] FRightTemperatureByte_3) {
        this.FRightTemperatureByte_3 = FRightTemperatureByte_3;
    }

    private byte[] FRightTemperatureByte_4;
    public byte[] getFRightTemperatureByte_4() {
        return FRightTemperatureByte_4;
    }

    public void setFRightTemperatureByte_4(byte[] FRightTemperatureByte_4) {
        this.FRightTemperatureByte_4 = FRightTemperatureByte_4;
    }

    private byte[] FRightTemperatureByte_5;
    public byte[] getFRightTemperatureByte_5() {
        return FRightTemperatureByte_5;
    }

    public void setFRightTemperatureByte_5(byte[] FRightTemperatureByte_5) {
        this.FRightTemperatureByte_5 = FRightTemperatureByte_5;
    }



    /**
     * Right-side humidity arrays, the last of the four raw groups. Together the groups hold twenty
     * arrays, all null until set.
     */
    private byte[] FRightHumidityByte_1;
    public byte[] getFRightHumidityByte_1() {
        return FRightHumidityByte_1;
    }

    public void setFRightHumidityByte_1(byte[] FRightHumidityByte_1) {
        this.FRightHumidityByte_1 = FRightHumidityByte_1;
    }

    private byte[] FRightHumidityByte_2;
    public byte[] getFRightHumidityByte_2() {
        return FRightHumidityByte_2;
    }

    public void setFRightHumidityByte_2(byte[] FRightHumidityByte_2) {
        this.FRightHumidityByte_2 = FRightHumidityByte_2;
    }

    private byte[] FRightHumidityByte_3;
    public byte[] getFRightHumidityByte_3() {
        return FRightHumidityByte_3;
    }

    public void setFRightHumidityByte_3(byte[] FRightHumidityByte_3) {
        this.FRightHumidityByte_3 = FRightHumidityByte_3;
    }

    private byte[] FRightHumidityByte_4;
    public byte[] getFRightHumidityByte_4() {
        return FRightHumidityByte_4;
    }

    public void setFRightHumidityByte_4(byte[] FRightHumidityByte_4) {
        this.FRightHumidityByte_4 = FRightHumidityByte_4;
    }

    private byte[] FRightHumidityByte_5;
    public byte[] getFRightHumidityByte_5() {
        return FRightHumidityByte_5;
    }

    public void setFRightHumidityByte_5(byte[] FRightHumidityByte_5) {
        this.FRightHumidityByte_5 = FRightHumidityByte_5;
    }


    /**
     * Decoded counterpart of FLeftTemperatureByte_1, stored as a double with no scale or unit
     * applied here, so any conversion that produced it lives with the caller. A never-set slot
     * reads 0.0, which cannot be told apart from a real zero reading.
     */
    private double FLeftTemperature_1;
    public double getFLeftTemperature_1() {
        return FLeftTemperature_1;
    }

    public void setFLeftTemperature_1(double FLeftTemperature_1) {
        this.FLeftTemperature_1 = FLeftTemperature_1;
    }

    private double FLeftTemperature_2;
    public double getFLeftTemperature_2() {
        return FLeftTemperature_2;
    }

    public void setFLeftTemperature_2(double FLeftTemperature_2) {
        this.FLeftTemperature_2 = FLeftTemperature_2;
    }

    private double FLeftTemperature_3;
    public double getFLeftTemperature_3() {
        return FLeftTemperature_3;
    }

    public void setFLeftTemperature_3(double FLeftTemperature_3) {
        this.FLeftTemperature_3 = FLeftTemperature_3;
    }

    private double FLeftTemperature_4;
    public double getFLeftTemperature_4() {
        return FLeftTemperature_4;
    }

    public void setFLeftTemperature_4(double FLeftTemperature_4) {
        this.FLeftTemperature_4 = FLeftTemperature_4;
    }

    private double FLeftTemperature_5;
    public double getFLeftTemperature_5() {
        return FLeftTemperature_5;
    }

    public void setFLeftTemperature_5(double FLeftTemperature_5) {
        this.FLeftTemperature_5 = FLeftTemperature_5;
    }





    /**
     * Decoded left-humidity values in five slots. Like the temperature doubles they default to 0.0
     * and are not range-checked, so negative or very large values are kept as given.
     */
    private double FLeftHumidity_1;
    public double getFLeftHumidity_1() {
        return FLeftHumidity_1;
    }

    public void setFLeftHumidity_1(double FLeftHumidity_1) {
        this.FLeftHumidity_1 = FLeftHumidity_1;
    }

    private double FLeftHumidity_2;
    public double getFLeftHumidity_2() {
        return FLeftHumidity_2;
    }

    public void setFLeftHumidity_2(double FLeftHumidity_2) {
        this.FLeftHumidity_2 = FLeftHumidity_2;
    }

    private double FLeftHumidity_3;
    public double getFLeftHumidity_3() {
        return FLeftHumidity_3;
    }

    public void setFLeftHumidity_3(double FLeftHumidity_3) {
        this.FLeftHumidity_3 = FLeftHumidity_3;
    }

    private double FLeftHumidity_4;
    public double getFLeftHumidity_4() {
        return FLeftHumidity_4;
    }

    public void setFLeftHumidity_4(double FLeftHumidity_4) {
        this.FLeftHumidity_4 = FLeftHumidity_4;
    }

    private double FLeftHumidity_5;
    public double getFLeftHumidity_5() {
        return FLeftHumidity_5;
    }

    public void setFLeftHumidity_5(double FLeftHumidity_5) {
        this.FLeftHumidity_5 = FLeftHumidity_5;
    }




    /**
     * Decoded right-temperature values. Setting one does not touch the FRightTemperatureByte field
     * of the same number, so updating only one form leaves the pair out of step.
     */
    private double FRightTemperature_1;
    public double getFRightTemperature_1() {
        return FRightTemperature_1;
    }

    public void setFRightTemperature_1(double FRightTemperature_1) {
        this.FRightTemperature_1 = FRightTemperature_1;
    }

    private double FRightTemperature_2;
    public double getFRightTemperature_2() {
        return FRightTemperature_2;
    }

    public void setFRightTemperature_2(double FRightTemperature_2) {
        this.FRightTemperature_2 = FRightTemperature_2;
    }

    private double FRightTemperature_3;
    public double getFRightTemperature_3() {
        return FRightTemperature_3;
    }

    public void setFRightTemperature_3(double FRightTemperature_3) {
        this.FRightTemperature_3 = FRightTemperature_3;
    }

    private double FRightTemperature_4;
    public double getFRightTemperature_4() {
        return FRightTemperature_4;
    }

    public void setFRightTemperature_4(double FRightTemperature_4) {
        this.FRightTemperature_4 = FRightTemperature_4;
    }

    private double FRightTemperature_5;
    public double getFRightTemperature_5() {
        return FRightTemperature_5;
    }

    public void setFRightTemperature_5(double FRightTemperature_5) {
        this.FRightTemperature_5 = FRightTemperature_5;
    }




    /**
     * Decoded right-humidity values, the last of twenty double slots, matched to
     * FRightHumidityByte_1 to _5 by suffix.
     */
    private double FRightHumidity_1;
    public double getFRightHumidity_1() {
        return FRightHumidity_1;
    }

    public void setFRightHumidity_1(double FRightHumidity_1) {
        this.FRightHumidity_1 = FRightHumidity_1;
    }

    private double FRightHumidity_2;
    public double getFRightHumidity_2() {
        return FRightHumidity_2;
    }

    public void setFRightHumidity_2(double FRightHumidity_2) {
        this.FRightHumidity_2 = FRightHumidity_2;
    }

    private double FRightHumidity_3;
    public double getFRightHumidity_3() {
        return FRightHumidity_3;
    }

    public void setFRightHumidity_3(double FRightHumidity_3) {
        this.FRightHumidity_3 = FRightHumidity_3;
    }

    private double FRightHumidity_4;
    public double getFRightHumidity_4() {
        return FRightHumidity_4;
    }

    public void setFRightHumidity_4(double FRightHumidity_4) {
        this.FRightHumidity_4 = FRightHumidity_4;
    }

    private double FRightHumidity_5;
    public double getFRightHumidity_5() {
        return FRightHumidity_5;
    }

    public void setFRightHumidity_5(double FRightHumidity_5) {
        this.FRightHumidity_5 = FRightHumidity_5;
    }


    /**
     * Extra bytes held as one array with no fixed length. The class never reads or interprets it;
     * it only stores and returns the same reference.
     */
    private byte[] FReserveByte;
    public byte[] getFReserveByte() {
        return FReserveByte;
    }

    public void setFReserveByte(byte[] FReserveByte) {
        this.FReserveByte = FReserveByte;
    }
}
