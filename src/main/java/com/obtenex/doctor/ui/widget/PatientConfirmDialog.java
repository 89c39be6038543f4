/*
 * Loads one patient's details by id and shows them so the user can confirm before moving on. The
 * constructor builds a PatientModel for the id. initView subscribes to model.loadPatientInfo on an
 * IO thread, showing loading on subscribe and hiding it when the stream ends. On success it fills
 * the text views from the model's getters and only then wires the next-step button, so a failed
 * load never attaches that handler here. A tap calls OnConfirmListener.onConfirmed, if set, and
 * closes the dialog.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;
import com.obtenex.doctor.data.model.PatientModel;
import com.obtenex.doctor.net.ApiErrorConsumer;
import com.obtenex.doctor.net.bean.DummyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

/**
 * 患者信息确认弹窗
 */
public class PatientConfirmDialog extends BaseDialog {

    @BindView(R.id.tv_name) public TextView tvName;
    @BindView(R.id.tv_sex) public TextView tvSex;
    @BindView(R.id.tv_age) public TextView tvAge;
    @BindView(R.id.tv_id) public TextView tvId;
    @BindView(R.id.tv_phone) public TextView tvPhone;
    @BindView(R.id.btn_next_step) public Button btnNext;
    OnConfirmListener listener;
    PatientModel model;

    public PatientConfirmDialog(@NonNull Context context, OnConfirmListener listener, long patientId) {
        super(context);
        this.listener = listener;
        this.model = new PatientModel(patientId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_petient_info_confirm;
    }

    @Override
    public void initView() {
        // Work runs on the IO scheduler, and results come back on the main thread because both
        // callbacks touch views and the loading UI.
        model.loadPatientInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    hideLoading();
                }
            })
            .doOnSubscribe(new Consumer<Subscription>() {
                @Override
                public void accept(Subscription subscription) throws Exception {
                    showLoading();
                }
            })
            .subscribe(new Consumer<DummyBean>() {
                @Override
                public void accept(DummyBean dummyBean) throws Exception {
                    // The emitted DummyBean is ignored; bindPatientInfo reads the values back from
                    // model through its getters.
                    bindPatientInfo();
                }
            }, new ApiErrorConsumer() {
                @Override
                protected void onApiError(cn.droidlover.xdroidmvp.net.NetError error) {
                    // On an API error the message is shown and loading is hidden here, in addition
                    // to the hide in doFinally.
                    PatientConfirmDialog.this.showMessage(error.getMessage());
                    PatientConfirmDialog.this.hideLoading();
                }
            });
    }

    @Override
    public void initData() {

    }

    private void bindPatientInfo() {
        tvName.setText(model.getName());
        tvSex.setText(model.getSex());
        tvAge.setText(model.getAge());
        tvId.setText(model.getIdNumber());
        tvPhone.setText(model.getPhone());
        // 1秒内只响应一次点击
        RxView.clicks(btnNext).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Without a listener the tap still closes the dialog.
                if (listener != null) {
                    listener.onConfirmed();
                }
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirmed();
    }
}
