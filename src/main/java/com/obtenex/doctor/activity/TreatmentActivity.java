/*
 * Shows a patient's five-step treatment plan and lets the doctor send an arrangement with a note.
 * onCreate reads the patient id and fetches the plan in the background. On success the handler
 * binds the plan's paper and measure parts to two non-scrolling lists. The button sends the
 * patient id, the logged-in doctor's id and the typed remark, and closes the screen once the
 * server accepts.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.docotr.treatment.TreatmentUtil;
import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.TreatmentAdapter;
import com.obtenex.doctor.adapter.TreatmentAdapter2;
import com.obtenex.doctor.bean.FivePlan;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.NoScrollListView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

/**
 * 治疗方案
 */
public class TreatmentActivity extends BaseTitleActivity implements View.OnClickListener {
	private ImageView title_img;
	private LinearLayout back;
	private TextView left_tv;
	private TextView title_name;
	private NoScrollListView nolistview1;
	private NoScrollListView nolistview2;
	private TreatmentAdapter mAdapter;
	private TreatmentAdapter2 mAdapter2;
	/**
	 * Plan fetched for userId. Only handler case 100 reads it, after the fetch has succeeded.
	 */
	private FivePlan list;
	/**
	 * Patient id taken from the "userid" extra. Both the fetch and the arrangement send it.
	 */
	private long userId;
	private Button button1;
	private EditText edittext1;
	/**
	 * Note typed by the doctor. It is copied here on the UI thread before runnable2 starts.
	 */
	private String remark;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_treatment);
		title_name = (TextView) findViewById(R.id.title_name);
		title_img = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		back = (LinearLayout) findViewById(R.id.back);
		title_img.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_img.setVisibility(View.VISIBLE);
		title_name.setText("五步疗法");
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		left_tv.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		nolistview1 = (NoScrollListView) findViewById(R.id.nolistview1);
		nolistview2 = (NoScrollListView) findViewById(R.id.nolistview2);
		Bundle bunde = getIntent().getExtras();
		userId = bunde.getLong("userid");
		edittext1 = (EditText) findViewById(R.id.edittext1);
		button1 = (Button)findViewById(R.id.button1);
		button1.setOnClickListener(this);
		// The progress dialog is stopped in the fetch callback whether or not the fetch succeeds.
		// On failure both lists stay empty.
		CustomProgressDialog.startProgressDialog(this);
		new Thread(runnable).start();
	}

	/**
	 * Created with the activity, so code 100 builds both adapters on the main thread. Any other
	 * code is ignored.
	 */
	private Handler handler = new Handler() {

		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 100:
				
				mAdapter = new TreatmentAdapter(TreatmentActivity.this ,list.getPaper());
				mAdapter2 = new TreatmentAdapter2(TreatmentActivity.this ,list.getMeasure());

				nolistview1.setAdapter(mAdapter);
				nolistview2.setAdapter(mAdapter2);
				break;

			default:
				break;
			}
		};
	};
	
	/**
	 * Fetches the plan off the UI thread and hands it over through message 100.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			new TreatmentUtil().TreatmentPlan(userId,
					new OnResultListener() {
						
						@Override
						public void onResult(boolean isSuccess, int errorCode, Object obj) {
							CustomProgressDialog.stopProgressDialog();
							if(isSuccess){
								list = (FivePlan) obj;
								handler.sendEmptyMessage(100);
							}
						}

					});
		}
		
	};
	

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:// 返回
			finish();
			break;
		// The remark is read before the thread starts because runnable2 takes it from the field,
		// not from the EditText.
		case R.id.button1:// 安排
			remark = edittext1.getText().toString();
			CustomProgressDialog.startProgressDialog(this);
			new Thread(runnable2).start();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Posts the arrangement for this patient, made by the logged-in doctor, with the saved remark.
	 */
	private Runnable runnable2 = new Runnable() {

		@Override
		public void run() {
			new TreatmentUtil().doctorTreatmentPlan(userId,
					Web.getgUserID(),remark, new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess, int errorCode, Object obj) {
							CustomProgressDialog.stopProgressDialog();
							// Success shows a toast and closes the screen. Failure only shows a
							// toast and keeps the screen and its text, so the doctor can press the
							// button again.
							if(isSuccess){
								Toast.makeText(TreatmentActivity.this, "安排成功", 0).show();
								finish();
							}else{
								Toast.makeText(TreatmentActivity.this, "安排失败", 0).show();
							}
							
						}

					});
		}
		
	};

}
