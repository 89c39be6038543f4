/*
 * Lets the user pick a date and passes it to a listener as epoch milliseconds. initView starts
 * with the current time, shows it as a year-month-day label and wires the label and both buttons.
 * Tapping the label opens a picker through TimePickerUtil; the picker's callback replaces
 * selectedTime and refreshes the label. OK closes the dialog and then gives selectedTime to the
 * listener, and cancel just closes it.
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

public class CaseDateDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.btn_cancel)
    public Button btnCancel;

    @BindView(R.id.btn_ok)
    public Button btnOK;

    /**
     * Milliseconds since the epoch; it holds the current time from initView until the picker
     * reports a date.
     */
    private long selectedTime;

    private CaseDateListener listener;

    private Context context;

    private int days;


    public CaseDateDialog(Context context, int days, CaseDateListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.days = days;
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_case_select;
    }

    @Override
    public void initView() {

        // Seeded here, so OK always has a value to report even if the picker is never opened.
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
                // The picker opens at the current selection, so a second opening starts at the
                // date picked before.
                TimePickerUtil.showTimePicker(context, selectedTime, true, pickerListener);
                break;

            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.btn_ok:
                // The dialog is dismissed before the callback, so the listener runs after it has
                // closed; with a null listener OK only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onDateSelected(selectedTime);
                }
                break;
        }
    }

    /**
     * 时间选择回调
     */
    private com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener pickerListener = new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            // Stores the full timestamp of the picked date, while the label shows only its date
            // part.
            selectedTime = date.getTime();
            tvTime.setText(cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(selectedTime));
        }
    };

    public interface CaseDateListener {
        void onDateSelected(long date);
    }
}
