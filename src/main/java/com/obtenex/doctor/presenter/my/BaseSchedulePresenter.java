/*
 * Builds a 30-day schedule starting today. Each day is either the override stored on the server
 * for that date or a day generated from the weekly duty times. Subclasses call buildMonth with the
 * loaded data, setHalf to change one half-day, and saveDay to write one day back as a delete
 * followed by an add.
 */
package com.obtenex.doctor.presenter.my;

import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.DummyBean;
import com.obtenex.doctor.net.bean.common.DutyTime;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean.DoctorDateInfo;
import com.obtenex.doctor.presenter.BasePresenter;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排班的共同部分：今天起 30 天的日程由每周出诊时间生成，再以服务器上按天保存的调整（停诊、调班）覆盖
 */
public class BaseSchedulePresenter<V> extends BasePresenter<V> {
    static final int DAYS = 30;
    /**
     * A yyyyMMdd key used both to match stored days to generated ones and to name the date in save
     * requests.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    List<DoctorDateInfo> buildMonth(List<DutyTime> dutyTimes, List<DoctorDateInfo> stored) {
        Map<String, DoctorDateInfo> byDate = new HashMap<>();
        // Stored entries are keyed by their date string. If two share a date, the later one in the
        // list wins.
        for (DoctorDateInfo info : stored) {
            byDate.put(dateFormat.format(new Date(info.getTime())), info);
        }
        Calendar day = Calendar.getInstance();
        // Starts at midnight today, so generated days carry start-of-day times.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        List<DoctorDateInfo> month = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            // A stored override is used as it is, and the weekly duties are not applied to that
            // date.
            DoctorDateInfo info = byDate.get(dateFormat.format(day.getTime()));
            if (info == null) {
                info = new DoctorDateInfo();
                info.setTime(day.getTimeInMillis());
                // Converts Calendar's Sunday=1 to Saturday=7 into Monday=1 to Sunday=7. Monday (2)
                // gives (2+5)%7+1 = 1, and Sunday (1) gives (1+5)%7+1 = 7.
                int week = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
                // A null duty list yields days with no halves set.
                for (DutyTime duty : dutyTimes == null ? new ArrayList<DutyTime>() : dutyTimes) {
                    // Entries with a negative DUTYPE are skipped. PM 0 sets the morning half, and
                    // any other PM value sets the afternoon.
                    if (duty.getWEEK() == week && duty.getDUTYPE() >= 0) {
                        setHalf(info, duty.getPM() == 0, DoctorDateInfo.WORKE_NORMAL, duty.getDUTYPE());
                    }
                }
            }
            month.add(info);
            // Adding by DAY_OF_MONTH rolls over month and year ends.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return month;
    }

    static void setHalf(DoctorDateInfo info, boolean isAm, int state, int type) {
        if (isAm) {
            info.setAm(state);
            info.setAmType(type);
        } else {
            info.setPm(state);
            info.setPmType(type);
        }
    }

    /** 保存某一天的安排（先删去这天原有的，再写入），完成后执行 onSaved */
    void saveDay(final DoctorDateInfo info, final Runnable onSaved) {
        final long doctorId = UserManager.getInstance().getUserId();
        final String date = dateFormat.format(new Date(info.getTime()));
        // The add runs only after the delete succeeds, and onSaved runs only after the add
        // succeeds. Deleting first leaves just the newly written arrangement for that date.
        request(MyApi.deleteSchedule(doctorId, date), new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                request(MyApi.addSchedule(doctorId, date, info), new Consumer<DummyBean>() {
                    @Override
                    public void accept(DummyBean result) throws Exception {
                        onSaved.run();
                    }
                });
            }
        });
    }
}
