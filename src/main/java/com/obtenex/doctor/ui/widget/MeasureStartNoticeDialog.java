/*
 * Shows a full-window notice dialog with the CenterDialogStyle theme whose only control is a close
 * button. onCreate sets the layout, binds btnClose, sizes the window and then subscribes to the
 * button's clicks, in that order.
 */
package com.obtenex.doctor.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.obtenex.doctor.R;

import io.reactivex.functions.Consumer;
import java.util.concurrent.TimeUnit;

public class MeasureStartNoticeDialog extends Dialog {

	@BindView(R.id.btn_close)
	ImageButton btnClose;

	public MeasureStartNoticeDialog(@NonNull Context context) {
		super(context, R.style.CenterDialogStyle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.view_measure_start_notice);
		ButterKnife.bind(this);

		// MATCH_PARENT for both width and height stretches the dialog window across the screen,
		// with gravity set to center.
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		setupCloseButton();
	}

	private void setupCloseButton() {
		// throttleFirst passes the first click and ignores any others within one second, so a
		// burst of taps dismisses once.
		RxView.clicks(btnClose)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object value) throws Exception {
						MeasureStartNoticeDialog.this.dismiss();
					}
				});
	}
}
