/*
 * Fills rows of the itme_consulting layout from SearchInfo entries, reusing recycled rows through
 * a ViewHolder kept in the view tag. Each row shows the avatar loaded through the application's
 * shared imageLoader and options, the user name, and a sex label drawn in a fixed color. The
 * introduction line and the img_zhuguan icon are hidden on every bind.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.SearchInfo;
import com.obtenex.doctor.view.CircleImageView;

import java.util.List;

public class AddTheDoctorAdapter extends BaseAdapter {
	private List<SearchInfo> list;
	private Context context;
	
	public AddTheDoctorAdapter(Context context, List<SearchInfo> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView never reads it.
		return list == null?0:list.size();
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
			convertView = View.inflate(context, R.layout.itme_consulting, null);
			holder.head_portrait = (CircleImageView) convertView.findViewById(R.id.head_portrait);
			holder.yis_name = (TextView) convertView.findViewById(R.id.yis_name);
			// Only this adapter looks up the sex view in this shared layout; AddFactAdapter leaves
			// it untouched.
			holder.sex = (TextView)convertView.findViewById(R.id.sex);
			holder.yis_goodAtContent = (TextView) convertView.findViewById(R.id.yis_goodAtContent);
			holder.img_zhuguan = (ImageView) convertView.findViewById(R.id.img_zhuguan);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		YLApplication.imageLoader.displayImage(list.get(position).getHeadPortrait(),holder.head_portrait,YLApplication.options);
		holder.yis_name.setText(list.get(position).getUserName());
		// Only a sex value of exactly 1 selects the first label; every other value, including 0,
		// selects the second.
		if(list.get(position).getSex()==1){
			holder. sex.setText("男");
		}else{
			holder.sex.setText("女");
		}
		// The color is read from resources through the context stored by the constructor and is
		// reapplied on every bind.
		holder.sex.setTextColor(context.getResources().getColor(R.color.red2));
		// Hidden rather than filled, so text left from any earlier use of a recycled row never
		// shows.
		holder.yis_goodAtContent.setVisibility(View.GONE);
		
		holder.img_zhuguan.setVisibility(View.GONE);
		return convertView;
	}
	
	class ViewHolder{
		private ImageView img_zhuguan;
		private TextView yis_name;
		private TextView sex;
		private CircleImageView head_portrait;
		private TextView yis_id;
		private TextView yis_goodAtContent;//擅长的内容
		private TextView yis_goodAt;//擅长的内容
	}
}
