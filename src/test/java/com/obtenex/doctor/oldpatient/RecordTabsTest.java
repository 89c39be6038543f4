/*
 * Tests the older record tabs of patient 201: medical records, questionnaire history with results,
 * measurement history and doctor's advice. openTab logs in, fetches the patient from the server
 * and starts the tab screen directly, passing the tab index in the "type" extra. Tabs 0, 2 and 3
 * are opened that way. The questionnaire tab is reached by tapping tv2 after opening tab 0. Each
 * test follows one list row to its detail screen and checks the text shown there.
 */
package com.obtenex.doctor.oldpatient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.AdviceContentActivity;
import com.obtenex.doctor.activity.HistoryMeasureActivity;
import com.obtenex.doctor.activity.HistoryQuestionnaireActivity;
import com.obtenex.doctor.activity.MedicalListActivity;
import com.obtenex.doctor.activity.MedicalRecordslistActivity;
import com.obtenex.doctor.activity.QuestionnaireResultsActivity;
import com.obtenex.doctor.bean.PatientInfo;
import com.obtenex.doctor.usermana.UserInfoUtil;
import com.obtenex.doctor.web.util.Web;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The patient's record tabs (medical records, questionnaires, measurements, doctor's advice): no route
 * reaches MedicalListActivity, so it starts through the host with the extras it reads (the patient
 * as the server gives it, the tab).
 */
public class RecordTabsTest extends OldPatientTest {

    /**
     * Returns the resumed tab screen, with the patient already fetched so the screen can show the
     * patient card.
     */
    private static MedicalListActivity openTab(int type) {
        openMain();
        PatientInfo[] patient = new PatientInfo[1];
        new UserInfoUtil().getPatientById(Web.getgUserID(), 201, (ok, error, obj) -> patient[0] = (PatientInfo) obj);
        waitFor(() -> patient[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalListActivity.class);
        // Put as a long, 201L, for the same patient 201 fetched above.
        intent.putExtra("userid", 201L);
        intent.putExtra("list", patient[0]);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(MedicalListActivity.class, intent).setup().get();
    }

    @Test
    public void medicalRecordsTab() {
        MedicalListActivity tabs = openTab(0);
        ListView records = (ListView) tabs.findViewById(R.id.xlistview);
        // under the patient's card (the list's second header): the records, newest first
        waitFor(() -> records.getAdapter() != null && records.getAdapter().getCount() >= 2 + 3);
        assertTrue(texts(tabs), texts(tabs).contains("陈明") && texts(tabs).contains("172") && texts(tabs).contains("13900000001"));
        // Position 2 is the first item after the two headers, the newest record. The view is null
        // and the id 0, so only the position is supplied.
        records.performItemClick(null, 2, 0);
        MedicalRecordslistActivity record = open(tabs, MedicalRecordslistActivity.class);
        assertTrue(texts(record), texts(record).contains("患者自述：近一周夜间咳嗽加重，附胸片两张。"));
    }

    @Test
    public void questionnaireHistoryAndResults() {
        MedicalListActivity tabs = openTab(0);
        tabs.findViewById(R.id.tv2).performClick();
        waitForText(tabs, "慢阻肺评估测试（CAT）");
        clickRow((ListView) tabs.findViewById(R.id.listView), "慢阻肺评估测试（CAT）");
        HistoryQuestionnaireActivity history = open(tabs, HistoryQuestionnaireActivity.class);
        waitForText(history, "填写时间：2025-12-19");
        // Labels and values sit in separate text views, which is why the joined text has line
        // breaks between them.
        assertTrue(texts(history), texts(history).contains("用户姓名\n陈明\n用户ID\n201"));
        assertTrue(texts(history), texts(history).contains("填写时间：2025-11-19"));
        clickRow((ListView) history.findViewById(R.id.listview), "填写时间：2025-12-19");
        QuestionnaireResultsActivity results = open(history, QuestionnaireResultsActivity.class);
        assertTrue(shadowOf((WebView) results.findViewById(R.id.webview)).getLastLoadedUrl().contains("old_paper_record/process?recordId=1&"));
    }

    @Test
    public void measurementHistory() {
        MedicalListActivity tabs = openTab(2);
        waitForText(tabs, "血压");
        clickRow((ListView) tabs.findViewById(R.id.mea_listview), "血压");
        HistoryMeasureActivity history = open(tabs, HistoryMeasureActivity.class);
        waitForText(history, "132");
        // Finding "82" but not "6.1" shows that only the chosen measurement's values are listed.
        assertTrue(texts(history), texts(history).contains("82") && !texts(history).contains("6.1"));
        // Each label is followed by its value in the next view, with the unit attached.
        assertTrue(texts(history), texts(history).contains("舒张压：\n82mmHg") && texts(history).contains("收缩压：\n132mmHg"));
    }

    @Test
    public void doctorsAdvice() {
        MedicalListActivity tabs = openTab(3);
        waitForText(tabs, "噻托溴铵吸入，每日一次");
        clickRow((ListView) tabs.findViewById(R.id.listview), "噻托溴铵吸入，每日一次");
        // The advice screen must show the full text of the tapped item.
        Activity advice = open(tabs, AdviceContentActivity.class);
        assertTrue(texts(advice), texts(advice).contains("噻托溴铵吸入，每日一次"));
    }
}
