/*
 * Shows a user's medical records in a pull-to-refresh, load-more XListView, ten per page. Each
 * onResume rebuilds the views and a fresh empty list, then starts the run Runnable on a new thread
 * to fetch page 1 through MedicalRecordUtil. Its callback replaces mList and posts SUCCESS so the
 * handler builds the adapter. onLoadMore appends later pages to the same mList and refreshes the
 * existing adapter, while onRefresh reuses run. Tapping a record whose type is 1 opens
 * AddMedicaRecordsActivity on that record.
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
import com.obtenex.doctor.adapter.MedicalRecordAdapter;
import com.obtenex.doctor.bean.MedicalRecordDetail;
import com.obtenex.doctor.medicalre.MedicalRecordUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordActivity extends BaseTitleActivity implements View.OnClickListener,AdapterView.OnItemClickListener, XListView.IXListViewListener{
	private ImageView back;
	private TextView title_name;
	private TextView left_tv;
	private TextView right_tv;
	private TextView prompt_tv;
	private XListView mListView;
	private List<MedicalRecordDetail> mList;
	private MedicalRecordAdapter adapter;
	private int userId;
	private static final int SUCCESS = 100;
	private int page = 1;
	private int pageSize  = 10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_re);
		// Read once here but used by every reload, so the launching intent must carry an int under
		// "userid".
		userId = getIntent().getExtras().getInt("userid");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Done in onResume, so returning from AddMedicaRecordsActivity reloads the list from page
		// 1.
		initView();
	}
	
	private void initView(){
		mList = new ArrayList<MedicalRecordDetail>();
		back =(ImageView)findViewById(R.id.title_img);
		left_tv = (TextView)findViewById(R.id.left_tv);
		title_name = (TextView)findViewById(R.id.title_name);
		right_tv = (TextView)findViewById(R.id.right_tv);
		prompt_tv = (TextView)findViewById(R.id.prompt_tv);
		mListView = (XListView)findViewById(R.id.me_listview);
		
		back.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("我的病历");
		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
		right_tv.setOnClickListener(this);
		// The add button is hidden, though its click handling below stays wired.
		right_tv.setVisibility(View.GONE);
		mListView.setOnItemClickListener(this);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewFooterGone();
		mListView.setXListViewListener(this);
		mListView.setRefreshTime(""+DateFormat.format("HH:mm", System.currentTimeMillis()));
		CustomProgressDialog.startProgressDialog(this);
		new Thread(run).start();
	}
	
	Runnable run = new Runnable(){
		@Override
		public void run() {
			// Resetting page makes a refresh start over. mList is cleared only after a successful
			// response, so a failed reload keeps the old rows on screen.
			page = 1;
			new MedicalRecordUtil().getMedicalDetail(userId, page, pageSize, new OnResultListener() {
				@SuppressWarnings("unchecked")
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					CustomProgressDialog.stopProgressDialog();
					mListView.stopRefresh();//取消下拉滚动
					if (isSuccess) {
						List<MedicalRecordDetail> list = (List<MedicalRecordDetail>)obj;
						mList.clear();
						mList.addAll(list);
						if(isRefresh){
							isRefresh = false;
							Toast.makeText(MedicalRecordActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
							mListView.setRefreshTime(""+DateFormat.format("HH:mm", System.currentTimeMillis()));
						}
						handler.sendEmptyMessage(SUCCESS);
					}
				}
			});
		}
	};
	
	/**
	 * On each successful first-page load, builds a new adapter over mList and attaches it to the
	 * list view.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case SUCCESS:
				if(mList.size() >0 || mList != null){
					adapter = new MedicalRecordAdapter(MedicalRecordActivity.this, mList);
					mListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
				break;
			}
		};
	};
	
	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch(v.getId()){
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.right_tv:
				bundle = new Bundle();
				// Type 1 opens the add screen for a new record. Type 2 with "meInfo" opens it for
				// an existing one.
				bundle.putInt("type", 1);
				ActivityJump.jumpActivity(this, AddMedicaRecordsActivity.class, bundle);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// List positions are offset by one, so position 1 maps to mList index 0.
		MedicalRecordDetail meInfo = mList.get(arg2 - 1);
		if (meInfo.getType() == 1) {
			Bundle bundle = new Bundle();
			bundle.putInt("type", 2);
			bundle.putSerializable("meInfo", meInfo);
			ActivityJump.jumpActivity(this, AddMedicaRecordsActivity.class,bundle);
		}
	}
	/**
	 * Set only by onRefresh and cleared in the first-page callback, so the completion toast and
	 * the refresh time update follow a pull, not the load on resume.
	 */
	private boolean isRefresh = false;
	@Override
	public void onRefresh() {
		isRefresh = true;
		CustomProgressDialog.startProgressDialog(this);
		new Thread(run).start();
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request and rolled back on failure, so the next pull-up
		// asks for the same page again. Example: after page 1, a pull requests page 2. If it
		// returns 6 rows, fewer than pageSize, the footer shows that nothing more is left.
		page ++;
		new MedicalRecordUtil().getMedicalDetail(userId, page, pageSize, new OnResultListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				mListView.stopLoadMore();
				if (isSuccess) {
					List<MedicalRecordDetail> list = (List<MedicalRecordDetail>)obj;
					if(list!= null){
						mList.addAll(list);
						if(list.size()< pageSize){
							mListView.setXListViewFooterVis();
							mListView.setfootText("没有更多了");
						}
					}else{
						mListView.setXListViewFooterVis();
						mListView.setfootText("没有更多了");
					}
					adapter.notifyDataSetChanged();
				} else {
					page --;
				}
			}
		});
	}
}
