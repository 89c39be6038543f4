package com.obtenex.doctor.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obtenex.doctor.DoctorApplication;

/**
 * The old version's global state. Not an Application: the app's application is
 * {@link DoctorApplication}; this holds what the old screens share (context, main-thread handler,
 * image loader and its display options).
 */
public class YLApplication {

	public static final Handler mHandler = new Handler(Looper.getMainLooper());

	public static final ImageLoader imageLoader = ImageLoader.getInstance();

	public static final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	static {
		// Set up on first use of this class, when the application exists.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(getContext()));
		}
	}

	public static Context getContext() {
		return DoctorApplication.instance;
	}
}
