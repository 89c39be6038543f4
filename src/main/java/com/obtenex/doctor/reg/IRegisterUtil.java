/*
 * Contract for registering a user, with the outcome delivered through a listener.
 */
package com.obtenex.doctor.reg;

import com.obtenex.doctor.web.util.OnResultListener;

public interface IRegisterUtil {
	void register(long phone, String password,String chCode,int userType,OnResultListener listener);
}
