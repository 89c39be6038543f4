package com.obtenex.doctor.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.bean.GroupInfo;
import com.obtenex.doctor.bean.Sessions;
import com.obtenex.doctor.db.DBMChatMessage;
import com.obtenex.doctor.db.DBMFriends;
import com.obtenex.doctor.db.DBMGroup;
import com.obtenex.doctor.db.DBMGroupChatMessage;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.group.GroupUtil;
import com.obtenex.doctor.util.DateUtil;
import com.obtenex.doctor.view.XCRoundRectImageView;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.util.List;

/**
 * 追踪的聊天
 * 
 */
public class CareCommunicateAdapter extends BaseAdapter {

	private List<Sessions> list;
	private Context context;
	private LayoutInflater mInflater;
	private com.obtenex.doctor.db.IDatabaseManager.IDBMFriends friends;
	private com.obtenex.doctor.db.IDatabaseManager.IDBMGroup idbmgroup;

	private com.obtenex.doctor.db.IDatabaseManager.IDBMChatMessage DBchatMessage;
	private com.obtenex.doctor.db.IDatabaseManager.IDBMGroupChatMessage DBgroupChatMessage;
	private FriendInfo friendinfo;
	private com.obtenex.doctor.bean.GroupInfo GroupInfo;

	/**
	 * With a null context the inflater falls back to the application context. The context field
	 * still stores the null value passed in.
	 */
	public CareCommunicateAdapter(Context context, List<Sessions> list) {
		if (context == null) {
			mInflater = LayoutInflater.from(YLApplication.getContext());
		} else {
			mInflater = LayoutInflater.from(context);
		}
		this.list = list;
		this.context = context;
		// The database interfaces are fetched once per adapter and reused for every row.
		DBchatMessage = DatabaseManager
				.queryInterface(DBMChatMessage.class,IDatabaseManager.IDType.ID_CHATMESSAGE_DBM);
		DBgroupChatMessage = DatabaseManager
				.queryInterface(DBMGroupChatMessage.class,IDatabaseManager.IDType.ID_GROUPCHATMESSAGE_DBM);
		friends = DatabaseManager
				.queryInterface(DBMFriends.class,IDatabaseManager.IDType.ID_FRIENDS_DBM);
		idbmgroup = DatabaseManager.queryInterface(DBMGroup.class,IDatabaseManager.IDType.ID_GROUP_SHUJ);
	}

	
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	
	@Override
	public Object getItem(int postion) {
		// Unlike the other adapters here, getItem returns the Sessions entry itself rather than
		// its position.
		return list.get(postion);
	}

	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater
					.inflate(R.layout.itme_carecommunicate, null);
			viewHolder.headPortrait = (XCRoundRectImageView) convertView
					.findViewById(R.id.head_portrait);
			viewHolder.nickName = (TextView) convertView
					.findViewById(R.id.contact_name);
			viewHolder.smsTime = (TextView) convertView.findViewById(R.id.time);
			viewHolder.smsNumber = (TextView) convertView
					.findViewById(R.id.statistical);
			viewHolder.smsContent = (TextView) convertView
					.findViewById(R.id.content);
			viewHolder.sex = (ImageView) convertView.findViewById(R.id.sex);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		Sessions session = list.get(position);
		// A timestamp longer than 10 digits is taken as milliseconds. A shorter one is taken as
		// seconds and scaled by 1000; for example, 1500000000 becomes 1500000000000 ms.
		if (String.valueOf(session.getCreateTime()).length() > 10) {
			viewHolder.smsTime.setText(DateUtil.showDate("yyyy-MM-dd",session.getCreateTime()));// 时间
		} else {
			viewHolder.smsTime.setText(DateUtil.showDate("yyyy-MM-dd",session.getCreateTime() * 1000L));
		}

		// Message types other than 0 to 3 leave the content text a recycled row already showed.
		switch (session.getMsgType()) {
		case 0:
			viewHolder.smsContent.setText(session.getContent());
			break;
		case 1:
			viewHolder.smsContent.setText("[图片]"); // 最新的聊天记录
			break;
		case 2:
			viewHolder.smsContent.setText("[语音]");
			break;

		case 3:
			viewHolder.smsContent.setText("[视频]");
			break;
		}
		int count = 0;
		switch (session.getSessiontype()) {
		case 0: // sessiontype==0为单聊，1为群聊
			// If the friend is not in the local table, the name, head image and sex icon keep the
			// recycled row's values.
			friendinfo = friends.queryFriendId(session.getUserId());
			viewHolder.sex.setVisibility(View.VISIBLE);
			if (friendinfo != null) {
				viewHolder.nickName.setText(friendinfo.getUserName());
				YLApplication.imageLoader.displayImage(
						friendinfo.getHeadportRait(), viewHolder.headPortrait,
						YLApplication.options);
				if (friendinfo.getSex() == 1) {
					viewHolder.sex.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.icon_man));
				} else {
					viewHolder.sex.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.icon_woman));
				}
			}
			viewHolder.headPortrait.setVisibility(View.VISIBLE);
			// The unread count is read per user id for single chats and per group id for group
			// chats.
			count = DBchatMessage.getUnreadMsgCount(session.getUserId());
			break;
		case 1:
			GroupInfo = idbmgroup.queryById(session.getGroupid());
			viewHolder.sex.setVisibility(View.GONE);
			if (GroupInfo != null) {
				viewHolder.nickName.setText(GroupInfo.getGroupName());
			} else {
				// An unknown group is fetched in the background. The fetch reads groupId when the
				// thread runs, not when it is started. Until the refresh, the name keeps the
				// recycled row's value.
				groupId = session.getGroupid();
				new Thread(runnable).start();
			}
			viewHolder.headPortrait.setVisibility(View.GONE);
			count = DBgroupChatMessage.getUnreadMsgCount(session.getGroupid());
			break;
		}
		// The badge shows only for a positive count. A zero count hides it.
		if (count > 0) {
			viewHolder.smsNumber.setVisibility(View.VISIBLE);
			viewHolder.smsNumber.setText("" + count);
		} else {
			viewHolder.smsNumber.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		XCRoundRectImageView headPortrait;// 头像
		TextView nickName;// 姓名
		TextView smsTime;// 信息时间
		TextView smsNumber;// 信息条数
		TextView smsContent;
		
		private ImageView sex;
	}

	private GroupInfo gr;
	private int groupId;
	/**
	 * Fetches the group info and inserts it into the local group table. It then posts message 100
	 * so the list rebinds and finds the name in the database.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			GroupUtil groupUtil = new GroupUtil();
			groupUtil.getGroupInfo(Web.getgUserID(), groupId,
					new OnResultListener() {

						@Override
						public void onResult(boolean isSuccess, int errorCode,
								Object obj) {
							if (isSuccess) {
								gr = (GroupInfo) obj;
								idbmgroup.inser(gr);
								handler.sendEmptyMessage(100);
							}
						}
					});
		}
	};

	/**
	 * The refresh runs on the thread whose looper this Handler was created with, not inside the
	 * network callback.
	 */
	private Handler handler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 100:
				notifyDataSetChanged();
				break;
			}
		}

	};

}
