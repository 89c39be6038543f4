/*
 * Collects a text description and passes it to a listener. initView wires the cancel and confirm
 * labels and makes the dialog window full width. Confirm goes through submit: if the trimmed text
 * is empty it shows a toast and the dialog stays open; otherwise it passes the trimmed text to the
 * listener and closes the dialog.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenex.doctor.R;

public class ConsultDescDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.et_desc)
    public EditText etDesc;

    @BindView(R.id.tv_cancel)
    public TextView btnCancel;

    @BindView(R.id.tv_sure)
    public TextView btnSure;

    /**
     * Called from submit with no null check, so callers must always pass a listener.
     */
    private DescSubmitListener listener;

    public ConsultDescDialog(@NonNull Context context, DescSubmitListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_sure:
                submit();
                break;
        }
    }

    private void submit() {
        // The emptiness check uses the trimmed text, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(etDesc.getText().toString().trim())) {
            showToast(R.string.input_consult_desc);
        } else {
            // The text is trimmed again, so "  cough " is passed as "cough".
            listener.onDescSubmit(etDesc.getText().toString().trim());
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_consult_desc;
    }

    @Override
    public void initView() {
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        // Set in initView so that the window is full width once the dialog is shown.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initData() {

    }

    public interface DescSubmitListener {
        void onDescSubmit(String desc);
    }
}
