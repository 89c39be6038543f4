/*
 * Follows hospital selection in the consultation application: it picks a doctor for the hospital
 * already stored on AccountManager's consult-apply record. initData reads that hospital's id and
 * hosts a DoctorSingleSelFragment in view_container, and the fragment reports taps through
 * onItemSelected. A tap is accepted only for a doctor with status 2 who is not the logged-in user
 * and whose consult flag is 1. The doctor is then stored on the shared record, and the flow moves
 * to the patient profile (source 1, first stored patient) or to patient selection.
 */
package com.obtenex.doctor.ui.activity.consult;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import cn.droidlover.xdroidmvp.router.Router;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.manager.account.AccountManager;
import com.obtenex.doctor.db.entity.contact.DoctorInfo;
import com.obtenex.doctor.db.entity.contact.HospInfo;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.fragment.contact.doctor.DoctorSingleSelFragment;

import java.util.List;

public class ConsultDocSelActivity extends SimepleToolbarActivity implements DoctorSingleSelFragment.OnDoctorSelectedListener {

    /**
     * Holds the hospital id from the consult-apply record, narrowed from long to int, so ids above
     * Integer.MAX_VALUE wrap. It is the first argument to DoctorSingleSelFragment.newInstance.
     */
    private int selectedId;

    DoctorSingleSelFragment doctorFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The consult-apply record and its hospital must both be set before this screen starts, as
        // ConsultHospitalSelActivity does; otherwise these calls throw NullPointerException.
        HospInfo hospInfo = AccountManager.getInstance().getConsultApply().getHospital();
        setupToolbarTitle(getString(R.string.select_doc));
        selectedId = (int) hospInfo.getId().longValue();
        setupFragment();
    }

    private void setupFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses a fragment already in view_container, for example one restored after a
        // configuration change, and adds a new one only when none is there, so two lists are never
        // stacked.
        doctorFragment = (DoctorSingleSelFragment) fragmentManager.findFragmentById(R.id.view_container);
        if (doctorFragment == null) {
            doctorFragment = DoctorSingleSelFragment.newInstance(selectedId, 0, 10);
            fragmentManager.beginTransaction().add(R.id.view_container, doctorFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_select;
    }

    @Override
    public Object createPresenter() {
        // There is no presenter; this screen reads and writes AccountManager directly.
        return null;
    }

    public static void start(Context context) {
        Router.newIntent((Activity) context).to(ConsultDocSelActivity.class).launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(int position, Object item) {
        DoctorInfo doctorInfo = (DoctorInfo) item;
        // The checks run in order: status 2, then not the current user, then consultOpen 1. The
        // first failed check shows a message and stores nothing. Example: a doctor with status 2,
        // another id and consultOpen 0 gets not_open, and the record keeps its earlier doctor.
        if (doctorInfo.getStatus() == 2) {
            //是允许咨询的才允许发起咨询，当前用户不可咨询自己
            if (doctorInfo.getId() != UserManager.getInstance().getUserId()) {
                if (doctorInfo.getConsultOpen() != 1) {
                    //未开启该功能
                    showMessage(R.string.not_open);
                    return;
                }
                AccountManager.getInstance().getConsultApply().setDoctor(doctorInfo);
                //如果以及确认了患者，则设定好
                if (AccountManager.getInstance().getConsultApply().getSource() == 1) {
                    List<PatientDBInfo> patientDBInfos = AccountManager.getInstance().getConsultApply().getPatients();
                    // With source 1 only the first stored patient is used, so an empty list throws
                    // IndexOutOfBoundsException. -1 is passed as the second argument to
                    // ConsultPatientProfileActivity.start.
                    PatientDBInfo patientDBInfo = patientDBInfos.get(0);
                    ConsultPatientProfileActivity.start(getContext(), patientDBInfo.getId(), -1);
                } else {
                    //跳转到选择患者页面
                    ConsultPatientSelActivity.start(getContext());
                }

            } else {
                showMessage(R.string.forbident_self_consult_apply);
            }
        } else {
            showMessage(R.string.not_open);
        }
    }
}
