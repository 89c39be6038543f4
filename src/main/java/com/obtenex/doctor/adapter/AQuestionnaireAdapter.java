package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.Question;

import java.util.HashMap;
import java.util.List;

/**
 * Questionnaires to pick for a follow-up. The checked rows are kept by position in a map shared by every instance, which the screen
 * fills on each click and clears when the follow-up is sent.
 */
public class AQuestionnaireAdapter extends BaseAdapter {
	private static HashMap<Integer, Boolean> isSelected;
	private List<Question> list;
	private LayoutInflater inflater;

	public AQuestionnaireAdapter(Context context, List<Question> list) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		if (isSelected == null) {
			isSelected = new HashMap<Integer, Boolean>();
		}
	}

	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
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
		holder.name.setText(list.get(position).getPaperName());
		Boolean checked = isSelected.get(position);
		holder.item_cb.setChecked(checked != null && checked);
		return convertView;
	}
}
