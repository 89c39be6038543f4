/*
 * Shows a questionnaire sent to a patient, with the patient name, questionnaire name, a time, a
 * done or waiting status, and an extra line whose content depends on the list type given to the
 * constructor.
 */
package com.obtenex.doctor.ui.adapter.paper;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.PaperApi;
import com.obtenex.doctor.net.bean.paper.PaperRecord;
import com.obtenex.doctor.presenter.paper.PaperPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 发出的问卷：患者、问卷名、时间、状态；答案页显示答案，评分页显示得分
 */
public class PaperRecordAdapter extends BaseQuickAdapter<PaperRecord, BaseViewHolder> {
    private final Context context;
    private final int type;

    public PaperRecordAdapter(Context context, int type, List<PaperRecord> data) {
        super(R.layout.item_paper_record, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperRecord item) {
        boolean done = item.getSTATUS() == PaperApi.RECORD_DONE;
        // A finished record shows its completion time and an unfinished one its start time. A time
        // of 0 or less leaves the field blank.
        long time = done ? item.getSUCCTIME() : item.getSTARTTIME();
        String content = "";
        // The extra line appears only for finished records. It shows the answer text on the answer
        // list, and the score text on both the score list and the list of all records.
        if (done && type == PaperPresenter.TYPE_ANSWER) {
            content = item.getANSWER();
        } else if (done && (type == PaperPresenter.TYPE_SCORE || type == PaperPresenter.TYPE_ALL)) {
            content = context.getString(R.string.paper_score, item.getSCORE());
        }
        helper.setText(R.id.tv_name, item.getUSERNAME())
                .setText(R.id.tv_paper, item.getPAPERNAME())
                .setText(R.id.tv_time, time > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time)) : "")
                .setText(R.id.tv_status, done ? R.string.paper_done : R.string.paper_wait)
                .setText(R.id.tv_content, content)
                .setGone(R.id.tv_content, content != null && !content.isEmpty());
    }
}
