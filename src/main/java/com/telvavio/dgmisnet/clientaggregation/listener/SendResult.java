/*
 * Carries the outcome of one send: whether it succeeded, the command content chosen, and a tip
 * message. SendMessage fills it from the device client's own result. A new instance has Success
 * false and both strings null.
 */
package com.telvavio.dgmisnet.clientaggregation.listener;

public class SendResult {

	/**
	 * 是否发送成功
	 */
	private boolean Success;
	
	/**
	 * 发送的消息内容
	 */
	private String CmdContent;
	
	/**
	 * 提示信息
	 */
	private String TipMessage;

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
}
