/*
 * Shows one patient's record field by field and saves edits to it. init reads the patient id, and
 * loadData fetches the patient and passes it to show, which writes every field and keeps birthday
 * for the date picker. Field edits open PatientModifyActivity; on its return, updateValue reloads
 * and notifies the patient listeners. A birthday chosen in the picker goes straight to the server
 * through updateBirthday, which redraws from the returned bean.
 */
package com.obtenex.doctor.presenter.contact.patient;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.obtenex.doctor.data.UserManager;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.contact.patient.PatientDetailActivity;
import com.obtenex.doctor.ui.activity.contact.patient.PatientModifyActivity;
import com.obtenex.doctor.util.AvatarPlaceholderUtils;
import com.obtenex.doctor.util.PickerUtils;
import com.obtenex.doctor.util.SexTextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 患者资料：逐项显示，点一项去修改页（修改页保存到服务器），生日用日期选择器直接保存
 */
public class PatientDetailPresenter extends BasePresenter<PatientDetailActivity> {
    private long patientId;
    /**
     * The last birthday shown, in epoch milliseconds, 0 when unknown; it seeds the date picker.
     */
    private long birthday;

    public void init() {
        patientId = getV().getIntent().getLongExtra(PatientDetailActivity.EXTRA_ID, 0);
    }

    public void loadData() {
        request(PatientApi.getPatient(patientId), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                show(bean);
            }
        });
    }

    private void show(PatientInfoWrap.PatientInfoBean bean) {
        PatientDetailActivity v = getV();
        birthday = bean.getBirthday();
        v.tvUserId.setText(String.valueOf(bean.getUserId()));
        v.tvName.setText(bean.getUserName());
        // A mobile of 0 is shown as blank, and so are a height or weight of 0 or below.
        v.tvPhone.setText(bean.getMobile() == 0 ? "" : String.valueOf(bean.getMobile()));
        v.tvSex.setText(SexTextUtils.getSexText(bean.getSex()));
        v.tvHeight.setText(bean.getBodyHeight() > 0 ? String.valueOf(bean.getBodyHeight()) : "");
        v.tvWeight.setText(bean.getBoduWeight() > 0 ? String.valueOf(bean.getBoduWeight()) : "");
        v.tvBMI.setText(bmi(bean.getBodyHeight(), bean.getBoduWeight()));
        v.tvBirthday.setText(birthday == 0 ? "" : cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(birthday));
        v.tvIDCard.setText(bean.getIdNumber());
        v.tvMedicard.setText(bean.getSocialNum());
        v.tvSelfcard.setText(bean.getCardNo());
        // With no avatar URL the sex-based placeholder is set directly; otherwise the same
        // placeholder is handed to the loader.
        if (TextUtils.isEmpty(bean.getHeadPortrait())) {
            v.ivThumb.setImageResource(AvatarPlaceholderUtils.getDefaultAvatar(bean.getSex()).loadingResId);
        } else {
            cn.droidlover.xdroidmvp.imageloader.ILFactory.getLoader().loadNet(v.ivThumb, bean.getHeadPortrait(), AvatarPlaceholderUtils.getDefaultAvatar(bean.getSex()));
        }
    }

    /** BMI = 体重(kg) / 身高(m)²，保留一位小数 */
    public static String bmi(int heightCm, int weightKg) {
        // A zero or negative height or weight gives an empty string instead of dividing by zero.
        if (heightCm <= 0 || weightKg <= 0) {
            return "";
        }
        double meters = heightCm / 100.0;
        // Example: 170 cm and 65 kg give 1.7 m and 65 / 2.89 = 22.49..., shown as "22.5";
        // Locale.US keeps the decimal point a dot on every device locale.
        return String.format(Locale.US, "%.1f", weightKg / (meters * meters));
    }

    public void editField(int index, String value) {
        // index tells the modify page which field to edit and value is its current text; the page
        // is started with request code REQUEST_EDIT_VALUE.
        PatientModifyActivity.launch(getV(), PatientDetailActivity.REQUEST_EDIT_VALUE, patientId, index, value);
    }

    /** 修改页已保存，重新读取并通知其他页面 */
    public void updateValue(String value) {
        loadData();
        UserManager.getInstance().getPatientNotifier().notifyChanged();
    }

    public void selectBirthday() {
        PickerUtils.showDatePicker(getV(), birthday, getV().birthdayListener);
    }

    public void updateBirthday(long time) {
        // A date later than the current moment is rejected locally, without a request.
        if (time > System.currentTimeMillis()) {
            toast("生日不能晚于今天");
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("USERID", patientId);
        data.put("BIRTHDAY", time);
        request(PatientApi.updatePatient(data), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                show(bean);
                UserManager.getInstance().getPatientNotifier().notifyChanged();
            }
        });
    }
}
