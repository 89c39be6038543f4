/*
 * Dialog for entering a price and an address for one outpatient type, with a header chosen from
 * the type code 0, 1 or 2. The constructor stores the flag, id, type and listener. initView sets
 * the header, stretches the window to full width and wires the confirm button. A confirm tap is
 * checked by validateInput and, when it passes, is handed to OnSubmitListener.onSubmit with the
 * parsed price and the trimmed address before the dialog closes. isNew and id are only passed
 * through to the listener.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 门诊信息编辑弹窗
 */
public class OutpatientInfoDialog extends BaseDialog {
    @BindView(R.id.tv_dutype) TextView tvType;
    @BindView(R.id.et_reg_price) EditText etPrice;
    @BindView(R.id.et_reg_addr) EditText etAddr;
    @BindView(R.id.tv_sure) TextView btnSure;

    Context context;
    private boolean isNew;
    private int id;
    private int type;
    OnSubmitListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.view_outpatient_info;
    }

    @Override
    public void initView() {
        // A type outside 0 to 2 leaves the header text as the layout defines it.
        switch (type) {
            case 0:
                tvType.setText(R.string.reg_outpatient);
                break;
            case 1:
                tvType.setText(R.string.et_outpatient);
                break;
            case 2:
                tvType.setText(R.string.g_outpatient);
                break;
            default:
                break;
        }
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        bindConfirmClick();
    }

    @Override
    public void initData() {

    }

    public OutpatientInfoDialog(@NonNull Context context, boolean isNew, int id, int type, OnSubmitListener listener) {
        super(context);
        this.type = type;
        this.isNew = isNew;
        this.id = id;
        this.listener = listener;
    }

    private void bindConfirmClick() {
        // 1秒内只响应一次点击
        RxView.clicks(btnSure).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // With no listener the tap does nothing and the dialog stays open.
                if (listener == null) {
                    return;
                }
                if (validateInput()) {
                    // This parse can't throw here because validateInput has just parsed the same
                    // trimmed text.
                    listener.onSubmit(isNew, id, type, Float.parseFloat(etPrice.getText().toString().trim()), etAddr.getText().toString().trim());
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns true only when both fields are non-blank after trimming and the price parses as a
     * float no greater than 10000. For example "10000" passes, while "10000.5" and "abc" fail. A
     * blank field or an unparseable price moves focus to the failing field, but a price over the
     * limit fails without moving focus.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            etPrice.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(etAddr.getText().toString().trim())) {
            etAddr.requestFocus();
            return false;
        }
        boolean result = true;
        try {
            result = !(Float.parseFloat(etPrice.getText().toString().trim()) > 10000);
        } catch (NumberFormatException e) {
            etPrice.requestFocus();
            return false;
        }
        return result;
    }

    public interface OnSubmitListener {
        void onSubmit(boolean isNew, int id, int type, float price, String addr);
    }
}
