/*
 * Shows measurement answers from FollwInfo entries as label and value pairs, picking the label and
 * the unit from the entry's qtype. Codes 10 to 20 each map to one measurement: low and high blood
 * pressure in mmHg, fasting and after-meal blood sugar in mmol/L, blood oxygen and body fat in
 * percent, three temperature sites in degrees Celsius, pulse per minute, and cigarettes per day.
 * The answer text is shown as given, with the unit appended.
 */
package com.obtenex.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.FollwInfo;

import java.util.List;

public class HeadmedicalAdapter extends BaseAdapter {
	private Context context;
	private List<FollwInfo> list;

	public HeadmedicalAdapter(Context context, List<FollwInfo> xlist) {
		super();
		this.context = context;
		this.list = xlist;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the FollwInfo.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Only the first bind inflates the layout; later binds reuse the holder from the view's
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.itme_text, null);
			holder.leixing = (TextView) convertView.findViewById(R.id.font_s);
			holder.shuzi = (TextView) convertView.findViewById(R.id.num_f);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each branch sets both views. For example, qtype 12 with answer "5.6" shows the fasting
		// blood sugar label and "5.6mmol/L". A qtype outside 10 to 20 sets neither view, so a
		// recycled row keeps the previous row's text.
		if (list.get(position).getQtype() == 10) {
			holder.leixing.setText("低压:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "mmHg");
		} else if (list.get(position).getQtype() == 11) {
			holder.leixing.setText("高压:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "mmHg");
		} else if (list.get(position).getQtype() == 12) {
			holder.leixing.setText("空腹血糖:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "mmol/L");
		} else if (list.get(position).getQtype() == 13) {
			holder.leixing.setText("餐后血糖:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "mmol/L");
		} else if (list.get(position).getQtype() == 14) {
			holder.leixing.setText("血氧:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "%");
		} else if (list.get(position).getQtype() == 15) {
			holder.leixing.setText("腋下体温:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "℃");
		} else if (list.get(position).getQtype() == 16) {
			holder.leixing.setText("口腔体温:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "℃");
		} else if (list.get(position).getQtype() == 17) {
			holder.leixing.setText("肛门体温:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "℃");
		} else if (list.get(position).getQtype() == 18) {
			holder.leixing.setText("脉搏:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "次/分");
		} else if (list.get(position).getQtype() == 19) {
			holder.leixing.setText("体脂率:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "%");
		} else if (list.get(position).getQtype() == 20) {
			holder.leixing.setText("吸烟量:");
			holder.shuzi.setText(list.get(position).getAnswertext() + "支/天");
		}

		return convertView;
	}

	class ViewHolder {
		private TextView leixing;
		private TextView shuzi;
	}

}
