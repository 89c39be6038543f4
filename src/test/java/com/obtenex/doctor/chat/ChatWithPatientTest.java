package com.obtenex.doctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.MainActivity;

import org.junit.Test;

import java.util.List;

/** Chat with a patient through the chat server stand-in: log in, receive, open, reply. */
public class ChatWithPatientTest extends ChatBase {

    @Test
    public void patientMessageArrivesOpensAndDoctorReplies() {
        MainActivity main = openMain();
        waitFor(() -> !rows("chat_login", "USERID", 1).isEmpty());

        patientSends(201, 1, 0, 0, "王医生，我今天有点气喘", 0);
        main.findViewById(R.id.bottom_3).performClick();
        waitFor(() -> texts(main).contains("王医生，我今天有点气喘"));
        ListView sessions = (ListView) main.findViewById(R.id.listv);
        View row = sessions.getChildAt(0);
        assertEquals("陈明", ((TextView) row.findViewById(R.id.contact_name)).getText().toString());
        // the offline message of the seeded session and the new one
        assertEquals("2", ((TextView) row.findViewById(R.id.statistical)).getText().toString());
        assertTrue(main.findViewById(R.id.drop3).isShown());
        // the seeded session's offline message, taken in at login, is marked read on the server
        waitFor(() -> rows("old_session", "ownerId", 1, "userId", 201).get(0).get("offlinecount").getAsInt() == 0);

        sessions.performItemClick(row, 0, 0);
        ChatActivity chat = open(main, ChatActivity.class);
        String shown = texts(chat);
        assertTrue(shown, shown.contains("陈明") && shown.contains("王医生，这周咳嗽好多了")
                && shown.contains("王医生，我今天有点气喘"));

        type(chat, R.id.old_input, "请按时吸入药物，明天来门诊复查");
        chat.findViewById(R.id.old_send).performClick();
        // the screen shows the reply as sent once the chat server's answer is back
        waitFor(() -> texts(chat).contains("请按时吸入药物，明天来门诊复查") && !texts(chat).contains("发送中"));
        assertFalse(texts(chat).contains("发送失败"));
        JsonObject sent = rows("chat_msg", "msg", "请按时吸入药物，明天来门诊复查").get(0);
        assertEquals(1, sent.get("fromId").getAsInt());
        assertEquals(201, sent.get("RECEIVER").getAsInt());
    }
}
