/*
 * Drives the newer questionnaire screens against the test server: sent history and detail tabs,
 * ending a send, reading answers, and sending with a schedule. paperScreen fetches doctor 1
 * through the account API, stores it as the current user, opens home and taps the papers button.
 * The generic open then launches whatever activity the previous screen started, so each step
 * relies on the click before it having started one. lists walks only visible views, in tree order,
 * to collect RecyclerViews. row, dialog and click find rows, dialogs and buttons by their text.
 * Server effects are read from the papersession and paperrecord tables.
 */
package com.obtenex.doctor.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.widget.TimePointsSelDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Questionnaires: from home to the sent history, its detail, sending, answers and scores. */
public class PaperTest extends AppTest {

    @Test
    public void historyDetailTabsAndEnd() throws Exception {
        Activity history = paperScreen();
        waitFor(() -> row(history, "Epworth 嗜睡量表") != null);
        String copd = texts(row(history, "慢阻肺评估测试"));
        // The history row must show the completion count and the running state.
        assertTrue(copd, copd.contains("已完成 2 / 3 人") && copd.contains("进行中"));
        assertTrue(texts(row(history, "Epworth 嗜睡量表")).contains("已结束"));

        row(history, "慢阻肺评估测试").performClick();
        Activity detail = open(history);
        // The three lists are the detail's pager pages in tree order: all, completed and waiting.
        // The wait lasts until each page has the rows checked below.
        waitFor(() -> lists(detail).size() == 3 && texts(lists(detail).get(0)).contains("赵强")
                && texts(lists(detail).get(1)).contains("陈明") && texts(lists(detail).get(2)).contains("赵强"));
        String tabs = texts(detail);
        assertTrue(tabs, tabs.contains("全部") && tabs.contains("已完成") && tabs.contains("未完成"));
        String all = texts(lists(detail).get(0));
        assertTrue(all, all.contains("陈明") && all.contains("得分：20") && all.contains("刘秀英") && all.contains("赵强"));
        String done = texts(lists(detail).get(1));
        // The completed page shows the scored answer and leaves out the patient who has not filled
        // in.
        assertTrue(done, done.contains("经常咳嗽（3 分）") && !done.contains("赵强"));
        String waiting = texts(lists(detail).get(2));
        assertTrue(waiting, waiting.contains("待填写") && !waiting.contains("陈明"));

        // The stop action sits in the options menu, so it is clicked through the activity shadow.
        shadowOf(detail).clickMenuItem(R.id.action_stop);
        click(dialog("确定结束该问卷随访吗？"), "结束");
        // The toast is polled because ending the send finishes only after the server replies.
        waitFor(() -> "该问卷随访已结束".equals(ShadowToast.getTextOfLatestToast()));
        // Session 1 is the send that was just ended; its stored STATUS must become 2.
        assertEquals(2, session(1).get("STATUS").getAsInt());
        assertFalse(shadowOf(detail).getOptionsMenu().findItem(R.id.action_stop).isVisible());
        // The history screen is still alive behind the detail and must update its row to ended.
        waitFor(() -> texts(row(history, "慢阻肺评估测试")).contains("已结束"));
    }

    @Test
    public void readQuestionsAnswersAndScore() throws Exception {
        Activity history = paperScreen();
        waitFor(() -> row(history, "慢阻肺评估测试") != null);
        row(history, "慢阻肺评估测试").performClick();
        Activity detail = open(history);
        // Both pages need at least one laid-out row, since getChildAt(0) below would otherwise
        // return null.
        waitFor(() -> lists(detail).size() == 3 && lists(detail).get(1).getChildCount() > 0 && lists(detail).get(2).getChildCount() > 0);

        // a filled-in paper opens the patient's answers with the score
        lists(detail).get(1).getChildAt(0).performClick();
        // page fetches the body the web screen loads, so the check is on the server's HTML and not
        // on the WebView.
        String answers = page(open(detail));
        assertTrue(answers, answers.contains("陈明") && answers.contains("经常咳嗽（3 分）")
                && answers.contains("<th>SCORE</th><td>20</td>"));
        // one still to fill in opens the paper's questions
        lists(detail).get(2).getChildAt(0).performClick();
        String questions = page(open(detail));
        assertTrue(questions, questions.contains("慢阻肺评估测试（CAT）") && questions.contains("1. 咳嗽：从不咳嗽"));
    }

