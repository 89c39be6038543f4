/*
 * Drives the older follow-up screens end to end under Robolectric against the test server. A
 * doctor chooses, sets, previews and sends a plan. A plan's records get advice. The follow-up
 * screen's tabs show data and send advice, including a retry after the server cannot be reached.
 * Each picker field is filled in two steps: picker opens the field's dialog and finds its widget,
 * then confirm presses that dialog's positive button. Because both act on the latest dialog, they
 * must run in that order. Each test checks what the screens show and, through rows, what the
 * server stored.
 */
package com.obtenex.doctor.oldpatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.ChooseFollowActivity;
import com.obtenex.doctor.activity.FollowUpActivity;
import com.obtenex.doctor.activity.FollowUpRecordsActivity;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.activity.MyFollowActivity;
import com.obtenex.doctor.activity.PersonalInformationAty;
import com.obtenex.doctor.activity.PreviewActivity;
import com.obtenex.doctor.activity.QuestionnaireResultsActivity;
import com.obtenex.doctor.activity.SetFollowActivity;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.net.api.Api;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.web.util.Web;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Follow-up plans in the older version: choose, set, preview, send; the plans, their records and results. */
public class FollowTest extends OldPatientTest {

    /** Opens the picker the field opens and returns its picker widget of the type. */
    private static <T extends View> T picker(SetFollowActivity screen, int id, Class<T> type) {
        // Clicking the field is what shows the dialog, so the lookup on the next line finds it as
        // the latest dialog.
        screen.findViewById(id).performClick();
        // The search goes depth-first over the dialog's whole decor view and returns the first
        // widget of the type. If the dialog has none, it gives null and the caller's next call on
        // it throws.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type);
    }

    /**
     * Acts on whatever dialog was shown last, which must be an AlertDialog or the cast throws, so
     * it belongs right after picker.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /**
     * Pre-order depth-first search: the root itself, then each child in index order, descending
     * before moving to the next sibling.
     */
    static <T extends View> T find(View root, Class<T> type) {
        // The root is tested before its children, so a ViewGroup that matches is returned rather
        // than anything inside it.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        // A leaf or a group with no match gives null, which lets the caller's loop go on to the
        // next sibling.
        return null;
    }

    @Test
    public void choosePlanSetPreviewAndSend() {
        // The file only counts as loaded once the patient's phone number shows, so the button is
        // clicked after that.
        PersonalInformationAty file = PatientFileTest.openPatient("陈明");
        waitForText(file, "13900000001");
        file.findViewById(R.id.faqi_follow).performClick();
        // open fails here unless the activity the click started is exactly this class.
        ChooseFollowActivity choose = open(file, ChooseFollowActivity.class);
        waitForText(choose, "哮喘控制测试（ACT）");
        // clickRow only searches laid-out rows, so the chosen questionnaire must be visible in the
        // list.
        clickRow((ListView) choose.findViewById(R.id.listv), "慢阻肺评估测试（CAT）");
        SetFollowActivity set = open(choose, SetFollowActivity.class);
        ((EditText) set.findViewById(R.id.yizu_context)).setText("每日吸入噻托溴铵，两周后复评");
        // DatePicker months are zero-based, so month index 0 is January, shown below as month 1
        // without padding.
        picker(set, R.id.start_time, DatePicker.class).updateDate(2026, 0, 5);
        confirm();
        // With an interval of 14 and a count of 2, the last visit falls 2 × 14 = 28 days after the
        // start date.
        picker(set, R.id.interval, NumberPicker.class).setValue(14);
        confirm();
        picker(set, R.id.number, NumberPicker.class).setValue(2);
        confirm();
        TimePicker time = picker(set, R.id.tianjia, TimePicker.class);
        time.setHour(9);
        time.setMinute(30);
        confirm();
        // three visits 14 days apart from 2026-01-05: the last on 2026-02-16
        String shown = texts(set);
        // The start date is matched unpadded and the end date zero-padded, so both formats the
        // screen uses are pinned down.
        assertTrue(shown, shown.contains("2026-1-5") && shown.contains("2026-02-16") && shown.contains("上午9点30"));
        set.findViewById(R.id.yulang_lay).performClick();
        PreviewActivity preview = open(set, PreviewActivity.class);
        waitForText(preview, "从不咳嗽（咳嗽频率）");
        assertTrue(texts(preview), texts(preview).contains("第1题 您咳嗽的情况如何？"));
        // The send button is on the set screen, which is still alive after the preview opened.
        // Waiting for it to finish comes before reading the server store.
        set.findViewById(R.id.faqi_suif).performClick();
        waitFor(set::isFinishing);
        // The plan row is found by the advice text typed above; get(0) throws if nothing was
        // stored. The interval and count chosen in the pickers must come back as timespace 14 and
        // frequency 2.
        JsonObject plan = rows("old_follow", "enjoin", "每日吸入噻托溴铵，两周后复评").get(0);
        assertEquals(201, plan.get("userid").getAsInt());
        assertEquals(1, plan.get("paperid").getAsInt());
        assertEquals(14, plan.get("timespace").getAsInt());
        assertEquals(2, plan.get("frequency").getAsInt());
        assertEquals("陈明", plan.get("username").getAsString());
    }

