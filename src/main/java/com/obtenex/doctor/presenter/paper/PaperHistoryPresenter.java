/*
 * Pages through the signed-in user's questionnaire sends by passing PaperApi requests to the
 * inherited loadPage, and opens a tapped send in the history detail screen.
 */
package com.obtenex.doctor.presenter.paper;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.PaperApi;
import com.obtenex.doctor.net.bean.followup.PaperHistoryItem;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.paper.PaperHistoryActivity;
import com.obtenex.doctor.ui.activity.paper.PaperHistoryDetailActivity;

/**
 * 发送过的问卷，新的在前，分页
 */
public class PaperHistoryPresenter extends PagePresenter<PaperHistoryActivity> {

    public void loadPaperHistory() {
        refresh();
    }

    @Override
    public void refresh() {
        // Refresh always asks for page 1 and passes true to loadPage. loadMore instead asks for
        // the inherited page counter and passes false.
        loadPage(PaperApi.getPaperHistory(UserManager.getInstance().getUserId(), 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        loadPage(PaperApi.getPaperHistory(UserManager.getInstance().getUserId(), page, pageSize), false);
    }

    public void openPaperHistory(PaperHistoryItem item) {
        PaperHistoryDetailActivity.start(getV(), item);
    }
}
