/*
 * Shows at most one loading dialog at a time, kept in a static field: startProgressDialog closes
 * any earlier one before showing a new one, and stopProgressDialog closes it and clears the field
 * so the activity is no longer held.
 */
package com.obtenex.doctor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one "加载中" dialog of the old screens: started over an activity while a call runs, stopped
 * when it answers.
 */
public class CustomProgressDialog extends Dialog {

	/**
	 * The dialog now showing, or null; it keeps its activity referenced until stopProgressDialog
	 * runs.
	 */
	private static CustomProgressDialog dialog;

	private CustomProgressDialog(Context activity) {
		super(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// 16 dp in pixels, e.g. 48 px at density 3.
		int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);
		layout.setBackgroundColor(0xCC000000);
		layout.addView(new ProgressBar(activity));
		TextView text = new TextView(activity);
		text.setText("加载中...");
		text.setTextColor(Color.WHITE);
		layout.addView(text);
		setContentView(layout);
		setCanceledOnTouchOutside(false);
		if (getWindow() != null) {
			// A transparent window background leaves only the dark padded box visible.
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}

	public static void startProgressDialog(Context activity) {
		// A null context or a finishing activity gets no dialog, and any earlier dialog is left as
		// it is.
		if (activity == null || (activity instanceof Activity && ((Activity) activity).isFinishing())) {
			return;
		}
		stopProgressDialog();
		dialog = new CustomProgressDialog(activity);
		dialog.show();
	}

	public static void stopProgressDialog() {
		if (dialog != null) {
			try {
				dialog.dismiss();
			} catch (RuntimeException e) {
				// The activity may be gone already.
			}
			// Cleared even when dismiss threw, so a later start does not touch the old dialog.
			dialog = null;
		}
	}
}
