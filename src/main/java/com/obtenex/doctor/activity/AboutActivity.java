/*
 * Shows the about screen: a title bar whose back icon and label close the activity, the app's
 * version read from the package manager, and an email row that opens a mail app. showMyDialog
 * builds a confirmation dialog, and its cancel button is routed through the same onClick.
 */
package com.obtenex.doctor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;

public class AboutActivity extends BaseTitleActivity implements View.OnClickListener{
	private TextView email,version;
	private ImageView back;
	private TextView left_tv;
	private TextView title_name;
	private Dialog mdialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		initView();
	}
	private void initView() {
		back = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		left_tv.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);
		left_tv.setText("我的");
		left_tv.setTextColor(getResources().getColor(R.color.fanhui));
		title_name.setText("关于我们");
		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
		findViewById(R.id.ll_email).setOnClickListener(this);
		email = (TextView) findViewById(R.id.email);
		version = (TextView) findViewById(R.id.version);
		// versionName comes from this app's own PackageInfo, so versionName 2.1 shows as V2.1. The
		// NameNotFoundException branch only logs and leaves the text view as laid out.
		try {
			PackageManager pm = getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			String versionName = pi.versionName;
			version.setText("V"+versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.ll_email:
			// The address is whatever the email view displays, turned into a mailto URI;
			// ACTION_SENDTO with that URI limits the chooser to apps that handle mail.
			String adder = email.getText().toString();
				Uri uri = Uri.parse("mailto:"+adder);
				startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri), "请选择邮件类应用"));
			break;
		// mdialog is assigned only in showMyDialog, and the quxiao listener is set only on that
		// dialog's view, so this case runs only after a dialog exists.
		case R.id.quxiao:
			mdialog.dismiss();
			break;
		default:
			break;
		}
	}
	private void showMyDialog(String text) {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_determine, null);
		view.findViewById(R.id.queding).setOnClickListener(this);
		view.findViewById(R.id.quxiao).setOnClickListener(this);
		TextView msg = (TextView) view.findViewById(R.id.msg);
		msg.setText(text);
		// The window is centred and stretched to full width with wrap-content height, and a touch
		// outside cancels it.
		mdialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		mdialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = mdialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		wl.width = WindowManager.LayoutParams.MATCH_PARENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		mdialog.onWindowAttributesChanged(wl);
		mdialog.setCanceledOnTouchOutside(true);
		mdialog.show();
	}
}
