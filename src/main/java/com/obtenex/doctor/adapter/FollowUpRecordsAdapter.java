/*
 * Lists follow-up questionnaire records. Each row shows a completion label, the questionnaire
 * name, the creation date formatted with the pattern yyyy-MM-dd, and advice text. Tapping a
 * completed record opens QuestionnaireResultsActivity with the record's ids and doctor id; tapping
 * an unfinished record does nothing.
 */
package com.obtenex.doctor.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.QuestionnaireResultsActivity;
import com.obtenex.doctor.bean.FollowRecord;
import com.obtenex.doctor.util.DateUtil;

import java.util.List;

public class FollowUpRecordsAdapter extends BaseAdapter {
	private Context context;
	private List<FollowRecord> list;

	public FollowUpRecordsAdapter(Context context, List<FollowRecord> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike the other list adapters in this package, this returns the FollowRecord itself
		// rather than the position.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.itme_follow_records, null);
			holder.state = (TextView) convertView.findViewById(R.id.state);
			holder.q_name = (TextView) convertView.findViewById(R.id.q_name);
			holder.q_time = (TextView) convertView.findViewById(R.id.q_time);
			holder.doctor_advice = (TextView) convertView.findViewById(R.id.doctor_advice);
			holder.advice = (TextView) convertView.findViewById(R.id.advice);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Status 0 shows the not-completed label; any other status counts as completed.
		if (list.get(position).getStatus() == 0) {
			holder.state.setText("未完成");
		} else {
			holder.state.setText("已完成");
		}
		holder.q_name.setText(list.get(position).getPapername());
		holder.q_time.setText(DateUtil.showDate("yyyy-MM-dd", list.get(position).getCreatetime()));
		// The enjoin value is attached as the view's tag, not displayed as its text.
		holder.doctor_advice.setTag(list.get(position).getEnjoin());
		holder.advice.setText(list.get(position).getAdvice());
		holder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same status rule as the label, so only a non-zero status opens the
				// results screen.
				if (list.get(position).getStatus() != 0) {
					Bundle bundle = new Bundle();
					// PR_ID travels under the key RECORDID and CR_ID under its own name, both as
					// Serializable extras.
					bundle.putSerializable("RECORDID", list.get(position).getPR_ID());
					bundle.putSerializable("CR_ID", list.get(position).getCR_ID());
					bundle.putInt("doctorid", list.get(position).getDoctorid());
					// The cast requires the adapter's context to be an Activity; any other Context
					// throws ClassCastException when the row is tapped.
					Intent intent = new Intent((Activity) context, QuestionnaireResultsActivity.class);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		private TextView state;
		private TextView q_name;
		private TextView q_time;
		private TextView doctor_advice;
		private TextView advice;
		private LinearLayout layout;
	}
}
