/*
 * Binds each saved news item in the user's collection to a row showing its title, its intro, its
 * creation time as a year-month-day date, and a thumbnail fetched through the app's image loader.
 */
package com.obtenex.doctor.ui.adapter.my;

import android.content.Context;
import android.widget.ImageView;

import cn.droidlover.xdroidmvp.imageloader.ILoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.UrlUtils;
import com.obtenex.doctor.net.bean.information.NewsCollectionListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的收藏：收藏的资讯
 */
public class NewsCollectionAdapter extends BaseQuickAdapter<NewsCollectionListBean.NewsCollectionItemBean, BaseViewHolder> {
    /**
     * Uses the device's default locale, and this one instance is shared by every bind on this
     * adapter.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public NewsCollectionAdapter(Context context, List<NewsCollectionListBean.NewsCollectionItemBean> data) {
        super(R.layout.item_my_collection, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsCollectionListBean.NewsCollectionItemBean item) {
        helper.setText(R.id.tv_title, item.getINFOTITLE())
                .setText(R.id.tv_intro, item.getINFOINTRO())
                .setText(R.id.tv_time, format.format(new Date(item.getCREATETIME())));
        // The stored image path is expanded to a full URL first, and the background color is
        // passed for both loader options, so a pending or missing image shows a plain tile.
        cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_image), UrlUtils.toFullUrl(item.getZOOMURL()), new ILoader.Options(R.color.bgcolor, R.color.bgcolor));
    }
}
