/*
 * Shows ArtifactInfo entries in item_artifact rows, each with an avatar, name, job title,
 * introduction and a pair of agree and refuse buttons. A click on either button opens the shared
 * progress dialog and calls ArtifactUtil.agreeDiagnosisApplication. The call passes the entry's
 * user id, the current id from Web.getgUserID, a code of 1 or 2 and the entry's type. When the
 * callback returns, the dialog closes. On success the row swaps its buttons for a status text; on
 * failure a toast appears.
 */
package com.obtenex.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.artifactmana.ArtifactUtil;
import com.obtenex.doctor.bean.ArtifactInfo;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.List;

/**
 * 患者申请召集医生的简介
 */
public class ArtifactQuestAdapter extends BaseAdapter {

	/**
	 * Kept for the progress dialog and the toasts raised from click callbacks, as well as for
	 * building the inflater.
	 */
	private Context mContext;
	private LayoutInflater mInflater;
	private List<ArtifactInfo> mList;
	public ArtifactQuestAdapter(Context context,List<ArtifactInfo> list){
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mList = list;
	}
	
	@Override
	public int getCount() {
		// A null list gives zero rows, so getView never reads it.
		return mList==null?0:mList.size();
	}

	@Override
	public Object getItem(int positon) {
		// Returns the position itself, not the ArtifactInfo at that position.
		return positon;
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
			convertView = mInflater.inflate(R.layout.item_artifact, null);
			holder.user_head = (CircleImageView) convertView.findViewById(R.id.doctor_head);//头像
			holder.help = (ImageView) convertView.findViewById(R.id.help);//是否求助
			holder.docotor_name = (TextView) convertView.findViewById(R.id.doctor_name);//名字
			holder.good_content = (TextView) convertView.findViewById(R.id.good_content);//擅长内容
			holder.job_title = (TextView) convertView.findViewById(R.id.job_title);//职称
			holder.agree = (LinearLayout) convertView.findViewById(R.id.agree);
			holder.refuse = (LinearLayout) convertView.findViewById(R.id.refuse);
			holder.click_then = (TextView) convertView.findViewById(R.id.click_then);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final ArtifactInfo info = mList.get(position);
		YLApplication.imageLoader.displayImage(info.getHeadPortrait(), holder.user_head, YLApplication.options);
		// Each of these three fields falls back to a single space when null. Every bind overwrites
		// the text, so a recycled row never keeps another entry's values.
		holder.docotor_name.setText(info.getUserName()==null?" ":info.getUserName());
		holder.job_title.setText(info.getJobTitle()==null?" ":info.getJobTitle());
		holder.good_content.setText(info.getIntroduce()==null?" ":info.getIntroduce());
		// Every bind shows both buttons again and clears the status text, because an earlier
		// successful click may have hidden them on this recycled row.
		holder.agree.setVisibility(View.VISIBLE);
		holder.refuse.setVisibility(View.VISIBLE);
		holder.click_then.setText("");
		// Copied into a final variable so the anonymous listeners and their callbacks can reach
		// this row's views; info is final for the same reason.
		final ViewHolder finalHolder = holder;
		// The listener is replaced on every bind, so a click always acts on the entry most
		// recently bound to this row.
		holder.agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomProgressDialog.startProgressDialog(mContext);
				// The agree button sends code 1 and the refuse button sends code 2; the other
				// arguments are the same for both.
				new ArtifactUtil().agreeDiagnosisApplication(info.getUserId(), Web.getgUserID(), 1, info.getType(), new OnResultListener() {
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						// Stops the dialog before the result is checked, so it closes on both
						// success and failure.
						CustomProgressDialog.stopProgressDialog();
						if(isSuccess){
							// On success both buttons are hidden and click_then is made visible
							// with the matching status text.
							finalHolder.agree.setVisibility(View.GONE);
							finalHolder.refuse.setVisibility(View.GONE);
							finalHolder.click_then.setVisibility(View.VISIBLE);
							finalHolder.click_then.setText("已同意");
						}else{
							Toast.makeText(mContext, "请求失败...", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		holder.refuse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CustomProgressDialog.startProgressDialog(mContext);
				// Same request as the agree button, but with code 2 and a different status text on
				// success.
				new ArtifactUtil().agreeDiagnosisApplication(info.getUserId(), Web.getgUserID(), 2, info.getType(), new OnResultListener() {
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						CustomProgressDialog.stopProgressDialog();
						if(isSuccess){
							finalHolder.agree.setVisibility(View.GONE);
							finalHolder.refuse.setVisibility(View.GONE);
							finalHolder.click_then.setVisibility(View.VISIBLE);
							finalHolder.click_then.setText("已拒绝");
						}else{
							Toast.makeText(mContext, "请求失败...", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
		return convertView;
	}

	class ViewHolder{
		private CircleImageView user_head;
		private TextView docotor_name;
		private ImageView help;
		private TextView job_title;
		private TextView good_content;
		private LinearLayout agree;
		private LinearLayout refuse;
		private TextView click_then;
	}
}
