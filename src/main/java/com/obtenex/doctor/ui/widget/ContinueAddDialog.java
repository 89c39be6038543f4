/*
 * Asks whether to continue, offering two labels that both close the dialog after notifying a
 * listener. onCreate sets the layout, binds the views and wires both labels to onClick. Each label
 * calls its own listener method with the clicked view.
 */
package com.obtenex.doctor.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.doctor.R;

public class ContinueAddDialog extends AlertDialog implements View.OnClickListener {

    @BindView(R.id.tv_continue)
    public TextView tvContinue;

    @BindView(R.id.tv_patient)
    public TextView tvPatient;

    Context context;

    private ContinueAddListener listener;

    public ContinueAddDialog(@NonNull Context context, ContinueAddListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_continue_add);

        // Binding must come before the listener setup, because the fields are null until this
        // call.
        ButterKnife.bind(this);
        tvContinue.setOnClickListener(this);
        tvPatient.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a null listener, taps neither notify anyone nor close the dialog.
        if (listener != null) {
            switch (v.getId()) {
                case R.id.tv_continue:
                    listener.onContinue(v);
                    break;

                case R.id.tv_patient:
                    listener.onPatient(v);
                    break;
            }
            // Reached after either listener call, so the dialog always closes once the listener
            // has been notified.
            dismiss();
        }
    }

    public interface ContinueAddListener {
        void onContinue(View view);

        void onPatient(View view);
    }
}
