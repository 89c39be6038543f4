/*
 * Password reset screen: the user enters a phone number, an SMS code and a new password. Tapping
 * yanzheng checks the number, starts the same 60-second countdown used at registration through
 * run, and requests a code with type 2. Tapping reset_pass checks the fields in order, sends the
 * reset through ResetPasswordUtil with the MD5 of the new password, and on success saves the
 * account and password under "userInfo" and finishes.
 */
package com.obtenex.doctor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.uns.util.MD5;
import com.obtenex.doctor.R;
import com.obtenex.doctor.chcode.ChcodeUtil;
import com.obtenex.doctor.reset.ResetPasswordUtil;
import com.obtenex.doctor.util.Checker;
import com.obtenex.doctor.web.util.OnResultListener;

/**
 * 重置密码
 * 
 * 
 */
public class ResetPasswordActivity extends BaseTitleActivity implements OnClickListener {

	private ImageView back;
	private TextView left_tv, title_name, yanzheng;
	private EditText et_phone, code, et_password;
	private LinearLayout reset_pass;
	/**
	 * Code string returned by a successful request; only written here.
	 */
	private String chcode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		initView();
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		yanzheng = (TextView) findViewById(R.id.yanzheng);
		et_phone = (EditText) findViewById(R.id.phone);
		code = (EditText) findViewById(R.id.code);
		et_password = (EditText) findViewById(R.id.password);
		reset_pass = (LinearLayout) findViewById(R.id.reset_pass);

		back.setVisibility(View.VISIBLE);

		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("重置密码");

		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
		yanzheng.setOnClickListener(this);
		reset_pass.setOnClickListener(this);

		// Shows a warning at 35 or more characters but neither blocks typing nor stops the reset.
		et_password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				if (et_password.getText().toString().length() >= 35) {
					Toast.makeText(ResetPasswordActivity.this, "字数超出限制", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.yanzheng:
			if (Checker.checkTelNum(et_phone.getText().toString())) {
				yanzheng.setClickable(false);
				time = 60;
				yanzheng.setText(time + "");
				yanzheng.postDelayed(run, 1000);
				long phone = Long.parseLong(et_phone.getText().toString());
				// Third argument 2 distinguishes this request from registration, which passes 1.
				new ChcodeUtil().getChcode(phone, 1, 2, new OnResultListener() {

					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						if(isSuccess){
						chcode = (String) obj;
						}else{
							// Only this failure message stops the countdown and re-enables the
							// button; other failures leave it running.
							if(((String) obj).equals("手机号码已经注册过")){
								yanzheng.removeCallbacks(run);
								yanzheng.setText("获取验证码");
								yanzheng.setClickable(true);
							}
							Toast.makeText(ResetPasswordActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
						}
					}
				});
			} else {
				Toast.makeText(ResetPasswordActivity.this,"手机号码不正确",Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.reset_pass:
			// Checks run in order (phone, code, password not blank, length) and only the first
			// failing one shows its message.
			if (Checker.checkTelNum(et_phone.getText().toString())) {
				if (TextUtils.isEmpty(code.getText().toString())) {
					Toast.makeText(ResetPasswordActivity.this, "验证码不正确", Toast.LENGTH_SHORT).show();
				} else if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
					Toast.makeText(ResetPasswordActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
				} else {
					// Length is tested on trimmed text, but the untrimmed text is hashed and sent.
					if (et_password.getText().toString().trim().length() >= 6) {
						String account = et_phone.getText().toString();
						String newPassword = et_password.getText().toString();
						// The phone number is passed both as the account string and again parsed
						// as a long.
						new ResetPasswordUtil().ResetPassword(account, code.getText().toString(), MD5.MD52String(newPassword), Long.parseLong(account), new OnResultListener() {

							@Override
							public void onResult(boolean isSuccess, int errorCode, Object obj) {
								// On failure the screen stays open so the user can correct the
								// input.
								if (!isSuccess) {
									Toast.makeText(ResetPasswordActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
									return;
								}
								Toast.makeText(ResetPasswordActivity.this, "重置密码成功", Toast.LENGTH_SHORT).show();
							    SharedPreferences sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
								SharedPreferences.Editor editor = sharedPreferences.edit();
								// The fields are read again when the callback runs, so their text
								// at that moment is what gets saved.
								editor.putString("account", et_phone.getText().toString());
								editor.putString("password", et_password.getText().toString());
								editor.commit();
								finish();
							}
						});
					} else {
						Toast.makeText(ResetPasswordActivity.this, "密码长度不能少于6位", Toast.LENGTH_SHORT).show();
					}
				}

			} else {
				Toast.makeText(ResetPasswordActivity.this,"手机号码不正确",Toast.LENGTH_SHORT).show();
			}

			break;
		}

	}

	/**
	 * Seconds left in the code countdown; reset to 60 on every request.
	 */
	private int time = 60;
	/**
	 * Each tick decrements and shows time, reposting itself every second while above 0; at 0 the
	 * button label and clickability are restored.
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
