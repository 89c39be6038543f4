/*
 * Shows one patient's profile to the doctor and offers buttons that open the grouping list for
 * that patient. onCreate reads the patient id and a mode from the intent extras, then chooses
 * which layout block and buttons are visible. It then requests the patient from the server. On
 * success the result goes into patientinfo, and message 100 fills in the name, phone, id, sex,
 * age, height and weight. The current instance is also kept in a static field that onDestroy
 * clears.
 */
package com.obtenex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.Date;

/**
 * 患者信息
 */
public class InformationActivity extends BaseTitleActivity implements
		View.OnClickListener {

	
	/**
	 * Points to the latest instance so other code can reach it. It is set in onCreate and cleared
	 * in onDestroy only if it still points to this instance.
	 */
	public static InformationActivity Information;

	private TextView yis_name;
	private TextView yis_iph;
	private TextView yis_id;
	private TextView sex;

	/**
	 * Patient id from the extra userid, sent with the doctor's own id in the lookup.
	 */
	private long userId;

	private TextView age;
	private TextView height;
	private TextView weight;
	private ImageView img_tupian;
	
	private TextView left_tv, right_tv, title_name;
	private TextView zhuguangyis, jiatingys;

	private CircleImageView head_portrait;
	private TextView icon_help;
	/**
	 * Filled only by a successful lookup and null until then. The grouping buttons pass whatever
	 * it holds at the time of the tap.
	 */
	private PatientInfo patientinfo;
	private ImageView title_img;
	private LinearLayout back;
	private LinearLayout lauout1, lauout2;

	/**
	 * Mode from the extra type: 2 shows the second block and the help text, and any other value
	 * shows the first block with the grouping buttons.
	 */
	private int type = 0;//默认为0
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information);

		yis_name = (TextView) findViewById(R.id.yis_name);
		yis_iph = (TextView) findViewById(R.id.yis_iph);
		yis_id = (TextView) findViewById(R.id.yis_id);

		sex = (TextView) findViewById(R.id.sex);
		age = (TextView) findViewById(R.id.age);
		height = (TextView) findViewById(R.id.height);
		weight = (TextView) findViewById(R.id.weight);
		img_tupian = (ImageView) findViewById(R.id.img_tupian);
		head_portrait = (CircleImageView) findViewById(R.id.head_portrait);
		icon_help = (TextView) findViewById(R.id.icon_help);
		
		userId = getIntent().getExtras().getLong("userid");
		type = getIntent().getExtras().getInt("type", 0);
		title_name = (TextView) findViewById(R.id.title_name);
		title_img = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		right_tv = (TextView) findViewById(R.id.right_tv);
		jiatingys = (TextView) findViewById(R.id.jiatingys);
		zhuguangyis = (TextView) findViewById(R.id.zhuguangyis);
		back = (LinearLayout) findViewById(R.id.back);
		lauout1 = (LinearLayout) findViewById(R.id.lauout1);
		lauout2 = (LinearLayout) findViewById(R.id.lauout2);
		back.setOnClickListener(this);
		
		if(type == 2) {
			lauout1.setVisibility(View.GONE);
			lauout2.setVisibility(View.VISIBLE);
			icon_help.setVisibility(View.VISIBLE);
			icon_help.setOnClickListener(this);
		} else {
			lauout1.setVisibility(View.VISIBLE);
			lauout2.setVisibility(View.GONE);
			// The doctor type decides the buttons: 1 shows only jiatingys, 2 only zhuguangyis, and
			// 3 both. Any other value leaves them as the layout set them, with no click listeners.
			if(Web.getDoctorType() == 1) {
				jiatingys.setVisibility(View.VISIBLE);
				zhuguangyis.setVisibility(View.GONE);
				jiatingys.setOnClickListener(this);
			} else if(Web.getDoctorType() == 2) {
				jiatingys.setVisibility(View.GONE);
				zhuguangyis.setVisibility(View.VISIBLE);
				zhuguangyis.setOnClickListener(this);
			} else if(Web.getDoctorType() == 3) {
				jiatingys.setVisibility(View.VISIBLE);
				zhuguangyis.setVisibility(View.VISIBLE);
				jiatingys.setOnClickListener(this);
				zhuguangyis.setOnClickListener(this);
			} 
			icon_help.setVisibility(View.GONE);
		}
		
		title_img.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("患者信息");

		Information = this;
		// the patient's details; message 100 shows them
		new UserInfoUtil().getPatientById(Web.getgUserID(), userId, new OnResultListener() {
			@Override
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				// Failures and null results are ignored, so the fields keep their layout text.
				if (isSuccess && obj != null) {
					patientinfo = (PatientInfo) obj;
					handler.sendEmptyMessage(100);
				}
			}
		});

		title_img.setVisibility(View.VISIBLE);
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		left_tv.setVisibility(View.VISIBLE);
	}

	private Handler handler = new Handler() {
		// Overrides dispatchMessage, so message 100 is handled here directly. It reads
		// patientinfo, which the lookup set before posting the message.
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 100:
				YLApplication.imageLoader.displayImage(
						patientinfo.getHeadportrait(), head_portrait,
						YLApplication.options);
				yis_name.setText(patientinfo.getUserName());
				yis_iph.setText(patientinfo.getMobile() + "");
				yis_id.setText(patientinfo.getUserId() + "");
				// A sex value of 1 shows 男; every other value shows 女.
				if (patientinfo.getSex() == 1) {
					sex.setText("男");
				} else {
					sex.setText("女");
				}

				// The birthday is taken as a millisecond time. If DateUtil.getAge throws, the age
				// shown stays 0.
				Date date = new Date(patientinfo.getBirthday());
				int time = 0;
				try {
					time = DateUtil.getAge(date);
				} catch (Exception e) {
					e.printStackTrace();
				}
				age.setText(time + "");
				System.out.println("height" + patientinfo.getBodyHeight());
				height.setText(patientinfo.getBodyHeight() + "");
				weight.setText(patientinfo.getBodyWeight() + "");
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 页面点击事件
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.jiatingys:
			{
				Intent intent = new Intent(InformationActivity.this, GroupingListActivity.class);
				// Both buttons open GroupingListActivity with the same patient, but with type 1
				// for jiatingys and type 2 for zhuguangyis.
				intent.putExtra("patientinfo", patientinfo);
				intent.putExtra("type", 1);
				startActivity(intent);
			}
			break;
		case R.id.zhuguangyis:
			{
				Intent intent = new Intent(InformationActivity.this, GroupingListActivity.class);
				intent.putExtra("patientinfo", patientinfo);
				intent.putExtra("type", 2);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static field is cleared only when this instance is finishing and no newer instance
		// has replaced it.
		if (Information == this && isFinishing()) {
			Information = null;
		}
	}

}
