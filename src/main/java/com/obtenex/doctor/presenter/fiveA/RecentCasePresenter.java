/*
 * Runs the lung-nodule recent-case list and its summary line. The page of cases, the total count
 * and the overdue count load by separate requests. Total and overdue are kept in fields, so
 * whichever reply lands redraws the summary with the latest of both. Case update events trigger a
 * refresh while the fragment is alive.
 */
package com.obtenex.doctor.presenter.fiveA;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.obtenex.doctor.common.event.CaseUpdateEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.fiveA.FiveACaseItem;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.fragment.fiveA.RecentCaseFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 近期病例（按下次随访时间先后），上方显示病例总数与随访超时的病例数
 */
public class RecentCasePresenter extends PagePresenter<RecentCaseFragment> {
    private int total;
    private int overTime;

    /** 新建病例后与首页、全部病例一样重新读取 */
    @Override
    public void attachV(RecentCaseFragment view) {
        super.attachV(view);
        // Bound to the fragment's lifecycle, so the subscription ends with the view; each new or
        // changed case resets to page 1.
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(CaseUpdateEvent.class).compose(view.<CaseUpdateEvent>bindToLifecycle())
                .subscribe(new Consumer<CaseUpdateEvent>() {
                    @Override
                    public void accept(CaseUpdateEvent event) throws Exception {
                        refresh();
                    }
                });
    }

    @Override
    public void refresh() {
        // Resets paging before the fragment's reload, so the next loadCases requests page 1.
        page = 1;
        getV().loadData();
    }

    @Override
    public void loadMore() {
        loadCases();
    }

    public void loadOverTime() {
        // Counts overdue cases among at most 1000 follow-up cases from page 1.
        request(CaseApi.<FiveACaseItem>getFollowCases(CaseApi.FIVEA, doctorId(), 1, 1000, FiveACaseItem.class),
                new Consumer<List<FiveACaseItem>>() {
                    @Override
                    public void accept(List<FiveACaseItem> list) throws Exception {
                        overTime = countOverTime(list);
                        showSummary();
                    }
                });
    }

    public void loadStatistics() {
        request(CaseApi.countCases(CaseApi.FIVEA, doctorId()), new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                total = count;
                showSummary();
            }
        });
    }

    public void loadCases() {
        loadPage(CaseApi.<FiveACaseItem>getFollowCases(CaseApi.FIVEA, doctorId(), page, pageSize,
                FiveACaseItem.class), page == 1);
    }

    public void selectCase(FiveACaseItem item) {
        AllCasePresenter.openCase(this, item);
    }

    private void showSummary() {
        // Hidden while total is 0, so if the overdue reply arrives first, nothing shows until the
        // count arrives.
        getV().tvOverTime.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
        getV().tvOverTime.setText(String.format("共 %d 例，随访超时 %d 例", total, overTime));
    }

    private long doctorId() {
        return UserManager.getInstance().getDoctorId();
    }

    /** 已安排随访且随访时间已过的病例数 */
    public static int countOverTime(List<? extends FiveACaseItem> list) {
        int n = 0;
        long now = System.currentTimeMillis();
        for (FiveACaseItem item : list) {
            // For example, times of 0, yesterday and tomorrow count 1, since unscheduled and
            // future cases are skipped.
            if (item.getFWTIME() > 0 && item.getFWTIME() < now) {
                n++;
            }
        }
        return n;
    }
}
