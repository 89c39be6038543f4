/*
 * Pages through a list of file records with one full-size ImageView per page, loading each image
 * from the URI built by AttachmentAdapter.imageUri. The list is held by reference, so changes the
 * owner makes to it show up after notifyDataSetChanged.
 */
package com.obtenex.doctor.ui.adapter.photo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtenex.doctor.net.bean.common.FileBean;
import com.obtenex.doctor.ui.adapter.fiveA.AttachmentAdapter;

import java.util.List;

/**
 * 大图浏览：每页一张图。列表由调用方持有，删除后调用 notifyDataSetChanged 即重建各页
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<FileBean> photos;

    public PhotoPagerAdapter(Context context, List<FileBean> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet(image, AttachmentAdapter.imageUri(photos.get(position).getFILEPATH()), null);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every page as gone, so after notifyDataSetChanged the pager destroys and
        // recreates all pages, and a deleted photo does not linger.
        return POSITION_NONE;
    }
}
