/*
 * Sends and receives one-to-one (chatType 0) and group (chatType 1) chat messages through a single
 * shared instance whose getInstance call looks up the database interfaces again each time it runs.
 * setId records the open conversation, and receiveChatMessage uses it to decide whether an
 * incoming message is stored as read and passed to onReceivedChatMsgListener, or stored as unread
 * with only a session-list refresh. sendChatMessage saves the message and writes a session row. It
 * then sends text straight through SendMsg, or for types 1 to 3 runs UpLoadTask, which checks the
 * file in the background, uploads it and then sends the returned URL. Every send response ends in
 * saveAndNotify, which reports to the listener stored by the latest sendChatMessage call and saves
 * successful messages again.
 */
package com.obtenex.doctor.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.doctor.db.IChatManager;
import com.doctor.db.SendMsg;
import com.doctor.patient.imagemanager.AudioFileManager;
import com.doctor.patient.imagemanager.IAudioFileManager;
import com.doctor.patient.imagemanager.IVideoFileManager;
import com.doctor.patient.imagemanager.VideoFileManager;
import com.rensabex.ndk.OnResponseListener;
import com.obtenex.doctor.app.YLApplication;
import com.obtenex.doctor.bean.ChatMessage;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.bean.GroupInfo;
import com.obtenex.doctor.bean.Sessions;
import com.obtenex.doctor.bean.TaskInfo;
import com.obtenex.doctor.db.DBMGroup;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.group.GroupUtil;
import com.obtenex.doctor.imagemanager.IImageFileManager;
import com.obtenex.doctor.imagemanager.ImageFileManager;
import com.obtenex.doctor.simple.SimpleOnFileUploaderListener;
import com.obtenex.doctor.util.BitmapUtil;
import com.obtenex.doctor.util.Common;
import com.obtenex.doctor.util.FileOperation;
import com.obtenex.doctor.util.PathUtil;
import com.obtenex.doctor.web.util.OnResultListener;
import com.obtenex.doctor.web.util.Web;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * 实现消息的收发
 */
public class ChatManager implements IChatManager {
    /**
     * Log tag used by the error logs inside UpLoadTask.
     */
    private static final String TAG = "ChatManager";

    /**
     * Receives each TaskInfo passed to getTask; while it is null, tasks are dropped.
     */
    private OnGetRemind OnGetRemindListener;
    /**
     * Created lazily and only once inside the synchronized getInstance, so every caller shares the
     * same destId, chatType and listeners.
     */
    private static IChatManager instance;
    private OnReceivedChatMsgListener onReceivedChatMsgListener;
    /**
     * The static database interfaces stay null until the first getInstance call and are reassigned
     * on each later call; receiveChatMessage returns early when chatMsgDBM is still null.
     */
    private static IDatabaseManager.IDBMChatMessage chatMsgDBM;
    /**
     * Set by receiveChatMessage for group messages; a null result means the group is not in the
     * local table, which starts a fetch through runnable.
     */
    private GroupInfo GroupInfo;
    private SendMsg sendMsg;
    private OnSendChatMessageListener onSendChatMessageListener;
    private OnUpdateShareListener updatesharelistener;
    /**
     * Target id of the open conversation, written by setId. Until setId runs, an incoming message
     * matches the open chat only if its sender or target id is -1.
     */
    private int destId = -1;
    /**
     * 0 for a one-to-one chat, 1 for a group. It selects the session fields in sendChatMessage and
     * the table saveChatMsg writes to, whatever the message's own chat type is.
     */
    private int chatType;
    private String destName;
    private static IDatabaseManager.IDBMFriends friedsDBM;
    private static IDatabaseManager.IDBMGroup idbmgroup;
    private ChatFriend friends;
    private static IDatabaseManager.IDBMLastMessage lastMessage;
    private static IDatabaseManager.IDBMLastMessage lastmessage;
    private OnSetSessionRefreshListener onSaveLastChatMsgListener;
    private int count = 0;
    private static IDatabaseManager.IDBMGroupChatMessage groupchatmessage;
    /**
     * Holds the group fetched by runnable; it is separate from the local gr variables declared in
     * receiveChatMessage and sendChatMessage.
     */
    private GroupInfo gr;
    private static IDatabaseManager.IDBMGroup dbmgroup;
    /**
     * Passes the group id from receiveChatMessage to runnable. The runnable reads it when the
     * thread runs rather than when it starts, so it sees the latest value written.
     */
    private int groupId;

