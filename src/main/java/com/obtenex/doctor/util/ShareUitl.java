package com.obtenex.doctor.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.obtenex.doctor.bean.ShareInfo;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Shares a news item or the app. The Umeng platforms are not available here, so the share goes
 * through the system's share sheet (any installed app that takes text).
 */
public class ShareUitl {

	private final Activity activity;
	private ShareInfo shareInfo;
	private Intent intent;

	public ShareUitl(Activity activity, UMSocialService controller, Bitmap image) {
		// The Umeng service and the picture have no platform to go to; the text is shared.
		this.activity = activity;
	}

	/**
	 * Prepares the plain-text share that every platform takes.
	 */
	public void configPlatforms() {
		intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
	}

	public void setShareContent(ShareInfo info) {
		shareInfo = info;
		if (intent == null) {
			configPlatforms();
		}
		intent.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
		intent.putExtra(Intent.EXTRA_TEXT, info.getUrl() == null ? info.getContent()
				: info.getContent() + " " + info.getUrl());
	}

	/**
	 * Opens the share sheet with the content set.
	 */
	public void addCustomPlatforms() {
		if (shareInfo == null) {
			return;
		}
		activity.startActivity(Intent.createChooser(intent, shareInfo.getTitle()));
	}
}
