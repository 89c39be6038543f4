/*
 * Runs the consultation flows against the server's consult tables: applying, paying, an expert
 * receiving and answering, a patient's records, member hospitals and a doctor's home. login sets
 * UserManager's user from AccountApi, so each test chooses the acting doctor by id before opening
 * any screen. open starts a screen from a blank host activity, which reaches screens no route
 * leads to, and next builds each following screen from the intent the previous one started,
 * resolving its class by name. Row clicks search the view tree for a list child showing the text,
 * and every flow ends by reading the stored rows back from server.store().
 */
package com.obtenex.doctor.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.ui.activity.consult.ConsultMainActivity;
import com.obtenex.doctor.ui.activity.consult.PatientConsultRecordsActivity;
import com.obtenex.doctor.ui.activity.contact.doctor.DoctorHomeActivity;
import com.obtenex.doctor.ui.activity.contact.hospital.HospitalSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Consultation jobs: apply, pay, receive, a patient's records, member hospitals. */
public class ConsultTest extends AppTest {

    /**
     * user[0] is read right after subscribe, so AccountApi.getDoctor must emit before subscribe
     * returns for a user to be set.
     */
    static void login(long doctorId) {
        DoctorSelfBean.USERINFOBean[] user = new DoctorSelfBean.USERINFOBean[1];
        AccountApi.getDoctor(doctorId).subscribe(u -> user[0] = u);
        UserManager.getInstance().setUser(user[0]);
    }

