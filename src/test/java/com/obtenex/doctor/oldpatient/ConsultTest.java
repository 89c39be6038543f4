/*
 * Covers the older version's consultation screens: asking a colleague about a patient, handling a
 * received consultation, its detail tabs, consultation groups, the doctor search and the doctor
 * profile. Several screens have no route from the main screen, so those cases call openMain to log
 * in and then build the screen from an intent carrying the ids it reads. Rows are found by their
 * text. consultList walks the visible view tree with shownList until a shown list holds the text,
 * and row returns the matching visible child. Results are checked as toasts, finishing screens and
 * rows in the server's old_artifact and old_consult tables.
 */
package com.obtenex.doctor.oldpatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.AddFactActivity;
import com.obtenex.doctor.activity.ClinicalActvity;
import com.obtenex.doctor.activity.ClinicalSingleActivity;
import com.obtenex.doctor.activity.ConsultationDetailActivity;
import com.obtenex.doctor.activity.ConsultationHanActivity;
import com.obtenex.doctor.activity.ConsultationInfoActivity;
import com.obtenex.doctor.activity.DoctorInfoActivity;
import com.obtenex.doctor.activity.InformationActivity;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.view.SearchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Consultations in the older version: request one for a patient, handle a received one, its detail tabs. */
public class ConsultTest extends OldPatientTest {

    /** The shown consultation list (waiting or handled) once it shows the text. */
    private static ListView consultList(MainActivity main, String text) {
        // A one-element array lets the lambda keep the list it finds while waitFor polls.
        ListView[] found = new ListView[1];
        try {
            // The search starts at the window's decor view, so a list anywhere in the screen's
            // hierarchy is found; the assignment inside the condition keeps the latest result.
            waitFor(() -> (found[0] = shownList(main.getWindow().getDecorView(), text)) != null);
        } catch (AssertionError e) {
            // On a timeout the error lists the main screen's texts instead of failing bare.
            throw new AssertionError("no list with " + text + " in\n" + texts(main));
        }
        return found[0];
    }

