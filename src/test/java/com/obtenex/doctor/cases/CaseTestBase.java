package com.obtenex.doctor.cases;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.ui.activity.home.MainActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Logged in as the seeded doctor; screens are opened as the app opens them. */
public abstract class CaseTestBase extends AppTest {

    @Before
    public void login() {
        final DoctorSelfBean.USERINFOBean[] doctor = new DoctorSelfBean.USERINFOBean[1];
        AccountApi.getDoctor(1).subscribe(d -> doctor[0] = d);
        UserManager.getInstance().setUser(doctor[0]);
    }

    /** Opens the home screen and taps a program's tile; returns the screen it opens. */
    static Activity fromHomeTile(int tile) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(tile) != null);
        return clickAndOpen(main, main.findViewById(tile));
    }

    /** Clicks the view and opens the screen the click started. */
    static Activity clickAndOpen(Activity from, View view) throws Exception {
        view.performClick();
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The visible view showing exactly this text, under root. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows this text. */
    static View rowOf(Activity activity, String text) {
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Taps the list row that shows this text. */
    static void clickRow(Activity activity, String text) {
        rowOf(activity, text).performClick();
        waitFor(() -> true);
    }

    /** Taps the photo cell (first of the grid), grants the permissions and returns two picked files. */
    static void pickPhotos(Activity upload, RecyclerView grid) throws Exception {
        shadowOf(upload.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        waitFor(() -> shadowOf(upload).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = File.createTempFile("photo", ".jpg");
            Files.write(file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) i});
            paths.add(file.getPath());
        }
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("intent_img_list_select", paths));
        waitFor(() -> true);
    }

    /** Opens the date picker by tapping the view and accepts the date it offers. */
    static void pickDate(View view) {
        view.performClick();
        waitFor(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Rows of a server table matching one field. */
    static List<JsonObject> rows(String table, String field, Object value) {
        JsonObject filter = new JsonObject();
        filter.add(field, new Gson().toJsonTree(value));
        return server.store().find(table, filter);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }
}
