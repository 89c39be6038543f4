/*
 * Lists MeasureInfo entries, each row showing the entry's description beside a coloured strip. The
 * strip colour is picked from the row position alone, cycling through five colours, so it does not
 * depend on the data.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.MeasureInfo;

import java.util.ArrayList;
import java.util.List;

public class MeasurementAdapter extends BaseAdapter
{
	private Context context;
	private List<MeasureInfo> list = new ArrayList<MeasureInfo>();

	public MeasurementAdapter(Context context,List<MeasureInfo> list)
	{
		this.context = context;
		this.list = list;
	}
	@Override
	public int getCount()
	{
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		// Returns the position rather than the MeasureInfo.
		return arg0;
	}

	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.itme_measurement, null);
			
			holder.view_ys = convertView.findViewById(R.id.view_ys);
			holder.lie_name = (TextView) convertView.findViewById(R.id.lie_name);
			holder.dianji = (LinearLayout) convertView.findViewById(R.id.dianji);
			
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// The colour cycle has period 5: position 0 and each multiple of 5 get red2, and
		// remainders 1 to 4 get the other four colours, so position 7 (7 % 5 = 2) gets darkgray.
		int type = arg0;
		
		if(type == 0)
		{
			holder.view_ys.setBackgroundColor(context.getResources().getColor(R.color.red2));
		} else if (type %5 == 1)
		{
			holder.view_ys.setBackgroundColor(context.getResources().getColor(R.color.mediumaquamarine));
		} else if(type%5 == 2) {
			holder.view_ys.setBackgroundColor(context.getResources().getColor(R.color.darkgray));
		}else if (type%5 == 3) {
			holder.view_ys.setBackgroundColor(context.getResources().getColor(R.color.bisque));
		}else if (type%5 == 4) {
			holder.view_ys.setBackgroundColor(context.getResources().getColor(R.color.deepskyblue));
		}else if (type%5 == 0) {
			holder.view_ys.setBackgroundColor(context.getResources().getColor(R.color.red2));
		}
		
		// getCount returns 0 for a null list, so the list is never null when this runs.
		holder.lie_name.setText(list.get(arg0).getMeasureDesc());
		return convertView;
		
	}
	
	class ViewHolder{
		private View view_ys;
		private TextView lie_name;
		private LinearLayout dianji;
	}
	
}
