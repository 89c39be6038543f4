/*
 * Collects a number typed into a dialog and hands it to the listener when the bind button is
 * tapped. Empty input is refused with a toast, and the dialog stays open.
 */
package com.obtenex.doctor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.doctor.R;

public class MechineNumberDialog extends Dialog implements View.OnClickListener {

	@BindView(R.id.et_number)
	public EditText etNumber;

	@BindView(R.id.btn_bind)
	public Button btnBind;

	Context context;
	/**
	 * When null, taps on the bind button neither check the text nor close the dialog.
	 */
	private OnNumberSubmitListener listener;

	public MechineNumberDialog(@NonNull  Context context, int themeResId, OnNumberSubmitListener listener){
		super(context, themeResId);
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_machine_number);
		ButterKnife.bind(this);
		btnBind.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if(listener != null){
			switch (view.getId()){
				case R.id.btn_bind:
					// TextUtils.isEmpty treats only the zero-length string as empty, so input of a
					// single space passes and is submitted as is.
					if(TextUtils.isEmpty(etNumber.getText().toString())){
						Toast.makeText(context, R.string.dev_no_cannot_be_null, Toast.LENGTH_LONG).show();
						return;
					}else{
						listener.onNumberSubmit(etNumber.getText().toString());
					}
					break;
			}


			// Reached after a submit or a click from another id; the early return above skips it
			// for empty input.
			dismiss();
		}
	}

	public interface OnNumberSubmitListener{
		void onNumberSubmit(String number);
	}
}
