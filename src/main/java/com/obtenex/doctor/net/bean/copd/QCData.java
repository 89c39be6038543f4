/*
 * Holds twenty int fields and one long CREATETIME, each with a plain getter and setter and no
 * logic between them. No field carries a SerializedName key, so any name-based mapping uses the
 * upper-case names exactly as spelled.
 */
package com.obtenex.doctor.net.bean.copd;

public class QCData {
    /**
     * Each int field starts at 0. An unset value, or one absent from the source, therefore reads
     * the same as a real 0, and this class gives no way to tell them apart.
     */
    private int LA;
    private int CTBW;
    private int CTZJ;
    private int SSHQZFA;
    private int SSHQZLX;
    private int DFZLFH;
    private int TSPOT;
    private int DFQSJC;
    private int DYMM;
    private int CJXYS;
    /**
     * CREATETIME is the only long here, like the CREATETIME fields elsewhere in this package; an
     * int would overflow for any value above 2147483647.
     */
    private long CREATETIME;
    private int DFZZ;
    private int ZLBZW;
    private int FEE;
    private int CTSF;
    private int GRXQWZL;
    private int CTXM;
    private int JSSS;
    private int DFZDFH;
    private int FJJHZ;
    private int CTFY;

    /**
     * The accessors come in a different order from the field declarations, so a field and its two
     * methods are not next to each other; each accessor must still name its field exactly.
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

    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }
}
