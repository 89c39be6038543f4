/*
 * Lets the user pick a friend group and then adds the patient passed in the intent as a friend in
 * that group. On create, a background thread asks FriendManaUtil for the current user's groups.
 * Its callback stores them in list and posts message 100, and the handler shows them. A row click
 * stores groupId and opens a confirm dialog. Confirming starts a second thread whose addFriend
 * call uses that groupId and the intent's type; success posts message 89, which saves the friend
 * locally and closes both this screen and InformationActivity.
 */
package com.obtenex.doctor.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.GroupingListAdapter;
import com.obtenex.doctor.bean.FriendGroupInfo;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.db.DBMFriends;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.friendMana.FriendManaUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.List;

public class GroupingListActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private TextView title_name;
	private TextView xinjian;
	private TextView left_tv;
private LinearLayout back;
	private ListView listview;
	private List<FriendGroupInfo> list;
	private GroupingListAdapter mAdapter;
	private ImageView title_img;
	private PatientInfo patientinfo;
	/**
	 * Local friend store; message 89 inserts the new friend here after the server call succeeds.
	 */
	private IDatabaseManager.IDBMFriends dbmfriends;
/**
 * objectiveId and objectiveType are written by the dialog's confirm button just before runnable2
 * starts, and runnable2 reads them.
 */
private int objectiveId;
private int objectiveType;
/**
 * Set from the clicked row in onItemClick and read by runnable2 for the request and by message 89
 * for the stored record, so both use the same group.
 */
private int groupId;
/**
 * Read from the intent's "type" extra and passed unchanged to addFriend.
 */
private int dGroupType;
	private Dialog dia;
	private EditText et;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupinglist);
		listview = (ListView) findViewById(R.id.listview);
		xinjian = (TextView) findViewById(R.id.xinjian);
		xinjian.setVisibility(View.GONE);
		title_name = (TextView) findViewById(R.id.title_name);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_img = (ImageView) findViewById(R.id.title_img);
		back=(LinearLayout) findViewById(R.id.back);
		title_name.setText("个人信息");
		title_name.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_img.setVisibility(View.VISIBLE);
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		left_tv.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		listview.setOnItemClickListener(this);
		// Both extras are read without checks, so the launching screen must supply patientinfo and
		// type.
		patientinfo = (PatientInfo) this.getIntent().getExtras().getSerializable("patientinfo");
		dGroupType = this.getIntent().getExtras().getInt("type");
		dbmfriends = DatabaseManager.queryInterface(DBMFriends.class, IDatabaseManager.IDType.ID_FRIENDS_DBM);
		// The group request runs off the main thread, and the list reaches the UI only through the
		// handler.
		new Thread(runnable).start();
	}

	private Runnable runnable = new Runnable() {
		public void run() {
			
			new FriendManaUtil().getFriendGroup(Web.getgUserID(), new OnResultListener() {

				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					
					// obj is taken as the group list only when the request succeeded with a list.
					if (!isSuccess || !(obj instanceof List)) {
						return;
					}
					list = (List<FriendGroupInfo>) obj;
					handler.sendEmptyMessage(100);
				}
			});
			
		}
	};

	/**
	 * Created with the activity on the main thread, so each case here runs on that thread and can
	 * touch views.
	 */
	private Handler handler = new Handler() {
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 100:
				// A new adapter is built for each list delivered rather than updating the old one.
				mAdapter = new GroupingListAdapter(GroupingListActivity.this, list);
				listview.setAdapter(mAdapter);
				break;
			case 89:
				// friend added on the server: store it locally and close both screens
				FriendInfo fri=new FriendInfo();
				System.out.println("groupid"+groupId);
				fri.setGroupId(groupId);
				// The stored record copies the patient's picture, sex, id and name, with the user
				// id narrowed from long to int.
				fri.setHeadportRait(patientinfo.getHeadportrait());
				fri.setSex(patientinfo.getSex());
				fri.setUserId((int) patientinfo.getUserId());
				fri.setUserName(patientinfo.getUserName());
				dbmfriends.insert(fri);
				Toast.makeText(GroupingListActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
				// Uses the static reference held by InformationActivity, so that screen must still
				// exist when this runs.
				InformationActivity.Information.finish();
				GroupingListActivity.this.finish();
				
				break;

			default:
				break;
			}
		};
	};

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

		// position indexes list directly; rows exist only after message 100 set the adapter, so
		// list is loaded by the time a click arrives.
		groupId = list.get(position).getGroupId();
		showDialogPick2();
	}
	private void showDialogPick2() {
		View view = LayoutInflater.from(this).inflate(R.layout.add_doctor, null);
		TextView tv = (TextView) view.findViewById(R.id.title);
		TextView text=(TextView) view.findViewById(R.id.text_pu);
		view.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dia.dismiss();
			}
		});
		view.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// A patient already marked as a friend (isfriend 1) only gets a notice, and no
				// request is sent.
				if(patientinfo.getIsfriend()==1){
					Toast.makeText(GroupingListActivity.this, "已经是好友关系了", Toast.LENGTH_SHORT).show();
					dia.dismiss();
				}else{
					
					// The progress dialog opened here is closed in runnable2's callback, on
					// success or failure.
					CustomProgressDialog.startProgressDialog(GroupingListActivity.this);
					objectiveId = (int) patientinfo.getUserId();
					objectiveType = 2;
					new Thread(runnable2).start();
					dia.dismiss();
				}
			
			}
		});
		text.setText("是否添加"+patientinfo.getUserName()+"为好友！");
		tv.setText("添加医生");
		dia = new Dialog(this, R.style.transparentFrameWindowStyle);
		dia.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dia.getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		// The dialog is 160 pixels narrower than the screen, e.g. 920 on a 1080-wide display.
		wl.width = display.getWidth() - 160;
		dia.onWindowAttributesChanged(wl);
		dia.setCanceledOnTouchOutside(true);
		dia.show();
	}
	private Runnable runnable2 = new Runnable() {
		public void run() {
			new FriendManaUtil().addFriend(Web.getgUserID(), 1, objectiveId, objectiveType, groupId, dGroupType, new OnResultListener() {
				
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					// Stopped before branching, so a failed request also clears the spinner.
					CustomProgressDialog.stopProgressDialog();
					if (isSuccess) {
						handler.sendEmptyMessage(89);
					} else {
						// On failure, obj is taken as the server's message text.
						String msg = (String) obj;
						Toast.makeText(GroupingListActivity.this, msg, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	};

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

}
