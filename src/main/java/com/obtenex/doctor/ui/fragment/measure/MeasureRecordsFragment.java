/*
 * Lists one patient's measurement records. newInstance stores the patient id and name in the
 * arguments. The first load shows the refresh spinner and asks the presenter to refresh, and both
 * pull-to-refresh and load-more are on. Tapping a row hands that record to
 * MeasureNavigator.openReport.
 */
package com.obtenex.doctor.ui.fragment.measure;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.presenter.measure.MeasureNavigator;
import com.obtenex.doctor.presenter.measure.MeasureRecordsPresenter;
import com.obtenex.doctor.ui.adapter.measure.MeasureAdapter;
import com.obtenex.doctor.ui.fragment.BasePageFragment;

import java.util.ArrayList;

/**
 * 某位患者的测量记录，点一条打开该次测量的报告
 */
public class MeasureRecordsFragment extends BasePageFragment<MeasureRecordsPresenter> {
    /**
     * Both argument keys are private, so instances must be created through newInstance.
     */
    private static final String ARG_ID = "id";
    private static final String ARG_NAME = "name";

    public static MeasureRecordsFragment newInstance(long patientId, String name) {
        MeasureRecordsFragment fragment = new MeasureRecordsFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, patientId);
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    public long getPatientId() {
        // getArguments is null unless newInstance was used; getLong returns 0 when the key is
        // absent.
        return getArguments().getLong(ARG_ID);
    }

    @Override
    public Object newP() {
        return new MeasureRecordsPresenter();
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new MeasureAdapter(getContext(), new ArrayList<RealtimeMeasureRecord.MeasureRecordItem>());
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }

    @Override
    public void loadData() {
        // The spinner is turned on before the request, so the first load looks the same as a
        // pull-down refresh.
        getRefreshLayout().setRefreshing(true);
        getP().refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast matches the MeasureRecordItem list built in createAdapter.
        MeasureNavigator.openReport(getActivity(), (RealtimeMeasureRecord.MeasureRecordItem) adapter.getData().get(position));
    }
}
