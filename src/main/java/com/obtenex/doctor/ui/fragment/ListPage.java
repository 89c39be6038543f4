/*
 * Describes a list page through default methods that forward to one another. The layout id passes
 * through two forwarding steps, so overriding getCustomLayoutId to return a layout makes
 * getLayoutResId return the same value. Without overrides, loading does nothing and refresh,
 * load-more and layout all come out as false or 0.
 */
package com.obtenex.doctor.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 列表页面的配置：适配器、刷新与加载更多开关、布局与数据加载。子类用哪一个名字覆写，都会传到基类读取的那个名字
 */
public interface ListPage {
    /**
     * The only method without a default, so every implementer must supply its adapter.
     */
    BaseQuickAdapter createAdapter();

    default boolean isLoadMoreEnabled() {
        return canLoadMore();
    }

    default boolean canLoadMore() {
        return false;
    }

    default boolean isRefreshEnabled() {
        return canRefresh();
    }

    default boolean canRefresh() {
        return false;
    }

    default void loadData() {
        refreshData();
    }

    default void refreshData() {
    }

    default void onLoadMore() {
    }

    default int getLayoutResId() {
        return getPageLayoutId();
    }

    default int getPageLayoutId() {
        return getCustomLayoutId();
    }

    default int getCustomLayoutId() {
        return 0;
    }
}
