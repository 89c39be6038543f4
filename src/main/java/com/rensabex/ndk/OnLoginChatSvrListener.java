package com.rensabex.ndk;

/**
 * Hears the result of logging in to the chat server (ret 0 = connected, otherwise info says why).
 */
public interface OnLoginChatSvrListener {
	void onLogin(int ret, String info);
}
