/*
 * Shows one doctor's profile and, depending on the launch type, lets the current user send that
 * doctor an assist or consultation request. onCreate reads the target id and type, then initView
 * wires the views and requests the doctor's details. The result callback stores them in `info` and
 * posts message 100, and the handler calls initData to fill the views. The request buttons each
 * start a background call with a request kind of 1 or 2. Both calls stop the spinner, show a toast
 * and close the screen whatever the outcome.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.artifactmana.ArtifactUtil;
import com.obtenex.doctor.bean.DoctorInfo;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

/**
 * 医生详情
 *
 */

public class DoctorInfoActivity extends BaseTitleActivity implements
		View.OnClickListener {

	private ImageView back, artifact, metting;
	private TextView left_tv;
	private TextView title_name, user_name, hospital, department, job_title,
			email;
	private TextView birthday, attending, profile; // 出生日期/主治/简介
	private CircleImageView user_head;
	private ImageView ll_help;
	private int type;
	private RadioButton male, female; // 性别
	private LinearLayout ll_query, ll_search;

	private DoctorInfo info;
	/**
	 * Target doctor's id, read as an int extra and widened to long; 0 when the caller passed none.
	 */
	private long bApplyId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctorinfo);
		bApplyId = getIntent().getIntExtra("userId", 0);
		// Type 1 shows the search layout with the request buttons, and type 2 shows the query
		// layout; any other value leaves both layouts as defined in XML and wires neither set of
		// listeners.
		type =  getIntent().getIntExtra("type", 0);
		initView();
	}

	private void initView() {
		user_head = (CircleImageView) findViewById(R.id.user_head);
		back = (ImageView) findViewById(R.id.title_img);
		artifact = (ImageView) findViewById(R.id.artifact);
		metting = (ImageView) findViewById(R.id.metting);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		user_name = (TextView) findViewById(R.id.user_name);
		hospital = (TextView) findViewById(R.id.hospital);
		department = (TextView) findViewById(R.id.department);
		job_title = (TextView) findViewById(R.id.job_title);
		birthday = (TextView) findViewById(R.id.birthday);
		email = (TextView) findViewById(R.id.email);
		attending = (TextView) findViewById(R.id.attending);
		profile = (TextView) findViewById(R.id.profile);
		male = (RadioButton) findViewById(R.id.male);
		female = (RadioButton) findViewById(R.id.female);
		ll_help = (ImageView) findViewById(R.id.ll_help);
		ll_query = (LinearLayout) findViewById(R.id.ll_query);
		ll_search = (LinearLayout) findViewById(R.id.ll_search);
		back.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		left_tv.setTextColor(getResources().getColor(R.color.back_color));
		title_name.setText("医生详情");
		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
		
		if (type == 1) {
			ll_search.setVisibility(View.VISIBLE);
			ll_query.setVisibility(View.GONE);
			artifact.setOnClickListener(this);
			metting.setOnClickListener(this);
		}else if (type == 2) {
			ll_search.setVisibility(View.GONE);
			ll_query.setVisibility(View.VISIBLE);
			ll_help.setOnClickListener(this);
		}
		// the doctor's details; message 100 shows them
		new UserInfoUtil().getDoctorInfo(Web.getgUserID(), bApplyId, new OnResultListener() {
			@Override
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				// Both success and a non-null result are needed, so info is set before initData
				// reads it; on failure no message is sent and the fields stay blank.
				if (isSuccess && obj != null) {
					info = (DoctorInfo) obj;
					handler.sendEmptyMessage(100);
				}
			}
		});
			

	}

	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 100:
				initData();
				break;
			}
		};
	};

	private void initData() {
		user_name.setText(info.getUserName());
		YLApplication.imageLoader.displayImage(info.getHeadPortrait(),
				user_head, YLApplication.options);
		// A null hospital, department or title shows just the label, for example "医院:", instead of
		// appending "null".
		hospital.setText(info.getHospitalName() == null ? "医院:" : "医院:"
				+ info.getHospitalName());
		department.setText(info.getDeptName() == null ? "科室:" : "科室:"
				+ info.getDeptName());
		job_title.setText(info.getJobTitle() == null ? "职称:" : "职称:"
				+ info.getJobTitle());
		// Sex 1 checks male and 2 checks female; any other value leaves both buttons unchecked.
		if (info.getSex() == 1) {
			male.setChecked(true);
		}
		if (info.getSex() == 2) {
			female.setChecked(true);
		}
		// Formats the birthday through DateUtil with the "yyyy-MM-dd" pattern.
		birthday.setText(DateUtil.showDate("yyyy-MM-dd", info.getBirthday()));
		email.setText(info.getEmail());
		attending.setText("主治: " + info.getIntroduce());
		// The profile label is always shown without content.
		profile.setText("简介: ");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.artifact:  // 助诊
			// Requests to the current user's own id are refused with a toast before any network
			// call.
			if (Web.getgUserID() == bApplyId) {
				Toast.makeText(DoctorInfoActivity.this, "不能给自己发出助诊申请",
						Toast.LENGTH_SHORT).show();
			} else {
				CustomProgressDialog.startProgressDialog(this);
				new Thread(run).start();
			}
			break;
		// This case has no break, but it is the last one, so control simply leaves the switch.
		case R.id.metting: // 会诊
			if (Web.getgUserID() == bApplyId) {
				Toast.makeText(DoctorInfoActivity.this, "不能给自己发出会诊申请",
						Toast.LENGTH_SHORT).show();
			} else {
				CustomProgressDialog.startProgressDialog(this);
				new Thread(run1).start();

			}
		}
	}

	/**
	 * Sends request kind 1, which is paired with the artifact button and the 助诊 toasts.
	 */
	Runnable run = new Runnable() {

		@Override
		public void run() {
			new ArtifactUtil().sendDiagnosis(Web.getgUserID(), bApplyId, 1,
					new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object obj) {
							CustomProgressDialog.stopProgressDialog();
							if (isSuccess) {
								Toast.makeText(DoctorInfoActivity.this,
										"发起助诊申请成功", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(DoctorInfoActivity.this,
										"发起助诊申请失败", Toast.LENGTH_SHORT).show();
							}
							// The screen closes after either outcome, so a failed request cannot
							// be retried from this page without reopening it.
							finish();
						}
					});
		}
	};
	/**
	 * Same as `run` but with request kind 2, paired with the metting button and the 会诊 toasts.
	 */
	Runnable run1 = new Runnable() {
		@Override
		public void run() {
			new ArtifactUtil().sendDiagnosis(Web.getgUserID(), bApplyId, 2,
					new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object obj) {
							CustomProgressDialog.stopProgressDialog();
							if (isSuccess) {
								Toast.makeText(DoctorInfoActivity.this,
										"发起会诊申请成功", Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(DoctorInfoActivity.this,
										"发起会诊申请失败", Toast.LENGTH_SHORT).show();
							}
							finish();
						}
					});
		}
	};

}
