/*
 * Carries a list of CmdPTQueryStationResNode items and the list's size as the parameters of a
 * station query request; both are set once in the constructor.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTQueryStationResNode;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 : 服务器端查询物联基站请求命令
 *
 */
public class CmdPTQueryStationReqPara extends CmdBasePara {

    //region 字段和属性
    private int paraItemCount;//数据项个数
    private List<CmdPTQueryStationResNode> paraItemList=new ArrayList<>();//数据项列表

    public int getParaItemCount() {
        return paraItemCount;
    }

    public List<CmdPTQueryStationResNode> getParaItemList() {
        return paraItemList;
    }

    //endregion 字段和属性

    //region 构造函数

    public CmdPTQueryStationReqPara (List<CmdPTQueryStationResNode> _paraItemList)
    {
        this.paraItemList =_paraItemList;
        // The count is fixed at the list size at construction and does not follow later additions
        // through getParaItemList; a null list throws NullPointerException here.
        this.paraItemCount=_paraItemList.size();
    }

    //endregion 构造函数
}
