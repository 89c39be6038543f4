/*
 * Checks the patients tab's grouped list, its letter side bar and its search box against the
 * server's patients. Both tests start from patientsTab. The first reads the whole list text and
 * scrolls by touching the side bar; the second opens search, types part of a name and taps the
 * single match to reach that patient's home.
 */
package com.obtenex.doctor.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obtenex.doctor.ui.activity.contact.patient.PatientHomeActivity;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.fragment.contact.patient.PatientSelFragment;

import org.junit.Test;

/** The patients tab: the list grouped by letter, the side bar, search. */
public class PatientListTest extends PatientsTestBase {

    @Test
    public void listGroupsByLetterAndSideBarJumpsToALetter() {
        MainActivity[] main = new MainActivity[1];
        PatientSelFragment list = patientsTab(main);
        String shown = texts(list.recyclerView);
        // letter headers once per group, in order; the patient without a name is last, under "#"
        assertTrue(shown, shown.startsWith("A\n安建华\n"));
        assertTrue(shown, shown.contains("\nZ\n赵强\n男  " + cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(157766400000L) + "岁\n睡眠呼吸暂停\n周杰\n"));
        assertTrue(shown, shown.contains("\n#\n女\n"));
        assertFalse(shown, shown.contains("马国庆"));

        // touch "W" on the side bar: 王秀梅 is the first row shown
        float cell = list.sideBarView.getHeight() / 27f;
        long now = SystemClock.uptimeMillis();
        // The touch y is 22.5 cells down, the middle of the cell at zero-based index 22 (the W
        // named above); a 540 px bar gives a cell of 20 and y 450.
        list.sideBarView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, cell * 22.5f, 0));
        waitFor(() -> true);
        assertTrue(texts(firstShown(list)), texts(firstShown(list)).contains("王秀梅"));
    }

    @Test
    public void searchNarrowsByNameAndOpensThePatient() {
        MainActivity[] main = new MainActivity[1];
        PatientSelFragment list = patientsTab(main);
        list.getView().findViewById(com.obtenex.doctor.R.id.tv_search).performClick();
        // Opening search hides the grouped content as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, list.layoutContent.getVisibility());
        type(list.getView().findViewById(com.obtenex.doctor.R.id.et_search), "王");
        waitFor(() -> list.searchAdapter.getData().size() > 0);
        // Once the first two characters are dropped, the rest must equal exactly one row, so this
        // search matches a single patient.
        assertEquals("王秀梅\n女  " + cn.droidlover.xdroidmvp.kit.Kits.Date.getAge(-470847600000L) + "岁\n支气管扩张症\n", texts(list.recyclerViewSearch).substring(2));

        row(list.recyclerViewSearch, "王秀梅").performClick();
        PatientHomeActivity home = next(main[0], PatientHomeActivity.class);
        waitFor(() -> texts(home).contains("王秀梅"));
    }

    /**
     * Returns the first child whose bottom edge lies below the list's scroll offset, that is, the
     * top row at least partly in view; children are checked in layout order, and the method throws
     * when none qualifies.
     */
    private static View firstShown(PatientSelFragment list) {
        int top = list.recyclerView.getScrollY();
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            View child = list.recyclerView.getChildAt(i);
            if (child.getBottom() > top) return child;
        }
        throw new AssertionError("nothing shown");
    }
}
