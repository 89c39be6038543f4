/*
 * Shows the care team for one patient, whose id comes from the launching intent's "userid" extra.
 * Two background threads fetch last month's follow-up items and the latest follow-up records, each
 * storing its result into a field. Both callbacks call jump, and the second completion closes the
 * progress dialog and posts message 100. The handler then fills the grid with the records and the
 * list with the month items. The title's right-hand text opens FollowUpRecordsActivity for the
 * same patient.
 */
package com.obtenex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obtenex.docotr.follow.FollowUtil;
import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.HeadmedicalAdapter;
import com.obtenex.doctor.adapter.MeidiAdapter;
import com.obtenex.doctor.bean.FollwInfo;
import com.obtenex.doctor.bean.FollwNextInfo;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.NoScrollGridView;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 医护团队
 * 
 */
public class MedicalActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private LinearLayout back;
	private TextView left_tv;
	// 标题
	private TextView title_name;
	// 随访记录
	private TextView right_tv;
	private ImageView title_img;
	// 列表
	private ListView listview;
	/**
	 * Replaced by the request result; starting empty gives the adapters an empty list when a
	 * request fails.
	 */
	private List<FollwNextInfo> list = new ArrayList<FollwNextInfo>();
	private List<FollwInfo> mlist = new ArrayList<FollwInfo>();
	private int userId;
	// 暂时没有用到
	long T = 1461308686000L;
	private NoScrollGridView grid;
	private HeadmedicalAdapter madapter;
	private TextView textvi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.medical_fragment);
		listview = (ListView) findViewById(R.id.medical_listview);
		title_name = (TextView) findViewById(R.id.title_name);
		right_tv = (TextView) findViewById(R.id.right_tv);
		textvi = (TextView) findViewById(R.id.textvi);
		title_img = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		back = (LinearLayout) findViewById(R.id.back);
		title_img.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		left_tv.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		title_name.setText("医护");
		title_name.setVisibility(View.VISIBLE);
		right_tv.setText("随访记录");
		right_tv.setTextColor(this.getResources().getColor(R.color.back_color));
		right_tv.setOnClickListener(this);
		grid = (NoScrollGridView) findViewById(R.id.grid);
		// Read under the key "userid" but passed on under "userId" to FollowUpRecordsActivity.
		userId = getIntent().getExtras().getInt("userid");
		CustomProgressDialog.startProgressDialog(this);
		new Thread(runnable).start();
		new Thread(runnable2).start();
	}
	/**
	 * Number of finished requests; jump acts when it reaches 2.
	 */
	private int sum = 0;
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.right_tv:
			Intent intent = new Intent(this, FollowUpRecordsActivity.class);
			intent.putExtra("userId", userId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// 获取最近一个月随访任务完成情况
			new FollowUtil().getLastMonthFollowRe(userId,
					System.currentTimeMillis(), new OnResultListener() {
						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object obj) {
							if (isSuccess) { // 调用成功
								list = (List<FollwNextInfo>) obj;
								// Posts 100 as soon as this result arrives, so the screen can
								// render before the record request has finished; jump posts it
								// again once both are done.
								handler.sendEmptyMessage(100);
							}
							// Called on success and failure alike, so a failed request still
							// counts toward closing the progress dialog.
							jump();
						}
					});
		}
	};
	private Runnable runnable2 = new Runnable() {
		@Override
		public void run() {
			// 获取当前患者随访任务执行情况
			new FollowUtil().getLastFollowRecord(userId,
					new OnResultListener() {
						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object obj) {
							if (isSuccess) { // 调用成功
								// No message is posted here; the records appear when jump's second
								// call posts 100.
								mlist = (List<FollwInfo>) obj;
							}
							jump();
						}
					});

		}
	};
	/**
	 * Created on the main thread, so the adapters are set there even though the results arrive
	 * from worker callbacks.
	 */
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// The header text is shown only when at least one record exists and hidden for an
				// empty or null list.
				if (mlist != null) {
					if (mlist.size() >= 1) {
						textvi.setVisibility(View.VISIBLE);
					} else {
						textvi.setVisibility(View.GONE);
					}
				} else {
					textvi.setVisibility(View.GONE);
				}
				madapter = new HeadmedicalAdapter(MedicalActivity.this, mlist);
				grid.setAdapter(madapter);
				MeidiAdapter adapter = new MeidiAdapter(MedicalActivity.this,
						list);
				listview.setAdapter(adapter);
				break;
			default:
				break;
			}
		}
	};
	
	// 两个请求都返回后关闭进度框并刷新界面
	private void jump(){
		sum++;
		// The first callback raises sum to 1 and does nothing; the second raises it to 2, closes
		// the dialog and refreshes the screen.
		if(sum==2){
			CustomProgressDialog.stopProgressDialog();
			handler.sendEmptyMessage(100);
		}
	}

}
