/*
 * Drives case creation for one patient. select takes the chosen PatientDBInfo and calls
 * checkPatient, which loads the patient and sends the view to the completion dialog when data are
 * missing. Otherwise it counts this doctor's cases for the program and opens the date picker only
 * when there are none. createCase then uses the patient kept by checkPatient, so it does nothing
 * until a load has succeeded.
 */
package com.obtenex.doctor.presenter.cases;

import android.app.Activity;
import android.os.Bundle;

import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.event.cases.CaseUpdateEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.fiveA.CaseResult;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.widget.PatientInfoCompleteDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 为选中的患者建档：患者身高、体重、生日不全时先请医生补全，已在该项目建档的不再建，选定建档日期后新建病例
 */
public abstract class PatientCasePresenter<V> extends BasePresenter<V> {
    protected PatientInfoWrap.PatientInfoBean patient;
    private long patientId;

    protected abstract String program();

    protected abstract void showCaseDate();

    protected abstract void showInfoComplete(Bundle args);

    /** 建档成功后通知该项目的病例列表 */
    protected abstract void postCaseEvent();

    protected void select(Object data) {
        // Any other selection type is ignored and keeps the previous patient.
        if (!(data instanceof PatientDBInfo)) {
            return;
        }
        patientId = ((PatientDBInfo) data).getId();
        checkPatient();
    }

    /** 重新读取患者资料（补全后再查一次） */
    protected void checkPatient() {
        request(PatientApi.getPatient(patientId), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean info) throws Exception {
                patient = info;
                // A zero height, weight or birthday counts as missing; the args pass the current
                // values, zeros included, to showInfoComplete.
                if (info.getBodyHeight() == 0 || info.getBoduWeight() == 0 || info.getBirthday() == 0) {
                    Bundle args = new Bundle();
                    args.putLong(PatientInfoCompleteDialog.KEY_ID, patientId);
                    args.putString(PatientInfoCompleteDialog.KEY_NAME, info.getUserName());
                    args.putInt(PatientInfoCompleteDialog.KEY_SEX, info.getSex());
                    args.putLong(PatientInfoCompleteDialog.KEY_BIRTHDAY, info.getBirthday());
                    args.putInt(PatientInfoCompleteDialog.KEY_HEIGHT, info.getBodyHeight());
                    args.putInt(PatientInfoCompleteDialog.KEY_WEIGHT, info.getBoduWeight());
                    showInfoComplete(args);
                    return;
                }
                request(CaseApi.countPatientCases(program(), UserManager.getInstance().getDoctorId(), patientId),
                        new Consumer<Integer>() {
                            @Override
                            public void accept(Integer count) throws Exception {
                                // Any count above 0 blocks a second case for this program.
                                if (count > 0) {
                                    toast("该患者已建档");
                                } else {
                                    showCaseDate();
                                }
                            }
                        });
            }
        });
    }

    /** 以 date 为建档日期新建病例，extra 为项目自己的字段（可为 null） */
    protected void createCase(long date, Map<String, Object> extra) {
        if (patient == null) {
            return;
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("USERID", patientId);
        fields.put("DOCTORID", UserManager.getInstance().getDoctorId());
        fields.put("USERNAME", patient.getUserName());
        fields.put("SEX", patient.getSex());
        fields.put("BIRTHDAY", patient.getBirthday());
        fields.put("HEADPORTRAIT", patient.getHeadPortrait());
        fields.put("STARTTIME", date);
        // FWTIME starts at 0. Entries in extra are added after these fields and replace any with
        // the same key.
        fields.put("FWTIME", 0);
        if (extra != null) {
            fields.putAll(extra);
        }
        request(CaseApi.addCase(program(), fields), new Consumer<CaseResult>() {
            @Override
            public void accept(CaseResult result) throws Exception {
                toast("建档成功");
                postCaseEvent();
                // Two notifications go out, the subclass's program-specific event and a general
                // CaseUpdateEvent on the bus, before the host is finished. getContext must then
                // resolve to an Activity, as it does for an Activity or an attached Fragment view.
                cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new CaseUpdateEvent());
                ((Activity) getContext()).finish();
            }
        });
    }
}
