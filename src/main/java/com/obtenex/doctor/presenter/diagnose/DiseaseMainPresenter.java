/*
 * Fills the common-disease picker. init sets the selection passed in the arguments, or an empty
 * list. loadData then loads the list and restores that selection on it.
 */
package com.obtenex.doctor.presenter.diagnose;

import io.reactivex.functions.Consumer;

import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.fragment.diagnose.DiseaseMainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见疾病选择：已选的疾病来自参数，常见疾病来自疾病库
 */
public class DiseaseMainPresenter extends BasePresenter<DiseaseMainFragment> {
    private List<DiseaseInfo> selected;

    public void init() {
        selected = getV().getArguments() == null ? null
                : getV().getArguments().<DiseaseInfo>getParcelableArrayList(DiseaseMainFragment.SELECT_INFOS_KEY);
        // After init, selected is never null.
        if (selected == null) {
            selected = new ArrayList<>();
        }
        getV().setDiseases(selected);
    }

    public void loadData() {
        request(PatientApi.getDiseases(null), new Consumer<List<DiseaseInfo>>() {
            @Override
            public void accept(List<DiseaseInfo> diseases) throws Exception {
                getV().adapter.setData(diseases);
                // Re-applies the current selection after the adapter data is replaced, so the
                // ticks match the freshly loaded rows.
                getV().setDiseases(getV().getSelectedDiseases());
            }
        });
    }
}
