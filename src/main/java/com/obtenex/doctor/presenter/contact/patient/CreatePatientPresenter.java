/*
 * Validates a new-patient form and creates the patient on the server, or links an existing patient
 * with the same mobile to the current doctor. checkPhone (on focus loss) and submit both look the
 * mobile up first with the doctor's id, then again with 0. A hit on the second lookup is stored in
 * existing, and the view asks for confirmation, which comes back through confirmAddPatient. Both
 * the create and the link path end in onAdded, which records patientId, posts the result intent
 * and shows a follow-up dialog whose answers lead to continueAdd or goToPatient.
 */
package com.obtenex.doctor.presenter.contact.patient;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import io.reactivex.functions.Consumer;

import com.obtenex.doctor.R;
import com.obtenex.doctor.data.UserManager;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新建患者：校验表单后在服务器新建；手机号已属于别的医生的患者时，经确认后把他加为我的患者
 */
public class CreatePatientPresenter extends BasePresenter<CreatePatientActivity> {
    /**
     * When this equals CreatePatientActivity.TYPE_REQUIRED, height and weight must be positive and
     * a successful add opens the filter dialog instead of the continue dialog.
     */
    private int dataType;
    /**
     * Epoch time from the picker; 0 means not chosen, and submit stops while it is 0.
     */
    private long birthday;
    /** 手机号查到的已有患者 */
    private PatientInfoWrap.PatientInfoBean existing;
    /**
     * Set only by onAdded and read by goToPatient, so goToPatient is meaningful only after an add.
     */
    private long patientId;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void selectBirthday() {
        getV().showBirthdayPicker(birthday);
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    private String phone() {
        return getV().etPhone.getText().toString().trim();
    }

    /** 手机号失去焦点时查一次是否已有该患者：已是我的患者则提示，是别的医生的患者则问是否加为我的患者 */
    public void checkPhone() {
        final String phone = phone();
        // Cleared before the format check, so a changed or invalid number drops any earlier match.
        existing = null;
        // Only an 11-digit number starting with 1 is looked up; shorter input or other characters
        // return silently.
        if (!phone.matches("1\\d{10}")) {
            return;
        }
        final long me = UserManager.getInstance().getUserId();
        request(PatientApi.findPatientsByMobile(phone, me), new Consumer<List<PatientInfoWrap.PatientInfoBean>>() {
            @Override
            public void accept(List<PatientInfoWrap.PatientInfoBean> mine) throws Exception {
                // The field may have changed while the request ran; replies for a number no longer
                // in the field are ignored.
                if (!phone.equals(phone())) {
                    return;
                }
                if (!mine.isEmpty()) {
                    toast(getContext().getString(R.string.patients_already_mine));
                    return;
                }
                // The same lookup runs again with 0 in place of the doctor id; a match found this
                // way is offered as an existing patient to link.
                request(PatientApi.findPatientsByMobile(phone, 0), new Consumer<List<PatientInfoWrap.PatientInfoBean>>() {
                    @Override
                    public void accept(List<PatientInfoWrap.PatientInfoBean> patients) throws Exception {
                        if (!patients.isEmpty() && phone.equals(phone())) {
                            existing = patients.get(0);
                            getV().showFriendAlert(existing.getUserName());
                        }
                    }
                });
            }
        });
    }

    /** 确认后把已有的患者加为我的患者；取消则清空手机号 */
    public void confirmAddPatient(boolean confirm) {
        // A refusal, or a confirm with no stored match, empties the phone field and the match, so
        // submit would then reject the empty number.
        if (!confirm || existing == null) {
            getV().etPhone.setText("");
            existing = null;
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("USERID", existing.getUserId());
        data.put("DOCTORID", UserManager.getInstance().getUserId());
        data.put("ISFRIEND", 1);
        // onAdded receives this local record built from the stored match, not the server's reply.
        final PatientDBInfo info = new PatientDBInfo();
        info.setId(existing.getUserId());
        info.setName(existing.getUserName());
        info.setSex(existing.getSex());
        info.setBirthday(existing.getBirthday());
        info.setPhone(String.valueOf(existing.getMobile()));
        request(PatientApi.updatePatient(data), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                onAdded(info);
            }
        });
    }

