/*
 * Fills a news list row with the title, intro and publish date, and loads the thumbnail through
 * Universal Image Loader, hiding the image view when the item has no image path.
 */
package com.obtenex.doctor.ui.adapter.news;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obtenex.doctor.R;
import com.obtenex.doctor.UrlUtils;
import com.obtenex.doctor.net.bean.information.NewsListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 资讯列表的一条：图片、标题、简介、发布日期
 */
public class NewsAdapter extends BaseQuickAdapter<NewsListBean.NewsListItemBean, BaseViewHolder> {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public NewsAdapter(List<NewsListBean.NewsListItemBean> data) {
        super(R.layout.item_app_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.NewsListItemBean item) {
        helper.setText(R.id.tv_title, item.INFOTITLE)
                .setText(R.id.tv_intro, item.INFOINTRO)
                .setText(R.id.tv_time, format.format(new Date(item.CREATETIME)));
        ImageView ivThumb = helper.getView(R.id.iv_thumb);
        // Rows are recycled, so a row without an image must hide the view here, and a row with an
        // image must show it again below.
        if (TextUtils.isEmpty(item.ZOOMURL)) {
            ivThumb.setVisibility(View.GONE);
            return;
        }
        ivThumb.setVisibility(View.VISIBLE);
        ImageLoader loader = ImageLoader.getInstance();
        // Initializes the shared loader with a default configuration on first use if nothing else
        // has. The application context is used so no activity is held.
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(ivThumb.getContext().getApplicationContext()));
        }
        // Relative image paths are expanded to full URLs before loading.
        loader.displayImage(UrlUtils.toFullUrl(item.ZOOMURL), ivThumb);
    }
}
