package com.obtenex.doctor.friendMana;

import com.obtenex.doctor.web.util.OnResultListener;

/**
 * Operations on the contact list: groups, friends and remarks. Every result arrives asynchronously
 * through the listener, and on failure it carries the server message.
 */
public interface IFriendManaUtil {

	/**
	 * 获取好友分组
	 * @param userId 用户标识
	 * @param listener     结果
	 */
	public void getFriendGroup(long userId,OnResultListener listener);
	/**
	 * 获取组下所有朋友
	 * @param userId   用户标识
	 * @param userType 用户类型
	 * @param groupId  组标识
	 * @param listener 结果
	 */
	public void getAllFriendByGroup(int userId,int userType,int groupId,OnResultListener listener);
	
	/**
	 * Create a group. On success the listener receives the new group id as a long.
	 */
	public void addFriendGroup(long userId,int groupType,String groupName,OnResultListener listener);
	/**
	 * 删除、修改分组
	 * @param userId   用户标识
	 * @param groupId  组标识
	 * @param type     操作类型
	 * @param listener 结果
	 */
	public void OperateFriendGroup(int userId,int groupId,int type,OnResultListener listener);
	/**
	 * 添加好友
	 * @param userId    	  用户标识
	 * @param userType  	  用户类型
	 * @param objectiveId     要添加对象标识
	 * @param objectiveType   要添加成为好友的类型
	 * @param groupId         组标识
	 * @param dGroupType      分组类型
	 * @param listener        
	 */
	public void addFriend(int userId,int userType,int objectiveId,int objectiveType,int groupId,int dGroupType,OnResultListener listener);
	/**
	 * 删除分组中的好友
	 */
	public void deleteFriendGrouping(int userId,int groupId,int friendId,OnResultListener listener);
	/**
	 * 修改好友分组
	 */
	public void modifyFriendGrouping(int userId,long oldGroupId,long newGroupId,OnResultListener listener);
	/**
	 * 添加、修改备注信息
	 * @param USER_ID  用户标识
	 * @param TO_ID    对某人的标识
	 * @param CONTENT   备注信息
	 * @param listener
	 */
	public void  addRemark(int USER_ID,int TO_ID,String CONTENT,OnResultListener listener);
}
