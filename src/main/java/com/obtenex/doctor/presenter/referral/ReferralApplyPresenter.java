/*
 * Pages through referrals the signed-in doctor sent, always with ReferralApi.TYPE_OUT, and opens a
 * tapped one in ReferralInfoActivity with that same type.
 */
package com.obtenex.doctor.presenter.referral;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.ReferralApi;
import com.obtenex.doctor.net.bean.referral.ReferralRecords;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.referral.ReferralInfoActivity;
import com.obtenex.doctor.ui.fragment.referral.ReferralApplyFragment;

/**
 * 我发出的转诊，分页
 */
public class ReferralApplyPresenter extends PagePresenter<ReferralApplyFragment> {

    @Override
    public void refresh() {
        // Refresh always requests page 1 and passes true. loadMore requests the inherited page
        // counter and passes false.
        loadPage(ReferralApi.getReferrals(ReferralApi.TYPE_OUT, UserManager.getInstance().getUserId(), 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        loadPage(ReferralApi.getReferrals(ReferralApi.TYPE_OUT, UserManager.getInstance().getUserId(), page, pageSize), false);
    }

    public void openRecord(ReferralRecords.ReferralRecordItem item) {
        ReferralInfoActivity.start(getContext(), ReferralApi.TYPE_OUT, item.getREFERRALID());
    }
}
