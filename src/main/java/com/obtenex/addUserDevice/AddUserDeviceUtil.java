/*
 * Registers a user's device by sending userId, userType, deviceType and deviceToken as command
 * 10006 on the /register path through the inherited query. The result goes to the caller's
 * listener: on failure it gets the server state and message, and on success it gets state 0 and a
 * fixed success string.
 */
package com.obtenex.addUserDevice;

import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

public class AddUserDeviceUtil extends Web implements IAddUserDeviceUtil {

	private static final String url = "/register";
	private static final int cmd = 10006;
	
	public AddUserDeviceUtil() {
		super(url);
	}
	
	@Override
	public void addUserDevice(int userId,int userType,int deviceType,String deviceToken,
			final OnResultListener listener) {
		IWebKVParam param = new WebParam();
		param.put("userId",userId);
		param.put("userType",userType);
		param.put("deviceType", deviceType);
		param.put("deviceToken", deviceToken);
		query(cmd, param, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				// Any nonzero state counts as failure. The listener may be null, so each callback
				// is guarded.
				if (state != 0) {
					System.out.println("添加用户设备号失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
					return;
				}
				String result = "添加用户设备号成功";
				if (listener != null) {
					listener.onResult(true, state, result);
				}
			}
		});
	}
}
