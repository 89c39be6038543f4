/*
 * Holds twenty int values and one long CREATETIME under upper-case names, with a getter and a
 * setter for each and no other logic. No SerializedName is used, so for a name-based mapper to
 * fill a field, its name must equal the incoming key.
 */
package com.obtenex.doctor.net.bean.fiveA;

public class QCData {

    /**
     * Every int field reads as 0 when its key is absent, so callers of the getters see a missing
     * value and a stored 0 as the same.
     */
    private int SSHQZFA;
    private int SSHQZLX;

    /**
     * No field checks its range, so any int the data holds, negative values included, is kept as
     * it is.
     */
    private int CJXYS;
    private int GRXQWZL;
    private int ZLBZW;
    private int TSPOT;
    private int LA;
    private int CTBW;
    private int CTZJ;
    private int CTFY;
    private int CTXM;
    private int CTSF;
    private int DYMM;
    private int DFQSJC;
    private int DFZDFH;
    private int DFZLFH;
    private int DFZZ;
    private int FEE;
    private int FJJHZ;
    private int JSSS;

    /**
     * CREATETIME is the only long field, so it can hold values above the int limit of 2147483647,
     * which the other fields cannot.
     */
    private long CREATETIME;



    /**
     * Each getter returns the stored value directly, and each setter overwrites it with no
     * validation or side effects.
     */
    public int getSSHQZFA() {
        return SSHQZFA;
    }

    public void setSSHQZFA(int SSHQZFA) {
        this.SSHQZFA = SSHQZFA;
    }

    public int getSSHQZLX() {
        return SSHQZLX;
    }

    public void setSSHQZLX(int SSHQZLX) {
        this.SSHQZLX = SSHQZLX;
    }


    public int getCJXYS() {
        return CJXYS;
    }

    public void setCJXYS(int CJXYS) {
        this.CJXYS = CJXYS;
    }

    public int getGRXQWZL() {
        return GRXQWZL;
    }

    public void setGRXQWZL(int GRXQWZL) {
        this.GRXQWZL = GRXQWZL;
    }

    public int getZLBZW() {
        return ZLBZW;
    }

    public void setZLBZW(int ZLBZW) {
        this.ZLBZW = ZLBZW;
    }

    public int getTSPOT() {
        return TSPOT;
    }

    public void setTSPOT(int TSPOT) {
        this.TSPOT = TSPOT;
    }

    public int getLA() {
        return LA;
    }

    public void setLA(int LA) {
        this.LA = LA;
    }

    public int getCTBW() {
        return CTBW;
    }

    public void setCTBW(int CTBW) {
        this.CTBW = CTBW;
    }

    public int getCTZJ() {
        return CTZJ;
    }

    public void setCTZJ(int CTZJ) {
        this.CTZJ = CTZJ;
    }

    public int getCTFY() {
        return CTFY;
    }

    public void setCTFY(int CTFY) {
        this.CTFY = CTFY;
    }

    public int getCTXM() {
        return CTXM;
    }

    public void setCTXM(int CTXM) {
        this.CTXM = CTXM;
    }

    public int getCTSF() {
        return CTSF;
    }

    public void setCTSF(int CTSF) {
        this.CTSF = CTSF;
    }

    public int getDYMM() {
        return DYMM;
    }

    public void setDYMM(int DYMM) {
        this.DYMM = DYMM;
    }

    public int getDFQSJC() {
        return DFQSJC;
    }

    public void setDFQSJC(int DFQSJC) {
        this.DFQSJC = DFQSJC;
    }

    public int getDFZDFH() {
        return DFZDFH;
    }

    public void setDFZDFH(int DFZDFH) {
        this.DFZDFH = DFZDFH;
    }

    public int getDFZLFH() {
        return DFZLFH;
    }

    public void setDFZLFH(int DFZLFH) {
        this.DFZLFH = DFZLFH;
    }

    public int getDFZZ() {
        return DFZZ;
    }

    public void setDFZZ(int DFZZ) {
        this.DFZZ = DFZZ;
    }

    public int getFEE() {
        return FEE;
    }

    public void setFEE(int FEE) {
        this.FEE = FEE;
    }

    public int getFJJHZ() {
        return FJJHZ;
    }

    public void setFJJHZ(int FJJHZ) {
        this.FJJHZ = FJJHZ;
    }

    public int getJSSS() {
        return JSSS;
    }

    public void setJSSS(int JSSS) {
        this.JSSS = JSSS;
    }

    /**
     * The accessor names keep the upper-case spelling of their fields, as every other accessor
     * here does.
     */
    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }
}
