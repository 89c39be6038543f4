package com.obtenex.doctor.group;

import com.obtenex.doctor.web.util.OnResultListener;

/**
 * 群操作
 */
public interface IGroupUtil {

    /**
     * 创建群
     *@param userId       用户ID
     *@param friendIds    群成员IDS
     *@param l            接口回调
     */
    void getCreateGroup(long userId, String friendIds,OnResultListener l);

    /**
     * 修改群名称
     *@param userId
     *@param groupId
     *@param groupName
     *@param l 
     */
    void updateGroupName(long userId, long groupId, String groupName, 
            OnResultListener l);

    /**
     * 群添加用户
     *@param groupId 群ID
     *@param toIds 群用户IDS
     *@param userId 群主ID
     *@param l
     */
    void getAddGroupUser(long groupId, String toIds, long userId, 
            OnResultListener l);

    /**
     * 群删除用户
     *@param groupId
     *@param dstIds
     *@param userId
     *@param l
     */
    void getDeleteGroupUser(long groupId, String dstIds, long userId, 
            OnResultListener l);

    /**
     * 用户退出群
     *@param groupId 群ID
     *@param userId
     *@param l
     */
    void getdissolvedGroup(long groupId, long userId, OnResultListener l);

    /**
     * 获取群详细信息
     *@param userId
     *@param groupId
     *@param listener
     */
    void getGroupInfo(int userId, int groupId, OnResultListener listener);

    /**
     * 获取用户所有的群数据
     *@param userId
     *@param listener 
     */
    void getAllGroup(int userId, OnResultListener listener);

}