    /**
     * Only getInstance creates the object; SendMsg is taken once here and used for every outgoing
     * send.
     */
    private ChatManager() {
        sendMsg = SendMsg.getInstance();
    }

    /**
     * Creates the instance on the first call only, but queries the database interfaces on every
     * call, so a later call replaces the static references for all users of the class.
     */
    public static synchronized IChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        chatMsgDBM = DatabaseManager.queryInterface(
                IDatabaseManager.IDBMChatMessage.class, IDatabaseManager.IDBMChatMessage.ID);

        friedsDBM = DatabaseManager.queryInterface(IDatabaseManager.IDBMFriends.class,
                IDatabaseManager.IDBMFriends.ID);
        groupchatmessage = DatabaseManager.queryInterface(
                IDatabaseManager.IDBMGroupChatMessage.class,
                IDatabaseManager.IDBMGroupChatMessage.ID);
        lastmessage = DatabaseManager.queryInterface(
                IDatabaseManager.IDBMLastMessage.class,
                IDatabaseManager.IDBMLastMessage.ID);
        dbmgroup = DatabaseManager.queryInterface(
                IDatabaseManager.IDBMGroup.class, IDatabaseManager.IDType.ID_GROUP_SHUJ);
        idbmgroup = DatabaseManager.queryInterface(DBMGroup.class,
                IDatabaseManager.IDType.ID_GROUP_SHUJ);

