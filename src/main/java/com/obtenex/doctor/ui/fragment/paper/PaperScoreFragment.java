/*
 * Scores of papers all patients have filled in: score type, with session and patient 0.
 */
package com.obtenex.doctor.ui.fragment.paper;

import com.obtenex.doctor.presenter.paper.PaperPresenter;

/**
 * 全部患者已填写问卷的得分
 */
public class PaperScoreFragment extends PaperRecordFragment {

    public static PaperScoreFragment newInstance() {
        return withArgs(new PaperScoreFragment(), PaperPresenter.TYPE_SCORE, 0, 0);
    }
}
