/*
 * Loads all of the signed-in doctor's patients and sorts them by index letter, then by Chinese
 * collation of names. The list is kept current by reloading on each PatientRefreshEvent. A
 * separate search path queries the server by keyword into a second adapter and drops responses
 * that arrive after a newer search began. The letter bar scrolls the main list to a letter's first
 * row, and the selected rows serve multi-select.
 */
package com.obtenex.doctor.presenter.contact.patient;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.event.patient.PatientRefreshEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 患者列表：从服务器读出医生的全部患者，按姓名首字母排好；字母栏跳到该字母，搜索框按姓名或手机号搜
 */
public class PatientPresenter extends BasePresenter<PatientSelFragment> {
    /**
     * Set once the refresh subscription exists, so repeated loadPatients calls do not stack
     * subscriptions.
     */
    private boolean listening;
    /**
     * Counts search calls; each response compares its own number with this one to tell whether it
     * is still the latest.
     */
    private int searchSeq;

    public void loadPatients() {
        listenRefresh();
        getV().swipeRefreshLayout.setRefreshing(true);
        // A null keyword asks for the whole list.
        request(PatientApi.getPatients(UserManager.getInstance().getDoctorId(), null), new Consumer<List<PatientDBInfo>>() {
            @Override
            public void accept(List<PatientDBInfo> patients) throws Exception {
                sort(patients);
                getV().adapter.setNewData(patients);
                // The full list arrives in one response, so paging is closed right away.
                getV().adapter.loadMoreEnd();
                if (patients.isEmpty()) {
                    showEmpty();
                }
                getV().swipeRefreshLayout.setRefreshing(false);
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                toast(error.getMessage());
                getV().swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /** 患者有增改时重新读取 */
    private void listenRefresh() {
        if (listening) {
            return;
        }
        listening = true;
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().toFlowable(PatientRefreshEvent.class)
                .compose(getV().<PatientRefreshEvent>bindToLifecycle())
                .subscribe(new Consumer<PatientRefreshEvent>() {
                    @Override
                    public void accept(PatientRefreshEvent event) throws Exception {
                        // Skips the reload when the view has already detached.
                        if (hasV()) {
                            loadPatients();
                        }
                    }
                });
    }

    private void showEmpty() {
        // The empty view is built once and then reused on later empty loads.
        if (getV().adapter.getEmptyView() != null) {
            return;
        }
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        // Converts 40 dp to pixels; for example, density 2 gives 80.
        int pad = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        empty.setPadding(pad, pad, pad, pad);
        empty.setText(R.string.patients_empty);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getV().openCreatePatient();
            }
        });
        getV().adapter.setEmptyView(empty);
    }

    private static void sort(List<PatientDBInfo> patients) {
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(patients, new Comparator<PatientDBInfo>() {
            @Override
            public int compare(PatientDBInfo a, PatientDBInfo b) {
                String la = a.getLetter(), lb = b.getLetter();
                if (!la.equals(lb)) {
                    // Rows under # go after every letter, and other letters compare as plain
                    // strings, so A, #, B sort as A, B, #.
                    return "#".equals(la) ? 1 : "#".equals(lb) ? -1 : la.compareTo(lb);
                }
                // Within one letter, names use the China-locale collator, and a null name sorts as
                // an empty one.
                return collator.compare(a.getName() == null ? "" : a.getName(), b.getName() == null ? "" : b.getName());
            }
        });
    }

    public void search(CharSequence text) {
        String keyword = text == null ? "" : text.toString().trim();
        // Incrementing even for an empty keyword makes any pending response for an earlier keyword
        // stale.
        final int seq = ++searchSeq;
        if (keyword.isEmpty()) {
            getV().searchAdapter.setNewData(new java.util.ArrayList<PatientDBInfo>());
            return;
        }
        request(PatientApi.getPatients(UserManager.getInstance().getDoctorId(), keyword), new Consumer<List<PatientDBInfo>>() {
            @Override
            public void accept(List<PatientDBInfo> patients) throws Exception {
                // For example, typing 张 and then 张三 gives seq 1 and 2; if the answer for 张 arrives
                // last, it is ignored.
                if (seq != searchSeq) {
                    return;
                }
                sort(patients);
                getV().searchAdapter.setNewData(patients);
            }
        });
    }

    public void selectLetter(String letter) {
        int position = getV().adapter.getLetterPosition(letter);
        // A negative position means the letter has no rows, so the list stays where it is.
        if (position >= 0) {
            getV().recyclerView.scrollToPosition(position);
        }
    }

    /** 多选时已勾选的患者 */
    public List<PatientDBInfo> getPatients() {
        return getV().adapter.getSelected();
    }
}
