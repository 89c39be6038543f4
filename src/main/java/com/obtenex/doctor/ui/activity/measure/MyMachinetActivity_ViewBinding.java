/*
 * Connects the three @BindView fields of MyMachinetActivity to views in its inflated layout and
 * clears them again on unbind. The toolbar bindings are handled by the superclass.
 */
package com.obtenex.doctor.ui.activity.measure;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.SimepleToolbarActivity_ViewBinding;

public class MyMachinetActivity_ViewBinding<T extends MyMachinetActivity> extends SimepleToolbarActivity_ViewBinding<T> {
	@UiThread
	public MyMachinetActivity_ViewBinding(T target, View source) {
		super(target, source);

		// findRequiredViewAsType fails with an error naming the field if the id is missing or the
		// view has another type, so the layout must keep all three ids.
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
		target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;

		super.unbind();

		// These clears run after the superclass unbind, through the local copy taken before it, so
		// the activity stops holding its views.
		target.swipeRefreshLayout = null;
		target.recyclerView = null;
		target.tvAdd = null;
	}
}
