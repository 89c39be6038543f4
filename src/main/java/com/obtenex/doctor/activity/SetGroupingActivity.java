/*
 * Lets the user move one friend into another group, or create a new group and move the friend
 * there. onCreate reads the friend's id and current group from the intent and loads the user's
 * groups in the background; the handler fills the list when they arrive. Tapping a group opens a
 * confirm dialog that starts runnable2. The "新建" button opens a name dialog that starts runnable3,
 * and handler case 97 then saves the new group and also runs runnable2. The fields newGroupId, et
 * and dia carry state between these steps, and newGroupId must be set before runnable2 runs.
 */
package com.obtenex.doctor.activity;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.GroupingListAdapter;
import com.obtenex.doctor.bean.FriendGroupInfo;
import com.obtenex.doctor.db.DBMFriends;
import com.obtenex.doctor.db.DBMGroupFriends;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.fragment.MyPatientFragment;
import com.obtenex.doctor.friendMana.FriendManaUtil;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 设置分组
 */
public class SetGroupingActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener, android.view.View.OnClickListener {
	private ListView listview;
	/**
	 * Groups returned by the server. onItemClick looks up rows by position, so this must be the
	 * same list the adapter shows.
	 */
	private List<FriendGroupInfo> list;
	private GroupingListAdapter mAdapter;
	private ImageView title_img;
	private LinearLayout back;
	private Dialog dia;
	private EditText et;
	private TextView left_tv;
	private TextView xinjian;
	private TextView title_name;
	/**
	 * Id of the friend being regrouped, read from the "userid" extra. It is narrowed to int for
	 * the server call and the local update.
	 */
	private long userid;
	private IDatabaseManager.IDBMGroupFriends DBMgroupfriends;
	private IDatabaseManager.IDBMFriends DBMFriends;
	/**
	 * Target group for runnable2. It comes either from the tapped row or from the id the server
	 * returns after a group is created.
	 */
	private long newGroupId;
	private long groupid;
	/**
	 * Group the friend is leaving, taken from the "groupId" extra. runnable2 sends it together
	 * with newGroupId.
	 */
	private long oldGroupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_groupinglist);
		listview = (ListView) findViewById(R.id.listview);
		title_name = (TextView) findViewById(R.id.title_name);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_img = (ImageView) findViewById(R.id.title_img);
		back = (LinearLayout) findViewById(R.id.back);
		listview.setOnItemClickListener(this);
		Bundle bunde = getIntent().getExtras();
		oldGroupId = bunde.getInt("groupId");
		userid = bunde.getLong("userid");
		xinjian = (TextView) findViewById(R.id.xinjian);
		xinjian.setOnClickListener(this);
		title_name.setText("修改分组");
		title_name.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		title_img.setVisibility(View.VISIBLE);
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		left_tv.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		
		// The group store receives each group created here. The friends store records the friend's
		// new group once the server accepts the move.
		DBMgroupfriends = DatabaseManager.queryInterface(
				DBMGroupFriends.class, IDatabaseManager.IDType.ID_GROUP_DBM);
		DBMFriends = DatabaseManager.queryInterface(
				DBMFriends.class, IDatabaseManager.IDType.ID_FRIENDS_DBM);
		
		// The progress dialog stays up until runnable's callback stops it. If the call fails,
		// nothing else happens and the list stays empty.
		CustomProgressDialog.startProgressDialog(this);
		new Thread(runnable).start();
	}
	
	/**
	 * Fetches the current user's groups off the UI thread. On success it passes the result to the
	 * handler with code 100 rather than touching the ListView directly.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			new FriendManaUtil().getFriendGroup(Web.getgUserID(),
					new OnResultListener() {
						
						@Override
						public void onResult(boolean isSuccess, int errorCode, Object obj) {
							CustomProgressDialog.stopProgressDialog();
							if(isSuccess){
								list = (List<FriendGroupInfo>) obj;
								handler.sendEmptyMessage(100);
							}
						}

					});
		}
		
	};

	/**
	 * The handler is built with the activity, so its messages run on the main thread. Code 100
	 * binds the fetched list, and 97 continues after a group has been created.
	 */
	private Handler handler = new Handler() {

		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 100:
				mAdapter = new GroupingListAdapter(SetGroupingActivity.this, list);
				listview.setAdapter(mAdapter);
				break;
			// Saves the new group locally under the id the server gave, with grouptype 2 and the
			// name still in the dialog's EditText. It then moves the friend into it through the
			// same runnable2 used for existing groups.
			case 97:
				FriendGroupInfo frigroup = new FriendGroupInfo();
				frigroup.setGroupId((int)newGroupId);
				frigroup.setGroupName(et.getText().toString());
				frigroup.setGrouptype(2);
				DBMgroupfriends.insert(frigroup);
				
				CustomProgressDialog.startProgressDialog(SetGroupingActivity.this);
				new Thread(runnable2).start();
				break;

			default:

				break;
			}
		};
	};

	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Remembers the tapped group so the confirm dialog can name it and runnable2 can send its
		// id.
		newGroupId = list.get(position).getGroupId();
		nameGroup = list.get(position).getGroupName();
		showDialogPick2();
	}

	private String nameGroup;// 分组名字

	private void showDialogPick2() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = (View) inflater.inflate(R.layout.add_doctor, null);
		TextView tv = (TextView) view.findViewById(R.id.title);
		TextView text = (TextView) view.findViewById(R.id.text_pu);
		Button bt = (Button) view.findViewById(R.id.positiveButton);
		// 取消
		view.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dia.dismiss();
			}
		});
		// 提交	
		view.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The progress dialog is stopped in runnable2's callback and not here.
				CustomProgressDialog.startProgressDialog(SetGroupingActivity.this);
				new Thread(runnable2).start();
			
				dia.dismiss();
			}
		});
		bt.setText("修改");
		text.setText("是否修改到(" + nameGroup + ")分组");
		tv.setText("修改分组");
		
		// Both dialog methods share dia, and each call replaces it, so the button handlers dismiss
		// the dialog shown most recently.
		dia = new Dialog(this, R.style.transparentFrameWindowStyle);
		dia.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dia.getWindow();
		// 获取显示器宽度
		WindowManager m = window.getWindowManager();
		Display d = m.getDefaultDisplay();

		window.setGravity(Gravity.CENTER);
		window.setWindowAnimations(R.style.main_menu_animstyle);// 添加动画
		WindowManager.LayoutParams wl = window.getAttributes();
		// The dialog is the display width minus 160 pixels, so it is 920 wide on a 1080-pixel
		// display.
		wl.width = d.getWidth() - 160;
		dia.onWindowAttributesChanged(wl);
		dia.setCanceledOnTouchOutside(true);
		dia.show();
	}
	
	/**
	 * Asks the server to move the friend from oldGroupId to newGroupId. Success is the only case
	 * that changes anything.
	 */
	private Runnable runnable2 = new Runnable() {

		@Override
		public void run() {
			new FriendManaUtil().modifyFriendGrouping((int)userid, oldGroupId, newGroupId, new OnResultListener() {
				
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					CustomProgressDialog.stopProgressDialog();
					if(isSuccess){
						Toast.makeText(SetGroupingActivity.this, "修改成功", 0).show();
						// After the server confirms, the local friend row, the caller's result and
						// the patient list are updated before the screen closes. Result code 200
						// carries newGroupId as an int.
						DBMFriends.update((int)userid, (int)newGroupId);
						Intent intent = new Intent(SetGroupingActivity.this,PersonalInformationAty.class);
						intent.putExtra("newGroupId", (int)newGroupId);
						setResult(200,intent);
						MyPatientFragment.myPatientFragment.indata();
						finish();
					}
					
				}
			});
		}
		
	};

	/**
	 * Asks for a name for a new group. et is kept in a field because runnable3 and handler case 97
	 * read it after the dialog has closed.
	 */
	private void showDialogPick() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = (View) inflater.inflate(R.layout.dialog_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.title);
		et = (EditText) view.findViewById(R.id.message);
		// 取消
		view.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dia.dismiss();
			}
		});
		// 提交
		view.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				CustomProgressDialog.startProgressDialog(SetGroupingActivity.this);
				byte[] byd = null;
				try {
					byd = et.getText().toString().getBytes("utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The limit counts UTF-8 bytes, not characters. Twenty-one Chinese characters take
				// 63 bytes and pass, while 22 take 66 and are refused, leaving the dialog open for
				// editing.
				if (byd.length > 64) {
					CustomProgressDialog.stopProgressDialog();
					Toast.makeText(SetGroupingActivity.this, "分组名过长", 0).show();
				} else {
					new Thread(runnable3).start();
					dia.dismiss();
				}
			}
		});
		tv.setText("新建分组");
		dia = new Dialog(this, R.style.transparentFrameWindowStyle);
		dia.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dia.getWindow();
		// 获取显示器宽度
		WindowManager m = window.getWindowManager();
		Display d = m.getDefaultDisplay();

		// Centred only horizontally, unlike the confirm dialog, which is centred on both axes.
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		window.setWindowAnimations(R.style.main_menu_animstyle);// 添加动画
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = d.getWidth() - 160;
		dia.onWindowAttributesChanged(wl);
		dia.setCanceledOnTouchOutside(true);
		dia.show();
	}
	
	/**
	 * Creates the group on the server with type 2, the same type case 97 stores locally. The
	 * result is cast to Long and used as the new group's id.
	 */
	private Runnable runnable3 = new Runnable() {

		@Override
		public void run() {
			new FriendManaUtil().addFriendGroup(Web.getgUserID(),2 ,et.getText().toString(), new OnResultListener() {
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					CustomProgressDialog.stopProgressDialog();
					if(isSuccess){
						newGroupId = (Long) obj;
						handler.sendEmptyMessage(97);
					}
					
				}
			});	
		}
		
	};
	
	/**
	 * The create button opens the name dialog. Back closes the screen without setting a result.
	 */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.xinjian:// 新建
			showDialogPick();
			break;
		case R.id.back:// 返回
			finish();
			break;

		default:
			break;
		}
	}

}
