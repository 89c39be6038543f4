package com.obtenex.doctor.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.ui.activity.contact.patient.PatientDetailActivity;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.activity.contact.patient.PatientModifyActivity;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** A patient's home screen, opened from the patients tab, and the profile behind it. */
public class PatientHomeTest extends PatientsTestBase {

    static PatientHomeActivity openHome(String name) {
        MainActivity[] main = new MainActivity[1];
        PatientSelFragment list = patientsTab(main);
        row(list.recyclerView, name).performClick();
        PatientHomeActivity home = next(main[0], PatientHomeActivity.class);
        waitFor(() -> texts(home).contains(name));
        return home;
    }

    @Test
    public void homeShowsProfileDiagnosisHistoryAndRecords() {
        PatientHomeActivity home = openHome("陈明");
        // the profile, the treatment records and the record counts come in their own replies; the
        // rows are clickable from the start (their click listeners) and show an arrow once counted
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_record_referral)).getCompoundDrawables()[2] != null
                && texts(home).contains("2024-05-18\n王建国\n肺功能检查"));
        String shown = texts(home);
        assertTrue(shown, shown.startsWith("陈明  男  " + cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(-157795200000L) + "岁\n诊断\n慢性阻塞性肺疾病\n诊断历史\n"));
        assertTrue(shown, shown.contains("2024-05-18\n王建国\n肺功能检查"));
        // paper, measure and referral records exist: each row opens them instead of showing "无"
        for (int id : new int[]{R.id.tv_record_paper, R.id.tv_measure_record, R.id.tv_record_referral}) {
            assertTrue(home.findViewById(id).isClickable());
            assertEquals("", ((TextView) home.findViewById(id)).getText().toString());
        }
        home.findViewById(R.id.tv_diagnose_history).performClick();
        waitFor(() -> texts(home).contains("诊断历史\n2024-05-18\n王建国\n市第一人民医院 呼吸内科\n慢性阻塞性肺疾病\n"
                + "2023-03-02\n王建国\n市第一人民医院 呼吸内科\n慢性支气管炎\n"));
    }

    @Test
    public void editedNameShowsOnTheDetailAndTheServer() {
        PatientHomeActivity home = openHome("孙丽");
        home.findViewById(R.id.head_container).performClick();
        PatientDetailActivity detail = next(home, PatientDetailActivity.class);
        waitFor(() -> texts(detail).contains("孙丽"));
        detail.findViewById(R.id.name).performClick();
        PatientModifyActivity modify = next(detail, PatientModifyActivity.class);
        type(modify.findViewById(R.id.et_value), "孙丽华");
        shadowOf(modify).clickMenuItem(R.id.action_save);
        giveBack(detail, modify);
        // the detail reads the patient again from the server
        waitFor(() -> "孙丽华".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()));
        assertEquals("孙丽华", call(PatientApi.getPatient(4)).getUserName());
        // each card number opens under its own title
        String[] titles = {"身份证号", "医保卡号", "就诊卡号"};
        int[] fields = {R.id.tv_id, R.id.tv_medicare, R.id.tv_sel_card};
        for (int i = 0; i < fields.length; i++) {
            detail.findViewById(fields[i]).performClick();
            String shown = texts(next(detail, PatientModifyActivity.class));
            assertTrue(shown, shown.startsWith(titles[i] + "\n"));
        }
    }

    @Test
    public void photoTakenWithTheCameraIsUploaded() throws Exception {
        PatientHomeActivity home = openHome("陈明");
        TextView count = home.findViewById(R.id.tv_dicom_has);
        RecyclerView files = home.findViewById(R.id.patients_files);
        waitFor(() -> count.getText().length() > 0 && files.getChildCount() > 0);
        String before = count.getText().toString();
        int had = "无".equals(before) ? 0 : Integer.parseInt(before.replace("张", ""));
        // the last cell adds a file: "拍照" opens the camera, which writes the photo to its output
        files.getChildAt(files.getChildCount() - 1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        android.net.Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1});
        // the camera hands back no data when it wrote to the output
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> ((had + 1) + "张").equals(count.getText().toString()));
    }
}
