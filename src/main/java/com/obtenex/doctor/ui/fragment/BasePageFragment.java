/*
 * Base for paged list fragments. initData builds a vertical RecyclerView whose adapter comes from
 * the subclass's createAdapter, then configures swipe-to-refresh, then calls loadData. Subclass
 * flags isRefreshEnabled and isLoadMoreEnabled decide which gestures are wired up. Pulling to
 * refresh calls the presenter's refresh, and reaching the list end calls its loadMore, so the
 * presenter drives all data loading.
 */
package com.obtenex.doctor.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.PagePresenter;

public abstract class BasePageFragment<P extends PagePresenter> extends XFragment<P>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, PageListConfig {

    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout refreshLayout;

    private BaseQuickAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before loadData runs, because the loaded data is delivered into
        // it.
        initRecyclerView();
        initRefreshLayout();
        loadData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = createAdapter();
        // The cast picks the item-click interface, since this class implements several listener
        // types.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        // load-more listener is only attached when paging is enabled
        if (isLoadMoreEnabled()) {
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
        // Load-more is switched off explicitly when disabled, not just left without a listener.
        adapter.setEnableLoadMore(isLoadMoreEnabled());
        recyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        if (isRefreshEnabled()) {
            refreshLayout.setOnRefreshListener(this);
        }
        // Disabling the layout blocks the pull gesture when refresh is off. The color scheme is
        // still set either way.
        refreshLayout.setEnabled(isRefreshEnabled());
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    @Override
    public int getLayoutId() {
        // A non-positive id from getListLayoutId falls back to the shared refresh-list layout.
        return getListLayoutId() > 0 ? getListLayoutId() : R.layout.fragment_refresh_list;
    }

    @Override
    public void onRefresh() {
        getP().refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        getP().loadMore();
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }
}
