/*
 * Dialog that completes a patient's sex, birthday, height and weight and posts them to
 * PatientApi.updatePatientInfo. The constructor reads the starting values from a Bundle under the
 * KEY_ constants and prepares a spinner HUD. onCreate inflates the layout, binds views with
 * ButterKnife and fills them in initViews. In onClick the birthday row opens a DatePickerDialog
 * whose listener writes birthday back, the two sex buttons set sex, and confirm runs submit.
 * submit checks validateInput, builds a JSON body and, on success, notifies the shared patient
 * notifier and OnCompleteListener. The name is shown but not sent.
 */
package com.obtenex.doctor.ui.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.obtenex.doctor.R;
import com.obtenex.doctor.data.UserManager;
import com.obtenex.doctor.net.ApiErrorConsumer;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.DummyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

/**
 * 患者信息完善更新页面
 */
public class PatientInfoCompleteDialog extends Dialog implements View.OnClickListener {
    /**
     * Bundle keys that readArguments reads; callers must store their values under these names.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_WEIGHT = "weight";
    public static final String KEY_SEX = "sex";
    public static final String KEY_BIRTHDAY = "birthday";
    public static final String KEY_ID = "id";
    /**
     * Sex codes kept in sex and sent as the sex field; readArguments defaults to SEX_MALE.
     */
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    @BindView(R.id.tv_name) public TextView tvName;
    @BindView(R.id.tv_birthday) public TextView tvBirthday;
    @BindView(R.id.et_height) public EditText etHeight;
    @BindView(R.id.et_weight) public EditText etWeight;
    @BindView(R.id.btn_male) public Button btnMale;
    @BindView(R.id.btn_female) public Button btnFemale;
    @BindView(R.id.btn_cancel) public Button btnCancel;
    @BindView(R.id.btn_sure) public Button btnSure;
    /**
     * Starting values from the Bundle. birthday is in epoch milliseconds, and 0 means unset for
     * birthday, height and weight alike.
     */
    private long userId;
    private String name;
    private long birthday;
    private int sex;
    private int height;
    private int weight;
    Context context;
    /**
     * Date the picker opens on, taken once from birthday or from today. onDateSet's parameters
     * shadow these fields, so a pick never changes them and reopening the picker starts from the
     * first date again.
     */
    private int year;
    private int month;
    private int day;
    private KProgressHUD progressHud;

