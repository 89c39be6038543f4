package com.obtenex.doctor.web.util;

/**
 * Result of one server call as the *Util classes hand it on: the data on success, the server's
 * message on failure.
 */
public interface OnResultListener {

	void onResult(boolean isSuccess, int errorCode, Object obj);
}
