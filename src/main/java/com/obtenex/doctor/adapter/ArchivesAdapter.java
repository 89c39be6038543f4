/*
 * Lists MedicalRecordDetail entries in itme_lmendicarcords rows. Each row shows the record's
 * creation time twice, formatted by DateUtil.showDate with two different patterns, plus the
 * record's content text. Rows are recycled through a ViewHolder stored as the view tag.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.MedicalRecordDetail;
import com.obtenex.doctor.util.DateUtil;

import java.util.List;

public class ArchivesAdapter extends BaseAdapter{
	private Context context;
	private List<MedicalRecordDetail> xlist ;
	public ArchivesAdapter(Context context,List<MedicalRecordDetail> xlist) {
		this.context=context;
		this.xlist=xlist;
	}
	@Override
	public int getCount() {
		// A null list gives zero rows, so getView never reads it.
		return xlist==null?0:xlist.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.itme_lmendicarcords, null);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.date2 = (TextView) convertView.findViewById(R.id.date2);
			holder.diary_content1 = (TextView)convertView.findViewById(R.id.diary_content1);
			holder.dianji = (LinearLayout)convertView.findViewById(R.id.dianji);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The same creation time is formatted as hour and minute for date and as the four-digit
		// year for date2. A record made at 09:30 shows 09:30 in the first view and its year in the
		// second.
		String str = DateUtil.showDate("HH:mm", xlist.get(position).getCreateTime());
		String str2 = DateUtil.showDate("yyyy", xlist.get(position).getCreateTime());
		holder.date.setText(str);
		holder.date2.setText(str2);
		// Prints the formatted time to standard output on every bind.
		System.out.println("str"+str);
		holder.diary_content1.setText(xlist.get(position).getContent());
		
		return convertView;
	}
	class ViewHolder{
		private TextView date;
		private TextView date2;
		private TextView diary_content1;
		private LinearLayout dianji;
	}
}
