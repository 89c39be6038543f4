/*
 * Papers all patients have yet to fill in: question type, with session and patient 0.
 */
package com.obtenex.doctor.ui.fragment.paper;

import com.obtenex.doctor.presenter.paper.PaperPresenter;

/**
 * 全部患者待填写的问卷，点开看题目
 */
public class PaperQuestionFragment extends PaperRecordFragment {

    public static PaperQuestionFragment newInstance() {
        return withArgs(new PaperQuestionFragment(), PaperPresenter.TYPE_QUESTION, 0, 0);
    }
}
