/*
 * Starts another activity from the given one, optionally copying a bundle's extras into the Intent
 * or asking for a result.
 */
package com.obtenex.doctor.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen of the old version, with extras or for a result.
 */
public class ActivityJump {

	public static void jumpActivity(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}

	public static void jumpActivity(Activity activity, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(activity, cls);
		// A null bundle starts the screen with no extras.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		activity.startActivity(intent);
	}

	public static void jumpforResultActivity(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(activity, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// The result arrives in the calling activity's onActivityResult with this requestCode.
		activity.startActivityForResult(intent, requestCode);
	}
}
