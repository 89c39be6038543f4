/*
 * Opens a URL in whatever app handles viewing it; when none is installed, a short toast is shown
 * in place of the ActivityNotFoundException.
 */
package com.obtenex.doctor.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * 用系统浏览器打开网页
 */
public class WebUtils {

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开网页的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
