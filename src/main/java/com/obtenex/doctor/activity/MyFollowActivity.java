/*
 * Lists the follow-ups for the user id from Web.getgUserID() in a pull-to-refresh, load-more
 * XListView, ten per page. initView runs once from onCreate and starts the run Runnable on a new
 * thread. Its FollowUtil callback replaces mList when the first page is non-empty and posts
 * SUCCESS so the handler creates the adapter. onLoadMore appends later pages, and tapping a row
 * opens SetFollowActivity with that follow-up's careid and paperId.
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

import com.obtenex.docotr.follow.FollowUtil;
import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.MyFollowAdapter;
import com.obtenex.doctor.bean.FollowDetail;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseTitleActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {

	private ImageView back;
	private TextView title_name,left_tv;
	private XListView mListView;
	private List<FollowDetail> mList;
	private MyFollowAdapter adapter;
	private static final int SUCCESS = 100;
	private int page = 1;
	private int pageSize = 10;
	/**
	 * Set by onRefresh and never cleared. Since run otherwise starts only once from initView, the
	 * completion toast still follows pulls.
	 */
	private boolean isRefesh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_follow);
		initView();
	}

	private void initView() {
		mList = new ArrayList<FollowDetail>();
		back = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView)findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		mListView =(XListView) findViewById(R.id.xlistview);
		back.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_name.setText("我的随访");
		left_tv.setOnClickListener(this);
		back.setOnClickListener(this);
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
		public void run() {
			page = 1;
			new FollowUtil().CheckFollowRecord(Web.getgUserID(),page,pageSize, new OnResultListener() {
				@SuppressWarnings("unchecked")
				@Override
				public void onResult(boolean isSuccess, int errorCode,Object obj) {
					CustomProgressDialog.stopProgressDialog();
					mListView.stopRefresh();//取消下拉滚动
					if (isSuccess) {
						List<FollowDetail> list = (List<FollowDetail>) obj;
						// An empty first page leaves mList and the adapter as they were and only
						// shows a toast.
						if (list.size() > 0) {
							mList.clear();
							mList.addAll(list);
							handler.sendEmptyMessage(SUCCESS);
						} else {
							Toast.makeText(MyFollowActivity.this,
									"没有数据", Toast.LENGTH_SHORT).show();
						}
						if(isRefesh){
							Toast.makeText(MyFollowActivity.this, "刷新完成", Toast.LENGTH_SHORT).show();
							mListView.setRefreshTime(""+DateFormat.format("HH:mm", System.currentTimeMillis()));
							// Re-enables pull-up, since onLoadMore turns it off once a short or
							// null page marks the end of the data.
							mListView.setPullLoadEnable(true);
						}
					} else {
						// On failure the callback's obj is cast to a String and shown as the
						// message.
						Toast.makeText(MyFollowActivity.this,(String)obj, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	};


	/**
	 * Each SUCCESS builds a fresh adapter over the shared mList. onLoadMore also posts SUCCESS
	 * when no adapter exists yet.
	 */
	private Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case SUCCESS:
					System.out.println("-------------daxia+++" + mList.size());
					adapter = new MyFollowAdapter(MyFollowActivity.this, mList);
					mListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					break;
				}
			};
		};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Positions are offset by one. This check ignores position 0 and any position past the
		// last follow-up.
		if (arg2 - 1 < 0 || arg2 - 1 >= mList.size()) {
			return;
		}
		FollowDetail followDetail = mList.get(arg2 - 1);
		Bundle bundle = new Bundle();
		// Type 2 with careid and paperId opens SetFollowActivity on an existing follow-up.
		bundle.putInt("type", 2);
		bundle.putSerializable("careid", followDetail.getCareid());
		bundle.putSerializable("paperId", followDetail.getPaperid());
		ActivityJump.jumpActivity(this, SetFollowActivity.class, bundle);
	}

	@Override
	public void onRefresh() {
		isRefesh = true;
		CustomProgressDialog.startProgressDialog(this);
		new Thread(run).start();
	}

	@Override
	public void onLoadMore() {
		// Same paging as the first load: page rises before the call and drops back on failure.
		// Example: after page 1, pull-up requests page 2. If it returns 4 rows, fewer than
		// pageSize 10, the end footer shows and further pulls are disabled.
		page++;
		new FollowUtil().CheckFollowRecord(Web.getgUserID(), page, pageSize,new OnResultListener() {
			@SuppressWarnings("unchecked")
			@Override
			public void onResult(boolean isSuccess, int errorCode, Object obj) {
				mListView.stopLoadMore();
				if (isSuccess) {
					List<FollowDetail> l = (List<FollowDetail>) obj;
					if (l != null) {
						mList.addAll(l);
						if (l.size() < pageSize) {
							mListView.setXListViewFooterVis();
							mListView.setfootText("没有更多了");
							mListView.setPullLoadEnable(false);
						}
					} else {
						mListView.setPullLoadEnable(false);
						mListView.setXListViewFooterVis();
						mListView.setfootText("没有更多了");
					}
					// adapter is still null if no first page has filled mList yet, so the handler
					// creates it instead.
					if (adapter == null) {
						handler.sendEmptyMessage(SUCCESS);
					} else {
						adapter.notifyDataSetChanged();
					}
				} else {
					page--;
				}
			}
		});
	}
}
