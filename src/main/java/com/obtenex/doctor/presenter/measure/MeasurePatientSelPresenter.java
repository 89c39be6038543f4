/*
 * Loads full data for the chosen patient from the server and stores it as the patient of the
 * shared measure session. It then returns to the caller or, for the lung function kind with
 * missing body data, asks for that data first.
 */
package com.obtenex.doctor.presenter.measure;

import android.os.Bundle;

import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.manager.measure.MeasureSession;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.measure.MeasurePatientSelActivity;
import com.obtenex.doctor.ui.widget.PatientInfoCompleteDialog;

import io.reactivex.functions.Consumer;

/**
 * 选被测患者：从服务器取患者资料放入测量会话；肺功能测量要用性别、生日、身高、体重，缺了先补全
 */
public class MeasurePatientSelPresenter extends BasePresenter<MeasurePatientSelActivity> {

    public void selectPatient(PatientDBInfo info) {
        // A null selection sends no request.
        if (info == null) {
            return;
        }
        request(MeasureApi.getPatient(info.getId()), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean p) throws Exception {
                MeasureSession session = SessionManager.getInstance().getMeasureSession();
                // The patient is stored before the check, so the session holds it whether or not
                // the dialog appears.
                session.setPatient(new MeasureSession.Patient(p.getUserId(), p.getUserName(), p.getSex(),
                        p.getBirthday(), p.getBodyHeight(), p.getBoduWeight()));
                // The lung case applies only when the session's device kind is KIND_HXJ; a session
                // without a device counts as not lung.
                boolean lung = session.getDevice() != null
                        && session.getDevice().getDeviceId() == MeasureNavigator.KIND_HXJ;
                // Zero in any of sex, birthday, height or weight counts as missing; for example,
                // height 170 with weight 0 still opens the dialog.
                if (lung && (p.getSex() == 0 || p.getBirthday() == 0 || p.getBodyHeight() == 0
                        || p.getBoduWeight() == 0)) {
                    // All current values, zeros included, are passed under the dialog's own keys.
                    Bundle extras = new Bundle();
                    extras.putLong(PatientInfoCompleteDialog.KEY_ID, p.getUserId());
                    extras.putString(PatientInfoCompleteDialog.KEY_NAME, p.getUserName());
                    extras.putInt(PatientInfoCompleteDialog.KEY_SEX, p.getSex());
                    extras.putLong(PatientInfoCompleteDialog.KEY_BIRTHDAY, p.getBirthday());
                    extras.putInt(PatientInfoCompleteDialog.KEY_HEIGHT, p.getBodyHeight());
                    extras.putInt(PatientInfoCompleteDialog.KEY_WEIGHT, p.getBoduWeight());
                    getV().showInfoCompleteDialog(extras);
                } else {
                    getV().finishWithResult();
                }
            }
        });
    }
}
