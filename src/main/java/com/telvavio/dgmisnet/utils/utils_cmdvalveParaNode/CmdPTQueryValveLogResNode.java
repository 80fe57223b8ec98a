/*
 * Holds a log query for one valve: its identity, a start time and an end time. Each is kept both
 * as a typed value and as a raw byte array, with no conversion or ordering check between them.
 */
package com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode;

import java.util.Date;

public class CmdPTQueryValveLogResNode {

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

    private byte[] FStartDateTimeByte;

    public byte[] getFStartDateTimeByte() {
        return FStartDateTimeByte;
    }

    public void setFStartDateTimeByte(byte[] fStartDateTimeByte) {
        FStartDateTimeByte = fStartDateTimeByte;
    }

    /**
     * The Date is stored by reference, so changing it after setFStartDateTime also changes this
     * record. Nothing checks that the start comes before FEndDateTime.
     */
    private Date FStartDateTime;

    public Date getFStartDateTime() {
        return FStartDateTime;
    }

    public void setFStartDateTime(Date fStartDateTime) {
        FStartDateTime = fStartDateTime;
    }

    private byte[] FEndDateTimeByte;

    public byte[] getFEndDateTimeByte() {
        return FEndDateTimeByte;
    }

    public void setFEndDateTimeByte(byte[] fEndDateTimeByte) {
        FEndDateTimeByte = fEndDateTimeByte;
    }

    private Date FEndDateTime;

    public Date getFEndDateTime() {
        return FEndDateTime;
    }

    public void setFEndDateTime(Date fEndDateTime) {
        FEndDateTime = fEndDateTime;
    }
}
