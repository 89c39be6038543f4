/*
 * Connects layoutStart of ReportBMCBreathActivity to R.id.layout_start, on top of the superclass's
 * web view bindings, and releases it on unbind.
 */
package com.obtenex.doctor.ui.activity.measure.bmcbreath;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.BaseWebActivity_ViewBinding;

public class ReportBMCBreathActivity_ViewBinding<T extends ReportBMCBreathActivity> extends BaseWebActivity_ViewBinding<T> {
	@UiThread
	public ReportBMCBreathActivity_ViewBinding(T target, View source) {
		super(target, source);

		// The layout must contain a RelativeLayout with this id, or binding fails with an error
		// naming layoutStart.
		target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;

		super.unbind();

		// Runs after the superclass unbind, through the local copy taken before it, so the view is
		// no longer held.
		target.layoutStart = null;
	}
}
