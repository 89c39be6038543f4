/*
 * Checks the receiving settings reached from the My tab: the consult and referral switches, and
 * the weekly and monthly schedule edited through their dialogs. Native graphics mode is used so
 * that frames() can really draw the screen between checks while animations and redraws settle.
 * Turning a switch off is confirmed in a dialog, while turning it on is not, and each change is
 * checked on the server. The schedule test adds a Tuesday afternoon general outpatient to the
 * week, then cancels the first month day that has a morning outpatient.
 */
package com.obtenex.doctor.my;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean;
import com.obtenex.doctor.net.bean.common.DutyTime;
import com.obtenex.doctor.ui.activity.my.ReceiveSettingActivity;
import com.obtenex.doctor.ui.activity.my.SchedulingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** My tab → receiving settings: the consult and referral switches, the week and month schedule. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiveSettingTest extends MyTestBase {

    @Before
    public void logInFirstDoctor() {
        // Runs before each test, so every screen is built with doctor 1 as the current user.
        logIn(1);
    }

    @Test
    public void consultAndReferralSwitches() {
        ReceiveSettingActivity settings = (ReceiveSettingActivity) clickOpen(main(3), R.id.tv_arrange);
        // the settings arrive from the server after the screen opens (both switches start off)
        waitFor(() -> {
            // Each poll first draws two frames, so the switch states read below reflect what the
            // settings loaded from the server.
            frames(settings);
            return settings.swRef.isChecked() && settings.swConsult.isChecked();
        });

        settings.swConsult.performClick();
        // Turning consultation off asks for confirmation; tapping 关闭 accepts it, and the server
        // then holds CONSULTATION 0.
        tap(dialog(), "关闭");
        waitFor(() -> {
            frames(settings);
            return !settings.swConsult.isChecked();
        });
        assertEquals(0, doctor(1).getCONSULTATION());
        settings.swRef.performClick();
        tap(dialog(), "关闭");
        waitFor(() -> {
            frames(settings);
            // Consultation is checked again here, so switching referral off must leave the other
            // switch as it was.
            return !settings.swRef.isChecked() && !settings.swConsult.isChecked();
        });
        assertEquals(0, doctor(1).getREFERRAL());

        // Turning a switch back on opens no dialog, and the server value returns to 1.
        settings.swConsult.performClick();
        waitFor(() -> {
            frames(settings);
            return settings.swConsult.isChecked();
        });
        assertEquals(1, doctor(1).getCONSULTATION());
        settings.swRef.performClick();
        waitFor(() -> {
            frames(settings);
            return settings.swRef.isChecked();
        });
        assertEquals(1, doctor(1).getREFERRAL());
    }

    @Test
    public void weekAndMonthScheduleEditedWithTheirDialogs() {
        ReceiveSettingActivity settings = (ReceiveSettingActivity) clickOpen(main(3), R.id.tv_arrange);
        SchedulingActivity schedule = (SchedulingActivity) clickOpen(settings, R.id.tv_my_arrange);
        RecyclerView week = schedule.findViewById(R.id.recycleView_week);
        // The week list is expected to show one row per weekday, 7 in all.
        waitFor(() -> week.getChildCount() == 7);

        // Tuesday afternoon becomes a general outpatient: first time, so its price and address are asked.
        week.getChildAt(1).findViewById(R.id.tv_pm).performClick();
        // Choosing 普通门诊 for the first time opens a second dialog asking for the fee and address of
        // that kind of outpatient.
        tap(dialog(), "普通门诊");
        android.app.Dialog info = dialog();
        ((EditText) info.findViewById(R.id.et_reg_price)).setText("30");
        ((EditText) info.findViewById(R.id.et_reg_addr)).setText("门诊楼二层");
        info.findViewById(R.id.tv_sure).performClick();
        // Doctor 1 is expected to have two duty slots before this step, so a third one marks the
        // save.
        waitFor(() -> doctor(1).getDUTYTIME().size() == 3);
        // The new slot is expected at index 1 with WEEK 2 (the row at child 1), PM 1 and DUTYPE 2,
        // and its fee and address are stored on the doctor as GFEE and GADDS.
        DutyTime added = doctor(1).getDUTYTIME().get(1);
        assertEquals(2, added.getWEEK());
        assertEquals(1, added.getPM());
        assertEquals(2, added.getDUTYPE());
        assertEquals(30f, doctor(1).getGFEE(), 0);
        assertEquals("门诊楼二层", doctor(1).getGADDS());
        waitFor(() -> texts(week.getChildAt(1)).contains("普通"));

        // The first day of the month list with a morning outpatient is stopped.
        RecyclerView month = schedule.findViewById(R.id.recycleView_month);
        waitFor(() -> month.getChildCount() > 0);
        // Finds the first month day whose morning is WORKE_NORMAL. The test needs at least one
        // such day; with none, day stays -1 and get(-1) throws.
        int day = -1;
        for (int i = 0; i < schedule.monthAdapter.getData().size() && day < 0; i++) {
            if (schedule.monthAdapter.getData().get(i).getAm() == ArrangeSchedualInfoBean.DoctorDateInfo.WORKE_NORMAL) day = i;
        }
        // The day key is taken before the tap, so the later lookup does not depend on what the
        // adapter holds afterwards.
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date(schedule.monthAdapter.getData().get(day).getTime()));
        item(month, day).findViewById(R.id.tv_am).performClick();
        // Confirming stops that morning, which the server is expected to store as WORKE_CANCEL.
        tap(dialog(), "确定");
        waitFor(() -> stored(date) != null && stored(date).getAm() == ArrangeSchedualInfoBean.DoctorDateInfo.WORKE_CANCEL);
    }

    /**
     * Returns the first schedule entry of doctor 1 whose time formats to the given yyyyMMdd day in
     * the default time zone, or null; the schedule is fetched again on every call.
     */
    private static ArrangeSchedualInfoBean.DoctorDateInfo stored(String date) {
        List<ArrangeSchedualInfoBean.DoctorDateInfo> all = call(MyApi.getSchedules(1));
        for (ArrangeSchedualInfoBean.DoctorDateInfo info : all) {
            if (new SimpleDateFormat("yyyyMMdd").format(new Date(info.getTime())).equals(date)) return info;
        }
        return null;
    }
}
