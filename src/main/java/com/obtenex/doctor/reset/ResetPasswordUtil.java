/*
 * Sends password reset and password change requests under /register, each with its own command
 * code, and maps the reply status to a listener call. Both methods build a key-value parameter set
 * and hand it to the inherited query. Both treat stat 0 as success and pass a fixed success text
 * rather than anything from the reply body; otherwise they pass the server message.
 */
package com.obtenex.doctor.reset;

import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

/**
 * 输入用户账号（手机号、邮箱、身份证号、医生注册号）、2 验证码、3 用户新密码、
4  用户手机号

 * */
public class ResetPasswordUtil extends Web implements IResetPasswordUtil {
	private final static String url = "/register";
	
	/**
	 * Command for the code-checked reset; update_cmd below is for the change that checks the old
	 * password instead of a code.
	 */
	private final static int cmd = 10004;
	
	private final static int update_cmd = 10005;

	public ResetPasswordUtil() {
		super(url);
	}

	@Override
	public void ResetPassword(String account, String chcode,String newPassword,long phone,final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("account", account);
		param.put("chcode", chcode);
		param.put("newPassword", newPassword);
		param.put("\t", phone);
		query(cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				// Only stat decides the outcome here; the body is never read, so success is
				// reported even when the body is empty.
				if (stat != 0) {
					System.out.println("重置密码失败");
					if (listener != null) {
						listener.onResult(false, stat,msg);
					}
				} else {
					String resu = "重置密码成功";
					if (listener != null) {
						listener.onResult(true, stat,resu);
					}
				}
			}
		});
	}

	@Override
	public void UpdatePassword(String account, String oldPassword, String newPassword, final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("account", account);
		param.put("oldPassword", oldPassword);
		param.put("newPassword", newPassword);
		query(update_cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				if (stat != 0) {
					System.out.println("修改密码失败");
					if (listener != null) {
						listener.onResult(false, stat,msg);
					}
				} else {
					String resu = "修改密码成功";
					if (listener != null) {
						listener.onResult(true, stat,resu);
					}
				}
			}
		});
		
	}
}
