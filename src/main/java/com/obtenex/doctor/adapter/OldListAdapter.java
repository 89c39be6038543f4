package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * What the older version's list adapters share: one row per item of a list (none when the list is null).
 */
public abstract class OldListAdapter<T> extends BaseAdapter {
	protected List<T> list;
	protected final LayoutInflater inflater;

	public OldListAdapter(Context context, List<T> list) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
