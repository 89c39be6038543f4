/*
 * Holds one sent paper record and can end it on the server. setPaperHistoryItem must be called
 * before endPaper. On success, only the status is copied into the held item, the menu is redrawn,
 * a toast is shown and a RefreshEvent is posted.
 */
package com.obtenex.doctor.presenter.paper;

import com.obtenex.doctor.R;
import com.obtenex.doctor.event.paper.RefreshEvent;
import com.obtenex.doctor.net.api.PaperApi;
import com.obtenex.doctor.net.bean.followup.PaperHistoryItem;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.paper.PaperHistoryDetailActivity;

import io.reactivex.functions.Consumer;

/**
 * 一次发送的详情；进行中的可以结束
 */
public class PaperHistoryDetailPresenter extends BasePresenter<PaperHistoryDetailActivity> {
    /**
     * The same object the view reads through getPaperHistoryItem, so status changes here show up
     * there.
     */
    private PaperHistoryItem item;

    public void setPaperHistoryItem(PaperHistoryItem item) {
        this.item = item;
    }

    public PaperHistoryItem getPaperHistoryItem() {
        return item;
    }

    public void endPaper() {
        request(PaperApi.endPaper(item.getSESSIONID()), new Consumer<PaperHistoryItem>() {
            @Override
            public void accept(PaperHistoryItem ended) throws Exception {
                // Only STATUS is taken from the reply; the other fields of the held item stay as
                // they were.
                item.setSTATUS(ended.getSTATUS());
                getV().refreshMenu();
                toast(getContext().getString(R.string.paper_ended));
                cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new RefreshEvent());
            }
        });
    }
}
