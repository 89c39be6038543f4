/*
 * Loads the patient and the invited expert for the pending consultation request held in
 * AccountManager, fills the form, and submits the request to the server. loadData starts two
 * independent requests whose results land in patient and expert, and submit does nothing until
 * both have arrived. Once the server creates the consultation, a patient record carried by the
 * request is linked to it. finishSubmit then clears the shared request, broadcasts
 * ConsultApplyEvent and opens the new consultation's detail. The submitting flag blocks repeat
 * taps and is cleared only when the submit request fails.
 */
package com.obtenex.doctor.presenter.consult;

import com.google.gson.JsonObject;
import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.DoctorInfo;
import com.obtenex.doctor.event.consult.ConsultApplyEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.manager.account.AccountManager;
import com.obtenex.doctor.manager.consult.ConsultApply;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.net.api.ConsultApi;
import com.obtenex.doctor.net.api.HospitalApi;
import com.obtenex.doctor.net.bean.common.MedicineBean;
import com.obtenex.doctor.net.bean.consult.ApplyedConsultItem;
import com.obtenex.doctor.net.bean.consult.ConsultPatientProfile;
import com.obtenex.doctor.net.bean.user.DoctorOtherBean;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.consult.ConsultDetailActivity;
import com.obtenex.doctor.ui.activity.consult.ConsultSubmitActivity;
import com.obtenex.doctor.ui.adapter.consult.ConsultText;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.droidlover.xdroidmvp.net.NetError;

/**
 * 提交会诊申请：患者、诊断、会诊费用来自服务器，会诊目的必填
 */
public class ConsultSubmitPresenter extends BasePresenter<ConsultSubmitActivity> {
    /**
     * Set by the patient request in loadData; while it is null, submit returns without sending.
     */
    private PatientInfoWrap.PatientInfoBean patient;
    /**
     * Expert profile from the doctor request; its price is both displayed and sent as MONEY.
     */
    private DoctorOtherBean.DoctorInfo expert;
    /**
     * Set before the submit request and reset only on its error path, because the success path
     * closes the screen.
     */
    private boolean submitting;

