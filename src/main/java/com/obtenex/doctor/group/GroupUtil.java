/*
 * Client for group chat operations: each of the seven methods packs its arguments into a WebParam,
 * sends them with its own command code through the inherited query, and reports the reply
 * asynchronously to an OnResultListener. A reply counts as a success only when state is 0, plus a
 * non-null body where the body is read. On success the listener gets onResult(true, state,
 * payload); on failure a message is printed and it gets onResult(false, state, msg). The payload
 * is a group id for creation, a fixed message for rename, add, delete and leave, and a parsed
 * GroupInfo or list of GroupInfo for the two lookups. A null listener is allowed: the request is
 * still sent and the result is dropped.
 */
package com.obtenex.doctor.group;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.bean.GroupInfo;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

/**
 * 群操作
 */
public class GroupUtil extends Web implements IGroupUtil {
    
	/**
	 * Path given to the Web base class in the constructor; all seven methods share this one path
	 * and differ only in the command code they pass to query.
	 */
	private static final String url = "/group";
	/**
	 * The command codes run from 110001 to 110007 in a row, and each one is used by exactly one
	 * query call below.
	 */
	private static final int create_group_cmd = 110001;	 	//创建群
	private static final int update_groupname_cmd = 110002;	//修改群名称
	private static final int add_group_user_cmd = 110003;	//群添加成员
	private static final int del_groups_cmd = 110004;		//群删除成员
	private static final int dissolved_friends_cmd = 110005;//退出群
	private static final int group_info_cmd = 110006; 		//获取群详细数据
	private static final int all_group_cmd = 110007;		//获取所有群
	
	/**
	 * Holds no per-instance settings, so a fresh GroupUtil can be made for each call, as LoginUtil
	 * does.
	 */
	public GroupUtil() {
		super (url);
	}
	
