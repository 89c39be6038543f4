/*
 * Describes a paged list fragment through default methods that forward to one another. The refresh
 * flag passes through three names, isRefreshEnabled to hasRefresh to isRefreshable, so overriding
 * any one of them changes what isRefreshEnabled returns. Without overrides, the adapter is null,
 * both flags are false and loading does nothing.
 */
package com.obtenex.doctor.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 分页列表 Fragment 的配置：适配器、刷新与加载更多开关、布局与数据加载。子类用哪一个名字覆写，都会传到基类读取的那个名字
 */
public interface PageListConfig {
    default BaseQuickAdapter createAdapter() {
        return initAdapter();
    }

    /**
     * Returns null by default, so createAdapter also yields null unless one of the two methods is
     * overridden.
     */
    default BaseQuickAdapter initAdapter() {
        return null;
    }

    default boolean isLoadMoreEnabled() {
        return hasLoadMore();
    }

    default boolean hasLoadMore() {
        return false;
    }

    default boolean isRefreshEnabled() {
        return hasRefresh();
    }

    default boolean hasRefresh() {
        return isRefreshable();
    }

    default boolean isRefreshable() {
        return false;
    }

    default void loadData() {
        refreshData();
    }

    default void refreshData() {
    }

    default int getListLayoutId() {
        return 0;
    }
}
