/*
 * Wraps the friend and friend-group requests to the /contacts path. Each method packs its
 * arguments into a WebParam, calls the inherited query with its own command number, and reports
 * through the caller's OnResultListener. A state of 0 means success. On success the listener gets
 * a group list, a friend list, a new group id, a fixed message or the server's message, and on
 * failure it gets false, the state and the server message. The listener may be null, in which case
 * a failure is only printed.
 */
package com.obtenex.doctor.friendMana;

import com.alibaba.fastjson.JSON;
import com.obtenex.doctor.bean.FriendGroupInfo;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

public class FriendManaUtil extends Web implements IFriendManaUtil{

	public FriendManaUtil() {
		// url is a static constant, so it is already set when this super call reads it.
		super(url);
	}
	
	private static final String url = "/contacts";
	/**
	 * Each request method below passes one of these numbers to query to select the server action.
	 */
	private static final int friend_group_cmd = 100001;
	private static final int group_detail_cmd = 100002;
	private static final int add_group_cmd = 100003;
	private static final int operate_cmd = 100004;
	private static final int add_friend_cmd = 100005;
	private static final int delete_cmd = 100006;
	private static final int update_cmd = 100007;
	private static final int apply_friend_cmd = 100008;
	private static final int check_friend_cmd = 100009;
	private static final int handle_friend_cmd=1000010;
	private static final int delete_apply_cmd=1000011;
	private static final int add_remark_cmd=1000012;
	
	@Override
	public void getFriendGroup(long userId, final OnResultListener listener) {
		IWebKVParam params = new WebParam();
		params.put("userId", userId);
		
		query(friend_group_cmd, params, new CustomRequest.OnRespListener() {
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				// The list and group-creation calls need both state 0 and a body; state 0 with a
				// null body is reported as a failure carrying that state.
				if(state==0&&body!=null){
					
					// The body is a JSON object whose GROUPLIST field is taken as a string and
					// parsed into FriendGroupInfo items.
					String ja = JSON.parseObject(body).getString("GROUPLIST");
					List<FriendGroupInfo> list = JSON.parseArray(ja, FriendGroupInfo.class);
					if (listener != null) {
						listener.onResult(true, state, list);
					}
				}else{
					// Printed to standard output on every failure, whether or not a listener is
					// set.
					System.out.println("获取好友分组失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
				}
				
			}
		});
		
	}

	

	@Override
	public void getAllFriendByGroup(int userId, int userType, int groupId, final OnResultListener listener) {
		IWebKVParam params = new WebParam();
		params.put("userId", userId);
		params.put("userType", userType);
		params.put("groupId", groupId);
		
		query(group_detail_cmd, params, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				if(state==0&&body!=null){
					// Same shape as getFriendGroup, except that the array sits under FRIENDLIST
					// and maps to FriendInfo.
					String ja = JSON.parseObject(body).getString("FRIENDLIST");
					List<FriendInfo> list = JSON.parseArray(ja, FriendInfo.class);
					if (listener != null) {
						listener.onResult(true, state, list);
					}
				}else{
					System.out.println("获取分组下所有好友失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
				}
				
			}
		});
		
	}

	

	@Override
	public void addFriendGroup(long userId, int groupType, String groupName,
			final OnResultListener listener) {
		IWebKVParam params = new WebParam();
		params.put("userId", userId);
		params.put("groupType", groupType);
		params.put("groupName", groupName);
		
		query(add_group_cmd, params, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				if(state==0&&body!=null){
					// getLongValue gives 0 when GROUPID is absent, so a success carrying id 0
					// means the body lacked that field.
					long groupId = JSON.parseObject(body).getLongValue("GROUPID");
					if (listener != null) {
						listener.onResult(true, state, groupId);
					}
				}else{
					System.out.println("新建好友分组失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
				}
				
			}
		});
	}



	@Override
	public void OperateFriendGroup(int userId, int groupId, int type,final OnResultListener listener ) {
		IWebKVParam params = new WebParam();
		params.put("userId", userId);
		params.put("groupId", groupId);
		params.put("type", type);
		
		query(operate_cmd, params, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				// Success here depends only on state; the body is ignored and the listener gets a
				// fixed message instead.
				if(state!=0){
					System.out.println("删除、修改好友分组失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
				}else{
					String success = "删除、修改好友分组成功";
					if (listener != null) {
						listener.onResult(true, state, success);
					}
				}
				
			}
		});
		
	}



	@Override
	public void addFriend(int userId, int userType, int objectiveId, int objectiveType,
			int groupId, int dGroupType, final OnResultListener listener) {
		IWebKVParam params = new WebParam();
		params.put("userId", userId);
		params.put("userType", userType);
		params.put("objectiveId", objectiveId);
		params.put("objectiveType", objectiveType);
		params.put("groupId", groupId);
		params.put("dGroupType", dGroupType);
		// Six fields identify the user, the one being added and the target group, each sent under
		// its parameter name.
		query(add_friend_cmd, params, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				// Like OperateFriendGroup, any nonzero state is a failure and the body is not
				// read.
				if(state!=0){
					System.out.println("添加好友失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
				}else{
					String success = "添加好友成功";
					if (listener != null) {
						listener.onResult(true, state, success);
					}
				}
				
			}
		});
		
	}



	@Override
	public void deleteFriendGrouping(int userId, int groupId, int friendId,
			final OnResultListener listener) {
		IWebKVParam params = new WebParam();
		params.put("userId", userId);
		params.put("groupId", groupId);
		params.put("friendId", friendId);
		
		query(delete_cmd, params, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				// A successful delete returns only a fixed message, so callers must update their
				// own lists.
				if(state!=0){
					System.out.println("删除失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
				}else{
					String success = "删除成功";
					if (listener != null) {
						listener.onResult(true, state, success);
					}
				}
				
			}
		});
		
	}



	@Override
	public void modifyFriendGrouping(int userId, long oldGroupId, long newGroupId,
			final OnResultListener listener) {
		IWebKVParam params = new WebParam();
		params.put("userId", userId);
		params.put("oldGroupId", oldGroupId);
		params.put("newGroupId", newGroupId);
		
		// Both group ids are sent as longs, unlike the int ids used by the other group calls.
		query(update_cmd, params, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				if(state!=0){
					System.out.println("修改失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
				}else{
					String success = "修改成功";
					if (listener != null) {
						listener.onResult(true, state, success);
					}
				}
				
			}
		});
		
	}
	
	/**
	 * 添加备注
	 * @param USER_ID
	 * @param TO_ID
	 * @param CONTENT
	 */
	@Override
	public void  addRemark(int USER_ID,int TO_ID,String CONTENT,final OnResultListener listener){
		IWebKVParam params = new WebParam();
		// Keys are sent in upper case, unlike the camel-case keys of the other requests.
		params.put("USER_ID", USER_ID);
		params.put("TO_ID", TO_ID);
		params.put("CONTENT", CONTENT);
		
		query(add_remark_cmd, params, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				if(state!=0){
					System.out.println("添加、修改备注信息失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
				}else{
					// On success the server's own message is passed on instead of a fixed text.
					String success = msg;
					if (listener != null) {
						listener.onResult(true, state, success);
					}
				}
				
			}
		});
	}

}
