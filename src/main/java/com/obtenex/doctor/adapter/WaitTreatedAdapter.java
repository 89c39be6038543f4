/*
 * Fills a list of consultation records into rows of the item_info layout, reusing row views
 * through a ViewHolder kept in each view's tag. For each row, getView reads the record at that
 * position and looks up its group in the local database through the group interface fetched in the
 * constructor. It then shows both parties' names and photos, picks a status badge and formats the
 * creation time. Only records with status 3 or 4 make the chat icon open ChatActivity for that
 * record's group.
 */
package com.obtenex.doctor.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.ConsultationDoc;
import com.obtenex.doctor.bean.GroupInfo;
import com.obtenex.doctor.chat.ChatActivity;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.CircleImageView;

import java.util.List;

/**
 * 等待看诊适配器
 */
public class WaitTreatedAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	private Context mContext;

	private List<ConsultationDoc> mList;

	/**
	 * Group lookup interface from DatabaseManager, queried on every bind to find the group name
	 * that the chat screen receives.
	 */
	private IDatabaseManager.IDBMGroup im;

	/**
	 * Activity handed to ActivityJump when the chat icon is tapped, while mContext serves
	 * inflation and resource lookups.
	 */
	private Activity ac;

	public WaitTreatedAdapter(Activity ac,Context context, List<ConsultationDoc> list) {
		this.ac=ac;
		this.mContext = context;
		this.mList = list;
		this.mInflater = LayoutInflater.from(context);
		im = DatabaseManager.queryInterface(IDatabaseManager.IDBMGroup.class,
				IDatabaseManager.IDType.ID_GROUP_SHUJ);
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows no rows instead of failing.
		return mList == null ? 0 : mList.size();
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
		// Only a freshly inflated row looks up its child views; a recycled row reuses the holder
		// saved in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_info, null);
			holder.patient_name = (TextView) convertView.findViewById(R.id.patient_name);
			holder.doctor_name = (TextView) convertView.findViewById(R.id.doctor_name);
			holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.icon_liao = (TextView) convertView.findViewById(R.id.icon_liao);
			holder.head_portrait_patient = (CircleImageView) convertView.findViewById(R.id.head_portrait_patient);
			holder.head_portrait_doctor = (CircleImageView) convertView.findViewById(R.id.head_portrait_doctor);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ConsultationDoc infoDoc = mList.get(position);
		// Looked up before the status is checked, so the click listeners created below can capture
		// the group and read its name when tapped.
		final GroupInfo groupInfo = im.queryById(infoDoc.getGroupid());
		holder.patient_name.setText(infoDoc.getApplyname());
		holder.doctor_name.setText(infoDoc.getBapplyname());
		YLApplication.imageLoader.displayImage(infoDoc.getApplyphoto(), holder.head_portrait_patient, YLApplication.options);
		YLApplication.imageLoader.displayImage(infoDoc.getBapplyphoto(), holder.head_portrait_doctor, YLApplication.options);
		// A recycled row may still carry the listener from a status 3 or 4 record, so it is
		// cleared and made unclickable first; setting a new listener in those branches makes the
		// view clickable again.
		holder.icon_liao.setOnClickListener(null);
		holder.icon_liao.setClickable(false);

		// The status chooses the badge drawable, from cancel for 0 through pay, waiting and
		// history waiting to finished for 4; for example status 3 shows the history waiting badge
		// and also enables chat.
		if (infoDoc.getStatus() == 0 ) {
			holder.tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.consultation_history_cancel));
			
		}else if (infoDoc.getStatus() == 1) {
			holder.tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.consultation_history_pay));
			
			
		}else if(infoDoc.getStatus() == 2) {
			holder.tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.consultation_waiting_waiting));
			
			
		}else if(infoDoc.getStatus() == 3) {
			holder.tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.consultation_history_waiting));
			holder.icon_liao.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// The group id travels as userId with userType 1, and a missing group name
					// becomes an empty string so the bundle never holds a null name.
					bundle.putInt("userId", infoDoc.getGroupid());
					bundle.putString("userName", groupInfo.getGroupName() != null ? groupInfo.getGroupName() : "");
					bundle.putInt("userType", 1);
					ActivityJump.jumpActivity(ac, ChatActivity.class, bundle);
				}
			});
		}else if(infoDoc.getStatus() == 4) {
			holder.tv_status.setBackground(mContext.getResources().getDrawable(R.drawable.consultation_history_finished));
			holder.icon_liao.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putInt("userId", infoDoc.getGroupid());
					bundle.putString("userName", groupInfo.getGroupName() != null ? groupInfo.getGroupName() : "");
					bundle.putInt("userType", 1);
					ActivityJump.jumpActivity(ac, ChatActivity.class, bundle);
				}
			});
		}
		// The creation time goes through the yyyy-MM-dd pattern, so only the day is shown and the
		// time of day is dropped.
		holder.time.setText(DateUtil.showDate("yyyy-MM-dd",infoDoc.getCreatetime()));
		return convertView;
	}

	/**
	 * Caches the row's child views so that binding a recycled row skips every findViewById call.
	 */
	class ViewHolder {
		TextView patient_name;
		TextView doctor_name;
		TextView time;
		TextView tv_status;
		TextView icon_liao;
		private CircleImageView head_portrait_patient,head_portrait_doctor;
	}

}
