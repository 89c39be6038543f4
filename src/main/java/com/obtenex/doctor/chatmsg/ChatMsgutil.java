/*
 * Wraps the chat commands on the server: each method packs its int arguments into a WebParam,
 * sends them through the inherited query with its own command number, and handles the reply in an
 * anonymous callback. That callback treats state 0 as success, turns a JSON array field of the
 * body into a bean list where a list is expected, and reports to the caller's OnResultListener as
 * (ok, state, payload). On failure the server's msg is passed on as the payload. A null listener
 * is accepted by every method, and the result is then dropped.
 */
package com.obtenex.doctor.chatmsg;

import com.alibaba.fastjson.JSON;
import com.obtenex.doctor.bean.ChatMsg;
import com.obtenex.doctor.bean.Sessions;
import com.obtenex.doctor.web.util.CustomRequest;
import com.obtenex.doctor.web.util.IWebKVParam;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;
import com.obtenex.doctor.web.util.WebParam;

import java.util.List;

public class ChatMsgutil extends Web implements IChatMsgutil {
    /**
     * Path handed to the Web base in the constructor; the four methods share it and differ only by
     * command number.
     */
    private static final String url = "/chat";
    private static final int session_cmd = 120001;
    private static final int delete_session_cmd = 120002;
    private static final int check_message_record_cmd = 120003;
    private static final int unread_message_cmd = 120004;
    private static final int set_disturb_cmd = 50005;
    public ChatMsgutil() {

        super(url);
    }

    @Override
    public void getSession(int userId, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId", userId);
        // The callback's own cmd argument is not read; the branch depends only on state.
        query(session_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String msg, String body) {

                if(state != 0){

                    if (listener != null)
                        listener.onResult(false,state,msg);
                }else {
                    // On success the body is a JSON object whose SESSIONLIST field holds an array,
                    // e.g. {"SESSIONLIST":[{...},{...}]} yields a two-element List<Sessions>.
                    String sessionList = JSON.parseObject(body).getString("SESSIONLIST");
                    List<Sessions> sessionsList = JSON.parseArray(sessionList, Sessions.class);
                    if(listener != null)
                        listener.onResult(true,state,sessionsList);
                }

            }
        });
    }

    @Override
    public void delSession(int userId, int sessionType, int dstId, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId",userId);
        param.put("sessionType",sessionType);
        param.put("dstId",dstId);
        query(delete_session_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if(state != 0){
                    System.out.println("删除会话失败");
                    if(listener != null)
                        listener.onResult(false,state,msg);
                }else {
                    // Success reports this fixed text rather than the server's msg, so callers see
                    // the same message after every successful delete.
                    String message = "删除会话成功";
                    if(listener != null)
                        listener.onResult(true,state,message);
                }
            }
        });
    }

    @Override
    public void getChatMsg(int userId, int sessionType, int dstId, int inorder, int msgId, int pageSize, final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId",userId);
        param.put("sessionType", sessionType);
        param.put("dstId",dstId);
        param.put("inorder", inorder);
        param.put("msgId",msgId);
        // inorder, msgId and pageSize are sent unchanged; which records come back is decided by
        // the server.
        param.put("pageSize", pageSize);
        query(check_message_record_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String msg, String body) {
                if(state != 0){
                    System.out.println("获取聊天消息记录");
                    if(listener != null)
                        listener.onResult(false,state,msg);
                }else {
                    // Same pattern as getSession, but the array is read from the CHATLIST field
                    // into ChatMsg beans.
                    String chatList = JSON.parseObject(body).getString("CHATLIST");
                    List<ChatMsg> chatMsgList = JSON.parseArray(chatList,ChatMsg.class);
                    if(listener != null)
                        listener.onResult(true,state,chatMsgList);
                }
            }
        });
    }

    @Override
    public void getUnreadMsg(int userId, int sessionType, int dstId,final OnResultListener listener) {
        IWebKVParam param = new WebParam();
        param.put("userId",userId);
        param.put("sessionType", sessionType);
        param.put("dstId", dstId);
        query(unread_message_cmd, param, new CustomRequest.OnRespListener() {
            @Override
            public void onResponse(int cmd, int state, String msg, String body) {

                if(state != 0){
                    if (listener != null)
                        listener.onResult(false,state,msg);
                }else {
                    // Success also reports msg rather than anything parsed; body is never read in
                    // this callback, so its content does not reach the caller.
                    if (listener != null)
                        listener.onResult(true,state,msg);

                }
            }
        });
    }
}
