/*
 * Logs a user in, then fills the per-user local database before reporting success. login sends the
 * account, the password and userType 1. On a good reply it records the user id and check code,
 * initializes DatabaseManager for that user, and starts four threads. These fetch the profile, the
 * friend groups, the friends, and the groups with their members, and store them. Each thread's
 * callback calls jump whatever its outcome, and jump reports success to the saved listener once
 * all four have called it. A failed login is reported directly and starts no threads.
 */
package com.obtenex.doctor.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.DoctorInfo;
import com.obtenex.doctor.bean.FriendGroupInfo;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.bean.GroupInfo;
import com.obtenex.doctor.bean.GroupMemberInfo;
import com.obtenex.doctor.db.DBGroupMembers;
import com.obtenex.doctor.db.DBMFriends;
import com.obtenex.doctor.db.DBMGroupFriends;
import com.obtenex.doctor.db.DBMUserMsg;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.friendMana.FriendManaUtil;
import com.obtenex.doctor.group.GroupUtil;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.ArrayList;
import java.util.List;

public class LoginUtil extends Web implements ILoginUtil {

	private static final String url = "/register";
	private static final int cmd = 10003;

	/**
	 * These database interfaces are looked up inside the worker threads, after login has
	 * initialized DatabaseManager, and are then used from the fetch callbacks.
	 */
	private IDatabaseManager.IDBMFriends DBMFriends;
	private IDatabaseManager.IDBMGroupFriends DBMgroupfriends;
	public LoginUtil() {
		super(url);
	}

