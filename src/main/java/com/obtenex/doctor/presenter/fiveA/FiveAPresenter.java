/*
 * Loads the lung-nodule 5A H5 resources with the activity's progress listener. It then builds the
 * case views on success or shows the error state on failure.
 */
package com.obtenex.doctor.presenter.fiveA;

import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.cases.H5ResourceLoader;
import com.obtenex.doctor.ui.activity.fiveA.FiveAActivity;

/**
 * 肺结节 5A：先更新 H5 资源，就绪后显示病例
 */
public class FiveAPresenter extends BasePresenter<FiveAActivity> {

    public void loadData() {
        H5ResourceLoader.load(this, CaseApi.FIVEA, getV().createProgressListener(), new H5ResourceLoader.Callback() {
            @Override
            public void onReady() {
                // Views are built only after the resources are ready.
                getV().setupViews();
            }

            @Override
            public void onFailed() {
                getV().contentLayout.showError();
            }
        });
    }
}
