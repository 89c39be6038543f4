/*
 * Lists incoming referrals (ReferralApi.TYPE_IN), where each row has accept and refuse buttons.
 * The fragment listens for child clicks itself and passes the button action and position to the
 * presenter, and a plain row tap opens the record. Refresh and load-more are turned on through
 * hasRefresh and hasLoadMore, which in PageListConfig are what isRefreshEnabled and
 * isLoadMoreEnabled forward to by default.
 */
package com.obtenex.doctor.ui.fragment.referral;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.ReferralApi;
import com.obtenex.doctor.net.bean.referral.ReferralRecords;
import com.obtenex.doctor.presenter.referral.ReferralListPresenter;
import com.obtenex.doctor.ui.adapter.referral.ReferralAdapter;
import com.obtenex.doctor.ui.fragment.BasePageFragment;

import java.util.ArrayList;

/**
 * 收到的转诊列表，待接收的可直接接收或拒绝
 */
public class ReferralListFragment extends BasePageFragment<ReferralListPresenter> implements BaseQuickAdapter.OnItemChildClickListener {

    @Override
    public ReferralListPresenter newP() {
        return new ReferralListPresenter();
    }

    public static ReferralListFragment newInstance() {
        return new ReferralListFragment();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        ReferralAdapter adapter = new ReferralAdapter(getContext(), ReferralApi.TYPE_IN, new ArrayList<ReferralRecords.ReferralRecordItem>());
        // The cast picks which listener interface this fragment is registered as.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        getP().openRecord((ReferralRecords.ReferralRecordItem) adapter.getData().get(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any other child view id is ignored. The presenter receives only the position, so the row
        // has to still be at that index when the call is handled.
        if (view.getId() == R.id.tv_accept) {
            getP().accept(position);
        } else if (view.getId() == R.id.tv_refuse) {
            getP().refuse(position);
        }
    }

    /**
     * Loading is done by overriding refreshData; in PageListConfig, loadData forwards to
     * refreshData by default.
     */
    @Override
    public void refreshData() {
        getP().refresh();
    }

    @Override
    public boolean hasRefresh() {
        return true;
    }

    @Override
    public boolean hasLoadMore() {
        return true;
    }
}
