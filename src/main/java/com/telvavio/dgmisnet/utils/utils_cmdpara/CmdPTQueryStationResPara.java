/*
 * Holds station result nodes with the main and child command bytes passed to the base class, plus
 * an item count taken from the list.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTQueryStationResNode;

import java.util.ArrayList;
import java.util.List;

public class CmdPTQueryStationResPara extends CmdBasePara {
    private List<CmdPTQueryStationResNode> ParaItemList = new ArrayList<>();
    private int ParaItemCount;

    public CmdPTQueryStationResPara(List<CmdPTQueryStationResNode> paraItemList,byte mainCmd, byte childCmd){
        super(mainCmd,childCmd);
        // The count is fixed here, and later changes to the stored list do not update it.
        ParaItemCount = paraItemList.size();
        ParaItemList = paraItemList;
    }

    public int getParaItemCount() {
        return ParaItemCount;
    }

    public List<CmdPTQueryStationResNode> getParaItemList() {
        return ParaItemList;
    }
}
