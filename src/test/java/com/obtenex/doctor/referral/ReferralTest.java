/*
 * Drives the referral flows through the app's real activities under Robolectric, each test
 * starting from referralScreen, which fetches a doctor through AccountApi, sets it on UserManager,
 * builds MainActivity and taps the referral button. Each next screen is reached by open, which
 * builds whatever activity the previous one last started, with that very intent. Rows are found by
 * their text in every visible RecyclerView of a window, and waitFor polls until the asynchronous
 * loads have shown. Results are checked on screen and also in the referral records of the test
 * server's store, looked up by field filters.
 */
package com.obtenex.doctor.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obtenex.doctor.AppTest;
import com.obtenex.doctor.R;
import com.obtenex.doctor.b.m.ReferralManager;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.ui.activity.home.MainActivity;
import com.obtenex.doctor.ui.activity.referral.ReferralSubmitActivity;
import com.obtenex.doctor.ui.widget.PatientConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Referrals: from home to the lists, a detail, apply and submit, accept or refuse. */
public class ReferralTest extends AppTest {

    @Test
    public void listsPageAndOpenDetail() throws Exception {
        Activity referral = referralScreen(1);
        // Waiting on both rows means both the received and the sent list have answered, since row
        // searches every visible RecyclerView of the window.
        waitFor(() -> row(referral, "马建华") != null && row(referral, "赵强") != null);
        assertTrue(texts(row(referral, "马建华")).contains("来自：黄敏 省人民医院"));
        assertTrue(texts(row(referral, "赵强")).contains("转至：黄敏 省人民医院"));
        // the sent list has 12 referrals: scrolling to its end loads page 2 with the oldest one
        assertNull(row(referral, "周杰"));
        // row returns a direct child of a RecyclerView, so its parent is the sent list itself.
        RecyclerView sent = (RecyclerView) ((View) row(referral, "赵强").getParent());
        sent.scrollToPosition(sent.getAdapter().getItemCount() - 1);
        waitFor(() -> sent.getAdapter().getItemCount() == 13);
        // Reaching the end loads the next page; once the count is 13 the list is scrolled again so
        // the new last row is laid out and can be found.
        sent.scrollToPosition(sent.getAdapter().getItemCount() - 1);
        waitFor(() -> row(referral, "周杰") != null);
        // his birthday is unknown: no age
        assertTrue(texts(row(referral, "周杰")), texts(row(referral, "周杰")).startsWith("周杰 男 \n"));

        row(referral, "孙丽").performClick();
        // The row click started the detail screen; open builds it from that intent.
        Activity info = open(referral);
        waitFor(() -> texts(info).contains("哮喘控制不佳"));
        String shown = texts(info);
        assertTrue(shown, shown.contains("转诊信息-转入") && shown.contains("李芳  市第一人民医院  呼吸内科")
                && shown.contains("已接收") && shown.contains("孙丽"));
    }

    @Test
    public void applySubmitAndList() throws Exception {
        Activity referral = referralScreen(1);
        // tv_add starts the chain hospital list, doctor list, doctor schedule, each reached by
        // open on the screen before.
        referral.findViewById(R.id.tv_add).performClick();
        Activity hospitals = open(referral);
        waitFor(() -> row(hospitals, "省人民医院") != null);
        row(hospitals, "省人民医院").performClick();
        Activity doctors = open(hospitals);
        waitFor(() -> row(doctors, "陈志远") != null);
        row(doctors, "陈志远").performClick();
        Activity doctor = open(doctors);
        waitFor(() -> texts(doctor).contains("专家门诊"));
        // Takes the first enabled morning slot; if the schedule shows none, slot stays null and
        // performClick fails the test with a NullPointerException.
        View slot = null;
        for (View v : views(doctor)) {
            if (v.getId() == R.id.tv_am && v.isEnabled()) {
                slot = v;
                break;
            }
        }
        slot.performClick();
        Activity patients = open(doctor);
        waitFor(() -> row(patients, "孙丽") != null);
        row(patients, "孙丽").performClick();
        // Picking a patient shows a PatientConfirmDialog rather than starting a screen; get()
        // fails with NoSuchElementException if no such dialog was shown.
        Dialog confirm = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof PatientConfirmDialog).findFirst().get();
        // The dialog fills in asynchronously, so the test waits for the patient's phone number
        // before going on.
        waitFor(() -> texts(confirm.getWindow().getDecorView()).contains("13900000004"));
        confirm.findViewById(R.id.btn_next_step).performClick();
        Activity submit = open(patients);
        waitFor(() -> texts(submit).contains("孙丽"));
        assertTrue(texts(submit).contains("省人民医院 呼吸内科"));
        ((TextView) submit.findViewById(R.id.et_desc)).setText("哮喘反复发作，请上级医院评估。");
        submit.findViewById(R.id.tv_submit).performClick();
        // peekNextStartedActivity does not consume the intent, so open below can still take it.
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Activity result = open(submit);
        waitFor(() -> texts(result).contains("孙丽"));
        assertTrue(texts(result).contains("陈志远"));

