/*
 * Runs the all-diseases picker, switching between the full list and a search list while carrying
 * the selection across. init seeds the selection from the fragment arguments and shows the full
 * list. startSearch copies the selection into the search adapter, and cancelSearch copies it back,
 * so ticks made while searching survive. Search replies are matched against the latest keyword.
 */
package com.obtenex.doctor.presenter.diagnose;

import android.view.View;

import io.reactivex.functions.Consumer;

import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.fragment.diagnose.DiseaseAllFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部疾病选择，带搜索：搜索时勾选带到搜索列表，取消搜索时带回
 */
public class DiseaseAllPresenter extends BasePresenter<DiseaseAllFragment> {
    /**
     * Holds the latest trimmed query; replies for any other query are ignored.
     */
    private String keyword = "";

    public void init() {
        List<DiseaseInfo> selected = getV().getArguments() == null ? null
                : getV().getArguments().<DiseaseInfo>getParcelableArrayList(DiseaseAllFragment.SELECT_INFOS_KEY);
        // A missing argument bundle or list becomes an empty selection rather than null.
        getV().setDiseases(selected == null ? new ArrayList<DiseaseInfo>() : selected);
        showSearch(false);
    }

    public void loadData() {
        request(PatientApi.getAllDiseases(), new Consumer<List<DiseaseInfo>>() {
            @Override
            public void accept(List<DiseaseInfo> diseases) throws Exception {
                getV().allDiseaseAdapter.setData(diseases);
            }
        });
    }

    public void startSearch() {
        getV().searchDiseaseAdapter.setSelectedDiseases(getV().getSelectedDiseases());
        showSearch(true);
        getV().etSearch.requestFocus();
    }

    public void cancelSearch() {
        // The selection is read back before the search list is emptied, so ticks made in search
        // mode are kept.
        getV().setDiseases(getV().searchDiseaseAdapter.getSelectedDiseases());
        getV().etSearch.setText("");
        getV().searchDiseaseAdapter.setData(new ArrayList<DiseaseInfo>());
        showSearch(false);
    }

    private void showSearch(boolean searching) {
        DiseaseAllFragment v = getV();
        // The search label and the main list show only outside search; the selection strip and the
        // search list show only inside it.
        v.tvSearch.setVisibility(searching ? View.GONE : View.VISIBLE);
        v.selContainer.setVisibility(searching ? View.VISIBLE : View.GONE);
        v.searchListView.setVisibility(searching ? View.VISIBLE : View.GONE);
        v.swipeRefreshLayout.setVisibility(searching ? View.GONE : View.VISIBLE);
    }

    public void search(CharSequence text) {
        final String query = text == null ? "" : text.toString().trim();
        keyword = query;
        // Empty input clears the results locally without a request. The keyword is still updated,
        // so late replies for earlier text are dropped.
        if (query.isEmpty()) {
            getV().searchDiseaseAdapter.setData(new ArrayList<DiseaseInfo>());
            return;
        }
        request(PatientApi.getDiseases(query), new Consumer<List<DiseaseInfo>>() {
            @Override
            public void accept(List<DiseaseInfo> diseases) throws Exception {
                if (query.equals(keyword)) {
                    getV().searchDiseaseAdapter.setData(diseases);
                }
            }
        });
    }
}
