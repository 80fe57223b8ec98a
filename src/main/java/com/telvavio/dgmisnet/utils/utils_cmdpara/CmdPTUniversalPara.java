/*
 * Wraps an Enum_PTResponse result. One constructor also passes main and child command bytes to the
 * base class, and the other relies on its no-argument constructor.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_common.Enum_PTResponse;

public class CmdPTUniversalPara extends CmdBasePara {
    private Enum_PTResponse result;

    public CmdPTUniversalPara(Enum_PTResponse resp){
        this.result = resp;
    }

    public CmdPTUniversalPara(Enum_PTResponse resp,byte mainCmd, byte childCmd){
        super(mainCmd, childCmd);
        this.result = resp;
    }

    public Enum_PTResponse getResult() {
        return result;
    }
}
