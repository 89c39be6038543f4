/*
 * Shows one remote measurement plan. The intent item supplies the MR_ID, the plan arrives as a
 * loose map, and its fields are shown one by one, with the start or result controls chosen by
 * status. viewResult later uses recordId, read from the plan, to fetch and open the report.
 * startMeasure instead resets SessionManager and begins a new measurement at device selection.
 */
package com.obtenex.doctor.presenter.remote;

import android.view.View;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.measure.SessionManager;
import com.obtenex.doctor.net.api.MeasureApi;
import com.obtenex.doctor.net.bean.followup.FollowMeasureItem;
import com.obtenex.doctor.net.bean.followup.RealtimeMeasureRecord;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.presenter.measure.MeasureNavigator;
import com.obtenex.doctor.ui.activity.measure.MachineSelectActivity;
import com.obtenex.doctor.ui.activity.remote.RemoteMeasureDetailActivity;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 远程测量计划详情：状态、项目、患者、起止日期、时间点与要求；待测量的可现场测量，已完成的可看结果
 */
public class RemoteMeasureDetailPresenter extends BasePresenter<RemoteMeasureDetailActivity> {
    private FollowMeasureItem item;
    /**
     * Stays 0 until a plan loads, or when the plan has no record. viewResult treats 0 as no
     * result.
     */
    private int recordId;

    public void loadData() {
        item = getV().getIntent().getParcelableExtra(RemoteMeasureDetailActivity.EXTRA_DATA);
        // With no intent item, nothing is requested and the views keep their layout defaults.
        if (item == null) {
            return;
        }
        request(MeasureApi.getRemotePlan(item.getMR_ID()), new Consumer<Map<String, Object>>() {
            @Override
            public void accept(Map<String, Object> plan) throws Exception {
                show(plan);
            }
        });
    }

    private void show(Map<String, Object> plan) {
        RemoteMeasureDetailActivity v = getV();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Map values are read through num, so a missing or non-numeric field becomes 0.
        int status = (int) num(plan.get("STATUS"));
        recordId = (int) num(plan.get("RECORDID"));
        String[] states = v.getResources().getStringArray(R.array.remote_measure_step);
        // Status is clamped into the array, so -1 shows the first label and a status past the end
        // shows the last.
        v.tvState.setText(states[Math.max(0, Math.min(states.length - 1, status))]);
        v.tvMeasureItem.setText(String.valueOf(plan.get("FORMNAME")));
        v.tvCreateTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date((long) num(plan.get("CREATETIME")))));
        v.tvPatient.setText(String.valueOf(plan.get("USERNAME")));
        v.tvDate.setText(day.format(new Date((long) num(plan.get("STARTTIME")))) + " 至 "
                + day.format(new Date((long) num(plan.get("ENDTIME")))));
        // TIMEPOINTS "8,14" appends " 8:00 14:00" to the interval text. A missing or empty value
        // adds no points.
        StringBuilder time = new StringBuilder(v.getString(R.string.measure_every_days, (int) num(plan.get("TIMEINTERVAL"))));
        Object points = plan.get("TIMEPOINTS");
        if (points != null && !String.valueOf(points).isEmpty()) {
            for (String p : String.valueOf(points).split(",")) {
                time.append(" ").append(p).append(":00");
            }
        }
        v.tvTime.setText(time.toString());
        Object enjoin = plan.get("ENJOIN");
        // A missing or empty ENJOIN shows the measure_no_req text instead.
        v.tvReq.setText(enjoin == null || String.valueOf(enjoin).isEmpty() ? v.getString(R.string.measure_no_req)
                : String.valueOf(enjoin));
        // Only a waiting plan shows the start layout, and only a finished one shows the result
        // view. Other statuses hide both.
        v.layoutStart.setVisibility(status == FollowMeasureItem.STATUS_WAIT ? View.VISIBLE : View.GONE);
        v.tvResult.setVisibility(status == FollowMeasureItem.STATUS_DONE ? View.VISIBLE : View.GONE);
    }

    private static double num(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /** 现场测量：从选设备开始一次新的测量 */
    public void startMeasure() {
        SessionManager.getInstance().reset();
        SessionManager.getInstance().getCurrentMeasure().setNewMeasure(true);
        MachineSelectActivity.start(getV());
    }

    public void viewResult() {
        if (recordId == 0) {
            toast(getV().getString(R.string.measure_no_result));
            return;
        }
        request(MeasureApi.getRecord(recordId), new Consumer<RealtimeMeasureRecord.MeasureRecordItem>() {
            @Override
            public void accept(RealtimeMeasureRecord.MeasureRecordItem record) throws Exception {
                MeasureNavigator.openReport(getV(), record);
            }
        });
    }
}
