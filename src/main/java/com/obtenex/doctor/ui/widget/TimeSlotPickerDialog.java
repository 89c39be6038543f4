/*
 * Dialog for picking a shift-change day and a slot. When sure is tapped, it reports midnight of
 * the picked day as epoch milliseconds, together with the id of the checked slot radio button. The
 * views are looked up in initView, which BaseDialog runs after the content view is set.
 */
package com.obtenex.doctor.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obtenex.doctor.R;

import java.util.Calendar;

/**
 * 选择调班的日期与上午/下午
 */
public class TimeSlotPickerDialog extends BaseDialog {
    /**
     * Called on every tap of sure; it must not be null.
     */
    private final OnDatePickListener listener;

    public TimeSlotPickerDialog(Context context, OnDatePickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_time_slot_picker;
    }

    @Override
    public void initView() {
        // Called in initView, after BaseDialog has set the content view, so the dialog fills the
        // screen width and sizes its height to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final DatePicker datePicker = (DatePicker) findViewById(R.id.date_picker);
        final RadioGroup rgSlot = (RadioGroup) findViewById(R.id.rg_slot);
        // Days before today cannot be picked; the minimum falls within today, so today itself
        // stays selectable.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        ((TextView) findViewById(R.id.tv_sure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // Hours, minutes and seconds are set to 0 for the chosen day; the month is
                // zero-based here just as DatePicker reports it.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
                // getCheckedRadioButtonId returns -1 when no slot is checked. The dialog is not
                // dismissed here, so closing it is left to the listener or the caller.
                listener.onDatePicked(calendar.getTimeInMillis(), rgSlot.getCheckedRadioButtonId());
            }
        });
    }

    public interface OnDatePickListener {
        void onDatePicked(long timeMillis, int checkedButtonId);
    }
}
