/*
 * Carries a valve identity in text form and byte form through public fields that also have getters
 * and setters, so callers may bypass the accessors, and neither form is derived from the other.
 */
package com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode;

public class CmdPTCtrlNodeResNode {

    public String getFValveUniqueCode() {
        return FValveUniqueCode;
    }

    public void setFValveUniqueCode(String FValveUniqueCode) {
        this.FValveUniqueCode = FValveUniqueCode;
    }

    public String FValveUniqueCode;

    public byte[] getFValveUniqueCodeByte() {
        return FValveUniqueCodeByte;
    }

    public void setFValveUniqueCodeByte(byte[] FValveUniqueCodeByte) {
        this.FValveUniqueCodeByte = FValveUniqueCodeByte;
    }

    public byte[] FValveUniqueCodeByte;
}
