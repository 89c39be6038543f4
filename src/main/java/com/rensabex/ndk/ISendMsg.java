package com.rensabex.ndk;

/**
 * Receives the send responses JNICallbackService relays (status 0 = accepted; time in seconds).
 */
public interface ISendMsg {
	void handleMsgResp(int status, int msgId, int sequence, long time);
}
