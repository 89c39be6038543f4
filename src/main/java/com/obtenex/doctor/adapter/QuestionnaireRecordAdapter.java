package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.Papers;
import com.obtenex.doctor.util.DateUtil;

import java.util.List;

/**
 * The patient's answer sheets of one questionnaire, newest first as the server sends them.
 */
public class QuestionnaireRecordAdapter extends BaseAdapter {
	private List<Papers> list;
	private LayoutInflater inflater;

	public QuestionnaireRecordAdapter(Context context, List<Papers> list) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	public void setData(List<Papers> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * The rows have no right-hand action, so the listener is kept but never called.
	 */
	private CollectionAdapter.OnRightItemClickListener onRightItemClickListener;

	public void setOnRightItemClickListener(CollectionAdapter.OnRightItemClickListener listener) {
		this.onRightItemClickListener = listener;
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
		Papers item = list.get(position);
		holder.title.setText(item.getPapername());
		String sub = "填写时间：" + DateUtil.showDate("yyyy-MM-dd HH:mm", item.getCreatetime());
		holder.sub.setText(sub);
		holder.sub.setVisibility(sub == null || sub.length() == 0 ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
