/*
 * Wraps an Enum_STResponse result. One constructor also passes main and child command bytes to the
 * base class, and the other relies on its no-argument constructor.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_common.Enum_STResponse;

public class CmdSTUniversalPara extends CmdBasePara {
    private Enum_STResponse result;

    public CmdSTUniversalPara(Enum_STResponse resp){
        this.result = resp;
    }

    public CmdSTUniversalPara(Enum_STResponse resp, byte mainCmd, byte childCmd){
        super(mainCmd, childCmd);
        this.result = resp;
    }

    public Enum_STResponse getResult() {
        return result;
    }
}
