/*
 * Hosts the doctor app's five-tab home screen, where a bottom bar of image/text pairs swaps
 * fragments inside one container. Tab fragments other than home are created on first selection;
 * switching hides the current one and adds or shows the chosen one. The bar views, the selected
 * index and two badge TextViews are static, so changeBottom, setDrop and setDrop1 can be called
 * without an instance, but only after init has bound them. On creation it registers a connectivity
 * receiver, prompts for profile completion when the user name is null, and starts
 * JNICallbackService with itself as login listener. A successful chat-server login sets logboolean
 * and starts a background sync of sessions and offline messages; losing the network logs out and
 * clears the flag.
 */
package com.obtenex.doctor.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.doctor.db.IChatManager;
import com.rensabex.ndk.JNI;
import com.rensabex.ndk.JNICallbackService;
import com.rensabex.ndk.OnLoginChatSvrListener;
import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.ChatMessage;
import com.obtenex.doctor.bean.ChatMsg;
import com.obtenex.doctor.bean.DoctorInfo;
import com.obtenex.doctor.bean.Sessions;
import com.obtenex.doctor.chat.ChatManager;
import com.obtenex.doctor.chatmsg.ChatMsgutil;
import com.obtenex.doctor.db.DBMLastMessage;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.fragment.CareCommunicateFrament;
import com.obtenex.doctor.fragment.ConsultationAppFragment;
import com.obtenex.doctor.fragment.HomeFragment;
import com.obtenex.doctor.fragment.MyPatientFragment;
import com.obtenex.doctor.fragment.SetFragment;
import com.obtenex.doctor.util.ActivityJump;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener, OnLoginChatSvrListener {
	/**
	 * Badge bound to R.id.drop3 and driven by setDrop.
	 */
	private static TextView drop;// 验证
	/**
	 * Badge bound to R.id.drop1 and driven by setDrop1.
	 */
	private static TextView drop1;// 验证

	private HomeFragment home;// 首页
	private MyPatientFragment consulting;// 我的患者
	private CareCommunicateFrament carecommunicate;// 随诊通讯
	private ConsultationAppFragment channel;// 会诊申请
	private SetFragment userfg;// 设置
	private FragmentTransaction trans;
	private FragmentManager fm;
	/**
	 * Index 0 to 4 of the selected tab; static, so it outlives a single activity instance until
	 * init resets it.
	 */
	private static int position = 0;
	private static ImageView[] bottom_lines;
	private static ImageView[] bottom_img;
	private static TextView[] bottom_text;
	/**
	 * Time in milliseconds of the last back press that did not exit; starting at 0 makes the first
	 * press only show the toast.
	 */
	long backTime = 0;
	/**
	 * Fragment currently visible in R.id.linear_id; switchContent hides it before showing the next
	 * one.
	 */
	private Fragment mContent;
	/**
	 * Set in onCreate and cleared in onDestroy only when this is still the stored instance and it
	 * is finishing.
	 */
	public static MainActivity instance = null;
	private NetworkChangeReceive networkChangeReceive;
	private IDatabaseManager.IDBMLastMessage DBlastMessage;// 本地数据库最近联系人
	private int type;// 启动UserInfoActivity类型 0 择业详情信息 1 完善个人信息
	private Dialog mdialog;
	/**
	 * True after onLogin reports success and false after a failed login or a network loss; the
	 * network receiver retries login only while it is false.
	 */
	private boolean logboolean;// 判断是否登录聊天服务器
	private IChatManager chatmanager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		instance = this;
		networkChangeReceive = new NetworkChangeReceive();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered here and unregistered in onDestroy, so each created instance holds exactly
		// one registration.
		registerReceiver(networkChangeReceive, filter);
		init();
	}

	private void init() {
		// activity_main is shared with the new version, which keeps this tab bar hidden.
		findViewById(R.id.layout_old_tabs).setVisibility(View.VISIBLE);
		bottom_lines = new ImageView[5];
		bottom_lines[0] = (ImageView) findViewById(R.id.bottom_line_1);
		bottom_lines[1] = (ImageView) findViewById(R.id.bottom_line_2);
		bottom_lines[2] = (ImageView) findViewById(R.id.bottom_line_3);
		bottom_lines[3] = (ImageView) findViewById(R.id.bottom_line_4);
		bottom_lines[4] = (ImageView) findViewById(R.id.bottom_line_5);
		bottom_img = new ImageView[5];
		bottom_img[0] = (ImageView) findViewById(R.id.img_letter);
		bottom_img[1] = (ImageView) findViewById(R.id.img_bracelet);
		bottom_img[2] = (ImageView) findViewById(R.id.img_care);
		bottom_img[3] = (ImageView) findViewById(R.id.img_family);
		bottom_img[4] = (ImageView) findViewById(R.id.img_user);
		bottom_text = new TextView[5];
		bottom_text[0] = (TextView) findViewById(R.id.text_letter);
		bottom_text[1] = (TextView) findViewById(R.id.text_bracelet);
		bottom_text[2] = (TextView) findViewById(R.id.text_care);
		bottom_text[3] = (TextView) findViewById(R.id.text_family);
		bottom_text[4] = (TextView) findViewById(R.id.text_user);
		drop = (TextView) findViewById(R.id.drop3);
		drop1 = (TextView) findViewById(R.id.drop1);
		// Marks whatever index position still holds, possibly one left by an earlier instance;
		// changeBottom(0) below moves the selection back to home, because home is the fragment
		// added.
		bottom_img[position].setSelected(true);
		bottom_text[position].setSelected(true);
		findViewById(R.id.bottom_1).setOnClickListener(this);
		findViewById(R.id.bottom_2).setOnClickListener(this);
		findViewById(R.id.bottom_3).setOnClickListener(this);
		findViewById(R.id.bottom_4).setOnClickListener(this);
		findViewById(R.id.bottom_5).setOnClickListener(this);
		fm = getSupportFragmentManager();
		trans = fm.beginTransaction();
		// Home is added directly rather than through switchContent, so mContent is non-null before
		// the first tab switch tries to hide it.
		home = new HomeFragment();
		trans.add(R.id.linear_id, home);
		mContent = home;
		trans.commit();
		changeBottom(0);
		// 判断doctor_userinfo资料是否完善，如果不完善，跳出提示完善资料
		DoctorInfo info = Web.getInfo();
		// A null info skips the prompt; only a loaded profile whose user name is null shows it.
		if (info != null) {
			if (info.getUserName() == null) {
				showMyDialog();// 提示完善资料对话框
			}
		}
		// Later login results arrive in onLogin; onDestroy unregisters this listener.
		JNICallbackService.setOnLoginTeachSvrListener(this);// 到聊天服务器监听
		startService(new Intent(this, JNICallbackService.class));
	}

	/**
	 * 提示完善初始资料对话框
	 */
	private void showMyDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_prompt,
				null);
		// The confirm button is handled by onClick under R.id.queding, which dismisses the dialog
		// and opens UserInfoActivity.
		view.findViewById(R.id.queding).setOnClickListener(this);
		mdialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		mdialog.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = mdialog.getWindow();
		// 设置窗口动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		// 设置窗口出现的位置
		window.setGravity(Gravity.CENTER);
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 设置显示位置
		mdialog.onWindowAttributesChanged(wl);
		// 设置点击外围不解散
		mdialog.setCanceledOnTouchOutside(false);
		mdialog.show();
		// Consuming the back key, together with setCanceledOnTouchOutside(false), leaves the
		// confirm button as the only way to close the prompt.
		mdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onBackPressed() {
		long time = System.currentTimeMillis();
		// Two presses less than 2000 ms apart exit the process: presses at 5000 and 6500 give 1500
		// and exit, while 5000 and 7500 give 2500, so the second press only shows the toast and
		// restarts the window from 7500.
		if (time - backTime < 2000) {
			System.exit(0);
		} else {
			backTime = time;
			Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(networkChangeReceive);
		// The listener is cleared only when this is the stored instance; the static reference is
		// dropped only when finishing, so a destroy for recreation leaves it in place until the
		// next onCreate overwrites it.
		if (instance == this) {
			JNICallbackService.setOnLoginTeachSvrListener(null);
			if (isFinishing()) {
				instance = null;
			}
		}
	}

	@Override
	public void onClick(View v) {
		trans = fm.beginTransaction();
		// Each tab case does nothing when its tab is already selected; a created fragment is
		// reused and, because it is hidden rather than removed, keeps its state.
		switch (v.getId()) {
		case R.id.bottom_1:
			if (position != 0) {
				switchContent(home);
				changeBottom(0);
			}
			break;
		case R.id.bottom_2:
			if (position != 1) {
				if (consulting == null) {
					consulting = new MyPatientFragment();
				}
				switchContent(consulting);
				changeBottom(1);
			}
			break;
		case R.id.bottom_3:
			if (position != 2) {
				if (carecommunicate == null) {
					carecommunicate = new CareCommunicateFrament();
				}
				switchContent(carecommunicate);
				changeBottom(2);
			}
			break;
		case R.id.bottom_4:
			if (position != 3) {
				if (channel == null) {
					channel = new ConsultationAppFragment();
				}
				switchContent(channel);
				changeBottom(3);
			}
			break;
		case R.id.bottom_5:
			if (position != 4) {
				if (userfg == null) {
					userfg = new SetFragment();
				}
				switchContent(userfg);
				changeBottom(4);
			}
			break;
		// Confirm button of the profile prompt; type 1 asks UserInfoActivity for the
		// complete-personal-information mode.
		case R.id.queding:
			mdialog.dismiss();
			Bundle bundle = new Bundle();
			bundle.putInt("type", 1);
			ActivityJump.jumpActivity(this, UserInfoActivity.class, bundle);
			break;
		default:
			break;
		}
	}

	public void switchContent(Fragment to) {
		// Passing the visible fragment is a no-op.
		if (mContent != to) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			// Adding a fragment the manager already holds throws IllegalStateException, so a
			// previously added one is only shown again.
			if (!to.isAdded()) { // 先判断是否被add过
				transaction.hide(mContent).add(R.id.linear_id, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
			} else {
				transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
			}
			mContent = to;
		}
	}

	/**
	 * Selects index i and deselects the other four; position changes only when i is between 0 and
	 * 4, so changeBottom(2) sets position to 2, while changeBottom(7) deselects every tab and
	 * keeps position as it was.
	 */
	public static void changeBottom(int i) {
		for (int j = 0; j < bottom_lines.length; j++) {
			if (j == i) {
				bottom_img[j].setSelected(true);
				bottom_text[j].setSelected(true);
				position = i;
			} else {
				bottom_img[j].setSelected(false);
				bottom_text[j].setSelected(false);
			}
		}
	}

	/**
	 * A positive count is shown as its number, so 3 shows "3"; zero or a negative count hides the
	 * badge.
	 */
	public static void setDrop(int count) {
		if (count > 0) {
			drop.setVisibility(View.VISIBLE);
			drop.setText(count + "");
		} else {
			drop.setVisibility(View.GONE);
		}
	}

	/**
	 * 消息通知
	 * 
	 * @param count
	 */
	public static void setDrop1(int count) {
		if (count > 0) {
			drop1.setVisibility(View.VISIBLE);
			drop1.setText(count + "");
		} else {
			drop1.setVisibility(View.GONE);
		}
	}

	// 网络变化监听广播
	class NetworkChangeReceive extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction()
					.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				// Resolves the service through the enclosing activity, since the receiver is an
				// inner class.
				ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo netInfo = mConnectivityManager
						.getActiveNetworkInfo();
				// A null NetworkInfo means there is no active network and takes the logout branch.
				if (netInfo != null && netInfo.isAvailable()) {
					System.out.println("----000");
					// 网络恢复且未登录聊天服务器时重新登录
					if (!logboolean) {
						// Retries login only while not logged in; the outcome comes back through
						// onLogin.
						JNICallbackService.initLogin(Web.getgUserID(),
								"lisan",10000000L);
					}
				} else {
					System.out.println("jjjjjjinnn");
					// Logs out and clears the flag so the next available-network broadcast logs in
					// again.
					JNI.loginOutClassRoom();
					logboolean = false;
				}
			}
		}
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the consultation fragment; when that tab was never opened,
        // a new fragment is created here but not added to the manager.
        if(channel==null){
        	channel = new ConsultationAppFragment();
        }
        channel.onActivityResult(requestCode, resultCode, data);
    }
	/**
	 * Runs on the worker thread started by onLogin. It stores every fetched session in the
	 * last-message database, then turns offline messages into ChatMessage objects for the chat
	 * manager and calls getUnreadMsg for each one, ignoring that call's result. A session with no
	 * offline messages is only stored.
	 */
	Runnable runnable4 = new Runnable() {
		@Override
		public void run() {
			DBlastMessage = (IDatabaseManager.IDBMLastMessage) DatabaseManager
					.queryInterface(DBMLastMessage.class,
							IDatabaseManager.IDType.ID_LASTMESSAGE_DBM);
			chatmanager = ChatManager.getInstance();
			new ChatMsgutil().getSession(Web.getgUserID(),
					new OnResultListener() {
						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object obj) {
							if (isSuccess) {
								final List<Sessions> sessions = (List<Sessions>) obj;
								for (int i = 0; i < sessions.size(); i++) {
									final Sessions sess = sessions.get(i);
									// A session whose user id is the current user and that has a
									// group id is re-keyed to the group id before it is stored and
									// processed.
									if (sess.getUserId() == Web.getgUserID()) {
										if (sess.getGroupid() != 0) {
											sess.setUserId(sess.getGroupid());
										}
									}
									// Stored before the offline-count checks, so sessions with
									// zero offline messages are kept too.
									DBlastMessage.inser(sess);
									// With more than one offline message the messages are fetched,
									// passing msgId + 1 and the offline count; destId is the user
									// id for session type 0, the group id for type 1, and 0 for
									// any other type.
									if (sess.getOfflinecount() > 1) {
										int destId = 0;
										if (sess.getSessiontype() == 0) {
											destId = sess.getUserId();
										} else if (sess.getSessiontype() == 1) {
											destId = sess.getGroupid();
										}
										new ChatMsgutil().getChatMsg(
												Web.getgUserID(),
												sess.getSessiontype(), destId,
												1, sess.getMsgId() + 1,
												sess.getOfflinecount(),
												new OnResultListener() {
													@Override
													public void onResult(
															boolean isSuccess,
															int errorCode,
															Object obj) {
														if (isSuccess) { // 调用成功
															List<ChatMsg> list = (List<ChatMsg>) obj;
															if (list != null
																	&& list.size() > 0) {
																// Walks the fetched list from its last element to
																// its first, so messages reach the chat manager in
																// reverse list order.
																for (int j = list
																		.size() - 1; j >= 0; j--) {
																	final ChatMsg chatmsg = list
																			.get(j);
																	ChatMessage message = new ChatMessage();
																	message.setContent(chatmsg
																			.getContent());
																	message.setCreateDate(chatmsg
																			.getCreateTime());
																	message.setDirecTion(2);
																	message.setIsread(2);
																	message.setMessageID(chatmsg
																			.getMsgId());
																	message.setMsgtype(chatmsg
																			.getMsgType());
																	message.setSourceUid(chatmsg
																			.getFromId());
																	int destid = 0;
																	int useid = 0;
																	// For a one-to-one session the message goes to the
																	// current user and getUnreadMsg gets (peer, current
																	// user); for a group session it goes to the group
																	// and the arguments are (current user, group).
																	if (sess.getSessiontype() == 0) {
																		message.setChatType(0);
																		message.setDestUid(Web
																				.getgUserID());
																		destid = sess
																				.getUserId();
																		useid = Web
																				.getgUserID();
																	} else if (sess
																			.getSessiontype() == 1) {
																		message.setChatType(1);
																		message.setDestUid(sess
																				.getGroupid());
																		useid = sess
																				.getGroupid();
																		destid = Web
																				.getgUserID();
																	}
																	chatmanager
																			.receiveChatMessage(message);
																	new ChatMsgutil().getUnreadMsg(destid, sess.getSessiontype(), useid, new OnResultListener() {
																		@Override
																		public void onResult(
																				boolean isSuccess,
																				int errorCode,
																				Object obj) {
																		}
																	});
																}
															}
														}
													}
												});
									} else if (sess.getOfflinecount() == 1) {
										ChatMessage message = new ChatMessage();
										message.setContent(sess.getContent());
										message.setCreateDate(sess
												.getCreateTime());
										message.setDirecTion(2);
										message.setIsread(2);
										message.setMessageID(sess.getMsgId());
										message.setMsgtype(sess.getMsgType());
										message.setSourceUid(sess.getUserId());
										int destid = 0;
										int useid = 0;
										// 适用与一条离线消息
										if (sess.getSessiontype() == 0) {
											message.setChatType(0);
											message.setDestUid(Web
													.getgUserID());
											destid=sess
													.getUserId();
											useid = Web
											.getgUserID();
										} else if (sessions.get(i)
												.getSessiontype() == 1) {
											message.setChatType(1);
											message.setDestUid(sess
													.getGroupid());
											useid = sess
											.getGroupid();
											destid = Web
											.getgUserID();
										}
										chatmanager.receiveChatMessage(message);
										// 设置消息已读
										new ChatMsgutil().getUnreadMsg(destid, sess.getSessiontype(), useid, new OnResultListener() {
											@Override
											public void onResult(
													boolean isSuccess,
													int errorCode, Object obj) {
											}
										});
									}
								}
							}
							// Printed whether or not the session request succeeded.
							System.out.println("-----sessionjnmp");
						}
					});
		}
	};

	@Override
	public void onLogin(int ret, String error) {// 登录聊天服务器
		// Zero means success. Each successful login starts another sync thread, and a non-zero
		// result clears the flag so the network receiver can retry.
		if (ret == 0) {
			System.out.println("---0---聊天服务器" + error);
			logboolean = true;
			new Thread(runnable4).start();
		} else {
			System.out.println("---2---聊天服务器" + error);
			logboolean = false;
		}
	}
}
