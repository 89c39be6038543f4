/*
 * Pages one patient's measurement records through PagePresenter.loadPage, using the inherited page
 * and pageSize. refresh requests page 1 with true, and loadMore requests the stored page with
 * false.
 */
package com.obtenex.doctor.presenter.measure;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.fragment.measure.MeasureRecordsFragment;

/**
 * 某位患者的测量记录，分页
 */
public class MeasureRecordsPresenter extends PagePresenter<MeasureRecordsFragment> {

    @Override
    public void refresh() {
        loadPage(MeasureApi.getRecords(UserManager.getInstance().getDoctorId(), getV().getPatientId(), 1, pageSize),
                true);
    }

    @Override
    public void loadMore() {
        loadPage(MeasureApi.getRecords(UserManager.getInstance().getDoctorId(), getV().getPatientId(), page, pageSize),
                false);
    }
}
