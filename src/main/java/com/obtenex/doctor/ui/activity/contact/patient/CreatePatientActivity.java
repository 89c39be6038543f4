/*
 * A form for adding a patient by phone, name, height, weight, birthday and gender, where
 * submitting, checking and follow-up steps are handled by a CreatePatientPresenter that calls back
 * into this activity's public show and open methods. The caller chooses a data type through
 * startWithType. initData hands that type to the presenter and, for TYPE_REQUIRED, marks the
 * height and weight titles with a red icon. Throttled clicks on done, birthday and the two gender
 * buttons, plus loss of focus on the phone field, drive the presenter. Each show method first
 * dismisses a still-showing dialog of the same kind, so at most one of each is open.
 */
package com.obtenex.doctor.ui.activity.contact.patient;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.bigkoo.pickerview.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.presenter.contact.patient.CreatePatientPresenter;
import com.obtenex.doctor.util.PickerUtils;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity;
import com.obtenex.doctor.ui.widget.ContinueAddDialog;
import com.obtenex.doctor.ui.widget.FiveAorFilterDialog;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import yiliao.com.uilib.dialog.AlertDialog2;
import yiliao.com.uilib.dialog.OnDialogClickListener;

public class CreatePatientActivity extends SimepleToolbarActivity {

    /**
     * When the type extra is absent, as with start, getIntExtra yields 0. That is not
     * TYPE_REQUIRED, so the height and weight markers stay off.
     */
    public static final String EXTRA_DATA_TYPE = "dataType";
    public static final String EXTRA_DATA = "data";
    public static final int TYPE_REQUIRED = 1;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_height)
    public EditText etHeight;
    @BindView(R.id.et_weight)
    public EditText etWeight;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthDay;
    @BindView(R.id.btn_man)
    public TextView tvMan;
    @BindView(R.id.btn_female)
    public TextView tvWoman;
    @BindView(R.id.sure)
    public TextView tvDone;
    @BindView(R.id.tv_height_title)
    public TextView tvHTitle;
    @BindView(R.id.tv_weight_title)
    public TextView tvWTitle;
    /**
     * Each dialog is kept in a field so the next call to its show method can dismiss the one still
     * on screen.
     */
    private ContinueAddDialog continueAddDialog;
    private FiveAorFilterDialog filterDialog;
    private AlertDialog2 alertDialog;
    /**
     * Loaded in initData and filled with a username by showFriendAlert, so that alert depends on
     * initData having run.
     */
    private String noticeFormat;



    @Override
    public Object createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int dataType = getIntent().getIntExtra(EXTRA_DATA_TYPE, 0);
        ((CreatePatientPresenter) getPresenter()).setDataType(dataType);
        setupToolbarTitle(getString(R.string.add_new_patient));

        bindClicks(dataType);
        noticeFormat = getString(R.string.befriends_notice);
    }

    private void bindClicks(int dataType) {
        // Done runs the a_2.f call, then asks the presenter to submit.
        RxView.clicks(tvDone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        cn.a.a.e.a_2.f(getActivity());
                        ((CreatePatientPresenter) getPresenter()).submit();
                    }
                });

        RxView.clicks(tvBirthDay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        cn.a.a.e.a_2.f(getActivity());
                        ((CreatePatientPresenter) getPresenter()).selectBirthday();
                    }
                });

        // Only a loss of focus triggers checkPhone, so the number is checked when the user leaves
        // the field. This stream is not throttled, so every blur counts. RxBinding's focusChanges
        // also emits the current focus state on subscribe, so an unfocused field at setup produces
        // an immediate check.
        RxView.focusChanges(etPhone)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hasFocus) throws Exception {
                        if (!hasFocus) {
                            ((CreatePatientPresenter) getPresenter()).checkPhone();
                        }
                    }
                });

        // The two gender buttons pass true and false to setGender.
        RxView.clicks(tvMan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        setGender(true);
                    }
                });
        RxView.clicks(tvWoman)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        setGender(false);
                    }
                });
        if (dataType == TYPE_REQUIRED) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_red_start);
            // setCompoundDrawables draws nothing for a drawable with empty bounds, so the
            // intrinsic size is set first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Both titles share one drawable instance, so they also share its bounds and state.
            tvWTitle.setCompoundDrawables(null, null, drawable ,null);
            tvHTitle.setCompoundDrawables(null, null, drawable ,null);
        }
    }

    /**
     * Exactly one button ends up selected after a call, and that selection state is the gender
     * record kept on screen. For example, setGender(false) leaves tvMan unselected and tvWoman
     * selected.
     */
    public void setGender(boolean isMan) {
        tvMan.setSelected(isMan);
        tvWoman.setSelected(!isMan);
        cn.a.a.e.a_2.f(getActivity());
    }

    public void showFriendAlert(final String username) {
        // An alert still on screen is closed before the new one replaces the field.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // The message is noticeFormat with the username inserted, and the dialog offers a cancel
        // label plus a single option.
        alertDialog = new AlertDialog2("提醒", String.format(noticeFormat, username), "取消",
                new String[]{"成为我的患者"}, null, context, AlertDialog2.DialogStyle.Alert, new OnDialogClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                // -1 is the cancel button
                if (position == -1) {
                    // Both branches dismiss first, then report the choice: cancel passes false and
                    // any other position passes true.
                    alertDialog.dismiss();
                    ((CreatePatientPresenter) getPresenter()).confirmAddPatient(false);
                } else {
                    alertDialog.dismiss();
                    ((CreatePatientPresenter) getPresenter()).confirmAddPatient(true);
                }
            }
        });

        alertDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_patient;
    }

    /**
     * The birthday is passed as the picker's starting value in epoch milliseconds, and the chosen
     * date comes back through birthDayListener.
     */
    public void showBirthdayPicker(long birthday) {
        PickerUtils.showDatePicker(this, birthday, birthDayListener);

    }

    /**
     * The presenter stores the chosen time in milliseconds first, then the field shows it as a
     * year-month-day string.
     */
    private TimePickerView.OnTimeSelectListener birthDayListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            ((CreatePatientPresenter) getPresenter()).setBirthday(date.getTime());
            tvBirthDay.setText(Kits.Date.getYmd(date.getTime()));
        }
    };

    public CreatePatientPresenter newPresenter() {
        return new CreatePatientPresenter();
    }

    /**
     * Both launchers attach a request code. start adds no type extra, so the form runs as type 0.
     */
    public static void start(Context context, int requestCode) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(CreatePatientActivity.class).requestCode(requestCode).launch();
    }

    public static void startWithType(Context context, int dataType, int requestCode) {
        cn.droidlover.xdroidmvp.router.Router.newIntent((Activity) context).to(CreatePatientActivity.class).putInt(EXTRA_DATA_TYPE,dataType).requestCode(requestCode).launch();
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
     * Routes the continue-add dialog's two actions to the presenter's continueAdd and goToPatient.
     */
    private ContinueAddDialog.ContinueAddListener continueAddListener = new ContinueAddDialog.ContinueAddListener() {
        @Override
        public void onContinue(View v) {
            ((CreatePatientPresenter) getPresenter()).continueAdd();
        }

        @Override
        public void onPatient(View v) {
            ((CreatePatientPresenter) getPresenter()).goToPatient();
        }
    };

    /**
     * Replaces any continue-add dialog still on screen with a fresh one.
     */
    public void showContinueAddDialog() {
        if (continueAddDialog != null && continueAddDialog.isShowing()) {
            continueAddDialog.dismiss();
        }
        continueAddDialog = new ContinueAddDialog(this, continueAddListener);
        continueAddDialog.show();
    }

    /**
     * Either filter dialog option simply finishes the form.
     */
    private FiveAorFilterDialog.OnFilterSelectListener filterDialogListener = new FiveAorFilterDialog.OnFilterSelectListener() {
        @Override
        public void onFilterClick(View v) {
            finish();
        }

        @Override
        public void onFiveAClick(View v) {
            finish();
        }
    };


    /**
     * Replaces any filter dialog still on screen with a fresh one.
     */
    public void showFilterDialog() {
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
        }
        filterDialog = new FiveAorFilterDialog(this, filterDialogListener);
        filterDialog.show();
    }

    /**
     * Finishes after launching, so back from the patient home skips this form.
     */
    public void openPatientHome(long uid) {
        PatientHomeActivity.start(getActivity(), uid);
        finish();
    }
}
