/*
 * Covers the OSAHS program from its home tile: downloading its page resources, adding a case, and
 * uploading photos for a case. The program's pages come from its h5_resource row; setResource
 * points that row at a new URL and version, which the first test uses to make a download fail and
 * then succeed on retry. The other tests run on the stored resources and check the osahs tables
 * after each screen closes.
 */
package com.obtenex.doctor.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.CaseApi;
import com.obtenex.doctor.presenter.cases.H5ResourceLoader;
import com.obtenex.doctor.ui.activity.osahs.CasePhotoViewActivity;
import com.obtenex.doctor.ui.activity.osahs.DataUploadActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Job 14: the OSAHS program, from the home tile OSAHS. */
public class OsahsCaseTest extends CaseTestBase {

    /**
     * Filters h5_resource by PROGRAM osahs and changes only URL and VERSION, so the app's next
     * resource check sees the new pair.
     */
    private static void setResource(String url, int version) {
        JsonObject filter = new JsonObject();
        filter.addProperty("PROGRAM", "osahs");
        JsonObject changes = new JsonObject();
        changes.addProperty("URL", url);
        changes.addProperty("VERSION", version);
        server.store().update("h5_resource", filter, changes);
    }

    @Test
    public void updateFailsThenRetryDownloadsAndShowsCases() throws Exception {
        // A path with no file behind it at version 2, so loading fails and the screen offers 重新加载
        // instead of the case list.
        setResource("files/missing.zip", 2);
        Activity osahs = fromHomeTile(R.id.layout_osahs);
        waitFor(() -> find(osahs.getWindow().getDecorView(), "重新加载") != null);
        assertTrue(!texts(osahs).contains("赵强"));

        // A one-entry zip holding index.html is built in a temp file, uploaded, and its returned
        // URL made the program's resource.
        File zip = File.createTempFile("osahs", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html>OSAHS</html>".getBytes("UTF-8"));
        }
        final String[] url = new String[1];
        // url[0] is read on the next line, so CaseApi.upload must emit its reply before subscribe
        // returns.
        CaseApi.upload(zip).subscribe((Map<String, String> r) -> url[0] = r.get("URL"));
        setResource(url[0], 2);
        find(osahs.getWindow().getDecorView(), "重新加载").performClick();
        waitFor(() -> texts(osahs).contains("赵强"));
        // After the retry, the archive's index.html must be unpacked into the program's resource
        // directory.
        assertTrue(new File(H5ResourceLoader.resourceDir(osahs, "osahs"), "index.html").exists());
    }

    @Test
    public void addCaseForPatient() throws Exception {
        Activity osahs = fromHomeTile(R.id.layout_osahs);
        waitFor(() -> texts(osahs).contains("赵强"));
        Activity sel = clickAndOpen(osahs, osahs.findViewById(R.id.tv_new));
        clickRow(sel, "孙丽");
        waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.btn_ok) != null);
        dialog().findViewById(R.id.btn_ok).performClick();
        waitFor(sel::isFinishing);
        // The selected patient is USERID 4, and exactly one case row must exist for it.
        assertEquals(1, rows("osahs_case", "USERID", 4).size());
        waitFor(() -> texts(osahs).contains("孙丽"));
    }

    @Test
    public void uploadDataOfCaseAndViewPhotos() throws Exception {
        Activity osahs = fromHomeTile(R.id.layout_osahs);
        // Clicking a case row opens the upload screen directly; its grid already holds one stored
        // photo, so the viewer reads 1/1.
        Activity upload = clickAndOpen(osahs, rowOf(osahs, "赵强"));
        assertTrue(upload instanceof DataUploadActivity);
        RecyclerView grid = upload.findViewById(R.id.recycleView);
        Activity viewer = clickAndOpen(upload, grid.getChildAt(0));
        assertTrue(viewer instanceof CasePhotoViewActivity);
        assertTrue(texts(viewer).contains("1/1"));

        pickPhotos(upload, grid);
        upload.findViewById(R.id.tv_save).performClick();
        waitFor(upload::isFinishing);
        // The row for infoId 1 then holds three files, the stored one and two picked, and the
        // third points at the server's URL after upload.
        JsonArray files = rows("osahs_model_data", "infoId", 1).get(0).getAsJsonArray("fileList");
        assertEquals(3, files.size());
        assertTrue(files.get(2).getAsJsonObject().get("filePath").getAsString().startsWith(server.url()));
    }
}
