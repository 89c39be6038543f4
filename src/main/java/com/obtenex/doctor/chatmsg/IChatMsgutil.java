/*
 * Declares the chat operations that ChatMsgutil implements; every method is void and reports only
 * through the OnResultListener it is given.
 */
package com.obtenex.doctor.chatmsg;

import com.obtenex.doctor.web.util.OnResultListener;

public interface IChatMsgutil {

    /**
     * 获取会话列表
     * */
    void getSession(int userId, OnResultListener listener);
    /**
     * 删除会话
     * */
    void delSession(int userId, int sessionType, int dstId, OnResultListener listener);
    /**
     * 查看聊天消息记录
     * */
    void getChatMsg(int userId, int sessionType, int dstId, int inorder, int msgId, int pageSize, OnResultListener listener);

    /**
     * 获取未读消息
     * */
    void getUnreadMsg(int userId, int sessionType, int dstId, OnResultListener listener);

}
