/*
 * Loads the prices and addresses of three clinic types plus the weekly duty table, lets the page
 * edit them, and saves the three prices and three addresses in one update. The server copy kept in
 * loaded is the baseline for isChanged. Edits live only in the view's fields until save. Prices
 * are read back through view getters that can throw NumberFormatException on bad text, which each
 * caller catches.
 */
package com.obtenex.doctor.presenter.my;

import com.obtenex.doctor.R;
import com.obtenex.doctor.manager.UserManager;
import com.obtenex.doctor.net.api.AccountApi;
import com.obtenex.doctor.net.api.MyApi;
import com.obtenex.doctor.net.bean.common.DutyTime;
import com.obtenex.doctor.net.bean.user.DoctorSelfBean;
import com.obtenex.doctor.presenter.BasePresenter;
import com.obtenex.doctor.ui.activity.my.OutpatientInfoActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门诊信息：特需、专家、普通门诊的价格与地址，以及每周出诊表
 */
public class OutpatientInfoPresenter extends BasePresenter<OutpatientInfoActivity> {
    /**
     * Last server copy. It stays null until the first load returns, and until then isChanged
     * reports false.
     */
    private DoctorSelfBean.USERINFOBean loaded;
    /**
     * If the server returns no duty list, the previous list is kept.
     */
    private List<DutyTime> dutyTimes = new ArrayList<>();

    public void loadData() {
        request(AccountApi.getDoctor(UserManager.getInstance().getUserId()), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                loaded = info;
                if (info.getDUTYTIME() != null) {
                    dutyTimes = info.getDUTYTIME();
                }
                // Argument order is type 1, type 0, type 2, each price followed by its address.
                // Null addresses show as empty strings.
                getV().showPrices(info.getETFEE(), text(info.getETADDS()), info.getREGFEE(), text(info.getDADDRESS()),
                        info.getGFEE(), text(info.getGADDS()));
                getV().showDutyTimes(dutyTimes);
            }
        });
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** index 为星期的下标（0 为周一）：有门诊时编辑该类门诊的信息，没有时选择门诊类型 */
    public void onWorkTimeClick(boolean isAm, int index) {
        for (DutyTime duty : dutyTimes) {
            // Matches PM 0 for morning and 1 for afternoon, WEEK equal to index plus one (Monday
            // index 0 gives WEEK 1), and a non-negative type. The first match wins.
            if (duty.getPM() == (isAm ? 0 : 1) && duty.getWEEK() == index + 1 && duty.getDUTYPE() >= 0) {
                getV().showInfoDialog(duty.getDUTYPE());
                return;
            }
        }
        // With no matching duty, the type chooser opens with -1.
        getV().showTypeDialog(-1);
    }

    /** 改某类门诊（0 特需、1 专家、2 普通）的价格与地址，保存前只改在页面上 */
    public void updateOutpatient(int type, float price, String address) {
        // Starts from the values currently on the page, with an unparseable price read as 0, and
        // replaces only the chosen type. For example, type 2 with price 50 changes only the
        // general price and address. A type outside 0 to 2 redisplays the page values unchanged.
        float et = current(1), reg = current(0), g = current(2);
        String etAddr = getV().getExpertAddress(), regAddr = getV().getRegAddress(), gAddr = getV().getGeneralAddress();
        if (type == 0) {
            reg = price;
            regAddr = address;
        } else if (type == 1) {
            et = price;
            etAddr = address;
        } else if (type == 2) {
            g = price;
            gAddr = address;
        }
        getV().showPrices(et, etAddr, reg, regAddr, g, gAddr);
    }

    private float current(int type) {
        try {
            // Type 0 reads the registration price, 1 the expert price, and any other type the
            // general price.
            return type == 0 ? getV().getRegPrice() : type == 1 ? getV().getExpertPrice() : getV().getGeneralPrice();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isChanged() {
        if (loaded == null) {
            return false;
        }
        try {
            // Prices are compared exactly as floats and addresses against the loaded text with
            // null treated as empty. Any unparseable price counts as a change.
            return getV().getRegPrice() != loaded.getREGFEE() || getV().getExpertPrice() != loaded.getETFEE()
                    || getV().getGeneralPrice() != loaded.getGFEE()
                    || !getV().getRegAddress().equals(text(loaded.getDADDRESS()))
                    || !getV().getExpertAddress().equals(text(loaded.getETADDS()))
                    || !getV().getGeneralAddress().equals(text(loaded.getGADDS()));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public void save() {
        Map<String, Object> fields = new HashMap<>();
        try {
            // The getters' values are stored boxed as Float, which the range check below casts
            // back.
            fields.put("REGFEE", getV().getRegPrice());
            fields.put("ETFEE", getV().getExpertPrice());
            fields.put("GFEE", getV().getGeneralPrice());
        } catch (NumberFormatException e) {
            toast(getV().getString(R.string.my_price_invalid));
            return;
        }
        // The check sees only the three prices, because the addresses are added afterwards. Bounds
        // 0 and 10000 are inclusive.
        for (Object price : fields.values()) {
            if ((Float) price < 0 || (Float) price > 10000) {
                toast(getV().getString(R.string.my_price_invalid));
                return;
            }
        }
        fields.put("DADDRESS", getV().getRegAddress());
        fields.put("ETADDS", getV().getExpertAddress());
        fields.put("GADDS", getV().getGeneralAddress());
        request(MyApi.updateDoctorInfo(UserManager.getInstance().getUserId(), fields), new Consumer<DoctorSelfBean.USERINFOBean>() {
            @Override
            public void accept(DoctorSelfBean.USERINFOBean info) throws Exception {
                UserManager.getInstance().setUser(info);
                // Updating loaded makes later isChanged calls compare against the saved values.
                loaded = info;
                toast(getV().getString(R.string.my_saved));
                getV().closePage();
            }
        });
    }
}
