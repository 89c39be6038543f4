// Stand-in for Android-PickerView's TimePickerView under its scrambled name d_2; only its nested
// listener b_2 (OnTimeSelectListener, a = onTimeSelect) is used.
package com.bigkoo.pickerview;

import android.view.View;

import java.util.Date;

public final class d_2 {
    private d_2() {
    }

    public interface b_2 extends TimePickerView.OnTimeSelectListener {
        void a(Date date, View v);

        @Override
        default void onTimeSelect(Date date, View v) {
            a(date, v);
        }
    }
}
