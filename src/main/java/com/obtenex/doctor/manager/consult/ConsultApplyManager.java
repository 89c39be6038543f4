/*
 * Process-wide holder of one ConsultApply draft, created lazily by getInstance and shared by every
 * caller.
 */
package com.obtenex.doctor.manager.consult;

/**
 * 保存正在填写的会诊申请，各步骤页面共用
 */
public class ConsultApplyManager {
    private static ConsultApplyManager instance;
    private ConsultApply applyInfo = new ConsultApply();

    public static synchronized ConsultApplyManager getInstance() {
        if (instance == null) {
            instance = new ConsultApplyManager();
        }
        return instance;
    }

    public ConsultApply getApplyInfo() {
        return applyInfo;
    }

    public void reset() {
        // Swaps in a new draft instead of clearing the old one, so a screen still holding the old
        // object keeps its old values.
        applyInfo = new ConsultApply();
    }
}
