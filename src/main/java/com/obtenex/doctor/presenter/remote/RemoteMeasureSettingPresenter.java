/*
 * This is the last step of remote measurement. It builds one editable row per form in
 * DataManager's params, the setters edit the row at the current position, and then it sends.
 * Sending handles one patient at a time: it fetches the patient's profile, then adds one plan per
 * row. Each request starts from the previous one's success callback. When no patients remain, it
 * hides progress, clears DataManager and goes home.
 */
package com.obtenex.doctor.presenter.remote;

import com.obtenex.doctor.R;
import com.obtenex.doctor.data.remote.DataManager;
import com.obtenex.doctor.db.entity.contact.PatientDBInfo;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.followup.FollowMeasureItem;
import com.obtenex.doctor.net.bean.followup.ParamSendMeasure;
import com.obtenex.doctor.net.bean.measure.MeasureTable;
import com.obtenex.doctor.net.bean.user.PatientInfoWrap;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.remote.RemoteMeasureSettingActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 远程测量要求：每个项目的起止日期、间隔天数与每天的时间点；发送后为每位患者的每个项目建一条计划
 */
public class RemoteMeasureSettingPresenter extends BasePresenter<RemoteMeasureSettingActivity> {
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * The row the setters edit, set by setCurrentPosition.
     */
    private int position;

    public void loadData() {
        List<ParamSendMeasure.FollowListBean.MeasureBean> rows = new ArrayList<>();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        for (MeasureTable.MeasureTableItem item : DataManager.getInstance().getParams().getItems()) {
            ParamSendMeasure.FollowListBean.MeasureBean row = new ParamSendMeasure.FollowListBean.MeasureBean();
            row.setFormId(item.getFORMID());
            row.setFormName(item.getNAME());
            row.setStartTime(today.getTimeInMillis());
            row.setEndTime(today.getTimeInMillis() + 30 * DAY);
            row.setTimeInterval(1);
            // Defaults are today's midnight to 30 days later, every day, with one time point at
            // hour 8. The new ArrayList leaves the list open to later changes.
            row.setDayList(new ArrayList<>(Collections.singletonList(8)));
            rows.add(row);
        }
        getV().adapter.setNewData(rows);
    }

    public void setCurrentPosition(int position) {
        this.position = position;
    }

    private ParamSendMeasure.FollowListBean.MeasureBean current() {
        return getV().adapter.getItem(position);
    }

    private void changed() {
        getV().adapter.notifyItemChanged(position);
    }

    public void setStartDate(Date date) {
        current().setStartTime(date.getTime());
        changed();
    }

    public void setEndDate(Date date) {
        current().setEndTime(date.getTime());
        changed();
    }

    /** 间隔：每 (number+1) 天/周/月测一次（频率选择器的第二列为数，第三列为单位），按天记 */
    public void setFrequency(int number, int unit) {
        int[] days = {1, 7, 30};
        // The unit is clamped to 0–2. Number 1 with unit 1 gives 2 * 7 = 14 days, and a unit of 5
        // counts as months (30 days).
        current().setTimeInterval((number + 1) * days[Math.max(0, Math.min(2, unit))]);
        changed();
    }

    /** 时间点选择框报的是第几个时间段（1 为 06:00 … 8 为 20:00），按整点记 */
    public void setTimePoints(List<Integer> points) {
        List<Integer> sorted = new ArrayList<>();
        for (Integer p : points) {
            // Picking 3 and 1 gives hours 10 and 6, which are stored sorted as 6, 10.
            sorted.add(4 + 2 * p);
        }
        Collections.sort(sorted);
        current().setDayList(sorted);
        changed();
    }

