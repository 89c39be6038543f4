/*
 * Static text formatters shared by consult screens, covering a patient's name line, a status code,
 * a timestamp and a joined diagnosis list.
 */
package com.obtenex.doctor.ui.adapter.consult;

import android.content.Context;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.obtenex.doctor.R;
import com.obtenex.doctor.net.bean.common.MedicineBean;
import com.obtenex.doctor.util.SexTextUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 会诊页面共用的文字：姓名性别年龄、状态、时间、诊断
 */
public class ConsultText {

    public static String nameSexAge(String name, int sex, long birthday) {
        // A null name becomes empty, so a null name with a zero birthday gives two spaces followed
        // by the sex text.
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        text.append("  ").append(SexTextUtils.getSexText(sex));
        // A zero birthday is treated as unknown, so the age part is left out instead of being
        // computed from it.
        if (birthday != 0) {
            text.append("  ").append(Kits.Date.getAge(birthday)).append("岁");
        }
        return text.toString();
    }

    public static String status(Context context, int status) {
        // Only codes 1 to 5 have text: for example, 3 yields the consult_stat_done string, while 0
        // or 6 yields an empty string.
        switch (status) {
            case 1:
                return context.getString(R.string.consult_stat_wait_pay);
            case 2:
                return context.getString(R.string.doing);
            case 3:
                return context.getString(R.string.consult_stat_done);
            case 4:
                return context.getString(R.string.consult_stat_cancel);
            case 5:
                return context.getString(R.string.consult_stat_refuse);
            default:
                return "";
        }
    }

    public static String time(long time) {
        // The value is formatted as epoch milliseconds in the form year-month-day hour:minute, and
        // zero gives an empty string.
        return time == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time);
    }

    public static String diagnose(List<MedicineBean> list) {
        // Names are joined with the Chinese enumeration comma, so A and B give A、B; a null or
        // empty list gives an empty string.
        StringBuilder text = new StringBuilder();
        if (list != null) {
            for (MedicineBean bean : list) {
                if (text.length() > 0) {
                    text.append("、");
                }
                text.append(bean.getMPNAME());
            }
        }
        return text.toString();
    }
}
