/*
 * Lets the user pick a date in a BaseDialog and reports it as epoch milliseconds. initView starts
 * selectedTime at the current time and shows it. A tap on tvTime opens a time picker seeded with
 * selectedTime, and the picker's listener stores the chosen date and redraws the label. OK
 * dismisses and passes selectedTime to the listener; Cancel only dismisses.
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

public class OsahsCaseDialog extends BaseDialog
		implements View.OnClickListener{

	@BindView(R.id.tv_time)
	public TextView tvTime;

	@BindView(R.id.btn_cancel)
	public Button btnCancel;

	@BindView(R.id.btn_ok)
	public Button btnOK;

	private Context context;
	private OnCaseTimeListener listener;
	/**
	 * Milliseconds since the epoch, shared by the picker callback, the label and the OK handler.
	 */
	private long selectedTime;
	private com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener timePickerListener = new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
		@Override
		public void onTimeSelect(Date date, View v) {
			selectedTime = date.getTime();
			// The label is redrawn from the value just stored, so OK reports the pick that tvTime
			// shows.
			tvTime.setText(cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(selectedTime));
		}
	};

	public OsahsCaseDialog(Context context, OnCaseTimeListener listener){
		super(context);
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.tv_time:
				TimePickerUtil.showTimePicker(context, selectedTime, true, timePickerListener);
				break;
			case R.id.btn_ok:
				// Dismissed before notifying, so the listener runs with the dialog already
				// closing; a null listener makes OK act like Cancel.
				this.dismiss();
				if(listener != null){
					listener.onCaseTimeSelected(selectedTime);
				}
				break;
			case R.id.btn_cancel:
				this.dismiss();
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_case_select;
	}

	@Override
	public void initView() {
		// Reset each time initView runs, so any earlier pick is replaced by the current time.
		selectedTime = System.currentTimeMillis();
		tvTime.setText(cn.droidlover.xdroidmvp.kit.Kits.Date.getYmd(selectedTime));
		tvTime.setOnClickListener(this);
		btnOK.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void afterInit() {

	}

	public interface OnCaseTimeListener{
		void onCaseTimeSelected(long time);
	}
}
