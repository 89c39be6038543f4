/*
 * Binds the fragment's tvOverTime TextView to the tv_overtime view, on top of the base page
 * fragment's bindings, and clears it again on unbind.
 */
package com.obtenex.doctor.ui.fragment.copd;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.fragment.BasePageFragment_ViewBinding;

public class RecentCaseFragment_ViewBinding<T extends RecentCaseFragment> extends BasePageFragment_ViewBinding<T> {
	@UiThread
	public RecentCaseFragment_ViewBinding(T target, View source) {
		super(target, source);

		// Throws if tv_overtime is missing or is not a TextView; the quoted field name appears in
		// that error.
		target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOverTime'", TextView.class);
	}

	@Override
	public void unbind() {
		// The target is read into a local before super.unbind, so it is still available after the
		// base class has run.
		T target = this.target;

		super.unbind();

		target.tvOverTime = null;
	}
}
