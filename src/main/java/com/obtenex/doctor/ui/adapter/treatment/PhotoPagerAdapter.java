/*
 * Full-size photo pager for treatment records; it adds nothing and passes the context and photos
 * to the shared pager.
 */
package com.obtenex.doctor.ui.adapter.treatment;

import android.content.Context;

import com.obtenex.doctor.net.bean.common.FileBean;

import java.util.List;

/**
 * 治疗记录图片的大图浏览
 */
public class PhotoPagerAdapter extends com.obtenex.doctor.ui.adapter.photo.PhotoPagerAdapter {

    public PhotoPagerAdapter(Context context, List<FileBean> photos) {
        super(context, photos);
    }
}
