/*
 * A list of sent questionnaires whose rows depend on a paper type and can be narrowed by session
 * or patient. Every factory goes through withArgs, which always writes all three keys. The getters
 * read them back, the adapter is built for the paper type, and a tap hands the record to the
 * presenter.
 */
package com.obtenex.doctor.ui.fragment.paper;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.bean.paper.PaperRecord;
import com.obtenex.doctor.ui.adapter.paper.PaperRecordAdapter;

import java.util.ArrayList;

/**
 * 发出的问卷列表：可按患者、按一次发送筛选，类型见 PaperPresenter
 */
public class PaperRecordFragment extends PaperListFragment {
    private static final String KEY_PAPER_TYPE = "paperType";
    private static final String KEY_SESSION = "sessionId";
    private static final String KEY_PATIENT = "patientId";

    /**
     * Filters by patient, with session 0.
     */
    public static PaperRecordFragment newInstance(int type, long patientId) {
        return withArgs(new PaperRecordFragment(), type, 0, patientId);
    }

    /**
     * Generic so that each subclass factory gets its own type back without a cast; callers pass 0
     * for filters they do not use.
     */
    static <F extends PaperRecordFragment> F withArgs(F fragment, int type, int sessionId, long patientId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAPER_TYPE, type);
        bundle.putInt(KEY_SESSION, sessionId);
        bundle.putLong(KEY_PATIENT, patientId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getPaperType() {
        // Also passed to PaperRecordAdapter in createAdapter, so the type has to be in the
        // arguments before the adapter is created.
        return getArguments().getInt(KEY_PAPER_TYPE);
    }

    public int getSessionId() {
        return getArguments().getInt(KEY_SESSION);
    }

    public long getPatientId() {
        return getArguments().getLong(KEY_PATIENT);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new PaperRecordAdapter(getContext(), getPaperType(), new ArrayList<PaperRecord>());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast matches the PaperRecord list built in createAdapter.
        getP().openRecord((PaperRecord) adapter.getData().get(position));
    }

    /**
     * Gives public access to the adapter and refreshLayout fields inherited from the parent class.
     */
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
