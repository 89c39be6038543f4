package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.MeasurementStr;

import java.util.List;

/**
 * The measurement items of a treatment plan.
 */
public class TreatmentAdapter2 extends BaseAdapter {
	private List<MeasurementStr> list;
	private LayoutInflater inflater;

	public TreatmentAdapter2(Context context, List<MeasurementStr> list) {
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
		MeasurementStr item = list.get(position);
		holder.title.setText(item.getStr());
		String sub = null;
		holder.sub.setText(sub);
		holder.sub.setVisibility(sub == null || sub.length() == 0 ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
