/*
 * Mutable result of a send: a success flag, the command text that was sent, and a tip message.
 */
package com.telvavio.dgmisnet.headClientAggregation.listener;

public class SendResult {
    /**
     * Defaults are false and empty strings, so a result that was never filled reads as a failure
     * with no message.
     */
    private boolean Success = false;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getCmdContent() {
        return CmdContent;
    }

    public void setCmdContent(String cmdContent) {
        CmdContent = cmdContent;
    }

    public String getTipMessage() {
        return TipMessage;
    }

    public void setTipMessage(String tipMessage) {
        TipMessage = tipMessage;
    }

    private String CmdContent = "";
    private String TipMessage = "";

}
