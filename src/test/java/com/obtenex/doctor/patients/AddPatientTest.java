/*
 * Drives the add-patient form from the patients tab under Robolectric and checks the result on
 * screen and through PatientApi calls. Each test gets the main activity and patients fragment from
 * patientsTab, clicks the add button and takes the started CreatePatientActivity. fill then types
 * the phone and name, ticks a sex and sets the birthday through the date-picker dialog. After a
 * save, waitForDialog finds the follow-up dialog by a view id inside it. findDate walks a dialog's
 * view tree to reach its DatePicker.
 */
package com.obtenex.doctor.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.PatientApi;
import com.obtenex.doctor.ui.activity.contact.patient.CreatePatientActivity;
import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding patients from the patients tab's add button. */
public class AddPatientTest extends PatientsTestBase {

    @Test
    public void addTwoPatientsInARow() throws Exception {
        // A one-element array lets patientsTab hand back the main activity while it returns the
        // fragment.
        MainActivity[] main = new MainActivity[1];
        PatientSelFragment list = patientsTab(main);
        main[0].findViewById(R.id.btn_add_user).performClick();
        CreatePatientActivity form = next(main[0], CreatePatientActivity.class);

        fill(form, "13911112222", "欧阳明", true, 1980);
        form.tvDone.performClick();
        waitForDialog(R.id.tv_continue).findViewById(R.id.tv_continue).performClick();
        // Choosing continue keeps the same form open with its fields cleared for the next patient.
        assertEquals("", form.etName.getText().toString());
        pause();

        fill(form, "13911113333", "钱芳", false, 1990);
        form.tvDone.performClick();
        // The other choice in the same dialog leaves the form for the new patient's home.
        waitForDialog(R.id.tv_patient).findViewById(R.id.tv_patient).performClick();
        PatientHomeActivity home = next(form, PatientHomeActivity.class);
        waitFor(() -> texts(home).contains("钱芳  女"));

        assertEquals("欧阳明", call(PatientApi.findPatientsByMobile("13911112222", 1)).get(0).getUserName());
        // The second patient was filled with man false, and the server stores its sex as 2.
        assertEquals(2, call(PatientApi.findPatientsByMobile("13911113333", 1)).get(0).getSex());
        // Both saves reach the tab's list, including the one made before choosing continue.
        waitFor(() -> texts(list.recyclerView).contains("欧阳明") && texts(list.recyclerView).contains("钱芳"));
    }

    @Test
    public void missingNameShowsTheMessageAndSavesNothing() {
        MainActivity[] main = new MainActivity[1];
        patientsTab(main);
        main[0].findViewById(R.id.btn_add_user).performClick();
        CreatePatientActivity form = next(main[0], CreatePatientActivity.class);
        fill(form, "13911114444", "", true, 1970);
        form.tvDone.performClick();
        waitFor(() -> true);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(call(PatientApi.findPatientsByMobile("13911114444", 0)).isEmpty());
    }

    @Test
    public void birthdayPickerOpensAtTheChosenDate() throws Exception {
        MainActivity[] main = new MainActivity[1];
        patientsTab(main);
        main[0].findViewById(R.id.btn_add_user).performClick();
        CreatePatientActivity form = next(main[0], CreatePatientActivity.class);
        fill(form, "13911115555", "周强", true, 1975);
        pause();
        // The latest dialog here is the picker fill already confirmed; the identity check below
        // makes the wait hold out for a newly opened picker.
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        form.tvBirthDay.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing()
                && findDate(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        DatePicker date = findDate(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // fill set month index 4, and DatePicker months count from 0, so the picker reopens on the
        // fifth month, day 1.
        assertEquals(1975, date.getYear());
        assertEquals(4, date.getMonth());
        assertEquals(1, date.getDayOfMonth());
    }

    /**
     * The picker is found as a showing AlertDialog that holds a DatePicker; updateDate(year, 4, 1)
     * then picks day 1 of the fifth month, and the positive button confirms it.
     */
    private static void fill(CreatePatientActivity form, String phone, String name, boolean man, int year) {
        type(form.etPhone, phone);
        type(form.etName, name);
        (man ? form.tvMan : form.tvWoman).performClick();
        form.tvBirthDay.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && findDate(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker date = findDate(picker.getWindow().getDecorView());
        date.updateDate(year, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /**
     * Depth-first, children in index order; returns the first DatePicker met, or null if the tree
     * has none.
     */
    private static DatePicker findDate(View view) {
        if (view instanceof DatePicker) return (DatePicker) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDate(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog that holds the given view, once it shows. */
    static Dialog waitForDialog(int id) {
        // the newest dialog on screen that holds the view: an older one may still be the latest
        waitFor(() -> shownWith(id) != null);
        return shownWith(id);
    }

    /**
     * Scans from the end of the shown list, so the most recently shown dialog that is still
     * showing and holds the id wins; null if none does.
     */
    private static Dialog shownWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }
}