    /** Builds the screen the given one has just started. */
    static Activity next(Activity from) {
        // Waits for a start, consumes that intent, and builds whatever activity it names; a class
        // name that can't be loaded becomes a RuntimeException.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            waitFor(() -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A plain Activity gives the start method a host; the screen it starts is then built by next.
     */
    static Activity open(java.util.function.Consumer<Activity> starter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return next(host);
    }

    /** Clicks the first list row showing the text, once the list shows it. */
    static void clickRow(View root, String text) {
        // The row is looked up twice, once in the wait and again for the click, so a list that
        // rebinds in between still yields a current view.
        waitFor(() -> row(root, text) != null);
        row(root, text).performClick();
        waitFor(() -> true);
    }

    /**
     * Depth-first search that skips views not VISIBLE along with their children; only a
     * RecyclerView's direct child can match, and a RecyclerView with no matching child is searched
     * further as a ViewGroup, so a list nested inside a row can still match.
     */
    private static View row(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(Activity activity, int id) {
        waitFor(() -> activity.findViewById(id) != null);
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    static void shows(Activity activity, String text) {
        waitFor(() -> texts(activity).contains(text));
    }

    /**
     * Waits until the latest dialog is showing, then clicks the view in its window whose text
     * matches.
     */
    static void clickDialog(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View button = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        button.performClick();
        waitFor(() -> true);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Confirms the latest picker dialog with its first choices. */
    static void pickFirst() {
        // Accepts the latest AlertDialog with whatever choices it opened on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Whether the choice group reports its changes to the screen. */
    static boolean listens(View group) {
        // Reads RadioGroup's private listener field by reflection; while it is null, checking a
        // button changes nothing the screen records.
        try {
            java.lang.reflect.Field listener = android.widget.RadioGroup.class.getDeclaredField("mOnCheckedChangeListener");
            listener.setAccessible(true);
            return listener.get(group) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A temp file starting with the JPEG start-of-image bytes plus three filler bytes, returned as
     * a file URI for pick results.
     */
    static Uri image() throws Exception {
        File file = File.createTempFile("check", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return Uri.fromFile(file);
    }

    @Test
    public void apply() throws Exception {
        login(1);
        // Doctor 1 applies: main list, hospital, expert, patient, the patient's history, then the
        // submit screen.
        Activity main = open(ConsultMainActivity::start);
        click(main, R.id.tv_add);
        Activity hospitals = next(main);
        clickRow(hospitals.getWindow().getDecorView(), "省人民医院");
        Activity doctors = next(hospitals);
        clickRow(doctors.getWindow().getDecorView(), "张明华");
        Activity patients = next(doctors);
        clickRow(patients.getWindow().getDecorView(), "周杰");
        Activity profile = next(patients);
        // the choices count once the screen has bound the patient's stored history (its groups listen from then on)
        waitFor(() -> listens(profile.findViewById(R.id.rg_lung)));
        // the history: no smoking, no lung disease, no family tumour, no antibiotics, and a CT image
        click(profile, R.id.tv_smoke_history);
        // Smoking history opens a picker, confirmed with its first choices.
        pickFirst();
        ((android.widget.RadioButton) profile.findViewById(R.id.rb_lung_no)).performClick();
        ((android.widget.RadioButton) profile.findViewById(R.id.rb_family_no)).performClick();
        ((android.widget.RadioButton) profile.findViewById(R.id.rb_ant_no)).performClick();
        click(profile, R.id.layout_dicom);
        // The image pick starts another activity; handing back the temp image as its result makes
        // the screen send it.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image()));
        // The next step waits until the store holds four consult_check rows.
        waitFor(() -> server.store().find("consult_check", new JsonObject()).size() == 4);
        shadowOf(profile).clickMenuItem(R.id.action_next);
        Activity submit = next(profile);
        shows(submit, "周杰");
        shows(submit, "200");
        // The first submit, with no purpose typed, is refused with the consult_input_purpose
        // toast; the second, after the text is set, goes through.
        shadowOf(submit).clickMenuItem(R.id.action_submit);
        assertEquals(submit.getString(R.string.consult_input_purpose), toast());
        ((EditText) submit.findViewById(R.id.et_purpose)).setText("夜间打鼾加重，请评估治疗方案。");
        shadowOf(submit).clickMenuItem(R.id.action_submit);
        Activity detail = next(submit);
        shows(detail, "夜间打鼾加重，请评估治疗方案。");
        shows(detail, "张明华");
        shows(main, "周杰");
        JsonObject filter = new JsonObject();
        filter.addProperty("PATIENTID", 5);
        // The consultation stored for patient 5 has BAPPLYID 100 and STATUS 1, and the history row
        // shares its CONSULTATIONID.
        JsonObject stored = server.store().find("consult", filter).get(0);
        assertEquals(100, stored.get("BAPPLYID").getAsInt());
        assertEquals(1, stored.get("STATUS").getAsInt());
        assertEquals(stored.get("CONSULTATIONID"), server.store().find("consult_history", filter).get(0).get("CONSULTATIONID"));
    }

    @Test
    public void payFromDetailStaysUnpaid() {
        login(1);
        Activity main = open(ConsultMainActivity::start);
        // The unpaid order is found by its number; paying gives the toast and leaves STATUS 1 in
        // the store.
        clickRow(main.getWindow().getDecorView(), "HZ20240301093000");
        Activity detail = next(main);
        shows(detail, "待支付");
        click(detail, R.id.tv_pay);
        assertEquals("支付未完成，订单仍为待支付", toast());
        JsonObject filter = new JsonObject();
        filter.addProperty("CONSULTATIONID", 100);
        assertEquals(1, server.store().find("consult", filter).get(0).get("STATUS").getAsInt());
    }

    @Test
    public void receiveAndSuggest() throws Exception {
        // Doctor 100 receives the consultation and writes the suggestion.
        login(100);
        Activity main = open(ConsultMainActivity::start);
        clickRow(main.getWindow().getDecorView(), "刘秀英");
        Activity file = next(main);
        // Once the history shows, the next line checks name, sex and an age computed with the same
        // Kits.Date.getAge the other screens use, so the check holds on any day it runs.
        shows(file, "肺结核");
        // her age as the other screens count it (born 1970-12-31)
        assertTrue(texts(file), texts(file).contains("刘秀英  女  " + cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(31507200000L) + "岁"));
        click(file, R.id.tv_add);
        Activity suggestion = next(file);
        shows(suggestion, "右肺上叶磨玻璃结节");
        ((EditText) suggestion.findViewById(R.id.et_suggest)).setText("磨玻璃结节倾向良性，建议 6 个月后复查低剂量 CT。");
        // Camera and storage are granted first so adding images reaches the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(suggestion, R.id.layout_add);
        RecyclerView images = suggestion.findViewById(R.id.recycleView);
        // The grid's first child is clicked to start the picker.
        images.getChildAt(0).performClick();
        waitFor(() -> true);
        Intent pick = shadowOf(suggestion).getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>();
        // two images; the first is read slowly (a pipe, filled once the second is shown), so its upload ends last
        File slow = new File(image().getPath() + ".slow.jpg");
        // mkfifo makes a named pipe, so reading the first chosen file blocks until the pipe is
        // opened for writing; this needs mkfifo on the machine running the tests.
        new ProcessBuilder("mkfifo", slow.getPath()).start().waitFor();
        chosen.add(slow.getPath());
        chosen.add(image().getPath());
        shadowOf(suggestion).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intent_img_list_select", chosen));
        waitFor(() -> images.getChildCount() == 2);
        // Opening the pipe for writing and closing it at once ends the blocked read, after which
        // the grid grows to three children.
        new FileOutputStream(slow).close();
        waitFor(() -> images.getChildCount() == 3);
        shadowOf(suggestion).clickMenuItem(R.id.action_submit);
        clickDialog("确定");
        Activity success = next(suggestion);
        shows(success, "会诊意见已提交");
        click(success, R.id.tv_complete);
        Activity review = next(success);
        shows(review, "磨玻璃结节倾向良性");
        JsonObject filter = new JsonObject();
        filter.addProperty("CONSULTATIONID", 101);
        JsonObject stored = server.store().find("consult", filter).get(0);
        // STATUS 3 once the suggestion is submitted.
        assertEquals(3, stored.get("STATUS").getAsInt());
        // the images in the order they were chosen
        assertEquals(2, stored.getAsJsonArray("FILELIST").size());
        assertTrue(stored.getAsJsonArray("FILELIST").get(0).getAsJsonObject().get("FILEPATH").getAsString().endsWith(".slow.jpg"));

        // Back as doctor 1, the applicant must see the suggestion on the same case's detail.
        login(1);
        Activity applicant = open(ConsultMainActivity::start);
        clickRow(applicant.getWindow().getDecorView(), "刘秀英");
        Activity detail = next(applicant);
        shows(detail, "磨玻璃结节倾向良性，建议 6 个月后复查低剂量 CT。");
    }

    /** No route leads there: the patient's records screen is started through the host. */
    @Test
    public void patientConsultRecords() {
        login(1);
        // Patient id 3 goes straight to the records screen's start method.
        Activity records = open(host -> PatientConsultRecordsActivity.start(host, 3));
        clickRow(records.getWindow().getDecorView(), "赵强");
        Activity detail = next(records);
        shows(detail, "建议行多导睡眠监测复查");
    }

    @Test
    public void memberHospitalsAndDoctors() {
        login(1);
        // From a hospital's home, tv_dept_doctor lists its doctors, and a doctor row opens that
        // doctor's home.
        Activity hospitals = open(host -> HospitalSelectActivity.start(host));
        clickRow(hospitals.getWindow().getDecorView(), "省人民医院");
        Activity home = next(hospitals);
        shows(home, "胸外科为重点专科");
        click(home, R.id.tv_dept_doctor);
        Activity doctors = next(home);
        shows(doctors, "王磊");
        shows(doctors, "胸外科");
        clickRow(doctors.getWindow().getDecorView(), "张明华");
        Activity doctor = next(doctors);
        shows(doctor, "肺癌早期诊断");
    }

    /** Only a doctor's home opened for a referral offers the consultation request (no route opens it so). */
    @Test
    public void askDoctorForConsultation() {
        login(1);
        // Doctor 101 is opened with TYPE_REFERRAL; confirming without a description gives a toast,
        // and the latest dialog then takes the text.
        Activity doctor = open(host -> DoctorHomeActivity.start(host, 101, DoctorHomeActivity.TYPE_REFERRAL));
        shows(doctor, "陈静");
        click(doctor, R.id.req_consult);
        clickDialog("确定");
        assertEquals("请输入会诊说明", toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_desc)).setText("结节随访间隔请专家把关。");
        clickDialog("确定");
        Activity patients = next(doctor);
        clickRow(patients.getWindow().getDecorView(), "刘秀英");
        Activity profile = next(patients);
        shows(profile, "肺结核");
        shadowOf(profile).clickMenuItem(R.id.action_next);
        Activity submit = next(profile);
        // The text typed in the dialog is carried through to the submit screen's purpose field.
        assertEquals("结节随访间隔请专家把关。", ((EditText) submit.findViewById(R.id.et_purpose)).getText().toString());
        shows(submit, "150");
        shows(submit, "刘秀英");
        shadowOf(submit).clickMenuItem(R.id.action_submit);
        Activity detail = next(submit);
        shows(detail, "陈静");
        JsonObject filter = new JsonObject();
        // Exactly one consult row must have BAPPLYID 101 and the typed complaint.
        filter.addProperty("BAPPLYID", 101);
        filter.addProperty("COMPLAINT", "结节随访间隔请专家把关。");
        assertEquals(1, server.store().find("consult", filter).size());
    }

    @Test
    public void expertHomeFromConsultDetail() {
        login(1);
        Activity main = open(ConsultMainActivity::start);
        clickRow(main.getWindow().getDecorView(), "刘秀英");
        Activity detail = next(main);
        // layout_doc on the detail opens the expert's home.
        click(detail, R.id.layout_doc);
        Activity expert = next(detail);
        shows(expert, "张明华");
        shows(expert, "200");
    }

}