        JsonObject filter = new JsonObject();
        filter.addProperty("PATIENTNAME", "孙丽");
        filter.addProperty("BAPPLYID", 200);
        // Every filter field must match; exactly one record is expected, so a second stored copy
        // of this referral would fail the size check.
        List<JsonObject> stored = server.store().find("referral", filter);
        assertEquals(1, stored.size());
        assertEquals(0, stored.get(0).get("STATUS").getAsInt());
        assertEquals(1, stored.get(0).get("DID").getAsInt());
        // REASON must hold exactly the text typed into et_desc.
        assertEquals("哮喘反复发作，请上级医院评估。", stored.get(0).get("REASON").getAsString());

        result.findViewById(R.id.tv_done).performClick();
        // tv_done leads back to a new referral screen built from the started intent, whose sent
        // list must now include the new referral.
        Activity back = open(result);
        waitFor(() -> row(back, "转至：陈志远") != null);
        String row = texts(row(back, "转至：陈志远"));
        assertTrue(row, row.contains("孙丽") && row.contains("待接收"));
    }

    @Test
    public void slotAndSubmitNeedTimeAndPatient() throws Exception {
        // a slot the doctor does not work cannot be picked
        Activity referral = referralScreen(1);
        referral.findViewById(R.id.tv_add).performClick();
        Activity hospitals = open(referral);
        waitFor(() -> row(hospitals, "省人民医院") != null);
        row(hospitals, "省人民医院").performClick();
        Activity doctors = open(hospitals);
        waitFor(() -> row(doctors, "陈志远") != null);
        row(doctors, "陈志远").performClick();
        Activity doctor = open(doctors);
        waitFor(() -> texts(doctor).contains("专家门诊"));
        // performClick runs the listener even on a disabled view, so this reaches the app's own
        // check; if no afternoon slot is disabled nothing is clicked and the toast assertion
        // fails.
        for (View v : views(doctor)) {
            if (v.getId() == R.id.tv_pm && !v.isEnabled()) {
                v.performClick();
                break;
            }
        }
        assertEquals("该时段医生不出诊，请选择其他时段", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(doctor).getNextStartedActivity());

        // the draft now has hospital and doctor: submitting it asks for the time, then the patient
        long id = ReferralManager.getInstance().getCurrentId();
        ReferralSubmitActivity.start(doctor, id);
        Activity submit = open(doctor);
        submit.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择转诊时间", ShadowToast.getTextOfLatestToast());
        ReferralManager.getInstance().get(id).setTime(System.currentTimeMillis(), 0, 1);
        // The time is set straight on the draft in ReferralManager, so a fresh
        // ReferralSubmitActivity is built from the same intent to read the updated draft.
        Activity again = Robolectric.buildActivity(ReferralSubmitActivity.class, submit.getIntent()).setup().get();
        assertTrue(texts(again).contains("请选择患者"));
        again.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择转诊患者", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void acceptAndRefuseReceived() throws Exception {
        Activity referral = referralScreen(1);
        waitFor(() -> row(referral, "马建华") != null && row(referral, "郑桂兰") != null);
        // The buttons are looked up inside the patient's own row, so each action applies to that
        // referral.
        row(referral, "马建华").findViewById(R.id.tv_accept).performClick();
        waitFor(() -> texts(row(referral, "马建华")).contains("已接收"));
        assertFalse(texts(row(referral, "马建华")).contains("拒绝"));
        row(referral, "郑桂兰").findViewById(R.id.tv_refuse).performClick();
        waitFor(() -> texts(row(referral, "郑桂兰")).contains("已拒绝"));
        // The row texts show only the screen; the stored STATUS confirms the change reached the
        // server.
        assertEquals(1, referralStatus(5));
        assertEquals(2, referralStatus(4));

        // the applying doctor sees the new state in the sent list
        Activity other = referralScreen(201);
        waitFor(() -> row(other, "马建华") != null);
        assertTrue(texts(row(other, "马建华")).contains("已接收"));
    }

    /**
     * get(0) throws IndexOutOfBoundsException when no record has that REFERRALID, failing the
     * test.
     */
    private static int referralStatus(int id) {
        JsonObject filter = new JsonObject();
        filter.addProperty("REFERRALID", id);
        return server.store().find("referral", filter).get(0).get("STATUS").getAsInt();
    }

    /** Logs the doctor in, opens home and taps the referral button. */
    private static Activity referralScreen(long doctorId) throws Exception {
        Object[] doctor = new Object[1];
        // The one-slot array lets the lambda hand the doctor out, and waitFor covers a delivery
        // that comes after subscribe returns.
        AccountApi.getDoctor(doctorId).subscribe(d -> doctor[0] = d);
        waitFor(() -> doctor[0] != null);
        UserManager.getInstance().setUser((DoctorSelfBean.USERINFOBean) doctor[0]);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_referral).performClick();
        // Clicking starts a screen; peeking waits for it without consuming the intent that open
        // then takes.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return open(main);
    }

    /**
     * Consumes the next started intent, so a second call on the same activity gets the one after
     * it; with nothing started, next is null and this throws NullPointerException. The class is
     * resolved by reflection from the intent's component, and setup runs the activity through
     * create, start and resume.
     */
    static Activity open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The shown list row whose texts contain the text. */
    static View row(Activity activity, String text) {
        for (View v : views(activity)) {
            if (v instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) v;
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    static List<View> views(Activity activity) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Depth-first, parents before children; a view that is not VISIBLE is skipped with its whole
     * subtree, so rows in hidden or GONE parts of the window are never searched.
     */
    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
