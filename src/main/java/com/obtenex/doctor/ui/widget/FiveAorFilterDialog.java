/*
 * Shows a two-option AlertDialog whose layout is set and bound in onCreate, then passes a tap on
 * either option to the listener given at construction and closes.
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

public class FiveAorFilterDialog extends AlertDialog
implements View.OnClickListener{

	@BindView(R.id.shaicha)
	public TextView tvFilter;

	@BindView(R.id.fivea)
	public TextView tvFiveA;

	/**
	 * May be null; then taps do nothing at all, not even dismiss the dialog.
	 */
	private OnFilterSelectListener listener;
	Context context;

	public FiveAorFilterDialog(@NonNull Context context, OnFilterSelectListener listener){
		super(context);
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_fivea_filter);
		// Binding must follow setContentView, since the @BindView fields are found in the content
		// view; the listener calls below would otherwise hit null fields.
		ButterKnife.bind(this);
		tvFilter.setOnClickListener(this);
		tvFiveA.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if(listener != null){
			// A click from any other view id calls no listener method but still dismisses.
			switch (view.getId()){
				case R.id.fivea:
					listener.onFiveAClick(view);
					break;
				case R.id.shaicha:
					listener.onFilterClick(view);
					break;
			}

			dismiss();
		}
	}

	public interface OnFilterSelectListener{
		void onFilterClick(View view);
		void onFiveAClick(View view);
	}
}
