/*
 * Single-method callback that receives one incoming ChatMessage at a time.
 */
package com.rensabex.ndk;

import com.obtenex.doctor.bean.ChatMessage;

public interface OnRecvChatMsgListener {
	void onRecvMsg(ChatMessage msg);
}
