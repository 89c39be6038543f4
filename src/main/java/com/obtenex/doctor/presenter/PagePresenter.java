/*
 * Shares paging between list presenters. loadPage requests one page, then updates the view's
 * adapter, the page counter, and the load-more and refresh states in one success callback. The
 * adapter and refresh layout are found by calling the view's public getAdapter and
 * getRefreshLayout by reflection, unless a subclass overrides adapter or refreshLayout.
 */
package com.obtenex.doctor.presenter;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 分页列表的 Presenter：page 为下一次要加载的页（从 1 开始）。loadPage 把结果交给视图的适配器
 * （刷新时替换，加载更多时追加），并结束刷新与加载更多的状态
 */
public class PagePresenter<V> extends BasePresenter<V> {
    protected int page = 1;
    protected int pageSize = 10;

    protected <T> void loadPage(Flowable<List<T>> call, final boolean refresh) {
        request(call, new Consumer<List<T>>() {
            @Override
            public void accept(List<T> list) throws Exception {
                BaseQuickAdapter adapter = adapter();
                if (refresh) {
                    adapter.setNewData(list);
                } else {
                    ((BaseQuickAdapter) adapter).addData(list);
                }
                // A refresh loads page 1, so the next page is 2; otherwise the counter moves on by
                // one, e.g. page 3 becomes 4. A page shorter than pageSize, say 4 of 10 items,
                // ends load-more.
                page = (refresh ? 1 : page) + 1;
                if (list.size() < pageSize) {
                    ((BaseQuickAdapter) adapter).loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                stopRefreshing();
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                // page is left as it was, so the next loadMore asks for the same page again.
                toast(error.getMessage());
                adapter().loadMoreComplete();
                stopRefreshing();
            }
        });
    }

    /** 视图的适配器与刷新控件；视图没有 getAdapter / getRefreshLayout 时子类覆写 */
    protected BaseQuickAdapter adapter() {
        return (BaseQuickAdapter) viewPart("getAdapter");
    }

    protected SwipeRefreshLayout refreshLayout() {
        return (SwipeRefreshLayout) viewPart("getRefreshLayout");
    }

    private void stopRefreshing() {
        SwipeRefreshLayout layout = refreshLayout();
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }

    /** 列表页面（BasePageActivity、BasePageFragment）的 getAdapter / getRefreshLayout */
    private Object viewPart(String getter) {
        try {
            // getMethod finds only public no-argument methods, inherited ones included; a missing
            // method becomes an IllegalStateException naming the view class.
            return getV().getClass().getMethod(getter).invoke(getV());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getV().getClass().getName() + " has no " + getter, e);
        }
    }
}
