package com.obtenex.doctor.db;

import com.obtenex.doctor.bean.ChatMessage;
import com.obtenex.doctor.bean.DoctorInfo;
import com.obtenex.doctor.bean.FriendGroupInfo;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.bean.GroupInfo;
import com.obtenex.doctor.bean.GroupMemberInfo;
import com.obtenex.doctor.bean.Sessions;

import java.util.List;

public interface IDatabaseManager {
	/**
	 * These are the keys for DatabaseManager.queryInterface. Each store interface keeps its key in
	 * its ID constant, e.g. queryInterface(IDBMFriends.class, IDBMFriends.ID). A class paired with
	 * a key that does not belong to it gives null.
	 */
	public enum IDType {
		ID_CHATMESSAGE_DBM,
		ID_GROUPCHATMESSAGE_DBM,
		ID_LASTMESSAGE_DBM,
		ID_FRIENDS_DBM,
		ID_GROUP_DBM,
		ID_GROUP_SHUJ,
		ID_GROUP_CY,
		ID_USER_MSG
	}
	
	public interface IDBMChatMessage {
		/**
		 * Pass this as interfaceId together with IDBMChatMessage.class.
		 */
		IDType ID = IDType.ID_CHATMESSAGE_DBM;
		/**
		 * 获得消息自增id
		 * 
		 * @param userName
		 * @return
		 */
		public int getLastId(String userName);

		/**
		 * 插入一条消息
		 * 
		 * @param chatMessage
		 * @return 返回所插入的自增ID
		 */
		public int inser(ChatMessage chatMessage);

		public void update(ChatMessage chatMessage);

		/**
		 * 加载某一条消息
		 * 
		 * @param userId
		 * @param ownerId
		 * @param usertype
		 * @param ownertype
		 * @param messageList
		 */
		void queryMessageById(int userId, int ownerId, int usertype,
				int ownertype, List<ChatMessage> messageList);
		
		/**
		 * 加载自己与好友的聊天记录
		 * 
		 * @param userId
		 * @param ownerId
		 * @param usertype
		 * @param ownertype
		 * @param messageList
		 * @return
		 */
		public int queryPersonal(int userId, int ownerId, int usertype,
				int ownertype, List<ChatMessage> messageList);
		
		public boolean isExist(ChatMessage chatMessage);
		
		public boolean isExist(long messageId);
		
		public int getUnreadMsgCount(int userID);
		
		/**
		 * Results go into the caller-supplied list rather than a return value.
		 */
		public void queryOnSendingAll(List<ChatMessage> messagelist);
		
		public void updateMessageStatue();
		
		public void delete(int userId);
		
		public void deleteAll();
	}

	public interface IDBMLastMessage {
		IDType ID = IDType.ID_LASTMESSAGE_DBM;
		/**
		 * 插入一条消息
		 * 
		 * @param chatMessage
		 * @return 返回所插入的自增ID
		 */
		public int inser(Sessions chatMessage);

		public void insertList(List<Sessions> chatmessage);

		/**
		 * Results go into the caller-supplied list, so the caller creates the list and owns it.
		 */
		public void queryAll(List<Sessions> messageList);
		
		public Sessions queryMsgId(Sessions sessions);
		
		public void delete(Sessions sessions);
		
		public void delete(int userId);
	}

	public interface IDBMFriends {
		IDType ID = IDType.ID_FRIENDS_DBM;
		public List<FriendInfo> queryAll();
		
		public FriendInfo queryFriendId(int userId);
		
		public void update(int type, int userId);
		
		public void insert(FriendInfo friend);
		
		public void insertList(List<FriendInfo> list);
		
		public void delete(FriendInfo info);
	}

	public interface IDBMGroupFriends {
		/**
		 * ID_GROUP_DBM belongs to this friend-group store. The group data store IDBMGroup uses
		 * ID_GROUP_SHUJ instead.
		 */
		IDType ID = IDType.ID_GROUP_DBM;
		public List<FriendGroupInfo> queryFriendGroup();
		
		public void insert(FriendGroupInfo friendlist);
		
		public void inserts(List<FriendGroupInfo> arrayList);
	}

	/**
	 * <p>
	 * Title: IDBMGroup
	 * </p>
	 * <p>
	 * Description: 群基础资料
	 * </p>
	 */
	public interface IDBMGroup {

