/*
 * Shows the current user's consultation groups and opens the profile of a group's patient or other
 * doctor. On creation it starts a spinner and loads all groups on a background thread into
 * `mList`, then posts message 100 so the handler builds the adapter. The adapter gets this
 * activity as its click listener, and each clicked view's tag is used as an index into `mList`.
 * Pull-to-refresh and load-more are turned off, so the list is loaded only once per creation.
 */
package com.obtenex.doctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.ConsultationInfoAdapter;
import com.obtenex.doctor.bean.GroupInfo;
import com.obtenex.doctor.bean.GroupMemberInfo;
import com.obtenex.doctor.group.GroupUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.XListView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.List;

/**
 * 会诊信息
 */

public class ConsultationInfoActivity extends BaseTitleActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	private ImageView back;
	private TextView left_tv;
	private TextView title_name;
	private ConsultationInfoAdapter adapter;
	private XListView mListView;
	/**
	 * Filled in place by the load callback; the adapter holds this same list, and click tags index
	 * into it.
	 */
	private List<GroupInfo> mList = new ArrayList<GroupInfo>();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_consult);
		initView();
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.title_img);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_name = (TextView) findViewById(R.id.title_name);
		mListView = (XListView) findViewById(R.id.listview);
		
		// Refresh and load-more are disabled, so onRefresh and onLoadMore below are never needed
		// and stay empty.
		mListView.setPullRefreshEnable(false);
		mListView.setPullLoadEnable(false);
		mListView.setXListViewFooterGone();
		mListView.setXListViewListener(this);
		mListView.setRefreshTime(""
				+ DateFormat.format("HH:mm", System.currentTimeMillis()));
		
		back.setVisibility(View.VISIBLE);
		left_tv.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		left_tv.setTextColor(getResources().getColor(R.color.back_color));
		title_name.setText("会诊信息");

		back.setOnClickListener(this);
		left_tv.setOnClickListener(this);
		CustomProgressDialog.startProgressDialog(this);
		new Thread(run).start();
	}

	/**
	 * 收到数据后初始化列表
	 */
	private Handler handler = new Handler() {

		// Message 100 is sent only after `mList` has been filled, so initData always sees the
		// loaded groups.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				initData();
				break;
			}
		}

	};

	private void initData() {
		// A new adapter is built on each message; this activity handles the ll_patient and
		// ll_doctor clicks that it forwards.
		adapter = new ConsultationInfoAdapter(this, mList, this);
		mListView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_img:
		case R.id.left_tv:
			finish();
			break;
		case R.id.ll_patient:  //跳转病人
			// The view's tag must be an Integer position within `mList`.
			GroupInfo groupInfo = mList.get((Integer) v.getTag());
			int pId = 0;
			// The loop has no break, so the last member with user type 2 wins, and pId stays 0 if
			// there is none; for example, members (type 1, id 5) and (type 2, id 12) give 12.
			for (int i = 0; i < groupInfo.getMembers().size(); i++) {
				GroupMemberInfo mInfo = (GroupMemberInfo) groupInfo.getMembers().get(i);
				if (mInfo.getUserType() == 2) {
					pId = mInfo.getUserId();

				}
			}
			Bundle  b = new Bundle();
			b.putLong("userid", pId);
			b.putInt("type", 2);
			System.out.println("------------id-------" + pId);
			ActivityJump.jumpActivity(this, InformationActivity.class, b);
			break;
		case R.id.ll_doctor:    //跳转医生
			GroupInfo groupinfo = mList.get((Integer) v.getTag());
			int doctorId = 0;
			// Picks the last type-1 member whose id is not the current user's; for example, (type
			// 1, id 3 = self) and (type 1, id 7) give 7, and a group with no other doctor gives 0.
			for (int i = 0; i < groupinfo.getMembers().size(); i++) {
				GroupMemberInfo mInfo = (GroupMemberInfo) groupinfo.getMembers().get(i);
				if (mInfo.getUserType() == 1 && mInfo.getUserId() != Web.getgUserID()) {
						doctorId = mInfo.getUserId();
				}
			}
			Bundle bundle = new Bundle();
			// An int under "userId" with type 2 matches what DoctorInfoActivity reads, and makes
			// it show the query layout rather than the request buttons.
			bundle.putInt("userId", doctorId);
			bundle.putInt("type", 2);
			System.out.println("------------id-------" + doctorId);
			ActivityJump.jumpActivity(this, DoctorInfoActivity.class, bundle);
			break;
		}
	}

	Runnable run = new Runnable() {

		@Override
		public void run() {
			new GroupUtil().getAllGroup(Web.getgUserID(),
					new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object obj) {
							// The spinner stops before the result is checked; on failure no
							// message is sent and no adapter is set.
							CustomProgressDialog.stopProgressDialog();
							if (isSuccess) {
								@SuppressWarnings("unchecked")
								List<GroupInfo> list = (List<GroupInfo>) obj;
								if (list.size()> 0 || list != null) {
									mList.clear();
									mList.addAll(list);
								}
								handler.sendEmptyMessage(100);
							}
						}
					});
		}
	};
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}
}
