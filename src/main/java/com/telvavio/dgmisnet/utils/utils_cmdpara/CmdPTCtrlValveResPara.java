/*
 * Wraps one CmdPTRefreshValveResNode as the parameter of a valve control reply and passes the
 * response message ID and part number up to CmdBasePara; the node is fixed at construction.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;

/**
 * 功能描述：物联网关向服务器端返回控制阀门命令
 */
public class CmdPTCtrlValveResPara extends CmdBasePara {
    private CmdPTRefreshValveResNode paraValue;

    public CmdPTRefreshValveResNode getParaValue() {
        return paraValue;
    }


    public CmdPTCtrlValveResPara(CmdPTRefreshValveResNode _paraValue,
                                 byte ResponseMessageID,byte ResponseMessageNo)
    {
        super(ResponseMessageID,ResponseMessageNo);
        this.paraValue= _paraValue;
    }


}
