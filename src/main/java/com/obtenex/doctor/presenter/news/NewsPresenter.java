package com.obtenex.doctor.presenter.news;

import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.fragment.news.NewsFragment;

/**
 * 资讯标签页：各类别的列表由 NewsListPresenter 加载
 */
public class NewsPresenter extends BasePresenter<NewsFragment> {
}
