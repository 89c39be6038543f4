/*
 * Loads one category of news page by page. The base class supplies page, pageSize and the handling
 * of each loaded page. setType must be called before the first load.
 */
package com.obtenex.doctor.presenter.news;

import com.obtenex.doctor.net.api.NewsApi;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.fragment.news.NewsListFragment;

/**
 * 一个类别的资讯列表，按发布时间倒序分页
 */
public class NewsListPresenter extends PagePresenter<NewsListFragment> {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void refresh() {
        // Refresh always asks for page 1. loadMore asks for the base class's current page.
        loadPage(NewsApi.getNews(type, 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        loadPage(NewsApi.getNews(type, page, pageSize), false);
    }
}