		/**
		 * This key is not ID_GROUP_DBM; that one maps to IDBMGroupFriends.
		 */
		IDType ID = IDType.ID_GROUP_SHUJ;

		/**
		 * 修改群消息勿扰
		 * 
		 * @param groupid
		 * @param noexecuse
		 */
		public void messageDisturb(int groupid, int noexecuse);

		/**
		 * 修改群名称
		 * 
		 * @param groupname
		 * @param groupid
		 */
		public void updateGroupName(String groupname, int groupid);

		/**
		 * <p>
		 * Description: 修改群名称
		 * </p>
		 */
		public void modifyGroupName(int groupid, String groupname);

		/**
		 * <p>
		 * Description: 修改群成员数量
		 * </p>
		 */
		public void modifyGroupNumber(int groupid, int usernumber);

		/** 查询所有群 */
		public void getGroups(List<GroupInfo> mList);

		/**
		 * 按id查询组
		 * 
		 * @param groupid
		 * @return
		 */
		public GroupInfo queryById(int groupid);

		/** 新增群 */
		public int inser(GroupInfo mGroupChatMessage);

		/** 补充数据的时候新增群 */
		public void inserList(List<GroupInfo> groups);

		/**
		 * <p>
		 * Description:删除群信息
		 * </p>
		 */
		public void deleteGroup(int groupid);
	}

	/**
	 * <p>
	 * Title: IDBGroupMembers
	 * </p>
	 * <p>
	 * Description: 群成员信息
	 * </p>
	 */
	public interface IDBGroupMembers {

		/**
		 * Group members have their own key, separate from both group stores.
		 */
		IDType ID = IDType.ID_GROUP_CY;

		/**
		 * 
		 * getGroupMembers(根据群组id和userid获取某一个群成员)
		 * 
		 * @param type
		 * @param userid
		 * @return GroupMembers
		 */
		public GroupMemberInfo getGroupMembers(int type, int userid);

		/**
		 * Fills the caller's list instead of returning one, unlike getGroupsMemberInfo below.
		 */
		public void getGroupsMember(List<GroupMemberInfo> data,int userType);
		
		public List<GroupMemberInfo> getGroupsMemberInfo(int groupid);
		
		public GroupMemberInfo queryMember(int id,int userid);

		/**
		 * 插入一个群成员信息
		 * 
		 * @param info
		 */
		public void inser(GroupMemberInfo info);
		/* 补充群成员数据 */
		public void inserList(List<GroupMemberInfo> glist);

		public void deleteGroup(int Groupid);

		public void deleteGroupMembers(int type, int userid);
	}

	/**
	 * <p>
	 * Title: IDBMGroupChatMessage
	 * </p>
	 * <p>
	 * Description: 群聊天信息
	 * </p>
	 */
	public interface IDBMGroupChatMessage {
		IDType ID = IDType.ID_GROUPCHATMESSAGE_DBM;

		/** 获得自增id */
		public int getLastId(String userName);

		/** 新增一条消息 */
		public int inser(ChatMessage mGroupChatMessage);

		public void update(ChatMessage mGroupChatMessage);

		public void deleteChatRecord(int uid);

		/**
		 * 
		 * 查询某人的群聊天记录
		 * 
		 * @param ownerType
		 * @param userType
		 * @param ownerId
		 * @param userId
		 * @param mList
		 * @return void
		 */
		public void queryMessageById(int ownerType, int userType,
				int ownerId, int userId, List<ChatMessage> mList);
		
		public boolean isExist(ChatMessage chatMessage);
		
		public int getUnreadMsgCount(int userid);
	}

	public interface IDBMUserMsg {
		IDType ID = IDType.ID_USER_MSG;
		/**
		 * 新增某人的基本信息
		 * 
		 */
		public void insert(DoctorInfo doctor);

		/**
		 *  修改某人的基本信息
		 */
		public void update(DoctorInfo doctor);

		/**
		 *  查询 某人的基本资料
		 */
		public DoctorInfo queryPatientInfo(int userId);
		
		/**
		 * This overload takes a long ID. Because Java picks the closest match, an int argument
		 * binds to the int version above, not to this one.
		 */
		public DoctorInfo queryPatientInfo(long userId);
	}
}
