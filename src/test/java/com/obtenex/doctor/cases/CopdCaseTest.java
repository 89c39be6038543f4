/*
 * Drives the COPD program from its home tile against the test server, using the base class's login
 * and screen helpers. caseListAndSearch checks the order of the case list and that searching
 * narrows the results. addCaseForPatient checks that an already filed patient is refused and that
 * a new case is created with type 1 and then listed. uploadDataOfCaseAndViewPhotos opens a case's
 * stored photo, adds two picked photos and saves, expecting three files stored under the server's
 * URL.
 */
package com.obtenex.doctor.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.obtenex.doctor.R;
import com.obtenex.doctor.ui.activity.copd.CasePhotoViewActivity;
import com.obtenex.doctor.ui.activity.copd.DataUploadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 13: the COPD program, from the home tile COPD. */
public class CopdCaseTest extends CaseTestBase {

    @Test
    public void caseListAndSearch() throws Exception {
        Activity copd = fromHomeTile(R.id.layout_copd);
        // Waits for the list rows to load, matching a name together with the text that follows it
        // in the row.
        waitFor(() -> texts(copd).contains("孙丽\n女"));
        // The seeded cases must be listed in this order.
        assertTrue(texts(copd).indexOf("孙丽") < texts(copd).indexOf("陈明"));
        copd.findViewById(R.id.tv_search).performClick();
        ((android.widget.EditText) copd.findViewById(R.id.et_search)).setText("陈");
        RecyclerView found = copd.findViewById(R.id.recycleView_search);
        // Results go to a separate list; the test waits until its adapter is filled and shows the
        // match.
        waitFor(() -> found.getAdapter().getItemCount() > 0 && texts(found).contains("陈明"));
        // The search text must filter out cases that don't match it.
        assertTrue(!texts(found).contains("孙丽"));
    }

    @Test
    public void addCaseForPatient() throws Exception {
        Activity copd = fromHomeTile(R.id.layout_copd);
        waitFor(() -> texts(copd).contains("陈明"));
        Activity sel = clickAndOpen(copd, copd.findViewById(R.id.tv_new));
        clickRow(sel, "陈明");
        // A patient who already has a case is refused with a toast, and the picker stays open.
        waitFor(() -> "该患者已建档".equals(ShadowToast.getTextOfLatestToast()));
        clickRow(sel, "安建华");
        // A new patient needs confirming in a dialog, so the test waits for its OK button.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.btn_ok) != null);
        dialog().findViewById(R.id.btn_ok).performClick();
        waitFor(sel::isFinishing);
        // The new case for patient 100 is stored with COPDTYPE 1.
        assertEquals(1, rows("copd_case", "USERID", 100).get(0).get("COPDTYPE").getAsInt());
        waitFor(() -> texts(copd).contains("安建华"));
    }

    @Test
    public void uploadDataOfCaseAndViewPhotos() throws Exception {
        Activity copd = fromHomeTile(R.id.layout_copd);
        Activity upload = clickAndOpen(copd, rowOf(copd, "陈明"));
        assertTrue(upload instanceof DataUploadActivity);
        RecyclerView grid = upload.findViewById(R.id.recycleView);
        // The first grid cell holds the case's stored photo, and the viewer counts it as 1 of 1.
        Activity viewer = clickAndOpen(upload, grid.getChildAt(0));
        assertTrue(viewer instanceof CasePhotoViewActivity);
        assertTrue(texts(viewer).contains("1/1"));

        pickPhotos(upload, grid);
        upload.findViewById(R.id.tv_save).performClick();
        waitFor(upload::isFinishing);
        JsonArray files = rows("copd_model_data", "infoId", 1).get(0).getAsJsonArray("fileList");
        // 1 stored photo plus 2 picked photos gives 3 files.
        assertEquals(3, files.size());
        // The newly added files are stored with paths under the server's URL, which shows they
        // were uploaded.
        assertTrue(files.get(2).getAsJsonObject().get("filePath").getAsString().startsWith(server.url()));
    }
}
