/*
 * Chat screen for one patient or one group. onCreate reads the extras, resolves a title, registers
 * with the shared ChatManager as the current chat, and loads up to 100 stored messages. send
 * appends the new message locally and hands it to ChatManager; the send callback marks a failure
 * and saves it, and received messages are appended as they arrive. The in-memory list feeds
 * MessageAdapter, and onDestroy detaches from ChatManager so messages stop reaching a finished
 * screen.
 */
package com.obtenex.doctor.chat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.doctor.db.IChatManager;
import com.obtenex.doctor.R;
import com.obtenex.doctor.bean.ChatMessage;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.bean.GroupMemberInfo;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.util.Common;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.web.util.Web;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chat with one patient (extra "userType" 0, "userId" = the patient) or in a consultation group
 * ("userType" 1, "userId" = the group); "userName" is the title. Shows the stored messages, sends
 * text through ChatManager and adds the messages it receives for this chat.
 */
public class ChatActivity extends Activity implements View.OnClickListener,
		IChatManager.OnReceivedChatMsgListener, IChatManager.OnSendChatMessageListener {
	/**
	 * Upper limit on how many stored messages loadHistory reads; older ones are not shown.
	 */
	private static final int HISTORY_SIZE = 100;
	private int userId;
	private int userType;
	private String userName;
	private EditText input;
	private ListView listView;
	/**
	 * Shared by the adapter and every callback; the adapter reads it directly, so each change is
	 * followed by notifyDataSetChanged.
	 */
	private final List<ChatMessage> messages = new ArrayList<ChatMessage>();
	private MessageAdapter adapter;
	private IChatManager chatManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_activity_chat);
		Bundle extras = getIntent().getExtras();
		// getExtras is assumed non-null; a missing int extra reads as 0.
		userId = extras.getInt("userId");
		userType = extras.getInt("userType");
		userName = extras.getString("userName");
		if (userName == null && userType == 0) {
			// a session of a received message carries no name (see ChatManager): the friend's
			FriendInfo friend = DatabaseManager.queryInterface(IDatabaseManager.IDBMFriends.class,
					IDatabaseManager.IDBMFriends.ID).queryFriendId(userId);
			// Falls back to the id as text, so the title is never null for a patient chat.
			userName = friend != null ? friend.getUserName() : String.valueOf(userId);
		}
		((TextView) findViewById(R.id.title_name)).setText(userName);
		findViewById(R.id.left_tv).setOnClickListener(this);
		findViewById(R.id.old_send).setOnClickListener(this);
		input = (EditText) findViewById(R.id.old_input);
		listView = (ListView) findViewById(R.id.old_list);
		adapter = new MessageAdapter();
		listView.setAdapter(adapter);

		chatManager = ChatManager.getInstance();
		// Tells the shared manager which chat is open; onDestroy resets it with id -1.
		chatManager.setId(userId, userType, userName);
		chatManager.setOnReceivedChatMsgListener(this);
		loadHistory();
	}

	/** The newest messages of this chat, oldest first. */
	private void loadHistory() {
		List<ChatMessage> list = new ArrayList<ChatMessage>();
		if (userType == 0) {
			// Patient history comes through ChatManager, group history straight from the group
			// message table, with the same arguments: own id, other id, Integer.MAX_VALUE, the
			// limit and the output list.
			chatManager.getChatMessageList(Web.getgUserID(), userId, Integer.MAX_VALUE, HISTORY_SIZE, list);
		} else {
			IDatabaseManager.IDBMGroupChatMessage group = DatabaseManager.queryInterface(
					IDatabaseManager.IDBMGroupChatMessage.class, IDatabaseManager.IDBMGroupChatMessage.ID);
			group.queryMessageById(Web.getgUserID(), userId, Integer.MAX_VALUE, HISTORY_SIZE, list);
		}
		// Reversed so the adapter lists them oldest at the top, as the list's last row is the
		// newest.
		Collections.reverse(list);
		messages.clear();
		messages.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_tv:
			finish();
			break;
		case R.id.old_send:
			send();
			break;
		default:
			break;
		}
	}

	private void send() {
		String text = input.getText().toString().trim();
		// Input is trimmed before the check, so text of only spaces counts as empty.
		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "请输入消息", Toast.LENGTH_SHORT).show();
			return;
		}
		ChatMessage msg = new ChatMessage();
		msg.setSourceUid(Web.getgUserID());
		msg.setSrctype(Common.YISHENG);
		msg.setDestUid(userId);
		// group messages are stored with destination type 3 (see DBMGroupChatMessage)
		msg.setDestType(userType == 1 ? 3 : Common.HUANGZHE);
		// The chat type equals userType, 0 for a patient and 1 for a group, while the destination
		// type differs as set just above.
		msg.setChatType(userType);
		msg.setMsgtype(0);
		msg.setContent(text);
		msg.setUserName(userName);
		msg.setCreateDate(System.currentTimeMillis());
		// Status 0 with direction 10 makes the adapter show "发送中" until the send callback arrives.
		msg.setStatus(0);
		msg.setIsread(1);
		msg.setDirecTion(10);
		input.setText("");
		// Added to the list before the send, so the message appears at once; a failure later
		// changes the same object's status.
		messages.add(msg);
		adapter.notifyDataSetChanged();
		// Set before sendChatMessage, in case the callback arrives before this method returns.
		pending = msg;
		chatManager.sendChatMessage(msg, false, this);
	}

	/** The message waiting for the chat server's answer (one at a time, in order). */
	private ChatMessage pending;

	@Override
	public void onSendChatMessage(boolean isSuccess, ChatMessage msg) {
		// on success ChatManager has saved the message with status 1; a failure is saved here
		if (!isSuccess && pending != null) {
			pending.setStatus(2);
			chatManager.saveChatMsg(pending);
			Toast.makeText(this, "发送失败，未连接聊天服务器", Toast.LENGTH_SHORT).show();
		}
		// Cleared on success too, so a late failure callback for an earlier message finds nothing
		// to mark.
		pending = null;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onReceivedChatMsg(ChatMessage msg) {
		// Appended without sorting or deduplication; ordering follows arrival.
		messages.add(msg);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		chatManager.setOnReceivedChatMsgListener(null);
		// Resets the manager's current chat so messages for this chat are no longer treated as
		// open.
		chatManager.setId(-1, 0, null);
		super.onDestroy();
	}

	/** The patient's name, or in a group the member's name as stored for the group. */
	private String senderName(int sourceUid) {
		// In a patient chat every incoming message is from that patient, so the title name is used
		// without a query.
		if (userType == 0) {
			return userName;
		}
		IDatabaseManager.IDBGroupMembers members = DatabaseManager.queryInterface(
				IDatabaseManager.IDBGroupMembers.class, IDatabaseManager.IDBGroupMembers.ID);
		// One database lookup per group row each time getView runs; a missing member or name shows
		// the sender id as text.
		GroupMemberInfo member = members.queryMember(userId, sourceUid);
		return member != null && member.getUserName() != null ? member.getUserName() : String.valueOf(sourceUid);
	}

	private class MessageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused: only a missing convertView is inflated, and every field is reset
			// below, so no old row's text or gravity remains.
			if (convertView == null) {
				convertView = LayoutInflater.from(ChatActivity.this).inflate(R.layout.old_item_text, parent, false);
			}
			TextView title = (TextView) convertView.findViewById(R.id.old_title);
			TextView sub = (TextView) convertView.findViewById(R.id.old_sub);
			ChatMessage msg = messages.get(position);
			boolean mine = msg.getDirecTion() == 10;
			// Formats as month-day hour:minute, for example 03-07 14:05.
			String time = DateUtil.showDate("MM-dd HH:mm", msg.getCreateDate());
			// Status 2 shows failed for any message; status 0 shows sending only for own messages,
			// so incoming messages with status 0 show no state.
			String state = msg.getStatus() == 2 ? "  发送失败" : msg.getStatus() == 0 && mine ? "  发送中" : "";
			// pictures, voice and video are files on the server (content = their address)
			title.setText(msg.getMsgtype() == 1 ? "[图片]" : msg.getMsgtype() == 2 ? "[语音] " + msg.getTimeLen() + "″"
					: msg.getMsgtype() == 3 ? "[视频]" : msg.getContent());
			sub.setText((mine ? "我" : senderName(msg.getSourceUid())) + "  " + time + state);
			sub.setVisibility(View.VISIBLE);
			// Own messages are aligned to the end, others to the start, for both text lines.
			int gravity = mine ? Gravity.END : Gravity.START;
			title.setGravity(gravity);
			sub.setGravity(gravity);
			return convertView;
		}
	}
}
