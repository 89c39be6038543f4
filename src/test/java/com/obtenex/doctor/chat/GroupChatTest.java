/*
 * Checks the older chat against the server's chat tables and the app's local database. A patient's
 * message is posted with patientSends, then must appear in the session list on the bottom_3 tab
 * and in an opened ChatActivity. Each test first waits for doctor 1's chat_login row, so messages
 * are posted only after the app has logged in to the chat server. Group messages go to toId 101
 * with chat type 1, private ones to toId 1 with type 0; later checks read the stored session rows
 * and message row ids through DatabaseManager.
 */
package com.obtenex.doctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.bean.ChatMessage;
import com.obtenex.doctor.bean.Sessions;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Chat in a consultation group, and the picture and voice messages the chat shows. */
public class GroupChatTest extends ChatBase {

    @Test
    public void groupMessageArrivesAndReplyReachesEveryMember() {
        MainActivity main = openMain();
        waitFor(() -> !rows("chat_login", "USERID", 1).isEmpty());
        // Patient 202 writes to group 101, so the session row is named after the group and counts
        // one unread.
        patientSends(202, 101, 1, 0, "各位医生好，我这两天血压偏高", 0);
        main.findViewById(R.id.bottom_3).performClick();
        waitFor(() -> texts(main).contains("各位医生好，我这两天血压偏高"));
        ListView sessions = (ListView) main.findViewById(R.id.listv);
        View row = sessions.getChildAt(0);
        assertEquals("刘芳会诊群", ((TextView) row.findViewById(R.id.contact_name)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.statistical)).getText().toString());

