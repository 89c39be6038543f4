/*
 * Drives the business-settings and chat-record screens for doctor 1 and checks both what they show
 * and what the server returns through the app's own API calls. Each test starts its screen with
 * the screen's static launcher, called on the main screen from the @Before step, and then builds
 * it with started(main) from the intent main recorded. The first test edits the number source,
 * price and outpatient info one after another inside a single settings screen, so each step sees
 * the state the step before left. The second moves a Monday morning outpatient to the Tuesday
 * after it, and the third checks chat-record text and order.
 */
package com.obtenex.doctor.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean.DoctorDateInfo;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.activity.my.BzSettingActivity;
import com.obtenex.doctor.ui.activity.my.ChatRecordActivity;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import yiliao.com.uilib.wheelview.WheelView;

/** The screens no route leads to, started through the host: business settings and chat records. */
public class BusinessSettingTest extends MyTestBase {
    /**
     * Built fresh before each test on the My tab; it is the host every launcher is called on and
     * the activity whose started intents are read back.
     */
    private MainActivity main;

    @Before
    public void logInFirstDoctor() {
        // The user is set in UserManager from the server's own copy of doctor 1 before the main
        // screen is built.
        logIn(1);
        main = main(3);
    }

    @Test
    public void numberSourcePriceAndOutpatientInfoEditedAndKept() {
        // The launcher only records an intent on main; started(main) takes that intent and builds
        // the screen from it.
        BzSettingActivity.start(main);
        Activity settings = started(main);
        // Waits for the starting price to load; the later price step checks the change from this
        // value to 120.
        waitFor(() -> texts(settings).contains("50 元"));

        // Opens the number-source screen, whose two wheels are set to 1 and 2; the assertions
        // below expect these selections to read back as 12.
        Activity number = clickOpen(settings, R.id.layout_number);
        ((WheelView) number.findViewById(R.id.num1)).setSeletion(1);
        ((WheelView) number.findViewById(R.id.num2)).setSeletion(2);
        // Saving finishes the screen, and the settings screen is expected to show the new count
        // without being reopened.
        number.findViewById(R.id.tv_save).performClick();
        waitFor(number::isFinishing);
        // Only the start is compared, so any suffix after the count is allowed; the message prints
        // every text on the screen to help diagnose a failure.
        assertTrue(texts(settings), ((TextView) settings.findViewById(R.id.tv_number)).getText().toString().startsWith("12"));
        // The same count must also be held on the server as the morning number (getNumAM).
        assertEquals(12, call(MyApi.getNumberSource(1)).getNumAM());

        Activity price = clickOpen(settings, R.id.layout_price);
        ((EditText) price.findViewById(R.id.et_content)).setText("120");
        // The done menu item saves the price; the screen shows "120 元" while the server keeps the
        // plain number 120.
        shadowOf(price).clickMenuItem(R.id.action_done);
        waitFor(price::isFinishing);
        assertEquals("120 元", ((TextView) settings.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(120, doctor(1).getPRICE());

        Activity info = clickOpen(settings, R.id.clinic_info);
        // The info screen fills its fields from the server after it opens, so the test waits for
        // the loaded fee "20.0" before it taps anything.
        waitFor(() -> ((TextView) info.findViewById(R.id.et_reg_price)).getText().toString().equals("20.0"));
        info.findViewById(R.id.tv_am_1).performClick();
        // dialog() returns the most recent dialog once it is showing, here the one opened by the
        // tv_am_1 tap.
        Dialog dialog = dialog();
        // the 专家门诊 is labelled for itself, not as 特需
        String labels = texts(dialog.getWindow().getDecorView());
        assertTrue(labels, labels.contains("专家门诊") && !labels.contains("特需"));
        ((EditText) dialog.findViewById(R.id.et_reg_price)).setText("60");
        ((EditText) dialog.findViewById(R.id.et_reg_addr)).setText("专家门诊三楼");
        // Confirming the dialog only updates the info screen (et_et_price shows "60.0"); the
        // server is checked after the done item finishes that screen.
        dialog.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> ((TextView) info.findViewById(R.id.et_et_price)).getText().toString().equals("60.0"));
        shadowOf(info).clickMenuItem(R.id.action_done);
        waitFor(info::isFinishing);
        assertEquals(60f, doctor(1).getETFEE(), 0);
        assertEquals("专家门诊三楼", doctor(1).getETADDS());
    }

    @Test
    public void scheduleMovesAMorningOutpatientToAnotherDay() {
        BzSettingActivity.start(main);
        Activity settings = started(main);
        Activity arrange = clickOpen(settings, R.id.tv_schedual);
        RecyclerView days = arrange.findViewById(R.id.hlv_num_list);
        // The schedule list is expected to hold 30 days once its data arrives.
        waitFor(() -> days.getAdapter().getItemCount() == 30);
        // yyyyMMdd keys compare calendar days while ignoring the time of day, both here and in
        // stored().
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // A Monday has the morning outpatient; the Tuesday after it has none.
        Calendar from = Calendar.getInstance();
        // Counts the days from today to the next Monday, which is taken as that Monday's position
        // in the list. If today is a Thursday the loop adds 4 days, so monday is 4; on a Monday it
        // stays 0. The count is never above 6, so it is always inside the 30 rows.
        int monday = 0;
        while (from.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            from.add(Calendar.DAY_OF_MONTH, 1);
            monday++;
        }
        // item() scrolls the list until the row at that adapter position is laid out, then the
        // morning cell of that row is tapped.
        item(days, monday).findViewById(R.id.tv_am).performClick();
        Dialog picker = dialog();
        // The date is cloned, so from still holds the Monday when the old day is checked later.
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.tv_sure).performClick();
        // Waits until the server has an entry for the Tuesday, because the move is saved
        // asynchronously after the picker is confirmed.
        waitFor(() -> stored(format.format(to.getTime())) != null);
        assertEquals(DoctorDateInfo.WORKE_NORMAL, stored(format.format(to.getTime())).getAm());
        // The Monday morning is expected to be marked as off (WORKE_NO) once it has moved.
        assertEquals(DoctorDateInfo.WORKE_NO, stored(format.format(from.getTime())).getAm());
    }

    /**
     * Fetches the full schedule of doctor 1 on every call and returns the first entry whose time
     * formats to the given day in the default time zone, or null if there is none.
     */
    private static DoctorDateInfo stored(String date) {
        List<DoctorDateInfo> all = call(MyApi.getSchedules(1));
        for (DoctorDateInfo info : all) {
            if (new SimpleDateFormat("yyyyMMdd").format(new Date(info.getTime())).equals(date)) return info;
        }
        return null;
    }

    @Test
    public void chatRecordsListed() {
        ChatRecordActivity.start(main);
        Activity records = started(main);
        // The records load after the screen opens, so the test waits for the first name before
        // checking a message and the order.
        waitFor(() -> texts(records).contains("陈明"));
        assertTrue(texts(records), texts(records).contains("王医生，我最近咳嗽比以前多了，需要复查吗？"));
        // Chen Ming's record must be shown before Sun Li's.
        assertTrue(texts(records), texts(records).indexOf("陈明") < texts(records).indexOf("孙丽"));
    }
}
