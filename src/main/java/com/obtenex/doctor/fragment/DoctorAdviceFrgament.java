/*
 * Collects the advice text and a date and exposes both through static fields, so other classes can
 * read them without a reference to this fragment. The text is copied into edit after every change
 * and restored from it when the view is recreated. time starts from today's date in onCreateView
 * and is replaced when the user picks a date in the picker dialog.
 */
package com.obtenex.doctor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.MyDateTimePickerDialog;

/**
 * 医生嘱咐
 */
public class DoctorAdviceFrgament extends Fragment implements View.OnClickListener {
    /**
     * These fields are static, so the values outlive any one instance and are shared by every
     * instance of this fragment.
     */
    public static EditText editText1;
    public static String edit;
    public static long time;
    private LinearLayout ll_birthday;
    private TextView birthday;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_doctor_advice_fragment, null);
        editText1 = (EditText) view.findViewById(R.id.editText1);
        ll_birthday = (LinearLayout) view.findViewById(R.id.ll_birthday);
        birthday = (TextView)view.findViewById(R.id.birthday);
        // Restores text typed before the view was last destroyed, since edit keeps the latest
        // content across recreations.
        if (!TextUtils.isEmpty(edit)) {
            editText1.setText(edit);
        }
        birthday.setText(DateUtil.showDate("yyyy-MM-dd", System.currentTimeMillis()));//显示当前日期
        // time is derived from the displayed text, which keeps it consistent with what the date
        // label shows.
        time= DateUtil.birthdayToLong(birthday.getText().toString());
        ll_birthday.setOnClickListener(this);
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edit = editText1.getText().toString();
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every click on this fragment opens the picker, because ll_birthday is the only view
        // registered with this listener.
        new MyDateTimePickerDialog(getActivity(),new MyDateTimePickerDialog.OnDateTimeSetListener(){
            @Override
            public void onDateTimeSet(int year, int monthOfYear, int dayOfMonth,int hour,int minute) {
                // The label is built as year-month-day without zero padding, so a single-digit
                // month or day appears as one digit. time is then reparsed from that text.
                birthday.setText(new StringBuilder().append(year).append("-").append(monthOfYear).append("-").append(dayOfMonth).toString());
                time=DateUtil.birthdayToLong(birthday.getText().toString());
            }
        }, 3, System.currentTimeMillis()).show();
    }
}