    @Test
    public void sendWithSchedule() throws Exception {
        Activity history = paperScreen();
        history.findViewById(R.id.tv_add).performClick();
        Activity select = open(history);
        waitFor(() -> row(select, "匹兹堡睡眠质量指数") != null);
        // Only the checkbox selects a paper; tapping elsewhere on the row is not used.
        row(select, "匹兹堡睡眠质量指数").findViewById(R.id.cb_select).performClick();
        shadowOf(select).clickMenuItem(R.id.action_next);
        Activity patients = open(select);
        waitFor(() -> row(patients, "孙丽") != null);
        row(patients, "孙丽").performClick();
        row(patients, "赵强").performClick();
        shadowOf(patients).clickMenuItem(R.id.action_send);
        // The confirmation text gives the counts chosen: 2 patients and 1 paper.
        click(dialog("将向 2 位患者发送 1 份问卷"), "确定发送");
        Activity setting = open(patients);
        waitFor(() -> row(setting, "匹兹堡睡眠质量指数") != null);
        // The setting screen shows a default schedule before any change.
        assertTrue(texts(setting).contains("每 7 天一次"));

        setting.findViewById(R.id.tv_send).performClick();
        assertEquals("请选择时间点", ShadowToast.getTextOfLatestToast());
        // Sending without time points must start no screen.
        assertNull(shadowOf(setting).getNextStartedActivity());

        row(setting, "匹兹堡").findViewById(R.id.tv_time_point).performClick();
        // getShownDialogs also keeps dialogs shown earlier, so the filter takes the time-point
        // dialog that is showing now.
        Dialog points = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof TimePointsSelDialog && d.isShowing()).findFirst().get();
        points.findViewById(R.id.time_1).performClick();
        points.findViewById(R.id.time_4).performClick();
        points.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> texts(row(setting, "匹兹堡")).contains("08:00  14:00"));

        Thread.sleep(1500); // the send button takes one tap a second (its timer thread may run late)
        setting.findViewById(R.id.tv_send).performClick();
        // peek leaves the intent in place, so open(setting) below can still take it.
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals("问卷已发送", ShadowToast.getTextOfLatestToast());
        JsonObject filter = new JsonObject();
        // The same PAPERID filter is used for both the sessions and the records queries.
        filter.addProperty("PAPERID", 4);
        List<JsonObject> sessions = server.store().find("papersession", filter);
        assertEquals(1, sessions.size());
        assertEquals("2,5", sessions.get(0).get("DAYLIST").getAsString());
        // TOTAL matches the two patients chosen.
        assertEquals(2, sessions.get(0).get("TOTAL").getAsInt());
        // one paper per patient and time point
        List<String> records = new ArrayList<>();
        // Name and CARETIME are joined and sorted, so the check does not depend on storage order;
        // 2 patients × 2 time points gives 4 records.
        for (JsonObject r : server.store().find("paperrecord", filter)) records.add(r.get("USERNAME").getAsString() + r.get("CARETIME").getAsInt());
        records.sort(null);
        assertEquals("[孙丽2, 孙丽5, 赵强2, 赵强5]", records.toString());

        // the papers screen lists the new ones to fill in; the history shows the new send
        Activity papers = open(setting);
        waitFor(() -> lists(papers).size() == 3 && texts(lists(papers).get(0)).contains("匹兹堡睡眠质量指数"));
        assertTrue(texts(lists(papers).get(0)).contains("孙丽"));
        // The waiting list must also show the earlier scored answer.
        waitFor(() -> texts(lists(papers).get(2)).contains("得分：20"));
        waitFor(() -> row(history, "匹兹堡睡眠质量指数") != null);
        // No one has filled in the new send, so 0 of 2 is done.
        assertTrue(texts(row(history, "匹兹堡睡眠质量指数")).contains("已完成 0 / 2 人"));
        row(history, "匹兹堡睡眠质量指数").performClick();
        Activity detail = open(history);
        // the detail lists the four, each at its own time point
        waitFor(() -> lists(detail).size() == 3 && texts(lists(detail).get(0)).split("匹兹堡睡眠质量指数").length == 5);
        String sent = texts(lists(detail).get(0));
        // Three pieces per split means each time point appears twice, once for each patient.
        assertTrue(sent, sent.split(" 08:00\n").length == 3 && sent.split(" 14:00\n").length == 3);
    }

    @Test
    public void sendNeedsPaperAndPatient() throws Exception {
        Activity history = paperScreen();
        history.findViewById(R.id.tv_add).performClick();
        Activity select = open(history);
        waitFor(() -> row(select, "匹兹堡睡眠质量指数") != null);
        shadowOf(select).clickMenuItem(R.id.action_next);
        assertEquals("请至少选择一份问卷", ShadowToast.getTextOfLatestToast());
        // With no paper selected, the next step must start no screen.
        assertNull(shadowOf(select).getNextStartedActivity());

        row(select, "匹兹堡睡眠质量指数").findViewById(R.id.cb_select).performClick();
        shadowOf(select).clickMenuItem(R.id.action_next);
        Activity patients = open(select);
        waitFor(() -> row(patients, "孙丽") != null);
        shadowOf(patients).clickMenuItem(R.id.action_send);
        assertEquals("请选择接收问卷的患者", ShadowToast.getTextOfLatestToast());
        // With no patient chosen, only a toast appears and no confirmation dialog is showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    private static JsonObject session(int id) {
        JsonObject filter = new JsonObject();
        filter.addProperty("SESSIONID", id);
        // get(0) throws if the session id is not stored.
        return server.store().find("papersession", filter).get(0);
    }

    /** The page the web screen loads, as the server gives it. */
    private static String page(Activity web) throws Exception {
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL must point at the test server before it is fetched here.
        assertTrue(url, url.startsWith(server.url()));
        // The whole body is read and decoded as UTF-8 so the Chinese text compares correctly.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Logs the doctor in, opens home and taps the papers button. */
    private static Activity paperScreen() throws Exception {
        Object[] doctor = new Object[1];
        // The subscriber stores the fetched doctor in the array, and the wait polls it until that
        // happens.
        AccountApi.getDoctor(1).subscribe(d -> doctor[0] = d);
        waitFor(() -> doctor[0] != null);
        // The current user must be set before home is built, because the home screen is created
        // right after.
        UserManager.getInstance().setUser((DoctorSelfBean.USERINFOBean) doctor[0]);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_paper).performClick();
        // Tapping the button starts the papers screen, which open then launches.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return open(main);
    }

    static Activity open(Activity from) throws Exception {
        // next is null if nothing was started, and the line after then throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class is taken from the intent itself, so any activity the app started can be opened
        // without naming it.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static Dialog dialog(String text) {
        // get() throws when no showing dialog contains the text.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)).findFirst().get();
    }

    private static void click(Dialog dialog, String text) {
        List<View> all = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), all);
        // The button text must match exactly, unlike row and dialog, which only need to contain
        // the text.
        all.stream().filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text))
                .findFirst().get().performClick();
    }

    /** The shown lists, in screen order (a pager's pages from the first). */
    private static List<RecyclerView> lists(Activity activity) {
        List<RecyclerView> out = new ArrayList<>();
        for (View v : views(activity)) {
            if (v instanceof RecyclerView) out.add((RecyclerView) v);
        }
        return out;
    }

    /** The shown list row whose texts contain the text. */
    static View row(Activity activity, String text) {
        // Lists are searched in tree order and only laid-out rows count, so the first matching row
        // on screen is returned.
        for (RecyclerView list : lists(activity)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        return null;
    }

    static List<View> views(Activity activity) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<View> out) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