    private static ListView shownList(View view, String text) {
        // Hidden subtrees are skipped, so only the waiting or the handled list that is on screen
        // can match.
        if (!view.isShown()) return null;
        // A match needs all three: a ListView, the id listview, and the text among its rows.
        if (view instanceof ListView && view.getId() == R.id.listview && texts(view).contains(text)) return (ListView) view;
        if (view instanceof ViewGroup) {
            // Searches depth-first in child order, and the first matching list is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = shownList(((ViewGroup) view).getChildAt(i), text);
                if (list != null) return list;
            }
        }
        return null;
    }

    @Test
    public void requestForPatientWithFacts() {
        // no route reaches the request screen: it starts through the host with the patient's id
        openMain();
        // The request screen reads the patient id as a long extra named userId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClinicalActvity.class).putExtra("userId", 201L);
        ClinicalActvity choose = Robolectric.buildActivity(ClinicalActvity.class, intent).setup().get();
        waitForText(choose, "李晓梅");
        ListView doctors = (ListView) choose.findViewById(R.id.listv);
        // each doctor asked before shows once, however many requests she had
        assertEquals(1, doctors.getCount());
        doctors.getChildAt(0).findViewById(R.id.itme_consulting).performClick();
        // Choosing the doctor and then the fill-in button opens the form, which open asserts.
        choose.findViewById(R.id.tianxie).performClick();
        ClinicalSingleActivity form = open(choose, ClinicalSingleActivity.class);
        type(form, R.id.qingkuang, "慢阻肺急性加重，夜间咳嗽加重一周");
        type(form, R.id.mudi, "评估是否需要调整吸入方案");
        // textView1 submits the form, and the form finishes on success.
        form.findViewById(R.id.textView1).performClick();
        waitFor(form::isFinishing);
        JsonObject request = rows("old_artifact", "applyReason", "慢阻肺急性加重，夜间咳嗽加重一周").get(0);
        // The stored request goes to doctor 2 about patient 201, and the purpose is kept as
        // artifactObj.
        assertEquals(2, request.get("bApplyId").getAsInt());
        assertEquals(201, request.get("patientId").getAsInt());
        assertEquals("评估是否需要调整吸入方案", request.get("artifactObj").getAsString());
        // Submitting also closes the doctor chooser.
        assertTrue(choose.isFinishing());
    }

    @Test
    public void handleReceivedConsultation() {
        MainActivity main = openMain();
        main.findViewById(R.id.bottom_4).performClick();
        // the newest waiting one: 李晓梅 asks about 孙丽 on 2025-12-21
        clickRow(consultList(main, "2025-12-21"), "2025-12-21");
        ConsultationHanActivity handle = open(main, ConsultationHanActivity.class);
        type(handle, R.id.zhusu, "反复喘息五年，加重三天");
        type(handle, R.id.pat_info, "支气管哮喘病史五年，吸入激素控制欠佳");
        type(handle, R.id.consu_need, "调整控制药物");
        handle.findViewById(R.id.ll_consu).performClick();
        // Submitting shows a prompt, and clicking its cancel view is what lets the handling finish
        // here.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.cancel).performClick();
        waitFor(handle::isFinishing);
        // Consultation 5 now holds the typed complaint and requirement, and finished is 1.
        JsonObject consult = rows("old_consult", "consultationid", 5).get(0);
        assertEquals("反复喘息五年，加重三天", consult.get("complaint").getAsString());
        assertEquals("调整控制药物", consult.get("require").getAsString());
        assertEquals(1, consult.get("finished").getAsInt());
    }

    @Test
    public void detailTabs() {
        MainActivity main = openMain();
        main.findViewById(R.id.bottom_4).performClick();
        // Waits for the waiting list first, so the switch to the other list acts on a loaded tab.
        consultList(main, "2025-12-21");
        main.findViewById(R.id.recovery).performClick();
        clickRow(consultList(main, "李晓梅"), "李晓梅");
        ConsultationDetailActivity detail = open(main, ConsultationDetailActivity.class);
        // The expected age comes from DateUtil.getAge on the fixed birth time, so the text follows
        // the current date.
        waitForText(detail, "张伟,男," + com.obtenex.doctor.util.DateUtil.getAge(new java.util.Date(-315619200000L)) + "岁");
        // Each iv_ view switches the detail to another tab whose text loads separately.
        detail.findViewById(R.id.iv_2).performClick();
        waitForText(detail, "反复咳嗽、咳痰十年，加重一周");
        detail.findViewById(R.id.iv_4).performClick();
        waitForText(detail, "两周后复查肺功能");
    }

    @Test
    public void invitationDetailMedicalTab() {
        // the home tab's task of an invitation opens the detail on its report, with the patient's id
        MainActivity main = openMain();
        waitForText(main, "李晓梅医生邀请您参与患者刘芳的会诊");
        // The home list is sh_listview, and the invitation row starts the detail only after its
        // click is handled, hence the wait for a started activity.
        clickRow((ListView) main.findViewById(R.id.sh_listview), "李晓梅医生邀请您参与患者刘芳的会诊");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ConsultationDetailActivity detail = open(main, ConsultationDetailActivity.class);
        detail.findViewById(R.id.iv_3).performClick();
        waitForText(detail, "门诊：高血压二级，氨氯地平 5mg 每日一次，血压控制在 135/85 左右。");
    }

    @Test
    public void consultationGroupsOpenPatientAndDoctor() {
        // MyPatientFragment handles a click on R.id.request but no layout holds that view: start it through the host
        openMain();
        // Built without extras after login; each row holds a patient part and a doctor part.
        ConsultationInfoActivity groups = Robolectric.buildActivity(ConsultationInfoActivity.class).setup().get();
        waitForText(groups, "刘芳");
        // This file's row helper searches only the visible children and fails with the list's
        // texts if no row matches.
        View row = row((ListView) groups.findViewById(R.id.listview), "刘芳");
        assertTrue(texts(row), texts(row).contains("李晓梅") && texts(row).contains("副主任医师"));
        // The patient part opens the patient info screen, which shows each label and its value on
        // separate lines.
        row.findViewById(R.id.ll_patient).performClick();
        InformationActivity patient = open(groups, InformationActivity.class);
        waitForText(patient, "刘芳");
        assertTrue(texts(patient), texts(patient).contains("患者姓名\n刘芳") && texts(patient).contains("患者ID\n202"));
        // The doctor part of the same row opens the doctor profile with its query section visible.
        row.findViewById(R.id.ll_doctor).performClick();
        DoctorInfoActivity doctor = open(groups, DoctorInfoActivity.class);
        assertEquals(View.VISIBLE, doctor.findViewById(R.id.ll_query).getVisibility());
    }

    @Test
    public void addFactShowsDiseasesAndFindsDoctors() {
        // no route reaches the doctor search: it starts through the host
        openMain();
        AddFactActivity search = Robolectric.buildActivity(AddFactActivity.class).setup().get();
        waitForText(search, "慢性阻塞性肺疾病");
        assertTrue(texts(search), texts(search).contains("支气管哮喘"));
        // The search field is the SearchView's first child, and sending the IME search action runs
        // the query as the keyboard would.
        EditText input = (EditText) ((SearchView) search.findViewById(R.id.main_search_layout)).getChildAt(0);
        input.setText("心内科");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = (ListView) search.findViewById(R.id.lisview1);
        waitFor(() -> texts(found).contains("李晓梅 副主任医师"));
        // The results leave out the logged-in doctor, and no dialog is left showing.
        assertFalse(texts(found), texts(found).contains("王建国") || ShadowDialog.getLatestDialog().isShowing());
        clickRow(found, "李晓梅");
        // The search opens the profile with the chosen doctor's id as an int extra named userId.
        assertEquals(2, open(search, DoctorInfoActivity.class).getIntent().getIntExtra("userId", 0));
    }

    @Test
    public void doctorInfoRequestsAssistanceButNotFromSelf() {
        // as the doctor search opens it (type 1, the doctor's id as an int)
        openMain();
        // Uses the extras the search uses, userId as an int and type 1; user 1 is the logged-in
        // doctor.
        Intent self = new Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity.class).putExtra("userId", 1).putExtra("type", 1);
        DoctorInfoActivity own = Robolectric.buildActivity(DoctorInfoActivity.class, self).setup().get();
        // Asking oneself for assistance is refused with a toast.
        own.findViewById(R.id.artifact).performClick();
        assertEquals("不能给自己发出助诊申请", ShadowToast.getTextOfLatestToast());
        Intent other = new Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity.class).putExtra("userId", 2).putExtra("type", 1);
        DoctorInfoActivity doctor = Robolectric.buildActivity(DoctorInfoActivity.class, other).setup().get();
        waitForText(doctor, "科室:心内科");
        assertTrue(texts(doctor), texts(doctor).contains("李晓梅") && texts(doctor).contains("职称:副主任医师"));
        // metting sends the consultation request, and success finishes the profile.
        doctor.findViewById(R.id.metting).performClick();
        waitFor(doctor::isFinishing);
        assertEquals("发起会诊申请成功", ShadowToast.getTextOfLatestToast());
        // Among the requests to doctor 2, the one from doctor 1 with type 2 is the new
        // consultation request, waiting with status 0.
        JsonObject request = rows("old_artifact", "bApplyId", 2).stream().filter(r -> r.get("applyId").getAsInt() == 1 && r.get("type").getAsInt() == 2).findFirst().get();
        assertEquals(0, request.get("status").getAsInt());
    }

    @Test
    public void doctorInfoShowsTheDoctorsSex() {
        openMain();
        Intent other = new Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity.class).putExtra("userId", 2).putExtra("type", 1);
        DoctorInfoActivity doctor = Robolectric.buildActivity(DoctorInfoActivity.class, other).setup().get();
        waitForText(doctor, "科室:心内科");
        // 李晓梅 is sex 2 on the server
        assertTrue(((RadioButton) doctor.findViewById(R.id.female)).isChecked());
        assertFalse(((RadioButton) doctor.findViewById(R.id.male)).isChecked());
    }

    private static View row(ListView list, String text) {
        // Only the list's visible children are searched, so the row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row \"" + text + "\" in\n" + texts(list));
    }
}
