/*
 * Manages the doctor's weekly duty plan and the month of dated slots built from it. The week list
 * is seven WeekScheduleItem rows rebuilt from the cached DUTYTIME. Each change edits a row in the
 * adapter's data; saveWeek then turns all rows into a full DUTYTIME list and sends it, so every
 * save carries the whole week. On success the user is cached again and both week and month reload.
 * On failure the week is rebuilt from the cache, which drops the local edit. Month rows come from
 * buildMonth, which combines DUTYTIME with the per-day records stored on the server.
 */
package com.obtenex.doctor.presenter.my;

import cn.droidlover.xdroidmvp.net.NetError;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.model.schedule.WeekScheduleItem;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.common.DutyTime;
import com.obtenex.doctor.net.bean.referral.ArrangeSchedualInfoBean.DoctorDateInfo;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.ui.activity.my.SchedulingActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排班：每周出诊（选门诊类型，首次设某类型时填价格与地址）与近一个月的出诊（按天停诊或恢复）
 */
public class SchedulingPresenter extends BaseSchedulePresenter<SchedulingActivity> {
    /** 门诊类型 0 特需、1 专家、2 普通 的价格与地址字段 */
    private static final String[] FEE_FIELDS = {"REGFEE", "ETFEE", "GFEE"};
    /**
     * Both arrays are indexed by outpatient type, so only types 0 to 2 may be used as an index
     * here.
     */
    private static final String[] ADDRESS_FIELDS = {"DADDRESS", "ETADDS", "GADDS"};

    /**
     * The doctor is fetched first because both the week and month builders read DUTYTIME from the
     * cached user.
     */
    public void loadData() {
        request(AccountApi.getDoctor(UserManager.getInstance().getUserId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                loadWeekData();
                loadMonthData();
            }
        });
    }

    public void loadWeekData() {
        List<WeekScheduleItem> items = new ArrayList<>();
        // Week numbers run from 1 to 7. A week's row index is week - 1.
        for (int week = 1; week <= 7; week++) {
            items.add(new WeekScheduleItem(week));
        }
        List<DutyTime> dutyTimes = UserManager.getInstance().getUserInfo().getDUTYTIME();
        if (dutyTimes != null) {
            for (DutyTime duty : dutyTimes) {
                // Entries whose week is outside 1 to 7 are dropped. PM 0 is the morning half. For
                // example, WEEK 3, PM 1, DUTYPE 2 sets the afternoon of row 2 to type 2.
                if (duty.getWEEK() >= 1 && duty.getWEEK() <= 7) {
                    items.get(duty.getWEEK() - 1).setType(duty.getPM() == 0, duty.getDUTYPE());
                }
            }
        }
        getV().weekAdapter.setNewData(items);
    }

    public void loadMonthData() {
        request(MyApi.getSchedules(UserManager.getInstance().getUserId()), new Consumer<List<DoctorDateInfo>>() {
            @Override
            public void accept(List<DoctorDateInfo> stored) throws Exception {
                // buildMonth merges the cached weekly plan, read when the reply arrives, with the
                // stored day records.
                getV().monthAdapter.setNewData(buildMonth(UserManager.getInstance().getUserInfo().getDUTYTIME(), stored));
            }
        });
    }

    /** 类型弹窗带回的是 (isAm, 行号, 新类型)，与弹窗构造参数的次序一致 */
    public void onWeekItemClick(boolean isAm, int position) {
        // The half-day's current type is passed to the dialog along with the slot it belongs to.
        getV().showOutpatientTypeDialog(isAm, position, getV().weekAdapter.getData().get(position).getType(isAm));
    }

    /** 选了门诊类型（-1 为不出诊）；该类型还没有价格时先填门诊信息 */
    public void setOutpatientType(boolean isAm, int position, int type) {
        // A type whose cached fee is 0 or less is not yet set up. In that case the info dialog
        // opens and nothing is saved; for example, picking type 1 while ETFEE is 0. Type -1 (no
        // duty) skips this check.
        if (type >= 0 && feeOf(type) <= 0) {
            getV().showOutpatientInfoDialog(isAm, position, type);
            return;
        }
        // The adapter row is edited in place, because saveWeek reads the rows back from the
        // adapter.
        getV().weekAdapter.getData().get(position).setType(isAm, type);
        saveWeek(new HashMap<String, Object>());
    }

    public void setOutpatientInfo(boolean isAm, int position, int type, float price, String address) {
        getV().weekAdapter.getData().get(position).setType(isAm, type);
        Map<String, Object> fields = new HashMap<>();
        // Price and address are sent in the same update as the new DUTYTIME.
        fields.put(FEE_FIELDS[type], price);
        fields.put(ADDRESS_FIELDS[type], address);
        saveWeek(fields);
    }

    private float feeOf(int type) {
        DoctorSelfBean.USERINFOBean info = UserManager.getInstance().getUserInfo();
        // Any type other than 0 or 1 falls through to GFEE.
        return type == 0 ? info.getREGFEE() : type == 1 ? info.getETFEE() : info.getGFEE();
    }

    private void saveWeek(Map<String, Object> fields) {
        List<DutyTime> dutyTimes = new ArrayList<>();
        for (WeekScheduleItem item : getV().weekAdapter.getData()) {
            // pm 0 is the morning half and pm 1 the afternoon. Halves with a negative type are not
            // duty and are left out of the list.
            for (int pm = 0; pm <= 1; pm++) {
                int type = item.getType(pm == 0);
                if (type >= 0) {
                    DutyTime duty = new DutyTime();
                    duty.setWEEK(item.getWeek());
                    duty.setPM(pm);
                    duty.setDUTYPE(type);
                    dutyTimes.add(duty);
                }
            }
        }
        // Adds DUTYTIME to the caller's map, so one request carries both the fee fields and the
        // full week.
        fields.put("DUTYTIME", dutyTimes);
        request(MyApi.updateDoctorInfo(UserManager.getInstance().getUserId(), fields), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                loadWeekData();
                loadMonthData();
            }
        }, new Consumer<NetError>() {
            @Override
            public void accept(NetError error) throws Exception {
                // Rebuilding from the cached user throws away the row edited before the save.
                toast(error.getMessage());
                loadWeekData();
            }
        });
    }

    public void onMonthItemClick(boolean isAm, int position) {
        DoctorDateInfo info = getV().monthAdapter.getData().get(position);
        int state = isAm ? info.getAm() : info.getPm();
        // A half-day without duty cannot be stopped or resumed, so only a toast is shown.
        if (state == DoctorDateInfo.WORKE_NO) {
            toast(getV().getString(R.string.my_no_duty_slot));
            return;
        }
        // The first argument is true when the slot is currently normal, which means the dialog is
        // about stopping it. Otherwise it is about resuming.
        getV().showConsultNoticeDialog(state == DoctorDateInfo.WORKE_NORMAL, isAm, position);
    }

    /** isStart 为 true 时这半天停诊，否则恢复出诊 */
    public void switchConsult(boolean isStart, boolean isAm, final int position) {
        DoctorDateInfo info = getV().monthAdapter.getData().get(position);
        // Only the slot's state changes; its existing type is kept. setHalf and saveDay come from
        // the base class.
        setHalf(info, isAm, isStart ? DoctorDateInfo.WORKE_CANCEL : DoctorDateInfo.WORKE_NORMAL,
                isAm ? info.getAmType() : info.getPmType());
        saveDay(info, new Runnable() {
            @Override
            public void run() {
                // Redraws only this row when saveDay runs the callback.
                getV().monthAdapter.notifyItemChanged(position);
            }
        });
    }
}
