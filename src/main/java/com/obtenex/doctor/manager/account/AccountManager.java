/*
 * Thin facade over ConsultApplyManager with no state of its own. getConsultApply and
 * resetConsultApply act on the same shared draft that ConsultApplyManager.getInstance() holds.
 */
package com.obtenex.doctor.manager.account;

import com.obtenex.doctor.manager.consult.ConsultApply;
import com.obtenex.doctor.manager.consult.ConsultApplyManager;

/**
 * 账号下正在进行的会诊申请
 */
public class AccountManager {
    private static AccountManager instance;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public ConsultApply getConsultApply() {
        return ConsultApplyManager.getInstance().getApplyInfo();
    }

    public void resetConsultApply() {
        ConsultApplyManager.getInstance().reset();
    }
}
