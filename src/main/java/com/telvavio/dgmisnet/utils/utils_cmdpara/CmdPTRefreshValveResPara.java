/*
 * Pairs one refresh node with the main and child command bytes handed to the base constructor. The
 * node is set once and exposed only for reading.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;

public class CmdPTRefreshValveResPara extends CmdBasePara {
    private CmdPTRefreshValveResNode ParaValue;

    public CmdPTRefreshValveResPara(CmdPTRefreshValveResNode paraValue, byte mainCmd, byte childCmd){
        super(mainCmd, childCmd);
        this.ParaValue = paraValue;
    }

    public CmdPTRefreshValveResNode getParaValue() {
        return ParaValue;
    }
}
