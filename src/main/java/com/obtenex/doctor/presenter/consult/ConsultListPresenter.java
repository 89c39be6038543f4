/*
 * Pages consultations sent to the signed-in doctor, filtered by the status the fragment reports:
 * refresh reloads from page 1, and loadMore continues from the page PagePresenter tracks. A tap
 * opens the review of a finished consultation, and for any other status opens the patient profile
 * for input.
 */
package com.obtenex.doctor.presenter.consult;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.ConsultApi;
import com.obtenex.doctor.net.bean.consult.ReceivedConsultItem;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultTreamentProfileActivity;
import com.obtenex.doctor.ui.activity.consult.SuggestionReviewActivity;
import com.obtenex.doctor.ui.fragment.consult.ConsultListFragment;

/**
 * 收到的会诊：待处理（状态 2）进入患者档案填写意见，已完成（状态 3）查看意见
 */
public class ConsultListPresenter extends PagePresenter<ConsultListFragment> {

    @Override
    public void refresh() {
        // Status is read from the fragment on each call, so changing its filter takes effect on
        // the next refresh.
        loadPage(ConsultApi.getReceivedList(UserManager.getInstance().getUserId(), getV().getStatus(), 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        loadPage(ConsultApi.getReceivedList(UserManager.getInstance().getUserId(), getV().getStatus(), page, pageSize), false);
    }

    public void onItemClick(ReceivedConsultItem item) {
        // Every status other than STATUS_DONE takes the input path.
        if (item.getSTATUS() == ConsultApi.STATUS_DONE) {
            SuggestionReviewActivity.start(getContext(), item.getCONSULTATIONID());
        } else {
            ConsultTreamentProfileActivity.start(getContext(), item, ConsultTreamentProfileActivity.OP_INPUT);
        }
    }
}
