/*
 * Changes the logged-in doctor's password. The form is checked locally first: the old password
 * must be present, the new one must be long enough, and the confirmation must match. Then both
 * passwords are sent MD5-hashed together with the account saved in the "userInfo" preferences. On
 * success the new password replaces the saved one and the screen closes.
 */
package com.obtenex.doctor.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.reset.ResetPasswordUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;
import com.uns.util.MD5;

/**
 * 修改密码：原密码、新密码（两次），账号是登录时记下的手机号。
 */
public class UpdatePasswordActivity extends BaseTitleActivity implements View.OnClickListener {

	private EditText old_password;
	private EditText new_password;
	private EditText confirm_password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_update_password);
		((TextView) findViewById(R.id.title_name)).setText("修改密码");
		((TextView) findViewById(R.id.left_tv)).setText("设置");
		findViewById(R.id.left_tv).setOnClickListener(this);
		findViewById(R.id.title_img).setOnClickListener(this);
		old_password = (EditText) findViewById(R.id.old_password);
		new_password = (EditText) findViewById(R.id.new_password);
		confirm_password = (EditText) findViewById(R.id.confirm_password);
		findViewById(R.id.old_submit).setOnClickListener(this);
	}

	/**
	 * The title image and the back text both close the screen; only the submit button sends.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.old_submit:
			submit();
			break;
		}
	}

	private void submit() {
		String oldPassword = old_password.getText().toString();
		final String newPassword = new_password.getText().toString();
		if (TextUtils.isEmpty(oldPassword)) {
			Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
			return;
		}
		// Surrounding spaces do not count toward the six characters. Yet the value that is hashed
		// and saved is the untrimmed text.
		if (newPassword.trim().length() < 6) {
			Toast.makeText(this, "新密码至少 6 位", Toast.LENGTH_SHORT).show();
			return;
		}
		// The match is exact and untrimmed, so a trailing space in only one field fails it.
		if (!newPassword.equals(confirm_password.getText().toString())) {
			Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
			return;
		}
		// The account is read from the same preferences file the new password is written to. If
		// none was stored, an empty string is sent.
		final SharedPreferences sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		CustomProgressDialog.startProgressDialog(this);
		// Both passwords go through the same hash, so the server compares hashes, not plain text.
		new ResetPasswordUtil().UpdatePassword(sp.getString("account", ""), MD5.MD52String(oldPassword),
				MD5.MD52String(newPassword), new OnResultListener() {
					@Override
					public void onResult(boolean isSuccess, int errorCode, Object obj) {
						CustomProgressDialog.stopProgressDialog();
						// The callback's object is shown as the message on both success and
						// failure.
						Toast.makeText(UpdatePasswordActivity.this, (String) obj, Toast.LENGTH_SHORT).show();
						if (isSuccess) {
							// The login screen fills in the saved password.
							sp.edit().putString("password", newPassword).apply();
							finish();
						}
					}
				});
	}
}
