/*
 * Shows a questionnaire result page in a WebView for the record id passed in the intent, and lets
 * the doctor whose id matches the logged-in user attach follow-up advice to it. The advice dialog
 * checks the text and stores it in Ctext, then starts a thread running runnable, which sends it
 * through FollowUtil with CR_ID. On success the advice is copied into the matching entry of
 * FollowUpRecordsActivity.instance's list, that adapter is refreshed and this screen closes. Ctext
 * and et are fields shared by the dialog handlers and runnable, so showDialogPick must have run
 * before a submit can happen.
 */
package com.obtenex.doctor.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.docotr.follow.FollowUtil;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.io.UnsupportedEncodingException;

/**
 * 问卷结果
 * 
 */
public class QuestionnaireResultsActivity extends BaseTitleActivity implements OnClickListener {

	private ImageView title_img;
	private TextView title_name, left_tv, right_tv;
	private Dialog dia;
	private String advice;
	private LinearLayout back;
	/**
	 * Record id loaded into the page URL and matched against each list entry's PR_ID after a
	 * successful submit; 0 when the extra is absent.
	 */
	private int recordId;
	/**
	 * Id sent as the second argument of addFollowDevice; 0 when the extra is absent.
	 */
	private int CR_ID;
	/**
	 * Compared with the logged-in user id to decide whether the add-advice button is shown.
	 */
	private int doctorid;
	private EditText et;
	/**
	 * Advice text written by the positive button just before the thread starts; runnable reads it
	 * from here.
	 */
	private String Ctext;
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// Runs on the thread started by the positive button, sending the current user id,
			// CR_ID and the advice text.
			new FollowUtil().addFollowDevice(Web.getgUserID(), CR_ID, Ctext, new OnResultListener() {

				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					// Closes the progress dialog opened before the thread started, whether the
					// request succeeded or failed.
					CustomProgressDialog.stopProgressDialog();
					if (isSuccess) {
						Toast.makeText(QuestionnaireResultsActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
						// When the records screen has no live instance, only the toast and finish
						// happen.
						if (FollowUpRecordsActivity.instance != null) {

							for (int i = 0; i < FollowUpRecordsActivity.instance.list.size(); i++) {
								// With recordId 12, only entries whose PR_ID is 12 get the new
								// advice; all other entries keep theirs.
								if (FollowUpRecordsActivity.instance.list.get(i).getPR_ID() == recordId) {
									FollowUpRecordsActivity.instance.list.get(i).setAdvice(Ctext);
								}
								FollowUpRecordsActivity.instance.mAdapter.notifyDataSetChanged();
							}

						}
						finish();
					}
				}
			});
		}
	};
	/**
	 * Created while the activity is built, so its posts run on the main thread; only
	 * popupInputMethodWindow uses it.
	 */
	private Handler handler = new Handler() {

	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wenjuan_results);
		recordId = getIntent().getIntExtra("RECORDID", 0);
		CR_ID = getIntent().getIntExtra("CR_ID", 0);
		doctorid = getIntent().getIntExtra("doctorid", 0);
		System.out.println("advice" + advice);
		title_name = (TextView) findViewById(R.id.title_name);
		title_img = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		right_tv = (TextView) findViewById(R.id.right_tv);
		back = (LinearLayout) findViewById(R.id.back);
		
		back.setOnClickListener(this);
		
		title_img.setVisibility(View.VISIBLE);
		title_name.setText("问卷结果");
		
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		right_tv.setText("添加建议");
		// For example, user 5 viewing a record with doctorid 5 sees the button; any other user
		// gets GONE, so showDialogPick cannot be reached.
		if (Web.getgUserID() == doctorid) {
			right_tv.setVisibility(View.VISIBLE);
		} else {
			right_tv.setVisibility(View.GONE);
		}
		
		right_tv.setTextColor(getResources().getColor(R.color.lanse));
		
		
		right_tv.setOnClickListener(this);

		
		
		
		WebView webview = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webview.getSettings();
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		// Appending the current time in milliseconds makes each load request a distinct URL.
		webview.loadUrl(Api.getBaseUrl() + "old_paper_record/process?recordId=" + recordId + "&time=" + System.currentTimeMillis());
		System.out.println("hhh" + recordId + "---" + System.currentTimeMillis());

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
		break;
		case R.id.right_tv:
			showDialogPick();
			break;
		}
	}

	/**
	 * Builds and shows the add-advice dialog, sized from the display width, and wires its cancel
	 * and submit buttons to the shared fields.
	 */
	private void showDialogPick() {

		View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_layout2, null);
		TextView tv = (TextView) contentView.findViewById(R.id.title);
		et = (EditText) contentView.findViewById(R.id.message);
		// Focus comes from requestFocus at the end of this method, so the keyboard opens as the
		// dialog appears.
		et.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					popupInputMethodWindow();
				}
			}
		});

		contentView.findViewById(R.id.negativeButton).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dia.dismiss();
				// toggleSoftInput flips the keyboard state, so this call closes a keyboard that is
				// showing.
				popupInputMethodWindow();
			}
		});
		contentView.findViewById(R.id.positiveButton).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Ctext = et.getText().toString();
				if (TextUtils.isEmpty(Ctext)) {
					Toast.makeText(QuestionnaireResultsActivity.this, "随访建议不能为空", Toast.LENGTH_SHORT).show();
				} else {
					 byte[] byds = null;
					 try {
						 byds = Ctext.getBytes("utf-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// The limit counts UTF-8 bytes, not characters: 200 Chinese characters at 3
					// bytes each make 600 bytes and are rejected, while 512 ASCII characters pass.
					if (byds.length > 512) {
						Toast.makeText(QuestionnaireResultsActivity.this, "随访建议过长", Toast.LENGTH_SHORT).show();
					} else {
						// The dialog opened here is closed inside runnable's result callback.
						CustomProgressDialog.startProgressDialog(QuestionnaireResultsActivity.this);
						new Thread(runnable).start();
						dia.dismiss();
					}
				}

			}
		});
		tv.setText("添加建议");

		dia = new Dialog(this, R.style.transparentFrameWindowStyle);
		dia.setContentView(contentView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		Window window = dia.getWindow();
		Display d = window.getWindowManager().getDefaultDisplay();
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		@SuppressWarnings("deprecation")
		int width = d.getWidth();
		// Leaves 80 pixels of margin; a 1080-pixel display gives a 1000-pixel-wide dialog.
		wl.width = width - 80;

		dia.onWindowAttributesChanged(wl);
		dia.setCanceledOnTouchOutside(true);
		dia.show();
		et.requestFocus();
		
	}
	/**
	 * Posts with zero delay, so the keyboard change runs after the current focus or click callback
	 * returns, then forces the soft input visible and toggles it.
	 */
	private void popupInputMethodWindow() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}, 0);
	}
}
