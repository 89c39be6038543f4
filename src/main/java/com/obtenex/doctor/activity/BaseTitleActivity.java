/*
 * Base for plain activities that hides the soft keyboard on touches no view handles, and repeats
 * the push logic of BaseActivity. On each resume a thread stops the push service and registers the
 * device. On stop, message 1 goes to the application handler if the app is no longer in the
 * foreground.
 */
package com.obtenex.doctor.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.obtenex.addUserDevice.AddUserDeviceUtil;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.List;

/**
 * 触摸时隐藏输入法，并处理程序进入后台时的推送服务
 */
public class BaseTitleActivity extends Activity {

	private boolean isActive = false;

	// 下面是主界面压入后台推送服务代码
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (isActive == false) {
				isActive = true;
			}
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

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent only receives touches that no view consumed, so tapping blank
		// space on ACTION_DOWN dismisses the keyboard, while tapping into a field does not.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				// The focused view's window token identifies the window whose input method is
				// hidden; with no focused view nothing happens.
				hideSoftInput(getCurrentFocus().getWindowToken());
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 隐藏软键盘
	 * 
	 * @param token
	 */
	private void hideSoftInput(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flags of 0 hide the keyboard whether it was shown implicitly or explicitly.
			im.hideSoftInputFromWindow(token, 0);
		}
	}

	/**
	 * 下面代码都是主界面压入后台推送服务代码
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Leaving for another activity of the same app keeps the app in the foreground and sends
		// nothing; only going to the background posts message 1.
		if (!isAppOnForeground()) {// 判断程序是否在后台运行
			isActive = false;
			YLApplication.mHandler.sendMessage(YLApplication.mHandler
					.obtainMessage(1, ""));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume starts a new thread, so quick pause and resume cycles can repeat the device
		// registration.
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
			// The loop stops at the first process of this package at foreground importance.
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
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
