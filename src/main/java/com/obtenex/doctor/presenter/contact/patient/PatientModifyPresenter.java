/*
 * Edits one patient field, chosen by an index in the launching intent. loadData sets up the
 * toolbar title, unit label and input widget for that field. save checks the new value, sends it
 * to the server under the field's column name, and on success returns it to the caller as the
 * activity result. loadData must run first, because save and check read the index and patient id
 * it stores. For sex, the value comes from the sex field set by selectMan or selectWoman, not from
 * the text box.
 */
package com.obtenex.doctor.presenter.contact.patient;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.contact.patient.PatientModifyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改患者的一项资料：1 姓名，2 身高，3 体重，4 身份证号，5 医保卡号，6 就诊卡号，7 性别。保存到服务器后把新值交回
 */
public class PatientModifyPresenter extends BasePresenter<PatientModifyActivity> {
    public static final int INDEX_NAME = 1;
    public static final int INDEX_HEIGHT = 2;
    public static final int INDEX_WEIGHT = 3;
    public static final int INDEX_ID_CARD = 4;
    public static final int INDEX_SEX = 7;
    /**
     * Column names indexed by field index. Slot 0 is unused, so index 1 maps to USERNAME and 7
     * maps to SEX.
     */
    private static final String[] FIELDS = {"", "USERNAME", "BODYHEIGHT", "BODYWEIGHT", "IDNUMBER", "SOCIALNUM", "CARDNO", "SEX"};
    /** 各项在 value_title、unit_title 中的位置 */
    private static final int[] TITLES = {0, 1, 9, 10, 14, 15, 16, 2};

    private long patientId;
    private int index;
    private int sex;

    public void loadData() {
        PatientModifyActivity v = getV();
        Intent intent = v.getIntent();
        patientId = intent.getLongExtra(PatientModifyActivity.EXTRA_ID, 0);
        index = intent.getIntExtra(PatientModifyActivity.EXTRA_INDEX, INDEX_NAME);
        String value = intent.getStringExtra(PatientModifyActivity.EXTRA_VALUE);
        // Maps the field index to a title position; for example, height (2) gives 9, so both
        // arrays are read at position 9. An index outside 1 to 7 falls back to 0, and a position
        // past either array's length shows an empty string.
        int title = index > 0 && index < TITLES.length ? TITLES[index] : 0;
        v.setupToolbarTitle(title < v.valueTitles.length ? v.valueTitles[title] : "");
        v.tvUnite.setText(title < v.unitTitles.length ? v.unitTitles[title] : "");
        boolean isSex = index == INDEX_SEX;
        v.groupSex.setVisibility(isSex ? View.VISIBLE : View.GONE);
        v.etValue.setVisibility(isSex ? View.GONE : View.VISIBLE);
        if (index == INDEX_HEIGHT || index == INDEX_WEIGHT) {
            // Height and weight are whole numbers, so the keyboard is limited to digits, matching
            // the Integer parsing in save.
            v.etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (isSex) {
            // The radio buttons are not filled from the intent value; the current sex is read from
            // the server, where 2 checks woman and any other value checks man.
            request(PatientApi.getPatient(patientId), new Consumer<PatientInfoWrap.PatientInfoBean>() {
                @Override
                public void accept(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                    (bean.getSex() == 2 ? getV().rbWoman : getV().rbMan).setChecked(true);
                }
            });
        } else {
            v.etValue.setText(value);
            // Puts the cursor after the preset text so typing appends to it.
            v.etValue.setSelection(v.etValue.getText().length());
        }
    }

    public void selectMan() {
        sex = 1;
    }

    public void selectWoman() {
        sex = 2;
    }

    public void save(String text) {
        // Sex uses the stored selection, so 2 becomes "2"; every other field uses the trimmed
        // text.
        final String value = index == INDEX_SEX ? String.valueOf(sex) : text.trim();
        String error = check(value);
        if (error != null) {
            toast(error);
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("USERID", patientId);
        if (index == INDEX_HEIGHT || index == INDEX_WEIGHT || index == INDEX_SEX) {
            // This runs only after check passed, so height and weight are known to parse, and sex
            // is 1 or 2.
            data.put(FIELDS[index], Integer.parseInt(value));
        } else {
            data.put(FIELDS[index], value);
        }
        request(PatientApi.updatePatient(data), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean bean) throws Exception {
                Intent intent = new Intent();
                // The caller gets back the same string that was sent, not the server's copy.
                intent.putExtra(PatientModifyActivity.EXTRA_VALUE, value);
                getV().setResult(Activity.RESULT_OK, intent);
                getV().finish();
            }
        });
    }

    private String check(String value) {
        switch (index) {
            case INDEX_NAME:
                return TextUtils.isEmpty(value) ? getContext().getString(R.string.patients_name_empty) : null;
            case INDEX_HEIGHT:
                // Bounds are inclusive: 250 passes, while 251 and non-numbers fail.
                return inRange(value, 30, 250) ? null : getContext().getString(R.string.patients_height_invalid);
            case INDEX_WEIGHT:
                return inRange(value, 2, 300) ? null : getContext().getString(R.string.patients_weight_invalid);
            case INDEX_ID_CARD:
                // Accepts 15 digits, or 17 digits followed by a digit or an X in either case.
                return value.matches("\\d{15}|\\d{17}[0-9Xx]") ? null : getContext().getString(R.string.patients_id_invalid);
            case INDEX_SEX:
                return sex == 0 ? getContext().getString(R.string.patients_sex_empty) : null;
            // Indexes 5 and 6 are saved with no check, even when empty.
            default:
                return null;
        }
    }

    /**
     * Any text that is not an int, including a number too large for int, counts as out of range.
     */
    private static boolean inRange(String value, int min, int max) {
        try {
            int number = Integer.parseInt(value);
            return number >= min && number <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
