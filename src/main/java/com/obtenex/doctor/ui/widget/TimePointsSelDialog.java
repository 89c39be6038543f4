/*
 * Shows a bottom-anchored dialog of eight toggle labels and reports which ones were chosen.
 * Tapping a label flips its selected state. The confirm button, throttled to one click per second,
 * collects the 1-based positions of the selected labels, passes them to the listener and closes
 * the dialog; if none is selected, it shows a hint and stays open. onCreate must set the content
 * view and bind before setupListeners, because setupListeners looks the labels up in that layout.
 */
package com.obtenex.doctor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TimePointsSelDialog extends Dialog {

    @BindView(R.id.tv_sure)
    public TextView tvSure;

    /**
     * Position in this array decides the reported value: time_0 is reported as 1 and time_7 as 8.
     */
    private int[] timeViewIds = new int[]{R.id.time_0, R.id.time_1, R.id.time_2, R.id.time_3,
            R.id.time_4, R.id.time_5, R.id.time_6, R.id.time_7};

    TimeSelectListener listener;

    /**
     * Rebuilt on each confirm, so a list already handed to the listener is not changed by later
     * clicks.
     */
    List<Integer> selectedPoints;


    public TimePointsSelDialog(@NonNull Context context, TimeSelectListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_time_points_sel);
        ButterKnife.bind(this);

        getWindow().setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setupListeners();
    }

    private void setupListeners() {
        for (int i = 0; i < timeViewIds.length; i++) {
            findViewById(timeViewIds[i]).setOnClickListener(toggleListener);
        }

        // throttleFirst lets the first click through and drops any others for the next second.
        RxView.clicks(tvSure).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        selectedPoints = new ArrayList<>();
                        for (int i = 0; i < timeViewIds.length; i++) {
                            if (findViewById(timeViewIds[i]).isSelected()) {
                                // Example: with time_1 and time_4 selected, the list is [2, 5].
                                selectedPoints.add(i + 1);
                            }
                        }
                        if (selectedPoints.size() == 0) {
                            Toast.makeText(getContext(), R.string.please_sel_time_point, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (listener != null) {
                            listener.onTimePointsSelected(selectedPoints);
                        }
                        dismiss();
                    }
                });
    }


    private View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Selection state lives in the view itself; the cast requires each label to be a
            // TextView.
            TextView tv = (TextView) v;
            boolean selected = !tv.isSelected();
            tv.setSelected(selected);
        }
    };


    public interface TimeSelectListener {
        void onTimePointsSelected(List<Integer> points);
    }
}
