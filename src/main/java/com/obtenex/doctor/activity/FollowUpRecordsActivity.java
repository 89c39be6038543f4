/*
 * Shows a patient's follow-up records in a pull-to-refresh XListView, one page of pageSize at a
 * time. runnable reloads from page 1 and posts message 100 to build a new adapter; runnable2
 * fetches the next page, appends it, and posts 99 to refresh the adapter. Both network calls run
 * on new threads, and the handler applies their results to the list view. A static instance points
 * at the live activity while it exists.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.docotr.follow.FollowUtil;
import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.FollowUpRecordsAdapter;
import com.obtenex.doctor.bean.FollowRecord;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.List;

public class FollowUpRecordsActivity extends BaseTitleActivity implements View.OnClickListener,XListView.IXListViewListener {
	
	/**
	 * Set in onCreate and cleared in onDestroy only if it still points at this activity, so a
	 * newer instance is not wiped.
	 */
	public static FollowUpRecordsActivity instance = null;
	private TextView left_tv,title_name;
	private ImageView back;
	private XListView listview;
	
	/**
	 * careId stays 0 and type 1 for every request; only userId comes from the intent.
	 */
	private int userId,careId = 0;
	private int type = 1;
	private int page = 1;
	private int pageSize = 20;
	public FollowUpRecordsAdapter mAdapter;
	public List<FollowRecord> list;
	
	private Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			// A refresh always starts again at page 1 and replaces list outright.
			page = 1;
			new FollowUtil().getPatientRecord(userId, careId, type, page, pageSize, new OnResultListener() {
				
				@Override
				public void onResult(boolean result, int error, Object obj) {
					CustomProgressDialog.stopProgressDialog();
					listview.stopRefresh();
					if(result){
						list = (List<FollowRecord>) obj;
						listview.setPullLoadEnable(true);
						listview.setXListViewFooterGone();
						handler.sendEmptyMessage(100);
					}
				}
			});
		}
	};
	
	private Runnable runnable2 = new Runnable() {
		
		@Override
		public void run() {
			// Advanced before the request; a failed request steps it back so the same page is
			// asked for next time.
			page++;
			new FollowUtil().getPatientRecord(userId, careId, type, page, pageSize, new OnResultListener() {
				
				@Override
				public void onResult(boolean result, int error, Object obj) {
					CustomProgressDialog.stopProgressDialog();
					listview.stopLoadMore();
					if(result){
						List<FollowRecord> list2 = (List<FollowRecord>) obj;
						list.addAll(list2);
						// Example: with pageSize 20, a page returning 7 records shows the "no
						// more" footer and turns off load-more.
						if(list2.size()<pageSize){
							listview.setXListViewFooterVis();
							listview.setfootText("没有更多了");
							listview.setPullLoadEnable(false);
						}
						handler.sendEmptyMessage(99);
					}else{
						page--;
						// On failure obj is cast to String and shown as the message.
						Toast.makeText(FollowUpRecordsActivity.this, (String)obj, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	};
	
	private Handler handler = new Handler(){
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 100:
				mAdapter = new FollowUpRecordsAdapter(FollowUpRecordsActivity.this, list);
				listview.setAdapter(mAdapter);
				
				break;
			case 99:
				// Relies on message 100 having set mAdapter and on list being the same object the
				// adapter holds.
				mAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		};
	};
	
	private int position = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow_records);
		// Assumes the launching intent carries extras with an int "userId".
		userId = this.getIntent().getExtras().getInt("userId");
		instance = this;
		initView();
	}
	
	public void refreshData(){
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}
	
	private void initView(){
		left_tv = (TextView) findViewById(R.id.left_tv);
        title_name = (TextView) findViewById(R.id.title_name);
        listview = (XListView) findViewById(R.id.lstv);
        back = (ImageView) findViewById(R.id.title_img);
        
        listview.setPullRefreshEnable(true);
		listview.setPullLoadEnable(true);
		listview.setXListViewFooterGone();
		listview.setXListViewListener(this);
		listview.setRefreshTime(DateFormat.format("HH:mm", System.currentTimeMillis())+"");
        
		
        
		back.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("随访记录");
        
		
		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
		
		CustomProgressDialog.startProgressDialog(this);
		new Thread(runnable).start();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	public void onRefresh() {
		new Thread(runnable).start();
	}
	@Override
	public void onLoadMore() {
		CustomProgressDialog.startProgressDialog(this);
		// With no first page yet, load-more falls back to a full reload instead of appending.
		if(list == null){
			listview.stopLoadMore();
			new Thread(runnable).start();
			return;
		}
		new Thread(runnable2).start();
	}
}
