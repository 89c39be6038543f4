/*
 * Dialog with a text field for a part name plus confirm and cancel buttons; it reports a non-empty
 * name to the listener. It supplies its layout and button wiring through the BaseDialog hooks, and
 * onClick does the work.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenex.doctor.R;

public class TumorPartDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @BindView(R.id.et_part_name)
    EditText etPartName;

    Context context;


    private PartNameListener listener;

    public TumorPartDialog(@NonNull Context context, PartNameListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tumor_part;
    }

    @Override
    public void setListeners() {
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onDialogReady() {

    }

    @Override
    public void onClick(View v) {
        // With no listener, neither button responds, not even cancel.
        if (listener == null) return;
        switch (v.getId()) {

            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Only the empty string is rejected, so a name made of spaces is passed through
                // unchanged. On rejection the dialog stays open and shows a hint.
                if (TextUtils.isEmpty(etPartName.getText().toString())) {
                    showToast(R.string.please_input_part_name);
                } else {
                    listener.onPartNameSet(etPartName.getText().toString());
                    dismiss();
                }
                break;

        }
    }


    public interface PartNameListener {
        void onPartNameSet(String name);
    }
}
