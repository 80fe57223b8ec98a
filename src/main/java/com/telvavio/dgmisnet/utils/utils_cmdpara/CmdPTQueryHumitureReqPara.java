/*
 * Holds a valve unique code as text and, optionally, as bytes, plus one reserved byte, for a
 * temperature and humidity query. The three public constructors differ in how many of these they
 * set and in whether they pass a response message ID and part number to CmdBasePara. Every field
 * also has a setter.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

/**
 * 功能描述：查询温湿度请求参数
 */
public class CmdPTQueryHumitureReqPara extends CmdBasePara {

    private String FValveUniqueCode;
    private byte[] FValveUniqueCodeByte;
    private byte ParaReservedByte;

    public String getFValveUniqueCode() {
        return FValveUniqueCode;
    }

    public void setFValveUniqueCode(String FValveUniqueCode) {
        this.FValveUniqueCode = FValveUniqueCode;
    }

    public byte[] getFValveUniqueCodeByte() {
        return FValveUniqueCodeByte;
    }

    public void setFValveUniqueCodeByte(byte[] FValveUniqueCodeByte) {
        this.FValveUniqueCodeByte = FValveUniqueCodeByte;
    }

    public byte getParaReservedByte() {
        return ParaReservedByte;
    }

    public void setParaReservedByte(byte paraReservedByte) {
        ParaReservedByte = paraReservedByte;
    }

    /**
     * Private, so callers must supply at least the text code.
     */
    private CmdPTQueryHumitureReqPara(){

    }

    /**
     * Leaves the byte form null and the reserved byte 0, along with the inherited message ID and
     * part number.
     */
    public CmdPTQueryHumitureReqPara(String FValveUniqueCode) {

        this.FValveUniqueCode = FValveUniqueCode;
    }


    /**
     * The array is kept by reference, so later changes to it by the caller show through
     * getFValveUniqueCodeByte.
     */
    public CmdPTQueryHumitureReqPara(String _valveUniqueCode, byte[] _valveUniqueCodeByte,byte _paraReservedByte) {

        this.FValveUniqueCode = _valveUniqueCode;
        this.FValveUniqueCodeByte=_valveUniqueCodeByte;
        this.ParaReservedByte=_paraReservedByte;
    }

    /**
     * Same as the constructor above but also sets the message ID and part number, which the other
     * constructors leave at 0.
     */
    public CmdPTQueryHumitureReqPara(byte ResponseMessageID,byte ResponseMessageNo,String _valveUniqueCode, byte[] _valveUniqueCodeByte,byte _paraReservedByte) {
        super(ResponseMessageID,ResponseMessageNo);
        this.FValveUniqueCode = _valveUniqueCode;
        this.FValveUniqueCodeByte=_valveUniqueCodeByte;
        this.ParaReservedByte=_paraReservedByte;
    }
}
