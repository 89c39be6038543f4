/*
 * Pages through sent questionnaire records for one patient and one session, both read from the
 * view cast to PaperRecordFragment. The list type set through setType filters the records. refresh
 * and loadMore both go through load, which maps the type to a record status before calling
 * loadPage. Tapping a record opens either its answers or its blank questions.
 */
package com.obtenex.doctor.presenter.paper;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.PaperApi;
import com.obtenex.doctor.net.bean.paper.PaperRecord;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.paper.PaperDetailActivity;
import com.obtenex.doctor.ui.activity.paper.PaperPreviewActivity;
import com.obtenex.doctor.ui.fragment.paper.PaperListFragment;
import com.obtenex.doctor.ui.fragment.paper.PaperRecordFragment;

/**
 * 发出的问卷，分页。类型：0 待填写（题目）、1 已填写（答案）、2 已填写（评分）、3 全部
 */
public class PaperPresenter extends PagePresenter<PaperListFragment> {
    public static final int TYPE_QUESTION = 0;
    public static final int TYPE_ANSWER = 1;
    public static final int TYPE_SCORE = 2;
    public static final int TYPE_ALL = 3;
    /**
     * Stays 0, which equals TYPE_QUESTION, until setType is called.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void refresh() {
        load(1, true);
    }

    @Override
    public void loadMore() {
        load(page, false);
    }

    private void load(int target, boolean refresh) {
        PaperRecordFragment v = (PaperRecordFragment) getV();
        // TYPE_ALL sends -1 and TYPE_QUESTION sends RECORD_WAIT. TYPE_ANSWER and TYPE_SCORE both
        // send RECORD_DONE, so those two types fetch the same records.
        int status = type == TYPE_ALL ? -1 : type == TYPE_QUESTION ? PaperApi.RECORD_WAIT : PaperApi.RECORD_DONE;
        loadPage(PaperApi.getRecords(UserManager.getInstance().getUserId(), v.getSessionId(), v.getPatientId(),
                status, target, pageSize), refresh);
    }

    /**
     * 已填写的看填写结果，未填写的看问卷题目
     */
    public void openRecord(PaperRecord record) {
        if (record.getSTATUS() == PaperApi.RECORD_DONE) {
            PaperDetailActivity.start(getContext(), record.getPR_ID());
        } else {
            PaperPreviewActivity.start(getContext(), record.getPAPERID());
        }
    }
}
