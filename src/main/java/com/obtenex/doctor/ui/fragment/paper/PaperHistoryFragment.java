/*
 * Papers from one sending session, split by the given type, with patient 0.
 */
package com.obtenex.doctor.ui.fragment.paper;

/**
 * 一次发送里各位患者的问卷；类型 3 全部、1 已完成、0 未完成
 */
public class PaperHistoryFragment extends PaperRecordFragment {

    public static PaperHistoryFragment newInstance(int sessionId, int type) {
        return withArgs(new PaperHistoryFragment(), type, sessionId, 0);
    }
}
