/*
 * Banner page for local drawable resources. The scale type chosen in the constructor is applied
 * when createView builds the ImageView, and UpdateUI then sets the resource.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import yiliao.com.uilib.convenientbanner.holder.Holder;

/**
 * 本地图片轮播的一页：显示图片资源，缩放方式由调用者给出
 */
public class BannerImageHolder implements Holder<Integer> {
    private final ImageView.ScaleType scaleType;
    /**
     * Assigned in createView, so UpdateUI has to come after it.
     */
    private ImageView imageView;

    public BannerImageHolder(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        // data is unboxed to an int here, so a null value throws.
        imageView.setImageResource(data);
    }
}
