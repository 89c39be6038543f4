/*
 * Lets the user pick a date and reports it as epoch milliseconds. initView starts with the current
 * time, shows it as a year-month-day label and wires the label and both buttons. The label opens a
 * picker whose callback replaces selectedTime and updates the label. OK goes through submit, which
 * refuses a zero time with a toast and otherwise notifies the listener and then closes the dialog.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.util.TimePickerUtil;

import java.util.Date;

public class CopdCaseDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.btn_cancel)
    public Button btnCancel;

    @BindView(R.id.btn_ok)
    public Button btnOK;

    /**
     * Milliseconds since the epoch; it is set in initView and replaced by each picker selection.
     */
    private long selectedTime;

    private CopdCaseListener listener;

    private Context context;


    public CopdCaseDialog(Context context, int days, CopdCaseListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_copd_case_select;
    }

    @Override
    public void initView() {

        selectedTime = System.currentTimeMillis();
        tvTime.setText(cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(selectedTime));
        tvTime.setOnClickListener(this);
        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                // The picker opens at the current selection.
                TimePickerUtil.showTimePicker(context, selectedTime, true, pickerListener);
                break;

            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_ok:
                submit();
                break;
        }
    }

    private void submit() {
        // A zero time shows a toast and leaves the dialog open.
        if (selectedTime == 0) {
            showToast(R.string.select_follow_day);
        } else {
            if (listener != null) {
                // The listener is called while the dialog is still showing, and it is dismissed
                // right after.
                listener.onDateSelected(selectedTime);
            }
            dismiss();
        }
    }

    /**
     * 时间选择回调
     */
    private com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener pickerListener = new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // The full timestamp is kept, while the label shows only the date.
            selectedTime = date.getTime();
            tvTime.setText(cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(selectedTime));
        }
    };

    public interface CopdCaseListener {
        void onDateSelected(long date);
    }
}
