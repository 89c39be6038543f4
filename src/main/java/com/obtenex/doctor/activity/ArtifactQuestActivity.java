/*
 * Lists the diagnosis-assistance requests of the logged-in user. onCreate shows a progress dialog
 * and starts a thread running run, whose callback copies the fetched items into mList and posts
 * message 100. handler then calls initData on the main thread to bind a new adapter over mList.
 * Pull refresh and load-more are switched off, so the onRefresh and onLoadMore callbacks are left
 * empty.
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

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.ArtifactQuestAdapter;
import com.obtenex.doctor.artifactmana.ArtifactUtil;
import com.obtenex.doctor.bean.ArtifactInfo;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.List;

/**
 * 助诊列表页面
 */
public class ArtifactQuestActivity extends BaseTitleActivity implements View.OnClickListener, XListView.IXListViewListener{

	private ImageView back;
	private TextView left_tv, title_name;
	private XListView mListView;
	/**
	 * The list is created once and refilled in place, so it is not null, and each new adapter is
	 * given this same instance.
	 */
	private List<ArtifactInfo> mList = new ArrayList<>();
	private ArtifactQuestAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_artifact);
		initView();
		CustomProgressDialog.startProgressDialog(this);
		new Thread(run).start();
	}
	
	private void initView() {
		back = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		mListView = (XListView) findViewById(R.id.listview);
		// With both pull gestures disabled and the footer hidden, the XListView behaves as a plain
		// list.
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(false);
		mListView.setXListViewFooterGone();
		mListView.setXListViewListener(this);
		// The refresh label shows the current time as HH:mm, for example "14:05".
		mListView.setRefreshTime("" + DateFormat.format("HH:mm", System.currentTimeMillis()));
		
		left_tv.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		left_tv.setTextColor(getResources().getColor(R.color.back_color));
		title_name.setText("助诊请求");
		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
	}

	/**
	 * 请求数据
	 */
	Runnable run = new Runnable() {
		
		@Override
		public void run() {
			new ArtifactUtil().getDiagnosisApplication(Web.getgUserID(), new OnResultListener() {
				
				@Override
				public void onResult(boolean isSuccess, int errorCode,
						Object data) {
					CustomProgressDialog.stopProgressDialog();
					if (isSuccess) {
						List<ArtifactInfo> list = (List<ArtifactInfo>) data;
						// A null or empty result leaves the old contents of mList in place, but
						// message 100 is still sent. On failure nothing is posted and the list is
						// never bound.
						if (list != null && list.size() > 0) {
							mList.clear();
							mList.addAll(list);
						}
						handler.sendEmptyMessage(100);
					}
					
				}
			});
		}
	};
	
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
			   initData();
				break;
				
			default:
				break;
			}
		}
	};
	
	private void initData() {
		// mList is assigned at declaration and never replaced, so the size check decides the
		// toast. The adapter is still set when the list is empty, leaving the list blank.
		if (mList.size() == 0 || mList == null) {
			Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
		}
		adapter = new ArtifactQuestAdapter(this, mList);
		mListView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Both the title image and the "返回" text act as back.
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
		
	}

	@Override
	public void onLoadMore() {
		
	}

}
