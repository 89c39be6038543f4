package com.obtenex.doctor.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * One picker dialog for the follow-up settings. Its type picks what it shows:
 * {@link #TYPE_DATE} a date, {@link #TYPE_TIME} a time of day, {@link #TYPE_INTERVAL} a number of
 * days between follow-ups (0 = none) and {@link #TYPE_COUNT} a number of repeats (0 = none); the
 * two numbers come back as the minute. Months come back from 1.
 */
public class MyDateTimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

	public interface OnDateTimeSetListener {
		void onDateTimeSet(int year, int month, int day, int hour, int min);
	}

	public static final int TYPE_DATE = 3;
	public static final int TYPE_TIME = 4;
	public static final int TYPE_INTERVAL = 5;
	public static final int TYPE_COUNT = 6;

	private final OnDateTimeSetListener listener;
	private final int type;
	private final Calendar calendar = Calendar.getInstance();
	private DatePicker datePicker;
	private TimePicker timePicker;
	private NumberPicker numberPicker;

	/**
	 * @param time the value shown first, epoch milliseconds (0 = now)
	 */
	public MyDateTimePickerDialog(Context context, OnDateTimeSetListener listener, int type, long time) {
		super(context);
		this.listener = listener;
		this.type = type;
		if (time > 0) {
			calendar.setTimeInMillis(time);
		}
		View content;
		switch (type) {
		case TYPE_DATE:
			setTitle("选择日期");
			datePicker = new DatePicker(context);
			datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH), null);
			content = datePicker;
			break;
		case TYPE_TIME:
			setTitle("选择时间");
			timePicker = new TimePicker(context);
			timePicker.setIs24HourView(true);
			timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
			timePicker.setMinute(calendar.get(Calendar.MINUTE));
			content = timePicker;
			break;
		default:
			setTitle(type == TYPE_INTERVAL ? "间隔天数" : "重复次数");
			numberPicker = new NumberPicker(context);
			numberPicker.setMinValue(0);
			numberPicker.setMaxValue(type == TYPE_INTERVAL ? 90 : 30);
			content = numberPicker;
			break;
		}
		setView(content);
		setButton(BUTTON_POSITIVE, "确定", this);
		setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener == null) {
			return;
		}
		if (datePicker != null) {
			listener.onDateTimeSet(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(), 0, 0);
		} else if (timePicker != null) {
			listener.onDateTimeSet(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DAY_OF_MONTH), timePicker.getHour(), timePicker.getMinute());
		} else {
			listener.onDateTimeSet(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DAY_OF_MONTH), 0, numberPicker.getValue());
		}
	}
}
