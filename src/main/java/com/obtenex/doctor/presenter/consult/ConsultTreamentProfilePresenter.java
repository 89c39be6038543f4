/*
 * Shows an expert the medical record of a patient in a received consultation: history plus three
 * kinds of check reports. The consultation item comes from the launching intent and is read again
 * on every use. loadProfile fills the header and the history from the first returned profile.
 * loadReports starts three independent requests, each filling its own list and empty label. The
 * click handlers open the opinion form for this consultation or the patient's home page.
 */
package com.obtenex.doctor.presenter.consult;

import android.view.View;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.ConsultApi;
import com.obtenex.doctor.net.bean.consult.CheckItem;
import com.obtenex.doctor.net.bean.consult.ConsultPatientProfile;
import com.obtenex.doctor.net.bean.consult.ReceivedConsultItem;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultSuggestionActivity;
import com.obtenex.doctor.ui.activity.consult.ConsultTreamentProfileActivity;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.adapter.consult.CheckItemAdapter;
import com.obtenex.doctor.ui.adapter.consult.ConsultText;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 专家查看会诊患者的病历：病史与三类检查报告；可进入填写会诊意见
 */
public class ConsultTreamentProfilePresenter extends BasePresenter<ConsultTreamentProfileActivity> {

    /**
     * Read from the launching intent on every call; nothing is cached in the presenter.
     */
    private ReceivedConsultItem item() {
        return getV().getIntent().getParcelableExtra(ConsultTreamentProfileActivity.EXTRA_ITEM);
    }

    public void loadProfile() {
        ReceivedConsultItem item = item();
        final ConsultTreamentProfileActivity view = getV();
        view.tvConsultNo.setText(item.getCODE());
        view.tvPatientName.setText(ConsultText.nameSexAge(item.getPNAME(), item.getPSEX(), item.getPBIRTHDAY()));
        request(ConsultApi.getProfiles(item.getPATIENTID(), item.getCONSULTATIONID()), new Consumer<List<ConsultPatientProfile>>() {
            @Override
            public void accept(List<ConsultPatientProfile> list) throws Exception {
                // An empty result leaves the history section as it was laid out.
                if (!list.isEmpty()) {
                    showProfile(view, list.get(0));
                }
            }
        });
    }

    private void showProfile(ConsultTreamentProfileActivity view, ConsultPatientProfile profile) {
        // Each flag counts as yes only when it equals 1; any other value means no.
        boolean smoke = profile.getSmokeHis() == 1;
        view.tvSmokeHistory.setText(smoke ? view.getString(R.string.consult_smoke_years, profile.getSmokeNum())
                : view.getString(R.string.consult_smoke_none));
        // The quit row appears only for smokers, and the duration row only when the patient both
        // smoked and quit; the duration text is set even when hidden.
        view.layoutQuitSmoke.setVisibility(smoke ? View.VISIBLE : View.GONE);
        boolean quit = profile.getSmokeQuit() == 1;
        view.tvQuit.setText(quit ? R.string.consult_quit_yes : R.string.consult_quit_no);
        view.layoutQuitSmokeDuration.setVisibility(smoke && quit ? View.VISIBLE : View.GONE);
        view.tvQuitDuration.setText(view.getString(R.string.consult_years, profile.getSmQuitTime()));
        view.tvFever.setText(view.getString(R.string.consult_fever, profile.getFeverTime(), profile.getFeverNum()));
        boolean antibiotic = profile.getUseKss() == 1;
        view.tvAntibiotic.setText(antibiotic ? R.string.consult_have : R.string.consult_none);
        // The antibiotic details row and the shrink row both follow the antibiotic flag.
        view.layoutAntibiotic.setVisibility(antibiotic ? View.VISIBLE : View.GONE);
        view.layoutShrink.setVisibility(antibiotic ? View.VISIBLE : View.GONE);
        view.tvAntibioticName.setText(profile.getKss());
        view.tvShrink.setText(profile.getBzShrink() == 1 ? R.string.consult_yes : R.string.consult_no);
        view.tvLungTumor.setText(profile.getXqwHave() == 1 ? R.string.consult_have : R.string.consult_none);
        // A null list leaves the adapter's current data in place instead of clearing it.
        if (profile.getTumor() != null) {
            view.lungAdapter.setNewData(profile.getTumor());
        }
        view.tvFamilyTumor.setText(profile.getFamHave() == 1 ? R.string.consult_have : R.string.consult_none);
        if (profile.getFamily() != null) {
            view.familyAdapter.setNewData(profile.getFamily());
        }
    }

    public void loadReports() {
        ConsultTreamentProfileActivity view = getV();
        long patientId = item().getPATIENTID();
        // The three requests run with no ordering between them; each type code feeds its own list
        // and empty label.
        loadChecks(patientId, 3, view.bloodAdapter, view.tvNoBlood);
        loadChecks(patientId, 4, view.lungResultAdapter, view.tvNoLungResult);
        loadChecks(patientId, 8, view.ctAdapter, view.tvNoCt);
    }

    private void loadChecks(long patientId, int type, final CheckItemAdapter adapter, final TextView empty) {
        request(ConsultApi.getChecks(patientId, type), new Consumer<List<CheckItem>>() {
            @Override
            public void accept(List<CheckItem> list) throws Exception {
                adapter.setNewData(list);
                // The empty label is shown only when the server returns no checks of that type.
                empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void onInputClick() {
        ConsultSuggestionActivity.start(getV(), item().getCONSULTATIONID());
    }

    public void onPatientNameClick() {
        PatientHomeActivity.start(getV(), item().getPATIENTID());
    }
}
