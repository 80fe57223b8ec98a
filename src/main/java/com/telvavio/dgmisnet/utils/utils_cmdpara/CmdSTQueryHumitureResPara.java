/*
 * Wraps a single humiture result node, with or without main and child command bytes passed to the
 * base class. The node can be replaced later through its setter.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdHumitureResNode;

public class CmdSTQueryHumitureResPara extends CmdBasePara {

    private CmdHumitureResNode cmdHumitureResNode;


    /**
     * No command bytes are given here, so the base class's no-argument constructor runs.
     */
    public CmdSTQueryHumitureResPara(CmdHumitureResNode cmdHumitureResNode) {
        this.cmdHumitureResNode = cmdHumitureResNode;
    }

    public CmdSTQueryHumitureResPara(byte mainCmd, byte childCmd, CmdHumitureResNode cmdHumitureResNode) {
        super(mainCmd, childCmd);
        this.cmdHumitureResNode = cmdHumitureResNode;
    }

    public CmdHumitureResNode getCmdHumitureResNode() {
        return cmdHumitureResNode;
    }

    public void setCmdHumitureResNode(CmdHumitureResNode cmdHumitureResNode) {
        this.cmdHumitureResNode = cmdHumitureResNode;
    }
}
