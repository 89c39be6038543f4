/*
 * Moves one half-day duty to another half-day and saves both affected days. loadData must fill
 * dates first, because changeSchedule looks days up only in that list, which buildMonth builds
 * from the weekly duty times and the stored day overrides. Saving is a chain: the source day, then
 * the target day, then the view is refreshed and dismissed.
 */
package com.obtenex.doctor.presenter.my;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean.DoctorDateInfo;
import com.obtenex.doctor.ui.activity.my.ArrangeSchedualActivity;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 调班：把某天上午或下午的出诊移到另一天的上午或下午
 */
public class ArrangeSchedualPresenter extends BaseSchedulePresenter<ArrangeSchedualActivity> {
    /**
     * Schedule days in ascending time order. The list is replaced on each load and grows when a
     * move targets a date not yet in it.
     */
    private List<DoctorDateInfo> dates = new ArrayList<>();

    public void loadData() {
        request(MyApi.getSchedules(UserManager.getInstance().getUserId()), new Consumer<List<DoctorDateInfo>>() {
            @Override
            public void accept(List<DoctorDateInfo> stored) throws Exception {
                dates = buildMonth(UserManager.getInstance().getUserInfo().getDUTYTIME(), stored);
                getV().setDateList(dates);
            }
        });
    }

    /**
     * oldDate、newDate 为 yyyyMMdd；column 0 上午、1 下午；checkedButtonId 为所选的上午或下午按钮
     */
    public void changeSchedule(String oldDate, int column, String newDate, int checkedButtonId) {
        DoctorDateInfo from = find(oldDate);
        boolean fromAm = column == 0;
        // Refuses the move when the source date is not in the list or its chosen half has no duty
        // (WORKE_NO).
        if (from == null || (fromAm ? from.getAm() : from.getPm()) == DoctorDateInfo.WORKE_NO) {
            toast(getV().getString(R.string.my_no_duty_slot));
            return;
        }
        // Any checked button other than the afternoon one counts as morning.
        boolean toAm = checkedButtonId != R.id.rb_pm;
        DoctorDateInfo to = find(newDate);
        // A target date outside the loaded days gets a new empty entry parsed from yyyyMMdd.
        // Unparseable text returns without a message. After the add, the list is re-sorted by time
        // so it stays in order.
        if (to == null) {
            to = new DoctorDateInfo();
            try {
                to.setTime(dateFormat.parse(newDate).getTime());
            } catch (ParseException e) {
                return;
            }
            dates.add(to);
            Collections.sort(dates, new Comparator<DoctorDateInfo>() {
                @Override
                public int compare(DoctorDateInfo a, DoctorDateInfo b) {
                    return Long.compare(a.getTime(), b.getTime());
                }
            });
        }
        if ((toAm ? to.getAm() : to.getPm()) != DoctorDateInfo.WORKE_NO) {
            toast(getV().getString(R.string.my_slot_taken));
            return;
        }
        // The target half becomes a normal duty with the source half's clinic type. The source
        // half is then set to no duty and keeps its type.
        setHalf(to, toAm, DoctorDateInfo.WORKE_NORMAL, fromAm ? from.getAmType() : from.getPmType());
        setHalf(from, fromAm, DoctorDateInfo.WORKE_NO, fromAm ? from.getAmType() : from.getPmType());
        final DoctorDateInfo target = to;
        // The target day is saved only after the source day's save succeeds, and the view updates
        // only after both saves.
        saveDay(from, new Runnable() {
            @Override
            public void run() {
                saveDay(target, new Runnable() {
                    @Override
                    public void run() {
                        getV().setDateList(dates);
                        getV().dismissAndRefresh();
                    }
                });
            }
        });
    }

    /**
     * Matches by formatting each day's time as yyyyMMdd, so any time of day on the same date
     * matches. Returns null when no day matches.
     */
    private DoctorDateInfo find(String date) {
        for (DoctorDateInfo info : dates) {
            if (dateFormat.format(new Date(info.getTime())).equals(date)) {
                return info;
            }
        }
        return null;
    }
}
