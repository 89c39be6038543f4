/*
 * Shows FollowDetail rows with a patient's head image, user name, creation day and a line that
 * joins sex with the paper name. getView recycles row views through a ViewHolder and sets every
 * field from the item at that position, so no text carries over from a recycled row.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.FollowDetail;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.XCRoundRectImageView;

import java.util.List;

public class MyFollowAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<FollowDetail> mList;

	public MyFollowAdapter(Context context, List<FollowDetail> list) {
		mContext = context;
		mList = list;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the FollowDetail.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_myfollow, null);
			holder.follow_name = (TextView) convertView
					.findViewById(R.id.follow_name);
			holder.patient_name = (TextView) convertView
					.findViewById(R.id.patient_name);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.patient_head = (XCRoundRectImageView) convertView
					.findViewById(R.id.patient_head);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FollowDetail detail = mList.get(position);
		// Sex 1 and 2 prefix the sex to the paper name. Any other value shows the paper name
		// alone.
		if(detail.getSex() == 1){
			holder.follow_name.setText("男, "+detail.getPapername());
		}else if(detail.getSex() == 2){
			holder.follow_name.setText("女, "+detail.getPapername());
		}else{
			holder.follow_name.setText(detail.getPapername());
		}
		
		// Loading the head image is handed to the shared loader and the display options held as
		// static fields on YLApplication.
		YLApplication.imageLoader.displayImage(detail.getHeadportrait(), holder.patient_head, YLApplication.options);
		holder.patient_name.setText(detail.getUsername());
		// The creation time goes through DateUtil.showDate with a year-month-day pattern.
		holder.time.setText(DateUtil.showDate("yyyy-MM-dd", detail.getCreatetime()));
		return convertView;
	}

	class ViewHolder {
		TextView follow_name;
		TextView patient_name;
		TextView time;
		XCRoundRectImageView patient_head;
	}

}
