/*
 * Base for fragment activities that, on each resume, stops the push service and registers the
 * device on a background thread, and on stop notifies the application handler once the app has
 * left the foreground. isAppOnForeground decides this by scanning the running processes for this
 * package at foreground importance.
 */
package com.obtenex.doctor.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.obtenex.addUserDevice.AddUserDeviceUtil;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.List;

public class BaseActivity extends FragmentActivity {

	private boolean isActive = false;

	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (isActive == false) {
				isActive = true;
			}
			// This runs on every resume. addUserDevice receives the current user id, the fixed
			// values 1 and 2 and an empty string, and its result is ignored.
			JPushInterface.stopPush(getApplication());
			new AddUserDeviceUtil().addUserDevice(Web.getgUserID(), 1, 2, "",
					new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object data) {

						}
					});
		}
	};

	protected void onStop() {
		super.onStop();
		// onStop also fires when another activity of the app covers this one, so the foreground
		// check separates moving within the app from leaving it. Only leaving posts message 1,
		// with an empty string as obj, to YLApplication.mHandler.
		if (!isAppOnForeground()) {// 判断程序是否在后台运行
			isActive = false;
			YLApplication.mHandler.sendMessage(YLApplication.mHandler
					.obtainMessage(1, ""));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		new Thread(runnable).start();
	}

	public boolean isAppOnForeground() {
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		boolean result = false;
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				// The process name must equal the package name exactly, so an app process with a
				// suffixed name does not count.
				if (appProcess.processName.equals(packageName)
						&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					result = true;
					break;
				}
			}
		}

		return result;
	}
}
