/*
 * Shows one news category as a paged list. The category type goes into the arguments in
 * newInstance and is copied onto the presenter when the presenter is created. The first load asks
 * the presenter to refresh. Tapping an item opens the detail screen with a URL built from the
 * current user id and the item id.
 */
package com.obtenex.doctor.ui.fragment.news;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.UrlUtils;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.bean.information.NewsListBean;
import com.obtenex.doctor.presenter.news.NewsListPresenter;
import com.obtenex.doctor.ui.activity.news.NewsDetailActivity;
import com.obtenex.doctor.ui.adapter.news.NewsAdapter;
import com.obtenex.doctor.ui.fragment.BasePageFragment;

import java.util.ArrayList;

/**
 * 资讯的一个类别：下拉刷新、上拉加载更多，点开进入资讯详情
 */
public class NewsListFragment extends BasePageFragment<NewsListPresenter> {
    private static final String ARG_TYPE = "type";

    public static NewsListFragment newInstance(int type) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object newP() {
        NewsListPresenter presenter = new NewsListPresenter();
        // Null arguments fall back to type 0, so creating the fragment without newInstance still
        // gives a presenter, just for type 0.
        presenter.setType(getArguments() != null ? getArguments().getInt(ARG_TYPE) : 0);
        return presenter;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // Starts with an empty list; the presenter fills it later.
        return new NewsAdapter(new ArrayList<NewsListBean.NewsListItemBean>());
    }

    @Override
    public void loadData() {
        getP().refresh();
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewsListBean.NewsListItemBean item = (NewsListBean.NewsListItemBean) adapter.getData().get(position);
        // The item id is passed both on its own and inside the built URL, together with the title
        // and intro.
        NewsDetailActivity.start(getActivity(), item.INFOID,
                UrlUtils.buildNewsDetailUrl(UserManager.getInstance().getUserId(), item.INFOID),
                item.INFOTITLE, item.INFOINTRO);
    }
}
