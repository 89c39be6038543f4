/*
 * Android service that registers itself with JNICallBack as the receiver of native-side events and
 * releases the native layer when destroyed. Login results and send acknowledgements are forwarded
 * to static listeners set by callers. Incoming messages and reminders go to the ChatManager
 * singleton. initLogin is static, so it can start the native connection without a service
 * instance.
 */
package com.rensabex.ndk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obtenex.doctor.bean.ChatMessage;
import com.obtenex.doctor.bean.TaskInfo;
import com.obtenex.doctor.chat.ChatManager;
import com.obtenex.doctor.util.Common;
import com.obtenex.doctor.web.util.Web;

public class JNICallbackService extends Service implements OnRecvOrderListener {

	public static boolean isOpenGlEs20 ;
	public static String CTRL_ACCESSSERVER_IP = "msg.example";
	public static int CTRL_ACCESSSERVER_PORT = 5800;
	static{
		isOpenGlEs20 = true;
		CTRL_ACCESSSERVER_IP = "msg.example";
		CTRL_ACCESSSERVER_PORT = 5800;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		JNICallBack.setOnRecvOrderListener(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	//登陆连接消息服务器
	public static void initLogin(int userId,String userNanme,long time){
    	JNI.initJNI(CTRL_ACCESSSERVER_IP, CTRL_ACCESSSERVER_PORT, isOpenGlEs20);
    	// The native login takes an int timestamp, so the time is divided by 1000 and truncated;
    	// 1,700,000,000,500 becomes 1,700,000,000.
    	int timestmap = (int) (time/1000);
    	JNI.login(userId, Common.YISHENG, userNanme, Web.getChcode(), timestmap);
    }
	@Override
	public void onDestroy() {
		super.onDestroy();
		JNI.releaseJNI();
	}
	
	@Override
	public void onLoginChatSvrResult(int ret, String info) {
		if(onLoginChatSvrListener!=null){
			onLoginChatSvrListener.onLogin(ret, info);
		}
	
		
	}
	@Override
	public void onRecvTextMsg(ChatMessage chatMsg) {
		ChatManager.getInstance().receiveChatMessage(chatMsg);
	}
	/**
	 * Static, so a listener set before the service exists still receives later login results;
	 * while it is null, results are dropped.
	 */
	private static OnLoginChatSvrListener onLoginChatSvrListener;
	public static void setOnLoginTeachSvrListener(OnLoginChatSvrListener listener){
		onLoginChatSvrListener = listener;
	}

	private static ISendMsg iSendMsg;
	public static void setISendMsgListener(ISendMsg listener){
		iSendMsg = listener;
	}
	@Override
	public void onSendMsgResponse(int status, int msgId, int sequence,
			long time) {
		System.out.println("--------------------send");
		iSendMsg.handleMsgResp(status, msgId, sequence, time);
	}

	@Override
	public void OngetRemind(TaskInfo taskInfo) {
		System.out.println("llll1--");
		ChatManager.getInstance().getTask(taskInfo);
		
	}
	
	
}
