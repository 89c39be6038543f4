/*
 * Lists TaskInfo entries in item_atten rows. Each row shows a description read from a JSON string
 * in the entry's content, the creation date formatted by DateUtil.showDate, and an icon picked by
 * the tip type. The constructor stores the list through setData. Neither method calls
 * notifyDataSetChanged, so a caller that swaps lists later must do that itself.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.TaskInfo;
import com.obtenex.doctor.util.DateUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<TaskInfo> mList;
	
	public AttentionAdapter(Context context,List<TaskInfo> att_list){
		mContext = context;
		mInflater = LayoutInflater.from(context);
		setData(att_list);
	}
	
	public void setData(List<TaskInfo> att_list){
		// Holds the caller's list as given. Null is allowed and makes getCount return zero.
		mList = att_list;
	}
	
	@Override
	public int getCount() {
		return mList==null?0:mList.size();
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
		if(convertView==null){
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_atten, null);
			holder.prompt_content = (TextView) convertView.findViewById(R.id.prompt_content);//描述
			holder.prompt_img = (ImageView) convertView.findViewById(R.id.prompt_img);//图标
			holder.prompt_time = (TextView) convertView.findViewById(R.id.prompt_time);//日期
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		TaskInfo info = mList.get(position);
		// Prints each raw content string to standard output on every bind.
		System.out.println("in"+info.getContent());
		// Stays null when the content is not valid JSON or lacks a desc key, since both raise
		// JSONException here. The TextView then shows empty text.
		String TaskDesc = null;
		try {
			JSONObject json = new JSONObject(info.getContent());
			TaskDesc = json.getString("desc");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		holder.prompt_content.setText(TaskDesc);
		// Only the calendar date is shown, in yyyy-MM-dd form, with no time of day.
		holder.prompt_time.setText(DateUtil.showDate("yyyy-MM-dd", info.getCreateTime()));
		
		// Tip types 81 and 82 share home_followupx, 90 and 91 share home_report, and 100 uses
		// home_newpatient. Any other value leaves the ImageView unchanged, so a recycled row keeps
		// the icon of the entry it showed last.
		if(info.getTipType()==81L){
			holder.prompt_img.setImageResource(R.drawable.home_followupx);
		}else if(info.getTipType()==90L){
			holder.prompt_img.setImageResource(R.drawable.home_report);
		}else if(info.getTipType()==100L){
			holder.prompt_img.setImageResource(R.drawable.home_newpatient);
		}else if(info.getTipType()==82L){
			holder.prompt_img.setImageResource(R.drawable.home_followupx);
		}else if(info.getTipType()==91L){
			holder.prompt_img.setImageResource(R.drawable.home_report);
		}
		return convertView;
	}
	
	class ViewHolder{
		private TextView prompt_content;
		private ImageView prompt_img;
		private TextView prompt_time;
	}
}
