/*
 * This is the third step of sending questionnaires. It builds one editable row per paper in
 * PaperSelectionHolder, and the setters edit the row at the selected position. Submitting creates
 * one session per row. When a session request succeeds, one record is created per patient per time
 * point under the returned session id. The pending and failed fields are shared by every callback
 * and count outstanding replies, so done hides progress and posts a RefreshEvent once. If nothing
 * failed, done also opens the paper list.
 */
package com.obtenex.doctor.presenter.paper;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.R;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.event.paper.RefreshEvent;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.manager.paper.PaperSelectionHolder;
import com.obtenex.doctor.net.api.PaperApi;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.followup.ParamSendPaper.FollowItem.PaperItem;
import com.obtenex.doctor.net.bean.followup.PaperSendResult;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.paper.PaperSettingActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发送问卷第三步：每份问卷的频率、起止日期和时间点，发送后每位患者在每个时间点各得一份
 */
public class PaperSettingPresenter extends BasePresenter<PaperSettingActivity> {
    /**
     * The 24L makes the product long, so 30 * DAY below stays in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Days per frequency unit, indexed by unit: 0 is a day, 1 is a week, and 2 is a month counted
     * as 30 days.
     */
    private static final int[] UNIT_DAYS = {1, 7, 30};
    private int position;
    /**
     * Replies still expected by done. 0 means no send is running or the run has ended.
     */
    private int pending;
    private boolean failed;

    private List<PaperItem> items() {
        return getV().adapter.getData();
    }

    public void loadData() {
        // Each row starts at today's midnight and ends 30 days later, with a 7-day interval. Rows
        // start with no time points, so submit refuses until points are picked.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        List<PaperItem> items = new ArrayList<>();
        // The full name is needed because the simple name PaperItem here means the imported
        // ParamSendPaper.FollowItem.PaperItem.
        for (com.obtenex.doctor.net.bean.paper.PaperItem paper : PaperSelectionHolder.getInstance().getPapers()) {
            PaperItem item = new PaperItem();
            item.setPaperId(paper.getPAPERID());
            item.setPaperName(paper.getPAPERTITLE());
            item.setStartTime(c.getTimeInMillis());
            item.setEndTime(c.getTimeInMillis() + 30 * DAY);
            item.setTimeInterval(7);
            item.setDayList(new ArrayList<PaperItem.TimeItem>());
            items.add(item);
        }
        getV().adapter.setNewData(items);
    }

    public void selectPaper(int position) {
        this.position = position;
    }

    private PaperItem current() {
        // A position at or past the end gives null, and each setter then leaves the rows
        // untouched.
        return position < items().size() ? items().get(position) : null;
    }

    private void changed() {
        getV().adapter.notifyItemChanged(position);
    }

    /**
     * 每 (count + 1) 天、周或月一次
     */
    public void setFrequency(int count, int unit) {
        PaperItem item = current();
        if (item != null && unit >= 0 && unit < UNIT_DAYS.length) {
            // For example, count 1 with unit 1 gives (1 + 1) * 7 = 14 days. A unit outside 0 to 2
            // is ignored.
            item.setTimeInterval((count + 1) * UNIT_DAYS[unit]);
            changed();
        }
    }

    public void setStartDate(Date date) {
        PaperItem item = current();
        if (item != null) {
            item.setStartTime(date.getTime());
            changed();
        }
    }

    public void setEndDate(Date date) {
        PaperItem item = current();
        if (item != null) {
            item.setEndTime(date.getTime());
            changed();
        }
    }

    public void setTimePoints(List<Integer> points) {
        PaperItem item = current();
        if (item == null) {
            return;
        }
        // Picked values are stored as given, not as hours. sendSession later turns each value n
        // into 4 + 2n hours for the record start.
        List<PaperItem.TimeItem> days = new ArrayList<>();
        for (Integer point : points) {
            PaperItem.TimeItem time = new PaperItem.TimeItem();
            time.setTime(point);
            days.add(time);
        }
        item.setDayList(days);
        changed();
    }

