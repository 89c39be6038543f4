/*
 * Pages the doctor's measurement records into the activity's adapter, sending patient id 0 in the
 * request. The page field holds the next page to ask for and moves forward only after a successful
 * response.
 */
package com.obtenex.doctor.presenter.measure;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.measure.MeasureActivity;

import cn.droidlover.xdroidmvp.net.NetError;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 测量记录：loadData 从第一页重新加载，loadMore 追加下一页，selectItem 打开该次测量的报告
 */
public class MeasurePresenter extends BasePresenter<MeasureActivity> {
    /**
     * One-based number of the next page that loadMore will request.
     */
    private int page = 1;
    private final int pageSize = 10;

    public void loadData() {
        load(true);
    }

    @Override
    public void loadMore() {
        load(false);
    }

    private void load(final boolean refresh) {
        // A refresh always requests page 1; loadMore requests the stored page.
        final int want = refresh ? 1 : page;
        request(MeasureApi.getRecords(UserManager.getInstance().getDoctorId(), 0, want, pageSize),
                new Consumer<List<RealtimeMeasureRecord.MeasureRecordItem>>() {
                    @Override
                    public void accept(List<RealtimeMeasureRecord.MeasureRecordItem> list) throws Exception {
                        MeasureActivity v = getV();
                        v.swipeRefreshLayout.setRefreshing(false);
                        if (refresh) {
                            v.adapter.setNewData(list);
                        } else {
                            v.adapter.addData(list);
                        }
                        // page is set from want rather than incremented, so after a refresh it
                        // becomes 2 whatever it was before. A failed request leaves page
                        // unchanged, so the same page is asked for again.
                        page = want + 1;
                        // A short page, for example 7 of 10, ends loading; a full page of 10
                        // allows another load. When the total is an exact multiple of 10, the next
                        // request returns fewer than 10 and ends it.
                        if (list.size() < pageSize) {
                            v.adapter.loadMoreEnd();
                        } else {
                            v.adapter.loadMoreComplete();
                        }
                    }
                }, new Consumer<NetError>() {
                    @Override
                    public void accept(NetError error) throws Exception {
                        toast(error.getMessage());
                        getV().swipeRefreshLayout.setRefreshing(false);
                        // Resetting the load-more state on error lets the user trigger the same
                        // page again.
                        getV().adapter.loadMoreComplete();
                    }
                });
    }

    public void selectItem(int position) {
        RealtimeMeasureRecord.MeasureRecordItem item = getV().adapter.getItem(position);
        if (item != null) {
            MeasureNavigator.openReport(getV(), item);
        }
    }
}
