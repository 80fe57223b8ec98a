/*
 * Holds a timestamp and a list of refresh nodes with their count, plus main and child command
 * bytes passed to the base class. All of these are set in the constructor and are only read
 * afterwards.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CmdSTValveUpdateResPara extends CmdBasePara {
    private byte ParaItemCount;
    private Date FDateTime;
    private List<CmdPTRefreshValveResNode> ParaItemList = new ArrayList<>();

    public CmdSTValveUpdateResPara(Date fdatetime,
                                   List<CmdPTRefreshValveResNode> paraItemList,
                                   byte mainCmd, byte childCmd){
        super(mainCmd, childCmd);
        ParaItemList = paraItemList;
        FDateTime = fdatetime;
        // The size is cast to byte, so sizes above 127 wrap: 130 becomes -126.
        ParaItemCount = (byte)paraItemList.size();
    }

    public byte getParaItemCount() {
        return ParaItemCount;
    }

    public Date getFDateTime() {
        return FDateTime;
    }

    public List<CmdPTRefreshValveResNode> getParaItemList() {
        return ParaItemList;
    }
}