    /**
     * Turns the picked date into epoch milliseconds in the local time zone and shows it through
     * Kits.Date.getYmd. Only year, month and day are set on a fresh Calendar, so the time of day
     * stays at the moment of the pick.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, dayOfMonth);
            birthday = cal.getTimeInMillis();
            tvBirthday.setText(cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(birthday));
        }
    };
    private OnCompleteListener listener;

    public PatientInfoCompleteDialog(@NonNull Context context, int themeResId, Bundle args, OnCompleteListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        readArguments(args);
        progressHud = KProgressHUD.create(this.context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    private void initViews() {
        tvName.setText(name);
        // Any code other than SEX_MALE is shown as female, and through setGender it is rewritten
        // to SEX_FEMALE.
        setGender(sex == SEX_MALE);
        // A value of 0 is shown as an empty field, so validateInput forces the user to enter one.
        etHeight.setText(height != 0 ? height + "" : "");
        etWeight.setText(weight != 0 ? weight + "" : "");
        tvBirthday.setText(birthday != 0 ? cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(birthday) : "");
        tvBirthday.setOnClickListener(this);
        btnMale.setOnClickListener(this);
        btnFemale.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    /**
     * The constructor calls this so the fields are filled before onCreate's initViews displays
     * them. A null args would throw at the first get.
     */
    private void readArguments(Bundle args) {
        userId = args.getLong(KEY_ID);
        name = args.getString(KEY_NAME);
        birthday = args.getLong(KEY_BIRTHDAY, 0);
        sex = args.getInt(KEY_SEX, SEX_MALE);
        height = args.getInt(KEY_HEIGHT, 0);
        weight = args.getInt(KEY_WEIGHT, 0);
        // Without a birthday the picker opens on today; otherwise it opens on the stored date,
        // split into parts by Kits.Date.
        if (birthday == 0) {
            Calendar cal = Calendar.getInstance();
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
        } else {
            year = cn.droidlover.xdroidmvp.kit.Kits.Date.getYear(birthday);
            month = cn.droidlover.xdroidmvp.kit.Kits.Date.getMonth(birthday);
            day = cn.droidlover.xdroidmvp.kit.Kits.Date.getDay(birthday);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_patient_complete);
        // bind must follow setContentView so the views exist, and must precede initViews, which
        // reads them.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                showDatePicker();
                break;
            case R.id.btn_male:
                setGender(true);
                break;
            case R.id.btn_female:
                setGender(false);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                submit();
                break;
        }
    }

    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(context, dateSetListener, year, month, day);
        // Turns off the DatePicker's calendar view when the picker opens.
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.show();
    }

    /**
     * Keeps sex and the selected state of the two buttons in step, so exactly one button is
     * selected.
     */
    private void setGender(boolean isMale) {
        sex = isMale ? SEX_MALE : SEX_FEMALE;
        btnMale.setSelected(isMale);
        btnFemale.setSelected(!isMale);
    }

    /**
     * 提交患者信息
     */
    private void submit() {
        if (!validateInput()) return;
        JSONObject data = new JSONObject();
        try {
            // userId is the patient from the Bundle, operateId is the user id from UserManager,
            // and operateType is always sent as 1.
            data.put("userId", userId);
            data.put("operateId", UserManager.getInstance().getUserId());
            data.put("operateType", 1);
            data.put("sex", sex);
            data.put("birthday", birthday);
            // Height and weight come from the edit fields rather than the stored values, so what
            // the user typed is what gets sent.
            data.put("bodyHeight", Integer.parseInt(etHeight.getText().toString()));
            data.put("bodyWeight", Integer.parseInt(etWeight.getText().toString()));

            // doFinally calls showLoading and doOnSubscribe calls hideLoading. Given the bodies of
            // those two methods below, the HUD shows on subscribe and is dismissed when the
            // request ends.
            PatientApi.updatePatientInfo(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            showLoading();
                        }
                    })
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) throws Exception {
                            hideLoading();
                        }
                    })
                    .subscribe(new Consumer<DummyBean>() {
                        @Override
                        public void accept(DummyBean dummyBean) throws Exception {
                            // On success the dialog closes first; the patient notifier and the
                            // listener run only when a listener is set.
                            dismiss();
                            if (listener != null) {
                                UserManager.getInstance().getPatientNotifier().notifyChanged();
                                listener.onComplete();
                            }
                        }
                    }, new ApiErrorConsumer() {
                        @Override
                        protected void onApiError(cn.droidlover.xdroidmvp.net.NetError error) {
                            // On an API error the message is toasted and showLoading runs, which
                            // dismisses the HUD, while the dialog stays open for another try.
                            Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                            PatientInfoCompleteDialog.this.showLoading();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 验证输入数据
     * @return true：数据合法，false：数据非法，返回false时内部会作出相应提示
     */
    private boolean validateInput() {
        // Fails when weight or height is empty or parses to 0, or when no birthday is set, and
        // toasts please_complete. For example, height "170" with weight "0" fails. Because ||
        // stops at the first true test, a field is parsed only when it isn't empty.
        if (TextUtils.isEmpty(etWeight.getText().toString()) ||
                Integer.parseInt(etWeight.getText().toString()) == 0 ||
                TextUtils.isEmpty(etHeight.getText().toString()) ||
                Integer.parseInt(etHeight.getText().toString()) == 0 ||
                (birthday == 0)) {
            Toast.makeText(context, context.getString(R.string.please_complete), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Calls progressHud.show(); it pairs with showLoading, which calls dismiss.
     */
    public void hideLoading() {
        if (progressHud != null) progressHud.show();
    }

    public void showLoading() {
        if (progressHud != null) progressHud.dismiss();
    }

    /**
     * Invoked after a successful update, once the dialog has been dismissed.
     */
    public interface OnCompleteListener {
        void onComplete();
    }
}
