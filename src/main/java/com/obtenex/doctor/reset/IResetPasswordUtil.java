/*
 * Contract for two password operations: a reset checked by a code, and a change checked by the old
 * password.
 */
package com.obtenex.doctor.reset;

import com.obtenex.doctor.web.util.OnResultListener;

public interface IResetPasswordUtil {
	void ResetPassword(String account,String chcode,String newPassword,long phone,OnResultListener listener);
	
	void UpdatePassword(String account, String oldPassword, String newPassword, OnResultListener listener);
}
