// Stand-in for Android-PickerView 3.x's TimePickerView (bigkoo): a dialog with the framework DatePicker
// and/or TimePicker that hands the chosen moment to OnTimeSelectListener.onTimeSelect(Date, View).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder builder;
    private Calendar date;
    private AlertDialog dialog;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private Calendar date, start, end;
        private String title;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Shown fields: year, month, day, hours, minutes, seconds (seconds are always 0). */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private TimePickerView(Builder builder) {
        this.builder = builder;
        this.date = builder.date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        show(null);
    }

    /** Shows the picker; v is handed back to the listener as the view that opened it. */
    public void show(final View v) {
        dismiss();
        Context ctx = builder.context;
        final Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTimeInMillis(date.getTimeInMillis());
        }
        boolean[] t = builder.type;
        LinearLayout box = new LinearLayout(ctx);
        box.setOrientation(LinearLayout.VERTICAL);
        // Any one of the year, month or day flags shows the whole framework DatePicker with all
        // three fields, where the library shows a wheel only for each flagged field.
        final DatePicker dp = t[0] || t[1] || t[2] ? new DatePicker(ctx) : null;
        if (dp != null) {
            dp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            if (builder.start != null) {
                dp.setMinDate(builder.start.getTimeInMillis());
            }
            if (builder.end != null) {
                dp.setMaxDate(builder.end.getTimeInMillis());
            }
            box.addView(dp);
        }
        // Likewise the hours flag or the minutes flag alone shows both hours and minutes.
        final TimePicker tp = t[3] || t[4] ? new TimePicker(ctx) : null;
        if (tp != null) {
            tp.setIs24HourView(true);
            tp.setHour(c.get(Calendar.HOUR_OF_DAY));
            tp.setMinute(c.get(Calendar.MINUTE));
            box.addView(tp);
        }
        AlertDialog.Builder b = new AlertDialog.Builder(ctx).setView(box)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        pick(c, dp, tp, v);
                    }
                });
        if (builder.title != null) {
            b.setTitle(builder.title);
        }
        dialog = b.show();
    }

    private void pick(Calendar c, DatePicker dp, TimePicker tp, View v) {
        if (dp != null) {
            c.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
        }
        if (tp != null) {
            c.set(Calendar.HOUR_OF_DAY, tp.getHour());
            c.set(Calendar.MINUTE, tp.getMinute());
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        date = c;
        if (builder.listener != null) {
            builder.listener.onTimeSelect(c.getTime(), v);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
