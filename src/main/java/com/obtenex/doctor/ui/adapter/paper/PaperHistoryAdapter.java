/*
 * Binds one send record per row: the questionnaire name, the send time to the minute, the
 * completed and total counts, and whether the session has ended or is still running.
 */
package com.obtenex.doctor.ui.adapter.paper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.PaperApi;
import com.obtenex.doctor.net.bean.followup.PaperHistoryItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 发送记录：问卷名、发送时间、完成人数/总人数、进行中或已结束
 */
public class PaperHistoryAdapter extends BaseQuickAdapter<PaperHistoryItem, BaseViewHolder> {
    private final Context context;

    public PaperHistoryAdapter(Context context, List<PaperHistoryItem> data) {
        super(R.layout.item_paper_history, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperHistoryItem item) {
        helper.setText(R.id.tv_paper, item.getPAPERNAME())
                .setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getCREATETIME())))
                .setText(R.id.tv_count, context.getString(R.string.paper_count, item.getSUCCESS(), item.getTOTAL()))
                .setText(R.id.tv_status, item.getSTATUS() == PaperApi.SESSION_ENDED ? R.string.paper_session_ended : R.string.paper_session_running);
    }
}