    public void loadData() {
        // The apply is shared state filled by earlier screens; a purpose entered on the doctor
        // page is pre-filled here.
        ConsultApply apply = AccountManager.getInstance().getConsultApply();
        if (apply.getPurpose() != null) {
            getV().etPurpose.setText(apply.getPurpose());
        }
        // Only the first patient of the apply is loaded, so that list must be non-empty when this
        // screen opens.
        request(ConsultApi.getPatient(apply.getPatients().get(0).getId()), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                patient = bean;
                getV().tvName.setText(ConsultText.nameSexAge(bean.getUserName(), bean.getSex(), bean.getBirthday()));
                getV().tvDiagnose.setText(ConsultText.diagnose(diagnoses(bean)));
            }
        });
        // The two requests have no ordering between them; each callback writes only its own field
        // and views.
        request(HospitalApi.getDoctor(apply.getDoctor().getId()), new Consumer<DoctorOtherBean.DoctorInfo>() {
            @Override
            public void accept(DoctorOtherBean.DoctorInfo info) throws Exception {
                expert = info;
                getV().tvFeet.setText(getV().getString(R.string.consult_price_format, info.getPRICE()));
            }
        });
    }

    /**
     * Uses the patient's medicine list when it has entries; otherwise, if the disease text is
     * non-empty, it returns a single MedicineBean named after that disease. Example: no medicines
     * and disease "A" gives one item named "A"; no medicines and no disease gives an empty list.
     */
    private static List<MedicineBean> diagnoses(PatientInfoWrap.PatientInfoBean bean) {
        // Entries are collected into a new list, so the fallback add never touches the patient's
        // own list.
        List<MedicineBean> list = new ArrayList<>();
        if (bean.getMedicineList() != null) {
            list.addAll(bean.getMedicineList());
        }
        if (list.isEmpty() && bean.getDisease() != null && !bean.getDisease().isEmpty()) {
            MedicineBean disease = new MedicineBean();
            disease.setMPNAME(bean.getDisease());
            list.add(disease);
        }
        return list;
    }

    public void submit(String purpose) {
        // purpose must not be null; it is not trimmed here, so only a zero-length string triggers
        // the prompt.
        if (purpose.isEmpty()) {
            getV().showMessage(R.string.consult_input_purpose);
            return;
        }
        // Taps are ignored silently while either profile is still loading or a submission is in
        // flight.
        if (patient == null || expert == null || submitting) {
            return;
        }
        submitting = true;
        final ConsultApply apply = AccountManager.getInstance().getConsultApply();
        DoctorSelfBean.USERINFOBean me = UserManager.getInstance().getUser();
        DoctorInfo doctor = apply.getDoctor();
        // One value serves as both CODE and ORDERNO: "HZ" followed by the current time as 14
        // digits, year down to seconds.
        String code = "HZ" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        JsonObject body = new JsonObject();
        body.addProperty("CODE", code);
        body.addProperty("PATIENTID", patient.getUserId());
        body.addProperty("PNAME", patient.getUserName());
        body.addProperty("PSEX", patient.getSex());
        body.addProperty("PBIRTHDAY", patient.getBirthday());
        body.addProperty("PPHOTO", patient.getHeadPortrait());
        // The current user is recorded both as the requesting doctor and as the one who placed the
        // order.
        body.addProperty("DOCTORID", me.getUSERID());
        body.addProperty("DOCTORNAME", me.getUSERNAME());
        body.addProperty("ORDERUID", me.getUSERID());
        body.addProperty("ORDERUNAME", me.getUSERNAME());
        // The expert's id comes from the apply, while the name and the other expert fields come
        // from the fetched profile.
        body.addProperty("BAPPLYID", doctor.getId());
        body.addProperty("BAPPLYNAME", expert.getUSERNAME());
        body.addProperty("BAPPLYSEX", expert.getSEX());
        body.addProperty("BAPPLYPHOTO", expert.getHEADPORTRAIT());
        body.addProperty("JOBTITLE", expert.getJOBTITLE());
        body.addProperty("JOBTEACH", expert.getJOBTEACH());
        body.addProperty("HOSPITALID", expert.getHOSPITALID());
        // A new consultation starts out waiting for payment, charged at the expert's current
        // price.
        body.addProperty("STATUS", ConsultApi.STATUS_WAIT_PAY);
        body.addProperty("MONEY", expert.getPRICE());
        body.addProperty("ORDERNO", code);
        body.addProperty("ORDERNAME", getV().getString(R.string.expert_consult));
        body.addProperty("COMPLAINT", purpose);
        // The same diagnosis list that loadData shows is serialized with the shared Gson instance.
        body.add("MEDICINELIST", Api.GSON.toJsonTree(diagnoses(patient)));
        request(ConsultApi.submit(body), new Consumer<ApplyedConsultItem>() {
            @Override
            public void accept(final ApplyedConsultItem detail) throws Exception {
                // A positive recordId means the apply carries a patient record, which is linked to
                // the new consultation. If linking fails, the error is shown but the submission
                // still finishes, because the consultation already exists.
                if (apply.getRecordId() > 0) {
                    JsonObject link = new JsonObject();
                    link.addProperty("recordId", apply.getRecordId());
                    link.addProperty("CONSULTATIONID", detail.getCONSULTATIONID());
                    request(ConsultApi.saveProfile(link, false), new Consumer<ConsultPatientProfile>() {
                        @Override
                        public void accept(ConsultPatientProfile profile) throws Exception {
                            finishSubmit(detail);
                        }
                    }, new Consumer<NetError>() {
                        @Override
                        public void accept(NetError error) throws Exception {
                            toast(error.getMessage());
                            finishSubmit(detail);
                        }
                    });
                } else {
                    finishSubmit(detail);
                }
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                // Cleared so the user can retry after a failed submission.
                submitting = false;
                toast(error.getMessage());
            }
        });
    }

    /**
     * Clears the shared apply so the next request starts fresh, notifies listeners, then opens the
     * created consultation and closes this form.
     */
    private void finishSubmit(ApplyedConsultItem detail) {
        AccountManager.getInstance().resetConsultApply();
        cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new ConsultApplyEvent());
        getV().showMessage(R.string.consult_submit_success);
        ConsultDetailActivity.start(getV(), detail.getCONSULTATIONID());
        getV().finish();
    }
}
