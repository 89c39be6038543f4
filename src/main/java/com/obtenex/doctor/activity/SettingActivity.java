/*
 * Settings screen with back navigation, an in-memory sound toggle, links to the password and about
 * pages, and logout. Logout first asks for confirmation through an AlertDialog. It then clears the
 * session held in Web, sets the saved password in the "userInfo" preferences to null and calls the
 * native loginOutClassRoom. Finally it opens the login screen and finishes both this activity and
 * MainActivity.instance.
 */
package com.obtenex.doctor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.rensabex.ndk.JNI;
import com.obtenex.doctor.R;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.Common;
import com.obtenex.doctor.web.util.Web;

/**
 * 系统设置
 */
public class SettingActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private ImageView back;// 返回
	private RelativeLayout update_password; // 修改密码
	private RelativeLayout quit; // 退出
	private ToggleButton switchsound; // 声音开关
	private TextView title_name;
	private TextView left_tv;
	private RelativeLayout rl_contact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initView();
	}

	private void initView() {
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		back = (ImageView) findViewById(R.id.title_img);
		switchsound = (ToggleButton) findViewById(R.id.switchsound);
		update_password = (RelativeLayout) findViewById(R.id.update_password);
		quit = (RelativeLayout) findViewById(R.id.quit);
		rl_contact = (RelativeLayout) findViewById(R.id.rl_contact);

		left_tv.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);
		left_tv.setText("我的");
		title_name.setText("设置");

		left_tv.setOnClickListener(this);
		back.setOnClickListener(this);
		update_password.setOnClickListener(this);
		quit.setOnClickListener(this);
		rl_contact.setOnClickListener(this);

		// The toggle starts from Common.isSound and writes straight back to it. Nothing here saves
		// the choice to preferences.
		switchsound.setChecked(Common.isSound);
		switchsound
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Each change applies at once, with no confirm step.
						Common.isSound = isChecked;
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both the back arrow and its label close the screen.
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.update_password:// 修改密码
			ActivityJump.jumpActivity(this, UpdatePasswordActivity.class);
			break;
		// Logging out needs the user's confirmation, so this only opens the dialog.
		case R.id.quit:// 注销退出,准备数据
			dialog();
			break;
		case R.id.rl_contact:

			ActivityJump.jumpActivity(this, AboutActivity.class);
			break;
		}
	}

	/**
	 * 对话框
	 */
	private void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Steps run in order: clear the in-memory user, blank the stored password, notify
				// the native layer, then open login. Only the "password" key is written.
				dialog.dismiss();
				// 退出登录了
				Web.setUserName(null);
				Web.setUserID(0);
				SharedPreferences sharedPreferences = getSharedPreferences(
						"userInfo", Activity.MODE_PRIVATE);
				// 实例化SharedPreferences.Editor对象
				SharedPreferences.Editor editor = sharedPreferences.edit();
				// 用putString的方法保存数据
				editor.putString("password", null);
				// 提交当前数据
				editor.commit();
				JNI.loginOutClassRoom();
				ActivityJump.jumpActivity(SettingActivity.this,
						LoginActivity.class);
				finish();
				// Finishing the main activity as well keeps it from staying behind the login
				// screen after logout.
				MainActivity.instance.finish();
			}
		});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}
}
