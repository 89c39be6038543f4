/*
 * This is the first step of sending questionnaires. It fetches the questionnaire library into the
 * view adapter and moves on to patient selection only when PaperSelectionHolder holds a paper
 * after commit.
 */
package com.obtenex.doctor.presenter.paper;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.paper.PaperSelectionHolder;
import com.obtenex.doctor.net.api.PaperApi;
import com.obtenex.doctor.net.bean.paper.PaperItem;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.paper.PaperSelectActivity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 发送问卷第一步：列出问卷库，至少勾选一份才能下一步
 */
public class PaperSelectPresenter extends BasePresenter<PaperSelectActivity> {

    public void loadPapers() {
        request(PaperApi.getPapers(), new Consumer<List<PaperItem>>() {
            @Override
            public void accept(List<PaperItem> papers) throws Exception {
                // The success and error callbacks both stop the refresh spinner, so it stops
                // whichever way the request ends.
                getV().swipeRefreshLayout.setRefreshing(false);
                getV().adapter.setNewData(papers);
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                getV().swipeRefreshLayout.setRefreshing(false);
                toast(error.getMessage());
            }
        });
    }

    public void nextStep() {
        PaperSelectionHolder holder = PaperSelectionHolder.getInstance();
        // The emptiness check reads getPapers after commit has run. With no papers, the user stays
        // on this screen.
        holder.commit();
        if (holder.getPapers().isEmpty()) {
            toast(getContext().getString(R.string.paper_no_paper));
            return;
        }
        getV().openPatientSelect();
    }
}
