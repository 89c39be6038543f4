/*
 * Tests the older friend-group screens: adding a searched patient into a group and moving an
 * existing friend to another group. Both tests log in through openMain, open the patients tab, and
 * step screen to screen with open, which builds each activity from the intent the previous one
 * started. Results are checked by the toast, the old_friend row on the server, and, for an added
 * friend, the app's own friends table read through DatabaseManager. clickRow scans only the rows a
 * list has laid out, which is why the class runs on a tall screen.
 */
package com.obtenex.doctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.activity.AddTheDoctorAcitivity;
import com.obtenex.doctor.activity.GroupingListActivity;
import com.obtenex.doctor.activity.InformationActivity;
import com.obtenex.doctor.activity.MainActivity;
import com.obtenex.doctor.activity.PersonalInformationAty;
import com.obtenex.doctor.activity.SetGroupingActivity;
import com.obtenex.doctor.bean.FriendInfo;
import com.obtenex.doctor.db.DatabaseManager;
import com.obtenex.doctor.db.IDatabaseManager;
import com.obtenex.doctor.fragment.MyPatientFragment;
import com.obtenex.doctor.view.SearchView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The doctor's patients as friends in the doctor's friend groups (a tall screen shows them all). */
@Config(qualifiers = "h2400dp")
public class FriendsTest extends ChatBase {

    /**
     * Waits for a stored patient's name so the patient list has loaded before a test clicks in it.
     */
    static MainActivity openMyPatients() {
        MainActivity main = openMain();
        main.findViewById(R.id.bottom_2).performClick();
        waitFor(() -> texts(main).contains("张伟"));
        return main;
    }

    /** Clicks the list row that shows the text. */
    static void clickRow(ListView list, String text) {
        // Only child views the ListView has laid out are scanned; a row out of view is not found,
        // and the AssertionError lists the visible text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                // Child index i maps to an adapter position by adding the first visible position:
                // with 3 first visible and i = 2 the click reports position 5 and that position's
                // item id.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in:\n" + texts(list));
    }

    /**
     * Clicks the positive button of the latest dialog, which is the confirmation both group
     * screens show after a group is picked.
     */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
    }

    @Test
    public void addPatientAsFriendIntoGroup() {
        MainActivity main = openMyPatients();
        // The add button sits in the fragment's title, reached through the static
        // myPatientFragment field.
        MyPatientFragment.myPatientFragment.getView().findViewById(R.id.title_img).performClick();
        AddTheDoctorAcitivity add = open(main, AddTheDoctorAcitivity.class);
        EditText search = (EditText) ((SearchView) add.findViewById(R.id.main_search_layout)).getChildAt(0);
        search.setText("吴静");
        // Setting the text alone doesn't search here; the keyboard's search action starts it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = (ListView) add.findViewById(R.id.lisview1);
        waitFor(() -> texts(found).contains("吴静"));
        clickRow(found, "吴静");

        InformationActivity info = open(add, InformationActivity.class);
        waitFor(() -> texts(info).contains("13900000006"));
        // jiatingys opens the group list in which the new friend's group is chosen.
        info.findViewById(R.id.jiatingys).performClick();
        GroupingListActivity grouping = open(info, GroupingListActivity.class);
        waitFor(() -> texts(grouping).contains("重点随访"));
        clickRow((ListView) grouping.findViewById(R.id.listview), "重点随访");
        confirmDialog();
        waitFor(grouping::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        // Patient 206 must be stored for owner 1 with groupId 2, the group 重点随访 picked above.
        assertEquals(2, rows("old_friend", "ownerId", 1, "userId", 206).get(0).get("groupId").getAsInt());

        // and the app keeps her as a friend in that group (its patient and chat lists read these)
        FriendInfo friend = DatabaseManager.queryInterface(IDatabaseManager.IDBMFriends.class,
                IDatabaseManager.IDBMFriends.ID).queryFriendId(206);
        assertEquals("吴静", friend.getUserName());
        assertEquals(2, friend.getGroupId());
    }

    @Test
    public void moveFriendToAnotherGroup() {
        MainActivity main = openMyPatients();
        ExpandableListView patients = (ExpandableListView) main.findViewById(R.id.attending_listview);
        // ExpandableListView is a ListView, so the same clickRow finds the patient among the group
        // and child rows.
        clickRow(patients, "张伟");
        PersonalInformationAty person = open(main, PersonalInformationAty.class);
        person.findViewById(R.id.right_tv).performClick();
        // The title's right button shows a popup; its set_note_text item must read 修改分组 before it
        // is clicked.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("修改分组", ((TextView) menu.getContentView().findViewById(R.id.set_note_text)).getText().toString());
        menu.getContentView().findViewById(R.id.set_note_text).performClick();

        SetGroupingActivity setGroup = open(person, SetGroupingActivity.class);
        waitFor(() -> texts(setGroup).contains("我的患者"));
        clickRow((ListView) setGroup.findViewById(R.id.listview), "我的患者");
        confirmDialog();
        waitFor(setGroup::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Patient 203's row for owner 1 moves to groupId 1, the 我的患者 group picked above.
        assertEquals(1, rows("old_friend", "ownerId", 1, "userId", 203).get(0).get("groupId").getAsInt());
        // the patient list now shows him under 我的患者, before 重点随访
        waitFor(() -> texts(main).contains("张伟") && texts(main).indexOf("张伟") < texts(main).indexOf("重点随访"));
    }
}
