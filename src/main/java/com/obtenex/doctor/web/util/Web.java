package com.obtenex.doctor.web.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.obtenex.doctor.bean.DoctorInfo;
import com.obtenex.doctor.net.api.Api;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Base of the old version's *Util classes: each names its path on the server ("/register",
 * "/followup", ...) and sends commands there with {@link #query}. The server address is the
 * same setting as the new version's ({@link Api#getBaseUrl()}). Also keeps the logged-in
 * doctor's state.
 */
public class Web {

	static final Handler MAIN = new Handler(Looper.getMainLooper());
	private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "web-query");
			thread.setDaemon(true);
			return thread;
		}
	});

	private static int gUserID;
	private static String checkCode;
	private static String userName;
	private static String headPortrait;
	private static DoctorInfo info;

	private final String path;

	public Web(String path) {
		this.path = path;
	}

	/**
	 * Sends the command off the main thread; the listener hears the reply on the main thread.
	 */
	protected void query(int cmd, IWebKVParam param, CustomRequest.OnRespListener listener) {
		String base = Api.getBaseUrl();
		if (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		POOL.execute(new CustomRequest(base + path, cmd, ((WebParam) param).params, listener));
	}

	public static int getgUserID() {
		return gUserID;
	}

	public static void setUserID(int userID) {
		gUserID = userID;
	}

	public static String getChcode() {
		return checkCode;
	}

	public static void setCheckCode(String chcode) {
		checkCode = chcode;
	}

	public static void setUserName(String name) {
		userName = name;
	}

	public static String getHeadPortrait() {
		return headPortrait;
	}

	public static void setHeadPortrait(String portrait) {
		headPortrait = portrait;
	}

	public static DoctorInfo getInfo() {
		return info;
	}

	public static void setInfo(DoctorInfo doctorInfo) {
		info = doctorInfo;
	}

	/**
	 * The logged-in doctor's DOCTORTYPE; 0 before the profile is loaded.
	 */
	public static int getDoctorType() {
		return info == null ? 0 : info.getDoctortype();
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
}