        sessions.performItemClick(row, 0, 0);
        ChatActivity chat = open(main, ChatActivity.class);
        String shown = texts(chat);
        assertTrue(shown, shown.contains("刘芳会诊群") && shown.contains("刘芳") && shown.contains("我这两天血压偏高"));
        type(chat, R.id.old_input, "请把近三天的血压记录发到群里");
        chat.findViewById(R.id.old_send).performClick();
        // the screen shows the message as sent once the chat server's answer is back
        waitFor(() -> texts(chat).contains("请把近三天的血压记录发到群里") && !texts(chat).contains("发送中"));
        assertFalse(texts(chat).contains("发送失败"));
        // The reply is stored once per other member, so two rows carry this text.
        assertEquals(2, rows("chat_msg", "msg", "请把近三天的血压记录发到群里").size());
        // the other members of the group: doctor 李晓梅 and the patient
        assertEquals(1, rows("chat_msg", "msg", "请把近三天的血压记录发到群里", "RECEIVER", 2, "toId", 101, "toType", 1).size());
        assertEquals(1, rows("chat_msg", "msg", "请把近三天的血压记录发到群里", "RECEIVER", 202).size());
    }

    @Test
    public void groupSessionIsStoredUnderTheGroupName() {
        MainActivity main = openMain();
        waitFor(() -> !rows("chat_login", "USERID", 1).isEmpty());
        patientSends(202, 101, 1, 0, "降压药是饭前吃还是饭后吃", 0);
        main.findViewById(R.id.bottom_3).performClick();
        waitFor(() -> texts(main).contains("降压药是饭前吃还是饭后吃"));
        List<Sessions> sessions = new ArrayList<>();
        // queryAll fills the list with every stored session; findFirst().get() below throws if no
        // row for group 101 exists.
        DatabaseManager.queryInterface(IDatabaseManager.IDBMLastMessage.class, IDatabaseManager.IDBMLastMessage.ID)
                .queryAll(sessions);
        // the group is stored at login, so its session row carries the group's name, not the sender's
        Sessions group = sessions.stream().filter(s -> s.getGroupid() == 101).findFirst().get();
        assertEquals("刘芳会诊群", group.getUserName());
    }

    @Test
    public void pictureAndVoiceFromPatient() {
        MainActivity main = openMain();
        waitFor(() -> !rows("chat_login", "USERID", 1).isEmpty());
        // msgType 1 sends a picture URL and 2 a voice URL lasting 6; list and chat show them as
        // [图片] and [语音] 6″ rather than the URLs, and the wait is on the voice message, the later
        // of the two.
        patientSends(201, 1, 0, 1, server.url() + "files/chest.jpg", 0);
        patientSends(201, 1, 0, 2, server.url() + "files/cough.amr", 6);
        main.findViewById(R.id.bottom_3).performClick();
        waitFor(() -> texts(main).contains("[语音]"));
        ListView sessions = (ListView) main.findViewById(R.id.listv);
        sessions.performItemClick(sessions.getChildAt(0), 0, 0);
        ChatActivity chat = open(main, ChatActivity.class);
        String shown = texts(chat);
        assertTrue(shown, shown.contains("[图片]") && shown.contains("[语音] 6″"));
    }

    @Test
    public void messageStoredAsRow88ReachesTheOpenChat() {
        MainActivity main = openMain();
        waitFor(() -> !rows("chat_login", "USERID", 1).isEmpty());
        patientSends(201, 1, 0, 0, "王医生，药我按时吃了", 0);
        main.findViewById(R.id.bottom_3).performClick();
        waitFor(() -> texts(main).contains("王医生，药我按时吃了"));
        FriendsTest.clickRow((ListView) main.findViewById(R.id.listv), "陈明");
        ChatActivity chat = open(main, ChatActivity.class);
        waitFor(() -> texts(chat).contains("王医生，药我按时吃了"));
        // 87 messages already stored (with another patient), so the next one gets row id 88
        IDatabaseManager.IDBMChatMessage stored = DatabaseManager.queryInterface(
                IDatabaseManager.IDBMChatMessage.class, IDatabaseManager.IDBMChatMessage.ID);
        // Adds messages from patient 203 to the local chatmessage table until its last id is 87,
        // so the incoming message is written as row 88 and must still reach the open chat.
        while (stored.getLastId("chatmessage") < 87) {
            ChatMessage earlier = new ChatMessage();
            earlier.setSourceUid(203);
            earlier.setDestUid(1);
            earlier.setContent("好的，谢谢医生");
            stored.inser(earlier);
        }
        patientSends(201, 1, 0, 0, "王医生，我今天有点气喘", 0);
        waitFor(() -> texts(chat).contains("王医生，我今天有点气喘"));
        assertEquals(88, stored.getLastId("chatmessage"));
    }

    @Test
    public void groupMessageStaysOutOfTheSendersOpenPrivateChat() {
        MainActivity main = openMain();
        waitFor(() -> !rows("chat_login", "USERID", 1).isEmpty());
        // A private message from patient 202 opens her session first; the sender's name in the
        // chat confirms the private chat is showing.
        patientSends(202, 1, 0, 0, "王医生，我想单独问您一件事", 0);
        main.findViewById(R.id.bottom_3).performClick();
        waitFor(() -> texts(main).contains("王医生，我想单独问您一件事"));
        ListView sessions = (ListView) main.findViewById(R.id.listv);
        sessions.performItemClick(sessions.getChildAt(0), 0, 0);
        ChatActivity chat = open(main, ChatActivity.class);
        assertTrue(texts(chat).contains("刘芳"));

        // while her private chat is open, she writes in the consultation group
        patientSends(202, 101, 1, 0, "各位医生，我把血压记录发上来了", 0);
        // Waits until the group message shows up in either place, so the negative check below runs
        // after it has been handled and not before it arrives.
        waitFor(() -> texts(main).contains("各位医生，我把血压记录发上来了")
                || texts(chat).contains("各位医生，我把血压记录发上来了"));
        assertFalse(texts(chat).contains("各位医生，我把血压记录发上来了"));
        // it is in the group's session, unread
        View group = findText(sessions, "刘芳会诊群");
        // findText returns the view holding the group name; its parent is the session row holding
        // the unread count.
        assertEquals("1", ((TextView) ((View) group.getParent()).findViewById(R.id.statistical)).getText().toString());
    }
}