    public void send() {
        final List<ParamSendMeasure.FollowListBean.MeasureBean> rows = getV().adapter.getData();
        List<PatientDBInfo> patients = DataManager.getInstance().getParams().getPatients();
        // The item and patient checks run first. Row checks stop at the first bad row and name its
        // form in the toast.
        if (rows.isEmpty()) {
            toast(getV().getString(R.string.measure_sel_item_first));
            return;
        }
        if (patients.isEmpty()) {
            toast(getV().getString(R.string.measure_sel_patient_first));
            return;
        }
        for (ParamSendMeasure.FollowListBean.MeasureBean row : rows) {
            if (row.getEndTime() < row.getStartTime()) {
                toast(row.getFormName() + getV().getString(R.string.measure_end_before_start));
                return;
            }
            if (row.getDayList() == null || row.getDayList().isEmpty()) {
                toast(row.getFormName() + getV().getString(R.string.measure_no_time_point));
                return;
            }
        }
        getV().showProgress();
        // A copy is passed because sendTo consumes its patient list by removing from the head.
        sendTo(new ArrayList<>(patients), rows);
    }

    private void sendTo(final List<PatientDBInfo> patients, final List<ParamSendMeasure.FollowListBean.MeasureBean> rows) {
        // An empty list ends the chain, which happens once every patient has had all rows sent.
        if (patients.isEmpty()) {
            getV().hideProgress();
            toast(getV().getString(R.string.measure_send_success));
            DataManager.getInstance().clear();
            getV().goToHome();
            return;
        }
        // remove(0) takes the next patient off the copy. Only its id is sent, and the fetched
        // profile supplies the plan's name, sex and portrait.
        request(MeasureApi.getPatient(patients.remove(0).getId()), new Consumer<PatientInfoWrap.PatientInfoBean>() {
            @Override
            public void accept(PatientInfoWrap.PatientInfoBean patient) throws Exception {
                // Each patient gets a fresh copy of rows, since addPlans removes rows from its
                // list as it sends them.
                addPlans(patient, new ArrayList<>(rows), patients, rows);
            }
        });
    }

    private void addPlans(final PatientInfoWrap.PatientInfoBean patient,
                          final List<ParamSendMeasure.FollowListBean.MeasureBean> rest,
                          final List<PatientDBInfo> patients, final List<ParamSendMeasure.FollowListBean.MeasureBean> rows) {
        if (rest.isEmpty()) {
            sendTo(patients, rows);
            return;
        }
        ParamSendMeasure.FollowListBean.MeasureBean row = rest.remove(0);
        StringBuilder points = new StringBuilder();
        for (Integer p : row.getDayList()) {
            // For example, hours [8, 14] become "8,14", the form the detail screen splits back
            // into hours.
            points.append(points.length() > 0 ? "," : "").append(p);
        }
        Map<String, Object> plan = new HashMap<>();
        plan.put("FORMID", row.getFormId());
        plan.put("FORMNAME", row.getFormName());
        plan.put("DOCTORID", UserManager.getInstance().getDoctorId());
        plan.put("USERID", patient.getUserId());
        plan.put("USERNAME", patient.getUserName());
        plan.put("SEX", patient.getSex());
        plan.put("HEADPORTRAIT", patient.getHeadPortrait());
        plan.put("STARTTIME", row.getStartTime());
        plan.put("ENDTIME", row.getEndTime());
        plan.put("TIMEINTERVAL", row.getTimeInterval());
        plan.put("TIMEPOINTS", points.toString());
        plan.put("ENJOIN", row.getEnjoin() == null ? "" : row.getEnjoin());
        // A new plan starts waiting with RECORDID 0, which the detail screen treats as no result
        // yet.
        plan.put("STATUS", FollowMeasureItem.STATUS_WAIT);
        plan.put("RECORDID", 0);
        request(MeasureApi.addRemotePlan(plan), new Consumer<FollowMeasureItem>() {
            @Override
            public void accept(FollowMeasureItem saved) throws Exception {
                // The next row is sent only after this one succeeds, so rows and then patients go
                // strictly in order.
                addPlans(patient, rest, patients, rows);
            }
        });
    }
}
