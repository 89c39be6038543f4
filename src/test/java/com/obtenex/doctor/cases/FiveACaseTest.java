/*
 * Drives the lung-nodule program's screens from the home tile through the shared base helpers,
 * using the server's store both to seed rows and to check what the app wrote. The first test adds
 * ten case rows, then follows paging, search and the overdue screen. The second adds a case for a
 * patient through a completion dialog that asks for height, weight and birthday. The third uploads
 * tumour-marker photos for a stored case and opens the photo viewer. Rows are read back only after
 * the screen that writes them has finished, so every store check follows a UI wait.
 */
package com.obtenex.doctor.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.fiveA.FiveACaseItem;
import com.obtenex.doctor.ui.activity.fiveA.CasePhotoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Job 12: the 5A (lung nodule) program, from the home tile 肺结节. */
public class FiveACaseTest extends CaseTestBase {

    @Test
    public void caseListPagesSearchesAndCountsOverdue() throws Exception {
        // STARTTIME grows with i, so row 10 is the newest; the list is expected to start with
        // 新病例10, so it shows the newest case first, and USERIDs 1001 to 1010 keep these rows apart
        // from the stored patients.
        for (int i = 1; i <= 10; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("USERID", 1000 + i);
            row.addProperty("DOCTORID", 1);
            row.addProperty("USERNAME", "新病例" + i);
            row.addProperty("STARTTIME", 1900000000000L + i);
            server.store().add("fivea_case", row);
        }
        Activity five = fromHomeTile(R.id.layout_5a);
        // the lists come once the program's page resources are checked with the server
        waitFor(() -> five.findViewById(R.id.recycleView) != null);
        RecyclerView all = five.findViewById(R.id.recycleView);
        waitFor(() -> texts(all).startsWith("新病例10"));
        // the second page follows the first when the list reaches its end
        waitFor(() -> ((BaseQuickAdapter) all.getAdapter()).getData().size() == 13);
        assertEquals("陈明", ((FiveACaseItem) ((BaseQuickAdapter) all.getAdapter()).getData().get(12)).getUSERNAME());
        // the count and the overdue cases come in their own replies
        waitFor(() -> texts(five).contains("共 13 例，随访超时 1 例"));

        // Opening search swaps in a second list, recycleView_search, and typing a name prefix must
        // narrow it to exactly one match.
        five.findViewById(R.id.tv_search).performClick();
        ((EditText) five.findViewById(R.id.et_search)).setText("刘秀");
        RecyclerView found = five.findViewById(R.id.recycleView_search);
        waitFor(() -> texts(found).contains("刘秀英"));
        assertEquals(1, ((BaseQuickAdapter) found.getAdapter()).getData().size());

        // Search is cancelled first so the overdue link is reachable again; the overdue screen
        // must list the overdue case and leave out the one found by search.
        five.findViewById(R.id.tv_cancel).performClick();
        Activity overdue = clickAndOpen(five, five.findViewById(R.id.tv_overtime));
        waitFor(() -> texts(overdue).contains("陈明"));
        assertTrue(!texts(overdue).contains("刘秀英"));
    }

    @Test
    public void addCaseForPatientWithIncompleteData() throws Exception {
        Activity five = fromHomeTile(R.id.layout_5a);
        // The doctor's case count is taken from the store before any UI step, so the total
        // expected at the end is this count plus one.
        int cases = rows("fivea_case", "DOCTORID", 1).size();
        waitFor(() -> texts(five).contains("刘秀英") && texts(five).contains("共 " + cases + " 例"));
        Activity sel = clickAndOpen(five, five.findViewById(R.id.tv_new));
        clickRow(sel, "周杰");
        // Picking the patient opens a completion dialog; waiting for its height field tells it
        // apart from any other dialog that may be showing.
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.et_height) != null);
        Dialog complete = dialog();
        ((EditText) complete.findViewById(R.id.et_height)).setText("175");
        ((EditText) complete.findViewById(R.id.et_weight)).setText("68");
        // The birthday field opens a date picker, which becomes the latest dialog; its positive
        // button accepts the date it shows.
        complete.findViewById(R.id.tv_birthday).performClick();
        ((DatePickerDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // btn_sure saves the profile and a different dialog with btn_ok follows; comparing against
        // complete keeps the test from clicking the old dialog again.
        complete.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> dialog() != complete && dialog().findViewById(R.id.btn_ok) != null);
        dialog().findViewById(R.id.btn_ok).performClick();
        waitFor(sel::isFinishing);
        // The chosen patient is USERID 5: one new case row, and the height typed above stored on
        // the patient row.
        assertEquals(1, rows("fivea_case", "USERID", 5).size());
        assertEquals(175, rows("patient", "USERID", 5).get(0).get("BODYHEIGHT").getAsInt());
        // the recent tab's total counts the new case at once
        waitFor(() -> texts(five).contains("共 " + (cases + 1) + " 例"));
    }

    @Test
    public void uploadDataOfCaseAndViewPhotos() throws Exception {
        Activity five = fromHomeTile(R.id.layout_5a);
        // Clicking a case starts the data-set screen for a result, so the test builds that screen
        // from the captured intent and later feeds the upload's result back to it by hand.
        clickRow(five, "刘秀英");
        waitFor(() -> shadowOf(five).peekNextStartedActivity() != null);
        ShadowActivity.IntentForResult toSet = shadowOf(five).getNextStartedActivityForResult();
        Activity set = open(toSet.intent);
        waitFor(() -> texts(set).contains("2A · 肿瘤标志物\n未上传"));
        Activity upload = clickAndOpen(set, find(set.getWindow().getDecorView(), "上传"));
        assertTrue(texts(upload).contains("肿瘤标志物"));
        pickPhotos(upload, upload.findViewById(R.id.recycleView));
        pickDate(upload.findViewById(R.id.tv_check_time));
        upload.findViewById(R.id.tv_save).performClick();
        waitFor(upload::isFinishing);

        // aType 22 is the row the upload saved: AID 1, both picked photos, and file paths under
        // the server's URL once uploaded.
        JsonObject saved = rows("fivea_model_data", "aType", 22).get(0);
        assertEquals(1, saved.get("AID").getAsInt());
        assertEquals(2, saved.getAsJsonArray("fileList").size());
        assertTrue(saved.getAsJsonArray("fileList").get(0).getAsJsonObject().get("filePath").getAsString()
                .startsWith(server.url()));
        // The upload's result code and intent are passed to the set screen's pending request;
        // after that the uploaded item shows 修改, which the text dump prints just before the next
        // item's title.
        shadowOf(set).receiveResult(shadowOf(set).getNextStartedActivityForResult().intent,
                shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        waitFor(() -> texts(set).contains("修改\n2A · 肺功能检查"));

        RecyclerView list = set.findViewById(R.id.listview);
        // Child 1 of the set list holds the uploaded item's photo grid; tapping its second photo
        // opens the viewer at 2/2.
        RecyclerView photos = list.getChildAt(1).findViewById(R.id.rv_files);
        Activity viewer = clickAndOpen(set, photos.getChildAt(1));
        assertTrue(viewer instanceof CasePhotoViewActivity);
        assertTrue(texts(viewer).contains("2/2"));
    }
}
