/*
 * Tests the older patient file: its information and regrouping, medical records with photos, and
 * the care overview. openPatient first clears the patients fragment's static instance and logs in.
 * It then opens the patients tab and polls find until the tab's expandable list holds the named
 * patient. Finally it calls the fragment's child-click handler with the group and child positions
 * find recorded. Each test then walks from the opened file to one screen and checks what that
 * screen shows and, for regrouping, the stored row.
 */
package com.obtenex.doctor.oldpatient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.AddMedicaRecordsActivity;
import com.obtenex.doctor.activity.FollowUpRecordsActivity;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.activity.MedicalActivity;
import com.obtenex.doctor.activity.MedicalRecordActivity;
import com.obtenex.doctor.activity.PersonalInformationAty;
import com.obtenex.doctor.activity.SetGroupingActivity;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.fragment.MyPatientFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A patient's file in the older version: information, grouping, medical records. */
public class PatientFileTest extends OldPatientTest {

    /** Opens the patients tab and the file of the named patient, as a tap on the row does. */
    static PersonalInformationAty openPatient(String name) {
        // Clearing the static reference means the wait below can only succeed once the newly
        // opened tab has set it again, not on a fragment left from before.
        MyPatientFragment.myPatientFragment = null;
        MainActivity main = openMain();
        main.findViewById(R.id.bottom_2).performClick();
        // find writes the group index into at[0] and the child index into at[1]; an array lets the
        // lambda pass them out.
        int[] at = new int[2];
        waitFor(() -> find(name, at));
        MyPatientFragment patients = MyPatientFragment.myPatientFragment;
        // Calls the handler directly with the positions found, so the row need not be laid out or
        // its group expanded.
        patients.onChildClick((ExpandableListView) patients.getView().findViewById(R.id.attending_listview), null, at[0], at[1], 0);
        return open(main, PersonalInformationAty.class);
    }

    /** Whether the patients tab lists the patient (its group and place in at). */
    private static boolean find(String name, int[] at) {
        // Until the tab has created its fragment there is nothing to search, and false keeps the
        // polling going.
        if (MyPatientFragment.myPatientFragment == null) return false;
        ExpandableListView list = (ExpandableListView) MyPatientFragment.myPatientFragment.getView().findViewById(R.id.attending_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The adapter may still be null before the list data arrives; the loop guard covers that
        // on every pass.
        for (int g = 0; adapter != null && g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // Groups and children are scanned in order and the first exact name match wins. A
                // patient listed in two groups resolves to the earlier group. Every child is cast
                // to FriendInfo.
                if (name.equals(((FriendInfo) adapter.getChild(g, c)).getUserName())) {
                    at[0] = g;
                    at[1] = c;
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void patientInformationAndGrouping() {
        PersonalInformationAty file = openPatient("陈明");
        waitForText(file, "13900000001");
        assertTrue(texts(file), texts(file).contains("陈明") && texts(file).contains("慢阻肺稳定期，每月复诊"));
        // 操作 > 修改分组: move him from 我的患者 to 重点随访
        file.findViewById(R.id.right_tv).performClick();
        // The operations menu is a PopupWindow, found as the latest one the application shadow
        // recorded.
        PopupWindow menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.set_note_text).performClick();
        SetGroupingActivity grouping = open(file, SetGroupingActivity.class);
        waitForText(grouping, "重点随访");
        clickRow((ListView) grouping.findViewById(R.id.listview), "重点随访");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positiveButton).performClick();
        waitFor(grouping::isFinishing);
        // After choosing the new group, the stored relation row with relationId 1 must carry
        // groupId 2.
        assertEquals(2, rows("old_friend", "relationId", 1).get(0).get("groupId").getAsInt());
    }

    @Test
    public void medicalRecordsListedAndShownWithPhotos() {
        PersonalInformationAty file = openPatient("陈明");
        waitForText(file, "13900000001");
        file.findViewById(R.id.medical).performClick();
        MedicalRecordActivity records = open(file, MedicalRecordActivity.class);
        waitForText(records, "出院小结");
        // The list must hold records from both sources.
        assertTrue(texts(records), texts(records).contains("自己添加") && texts(records).contains("医院获取"));
        clickRow((ListView) records.findViewById(R.id.me_listview), "附胸片两张");
        AddMedicaRecordsActivity record = open(records, AddMedicaRecordsActivity.class);
        assertTrue(texts(record), texts(record).contains("附胸片两张") && texts(record).contains("2025-12-17"));
        // Counts the grid adapter's items, not laid-out views, so both photos count even if only
        // some are drawn.
        assertEquals(2, ((GridView) record.findViewById(R.id.imgs)).getAdapter().getCount());
    }

    @Test
    public void careOverviewWithLatestValuesAndFollowUpRecords() {
        PersonalInformationAty file = openPatient("陈明");
        waitForText(file, "13900000001");
        file.findViewById(R.id.situation).performClick();
        MedicalActivity care = open(file, MedicalActivity.class);
        // the latest follow-up answers in the grid, the last month's curves under it
        waitForText(care, "132mmHg");
        String shown = texts(care);
        assertTrue(shown, shown.contains("高压:") && shown.contains("低压:") && shown.contains("82mmHg") && shown.contains("95%"));
        // The adapter count is used so the check does not depend on how many rows fit on screen.
        assertEquals(2, ((ListView) care.findViewById(R.id.medical_listview)).getAdapter().getCount());
        care.findViewById(R.id.right_tv).performClick();
        FollowUpRecordsActivity records = open(care, FollowUpRecordsActivity.class);
        // The follow-up records open from the care overview as well as from a plan.
        waitForText(records, "已完成");
    }
}
