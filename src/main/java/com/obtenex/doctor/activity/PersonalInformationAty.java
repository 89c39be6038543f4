/*
 * Shows a patient's profile to the doctor and offers actions on that patient, depending on whether
 * they are a friend. onCreate binds the views, looks up the local friend record to learn its group
 * id, and starts a background thread that fetches the patient from the server. Background
 * callbacks post message codes to handler, which updates the screen: 100 fills the profile, 97
 * shows the new remark, and 88 deletes the local friend record and closes the screen. The remark
 * dialog and the delete dialog each check or confirm input, then run a thread that calls the
 * server. groupId is kept in step with the grouping screen through onActivityResult.
 */
package com.obtenex.doctor.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtenex.doctor.R;
import com.obtenex.doctor.adapter.MedicalAdapter;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.chat.ChatActivity;
import com.obtenex.doctor.db.DBMFriends;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.friendMana.FriendManaUtil;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.util.CustomProgressDialog;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.util.SelectPicPopupWindow;
import com.obtenex.doctor.view.CircleImageView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * 
 * 类描述: 个人信息详情
 */
public class PersonalInformationAty extends BaseTitleActivity implements View.OnClickListener{
	/**
	 * Friends table access, set in onCreate; used to find this patient's friend record and to
	 * delete that record after a successful removal.
	 */
	private IDatabaseManager.IDBMFriends DBMFriends;
	/**
	 * Patient id taken from the intent; it is cast back to int wherever it is passed to the
	 * database, the server or another screen.
	 */
	private long userId;
	private TextView title_name,left_tv,right_tv;
	private ImageView title_img;
	private CircleImageView head_portrait;
	private ImageView sex;
	private TextView yis_name,s_phone,b_note,l_age;
	private LinearLayout back,xinxi;
	private RelativeLayout medical,situation,faqi_follow,g_care,layut_beiz;
	private ListView listview;
	private MedicalAdapter mAdapter;
	/**
	 * Starts as an empty PatientInfo, so list.getUserId() in onClick has an object to read before
	 * the fetch finishes; it is replaced when getPatientById succeeds.
	 */
	private PatientInfo list=new PatientInfo();
	private EditText et;
	private Dialog dia;
	/**
	 * Remark typed in the dialog; kept in a field because runnable sends it and handler case 97
	 * shows it afterwards.
	 */
	private String Ctext;
	private FriendInfo friendinfo;
	/**
	 * Group of this friend: taken from the local record, or left at 0 when there is none, and
	 * updated from SetGroupingActivity's result; it is sent with the delete request.
	 */
	private int groupId;
	/**
	 * Flipped on each img_tupian click to choose between showing and hiding xinxi.
	 */
	private boolean isboolean=false;
	private int isboo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_information);
		title_name = (TextView) findViewById(R.id.title_name);
		left_tv = (TextView) findViewById(R.id.left_tv);
		title_img = (ImageView) findViewById(R.id.title_img);
		right_tv = (TextView) findViewById(R.id.right_tv);
		back=(LinearLayout) findViewById(R.id.back);
		head_portrait=(CircleImageView) findViewById(R.id.head_portrait);
		sex=(ImageView) findViewById(R.id.sex);
		yis_name=(TextView) findViewById(R.id.yis_name);
		s_phone=(TextView) findViewById(R.id.s_phone);
		b_note=(TextView) findViewById(R.id.b_note);
		l_age=(TextView) findViewById(R.id.l_age);
		medical=(RelativeLayout) findViewById(R.id.medical);
		situation=(RelativeLayout) findViewById(R.id.situation);
		faqi_follow=(RelativeLayout) findViewById(R.id.faqi_follow);
		g_care=(RelativeLayout) findViewById(R.id.g_care);
		layut_beiz=(RelativeLayout) findViewById(R.id.layut_beiz);
		title_name.setText("个人信息");
		title_name.setVisibility(View.VISIBLE);
		left_tv.setText("返回");
		right_tv.setText("操作");
		title_img.setVisibility(View.VISIBLE);
		left_tv.setTextColor(getResources().getColor(R.color.lanse));
		right_tv.setTextColor(getResources().getColor(R.color.black));
		left_tv.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		right_tv.setOnClickListener(this);
		// The returned interface is used for both the lookup and the later delete.
		DBMFriends = DatabaseManager.queryInterface(DBMFriends.class,
				IDatabaseManager.IDType.ID_FRIENDS_DBM);
		Bundle bundle = this.getIntent().getExtras();
		userId = bundle.getInt("userId");
		 // Null when the patient is not in the local friend list; groupId then stays 0.
		 friendinfo = DBMFriends.queryFriendId((int)userId);
		if(friendinfo!=null){
			groupId = friendinfo.getGroupId();
		}

		medical.setOnClickListener(this);
		situation.setOnClickListener(this);
		faqi_follow.setOnClickListener(this);
		g_care.setOnClickListener(this);
		layut_beiz.setOnClickListener(this);
		// This progress dialog is stopped inside the fetch callback in runable.
		CustomProgressDialog.startProgressDialog(this);
		new Thread(runable).start();
	}

	/**
	 * Fetches the patient using the logged-in user's id. On success it stores the result in list
	 * and sends message 100, and handler then fills the views; on failure nothing is posted, so
	 * the fields stay empty.
	 */
	private Runnable runable = new Runnable() {
		public void run() {
			UserInfoUtil userUtil = new UserInfoUtil();
			userUtil.getPatientById(Web.getgUserID(), userId , new OnResultListener() {
				@Override
				public void onResult(boolean success, int errorType, Object object) {
					CustomProgressDialog.stopProgressDialog();
					if (success) {
						list = (PatientInfo) object;
						Message msg = new Message();
						msg.what = 100;
						handler.sendMessage(msg);
					}
				}
			});
		}
	};


	
	@Override
	public void onClick(View v) {
		// set_note_text comes from the popup built in uploadImage, which received this activity as
		// its click listener; its request code 100 is matched in onActivityResult.
		switch (v.getId()) {
		case R.id.img_tupian:
			isboolean = !isboolean;
			if (isboolean) {
				xinxi.setVisibility(View.VISIBLE);
			} else {
				xinxi.setVisibility(View.GONE);
			}
			break;
		case R.id.back:
			finish();
			break;
		case R.id.right_tv:
			uploadImage();
			break;
		case R.id.set_note_text:
			Intent retutnIntent = new Intent(this,
					SetGroupingActivity.class);
			retutnIntent.putExtra("groupId", groupId);
			retutnIntent.putExtra("userid", userId);
			this.startActivityForResult(retutnIntent, 100);
			// Closes the popup once the grouping screen has been started.
			menuWindow.dismiss();
			break;
		case R.id.faqi_follow://发起跟踪
			Intent intent = new Intent(this,ChooseFollowActivity.class);
			intent.putExtra("userId", userId);
			startActivity(intent);
			break;
		case R.id.layut_beiz://修改备注
			showDialogPick();
			break;
		case R.id.medical://查看病历
			Intent intent2 = new Intent(this,MedicalRecordActivity.class);
			// Uses the fetched patient's id, whereas situation below passes the id from the
			// intent.
			intent2.putExtra("userid", (int)list.getUserId());
			startActivity(intent2);
			break;
		case R.id.situation://查看病历
			Intent intent3 = new Intent(this,MedicalActivity.class);
			intent3.putExtra("userid", (int)userId);
			startActivity(intent3);
			break;
		case R.id.g_care://关注服务
			Bundle bundl = new Bundle();
			bundl.putInt("userId",(int)list.getUserId());
			bundl.putString("userName",list.getUserName());
			bundl.putInt("userType", 0);
			// The chat screen is opened with the fetched patient's id and name and userType 0.
			ActivityJump.jumpActivity(this, ChatActivity.class, bundl);
			break;
		default:
			break;
		}
	}
	SelectPicPopupWindow menuWindow;
	/**
	 * Anchors the menu to the top right of itme_consulting, 40 px in from the edge; the y offset
	 * clears the title bar. Example: back 96 px high plus a 48 px status bar places the menu 144
	 * px down.
	 */
	public void uploadImage() {
		// 实例化SelectPicPopupWindow
		menuWindow = new SelectPicPopupWindow(this,1,this);
		// 显示窗口
		menuWindow.showAtLocation(
				(View) findViewById(R.id.itme_consulting),
				Gravity.RIGHT | Gravity.TOP, 40, back.getHeight()
						+ getStatusBarHeight()); // 设置layout在PopupWindow中显示的位置
	}

	/**
	 * The top of the window's visible frame is the space taken by the status bar; for example, a
	 * frame starting at y=48 yields 48.
	 */
	public int getStatusBarHeight() {
		// 获取状态栏高度
		Rect frame = new Rect();
		this.getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;
		return statusBarHeight;
	}
	/**
	 * Builds the "delete friend" confirmation. Confirm shows a progress dialog and runs runnable3;
	 * cancel only dismisses. The width is the display width minus 160 px, so 1080 px gives 920 px.
	 */
	private void showDialogPick2(){
		LayoutInflater inflater = LayoutInflater.from(this);
		View diglogView = inflater.inflate(R.layout.add_doctor, null);
		TextView tv = (TextView) diglogView.findViewById(R.id.title);
		TextView text = (TextView) diglogView.findViewById(R.id.text_pu);
		Button s = (Button) diglogView.findViewById(R.id.positiveButton);
		diglogView.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {//取消
				dia.dismiss();
			}
		});	
		diglogView.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {//删除
				CustomProgressDialog.startProgressDialog(PersonalInformationAty.this);
				new Thread(runnable3).start();
				dia.dismiss();
			}
		});
		s.setText("删除");
		text.setText("是否删除"+list.getUserName()+"！");
		tv.setText("删除好友");
		dia = new Dialog(this, R.style.transparentFrameWindowStyle);
		dia.setContentView(diglogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		Window window = dia.getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();

		// 设置显示位置
		window.setGravity(Gravity.CENTER);
		// 设置动画
		window.setWindowAnimations(R.style.main_menu_animstyle);

		// 设置对话框大小
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = display.getWidth() - 160;

		dia.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dia.setCanceledOnTouchOutside(true);
		dia.show();
	}
	/**
	 * Asks the server to remove this patient from groupId. On success it sends message 88, which
	 * deletes the local record and closes the screen; on failure it only stops the progress
	 * dialog.
	 */
	private Runnable runnable3=new Runnable() {

		@Override
		public void run() {
			FriendManaUtil friendManaUtil = new FriendManaUtil();
			friendManaUtil.deleteFriendGrouping(Web.getgUserID(), groupId, (int)userId, new OnResultListener() {
				
				@Override
				public void onResult(boolean success, int errorType, Object object) {
					CustomProgressDialog.stopProgressDialog();
					if(success){
						handler.sendEmptyMessage(88);
					}
					
				}
			});
		}
	};
	/**
	 * Has no overrides; popupInputMethodWindow uses it only to post work onto the main thread's
	 * queue.
	 */
	private Handler handler2 = new Handler() {
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the grouping screen returns without a result; groupId is then
		// unchanged.
		if(data!=null){
			switch (requestCode) {
			case 100:
				// The grouping screen returns the chosen group under "newGroupId".
				groupId = data.getExtras().getInt("newGroupId");
				break;

			default:
				break;
			}
		}
	}
	/**
	 * Builds the remark editor. Focusing the field opens the keyboard, confirm validates and sends
	 * the remark through runnable, and cancel dismisses. The width is the display width minus 80
	 * px.
	 */
	private void showDialogPick() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View diglogView = inflater.inflate(R.layout.dialog_layout, null);
		TextView tv = (TextView) diglogView.findViewById(R.id.title);
		et = (EditText) diglogView.findViewById(R.id.message);
		et.setOnFocusChangeListener(new View.OnFocusChangeListener() {// 获取焦点后弹出输入框

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							popupInputMethodWindow();
						}
					}
				});
		diglogView.findViewById(R.id.negativeButton).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dia.dismiss();
						// Toggles the soft keyboard, which was opened when the field took focus.
						popupInputMethodWindow();
					}
				});
		diglogView.findViewById(R.id.positiveButton).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {// 点击确认
						Ctext = et.getText().toString();
						// Empty text is rejected. The limit is 128 bytes of UTF-8, not 128
						// characters: 42 Chinese characters at 3 bytes each make 126 bytes and
						// pass, while 43 make 129 and fail.
						if (TextUtils.isEmpty(Ctext)) {
							Toast.makeText(PersonalInformationAty.this, "备注名不能为空", Toast.LENGTH_SHORT).show();
						} else {
							byte[] byd = null;
							try {
								byd = Ctext.getBytes("utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							if (byd.length > 128) {
								Toast.makeText(PersonalInformationAty.this, "备注太长了", Toast.LENGTH_SHORT).show();
							} else {
								CustomProgressDialog
										.startProgressDialog(PersonalInformationAty.this);
								// The dialog is dismissed only after a valid remark, so the text
								// can be edited again after a rejection.
								new Thread(runnable).start();
								dia.dismiss();
							}
						}
					}
				});

		tv.setText("备注名");
		dia = new Dialog(this, R.style.transparentFrameWindowStyle);
		dia.setContentView(diglogView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		Window window = dia.getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();

		// 设置显示位置
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		// 设置动画
		window.setWindowAnimations(R.style.main_menu_animstyle);

		// 设置对话框大小
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = display.getWidth() - 80;

		dia.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dia.setCanceledOnTouchOutside(true);
		dia.show();
		// Requesting focus fires the listener above, which opens the keyboard when the dialog
		// appears.
		et.requestFocus();
	}
	/**
	 * Sends Ctext as the remark for the fetched patient's id. On success it shows the server's
	 * string and sends message 97 so handler updates b_note; on failure it shows a toast.
	 */
	private Runnable runnable = new Runnable() {
		public void run() {
			FriendManaUtil usermana = new FriendManaUtil();
			usermana.addRemark(Web.getgUserID(), (int)list.getUserId(), Ctext, new OnResultListener() {
						@Override
						public void onResult(boolean success, int errorType, Object object) {
							CustomProgressDialog.stopProgressDialog();
							if(success){
								String result = (String) object;
								Toast.makeText(PersonalInformationAty.this, result, Toast.LENGTH_SHORT).show();
								handler.sendEmptyMessage(97);
							}else{
								Toast.makeText(PersonalInformationAty.this, "设置失败", Toast.LENGTH_SHORT).show();
							}
						}
					});
		}
	};
	/**
	 * Posting with zero delay runs the keyboard change after the current event has been handled.
	 * It marks the soft input as visible and then toggles the keyboard.
	 */
	private void popupInputMethodWindow() {
		handler2.postDelayed(new Runnable() {
					public void run() {
						getWindow().setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0,
								InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}, 0);
	}
	/**
	 * Overrides dispatchMessage instead of handleMessage, so every message sent to it goes
	 * straight into this switch. It is created with the activity, so the view updates run on the
	 * main thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 97:
				b_note.setText(Ctext);
				break;
			case 88:
				DBMFriends.delete(friendinfo);
				Toast.makeText(PersonalInformationAty.this, "删除成功", Toast.LENGTH_SHORT).show();
				finish();
				break;
			case 100:
				// A successful fetch can still deliver a null object; in that case only a toast is
				// shown.
				if(list==null){
					Toast.makeText(PersonalInformationAty.this, "获取好友信息失败", Toast.LENGTH_SHORT).show();
				}else{
					// isfriend 0 means not a friend. Every action row and the "操作" menu are
					// hidden, and only the avatar, name, phone, sex and age are shown, without a
					// remark.
					if(list.getIsfriend()==0){
						medical.setVisibility(View.GONE);
						situation.setVisibility(View.GONE);
						faqi_follow.setVisibility(View.GONE);
						g_care.setVisibility(View.GONE);
						right_tv.setVisibility(View.GONE);
						layut_beiz.setVisibility(View.GONE);
						YLApplication.imageLoader.displayImage(list.getHeadportrait(), head_portrait, YLApplication.options);
						yis_name.setText(list.getUserName());
						s_phone.setText(list.getMobile()+"");
						// Sex 1 shows the male icon; any other value shows the female icon.
						if(list.getSex()==1){
							sex.setImageDrawable(getResources().getDrawable(	R.drawable.icon_man));
						}else{
							sex.setImageDrawable(getResources().getDrawable(	R.drawable.icon_woman));
						}
						// The birthday is read as epoch milliseconds. If DateUtil.getAge throws,
						// the error is logged and the age is left blank.
						Date date = new Date(list.getBirthday());
						try {
							l_age.setText(DateUtil.getAge(date)+"岁");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						// For friends, every action row becomes visible and the stored remark
						// fills b_note.
						medical.setVisibility(View.VISIBLE);
						situation.setVisibility(View.VISIBLE);
						faqi_follow.setVisibility(View.VISIBLE);
						g_care.setVisibility(View.VISIBLE);
						right_tv.setVisibility(View.VISIBLE);
						layut_beiz.setVisibility(View.VISIBLE);
						YLApplication.imageLoader.displayImage(list.getHeadportrait(), head_portrait, YLApplication.options);
						if(list.getSex()==1){
							sex.setImageDrawable(getResources().getDrawable(	R.drawable.icon_man));
						}else{
							sex.setImageDrawable(getResources().getDrawable(	R.drawable.icon_woman));
						}
						yis_name.setText(list.getUserName());
						s_phone.setText(list.getMobile()+"");
						b_note.setText(list.getRemark());
						Date date = new Date(list.getBirthday());
						try {
							l_age.setText(DateUtil.getAge(date)+"岁");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				break;
			default:
				break;
			}
		}
	};
}
