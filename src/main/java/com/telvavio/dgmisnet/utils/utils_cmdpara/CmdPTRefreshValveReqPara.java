/*
 * Carries a list of refresh nodes, a node count, a control mode byte and a bridge valve string,
 * each with plain getters and setters. The base class gets no command bytes here, and the count is
 * set only from the list passed to the constructor or through its own setter.
 */
package com.telvavio.dgmisnet.utils.utils_cmdpara;

import com.telvavio.dgmisnet.utils.utils_cmdvalveParaNode.CmdPTRefreshValveResNode;

import java.util.List;

public class CmdPTRefreshValveReqPara extends CmdBasePara {
    private byte NodeCount;
    private List<CmdPTRefreshValveResNode> NodeList;
    private byte fControlMode = 0;
    /**
     * Default bridge value, kept unless setfBridgeValve replaces it.
     */
    private String fBridgeValve = "00-00-00-00";
    public CmdPTRefreshValveReqPara(List<CmdPTRefreshValveResNode> NodeList) {
        // The size is cast to byte, so lists over 127 wrap: 200 nodes give -56. setNodeList does
        // not change this count.
        this.NodeCount = (byte)NodeList.size();
        this.NodeList = NodeList;
    }

    public byte getNodeCount() {
        return this.NodeCount;
    }

    public void setNodeCount(byte NodeCount) {
        this.NodeCount = NodeCount;
    }

    public List<CmdPTRefreshValveResNode> getNodeList() {
        return this.NodeList;
    }

    public void setNodeList(List<CmdPTRefreshValveResNode> NodeList) {
        this.NodeList = NodeList;
    }

    public void setfControlMode(byte fControlMode) {
        this.fControlMode = fControlMode;
    }

    public void setfBridgeValve(String fBridgeValve) {
        this.fBridgeValve = fBridgeValve;
    }

    public byte getfControlMode() {
        return fControlMode;
    }

    public String getfBridgeValve() {
        return fBridgeValve;
    }
}
