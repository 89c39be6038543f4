/*
 * Searches the signed-in doctor's own patients by keyword with paging; search trims the text and
 * restarts from the first page.
 */
package com.obtenex.doctor.presenter.contact.search;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.user.PatientSearchResult;
import com.obtenex.doctor.presenter.PagePresenter;
import com.obtenex.doctor.ui.activity.contact.search.PatientSearchActivity;

import java.util.ArrayList;

/**
 * 在我的患者中按姓名或手机号搜索，分页
 */
public class PatientSearchPresenter extends PagePresenter<PatientSearchActivity> {
    private String keyword = "";

    public void search(String text) {
        keyword = text == null ? "" : text.trim();
        refresh();
    }

    @Override
    public void refresh() {
        // Empty or whitespace-only input clears the list without making a request.
        if (keyword.isEmpty()) {
            getV().getAdapter().setNewData(new ArrayList<PatientSearchResult.PatientSearchItem>());
            getV().getRefreshLayout().setRefreshing(false);
            return;
        }
        // Page 1 replaces the list (true), while loadMore appends the page the base class tracks.
        loadPage(PatientApi.searchPatients(UserManager.getInstance().getDoctorId(), keyword, 1, pageSize), true);
    }

    @Override
    public void loadMore() {
        loadPage(PatientApi.searchPatients(UserManager.getInstance().getDoctorId(), keyword, page, pageSize), false);
    }
}
