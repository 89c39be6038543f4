package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.doctor.R;

import java.util.List;

/**
 * Rows of old_item_text: a title and, under it, a line that is hidden when empty.
 */
public abstract class OldTextAdapter<T> extends OldListAdapter<T> {

	public OldTextAdapter(Context context, List<T> list) {
		super(context, list);
	}

	/** The row's title. */
	protected abstract String title(T item);

	/** The line under the title; null or empty hides it. */
	protected abstract String sub(T item);

	static class ViewHolder {
		TextView title;
		TextView sub;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.old_item_text, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.old_title);
			holder.sub = (TextView) convertView.findViewById(R.id.old_sub);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		T item = list.get(position);
		holder.title.setText(title(item));
		String sub = sub(item);
		holder.sub.setText(sub);
		holder.sub.setVisibility(sub == null || sub.length() == 0 ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
