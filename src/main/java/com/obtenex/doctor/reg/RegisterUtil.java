/*
 * Registers a user by packing phone, password, check code, user type and a fixed "android" source
 * tag into one request under /register, then turning the reply into a single listener call.
 */
package com.obtenex.doctor.reg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

/**
 * 输入手机号、1  登录密码、3  验证码、5  用户类型  
 * */
public class RegisterUtil extends Web implements IRegisterUtil {
	private final static String url = "/register";
	
	private final static int cmd = 10002;

	public RegisterUtil() {
		super(url);
	}

	@Override
	public void register(long phone, String password,String chCode,int userType,final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("phone", phone);
		param.put("password", password);
		param.put("chcode", chCode);
		param.put("userType", userType);
		param.put("source", "android");
		query(cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int stat, String msg, String body) {
				// Success needs both stat 0 and a body; the listener then gets true and the userId
				// read from the body's JSON, which getLongValue gives as 0 when the field is
				// absent.
				if (stat == 0 && body != null) {
					JSONObject obj = JSON.parseObject(body);
					long userId = obj.getLongValue("userId");
					if (listener != null) {
						listener.onResult(true, stat,userId);
					}
				} else {
					// On failure the server message, not a user id, is passed as the listener's
					// data.
					System.out.println("注册失败");
					if (listener != null) {
						listener.onResult(false, stat,msg);
					}
				}
			}
		});
	}

}
