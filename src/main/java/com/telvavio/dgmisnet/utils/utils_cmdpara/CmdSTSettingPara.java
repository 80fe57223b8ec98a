/*
 * Holds a list of setting items and its size, both fixed at construction. The base class gets no
 * command bytes.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdSTSettingParaItem;

import java.util.ArrayList;
import java.util.List;

public class CmdSTSettingPara extends CmdBasePara {
    private List<CmdSTSettingParaItem> paraItemList = new ArrayList<>();
    private int paraItemCount;

    public CmdSTSettingPara(List<CmdSTSettingParaItem> paraItemList) {
        this.paraItemList = paraItemList;
        // The count is taken once. The list reference is stored as passed, replacing the empty
        // default.
        paraItemCount = paraItemList.size();
    }

    public int getParaItemCount() {
        return paraItemCount;
    }

    public List<CmdSTSettingParaItem> getParaItemList() {
        return paraItemList;
    }
}
