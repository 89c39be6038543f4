/*
 * This is the second step of sending questionnaires. It takes the ticked patients from the
 * fragment adapter and stores them in the shared PaperSelectionHolder, then asks for confirmation.
 * After confirmation it opens the send-time settings screen.
 */
package com.obtenex.doctor.presenter.paper;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.manager.paper.PaperSelectionHolder;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.paper.PaperPatientSelActivity;
import com.obtenex.doctor.ui.activity.paper.PaperSettingActivity;

import java.util.List;

/**
 * 发送问卷第二步：勾选收卷患者，确认后去设置发送时间
 */
public class PaperPatientSelPresenter extends BasePresenter<PaperPatientSelActivity> {

    public void prepareSend() {
        List<PatientDBInfo> selected = getV().patientSelFragment.adapter.getSelected();
        // A null or empty selection stops here with a toast, so this screen never hands the holder
        // an empty patient list.
        if (selected == null || selected.isEmpty()) {
            toast(getContext().getString(R.string.paper_no_patient));
            return;
        }
        PaperSelectionHolder holder = PaperSelectionHolder.getInstance();
        holder.setPatients(selected);
        // The notice counts the papers already held and the patients just ticked.
        getV().showSendConfirmDialog(getContext().getString(R.string.paper_send_notice,
                holder.getPapers().size(), selected.size()));
    }

    public void sendPaper() {
        PaperSettingActivity.start(getV());
    }
}
