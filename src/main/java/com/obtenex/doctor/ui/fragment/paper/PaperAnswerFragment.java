/*
 * Answers filled in by all patients: the answer type, with session and patient both 0.
 */
package com.obtenex.doctor.ui.fragment.paper;

import com.obtenex.doctor.presenter.paper.PaperPresenter;

/**
 * 全部患者患者填写的答案
 */
public class PaperAnswerFragment extends PaperRecordFragment {

    public static PaperAnswerFragment newInstance() {
        return withArgs(new PaperAnswerFragment(), PaperPresenter.TYPE_ANSWER, 0, 0);
    }
}
