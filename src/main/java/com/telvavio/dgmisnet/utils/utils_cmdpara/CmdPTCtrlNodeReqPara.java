/*
 * Bundles a control code with a list of CmdPTCtrlNodeResNode items and their count for a node
 * control request. All values are set once in the constructor and exposed only through getters,
 * and the inherited message ID and part number stay 0.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTCtrlNodeResNode;

import java.util.ArrayList;
import java.util.List;

/** 功能描述：服务器端发往物联网关的重启节点快捷命令
 *
 */
public class CmdPTCtrlNodeReqPara extends  CmdBasePara {

    //region 字段和属性

    private byte cmdControlCode; //阀门控制码
    private int paraItemCount;//数据项个数
    private List<CmdPTCtrlNodeResNode> ParaItemList=new ArrayList<>();//数据项列表

    /**
     * 阀门控制码
     * @return
     */
    public byte getCmdControlCode() {
        return cmdControlCode;
    }

    public int getParaItemCount() {
        return paraItemCount;
    }

    public List<CmdPTCtrlNodeResNode> getParaItemList() {
        return ParaItemList;
    }

    //endregion 字段和属性

    //region 构造函数

    public CmdPTCtrlNodeReqPara(byte cmdControlCode,List<CmdPTCtrlNodeResNode> paraItemList)
    {
        this.cmdControlCode=cmdControlCode;
        this.ParaItemList=paraItemList;
        // The count is taken from the list size once; items added later through getParaItemList do
        // not change it, and a null list throws NullPointerException here.
        this.paraItemCount=paraItemList.size();
    }

    //endregion 构造函数

}
