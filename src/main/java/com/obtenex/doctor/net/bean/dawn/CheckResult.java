/*
 * Wraps one string status value, CheckResult, behind a plain getter and setter pair.
 */
package com.obtenex.doctor.net.bean.dawn;

/**
 * 功能:呼吸机实时状态
 */
public class CheckResult {
    private String CheckResult;

    public String getCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(String checkResult) {
        CheckResult = checkResult;
    }
}
