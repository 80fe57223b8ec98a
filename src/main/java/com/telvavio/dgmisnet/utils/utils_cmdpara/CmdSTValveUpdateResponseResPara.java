/*
 * Wraps one refresh node with the main and child command bytes passed to the base class.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;

public class CmdSTValveUpdateResponseResPara extends CmdBasePara {
    /**
     * The constructor always overwrites this default node with its argument, even when that
     * argument is null.
     */
    private CmdPTRefreshValveResNode paraValue = new CmdPTRefreshValveResNode();

    public CmdSTValveUpdateResponseResPara(CmdPTRefreshValveResNode paraValue, byte mainCmd, byte childCmd){
        super(mainCmd, childCmd);
        this.paraValue = paraValue;
    }

    public CmdPTRefreshValveResNode getParaValue() {
        return paraValue;
    }
}
