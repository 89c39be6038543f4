/*
 * Package-private callback set that OrderHandler invokes once per decoded native event: login
 * result, incoming message, send acknowledgement and reminder.
 */
package com.rensabex.ndk;

import com.obtenex.doctor.bean.ChatMessage;
import com.obtenex.doctor.bean.TaskInfo;

interface OnRecvOrderListener
{
	
	
	/**
	 * 登录聊天服务器返回结果
	 */
	public void onLoginChatSvrResult(int ret,String error);
	
	public void onRecvTextMsg(ChatMessage recvChatMsg);
	
	public void onSendMsgResponse(int staus,int msgId,int sequence,long time);
	
	public void OngetRemind(TaskInfo taskInfo);
	
	
}
