/*
 * Registration screen for a phone number, an SMS code, a password entered twice and an agreement
 * toggle. Tapping yanzheng checks the number, disables the button, starts a 60-second countdown
 * through run and requests a code from ChcodeUtil. Tapping regist runs the checks in a fixed
 * order, registers through RegisterUtil with the MD5 of the password, and on success logs in with
 * LoginUtil. It then saves the account and password under "userInfo", opens MainActivity and
 * finishes. time and run are shared between the click handler and the countdown.
 */
package com.obtenex.doctor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.uns.util.MD5;
import com.obtenex.doctor.R;
import com.obtenex.doctor.chcode.ChcodeUtil;
import com.obtenex.doctor.login.LoginUtil;
import com.obtenex.doctor.reg.RegisterUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.Checker;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;

/**
 * 注册
 * 
 */
public class RegisterActivity extends BaseTitleActivity implements OnClickListener {

	private ImageView  back;
	private TextView yanzheng, title_name, left_tv,agree_tv;
	private EditText et_phone, et_code, password,ret_pass;
	private LinearLayout regist;
	/**
	 * Code string returned by a successful request; only written here.
	 */
	private String chcode;
	/**
	 * Starts true, so registration is allowed until the toggle is unchecked; the listener keeps it
	 * in step with the toggle.
	 */
	private boolean isCheck=true;
	private ToggleButton agree;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		initView();
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		yanzheng = (TextView) findViewById(R.id.yanzheng);
		et_phone = (EditText) findViewById(R.id.phone);
		et_code = (EditText) findViewById(R.id.code);
		 password = (EditText) findViewById(R.id.password);
		 ret_pass = (EditText) findViewById(R.id.rep_pwd);
		regist = (LinearLayout) findViewById(R.id.regist);
		agree = (ToggleButton) findViewById(R.id.agree);
		agree_tv = (TextView) findViewById(R.id.agree_tv);
		back.setVisibility(View.VISIBLE);
		
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("注册");

		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
		yanzheng.setOnClickListener(this);
		regist.setOnClickListener(this);
		
		agree.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				isCheck = arg1;
			}
		});
	}

	/**
	 * Seconds left in the code countdown; reset to 60 on every request.
	 */
	private int time = 60;

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.yanzheng:
			if (Checker.checkTelNum(et_phone.getText().toString())) {

				
						// While the button is not clickable, further taps are ignored until run
						// reaches zero or the "user exists" failure restores it.
						yanzheng.setClickable(false);
						time = 60;
						yanzheng.setText(time + "");
						yanzheng.postDelayed(run, 1000);
						// checkTelNum has already accepted the text, so it is parsed as a number
						// here.
						long phone = Long.parseLong(et_phone.getText().toString());
						// The reset-password screen passes 2 as the third argument where this one
						// passes 1.
						new ChcodeUtil().getChcode(phone, 1, 1, new OnResultListener() {

							@Override
							public void onResult(boolean isSuccess, int errorCode, Object obj) {
								if(isSuccess){
								chcode = (String) obj;
								}else{
									// Only this failure message stops the countdown and re-enables
									// the button; any other failure only shows its message while
									// the countdown keeps running.
									if(((String) obj).equals("此用户已经存在")){
										yanzheng.removeCallbacks(run);
										yanzheng.setText("获取验证码");
										yanzheng.setClickable(true);
										Toast.makeText(RegisterActivity.this, "此用户已经存在", Toast.LENGTH_SHORT).show();
									}
									Toast.makeText(RegisterActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
								}
							}
						});
					
				
			}else {
				Toast.makeText(RegisterActivity.this,"手机号码不正确",Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.regist:
			// Checks run in order (phone, code not empty, password length, match, agreement) and
			// only the first failing one shows its message.
			if (Checker.checkTelNum(et_phone.getText().toString())) {
				if(TextUtils.isEmpty(et_code.getText().toString())){
					Toast.makeText(RegisterActivity.this,"验证码不正确",Toast.LENGTH_SHORT).show();
				}
				else
					if (password.getText().toString().trim() != null && password.getText().toString().trim().length() >= 6) {
					if (ret_pass.getText().toString().equals(password.getText().toString())) {
						if (isCheck) {	 
							final String phone = et_phone.getText().toString();

							final String pass = password.getText().toString();
									CustomProgressDialog.startProgressDialog(RegisterActivity.this);
								// The final 1 is passed through as RegisterUtil's fifth argument;
								// the progress dialog is closed at the start of the callback.
								new RegisterUtil().register(Long.parseLong(phone), MD5.MD52String(pass), et_code.getText().toString(), 1, new OnResultListener() {
									
									@Override
									public void onResult(boolean isSuccess, int errorCode, Object obj) {
										CustomProgressDialog.stopProgressDialog();
										if(isSuccess){
											// Logs in with the same phone string and the same hash
											// sent at registration.
											new LoginUtil().login(phone, MD5.MD52String(pass), new OnResultListener() {
												
												@Override
												public void onResult(boolean isSuccess, int errorCode, Object obj) {
													if(isSuccess){
														// Stores the entered password text, not its hash,
														// together with the phone number.
														SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
														SharedPreferences.Editor editor = sharedPreferences.edit();
														editor.putString("account", phone);
														editor.putString("password", pass);
														editor.commit();
														ActivityJump.jumpActivity(RegisterActivity.this, MainActivity.class);
														finish();
													}else{
														Toast.makeText(RegisterActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
													}
												}
											});
											
										}else{
											Toast.makeText(RegisterActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
										}
									}
								});
								
						} else {
							Toast.makeText(RegisterActivity.this, "未同意条款", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(RegisterActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(RegisterActivity.this, "密码最少为6位", Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(RegisterActivity.this, "手机号码不正确", Toast.LENGTH_SHORT).show();
			}
			break;
		
		}
	}

	/**
	 * Countdown tick: each run decrements time and shows it, reposting itself one second later
	 * while time is above 0. Starting from 60, the 60th tick brings time to 0 and the label and
	 * clickability are restored at once.
	 */
	private Runnable run = new Runnable() {

		@Override
		public void run() {
			time--;
			yanzheng.setText(time + "");
			if (time > 0) {
				yanzheng.postDelayed(this, 1000);
			} else {
				yanzheng.setText("获取验证码");
				yanzheng.setClickable(true);
			}

		}
	};

}