    public void submit() {
        CreatePatientActivity v = getV();
        String phone = phone();
        String name = v.etName.getText().toString().trim();
        String height = v.etHeight.getText().toString().trim();
        String weight = v.etWeight.getText().toString().trim();
        // Checks run in form order and stop at the first failure, focusing that field where there
        // is one and showing its message.
        if (!phone.matches("1\\d{10}")) {
            v.etPhone.requestFocus();
            toast(getContext().getString(R.string.patients_phone_invalid));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            v.etName.requestFocus();
            toast(getContext().getString(R.string.patients_name_empty));
            return;
        }
        if (!v.tvMan.isSelected() && !v.tvWoman.isSelected()) {
            toast(getContext().getString(R.string.patients_sex_empty));
            return;
        }
        if (birthday == 0) {
            toast(getContext().getString(R.string.patients_birthday_empty));
            return;
        }
        // In TYPE_REQUIRED mode both values must be positive; focus goes to height if height
        // fails, otherwise to weight.
        if (dataType == CreatePatientActivity.TYPE_REQUIRED && (!positive(height) || !positive(weight))) {
            (positive(height) ? v.etWeight : v.etHeight).requestFocus();
            toast(getContext().getString(R.string.patients_body_empty));
            return;
        }
        final Map<String, Object> data = new HashMap<>();
        data.put("USERNAME", name);
        // The regex check above guarantees 11 digits, so Long.parseLong cannot throw here.
        data.put("MOBILE", Long.parseLong(phone));
        // Sex is sent as 1 for man and 2 for woman; the check above ensures one of them is
        // selected.
        data.put("SEX", v.tvMan.isSelected() ? 1 : 2);
        data.put("BIRTHDAY", birthday);
        // Empty or non-positive body values are sent as 0, which gets this far only when the mode
        // is not TYPE_REQUIRED.
        data.put("BODYHEIGHT", positive(height) ? Integer.parseInt(height) : 0);
        data.put("BODYWEIGHT", positive(weight) ? Integer.parseInt(weight) : 0);
        data.put("DOCTORID", UserManager.getInstance().getUserId());
        data.put("ISFRIEND", 1);
        data.put("DISEASE", "");
        data.put("HEADPORTRAIT", "");
        final long me = UserManager.getInstance().getUserId();
        final String mobile = phone;
        // Repeats the two-step mobile lookup from checkPhone, since the number may not have been
        // checked or may have changed since; the patient is created only when both lookups come
        // back empty.
        request(PatientApi.findPatientsByMobile(mobile, me), new Consumer<List<PatientInfoWrap.PatientInfoBean>>() {
            @Override
            public void accept(List<PatientInfoWrap.PatientInfoBean> mine) throws Exception {
                if (!mine.isEmpty()) {
                    toast(getContext().getString(R.string.patients_already_mine));
                    return;
                }
                request(PatientApi.findPatientsByMobile(mobile, 0), new Consumer<List<PatientInfoWrap.PatientInfoBean>>() {
                    @Override
                    public void accept(List<PatientInfoWrap.PatientInfoBean> patients) throws Exception {
                        if (!patients.isEmpty()) {
                            existing = patients.get(0);
                            getV().showFriendAlert(existing.getUserName());
                        } else {
                            add(data);
                        }
                    }
                });
            }
        });
    }

    private void add(Map<String, Object> data) {
        getV().showProgress();
        request(PatientApi.addPatient(data), new Consumer<PatientDBInfo>() {
            @Override
            public void accept(PatientDBInfo info) throws Exception {
                getV().hideProgress();
                onAdded(info);
            }
        }, new Consumer<cn.droidlover.xdroidmvp.net.NetError>() {
            @Override
            public void accept(cn.droidlover.xdroidmvp.net.NetError error) throws Exception {
                getV().hideProgress();
                toast(error.getMessage());
            }
        });
    }

    /**
     * True only for text that parses as an int above 0; empty text, "0", "-5" and "170.5" all give
     * false.
     */
    private static boolean positive(String number) {
        try {
            return Integer.parseInt(number) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** 新患者已是我的患者：交回调用方，再问下一步 */
    private void onAdded(PatientDBInfo info) {
        // Clearing existing makes a later confirmAddPatient fall into its clearing branch instead
        // of linking again; the result intent carries the record back to the caller even while the
        // form stays open for another add.
        patientId = info.getId();
        existing = null;
        UserManager.getInstance().getPatientNotifier().notifyChanged();
        Intent intent = new Intent();
        intent.putExtra(CreatePatientActivity.EXTRA_DATA, info);
        getV().setResult(Activity.RESULT_OK, intent);
        if (dataType == CreatePatientActivity.TYPE_REQUIRED) {
            getV().showFilterDialog();
        } else {
            getV().showContinueAddDialog();
        }
    }

    /** 清空表单再添加一位 */
    public void continueAdd() {
        CreatePatientActivity v = getV();
        v.etPhone.setText("");
        v.etName.setText("");
        v.etHeight.setText("");
        v.etWeight.setText("");
        v.tvBirthDay.setText("");
        v.tvMan.setSelected(false);
        v.tvWoman.setSelected(false);
        // The field is reset too, because submit checks it rather than the cleared birthday text.
        birthday = 0;
        v.etPhone.requestFocus();
    }

    public void goToPatient() {
        getV().openPatientHome(patientId);
    }
}
