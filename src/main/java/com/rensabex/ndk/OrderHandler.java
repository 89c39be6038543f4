/*
 * Decodes JSON event payloads delivered as Handler messages and forwards each one as typed values
 * to a single OnRecvOrderListener. The message's what field selects the event: 3, 22, 23 or 24,
 * and any other code is only logged. A JSONException from a missing or mistyped field aborts that
 * message before the listener is called. The listener must be set through setOnRecvOrderListener
 * beforehand, otherwise decoded events are discarded.
 */
package com.rensabex.ndk;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obtenex.doctor.bean.ChatMessage;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.bean.TaskInfo;
import com.obtenex.doctor.db.DBMFriends;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将JNICallBack 中的通知C中的命令字转成Message，通过handleMessage进行命令字处理，
 * 给参数赋值后，调用onRecvOrderListener 的相应命令字函数
 */
public class OrderHandler extends Handler
{
	/**
	 * Held for the whole of handleMessage, so one message's decoding and callbacks finish before
	 * another's begin.
	 */
	private Object mOrderLocker = new Object();
	private void log(String msg)
	{
		Log.v("order", "msg:" + msg);;
	}

	@Override
	public void handleMessage(Message msg)
	{
		synchronized (mOrderLocker)
		{
			// msg.obj must be a String holding the JSON payload; the cast happens before the try
			// block.
			String json = (String) msg.obj;
			System.out.println("Order Json:" + json + ",Type:" + msg.what);
			try
			{
				switch (msg.what)
				{

					case 3: //登陆返回
						JSONObject obj_chat = new JSONObject(json);
						int ret = obj_chat.getInt("ret");
						String error = obj_chat.getString("error");
						if (null != listener)
						{
							listener.onLoginChatSvrResult(ret, error);
						}
						break;

					case 22: //接收消息
						JSONObject obj_msg = new JSONObject(json);
						ChatMessage chatMsg = new ChatMessage();
						chatMsg.setSourceUid(obj_msg.getInt("fromId"));
						chatMsg.setSrctype(obj_msg.getInt("fromUserType"));
						chatMsg.setDestUid(obj_msg.getInt("toId"));
						chatMsg.setDestType(obj_msg.getInt("toType"));
						chatMsg.setMsgtype(obj_msg.getInt("msgtype"));
						chatMsg.setContent(obj_msg.getString("msg"));
						chatMsg.setFileSize(obj_msg.getInt("fileSize"));
						chatMsg.setTimeLen(obj_msg.getInt("timeLen"));
						chatMsg.setMessageID(obj_msg.getInt("msgId"));
						// The payload's time is multiplied by 1000 before it is stored, so
						// 1700000000 becomes 1700000000000. toType fills both the destination type
						// and the chat type.
						chatMsg.setCreateDate(obj_msg.getLong("time")*1000);
						chatMsg.setChatType(obj_msg.getInt("toType"));
						if (null != listener)
						{
							listener.onRecvTextMsg(chatMsg);
						}

						break;

					case 23: //接收反馈
						JSONObject obj_response = new JSONObject(json);
						int status = obj_response.getInt("status");
						int msgId = obj_response.getInt("msgId");
						int sequence = obj_response.getInt("sequence");
						long time = obj_response.getLong("time");
						if (null != listener)
						{
							listener.onSendMsgResponse(status,msgId,sequence,time);
						}
						break;
					case 24:
						JSONObject obj_add_friend=new JSONObject(json);
						long fromId=obj_add_friend.getLong("fromId");
						long toId=obj_add_friend.getLong("toId");
						int toType=obj_add_friend.getInt("toType");
						String content=obj_add_friend.getString("msg");
						long createTime=obj_add_friend.getLong("time");
						long tipid=obj_add_friend.getLong("msgId");
						long tipType=obj_add_friend.getLong("msgtype");
						int fromtype=obj_add_friend.getInt("fromType");
						TaskInfo taskinfo=new TaskInfo();
						taskinfo.setContent(content);
						taskinfo.setCreateTime(createTime*1000);
						taskinfo.setFromId(fromId);
						taskinfo.setToId(toId);
						taskinfo.setTotype(toType);
						taskinfo.setTipid(tipid);
						// msgtype is offset by 128 before it is stored and tested. A msgtype of
						// 228 gives tipType 100 and takes the friend-insert branch, while 130
						// gives 2 and only notifies the listener.
						taskinfo.setTipType(tipType-128);
						taskinfo.setFromtype(fromtype);
						System.out.println("tipType"+tipType);
						if(tipType-128==100){
							// In that case the msg field is itself JSON carrying patientId. The
							// patient is fetched for the current user and, on success, copied into
							// a FriendInfo and inserted through the friends database manager held
							// in the field.
							dbmfriends = DatabaseManager.queryInterface(
									DBMFriends.class, IDatabaseManager.IDType.ID_FRIENDS_DBM);
							JSONObject obj_m=new JSONObject(content);
							long patientId=obj_m.getLong("patientId");
							// The listener call below does not depend on the outcome of this
							// lookup.
							new UserInfoUtil().getPatientById(Web.getgUserID(),patientId, new OnResultListener() {
								@Override
								public void onResult(boolean isSuccess, int errorCode, Object obj) {
									if(isSuccess){
										PatientInfo info=(PatientInfo) obj;
										FriendInfo fri=new FriendInfo();
										fri.setGroupId(info.getF_groupid());
										fri.setUserId((int)info.getUserId());
										fri.setHeadportRait(info.getHeadportrait());
										fri.setSex(info.getSex());
										fri.setUserName(info.getUserName());
										dbmfriends.insert(fri);
										System.out.println("--------什么鬼------");
									}
								}
							});
						}
						if (null != listener)
						{
							listener.OngetRemind(taskinfo);
						}
						break;
					default:
						System.out.println("未处理的命令类型");
						break;	
				
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
	/**
	 * Assigned whenever a 100-type reminder arrives, and read from the lookup callback.
	 */
	private IDatabaseManager.IDBMFriends dbmfriends;
	private OnRecvOrderListener listener;
	public void setOnRecvOrderListener(OnRecvOrderListener listener)
	{
		this.listener = listener;
	}
}
