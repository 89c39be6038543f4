/*
 * Base screen for a paged, pull-to-refresh list whose type and rows come from a subclass. initData
 * passes the subclass's paper type to a PaperPresenter, wires the RecyclerView, adapter and swipe
 * layout back to this fragment, then asks for the first page. Swiping down calls the presenter's
 * refresh() and reaching the end of the list calls its loadMore(). The class declares
 * OnItemClickListener but defines no onItemClick, so each concrete subclass must provide it along
 * with getPaperType and createAdapter.
 */
package com.obtenex.doctor.ui.fragment.paper;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.paper.PaperPresenter;

public abstract class PaperListFragment extends XFragment<PaperPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TYPE_KEY = "type";

    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    public com.chad.library.adapter.base.BaseQuickAdapter adapter;

    @Override
    public PaperPresenter newP() {
        // Delegates to createPresenter() so a subclass can supply a different PaperPresenter.
        return createPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The type must be set before refresh() so the first request uses this subclass's type,
        // and setupList runs first so the adapter and listeners are in place before any load
        // starts.
        getP().setType(getPaperType());
        setupList();
        getP().refresh();
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // vertical orientation
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);

        adapter = createAdapter();

        // The cast names the listener type this fragment is registered as; it implements both
        // OnItemClickListener and RequestLoadMoreListener.
        adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) this);
        adapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        // The spinner is shown at once because initData starts the first load right after this
        // setup.
        refreshLayout.setRefreshing(true);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    public abstract int getPaperType();

    public abstract com.chad.library.adapter.base.BaseQuickAdapter createAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    public PaperPresenter createPresenter() {
        return new PaperPresenter();
    }

    @Override
    public void onRefresh() {
        getP().refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        getP().loadMore();
    }
}
