/*
 * Lists COPD follow-up cases that are over time, filtering each fetched page with helpers from the
 * fiveA presenter of the same name. Pages are fetched until one holds such cases or paging should
 * stop. Opening a case reuses CasePresenter.openCase.
 */
package com.obtenex.doctor.presenter.copd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.copd.RecentCaseItem;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.copd.CaseOverTimeActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * COPD 随访超时的病例
 */
public class CaseOverTimePresenter extends PagePresenter<CaseOverTimeActivity> {

    @Override
    public void refresh() {
        // Resetting the page makes loadCases replace the list instead of appending to it.
        page = 1;
        loadCases();
    }

    @Override
    public void loadMore() {
        loadCases();
    }

    public void loadCases() {
        // Captured before the request, since page is incremented inside the callback.
        final boolean first = page == 1;
        request(CaseApi.<RecentCaseItem>getFollowCases(CaseApi.COPD, UserManager.getInstance().getDoctorId(), page, pageSize,
                RecentCaseItem.class), new Consumer<List<RecentCaseItem>>() {
            @Override
            public void accept(List<RecentCaseItem> list) throws Exception {
                List<RecentCaseItem> overTime = com.obtenex.doctor.presenter.fiveA.CaseOverTimePresenter.overTime(list);
                BaseQuickAdapter adapter = (BaseQuickAdapter) getV().getAdapter();
                if (first) {
                    adapter.setNewData(overTime);
                } else {
                    adapter.addData(overTime);
                }
                // Counts the fetched page even when none of it is shown, so the next call moves
                // on.
                page++;
                // Paging stops on a short page, such as 7 rows when pageSize is 10, or when the
                // hasNotDue helper reports true for the page.
                if (list.size() < pageSize || com.obtenex.doctor.presenter.fiveA.CaseOverTimePresenter.hasNotDue(list)) {
                    adapter.loadMoreEnd();
                } else if (overTime.isEmpty()) {
                    // 这一页没有超时的（未安排随访的排在前面），接着取下一页
                    loadCases();
                } else {
                    adapter.loadMoreComplete();
                }
                getV().getRefreshLayout().setRefreshing(false);
            }
        });
    }

    public void openCase(RecentCaseItem item) {
        CasePresenter.openCase(this, item);
    }
}
