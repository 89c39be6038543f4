package com.obtenex.addUserDevice;

import com.obtenex.doctor.web.util.OnResultListener;

/**
 * Registers a phone's device token, and the outcome is reported only through the listener.
 */
public interface IAddUserDeviceUtil {

	/**
	 * 功能：添加用户设备号
	 * @param userId 用户id
	 * @param userType 用户类型
	 * @param deviceType 手机设备类型
	 * @param deviceToken 手机设备token
	 * @param listener 结果回调
	 */
	public void addUserDevice(int userId,int userType,int deviceType,String deviceToken,
			OnResultListener listener);
}
