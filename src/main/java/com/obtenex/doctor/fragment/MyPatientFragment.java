/*
 * Shows the doctor's patients as an expandable list grouped by group. It first fills the list from
 * the local group and friend tables. A pull-to-refresh starts two background requests, one for the
 * groups and one for all friends. Each request replaces its in-memory list, writes the result back
 * to its table and calls jump. Only after both requests have reported does initData rebuild each
 * group's members and install a new adapter with every group expanded. The plus icon opens the add
 * screen, and tapping a child row opens that person's information screen.
 */
package com.obtenex.doctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.AddTheDoctorAcitivity;
import com.obtenex.doctor.activity.ArtifactQuestActivity;
import com.obtenex.doctor.activity.ConsultationInfoActivity;
import com.obtenex.doctor.activity.PersonalInformationAty;
import com.obtenex.doctor.adapter.ConsultingAdapter;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.artifactmana.ArtifactUtil;
import com.obtenex.doctor.bean.ArtifactInfo;
import com.obtenex.doctor.bean.FriendGroupInfo;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.db.DBMFriends;
import com.obtenex.doctor.db.DBMGroupFriends;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.friendMana.FriendManaUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.view.XExpandableListView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的病人
 */
public class MyPatientFragment extends Fragment implements
		ExpandableListView.OnChildClickListener, XExpandableListView.IXExpandableListViewListener,
		View.OnClickListener {

	private XExpandableListView xlistView;

	/**
	 * Each group's own friend list is rebuilt by initData from the flat friendList, matching on
	 * group id.
	 */
	private List<FriendGroupInfo> groupList = new ArrayList<FriendGroupInfo>();
	private List<FriendInfo> friendList = new ArrayList<FriendInfo>();
	private ConsultingAdapter mAdapter;
	private TextView yis_id;// 医生ID
	private TextView yis_name;// 医生姓名
	private TextView yis_goodAtContent;// 擅长
	private RelativeLayout itme_consulting;
	private IDatabaseManager.IDBMFriends DBMFriends;
	private IDatabaseManager.IDBMGroupFriends DBMgroupfriends;
	/**
	 * Set in onCreateView to the most recently created instance, so code holding it can call
	 * indata.
	 */
	public static MyPatientFragment  myPatientFragment;
	/**
	 * Filled by apply_run; the handler shows its size in the drop badge.
	 */
	private List<ArtifactInfo> artList = new ArrayList<ArtifactInfo>();
	private TextView drop;
	private RelativeLayout request;
	private ImageView title_img;
	private int pos;
	private CircleImageView head_portrait;
	private TextView title_name;
	private ImageView right_iv;
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.consulting_fragment, null);
		title_img =  (ImageView) view.findViewById(R.id.title_img);
		right_iv = (ImageView) view.findViewById(R.id.right_iv);
		drop = (TextView) view.findViewById(R.id.drop);
		title_name = (TextView) view.findViewById(R.id.title_name);
		myPatientFragment = this; 
		// Both table interfaces must be fetched here, before the initial queries below use them.
		DBMgroupfriends = DatabaseManager.queryInterface(
					DBMGroupFriends.class, IDatabaseManager.IDType.ID_GROUP_DBM);
		DBMFriends = DatabaseManager.queryInterface(DBMFriends.class,
					IDatabaseManager.IDType.ID_FRIENDS_DBM);
		xlistView = (XExpandableListView) view.findViewById(R.id.attending_listview);
		title_img.setImageResource(R.drawable.icon_plus);
		right_iv.setImageResource(R.drawable.icon_person);
		right_iv.setOnClickListener(this);
		title_img.setOnClickListener(this);
		xlistView.setOnChildClickListener(this);
		// A pull calls onRefresh; load-more is switched off, which is why onLoadMore is empty.
		xlistView.setPullRefreshEnable(true);
		xlistView.setPullLoadEnable(false);
		// A null indicator removes the default expand arrow from group rows.
		xlistView.setGroupIndicator(null);
		xlistView.setExpandableListViewListener(this);
		title_name.setText("我的病人");
		// right_iv keeps its click listener but is hidden, so its onClick branch only runs if it
		// is made visible elsewhere.
		right_iv.setVisibility(View.GONE);
		// the plus opens AddTheDoctorAcitivity (add a patient)
		title_img.setVisibility(View.VISIBLE);
		// The first content comes from the local tables; the server is asked only on refresh.
		groupList = DBMgroupfriends.queryFriendGroup();
		friendList = DBMFriends.queryAll();
		initData();
		return view;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("daying");
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Reloads both lists from the tables and rebuilds the view, the same steps as the end of
	 * onCreateView.
	 */
	public void indata() {
		groupList = DBMgroupfriends.queryFriendGroup();
		friendList = DBMFriends.queryAll();
		initData();

	}

	

	

	/**
	 * Nested match: for groups with ids 1 and 2 and friends with group ids 1, 2, 1, group 1 gets
	 * friends 0 and 2 and group 2 gets friend 1. If either list is empty, grouping is skipped and
	 * groups keep whatever members they already had. A new adapter is created on every call.
	 */
	private void initData() {
		if (groupList.size() > 0 && friendList.size() > 0) {

			for (int i = 0; i < groupList.size(); i++) {
				groupList.get(i).getFriendList().clear();
				for (int j = 0; j < friendList.size(); j++) {
					if (groupList.get(i).getGroupId() == friendList.get(j)
							.getGroupId()) {
						groupList.get(i).getFriendList()
								.add(friendList.get(j));
						System.out.println("I+j-------" + i + "--------" + j);
					}
				}
			}
		}
		System.out.println("----------好友分组进去" + friendList.size());
		mAdapter = new ConsultingAdapter(getActivity(), groupList, friendList);
		xlistView.setAdapter(mAdapter);
		// Expands every group so the children show without a tap.
		for (int i = 0; i < mAdapter.getGroupCount(); i++) {
			xlistView.expandGroup(i);
		}	
	}

	@Override
	public boolean onChildClick(ExpandableListView arg0, View arg1, int arg2,
			int arg3, long arg4) {
	
		Intent intent = new Intent(getActivity(),PersonalInformationAty.class);
		// arg2 is the group position and arg3 the child position within that group's rebuilt
		// friend list; returning false reports the click as not consumed.
		intent.putExtra("userId", Integer.valueOf(groupList.get(arg2).getFriendList().get(arg3).getUserId()));
		startActivity(intent);
		
		
		return false;
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.title_img:
			Intent intent = new Intent(getActivity(),AddTheDoctorAcitivity.class);
			startActivity(intent);
			break;
		case R.id.right_iv:
			ActivityJump.jumpActivity(getActivity(), ArtifactQuestActivity.class);
			break;
		case R.id.request:
			ActivityJump.jumpActivity(getActivity(), ConsultationInfoActivity.class);
			break;
		}

	}

	@Override
	public void onRefresh() {
		// Tells the friends callback to stamp the refresh time for this pull.
		isRefresh = true;
		// The two requests run on separate threads and may finish in either order; jump counts
		// them in.
		new Thread(runnable).start();
		new Thread(run).start();
	}

	@Override
	public void onLoadMore() {

	}

	/**
	 * 申请医师
	 */
	Runnable apply_run = new Runnable() {
		// Requests the current user's diagnosis applications; on success it replaces artList and
		// posts 101 so the handler updates the badge. A failure leaves the badge as it was.
		@Override
		public void run() {
			ArtifactUtil util = new ArtifactUtil();
			util.getDiagnosisApplication(Web.getgUserID(),new OnResultListener() {
				@SuppressWarnings("unchecked")
				@Override
				public void onResult(boolean success, int errorTyp,Object result) {
					if (success) {
						List<ArtifactInfo> list = (List<ArtifactInfo>) result;
						artList.clear();
						artList.addAll(list);
						handler.sendEmptyMessage(101);
					}
				}
			});
		}
	};

	/**
	 * 好友分组
	 */
	Runnable runnable = new Runnable() {
		public void run() {
			FriendManaUtil util = new FriendManaUtil();
			util.getFriendGroup(Web.getgUserID(),new OnResultListener() {
				@Override
				public void onResult(boolean success, int errorTyp,Object result) {
					// Both callbacks stop the refresh header, since either may finish last.
					xlistView.stopRefresh();
					CustomProgressDialog.stopProgressDialog();
					if (success) {
						// This local list shadows the field, hence the explicit
						// MyPatientFragment.this below.
						List<FriendGroupInfo> groupList = (List<FriendGroupInfo>) result;
							System.out.println("----------好友分组1"+groupList.size());
						// Clearing and refilling keeps the same list object that the adapter and
						// indata already use.
						MyPatientFragment.this.groupList.clear();
						MyPatientFragment.this.groupList.addAll(groupList);
						// Stores the groups so the next onCreateView shows them without a request.
						DBMgroupfriends.inserts(groupList);

					} else {
						// A duration of 0 is Toast.LENGTH_SHORT.
						Toast.makeText(YLApplication.getContext(), "没有数据",0).show();
					}
					// Called on success and on failure so the count in jump still reaches 2.
					jump();
				}
			});
		}
	};


	/**
	 * 请求全部好友
	 */
	Runnable run = new Runnable() {
		public void run() {
			FriendManaUtil util = new FriendManaUtil();
			util.getAllFriendByGroup(Web.getgUserID(), 1,0,new OnResultListener() {
				@Override
				public void onResult(boolean success, int errorTyp,Object result) {
					xlistView.stopRefresh();
					if (success) {
						List<FriendInfo> groupFriendList = (List<FriendInfo>) result;
						MyPatientFragment.this.friendList.clear();
						MyPatientFragment.this.friendList.addAll(groupFriendList);
						// Only the first successful friends reply after a pull sets the time,
						// shown as hours and minutes such as "14:05".
						if (isRefresh) {
							isRefresh = false;
							xlistView.setRefreshTime(DateFormat.format("HH:mm",System.currentTimeMillis())+"");
						}
						// Stores the friends so indata and the next onCreateView read them from
						// the table.
						DBMFriends.insertList(groupFriendList);
					} else {

						Toast.makeText(getActivity(), "没有数据",Toast.LENGTH_SHORT).show();
					}
					jump();
				}
			});
		}
	};

	

	private boolean isRefresh = false;

	/**
	 * Number of refresh requests that have reported since the last rebuild.
	 */
	private int sum = 0;

	/**
	 * 两个请求都返回后刷新列表
	 */
	private void jump() {
		// For example, the groups reply raises sum to 1 and the friends reply raises it to 2,
		// which runs initData and resets sum to 0 for the next pull.
		sum++;
		if (sum == 2) {
			initData();
			sum = 0;
		}
	}
	
	/**
	 * 显示申请数量
	 */
	private Handler handler = new Handler() {
		// Overrides dispatchMessage, so it handles messages directly. For code 101 with three
		// applications the badge reads "3", and with none it is hidden. Other codes are ignored.
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 101://请求成功
				if (artList.size()>0) {
					drop.setVisibility(View.VISIBLE);
					drop.setText(artList.size()+"");
				}else {
					drop.setVisibility(View.GONE);
				}
				break;
			}
		}
	};
	
}
