/*
 * Shows MedicalRecordDetail rows with their content, a source label chosen by type and the
 * creation day. getView reuses row views through a ViewHolder and fills the fields from the item
 * at that position.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.MedicalRecordDetail;
import com.obtenex.doctor.util.DateUtil;

import java.util.List;

public class MedicalRecordAdapter extends BaseAdapter
{

	private Context mContext;
	private LayoutInflater mInflater;
	private List<MedicalRecordDetail> mList;

	public MedicalRecordAdapter(Context context, List<MedicalRecordDetail> list)
	{
		mContext = context;
		mList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position, not the record.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_me_re, null);
			holder.me_content = (TextView) convertView.findViewById(R.id.me_content);
			holder.me_time = (TextView) convertView.findViewById(R.id.me_time);
			holder.me_type = (TextView) convertView.findViewById(R.id.me_type);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		MedicalRecordDetail detail = mList.get(position);
		holder.me_content.setText(detail.getContent());
		// Only types 1 and 2 set a label; any other type leaves the text a recycled row last had,
		// or the layout's default on a fresh row.
		if(detail.getType() == 1)
		{
			holder.me_type.setText("自己添加");
		} else if(detail.getType() == 2)
		{
			holder.me_type.setText("医院获取");
		}
		// The creation time goes through DateUtil.showDate with a year-month-day pattern.
		holder.me_time.setText(DateUtil.showDate("yyyy-MM-dd", detail.getCreateTime()));
		return convertView;
	}

	class ViewHolder
	{
		TextView me_content;
		TextView me_time;
		TextView me_type;
	}

}