    public void submit() {
        List<PaperItem> items = items();
        List<PatientDBInfo> patients = PaperSelectionHolder.getInstance().getPatients();
        if (items.isEmpty() || patients.isEmpty()) {
            toast(getContext().getString(R.string.paper_no_paper));
            return;
        }
        // Every row is validated before any request goes out, so one bad row stops the whole
        // submit.
        for (PaperItem item : items) {
            if (item.getDayList() == null || item.getDayList().isEmpty()) {
                toast(getContext().getString(R.string.please_sel_time_point));
                return;
            }
            if (item.getEndTime() < item.getStartTime()) {
                toast(getContext().getString(R.string.paper_end_before_start));
                return;
            }
        }
        getV().showProgress();
        failed = false;
        // Expected replies are one per session plus patients × points per row. For example, 2
        // rows, 3 patients and 2 points each give 2 + 2*3*2 = 14.
        pending = items.size();
        for (PaperItem item : items) {
            pending += patients.size() * item.getDayList().size();
        }
        for (PaperItem item : items) {
            sendSession(item, patients);
        }
    }

    private void sendSession(final PaperItem item, final List<PatientDBInfo> patients) {
        final long doctorId = UserManager.getInstance().getUserId();
        Map<String, Object> session = new HashMap<>();
        session.put("DOCTORID", doctorId);
        session.put("PAPERID", item.getPaperId());
        session.put("PAPERNAME", item.getPaperName());
        session.put("TOTAL", patients.size());
        session.put("SUCCESS", 0);
        session.put("STATUS", PaperApi.SESSION_RUNNING);
        session.put("STARTTIME", item.getStartTime());
        session.put("ENDTIME", item.getEndTime());
        session.put("TIMEINTERVAL", item.getTimeInterval());
        session.put("DAYLIST", timePoints(item));
        request(PaperApi.addSession(session), new Consumer<PaperSendResult>() {
            @Override
            public void accept(PaperSendResult result) throws Exception {
                // The session reply is one of the pending replies, so it is counted off before its
                // records are queued.
                done(true);
                for (PatientDBInfo patient : patients) {
                    for (PaperItem.TimeItem time : item.getDayList()) {
                        Map<String, Object> record = new HashMap<>();
                        // Records need the SESSIONID just returned, so they are only sent after
                        // their session succeeds.
                        record.put("SESSIONID", result.getSESSIONID());
                        record.put("DOCTORID", doctorId);
                        record.put("PAPERID", item.getPaperId());
                        record.put("PAPERNAME", item.getPaperName());
                        record.put("USERID", patient.getId());
                        record.put("USERNAME", patient.getName());
                        record.put("SEX", patient.getSex());
                        record.put("STATUS", PaperApi.RECORD_WAIT);
                        record.put("CARETIME", time.getTime());
                        // 从开始日的这个时间点起（时间点 n 为 4 + 2n 点）
                        record.put("STARTTIME", item.getStartTime() + (4 + 2 * time.getTime()) * 3600000L);
                        request(PaperApi.addRecord(record), new Consumer<DummyBean>() {
                            @Override
                            public void accept(DummyBean bean) throws Exception {
                                done(true);
                            }
                        }, failure);
                    }
                }
            }
        }, failure);
    }

    /**
     * A single error handler serves sessions and records. Only the first failure in an active run
     * shows a toast, because done(false) drops pending to 0 and later failures then stay silent.
     */
    private final Consumer<NetError> failure = new Consumer<NetError>() {
        @Override
        public void accept(NetError error) throws Exception {
            if (pending > 0) {
                toast(error.getMessage());
            }
            done(false);
        }
    };

    /**
     * For example, raw points 1, 3 and 5 are joined as "1,3,5".
     */
    private static String timePoints(PaperItem item) {
        StringBuilder sb = new StringBuilder();
        for (PaperItem.TimeItem time : item.getDayList()) {
            sb.append(sb.length() > 0 ? "," : "").append(time.getTime());
        }
        return sb.toString();
    }

    private void done(boolean ok) {
        // Replies that arrive after a run has ended, or before any submit, are ignored.
        if (pending <= 0) {
            return;
        }
        failed |= !ok;
        // A success counts down by one. A failure ends the run at once by zeroing pending, so the
        // block below runs for it immediately.
        pending = ok ? pending - 1 : 0;
        if (pending == 0) {
            // Progress is hidden and RefreshEvent is posted whether or not something failed. Only
            // a run with no failure shows the sent message and opens the paper list.
            getV().hideProgress();
            cn.droidlover.xdroidmvp.event.RxBusImpl.get().post(new RefreshEvent());
            if (!failed) {
                toast(getContext().getString(R.string.paper_sent));
                getV().openPaperList();
            }
        }
    }
}
