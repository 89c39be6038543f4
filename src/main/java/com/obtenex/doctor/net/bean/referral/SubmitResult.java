/*
 * Carries one int, REFERRALID, behind a getter and a setter; it reads 0 until setREFERRALID is
 * called.
 */
package com.obtenex.doctor.net.bean.referral;

public class SubmitResult {
    private int REFERRALID;

    public int getREFERRALID() {
        return REFERRALID;
    }

    public void setREFERRALID(int REFERRALID) {
        this.REFERRALID = REFERRALID;
    }
}
