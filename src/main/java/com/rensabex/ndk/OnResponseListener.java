package com.rensabex.ndk;

/**
 * Hears the chat server's answer to one sent message (code 0 = accepted; time in seconds).
 */
public interface OnResponseListener {
	void onResponse(int code, int msgId, int sequence, long time);
}
