/*
 * Loads the doctor's remote measurement plans for the step that the fragment reports, one page at
 * a time, and hands each request to the inherited loadPage.
 */
package com.obtenex.doctor.presenter.remote;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.fragment.remote.RemoteMeasureStepFragment;

/**
 * 远程测量计划列表（某一状态），分页
 */
public class RemoteMeasureStepPresenter extends PagePresenter<RemoteMeasureStepFragment> {

    @Override
    public void refresh() {
        // Refresh always requests page 1 and passes true. loadMore reuses the inherited page
        // counter and passes false.
        loadPage(MeasureApi.getRemotePlans(UserManager.getInstance().getDoctorId(), getV().getStep(), 1, pageSize),
                true);
    }

    @Override
    public void loadMore() {
        loadPage(MeasureApi.getRemotePlans(UserManager.getInstance().getDoctorId(), getV().getStep(), page, pageSize),
                false);
    }
}
