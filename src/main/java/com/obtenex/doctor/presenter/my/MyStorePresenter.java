/*
 * Pages through the doctor's collected items using PagePresenter's shared paging.
 */
package com.obtenex.doctor.presenter.my;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.my.MyStoreActivity;

/**
 * 我的收藏：分页加载收藏的资讯
 */
public class MyStorePresenter extends PagePresenter<MyStoreActivity> {

    public void loadCollections() {
        refresh();
    }

    @Override
    public void refresh() {
        // refresh always requests page 1, while loadMore uses the page counter kept by
        // PagePresenter.
        loadPage(MyApi.getCollections(UserManager.getInstance().getUserId(), 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        loadPage(MyApi.getCollections(UserManager.getInstance().getUserId(), page, pageSize), false);
    }
}
