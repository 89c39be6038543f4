/*
 * Shows one patient's measurement history of a single kind in a pull-to-refresh list, ten rows per
 * page. The kind comes from the intent's meaType and picks the title. Each resume or pull-down
 * runs runnable, which resets page to 1 and replaces mList. Pulling up runs runnable3, which
 * requests the next page and appends it to mList. Both callbacks post message 100, whose handler
 * rebuilds the adapter over the whole mList.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.MeasureAdapter;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.Measures;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.measure.MeasureUtil;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.List;

public class HistoryMeasureActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
	private TextView title_name;
	private List<Measures> mList;
	private MeasureAdapter mAdapter;
	private XListView mListView;
	/**
	 * Patient whose measurements are listed; its user id, narrowed to int, keys every request.
	 */
	private PatientInfo xlist;
	/**
	 * Shared by both runnables: runnable resets it to 1, and onLoadMore increments it before
	 * runnable3 reads it.
	 */
	private int page = 1;
	private int pageSize = 10;
	private TextView userName;
	private ImageView sex;
	private TextView code;
	private CircleImageView head;
	private int meaType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_historyquse);
		// meaType arrives as a long extra and is narrowed to int; it selects the title and is sent
		// with every request.
		meaType = (int) this.getIntent().getExtras().getLong("meaType");
		title_name = (TextView) findViewById(R.id.title_name);
		setTitle();
		mListView = (XListView) findViewById(R.id.listview);
		TextView right = (TextView) findViewById(R.id.right_tv);
		View back = findViewById(R.id.back);
		head=(CircleImageView) findViewById(R.id.child_image);
		TextView left_tv = (TextView) findViewById(R.id.left_tv);
		ImageView title_img = (ImageView) findViewById(R.id.title_img);
		xlist = (PatientInfo)this.getIntent().getExtras().getSerializable("xlist");
		sex=(ImageView) findViewById(R.id.sex);
		userName = (TextView) findViewById(R.id.userName);
		code=(TextView) findViewById(R.id.code);
		userName.setText(xlist.getUserName());
		code.setText("用户ID:"+xlist.getUserId()+"");
		 YLApplication. imageLoader.displayImage(xlist.getHeadportrait(),head,YLApplication.options);
	
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
		mListView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
		back.setOnClickListener(this);
		left_tv.setText("返回");
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		title_img.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		setTitle();

	}
	/**
	 * Maps the measurement kind to a title; any kind other than 1, 2, 3 and 6 through 11 leaves
	 * the title text null.
	 */
	private void setTitle(){
		String title = null;
		switch (meaType) {
		case 1:
			title = "血压测量";
			break;
		case 2:
			title = "血糖测量";
			break;
		case 3:
			title = "体温测量";
			break;
		case 6:
			title = "脉搏测量";
			break;
		case 7:
			title = "体脂测量";
			break;
		case 8:
			title = "吸烟量测量";
			break;
		case 9:
			title = "体重测量";
			break;
		case 10:
			title = "身高测量";
			break;
		case 11:
			title = "血氧测量";
			break;
		default:
			break;
		}
		title_name.setText(title);
		title_name.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume means returning to this screen always starts again from page 1.
		new Thread(runnable).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	private Runnable runnable = new Runnable() {
		public void run() {
			page = 1;
			new MeasureUtil().getPatientInformation((int) xlist.getUserId(), meaType, page, pageSize, new OnResultListener() {

				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					// Stopped first, so the refresh header clears even when the request fails.
					mListView.stopRefresh();
					if (isSuccess) {
						mList = (List<Measures>) obj;
						// A null reply means no data; mList then stays null and no message is
						// posted.
						if (mList == null) {
							Toast.makeText(HistoryMeasureActivity.this, "无数据", Toast.LENGTH_SHORT).show();
						} else {
							Message msg = new Message();
							msg.what = 100;
							handler.sendMessage(msg);
						}
					}

				}

			});
		}
	};

	private Handler handler = new Handler() {
		public void dispatchMessage(android.os.Message msg) {
			switch (msg.what) {
			case 100:
				// mList is non-null here because both callbacks post 100 only after a non-null
				// list has been set.
				System.out.println("mList"+mList.size());
				mAdapter = new MeasureAdapter(HistoryMeasureActivity.this, mList,meaType);
				mListView.setAdapter(mAdapter);
				break;

			default:
				break;
			}
		};
	};

	@Override
	public void onRefresh() {
		new Thread(runnable).start();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request, e.g. from 1 to 2 on the first pull-up.
		page++;
		new Thread(runnable3).start();
	}

	private Runnable runnable3 = new Runnable() {
		public void run() {
			new MeasureUtil().getPatientInformation((int) xlist.getUserId(), meaType, page, pageSize, new OnResultListener() {
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					mListView.stopLoadMore();
					if (isSuccess) {
						List<Measures> mLt = (List<Measures>) obj;
						if (mLt == null) {
							mListView.setfootText("没有更多了");
							// A null page ends paging: the footer shows its end text and pull-up
							// is turned off.
							mListView.setPullLoadEnable(false);
						} else {
							if (mList == null) {
								mList = mLt;
							} else {
								mList.addAll(mLt);
							}
							mListView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
							// A page shorter than pageSize is taken as the last one; with 10 per
							// page, a reply of 7 rows disables further loading.
							if (mLt.size() < pageSize) {
								mListView.setfootText("没有更多了");
								mListView.setPullLoadEnable(false);
							}
							Message msg = new Message();
							msg.what = 100;
							handler.sendMessage(msg);
						}
					}
				}
			});
		}
	};

}
