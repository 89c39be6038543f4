/*
 * Lists overdue lung-nodule cases by paging through follow-up cases in the order the request
 * returns them and keeping only those whose time has passed. Each reply advances the page. A short
 * page, or any case not yet due, ends loading. A page with nothing overdue triggers the next
 * request at once. The static filters are shared with the recent-case screen.
 */
package com.obtenex.doctor.presenter.fiveA;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.fiveA.FiveACaseItem;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.fiveA.CaseOverTimeActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访超时的病例：按随访时间先后分页取病例，只留随访时间已过的；遇到未超时的即到底
 */
public class CaseOverTimePresenter extends PagePresenter<CaseOverTimeActivity> {

    @Override
    public void refresh() {
        page = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    public void loadData() {
        // Captured before the request, so a chained call made from the reply, with page already
        // advanced, appends instead of replacing.
        final boolean first = page == 1;
        request(CaseApi.<FiveACaseItem>getFollowCases(CaseApi.FIVEA, UserManager.getInstance().getDoctorId(), page, pageSize,
                FiveACaseItem.class), new Consumer<List<FiveACaseItem>>() {
            @Override
            public void accept(List<FiveACaseItem> list) throws Exception {
                List<FiveACaseItem> overTime = overTime(list);
                BaseQuickAdapter adapter = (BaseQuickAdapter) getV().getAdapter();
                if (first) {
                    adapter.setNewData(overTime);
                } else {
                    adapter.addData(overTime);
                }
                page++;
                // With pageSize 10: a reply of 7 items ends loading, and 10 items with one due
                // tomorrow also end it. 10 items that are all overdue or unscheduled keep paging.
                boolean end = list.size() < pageSize || hasNotDue(list);
                if (end) {
                    adapter.loadMoreEnd();
                } else if (overTime.isEmpty()) {
                    // 这一页没有超时的（未安排随访的排在前面），接着取下一页
                    loadData();
                } else {
                    adapter.loadMoreComplete();
                }
                getV().getRefreshLayout().setRefreshing(false);
            }
        });
    }

    public void onCaseClick(FiveACaseItem item) {
        AllCasePresenter.openCase(this, item);
    }

    /** 有随访时间未到的病例：按时间排序，后面不会再有超时的 */
    public static boolean hasNotDue(List<? extends FiveACaseItem> list) {
        for (FiveACaseItem item : list) {
            // A time equal to now counts as not due; unscheduled items (0) never do.
            if (item.getFWTIME() >= System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    /** 已安排随访且随访时间已过的 */
    public static <T extends FiveACaseItem> List<T> overTime(List<T> list) {
        List<T> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (T item : list) {
            // A time of 0 means no follow-up is scheduled and is excluded, so the overdue list can
            // be shorter than the page it came from.
            if (item.getFWTIME() > 0 && item.getFWTIME() < now) {
                result.add(item);
            }
        }
        return result;
    }
}
