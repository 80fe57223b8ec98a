/*
 * Wraps one refresh node for a timed refresh request. The node can be replaced through its setter.
 * Command bytes reach the base class only through the three-argument constructor.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;

public class CmdSTTimedRefreshReqPara extends CmdBasePara {
    private CmdPTRefreshValveResNode ParaValue;

    public CmdSTTimedRefreshReqPara(CmdPTRefreshValveResNode paraValue){
        this.ParaValue = paraValue;
    }

    public CmdSTTimedRefreshReqPara(byte mainCmd, byte childCmd, CmdPTRefreshValveResNode paraValue){
        super(mainCmd, childCmd);
        this.ParaValue = paraValue;
    }

    public CmdPTRefreshValveResNode getParaValue() {
        return this.ParaValue;
    }

    public void setParaValue(CmdPTRefreshValveResNode ParaValue) {
        this.ParaValue = ParaValue;
    }
}
