/*
 * Holds three int counts: ACOUNT, COPDNUM and OSAHSNUM. Nothing sums or checks them, and an unset
 * count reads as 0, the same as a real zero.
 */
package com.obtenex.doctor.net.bean.fiveA;

public class CaseCount {

    private int ACOUNT;
    private int COPDNUM;
    private int OSAHSNUM;

    public int getACOUNT() {
        return ACOUNT;
    }

    public void setACOUNT(int ACOUNT) {
        this.ACOUNT = ACOUNT;
    }

    public int getCOPDNUM() {
        return COPDNUM;
    }

    public void setCOPDNUM(int COPDNUM) {
        this.COPDNUM = COPDNUM;
    }

    public int getOSAHSNUM() {
        return OSAHSNUM;
    }

    public void setOSAHSNUM(int OSAHSNUM) {
        this.OSAHSNUM = OSAHSNUM;
    }
}
