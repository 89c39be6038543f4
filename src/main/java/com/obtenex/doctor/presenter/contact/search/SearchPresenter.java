/*
 * Runs one combined search: the doctor's patients first, then doctors and experts once those
 * arrive. The results show as a single list ordered patients, doctors, experts. The two requests
 * run in sequence so the patient items are ready when the doctor results are merged in. The
 * keyword field is shared state used to drop results for a search that has since changed, and
 * clicks open a home page chosen by item type.
 */
package com.obtenex.doctor.presenter.contact.search;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.functions.Consumer;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.user.DoctorSearchResult;
import com.obtenex.doctor.net.bean.user.PatientSearchResult;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.contact.doctor.DoctorHomeActivity;
import com.obtenex.doctor.ui.activity.contact.expert.ExpertHomeActivity;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.activity.contact.search.SearchActivity;
import com.obtenex.doctor.ui.adapter.contact.search.SearchItem;
import com.obtenex.doctor.util.SexTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索：我的患者、医生与专家一起搜，结果按这三组排列
 */
public class SearchPresenter extends BasePresenter<SearchActivity> {
    /**
     * Page size for both the patient and the doctor request, so each group is capped at the first
     * 50 results.
     */
    private static final int MAX_DOCTORS = 50;
    private String keyword = "";

    public void search(String text) {
        keyword = text == null ? "" : text.trim();
        refresh();
    }

    @Override
    public void refresh() {
        // Copies the keyword so the nested callbacks can tell whether a newer search replaced it.
        final String query = keyword;
        if (query.isEmpty()) {
            show(new ArrayList<SearchItem>());
            return;
        }
        final long me = UserManager.getInstance().getDoctorId();
        request(PatientApi.searchPatients(me, query, 1, MAX_DOCTORS), new Consumer<List<PatientSearchResult.PatientSearchItem>>() {
            @Override
            public void accept(List<PatientSearchResult.PatientSearchItem> patients) throws Exception {
                final List<SearchItem> items = new ArrayList<>();
                for (PatientSearchResult.PatientSearchItem p : patients) {
                    String info = SexTextUtils.getSexText(p.getSEX());
                    if (p.getBIRTHDAY() != 0) {
                        // Age is added only when a birthday is set; a zero birthday leaves just
                        // the sex text.
                        info += "  " + cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(p.getBIRTHDAY()) + "岁";
                    }
                    items.add(new SearchItem(SearchItem.TYPE_PATIENT, p.getUSERID(), p.getUSERNAME(), info, p.getSEX()));
                }
                // Passes false where DoctorSearchPresenter passes isExpert(); experts in the
                // results are still split out below by DOCTORTYPE.
                request(PatientApi.searchDoctors(query, false, 1, MAX_DOCTORS), new Consumer<List<DoctorSearchResult.DoctorSearchItem>>() {
                    @Override
                    public void accept(List<DoctorSearchResult.DoctorSearchItem> doctors) throws Exception {
                        // The staleness check sits here because show is called only from this
                        // callback.
                        if (!query.equals(keyword)) {
                            return;
                        }
                        List<SearchItem> experts = new ArrayList<>();
                        for (DoctorSearchResult.DoctorSearchItem d : doctors) {
                            // Leaves the signed-in doctor out of the results.
                            if (d.getUSERID() == me) {
                                continue;
                            }
                            // Hospital and department are joined with a space, and a missing part
                            // is dropped; for example, a hospital with no department gives just
                            // the hospital name.
                            String info = (d.getHOSPITAL() == null ? "" : d.getHOSPITAL()) + (d.getDEPT() == null ? "" : " " + d.getDEPT());
                            if (d.getDOCTORTYPE() == 2) {
                                experts.add(new SearchItem(SearchItem.TYPE_EXPERT, d.getUSERID(), d.getUSERNAME(), info, d.getSEX()));
                            } else {
                                items.add(new SearchItem(SearchItem.TYPE_DOCTOR, d.getUSERID(), d.getUSERNAME(), info, d.getSEX()));
                            }
                        }
                        // Experts are held back and appended so they follow all doctors.
                        items.addAll(experts);
                        show(items);
                    }
                });
            }
        });
    }

    private void show(List<SearchItem> items) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) getV().getAdapter();
        adapter.setNewData(items);
        // All results come at once, so load-more is closed.
        adapter.loadMoreEnd();
        getV().getRefreshLayout().setRefreshing(false);
    }

    public void handleItemClick(SearchItem item) {
        switch (item.getType()) {
            case SearchItem.TYPE_PATIENT:
                PatientHomeActivity.start(getV(), item.getId());
                break;
            case SearchItem.TYPE_DOCTOR:
                DoctorHomeActivity.start(getV(), item.getId(), 3);
                break;
            // Any type other than patient or doctor opens the expert page.
            default:
                ExpertHomeActivity.start(getV(), item.getId());
                break;
        }
    }
}
