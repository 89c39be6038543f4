// Stand-in for the vendor's chat manager interface com.doctor.db.IChatManager, with the nested
// listener types its implementation (chat.ChatManager) and the fragments use. Its signatures
// name the project's beans ChatMessage and TaskInfo.
package com.doctor.db;

import com.obtenex.doctor.bean.ChatMessage;
import com.obtenex.doctor.bean.TaskInfo;

import java.util.List;

public interface IChatManager {
    void setId(int destId, int chatType, String destName);

    void receiveChatMessage(ChatMessage msg);

    void setOnReceivedChatMsgListener(OnReceivedChatMsgListener listener);

    void setOnUpdateShareListener(OnUpdateShareListener listener);

    int getChatMessageList(int myId, int friendId, int maxMsgId, int limit, List<ChatMessage> msgList);

    void sendChatMessage(ChatMessage msg, boolean isReSend, OnSendChatMessageListener listener);

    long saveChatMsg(ChatMessage msg);

    void SetSessionRefreshListener(OnSetSessionRefreshListener listener);

    void getTask(TaskInfo taskInfo);

    void setOngetRemindListener(OnGetRemind listener);

    interface OnReceivedChatMsgListener {
        void onReceivedChatMsg(ChatMessage msg);
    }

    interface OnSendChatMessageListener {
        void onSendChatMessage(boolean isSuccess, ChatMessage msg);
    }

    interface OnSetSessionRefreshListener {
        void onSetSessionRefresh();
    }

    interface OnGetRemind {
        void OngetRemind(TaskInfo taskInfo);
    }

    /** Set but never called back by the project's code, so it declares no callback. */
    interface OnUpdateShareListener {
    }

    /** The friend whose chat is open. */
    class ChatFriend {
        private int userId;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
