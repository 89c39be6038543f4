/*
 * A base screen for paged lists. It wires a vertical RecyclerView and a SwipeRefreshLayout to the
 * presenter, so a pull calls getP().refresh() and reaching the list end calls getP().loadMore().
 * initData(Bundle) builds the list, then the refresh layout, then runs the subclass initData() and
 * finally loadData(). That order means the adapter from createAdapter() already exists when
 * subclass setup runs. isRefreshEnabled() and isLoadMoreEnabled() decide which of the two gestures
 * is live.
 */
package com.obtenex.doctor.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.fragment.ListPage;
import com.obtenex.doctor.ui.widget.ItemDivider;

public abstract class BasePageActivity<P extends BasePresenter> extends SimepleToolbarActivity<P> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, ListPage {

	@BindView(R.id.swipelayout) protected SwipeRefreshLayout refreshLayout;
	@BindView(R.id.listview) protected RecyclerView recyclerView;
	protected BaseQuickAdapter adapter;

	@Override public void initData(Bundle savedInstanceState) {
		setUpRecyclerView();
		setUpRefreshLayout();
		initData();
		loadData();
	}

	private void setUpRecyclerView(){
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new ItemDivider(this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(context, R.color.color_cccccc)));
		// The adapter must exist before subclass initData() runs, because getAdapter() returns
		// null until this line.
		adapter = createAdapter();
		adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
		// The listener is attached only when load-more is on. setEnableLoadMore still runs in both
		// cases so that the off state is set explicitly.
		if(isLoadMoreEnabled()){
			adapter.setOnLoadMoreListener(this, recyclerView);
		}
		adapter.setEnableLoadMore(isLoadMoreEnabled());
		recyclerView.setAdapter(adapter);
	}

	private void setUpRefreshLayout(){
		// Same pattern as load-more. With refresh off, no listener is attached and the layout is
		// disabled, so a pull gesture does nothing.
		if(isRefreshEnabled()){
			refreshLayout.setOnRefreshListener(this);
		}
		refreshLayout.setEnabled(isRefreshEnabled());
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
	}

	/**
	 * 初始化数据
	 */
	public abstract void initData();

	@Override public int d() {
		// getLayoutResId() picks the layout. A value above zero wins, and 0 or a negative value
		// falls back to activity_refresh_list.
		return getLayoutResId() > 0 ? getLayoutResId() : R.layout.activity_refresh_list;
	}

	@Override public void onRefresh() {
		getP().refresh();
	}

	@Override public void onLoadMoreRequested() {
		getP().loadMore();
	}

	public SwipeRefreshLayout getRefreshLayout() {
		return refreshLayout;
	}

	public BaseQuickAdapter getAdapter() {
		return adapter;
	}

}
