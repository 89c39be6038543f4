/*
 * Base for check-box lists. Each row shows a subclass-supplied name, and its box is checked from a
 * position-keyed map the caller owns. The adapter only reads that map, so whoever changes it must
 * refresh the list for the boxes to follow.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obtenex.doctor.R;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of old_item_check: a name with a check box, checked as the given map (by position) says.
 */
public abstract class OldCheckAdapter<T> extends OldListAdapter<T> {

	/** The checked rows by position. */
	private final HashMap<Integer, Boolean> selected;

	public OldCheckAdapter(Context context, List<T> list, HashMap<Integer, Boolean> selected) {
		super(context, list);
		// The map is held by reference, so later puts and clears by its owner show up on the next
		// getView.
		this.selected = selected;
	}

	/** The row's name. */
	protected abstract String name(T item);

	public static class ViewHolder {
		TextView name;
		public CheckBox item_cb;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.old_item_check, parent, false);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.old_title);
			holder.item_cb = (CheckBox) convertView.findViewById(R.id.old_cb);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(name(list.get(position)));
		// Positions missing from the map, or mapped to null, are unchecked. Keys are row
		// positions, so the map must match the list's current order.
		Boolean checked = selected.get(position);
		holder.item_cb.setChecked(checked != null && checked);
		return convertView;
	}
}