	/**
	 * userId and l are set in the login callback before any thread starts, and jump reads them
	 * when the last task finishes.
	 */
	private long userId;
	private OnResultListener l;
	Runnable info_run = new Runnable() {
		
		@Override
		public void run() {
			
			IDBMUserMsg = DatabaseManager.queryInterface(
					DBMUserMsg.class, IDatabaseManager.IDType.ID_USER_MSG);
			
			UserInfoUtil util = new UserInfoUtil();
			util.getDoctorById(getgUserID(), new OnResultListener() {
				
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					if(isSuccess){
						DoctorInfo info = (DoctorInfo) obj;
						if(info != null){
						   // The profile row is stored, and the server's name replaces the account
						   // name that login set earlier.
						   IDBMUserMsg.insert(info);
						   setHeadPortrait(info.getHeadPortrait());
						   setUserName(info.getUserName());
						   setInfo(info);
						}
					}
					// Called even when the fetch fails or returns null, so a failed lookup still
					// counts toward the four and does not hold up login.
					jump();
				}
			});
		}
	};
	Runnable runnable3 = new Runnable() {
		
		@Override
		public void run() {
			
			DBMgroupfriends = DatabaseManager.queryInterface(
					DBMGroupFriends.class, IDatabaseManager.IDType.ID_GROUP_DBM);
			FriendManaUtil util = new FriendManaUtil();
			util.getFriendGroup(getgUserID(), new OnResultListener() {
				
				@Override
				public void onResult(boolean isSuccess, int errorCode, Object obj) {
					
					if(isSuccess){
						List<FriendGroupInfo> list = (List<FriendGroupInfo>) obj;
						
						DBMgroupfriends.inserts(list);
					}
					
					jump();
				}
			});
			
		}
	};
	Runnable run4 = new Runnable() {
		
		@Override
		public void run() {
			
			DBMFriends = DatabaseManager.queryInterface(DBMFriends.class,
					IDatabaseManager.IDType.ID_FRIENDS_DBM);
			FriendManaUtil util = new FriendManaUtil();
			util.getAllFriendByGroup(getgUserID(), 2, 0,
					new OnResultListener() {
						
						@Override
						public void onResult(boolean isSuccess, int errorCode, Object obj) {
							
							if(isSuccess){
								List<FriendInfo> list = (List<FriendInfo>) obj;
								if(list!=null){
								DBMFriends.insertList(list);
								}
							}
							
							jump();
						}
					});
			
		}
	};
    private IDatabaseManager.IDBMChatMessage DBchatMessage;
    
    private IDatabaseManager.IDBMGroupChatMessage DBgroupChatMessage;
    
    private IDatabaseManager.IDBMLastMessage DBlastMessage;
    private DBMUserMsg IDBMUserMsg;
    private IDatabaseManager.IDBMGroup dbmgroup;
    private Runnable runnable5 = new Runnable() {
        
        @Override
		public void run() {
           dbmgroup=DatabaseManager.queryInterface(
        		   IDatabaseManager.IDBMGroup.class, IDatabaseManager.IDType.ID_GROUP_SHUJ);
             
            IDBGroupMembers = DatabaseManager.queryInterface(DBGroupMembers.class, IDatabaseManager.IDType.ID_GROUP_CY);
           
            GroupUtil groupUtil=new GroupUtil();
            groupUtil.getAllGroup(getgUserID(), new OnResultListener() {
                
                @Override
                public void onResult(boolean isSuccess, int errorCode, Object obj) {
                
                    if(isSuccess){
                        List<GroupInfo> list = (List<GroupInfo>) obj;
                       
                        if(list!=null){
                         System.out.println("list"+list.size());
                         dbmgroup.inserList(list);
                            // 把每个群的成员带上群ID后一并存入成员表
                            List<GroupMemberInfo> list_m = new ArrayList<GroupMemberInfo>();
                            // Example: two groups with 3 and 2 members yield 5 entries in list_m,
                            // the first 3 tagged with the first group's id.
                            for(int i=0;i<list.size();i++){
                                // getMembers must return a non-null list for every group, since
                                // its size is read without a check.
                                for(int j=0;j<list.get(i).getMembers().size();j++){
                                    GroupMemberInfo me = new GroupMemberInfo();
                                	me.setGroupId(list.get(i).getGroupId());
                                	me.setHeadPortrait(list.get(i).getMembers().get(j).getHeadPortrait());
                                	me.setRemark(list.get(i).getMembers().get(j).getRemark());
                                	me.setSex(list.get(i).getMembers().get(j).getSex());
                                	me.setUserId(list.get(i).getMembers().get(j).getUserId());
                                	me.setUserName(list.get(i).getMembers().get(j).getUserName());
                                	list_m.add(me);
                                }
                             
                               
                               
                            }
                            // All members go into a single insert call after the loop, not one
                            // call per group.
                            IDBGroupMembers.inserList(list_m);
                       }
                    }
                    jump();
                }
            });
        }
    };
	private DBGroupMembers IDBGroupMembers;
	/**
	 * Counts finished startup tasks; jump raises it by one for each task.
	 */
	private int sum = 0;
	
	/**
	 * 登录接口
	 *@param account
	 *@param pwd
	 *@param listener
	 */
	@Override
	public void login(final String account, final String pwd,
			final OnResultListener listener) {

		IWebKVParam param = new WebParam();	    
		param.put("account", account);
        param.put("password", pwd);
        param.put("userType", 1);
        
        query(cmd, param, new CustomRequest.OnRespListener() {
			
			@Override
			public void onResponse(int cmd, int state, String msg, String body) {
				
				if(state == 0 && body != null){
					
					JSONObject obj = JSON.parseObject(body);
					userId = obj.getLongValue("userId");
					String chcode = obj.getString("chcode");
					// Runs before the four threads are started, so every queryInterface call
					// inside them comes after this per-user init, which is keyed by the id as a
					// string.
					DatabaseManager.init(YLApplication.getContext(),userId+"");
					setCheckCode(chcode);
					setUserID((int)userId);
				    setUserName(account);
					
					// The listener is kept in a field so that jump can call it later, from
					// whichever thread finishes last.
					l = listener;
					// The four tasks start together and may finish in any order; none of them
					// waits for another.
					new Thread(info_run).start();
					
					new Thread(runnable3).start();
					new Thread(run4).start();
					new Thread(runnable5).start();
					
					
				}else{
					System.out.println("登录失败");
					if (listener != null) {
						
						listener.onResult(false, state, msg);
					}
				}
			}
			
		});
	}

	// 四个初始化任务都完成后才回调登录成功
	private void jump() {
		
		// Example: after three tasks sum is 3 and nothing happens; the fourth makes it 4, and the
		// listener gets (true, 0, userId). sum is not reset, so later calls that push it past 4
		// report nothing.
		sum++;
		
		if(sum == 4 && l !=null){
			System.out.println("-------jump");
			l.onResult(true, 0, userId);
		}
	}
	
	
	
}
