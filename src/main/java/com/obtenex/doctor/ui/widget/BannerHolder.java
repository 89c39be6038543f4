/*
 * Banner page that loads a remote image by URL into a center-cropped ImageView. The banner calls
 * createView first and keeps the ImageView in a field, then calls UpdateUI, which loads into that
 * view. The global image loader is set up the first time it is needed.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obtenex.doctor.R;

import yiliao.com.uilib.convenientbanner.holder.Holder;

/**
 * 首页轮播图的一页：按地址加载网络图片，加载前和失败时显示底色
 */
public class BannerHolder implements Holder<String> {
    /**
     * Set only in createView, so UpdateUI has to run after createView on the same holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundResource(R.color.colorPrimary);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader loader = ImageLoader.getInstance();
        // The loader is set up lazily with the default configuration on the application context,
        // so an Activity context passed in is not held by the global loader.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        loader.displayImage(data, imageView);
    }
}
