/*
 * Static helpers for consult screens: show loads a network image into a view, and open hands an
 * image URL to any installed app that can view images.
 */
package com.obtenex.doctor.ui.adapter.consult;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.obtenex.doctor.R;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 显示网络图片（图片加载器已初始化时），用系统的图片查看打开图片
 */
public class ConsultImages {

    public static void show(ImageView view, String url) {
        // Null or empty URLs and an uninitialised loader are skipped, which leaves the view as it
        // was.
        if (url != null && !url.isEmpty() && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(url, view);
        }
    }

    public static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "image/*");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.consult_no_image_viewer, Toast.LENGTH_SHORT).show();
        }
    }
}