	/**
	 * 创建群
	 *@param userId  用户ID
	 *@param friendIds 群成员IDS
	 *@param listener 回调接口
	 */
	@Override
	public void getCreateGroup(long userId, String friendIds,final OnResultListener listener) {
		
	    IWebKVParam param = new WebParam();	    
		param.put("userId", userId);
		// friendIds is forwarded unchanged as a single string; it is not split or checked here, so
		// the caller must supply the whole member id list in one value.
		param.put("friendIds", friendIds);
		query(create_group_cmd, param, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				
				// Both conditions must hold before parsing: state 0 with a null body is treated as
				// a failure and reaches the listener with msg.
				if(state == 0 && body != null){
					JSONObject info =  JSON.parseObject(body);
					// fastjson's getIntValue yields 0 rather than throwing when GROUPID is absent,
					// so a success reply without that field reports group id 0.
					int code = info.getIntValue("GROUPID");
					if(listener != null){
						listener.onResult(true, state, code);
	    			}
		    	} else {
		    	    System.out.println("创建群失败");
					if (listener != null) {
						listener.onResult(false, state, msg);
					}
		    	}
			}
		});
	}
	
	/**
	 * 修改群名称
	 *@param userId
	 *@param groupId
	 *@param groupName
	 *@param listener
	 */
	@Override
	public void updateGroupName(long userId, long groupId, String groupName,
	        final OnResultListener listener) {
	    
	    IWebKVParam param = new WebParam();
	    
	    param.put("userId", userId);
	    param.put("groupId", groupId);
	    param.put("groupName", groupName);
	    
	    query(update_groupname_cmd, param, new CustomRequest.OnRespListener() {
	        
	        @Override
	        public void onResponse(int cmd, int state, String msg, String body) {
	            
	            // Only state is checked here; the body is ignored and the listener gets a fixed
	            // success message instead of any server data.
	            if(state == 0){
	                
	                String st = "修改群名称成功";
                    if(listener != null){
                        listener.onResult(true, state, st);
                    }
	            }else{
	                System.out.println("修改群名称失败");
                    if (listener != null) {
                        listener.onResult(false, state, msg);
                    }
	            }
	            
	        }
	    });
	}

	/**
	 * 群添加用户
	 *@param groupId
	 *@param toIds
	 *@param userId
	 *@param listener
	 */
	@Override
	public void getAddGroupUser(long groupId, String toIds, long userId,
	        final OnResultListener listener) {
	    
	    IWebKVParam param = new WebParam();	    
	    param.put("groupId", groupId);
	    param.put("toIds", toIds);
	    param.put("userId", userId);
	    
	    query(add_group_user_cmd, param, new CustomRequest.OnRespListener() {
	        
	        @Override
	        public void onResponse(int cmd, int state, String msg, String body) {
	            
	            if(state == 0){
	                
	                String st = "群用户添加成功";
	                if(listener != null){
	                    listener.onResult(true, state, st);
	                }
	            }else{
	                System.out.println("群用户添加失败");
	                if (listener != null) {
	                    listener.onResult(false, state, msg);
	                }
	            }
            }
        });
	}
	
	/**
	 * 群删除用户
	 *@param groupId
	 *@param dstIds
	 *@param userId
	 *@param listener
	 */
	@Override
	public void getDeleteGroupUser(long groupId, String dstIds, long userId,
	        final OnResultListener listener) {
	    
	    IWebKVParam param = new WebParam();
	    
	    param.put("groupId", groupId);
	    // Removal sends its id list under the key dstIds, while adding uses toIds, so the two
	    // calls cannot share parameter-building code without renaming keys.
	    param.put("dstIds", dstIds);
	    param.put("userId", userId);
	    
	    query(del_groups_cmd, param, new CustomRequest.OnRespListener() {
	        
	        @Override
	        public void onResponse(int cmd, int state, String msg, String body) {
	            if(state == 0){
	                
	                String st = "群用户删除成功";
	                if(listener != null){
	                    listener.onResult(true, state, st);
	                }
	            }else{
	                System.out.println("群用户删除失败");
	                if (listener != null) {
	                    listener.onResult(false, state, msg);
	                }
	            }
	        }
	    });
	}
	
	/**
	 * 用户退出群
	 *@param groupId
	 *@param userId
	 *@param listener
	 */
	@Override
	public void getdissolvedGroup(long groupId, long userId,
	        final OnResultListener listener) {
	    
	    IWebKVParam param = new WebParam();
	    
	    param.put("groupId", groupId);
	    param.put("userId", userId);
	    
	    query(dissolved_friends_cmd, param, new CustomRequest.OnRespListener() {
	        
	        @Override
	        public void onResponse(int cmd, int state, String msg, String body) {
	            if(state == 0){
	                
	                String st = "群用户退出成功";
	                if(listener != null){
	                    listener.onResult(true, state, st);
	                }
	            }else{
	                System.out.println("群用户退出失败");
	                if (listener != null) {
	                    listener.onResult(false, state, msg);
	                }
	            }
	        }
	    });    
	}
	
	/**
	 * 获取群详细信息
	 *@param userId
	 *@param groupId
	 *@param listener
	 */
    @Override
    public void getGroupInfo(int userId, int groupId,
            final OnResultListener listener) {
        
        // getGroupInfo and getAllGroup take int ids while the other methods take long, so callers
        // holding long ids must narrow them first.
        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        param.put("groupId", groupId);
        
        query(group_info_cmd, param, new CustomRequest.OnRespListener() {
            
            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if(state == 0 && body != null){
                    
                    // The body is parsed twice: first to pull GROUPINFO out as a JSON string, then
                    // to bind that string to GroupInfo, so the group object must be nested under
                    // that key.
                    String st = JSON.parseObject(body).getString("GROUPINFO");
                    GroupInfo info = JSON.parseObject(st, GroupInfo.class);
                    
                    if(listener != null){
                        listener.onResult(true, state, info);
                    }
                }else{
                    System.out.println("获取群数据失败");
                    if (listener != null) {
                        listener.onResult(false, state, msg);
                    }
                }
            }
        });
    }

	/**
	 * 获取用户所有的群数据
	 *@param userId
	 *@param listener
	 */
    @Override
    public void getAllGroup(int userId, final OnResultListener listener) {
        
        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        
        query(all_group_cmd, param, new CustomRequest.OnRespListener() {
            
            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if(state == 0 && body != null){
                    
                    // Same two-step parse as getGroupInfo, but GROUPLIST must hold a JSON array,
                    // and each element becomes one GroupInfo in list order. LoginUtil reads this
                    // list and each group's members to fill its local tables.
                    String st = JSON.parseObject(body).getString("GROUPLIST");
                    List<GroupInfo> list = JSON.parseArray(st, GroupInfo.class);
                    
                    if(listener != null){
                        listener.onResult(true, state, list);
                    }
                }else{
                    System.out.println("获取用户所有群失败");
                    if (listener != null) {
                        listener.onResult(false, state, msg);
                    }
                }
                
            }
        });
    }

}
