// Stand-in for the Java side of the native chat library and its chat server, which cannot be had.
// It carries the chat through the app's server stand-in instead, at the app's server setting
// com.obtenex.doctor.net.api.Api.getBaseUrl(): NOT at the host the code names in
// JNICallbackService.CTRL_ACCESSSERVER_IP / CTRL_ACCESSSERVER_PORT, which initJNI receives and
// ignores. The chat server is plain rows there, reached with the stand-in's generic operations:
// - login: old_user/get with the user id and check code (a wrong pair is refused), then a row in
//   chat_login; the answer goes to the order handler as command 3 {"ret":0|-1,"error":...}.
// - receiving: after a login a thread polls chat_msg/list for the user's unread rows (RECEIVER =
//   the user, READ = 0) every POLL_MS, marks each read (chat_msg/update) and hands it to the order
//   handler as command 22, with the fields the native side sends (fromId, fromUserType, toId,
//   toType = the chat type, 0 one to one, 1 group, msgtype, msg, fileSize, timeLen, msgId, time in
//   seconds).
// - sending (com.doctor.db.SendMsg): one chat_msg row per receiver, see send.
// A patient's side is simulated by adding such rows to chat_msg (RECEIVER = the doctor).
package com.rensabex.ndk;

import android.os.Handler;

import com.obtenex.doctor.net.api.Api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JNI {
    static final long POLL_MS = 300;
    /** Set by JNICallBack; receives native commands as (what = command, obj = JSON text). */
    private static Handler orderHandler;
    private static int userId;
    private static int userType;
    /** Raised by every login and logout, so an older poller stops. */
    private static volatile int session;

    public static void initJNI(String ip, int port, boolean openGlEs20) {
    }

    public static void login(final int uid, final int type, final String userName, final String chcode, final int time) {
        final int mine;
        synchronized (JNI.class) {
            mine = ++session;
        }
        Thread thread = new Thread("chat-login") {
            @Override
            public void run() {
                int ret = 0;
                String info = "登录成功";
                try {
                    JSONObject user = new JSONObject();
                    user.put("userId", uid);
                    user.put("chcode", chcode == null ? "" : chcode);
                    JSONObject reply = post("old_user/get", user);
                    if (reply.optInt("code", 1) != 0) {
                        ret = -1;
                        info = "聊天服务器拒绝登录：" + reply.optString("msg");
                    } else {
                        JSONObject row = new JSONObject();
                        row.put("USERID", uid);
                        row.put("USERTYPE", type);
                        row.put("USERNAME", userName);
                        row.put("TIME", time);
                        post("chat_login/add", row);
                    }
                } catch (IOException | JSONException e) {
                    ret = -1;
                    info = "无法连接聊天服务器：" + e.getMessage();
                }
                if (mine != session) return;
                if (ret == 0) {
                    userId = uid;
                    userType = type;
                }
                command(3, "{\"ret\":" + ret + ",\"error\":" + JSONObject.quote(info) + "}");
                if (ret == 0) poll(mine);
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    private static void poll(int mine) {
        while (mine == session) {
            try {
                JSONObject filter = new JSONObject();
                filter.put("RECEIVER", userId);
                filter.put("READ", 0);
                filter.put("orderBy", "msgId");
                JSONArray rows = post("chat_msg/list", filter).optJSONArray("data");
                for (int i = 0; rows != null && i < rows.length() && mine == session; i++) {
                    JSONObject row = rows.getJSONObject(i);
                    JSONObject read = new JSONObject();
                    read.put("msgId", field(row, "msgId"));
                    read.put("READ", 1);
                    post("chat_msg/update", read);
                    JSONObject msg = new JSONObject();
                    for (String name : new String[]{"fromId", "fromUserType", "toId", "toType", "msgtype", "msg",
                            "fileSize", "timeLen", "msgId", "time"}) {
                        msg.put(name, field(row, name));
                    }
                    command(22, msg.toString());
                }
            } catch (IOException | JSONException e) {
                // the server is not reachable now: try again on the next round
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Stores a message for its receivers: for a group chat (chatType 1) every member of the group
     * (old_group) but the sender, otherwise destUid. Returns {msgId, time in seconds}; null when not
     * logged in or the server cannot be reached.
     */
    public static long[] send(int destUid, int destType, int chatType, int msgType, String content, long fileSize,
                       long timeLen) {
        if (session == 0 || userId == 0) return null;
        try {
            List<Object> receivers = new ArrayList<Object>();
            if (chatType == 1) {
                JSONObject group = new JSONObject();
                group.put("groupId", destUid);
                JSONObject found = post("old_group/get", group).optJSONObject("data");
                JSONArray members = found == null ? null : found.optJSONArray("members");
                for (int i = 0; members != null && i < members.length(); i++) {
                    Object member = field(members.getJSONObject(i), "userId");
                    if (!String.valueOf(userId).equals(String.valueOf(member))) receivers.add(member);
                }
            } else {
                receivers.add(destUid);
            }
            if (receivers.isEmpty()) return null;
            long time = System.currentTimeMillis() / 1000;
            long msgId = 0;
            for (Object receiver : receivers) {
                JSONObject row = new JSONObject();
                if (msgId != 0) row.put("msgId", msgId);
                row.put("fromId", userId);
                row.put("fromUserType", userType);
                row.put("toId", destUid);
                row.put("toType", chatType);
                row.put("destType", destType);
                row.put("msgtype", msgType);
                row.put("msg", content);
                row.put("fileSize", fileSize);
                row.put("timeLen", timeLen);
                row.put("time", time);
                row.put("RECEIVER", receiver);
                row.put("READ", 0);
                JSONObject reply = post("chat_msg/add", row);
                if (reply.optInt("code", 1) != 0) return null;
                if (msgId == 0) msgId = reply.getJSONObject("data").getLong(key(reply.getJSONObject("data"), "msgId"));
            }
            return new long[]{msgId, time};
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Commands wait here until JNICallBack has a handler (the service may start after a login). */
    private static final List<Object[]> waiting = new ArrayList<Object[]>();

    private static synchronized void command(int what, String json) {
        waiting.add(new Object[]{what, json});
        flush();
    }

    static synchronized void setOrderHandler(Handler handler) {
        orderHandler = handler;
        flush();
    }

    private static void flush() {
        if (orderHandler == null) return;
        for (Object[] c : waiting) orderHandler.obtainMessage((Integer) c[0], c[1]).sendToTarget();
        waiting.clear();
    }

    /** The row's field spelled in any case (the server stand-in keeps the first spelling it got). */
    private static Object field(JSONObject row, String name) throws JSONException {
        return row.get(key(row, name));
    }

    private static String key(JSONObject row, String name) {
        for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.replace("_", "").equalsIgnoreCase(name)) return key;
        }
        return name;
    }

    private static JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        String base = Api.getBaseUrl();
        HttpURLConnection http = (HttpURLConnection) new URL(base.endsWith("/") ? base + path : base + "/" + path).openConnection();
        http.setConnectTimeout(5000);
        http.setReadTimeout(10000);
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
            return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            http.disconnect();
        }
    }

    public static void loginOutClassRoom() {
        synchronized (JNI.class) {
            session++;
        }
        userId = 0;
    }

    public static void releaseJNI() {
        loginOutClassRoom();
    }
}
