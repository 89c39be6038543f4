/*
 * Pages through the doctor's lung early-screening records ten at a time. refresh always asks for
 * page 1, and loadMore asks for the stored next page. Only a successful reply advances that page.
 * Both success and failure end whichever loading indicator was started.
 */
package com.obtenex.doctor.presenter.earlyfilter;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.bean.lungearly.LungEarlyRecords;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.earlyfilter.RecordListActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 医生的肺癌早筛记录，分页；第一页就没有记录时隐藏列表
 */
public class RecordListPresenter extends BasePresenter<RecordListActivity> {
    private static final int PAGE_SIZE = 10;
    private int page = 1;

    @Override
    public void refresh() {
        load(true);
    }

    @Override
    public void loadMore() {
        load(false);
    }

    private void load(final boolean refresh) {
        // Refresh ignores the stored page. For example, after two loads page is 3, yet refresh
        // still requests 1.
        final int p = refresh ? 1 : page;
        request(CaseApi.getEarlyRecords(UserManager.getInstance().getDoctorId(), p, PAGE_SIZE),
                new Consumer<List<LungEarlyRecords.LungEarlyRecordItem>>() {
                    @Override
                    public void accept(List<LungEarlyRecords.LungEarlyRecordItem> list) throws Exception {
                        // The next page is derived from the page requested, so after refreshing
                        // page 1 it becomes 2, however far loading had gone before.
                        page = p + 1;
                        if (refresh) {
                            getV().refreshComplete();
                            // An empty first page hides the list instead of setting empty data.
                            if (list.isEmpty()) {
                                getV().hideList();
                            } else {
                                getV().setData(list);
                            }
                        } else {
                            getV().loadMoreComplete();
                            getV().addData(list);
                        }
                    }
                }, new Consumer<NetError>() {
                    @Override
                    public void accept(NetError error) throws Exception {
                        // The page is left unchanged, so the next loadMore retries the same page.
                        toast(error.getMessage());
                        if (refresh) {
                            getV().refreshComplete();
                        } else {
                            getV().loadMoreComplete();
                        }
                    }
                });
    }
}
