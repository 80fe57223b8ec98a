package com.telvavio.dgmisnet.utils.utils_cmdpara;

/**
 * This is the base of all command parameters. It carries the response message ID and part number,
 * and both stay 0 unless the two-argument constructor or the setters are used.
 */
public class CmdBasePara {

    //id a unit has multi parted command, a seaession id and give the response identifier for command transmit
    private byte cmd_ResponseMessageID=0;
    /**
     * the part number of command, it is relatived with ResponseMessageID.
     */
    private byte cmd_ResponseMessageNo=0;

    public CmdBasePara()
    {

    }

    /**
     * Subclasses that answer a specific multi-part message pass its ID and part number through
     * here.
     */
    public CmdBasePara( byte cmd_ResponseMessageID,byte cmd_ResponseMessageNo)
    {
        this.cmd_ResponseMessageID=cmd_ResponseMessageID;
        this.cmd_ResponseMessageNo=cmd_ResponseMessageNo;
    }

    public byte getCmd_ResponseMessageID() {
        return cmd_ResponseMessageID;
    }

    public void setCmd_ResponseMessageID(byte cmd_ResponseMessageID) {
        this.cmd_ResponseMessageID = cmd_ResponseMessageID;
    }

    public byte getCmd_ResponseMessageNo() {
        return cmd_ResponseMessageNo;
    }

    public void setCmd_ResponseMessageNo(byte cmd_ResponseMessageNo) {
        this.cmd_ResponseMessageNo = cmd_ResponseMessageNo;
    }
}
