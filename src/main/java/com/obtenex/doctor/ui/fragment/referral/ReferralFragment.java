/*
 * Pull-to-refresh referral list whose kind is an int type stored in the fragment arguments.
 * newInstance stores the type. initData reads it and hands it to the ReferralPresenter and to the
 * ReferralAdapter built in setupList. When a row is tapped, onItemClick passes the type and the
 * record's REFERRALID to ReferralInfoActivity. Swiping down and reaching the end of the list call
 * the presenter's refresh and loadMore, and showEmptyView shows a no-referral toast.
 */
package com.obtenex.doctor.ui.fragment.referral;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.referral.ReferralRecords;
import com.obtenex.doctor.presenter.referral.ReferralPresenter;
import com.obtenex.doctor.ui.activity.referral.ReferralInfoActivity;
import com.obtenex.doctor.ui.adapter.referral.ReferralAdapter;
import com.obtenex.doctor.util.ToastUtils;

import java.util.ArrayList;

public class ReferralFragment extends XFragment<ReferralPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener, com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TYPE_KEY = "type";

    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    public RecyclerView recyclerView;

    public ReferralAdapter adapter;

    @Override
    public ReferralPresenter newP() {
        return createPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only newInstance sets the arguments. A fragment built with the plain constructor has
        // none, and this call fails.
        int type = getArguments().getInt(TYPE_KEY);
        // The type is set before refresh() so the first request uses it. setupList also runs
        // before refresh() so the adapter and listeners exist when the first load begins.
        getP().setType(type);
        setupList(type);
        getP().refresh();
    }

    private void setupList(int type) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // vertical orientation
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets the same type as the presenter and starts with an empty list.
        adapter = new ReferralAdapter(getContext(), type, new ArrayList<ReferralRecords.ReferralRecordItem>());

        // The cast names the listener type registered here; this class implements both OnItemClickListener and RequestLoadMoreListener.
        adapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) this);
        adapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        // The spinner starts now because initData triggers the first load right after this setup.
        refreshLayout.setRefreshing(true);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_list;
    }

    public ReferralPresenter createPresenter() {
        return new ReferralPresenter();
    }

    /**
     * Use this instead of the constructor so that the type is stored under TYPE_KEY for a() and
     * onItemClick().
     */
    public static ReferralFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        ReferralFragment referralFragment = new ReferralFragment();
        referralFragment.setArguments(bundle);

        return referralFragment;
    }

    @Override
    public void onRefresh() {
        getP().refresh();
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ReferralRecords.ReferralRecordItem item = (ReferralRecords.ReferralRecordItem) adapter.getData().get(position);
        // The type is read from the arguments again rather than from a field, so the arguments
        // must still be present whenever a row is tapped.
        ReferralInfoActivity.start(getActivity(), getArguments().getInt(TYPE_KEY), item.getREFERRALID());
    }

    @Override
    public void onLoadMoreRequested() {
        getP().loadMore();
    }

    public void showEmptyView() {
        ToastUtils.show(adapter, R.string.now_no_referral);
    }
}
