/*
 * Signs a user in by phone number or health number and password, and remembers the last account
 * and password in the userInfo preferences. initView runs on every onResume. It reloads the saved
 * values into the fields and puts focus on the account, or on the password when an account is
 * filled. A login tap checks both fields, then starts a thread that sends the account with an MD5
 * digest of the password. Success saves the account, password and user id and opens MainActivity;
 * failure shows the server message.
 */
package com.obtenex.doctor.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.uns.util.MD5;
import com.obtenex.doctor.R;
import com.obtenex.doctor.login.LoginUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.ClearEditText;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

/**
 * 登录页面
 */
public class LoginActivity extends BaseTitleActivity implements View.OnClickListener {

	/**
	 * Preferences file userInfo, shared by initView and the login callback.
	 */
	private SharedPreferences sp;

	private ClearEditText user_name, user_password;

	private View login;

	private TextView register, forget_password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);

	}

	protected void onResume() {
		super.onResume();
		// Because setup runs here, returning to this screen refills the saved account and password
		// over anything typed.
		initView();
	}

	private void initView() {
		user_name = (ClearEditText) findViewById(R.id.name);
		user_password = (ClearEditText) findViewById(R.id.password);
		login = findViewById(R.id.login);
		forget_password = (TextView) findViewById(R.id.forget_password);

		hintSize();

		login.setOnClickListener(this);
		forget_password.setOnClickListener(this);

		user_name.setText(sp.getString("account", null));
		user_password.setText(sp.getString("password", null));

		System.out.println("----------userInfo--" + Web.getgUserID());

		if (TextUtils.isEmpty(user_name.getText().toString())) {
			user_name.requestFocus();
		} else {
			user_password.requestFocus();
		}
	}

	private void hintSize() {
		SpannableString ss = new SpannableString("请输入手机号");
		// Hints are drawn at 20 dip by a size span over the whole text.
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
		ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		user_name.setHint(new SpannedString(ss));

		SpannableString sp = new SpannableString("密码");
		AbsoluteSizeSpan spp = new AbsoluteSizeSpan(20, true);
		sp.setSpan(spp, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		user_password.setHint(new SpannedString(sp));

	}

	Runnable run = new Runnable() {

		@Override
		public void run() {
			// Reads the account and password that onClick set just before starting the thread.
			// Only the MD5 digest of the password is sent.
			new LoginUtil().login(account, MD5.MD52String(password),
					new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object obj) {
							CustomProgressDialog.stopProgressDialog();
							System.out.println("---------mima");
							if (isSuccess) {
								SharedPreferences.Editor editor = sp.edit();
								editor.putString("account", user_name.getText()
										.toString());
								// The password is stored as typed, not as the digest, so it can be
								// refilled on the next visit. The user id is read from Web after
								// the login succeeds.
								editor.putString("password", password);
								editor.putInt("userId", Web.getgUserID());
								editor.commit();
								ActivityJump.jumpActivity(LoginActivity.this,
										MainActivity.class);
								finish();
							} else {
								// On failure, obj is cast to the message text.
								Toast.makeText(LoginActivity.this,
										(String) obj, Toast.LENGTH_SHORT)
										.show();
							}
						}
					});
		}
	};

	private String account;
	private String password;

	/**
	 * 按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Spaces are removed from anywhere in the account, while the password keeps them. Both
		// fields are read on every click, including forget password.
		account = user_name.getText().toString().replace(" ", "");
		password = user_password.getText().toString();
		switch (v.getId()) {
		case R.id.login:
			// An empty field shows its error as the hint text instead of a toast, and the login
			// stops there.
			if (TextUtils.isEmpty(account.trim())) {
				SpannableString ss = new SpannableString("手机号或者健康号不能为空");
				AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
				ss.setSpan(ass, 0, ss.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				user_name.setHint(new SpannedString(ss));
				break;
			}
			if (TextUtils.isEmpty(password.trim())) {
				SpannableString ss = new SpannableString("密码不能为空");
				AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
				ss.setSpan(ass, 0, ss.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				user_password.setHint(new SpannedString(ss));
				break;
			}

			// The dialog is closed in the login callback.
			CustomProgressDialog.startProgressDialog(this);
			new Thread(run).start();
			break;
		case R.id.forget_password:
			ActivityJump.jumpActivity(LoginActivity.this,
					ResetPasswordActivity.class);
			break;
		}
	}
}