    @Test
    public void plansTheirRecordsAndResultsWithAdvice() {
        MainActivity main = openMain();
        main.findViewById(R.id.bottom_5).performClick();
        waitForText(main, "随访");
        main.findViewById(R.id.rl_sui).performClick();
        MyFollowActivity plans = open(main, MyFollowActivity.class);
        waitForText(plans, "张伟");
        // The plans list must show this patient's row before it can be tapped.
        clickRow((ListView) plans.findViewById(R.id.xlistview), "陈明");
        SetFollowActivity plan = open(plans, SetFollowActivity.class);
        waitForText(plan, "每周记录症状");
        // The opened plan must show its stored interval and start date.
        assertTrue(texts(plan), texts(plan).contains("14") && texts(plan).contains("2025-11-25"));
        plan.findViewById(R.id.right_tv).performClick();
        FollowUpRecordsActivity records = open(plan, FollowUpRecordsActivity.class);
        waitForText(records, "已完成");
        ListView list = (ListView) records.findViewById(R.id.lstv);
        // getChildAt counts laid-out children rather than adapter positions, so scrolling would
        // change which record is tapped.
        list.getChildAt(1).findViewById(R.id.layout).performClick();
        QuestionnaireResultsActivity results = open(records, QuestionnaireResultsActivity.class);
        // The trailing "&" makes the match exact, so a recordId of 10 or 12 would not pass.
        assertTrue(shadowOf((WebView) results.findViewById(R.id.webview)).getLastLoadedUrl().contains("old_paper_record/process?recordId=1&"));
        results.findViewById(R.id.right_tv).performClick();
        // The advice button shows this dialog; its message field and positive button come from the
        // dialog's own layout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message)).setText("评分下降，继续吸入治疗");
        dialog.findViewById(R.id.positiveButton).performClick();
        waitFor(results::isFinishing);
        // The advice is stored on the same record opened above, found by CR_ID 1.
        assertEquals("评分下降，继续吸入治疗", rows("old_follow_record", "CR_ID", 1).get(0).get("advice").getAsString());
        // The records screen is still alive after the results screen finishes, and it must show
        // the new advice.
        waitForText(records, "评分下降，继续吸入治疗");
    }

    /** No route reaches the follow-up screen: it starts through the host with the patient as the server gives it. */
    private static FollowUpActivity openFollowUp(long patientId) {
        // Logging in is needed only for its side effects; the returned main screen is not used.
        openMain();
        // A one-element array lets the callback lambda hand its result out; the wait below polls
        // it until the fetch fills it.
        PatientInfo[] patient = new PatientInfo[1];
        new UserInfoUtil().getPatientById(Web.getgUserID(), patientId, (ok, error, obj) -> patient[0] = (PatientInfo) obj);
        waitFor(() -> patient[0] != null);
        // The follow-up screen receives the patient object exactly as the server returned it,
        // under the "list" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowUpActivity.class).putExtra("list", patient[0]);
        // setup() takes the activity through create, start and resume, as a normal launch would.
        return Robolectric.buildActivity(FollowUpActivity.class, intent).setup().get();
    }

    @Test
    public void followUpTabsShowPatientQuestionnairesAndMeasurements() {
        FollowUpActivity follow = openFollowUp(203);
        waitForText(follow, "建设街 5 号");
        String shown = texts(follow);
        // Patient 203's name, phone and one more value must show on the first tab.
        assertTrue(shown, shown.contains("张伟") && shown.contains("13900000003") && shown.contains("168"));
        // the questionnaires of any of his diseases ("4,1": 支气管哮喘, 慢阻肺) not yet arranged
        follow.findViewById(R.id.tv2).performClick();
        waitForText(follow, "哮喘控制测试（ACT）");
        // A questionnaire for a disease he does not have must not be offered.
        assertTrue(texts(follow), !texts(follow).contains("高血压随访问卷"));
        follow.findViewById(R.id.tv3).performClick();
        waitForText(follow, "血压");
        assertTrue(texts(follow), texts(follow).contains("血糖"));
    }

    @Test
    public void followUpSendsDoctorsAdvice() {
        FollowUpActivity follow = openFollowUp(203);
        waitForText(follow, "张伟");
        follow.findViewById(R.id.tv4).performClick();
        // The advice field exists only after its tab is opened, so the wait is for it to appear in
        // the view tree.
        waitFor(() -> follow.findViewById(R.id.editText1) != null);
        type(follow, R.id.editText1, "每日峰流速监测，按时吸入布地奈德");
        follow.findViewById(R.id.faqisuif).performClick();
        waitFor(follow::isFinishing);
        JsonObject advice = rows("old_advice", "chargeRemark", "每日峰流速监测，按时吸入布地奈德").get(0);
        // The stored advice must belong to patient 203 and doctor 1.
        assertEquals(203, advice.get("patientId").getAsInt());
        assertEquals(1, advice.get("doctorId").getAsInt());
    }

    @Test
    public void followUpStaysOpenWhenAdviceFailsAndSendsItAgain() {
        FollowUpActivity follow = openFollowUp(203);
        waitForText(follow, "张伟");
        follow.findViewById(R.id.tv4).performClick();
        waitFor(() -> follow.findViewById(R.id.editText1) != null);
        type(follow, R.id.editText1, "夜间憋醒时加用沙丁胺醇");
        // the server cannot be reached
        Api.setBaseUrl("http://127.0.0.1:1/");
        // This tap goes to the unreachable base URL set just above.
        follow.findViewById(R.id.faqisuif).performClick();
        waitFor(() -> ShadowToast.showedToast("医嘱发送失败"));
        // A failed send must leave the screen open and show no success message, so the text is
        // kept for a retry.
        assertFalse(follow.isFinishing());
        assertFalse(ShadowToast.showedToast("发送成功"));
        // Pointing the API back at the test server lets the second tap reach it.
        Api.setBaseUrl(server.url());
        follow.findViewById(R.id.faqisuif).performClick();
        waitFor(follow::isFinishing);
        // Exactly one row: the failed attempt stored nothing and the retry stored the advice once.
        assertEquals(1, rows("old_advice", "chargeRemark", "夜间憋醒时加用沙丁胺醇").size());
    }
}
