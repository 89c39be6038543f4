/*
 * Shows a patient's profile fields and lets them be edited through a PatientDetailPresenter.
 * initData sets the title, calls the presenter's init, wires the clicks and then calls loadData.
 * Tapping a field sends the presenter a numeric code with the text currently shown: 1 tvName, 2
 * tvHeight, 3 tvWeight, 4 tvIDCard, 5 tvMedicard, 6 tvSelfcard, and 7 tvSex with empty text.
 * Birthday goes to the presenter's selectBirthday, and a chosen date returns through
 * birthdayListener. An edited value comes back through onActivityResult as a string that is handed
 * to updateValue, which decides which field it belongs to.
 */
package com.obtenex.doctor.ui.activity.contact.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.bigkoo.pickerview.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.contact.patient.PatientDetailPresenter;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PatientDetailActivity extends SimepleToolbarActivity {

    /**
     * The id is written with putLong by start, so it must be read back as a long.
     */
    public static final String EXTRA_ID = "id";
    /**
     * Only results arriving with this request code and RESULT_OK are applied in onActivityResult.
     */
    public static final int REQUEST_EDIT_VALUE = 33;
    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.tv_id)
    public TextView tvIDCard;
    @BindView(R.id.name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.tv_bmi)
    public TextView tvBMI;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.tv_medicare)
    public TextView tvMedicard;
    @BindView(R.id.tv_sel_card)
    public TextView tvSelfcard;
    @BindView(R.id.tv_uid)
    public TextView tvUserId;

    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // init runs before the clicks are bound and before loadData.
        setupToolbarTitle(getString(R.string.patient_detail_profile));
        ((PatientDetailPresenter) getPresenter()).init();
        bindClicks();
        ((PatientDetailPresenter) getPresenter()).loadData();
    }

    private void bindClicks() {
        RxView.clicks(tvName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientDetailPresenter) getPresenter()).editField(1, tvName.getText().toString());
                    }
                });
        RxView.clicks(tvHeight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientDetailPresenter) getPresenter()).editField(2, tvHeight.getText().toString());
                    }
                });
        RxView.clicks(tvWeight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientDetailPresenter) getPresenter()).editField(3, tvWeight.getText().toString());
                    }
                });
        RxView.clicks(tvIDCard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientDetailPresenter) getPresenter()).editField(4, tvIDCard.getText().toString());
                    }
                });
        RxView.clicks(tvMedicard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientDetailPresenter) getPresenter()).editField(5, tvMedicard.getText().toString());
                    }
                });
        RxView.clicks(tvSelfcard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientDetailPresenter) getPresenter()).editField(6, tvSelfcard.getText().toString());
                    }
                });
        RxView.clicks(tvSelfcard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientDetailPresenter) getPresenter()).editField(6, tvSelfcard.getText().toString());
                    }
                });
        // Sex passes an empty current value, unlike the text fields, which pass their displayed
        // text.
        RxView.clicks(tvSex)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientDetailPresenter) getPresenter()).editField(7, "");
                    }
                });
        // Birthday does not go through editField, because the presenter's selectBirthday handles
        // it separately.
        RxView.clicks(tvBirthday)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ((PatientDetailPresenter) getPresenter()).selectBirthday();
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_detail;
    }

    public PatientDetailPresenter newPresenter() {
        return new PatientDetailPresenter();
    }

    /**
     * Requires an Activity context because of the cast, and stores the patient id as a long extra.
     */
    public static void start(Context context, long id) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(PatientDetailActivity.class)
                .putLong(EXTRA_ID, id)
                .launch();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards the chosen date's epoch milliseconds to updateBirthday and sets no text here,
     * unlike the listener in CreatePatientActivity.
     */
    public TimePickerView.OnTimeSelectListener birthdayListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            ((PatientDetailPresenter) getPresenter()).updateBirthday(date.getTime());
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code, or that were cancelled, are ignored.
        if (requestCode == REQUEST_EDIT_VALUE && resultCode == RESULT_OK) {
            // The key must match the result extra written by the editing screen; if the key is
            // missing, getStringExtra yields null.
            String value = data.getStringExtra("value");
            ((PatientDetailPresenter) getPresenter()).updateValue(value);
        }
    }
}
