/*
 * Pages the consultations the signed-in doctor applied for: refresh loads page 1 and replaces the
 * list, loadMore requests the page PagePresenter tracks and appends it, and a tap opens that
 * consultation's detail screen.
 */
package com.obtenex.doctor.presenter.consult;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.ConsultApi;
import com.obtenex.doctor.net.bean.consult.ApplyedConsultItem;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultDetailActivity;
import com.obtenex.doctor.ui.fragment.consult.ConsultApplyFragment;

/**
 * 我发起的会诊列表
 */
public class ConsultApplyPresenter extends PagePresenter<ConsultApplyFragment> {

    @Override
    public void refresh() {
        // Page numbering starts at 1 here.
        loadPage(ConsultApi.getApplyList(UserManager.getInstance().getUserId(), 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        loadPage(ConsultApi.getApplyList(UserManager.getInstance().getUserId(), page, pageSize), false);
    }

    public void onConsultItemClick(ApplyedConsultItem item) {
        ConsultDetailActivity.start(getContext(), item.getCONSULTATIONID());
    }
}
