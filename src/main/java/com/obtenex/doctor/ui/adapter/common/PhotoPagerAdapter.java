/*
 * Large-image pager for nodule photos that passes the context and photos straight to the shared
 * photo pager adapter.
 */
package com.obtenex.doctor.ui.adapter.common;

import android.content.Context;

import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

/**
 * 大图浏览（结节图片）
 */
public class PhotoPagerAdapter extends com.obtenex.doctor.ui.adapter.photo.PhotoPagerAdapter {

    public PhotoPagerAdapter(Context context, List<FileBean> photos) {
        super(context, photos);
    }
}
