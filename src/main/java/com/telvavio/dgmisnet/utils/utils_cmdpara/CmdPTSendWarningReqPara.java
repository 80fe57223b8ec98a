/*
 * Holds a single warning command byte, fixed at construction. The base class is built with its
 * no-argument constructor.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

public class CmdPTSendWarningReqPara extends CmdBasePara {
    private byte CmdSendWarning;

    public CmdPTSendWarningReqPara(byte cmdSendWarning){
        CmdSendWarning = cmdSendWarning;
    }

    public byte getCmdSendWarning() {
        return CmdSendWarning;
    }
}
