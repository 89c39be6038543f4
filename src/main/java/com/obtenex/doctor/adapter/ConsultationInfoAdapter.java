/*
 * Fills consultation rows from GroupInfo entries, showing one doctor block and one patient block
 * per group, both taken from the group's member list. getView walks the members and sorts them
 * into the two blocks by user type. It then tags three clickable areas with the row position and
 * wires all of them to the single listener passed in, which can read that tag to tell which row
 * was tapped. The adapter keeps no selection state of its own.
 */
package com.obtenex.doctor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.GroupInfo;
import com.obtenex.doctor.bean.GroupMemberInfo;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.web.util.Web;

import java.util.List;

public class ConsultationInfoAdapter extends BaseAdapter {
	private List<GroupInfo> mList;
	private LayoutInflater mInflater;
	private Context mContext;
	private View.OnClickListener listener;

	public ConsultationInfoAdapter(Context context, List<GroupInfo> list, View.OnClickListener listener) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.listener = listener;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the GroupInfo.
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_consultation, null);
			holder.doctor_head = (CircleImageView) convertView.findViewById(R.id.doctor_head);
			holder.doctor_name = (TextView) convertView.findViewById(R.id.doctor_name);
			holder.job_title = (TextView) convertView.findViewById(R.id.job_title);
			holder.good = (TextView) convertView.findViewById(R.id.good_content);
			holder.help = (ImageView) convertView.findViewById(R.id.help);
			holder.patient_disease = (TextView) convertView.findViewById(R.id.patient_disease);
			holder.patient_head = (CircleImageView) convertView.findViewById(R.id.patient_head);
			holder.patient_name = (TextView) convertView.findViewById(R.id.patient_name);
			holder.patient_sex = (TextView) convertView.findViewById(R.id.patient_sex);
			holder.ll_doctor = (LinearLayout) convertView.findViewById(R.id.ll_doctor);
			holder.ll_patient = (RelativeLayout) convertView.findViewById(R.id.ll_patient);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every member is checked in order, so when several members match the same block, the last
		// one wins. When none match, the block keeps the text it already had, which on a recycled
		// view is the previous row's.
		GroupInfo groupInfo = mList.get(position);
		for (int i = 0; i < groupInfo.getMembers().size(); i++) {
			GroupMemberInfo memberInfo = groupInfo.getMembers().get(i);
			// User type 1 with an id other than the signed-in user's Web.getgUserID() fills the
			// doctor block. Type 1 matching the signed-in user is skipped, and any other type
			// fills the patient block.
			if (memberInfo.getUserType() == 1 && memberInfo.getUserId() != Web.getgUserID()) {
				YLApplication.imageLoader.displayImage(memberInfo.getHeadPortrait(), holder.doctor_head, YLApplication.options);// 配置选项
				holder.doctor_name.setText(memberInfo.getUserName());
				holder.job_title.setText(memberInfo.getJobTitle());
				// Prefixes the introduction with the label meaning "good at".
				holder.good.setText("擅长:" + memberInfo.getIntroduce());
			} else if (memberInfo.getUserType() != 1) {
				YLApplication.imageLoader.displayImage(memberInfo.getHeadPortrait(), holder.patient_head, YLApplication.options);// 配置选项
				holder.patient_name.setText(memberInfo.getUserName());
				// Sex code 1 shows the male label; every other value, including 0 or an unknown
				// code, shows the female label.
				if (memberInfo.getSex() == 1) {
					holder.patient_sex.setText("男");
				} else {
					holder.patient_sex.setText("女");
				}
				holder.patient_disease.setText(memberInfo.getDiseaseDesc());
			}
		}
		// The position goes into each view's tag so the shared listener can call getTag() to find
		// the row. It is set again on every bind because a recycled view still carries its old
		// position.
		holder.ll_doctor.setTag(position);
		holder.ll_doctor.setOnClickListener(listener);
		holder.ll_patient.setTag(position);
		holder.ll_patient.setOnClickListener(listener);
		holder.help.setTag(position);
		holder.help.setOnClickListener(listener);

		return convertView;
	}

	class ViewHolder {
		private ImageView help;
		private CircleImageView doctor_head;
		private TextView doctor_name;
		private TextView job_title;
		private TextView good;
		private CircleImageView patient_head;
		private TextView patient_name;
		private TextView patient_sex;
		private TextView patient_disease;
		private TextView patient_age;
		private LinearLayout ll_doctor;
		private RelativeLayout ll_patient;
	}

}
