/*
 * Searches doctors or experts by keyword with paging. The launching intent's type picks which,
 * defaulting to doctors.
 */
package com.obtenex.doctor.presenter.contact.search;

import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.user.DoctorSearchResult;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.contact.search.DoctorSearchActivity;

import java.util.ArrayList;

/**
 * 按姓名、医院、科室搜索医生或专家，分页
 */
public class DoctorSearchPresenter extends PagePresenter<DoctorSearchActivity> {
    private String keyword = "";

    public void search(String text) {
        keyword = text == null ? "" : text.trim();
        refresh();
    }

    @Override
    public void refresh() {
        // An empty keyword clears the results locally and stops the spinner without calling the
        // server.
        if (keyword.isEmpty()) {
            getV().getAdapter().setNewData(new ArrayList<DoctorSearchResult.DoctorSearchItem>());
            getV().getRefreshLayout().setRefreshing(false);
            return;
        }
        // A refresh always asks for page 1, and true tells loadPage to replace the list.
        loadPage(PatientApi.searchDoctors(keyword, isExpert(), 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        // Later pages use the page counter kept by the paging base class and are appended.
        loadPage(PatientApi.searchDoctors(keyword, isExpert(), page, pageSize), false);
    }

    private boolean isExpert() {
        return getV().getIntent().getIntExtra(DoctorSearchActivity.EXTRA_TYPE, DoctorSearchActivity.TYPE_DOCTOR)
                == DoctorSearchActivity.TYPE_EXPERT;
    }
}
