/*
 * Shows the doctor's own profile and lets the name, sex, birthday, email and introduction be
 * edited. The profile cached in Web is displayed at once, then replaced by a fresh copy fetched by
 * user id. Every display goes through show, which also keeps the object that save later edits and
 * uploads. A successful upload writes the edited object and name back into Web's cache.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.DoctorInfo;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.view.MyDateTimePickerDialog;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

/**
 * 个人信息：医生本人的资料（姓名、性别、出生日期、邮箱、简介），可修改保存。
 * extra "type"：0 查看执业详情信息，1 完善个人信息。
 */
public class UserInfoActivity extends BaseTitleActivity implements View.OnClickListener {

	private CircleImageView user_head;
	private TextView hospital;
	private EditText user_name;
	private RadioButton male;
	private RadioButton female;
	private TextView birthday;
	private EditText email;
	private EditText introduce;
	private DoctorInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_userinfo);
		// The type only picks the title; the form and its behaviour are the same for 0 and 1.
		int type = getIntent().getIntExtra("type", 0);
		((TextView) findViewById(R.id.title_name)).setText(type == 1 ? "完善个人信息" : "个人信息");
		((TextView) findViewById(R.id.left_tv)).setText("我的");
		findViewById(R.id.left_tv).setOnClickListener(this);
		findViewById(R.id.title_img).setOnClickListener(this);
		user_head = (CircleImageView) findViewById(R.id.user_head);
		hospital = (TextView) findViewById(R.id.old_hospital);
		user_name = (EditText) findViewById(R.id.old_user_name);
		male = (RadioButton) findViewById(R.id.old_male);
		female = (RadioButton) findViewById(R.id.old_female);
		birthday = (TextView) findViewById(R.id.old_birthday);
		email = (EditText) findViewById(R.id.old_email);
		introduce = (EditText) findViewById(R.id.old_introduce);
		birthday.setOnClickListener(this);
		findViewById(R.id.old_submit).setOnClickListener(this);
		// The cached profile fills the form while the request runs. show ignores null, so the
		// fields stay blank when nothing is cached.
		show(Web.getInfo());
		CustomProgressDialog.startProgressDialog(this);
		new UserInfoUtil().getDoctorById(Web.getgUserID(), new OnResultListener() {
			@Override
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				CustomProgressDialog.stopProgressDialog();
				// On failure or a null result the cached values stay on screen.
				if (isSuccess && obj != null) {
					show((DoctorInfo) obj);
				}
			}
		});
	}

	/**
	 * Stores the doctor as info, which save requires to be non-null, then copies each field into
	 * the form.
	 */
	private void show(DoctorInfo doctor) {
		if (doctor == null) {
			return;
		}
		info = doctor;
		YLApplication.imageLoader.displayImage(doctor.getHeadPortrait(), user_head, YLApplication.options);
		// Missing hospital, department or title become empty strings, so the line keeps its
		// two-space separators even when parts are absent.
		hospital.setText((doctor.getHospitalName() == null ? "" : doctor.getHospitalName()) + "  "
				+ (doctor.getDeptName() == null ? "" : doctor.getDeptName()) + "  "
				+ (doctor.getJobTitle() == null ? "" : doctor.getJobTitle()));
		user_name.setText(doctor.getUserName());
		// Sex 1 checks male and 2 checks female; any other value leaves both unchecked.
		male.setChecked(doctor.getSex() == 1);
		female.setChecked(doctor.getSex() == 2);
		// A birthday of 0 is treated as unknown and shows an empty field.
		birthday.setText(doctor.getBirthday() == 0 ? "" : DateUtil.showDate("yyyy-MM-dd", doctor.getBirthday()));
		email.setText(doctor.getEmail());
		introduce.setText(doctor.getIntroduce());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.old_birthday:
			// The picker starts from the loaded birthday, or 0 when nothing has been loaded yet.
			new MyDateTimePickerDialog(this, new MyDateTimePickerDialog.OnDateTimeSetListener() {
				@Override
				public void onDateTimeSet(int year, int month, int day, int hour, int min) {
					// The numbers are joined as given, with no zero padding.
					// DateUtil.birthdayToLong parses this text when saving.
					birthday.setText(year + "-" + month + "-" + day);
				}
			}, MyDateTimePickerDialog.TYPE_DATE, info == null ? 0 : info.getBirthday()).show();
			break;
		case R.id.old_submit:
			save();
			break;
		}
	}

	private void save() {
		// info stays null until show has received a non-null profile, from the cache or from the
		// server.
		if (info == null) {
			Toast.makeText(this, "个人信息尚未加载", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(user_name.getText().toString().trim())) {
			Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
			return;
		}
		// edited refers to the same object as info, so the setters below change the displayed
		// profile object directly.
		final DoctorInfo edited = info;
		edited.setUserName(user_name.getText().toString().trim());
		// With neither button checked, the sex is saved as 1.
		edited.setSex(female.isChecked() ? 2 : 1);
		// An empty birthday field leaves the stored birthday unchanged rather than setting it to
		// 0.
		if (!TextUtils.isEmpty(birthday.getText())) {
			edited.setBirthday(DateUtil.birthdayToLong(birthday.getText().toString()));
		}
		edited.setEmail(email.getText().toString().trim());
		edited.setIntroduce(introduce.getText().toString().trim());
		CustomProgressDialog.startProgressDialog(this);
		new UserInfoUtil().UpdateDoctorInfo(edited, new OnResultListener() {
			@Override
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				CustomProgressDialog.stopProgressDialog();
				if (isSuccess) {
					// Only a successful upload updates the shared cache and the stored user name.
					Web.setInfo(edited);
					Web.setUserName(edited.getUserName());
					Toast.makeText(UserInfoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
					finish();
				} else {
					Toast.makeText(UserInfoActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
