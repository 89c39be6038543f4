/*
 * Drives the COPD recent-case list. Refresh hands off to the fragment's own load. Each loadData
 * requests the current page of follow-up cases. On the first page only, it also fetches a large
 * batch to count overdue cases for the banner. The count reuses the static counter of the
 * lung-nodule recent-case presenter, which compiles only because RecentCaseItem is a
 * FiveACaseItem.
 */
package com.obtenex.doctor.presenter.copd;

import android.view.View;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.copd.RecentCaseItem;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.fragment.copd.RecentCaseFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * COPD 近期病例（按下次随访时间先后）；有随访超时的病例时显示入口
 */
public class RecentCasePresenter extends PagePresenter<RecentCaseFragment> {

    public void resetPage() {
        // Only resets the counter; nothing is requested until loadData runs.
        page = 1;
    }

    @Override
    public void refresh() {
        getV().loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    public void loadData() {
        long doctorId = UserManager.getInstance().getDoctorId();
        if (page == 1) {
            // One request of up to 1000 cases from page 1 feeds the overdue count, so cases past
            // the first 1000 are not counted.
            request(CaseApi.<RecentCaseItem>getFollowCases(CaseApi.COPD, doctorId, 1, 1000, RecentCaseItem.class),
                    new Consumer<List<RecentCaseItem>>() {
                        @Override
                        public void accept(List<RecentCaseItem> list) throws Exception {
                            int overTime = com.obtenex.doctor.presenter.fiveA.RecentCasePresenter.countOverTime(list);
                            getV().tvOverTime.setVisibility(overTime > 0 ? View.VISIBLE : View.GONE);
                            getV().tvOverTime.setText(String.format("随访超时 %d 例", overTime));
                        }
                    });
        }
        loadPage(CaseApi.<RecentCaseItem>getFollowCases(CaseApi.COPD, doctorId, page, pageSize, RecentCaseItem.class), page == 1);
    }

    public void onItemClick(RecentCaseItem item) {
        CasePresenter.openCase(this, item);
    }
}
