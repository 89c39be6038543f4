/*
 * Searches the disease library by the trimmed input text and shows the results, dropping replies
 * that no longer match the latest input.
 */
package com.obtenex.doctor.presenter.diagnose;

import io.reactivex.functions.Consumer;

import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.diagnose.DiagnoseSearchActivity;

import java.util.List;

/**
 * 按名称搜索疾病库；没有输入时列出常见疾病
 */
public class DiagnoseSearchPresenter extends BasePresenter<DiagnoseSearchActivity> {
    /**
     * Holds the latest query sent; each reply is compared against it.
     */
    private String keyword;

    public void search(CharSequence text) {
        final String query = text == null ? "" : text.toString().trim();
        keyword = query;
        request(PatientApi.getDiseases(query), new Consumer<List<DiseaseInfo>>() {
            @Override
            public void accept(List<DiseaseInfo> diseases) throws Exception {
                // For example, typing "a" then "ab": if the reply for "a" arrives last, it fails
                // this check and is discarded.
                if (query.equals(keyword)) {
                    getV().adapter.setNewData(diseases);
                }
            }
        });
    }
}