        return instance;
    }

    /**
     * Must be called when a conversation opens. receiveChatMessage compares incoming ids against
     * these values, and sendChatMessage builds session rows from them.
     */
    @Override
    public void setId(int destid, int type, String destName) {
        chatType = type;
        destId = destid;
        this.destName = destName;
    }

    /**
     * Drops messages sent by the current user, messages with null content and any message received
     * before the database is available. It then optionally alerts, builds a session row, and
     * stores the message as read or unread depending on whether it belongs to the open chat.
     */
    @Override
    public void receiveChatMessage(ChatMessage msg) {
        if (msg.getSourceUid() == Web.getgUserID())
            return;
        if (chatMsgDBM == null) {
            return;
        }
        if (msg.getContent() == null)
            return;
        // Each alert is posted with a random id, so a new notification does not replace an earlier
        // one; the notification carries only the default vibration and sound.
        if (Common.isSound) {
            NotificationManager mgr = (NotificationManager) YLApplication
                    .getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification nt = new Notification();
            nt.defaults = Notification.DEFAULT_VIBRATE;
            nt.defaults |= Notification.DEFAULT_SOUND;
            // Seeding with the current time and bounding by Integer.MAX_VALUE gives an id from 0
            // to 2147483646.
            int soundId = new Random(System.currentTimeMillis())
                    .nextInt(Integer.MAX_VALUE);
            mgr.notify(soundId, nt);
        }
        // Only for types 1 and 2 (image and audio, going by the send switch) is a thumbnail URL
        // derived from the content and stored on the message.
        if (msg.getMsgtype() == 1 || msg.getMsgtype() == 2) {
            String thumb = FileOperation.getThumbUrl(msg.getContent());
            msg.setThumb(thumb);
        }
        // Every incoming message gets direction 11 before it is stored.
        msg.setDirecTion(11);
        Sessions session = new Sessions();
        session.setUerType(msg.getSrctype());
        session.setMsgId(msg.getMessageID());
        session.setMsgType(msg.getMsgtype());
        session.setContent(msg.getContent());
        session.setCreateTime(msg.getCreateDate());
        session.setUserName(msg.getUserName());
        session.setSessiontype(msg.getChatType());

        // 通过查询数据库的id,获取好友的信息
        FriendInfo friend = friedsDBM.queryFriendId(msg.getSourceUid());
        // Looked up by the target id, which is the group id for a group message. When it is found,
        // its name replaces the user name in a group session.
        GroupInfo gr = dbmgroup.queryById(msg.getDestUid());
        // An incoming message belongs to the open chat when its sender is destId and its chat type
        // is chatType, or when its target id and target type both match destId and chatType.
        // Anything else is stored with isread 2, and only the session list is refreshed.
        if ((msg.getSourceUid() != destId || msg.getChatType() != chatType)
                && (msg.getDestUid() != destId || msg.getDestType() != chatType)) {

            // Messages outside the open chat are stored with isread 2 and are not passed to
            // onReceivedChatMsgListener. A one-to-one message goes to the personal table with the
            // friend's portrait if the friend is known; a group message goes to the group table.
            msg.setIsread(2);
            if (msg.getChatType() == 0) {
                if (friend != null) {
                    session.setHeadPortrait(friend.getHeadportRait());

                }
                session.setUserId(msg.getSourceUid());
                session.setGroupid(0);
                chatMsgDBM.inser(msg);
                lastmessage.inser(session);
                if (onSaveLastChatMsgListener != null) {
                    System.out.println("---------调用");
                    onSaveLastChatMsgListener.onSetSessionRefresh();
                }
            } else if (msg.getChatType() == 1) {
                if (gr != null) {
                    session.setUserName(gr.getGroupName());
                }
                session.setUserId(msg.getSourceUid());
                session.setGroupid(msg.getDestUid());
                groupchatmessage.inser(msg);
                lastmessage.inser(session);
                // If the group is missing locally, the refresh is left to runnable, which calls it
                // only after the fetched group has been inserted, so the list can show the group's
                // data; a failed fetch skips the refresh entirely.
                GroupInfo = idbmgroup.queryById(msg.getDestUid());
                if (GroupInfo == null) {
                    groupId = msg.getDestUid();
                    new Thread(runnable).start();
                } else {
                    if (onSaveLastChatMsgListener != null) {
                        System.out.println("---------调用");
                        onSaveLastChatMsgListener.onSetSessionRefresh();
                    }
                }

            }
        } else {
            // Messages for the open chat are stored with isread 1, and a duplicate insert (-2)
            // stops handling before the session row and listener.
            msg.setIsread(1);
            if (msg.getChatType() == 0) {
                if (friend != null) {
                    session.setHeadPortrait(friend.getHeadportRait());
                }
                session.setUserId(msg.getSourceUid());
                session.setGroupid(0);
                long id = chatMsgDBM.inser(msg);
                // If the insert returns -2 (a duplicate), handling stops here, so neither the
                // session row nor onReceivedChatMsgListener sees this message. The group branch
                // below does the same.
                if (id == -2)
                    return;
            } else if (msg.getChatType() == 1) {
                if (gr != null) {
                    session.setUserName(gr.getGroupName());
                }
                session.setUserId(msg.getSourceUid());
                session.setGroupid(msg.getDestUid());
                long result = groupchatmessage.inser(msg);
                if (result == -2)
                    return;
            }
            // This runs for any chat type that did not return early, including types other than 0
            // and 1. In that case nothing is inserted into a message table, but the session row
            // and listener still receive the message.
            lastmessage.inser(session);
            if (onReceivedChatMsgListener != null) {
                onReceivedChatMsgListener.onReceivedChatMsg(msg);
            }
        }
    }

    /**
     * Runs on its own thread and asks GroupUtil for the group named by groupId on behalf of the
     * current user. On success it stores the group and refreshes the session list; on failure it
     * does nothing.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            new GroupUtil().getGroupInfo(Web.getgUserID(), groupId,
                    new OnResultListener() {
                        @Override
                        public void onResult(boolean isSuccess, int errorCode,
                                                Object obj) {
                            if (isSuccess) {
                                System.out.println("jinnn");
                                gr = (GroupInfo) obj;
                                idbmgroup.inser(gr);
                                if (onSaveLastChatMsgListener != null) {
                                    System.out.println("---------调用");
                                    onSaveLastChatMsgListener.onSetSessionRefresh();
                                }
                            }
                        }
                    });
        }
    };

    /**
     * Writes the session row first, then marks the message read (1) only when its sender equals
     * the open friend's user id, otherwise unread (0) with a session refresh. The message row is
     * inserted last, so the listener sees the message before it is stored.
     */
    private void notifySessionIsF(Sessions session, ChatMessage msg) {
        lastMessage.inser(session);
        if (friends != null) {
            if (msg.getSourceUid() == friends.getUserId()) {
                // 一样说明当前聊天的界面为被操作的界面，直接更新界面
                msg.setIsread(1);
                if (onReceivedChatMsgListener != null) {
                    onReceivedChatMsgListener.onReceivedChatMsg(msg);
                }
            } else {
                msg.setIsread(0);
                if (onSaveLastChatMsgListener != null) {
                    System.out.println("---------调用");
                    onSaveLastChatMsgListener.onSetSessionRefresh();
                }
            }
        } else {
            msg.setIsread(0);
            if (onSaveLastChatMsgListener != null) {
                System.out.println("---------调用");
                onSaveLastChatMsgListener.onSetSessionRefresh();
            }
        }
        chatMsgDBM.inser(msg);

    }

    @Override
    public void setOnReceivedChatMsgListener(
            OnReceivedChatMsgListener onReceivedChatMsgListener) {
        this.onReceivedChatMsgListener = onReceivedChatMsgListener;
    }

    @Override
    public void setOnUpdateShareListener(
            IChatManager.OnUpdateShareListener onUpdateShareListener) {
        this.updatesharelistener = onUpdateShareListener;
    }

    /**
     * Returns 0 without touching msgList when the chat table is not available; otherwise it
     * delegates the paged query and returns its count.
     */
    @Override
    public int getChatMessageList(int myid, int friendid, int maxMsgId,
                                  int limit, List<ChatMessage> msgList) {
        if (chatMsgDBM == null)
            return 0;
        else
            return chatMsgDBM.queryPersonal(myid, friendid, maxMsgId, limit,
                    msgList);
    }

    /**
     * Saves a new message first, writes its session row, stores the caller's listener in the
     * shared field, then dispatches by type. Type 0 is sent directly; types 1 to 3 go through
     * UpLoadTask; any other type writes the session row but sends nothing and never calls the
     * listener.
     */
    @Override
    public void sendChatMessage(ChatMessage msg, boolean isReSend,
                                OnSendChatMessageListener OnSendChatMessageListener) {
        // A resend skips the first save; saveAndNotify still saves the message again after a
        // successful response.
        if (!isReSend) {
            saveChatMsg(msg);
        }
        // *********此处将需要表示的msg存入到lastmessage表中*****************
        FriendInfo friendinfo = friedsDBM.queryFriendId(msg.getDestUid());
        GroupInfo gr = dbmgroup.queryById(msg.getDestUid());
        Sessions session = new Sessions();

        // userId starts as the message's target id. For chatType 0 it is replaced by destId; for
        // groups it stays and groupid is set to destId.
        session.setUserId(msg.getDestUid());
        // 设置消息的接收发
        session.setUerType(msg.getDestType());
        session.setMsgId(msg.getMessageID());
        session.setMsgType(msg.getMsgtype());
        session.setContent(msg.getContent());
        session.setUserName(msg.getUserName());
        // The session time is the local clock at send time; only the stored message later gets the
        // server time from the response.
        session.setCreateTime(System.currentTimeMillis());
        session.setSessiontype(chatType);
        if (chatType == 0) {
            session.setUserId(destId);
        } else if (chatType == 1) {
            if (gr != null) {
                session.setUserName(gr.getGroupName());
            }
            session.setGroupid(destId);
        }
        System.out.println("----------" + msg.getDestType());

        // The friend lookup is applied last, so if the target id matches both a friend and a
        // group, the friend's name replaces the group name.
        if (friendinfo != null) {
            session.setUserName(friendinfo.getUserName());
            session.setHeadPortrait(friendinfo.getHeadportRait());

            session.setSex(friendinfo.getSex());
        }
        lastmessage.inser(session);

        // 发送具体消息处
        onSendChatMessageListener = OnSendChatMessageListener;
        switch (msg.getMsgtype()) {
            case 0:
                sendNormalMsg(msg);
                break;
            case 1:
            case 2:
            case 3:
                // Without an SD card the send fails at once, though a non-resend message has
                // already been saved and its session row written.
                if (!FileOperation.hasSDcard()) {
                    onSendChatMessageListener.onSendChatMessage(false, null);
                    break;
                }
                new UpLoadTask().execute(msg);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the text and converts the response. Code 0 gives status 1 and success, any other code
     * gives status 2; the server time is in seconds and is multiplied by 1000, so 1500 becomes
     * 1500000 ms.
     */
    private void sendNormalMsg(final ChatMessage msg) {
        System.out.println("----------------发送");
        sendMsg.sendMsg(new OnResponseListener() {
            @Override
            public void onResponse(int code, int msgId, int sequence, long time) {
                msg.setStatus(code == 0 ? 1 : 2);
                msg.setCreateDate(time * 1000);
                saveAndNotify(code == 0 ? true : false, msg);
            }

        }, msg.getDestUid(), Common.HUANGZHE, chatType, msg.getMsgtype(),
                msg.getContent(), msg.getContent().length(), msg.getFileSize(),
                msg.getTimeLen(), 1);
    }

    /**
     * The listener receives the message on success and null on failure. Only successes are saved
     * again, so a failed status 2 stays on the in-memory message and is not written to the table
     * here.
     */
    private void saveAndNotify(boolean isSuccess, ChatMessage msg) {
        System.out.println("!!!!!!!!!!!!!" + (isSuccess ? "发送成功" : "发送失败") + ",msg:"
                + msg.getContent());
        if (onSendChatMessageListener != null) {

            onSendChatMessageListener.onSendChatMessage(isSuccess,
                    isSuccess ? msg : null);
        }
        System.out.println(">>>>>>>>>>>>>>saveAndNotify");
        if (isSuccess) {

            saveChatMsg(msg);
        }
    }

    /**
     * Returns -1 for a null message. One-to-one rows are matched by message id, group rows by the
     * whole message. An update returns the message's own id; an insert returns what the table's
     * inser returns.
     */
    @Override
    public long saveChatMsg(ChatMessage msg) {
        long status = -1;
        if (msg == null) {
            return status;
        }
        boolean isFriendMsg = (chatType == 0);
        if (isFriendMsg) {
            if (chatMsgDBM.isExist(msg.getId())) {
                chatMsgDBM.update(msg);
                status = msg.getId();
            } else {
                status = chatMsgDBM.inser(msg);
            }
        } else if (groupchatmessage.isExist(msg)) {
            groupchatmessage.update(msg);
            status = msg.getId();
        } else {
            status = groupchatmessage.inser(msg);
        }
        return status;
    }

    @Override
    public void SetSessionRefreshListener(
            OnSetSessionRefreshListener onSetSessionRefreshListener1) {
        this.onSaveLastChatMsgListener = onSetSessionRefreshListener1;

    }

    /**
     * 上传数据
     *
     */

    class UpLoadTask extends AsyncTask<ChatMessage, Integer, Boolean> {

        /**
         * The three file managers are fetched per task instance. Each upload below uses the
         * manager for the message type chosen in onPostExecute.
         */
        private IImageFileManager imageFileManager = ImageFileManager
                .getInstance();
        private IVideoFileManager videoFileManager = VideoFileManager
                .getInterface();
        private IAudioFileManager audioFileManager = AudioFileManager
                .getInterface();
        /**
         * Set in doInBackground and read later by onPostExecute and the upload callbacks, which
         * all change this same message object.
         */
        private ChatMessage msg;

        /**
         * Only checks that the local file exists, off the main thread; the upload itself starts in
         * onPostExecute. Type 0 returns false here, which onPostExecute reports as a failure.
         */
        @Override
        protected Boolean doInBackground(ChatMessage... params) {
            msg = params[0];
            boolean isOk = false;
            switch (msg.getMsgtype()) {
                case 0:
                    break;
                case 1:
                case 2:
                case 3:
                    isOk = sendMultiMediaMsg(msg);
                    break;
            }
            return isOk;
        }

        /**
         * Builds an image thumbnail for type 1 or a 200x200 micro video thumbnail for type 3, and
         * returns null for other types or when building or saving fails. The bitmap is recycled
         * only after a successful save.
         */
        private String createThumbnail(String path, byte msgType) {
            String thumbPath = null;
            Bitmap thrumBmp = null;
            if (msgType == 1) {
                // 预先额创建缩略图
                thrumBmp = BitmapUtil.createImageThumbnail(path);
            } else if (msgType == 3) {
                thrumBmp = BitmapUtil.getVideoThumbnail(path, 200, 200,
                        MediaStore.Images.Thumbnails.MICRO_KIND);
            }
            if (thrumBmp == null) {
                Log.e(TAG, "生成图片缩略图失败");
                return thumbPath;
            }
            // The file name comes from the current millisecond, so two thumbnails made in the same
            // millisecond get the same path.
            String thumName = "THUMB_" + System.currentTimeMillis() + ".jpg";
            thumbPath = PathUtil.FRIENDS_PICTURE_PATH_IN_SDCARD + thumName; // 写在SD卡上的路径

            if (!BitmapUtil.saveBitmap2file(thrumBmp, thumbPath)) {
                Log.e(TAG, "保存图片缩略图失败");
                thumbPath = null;
            } else if (!thrumBmp.isRecycled()) {
                thrumBmp.recycle();
            }
            return thumbPath;
        }

        /**
         * True only for a non-null, non-empty content path that names an existing file; for
         * example, content "" or a deleted file gives false.
         */
        private boolean sendMultiMediaMsg(ChatMessage msg) {
            boolean res = false;
            if (msg != null) {
                String path = msg.getContent();
                if (path != null && !path.equals("") && new File(path).exists()) {
                    res = true;
                }
            }
            return res;
        }

        /**
         * Uploads the file named by the content. A non-zero result code, a null file name, a
         * missing file or an exception reports failure; on success the content becomes the
         * returned name and the message is sent, taking the server message id, sequence and time
         * from the response.
         */
        private void sendAudio() {
            String audioPath = msg.getContent();
            audioFileManager.upload(audioPath, new SimpleOnFileUploaderListener() {
                @Override
                public void onNoFileError() {
                    onSendChatMessageListener.onSendChatMessage(false, null);
                }

                @Override
                public void onUploadSuccess(int i, String fileName,
                                            String thumbFileName) {

                    if (i != 0) {
                        onSendChatMessageListener.onSendChatMessage(false, null);
                        return;
                    }
                    if (fileName == null) {
                        Log.e(TAG, "上传失败");
                        msg.setStatus(2);
                        onSendChatMessageListener.onSendChatMessage(false, null);
                    } else {
                        // Content is replaced before sending because both the content and the
                        // length argument are read from it, so the server receives the uploaded
                        // name, not the local path.
                        String urlStr = fileName;
                        msg.setContent(urlStr);

                        System.out.println("----timline" + msg.getTimeLen());
                        sendMsg.sendMsg(
                                new OnResponseListener() {
                                    @Override
                                    public void onResponse(int code, int msgId, int sequence, long time) {
                                        msg.setStatus(code == 0 ? 1 : 2);
                                        msg.setMessageID(msgId);
                                        msg.setSequence(sequence);
                                        msg.setCreateDate(time * 1000);
                                        saveAndNotify(code == 0 ? true : false, msg);
                                    }

                                }, msg.getDestUid(), Common.HUANGZHE, chatType,
                                msg.getMsgtype(), msg.getContent(), msg.getContent()
                                        .length(), msg.getFileSize(), msg.getTimeLen(),
                                1);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    onSendChatMessageListener.onSendChatMessage(false, null);
                }

            });

        }

        /**
         * 发送视频
         */

        private void sendVideo() {
            // Same flow as the audio upload, except that on success the returned preview name is
            // also stored as the thumbnail before sending.
            String videoPath = msg.getContent();
            videoFileManager.upload(videoPath, new SimpleOnFileUploaderListener() {
                @Override
                public void onNoFileError() {
                    onSendChatMessageListener.onSendChatMessage(false, null);

                }

                @Override
                public void onUploadSuccess(int i, String fileUrl,
                                            String filePre) {
                    if (i != 0) {
                        onSendChatMessageListener.onSendChatMessage(false, null);
                        return;
                    }
                    if (fileUrl == null) {
                        Log.e(TAG, "上传失败");
                        msg.setStatus(2);
                        onSendChatMessageListener.onSendChatMessage(false, null);
                    } else {
                        String urlStr = fileUrl;
                        String urlThumb = filePre;
                        System.out.println("------缩略图路径：" + urlThumb);
                        msg.setThumb(urlThumb);
                        msg.setContent(urlStr);

                        sendMsg.sendMsg(
                                new OnResponseListener() {
                                    @Override
                                    public void onResponse(int code, int msgId, int sequence, long time) {
                                        msg.setStatus(code == 0 ? 1 : 2);
                                        msg.setMessageID(msgId);
                                        msg.setSequence(sequence);
                                        msg.setCreateDate(time * 1000);
                                        saveAndNotify(code == 0 ? true : false, msg);
                                    }

                                }, msg.getDestUid(), Common.HUANGZHE, chatType,
                                msg.getMsgtype(), msg.getContent(), msg.getContent()
                                        .length(), msg.getFileSize(), msg.getTimeLen(),
                                1);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    onSendChatMessageListener.onSendChatMessage(false, null);

                }

                @Override
                public void onLoading(long total, long current) {
                    super.onLoading(total, current);
                    System.out.println("上传：" + current + "/" + total);
                }
            });

        }

        /**
         * Uploads the image. On success it builds a local thumbnail from the original file and
         * passes it, with the friends picture directory and the returned thumbnail name, to
         * moveAndRenameImage before storing both URLs on the message and sending it.
         */
        private void sendImage() {
            String imagePath = msg.getContent();
            imageFileManager.upload(imagePath, new SimpleOnFileUploaderListener() {
                @Override
                public void onNoFileError() {
                    onSendChatMessageListener.onSendChatMessage(false, null);

                }

                @Override
                public void onUploadSuccess(int i, String fileUrl,
                                            String filePre) {
                    if (i != 0) {
                        onSendChatMessageListener.onSendChatMessage(false, null);
                        return;
                    }
                    if (fileUrl == null) {
                        Log.e(TAG, "上传图片失败");
                        msg.setStatus(2);
                        onSendChatMessageListener.onSendChatMessage(false, null);
                    } else {
                        String urlStr = fileUrl;
                        String urlThumb = filePre;

                        // imagePath was read before setContent replaces it, so the thumbnail is
                        // made from the local file rather than the uploaded URL; a null thumbnail
                        // just skips the move.
                        String thumbPath = createThumbnail(imagePath,
                                (byte) 1);
                        if (thumbPath != null) {
                            imageFileManager.moveAndRenameImage(thumbPath,
                                    PathUtil.FRIENDS_PICTURE_PATH_IN_SDCARD,
                                    urlThumb);
                        }
                        msg.setThumb(urlThumb);
                        msg.setContent(urlStr);
                        sendMsg.sendMsg(
                                new OnResponseListener() {
                                    @Override
                                    public void onResponse(int code, int msgId, int sequence, long time) {
                                        msg.setStatus(code == 0 ? 1 : 2);
                                        msg.setMessageID(msgId);
                                        msg.setSequence(sequence);
                                        msg.setCreateDate(time * 1000);
                                        saveAndNotify(code == 0 ? true : false, msg);
                                    }

                                }, msg.getDestUid(), Common.HUANGZHE, chatType,
                                msg.getMsgtype(), msg.getContent(), msg.getContent()
                                        .length(), msg.getFileSize(), msg.getTimeLen(),
                                1);

                    }
                }

                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "上传失败onFailure");
                    onSendChatMessageListener.onSendChatMessage(false, null);

                }

                @Override
                public void onLoading(long total, long current) {
                    super.onLoading(total, current);
                    System.out.println("上传：" + current + "/" + total);
                }

            });

        }

        /**
         * Runs on the main thread. A false result or a null message reports failure; otherwise it
         * starts the upload for types 1 (image), 2 (audio) and 3 (video).
         */
        @Override
        protected void onPostExecute(Boolean result) {

            if (result && msg != null) {
                switch (msg.getMsgtype()) {
                    case 0:
                        break;
                    case 1:
                        sendImage();
                        break;
                    case 2:
                        sendAudio();
                        break;
                    case 3:
                        sendVideo();
                        break;
                }
            } else {
                onSendChatMessageListener.onSendChatMessage(false, null);
            }
        }

    }

    /**
     * Forwards the task to the reminder listener; without a listener the task is dropped.
     */
    @Override
    public void getTask(TaskInfo taskInfo) {
        if (OnGetRemindListener != null) {
            System.out.println("llll1--2");
            OnGetRemindListener.OngetRemind(taskInfo);
        }

    }

    @Override
    public void setOngetRemindListener(OnGetRemind OnGetRemindListener) {
        this.OnGetRemindListener = OnGetRemindListener;
    }
}
