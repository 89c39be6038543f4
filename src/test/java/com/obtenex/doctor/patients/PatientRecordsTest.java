/*
 * Edits a patient's diagnosis and treatment records from the home screen and checks both the home
 * screen and the server afterwards. The diagnosis test adds a disease through the search screen
 * and removes another, carrying each result back with giveBack. It reads the diagnosis history and
 * patient record through PatientApi. The treatment test creates a record with two photos given as
 * a picker result, previews it, edits its text and deletes it, checking getTreatments after each
 * step. image writes the JPEG files whose URIs that picker result carries.
 */
package com.obtenex.doctor.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.DiseaseInfo;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.net.bean.treatment.CaseItem;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.activity.diagnose.DiagnoseAddActivity;
import com.obtenex.doctor.ui.activity.diagnose.DiagnoseSearchActivity;
import com.obtenex.doctor.ui.activity.treatment.CaseAddActivity;
import com.obtenex.doctor.ui.activity.treatment.CasePreviewActivity;
import com.werb.pickphotoview.PickPhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** What a patient's home screen edits: the diagnosis and the treatment records. */
public class PatientRecordsTest extends PatientsTestBase {

    @Test
    public void addADiagnosisThroughTheDiseaseSearchThenRemoveOne() throws Exception {
        PatientHomeActivity home = PatientHomeTest.openHome("高志远");
        home.findViewById(R.id.tv_diagnose).performClick();
        DiagnoseAddActivity edit = next(home, DiagnoseAddActivity.class);
        RecyclerView rows = edit.findViewById(R.id.listview);
        assertTrue(texts(rows), texts(rows).startsWith("1\n慢性阻塞性肺疾病\n删除\n2\n高血压\n删除\n"));
        edit.findViewById(R.id.tv_add).performClick();
        // Clicking add appends an empty row numbered 3, and the disease field of that row opens
        // the disease search.
        row(rows, "3").findViewById(R.id.tv_disease).performClick();
        DiagnoseSearchActivity search = next(edit, DiagnoseSearchActivity.class);
        type(search.etSearch, "哮喘");
        waitFor(() -> texts(search.recyclerView).contains("支气管哮喘"));
        row(search.recyclerView, "支气管哮喘").performClick();
        giveBack(edit, search);
        assertTrue(texts(rows), texts(rows).contains("3\n支气管哮喘\n删除\n"));
        shadowOf(edit).clickMenuItem(R.id.action_save);
        giveBack(home, edit);
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_diagnose)).getText().toString().contains("支气管哮喘"));
        // After this save the history holds 2 entries; the removal save below brings it to 3, one
        // more per save.
        assertEquals(2, call(PatientApi.getDiagnoseHistory(102)).size());

        // remove 高血压
        pause();
        home.findViewById(R.id.tv_diagnose).performClick();
        DiagnoseAddActivity again = next(home, DiagnoseAddActivity.class);
        RecyclerView rows2 = again.findViewById(R.id.listview);
        row(rows2, "高血压").findViewById(R.id.iv_delete).performClick();
        shadowOf(again).clickMenuItem(R.id.action_save);
        giveBack(home, again);
        waitFor(() -> call(PatientApi.getDiagnoseHistory(102)).size() == 3);
        // The remaining diseases are joined with 、 in row order, so removing the middle row leaves
        // the first and the third.
        waitFor(() -> "慢性阻塞性肺疾病、支气管哮喘".equals(call(PatientApi.getPatient(102)).getDisease()));
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_diagnose)).getText().toString().equals("慢性阻塞性肺疾病、支气管哮喘"));
    }

    @Test
    public void treatmentRecordWithTwoPhotosPreviewEditDelete() throws Exception {
        // The permissions are granted on the application itself, so every activity started
        // afterwards sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PatientHomeActivity home = PatientHomeTest.openHome("赵强");
        home.findViewById(R.id.tv_add_treament).performClick();
        CaseAddActivity add = next(home, CaseAddActivity.class);
        type(add.etDesc, "胸部CT：右肺上叶结节 6mm");
        // With no files yet, the first grid cell is the one that opens the photo picker.
        add.recyclerView.getChildAt(0).performClick();
        PickPhotoActivity pick = next(add, PickPhotoActivity.class);
        Intent picked = new Intent();
        // Two URIs in one ClipData form a multi-item result. The picker receives it as the answer
        // to the intent it started itself, before giveBack returns to the add screen.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(image("a.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(image("b.jpg"))));
        picked.setClipData(clip);
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        giveBack(add, pick);
        waitFor(() -> add.imageAdapter.getFiles().size() == 2);

        // Now that files exist, the first cell is a photo, and the preview counts it as 1 of 2.
        add.recyclerView.getChildAt(0).performClick();
        CasePreviewActivity preview = next(add, CasePreviewActivity.class);
        assertTrue(texts(preview), texts(preview).startsWith("1/2\n"));
        shadowOf(preview).clickMenuItem(android.R.id.home);
        giveBack(add, preview);

        // There is no save action here: going up from the add screen is what stores the record, as
        // the server check below confirms.
        shadowOf(add).clickMenuItem(android.R.id.home);
        giveBack(home, add);
        waitFor(() -> call(PatientApi.getTreatments(3)).size() == 1);
        CaseItem saved = call(PatientApi.getTreatments(3)).get(0);
        assertEquals("胸部CT：右肺上叶结节 6mm", saved.getContent());
        assertEquals(2, saved.getFileList().size());
        waitFor(() -> texts(home).contains("胸部CT"));

        // edit
        row((RecyclerView) home.findViewById(R.id.recycleView_treament), "胸部CT").performClick();
        CaseAddActivity edit = next(home, CaseAddActivity.class);
        assertEquals("胸部CT：右肺上叶结节 6mm", edit.etDesc.getText().toString());
        type(edit.etDesc, "胸部CT：右肺上叶结节 5mm，随访");
        shadowOf(edit).clickMenuItem(android.R.id.home);
        giveBack(home, edit);
        waitFor(() -> texts(home).contains("5mm，随访"));
        assertEquals("胸部CT：右肺上叶结节 5mm，随访", call(PatientApi.getTreatments(3)).get(0).getContent());

        // delete
        row((RecyclerView) home.findViewById(R.id.recycleView_treament), "5mm").performClick();
        CaseAddActivity del = next(home, CaseAddActivity.class);
        // The delete menu item on an opened record removes it from the server and from the home
        // list, as the two waits below check.
        shadowOf(del).clickMenuItem(R.id.action_del);
        giveBack(home, del);
        waitFor(() -> call(PatientApi.getTreatments(3)).isEmpty());
        waitFor(() -> !texts(home).contains("5mm"));
    }

    /**
     * Writes a 4×4 ARGB bitmap as a JPEG at quality 90 into the app cache directory and returns
     * the file, overwriting any file with the same name.
     */
    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
