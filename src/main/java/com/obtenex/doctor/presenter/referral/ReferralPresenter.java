/*
 * Pages through one patient's referrals for the signed-in doctor and handles paging itself instead
 * of calling loadPage. Page 1 replaces the adapter data, later pages are appended, and page
 * advances after each successful reply.
 */
package com.obtenex.doctor.presenter.referral;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.ReferralApi;
import com.obtenex.doctor.net.bean.referral.ReferralRecords;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.fragment.referral.ReferralFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 一位患者的转诊记录，分页；视图交来的值是患者编号
 */
public class ReferralPresenter extends PagePresenter<ReferralFragment> {
    /**
     * Set through setType. The int argument is widened to long.
     */
    private long patientId;

    public void setType(int patientId) {
        this.patientId = patientId;
    }

    @Override
    public void refresh() {
        load(1);
    }

    @Override
    public void loadMore() {
        load(page);
    }

    private void load(final int target) {
        request(ReferralApi.getPatientReferrals(UserManager.getInstance().getUserId(), patientId, target, pageSize),
                new Consumer<List<ReferralRecords.ReferralRecordItem>>() {
                    @Override
                    public void accept(List<ReferralRecords.ReferralRecordItem> list) throws Exception {
                        ReferralFragment v = getV();
                        v.refreshLayout.setRefreshing(false);
                        // An empty first page shows the empty view. An empty later page simply
                        // appends nothing.
                        if (target == 1) {
                            v.adapter.setNewData(list);
                            if (list.isEmpty()) {
                                v.showEmptyView();
                            }
                        } else {
                            v.adapter.addData(list);
                        }
                        // After page 2 loads, page becomes 3, so the next loadMore asks for page
                        // 3.
                        page = target + 1;
                        // A short page is taken as the last one. For example, 7 items with
                        // pageSize 10 end loading more.
                        if (list.size() < pageSize) {
                            v.adapter.loadMoreEnd();
                        } else {
                            v.adapter.loadMoreComplete();
                        }
                    }
                }, new Consumer<NetError>() {
                    @Override
                    public void accept(NetError error) throws Exception {
                        getV().refreshLayout.setRefreshing(false);
                        // On error, page stays unchanged, so the next loadMore retries the same
                        // page.
                        getV().adapter.loadMoreComplete();
                        toast(error.getMessage());
                    }
                });
    }
}
