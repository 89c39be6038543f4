/*
 * Pages through referrals the signed-in doctor received (TYPE_IN) and lets a waiting one be
 * accepted or refused in place. Both actions go through changeStatus. changeStatus sends the new
 * status, copies the server's returned status onto the item, redraws that row and posts a
 * ReferralUpdateEvent.
 */
package com.obtenex.doctor.presenter.referral;

import com.obtenex.doctor.R;
import com.obtenex.doctor.event.referral.ReferralUpdateEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.ReferralApi;
import com.obtenex.doctor.net.bean.referral.ReferralDetailInfoWrapBean.ReferralDetailInfo;
import com.obtenex.doctor.net.bean.referral.ReferralRecords;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.referral.ReferralInfoActivity;
import com.obtenex.doctor.ui.fragment.referral.ReferralListFragment;

import io.reactivex.functions.Consumer;

/**
 * 我收到的转诊，分页；待接收的可接收或拒绝
 */
public class ReferralListPresenter extends PagePresenter<ReferralListFragment> {

    @Override
    public void refresh() {
        loadPage(ReferralApi.getReferrals(ReferralApi.TYPE_IN, UserManager.getInstance().getUserId(), 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        loadPage(ReferralApi.getReferrals(ReferralApi.TYPE_IN, UserManager.getInstance().getUserId(), page, pageSize), false);
    }

    public void openRecord(ReferralRecords.ReferralRecordItem item) {
        ReferralInfoActivity.start(getContext(), ReferralApi.TYPE_IN, item.getREFERRALID());
    }

    public void accept(int position) {
        changeStatus(position, ReferralApi.STATUS_ACCEPTED, R.string.referral_accepted);
    }

    public void refuse(int position) {
        changeStatus(position, ReferralApi.STATUS_REFUSED, R.string.referral_refused);
    }

    private void changeStatus(final int position, int status, final int message) {
        final ReferralRecords.ReferralRecordItem item = (ReferralRecords.ReferralRecordItem) getV().getAdapter().getData().get(position);
        // Items not in STATUS_WAIT are left alone, so repeated taps after an answer send nothing.
        if (item.getSTATUS() != ReferralApi.STATUS_WAIT) {
            return;
        }
        request(ReferralApi.updateStatus(item.getREFERRALID(), status), new Consumer<ReferralDetailInfo>() {
            @Override
            public void accept(ReferralDetailInfo info) throws Exception {
                // The row takes the status from the server reply, not the requested one, so it
                // shows what was recorded.
                item.setSTATUS(info.getSTATUS());
                getV().getAdapter().notifyItemChanged(position);
                toast(getContext().getString(message));
                cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new ReferralUpdateEvent());
            }
        });
    }
}
