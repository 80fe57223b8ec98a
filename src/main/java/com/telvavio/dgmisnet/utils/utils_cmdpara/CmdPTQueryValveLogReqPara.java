/*
 * Wraps one valve log node as a request parameter. No command bytes are given, so the base class
 * is built with its no-argument constructor.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTQueryValveLogResNode;

public class CmdPTQueryValveLogReqPara extends CmdBasePara {
    private CmdPTQueryValveLogResNode ParaItem;

    public CmdPTQueryValveLogReqPara(CmdPTQueryValveLogResNode paraItem){
        ParaItem = paraItem;
    }

    public CmdPTQueryValveLogResNode getParaItem() {
        return ParaItem;
    }
}
