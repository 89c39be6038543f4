/*
 * Carries a flat set of int values plus one long CREATETIME, with getters and setters that pass
 * each field straight through. No field carries @SerializedName, so under Gson's default naming
 * each JSON key must match the field name letter for letter, case included. Renaming a field
 * changes the key it reads; renaming a getter changes nothing for parsing.
 */
package com.obtenex.doctor.net.bean.osahs;

public class QCData {

    /**
     * Every int field is 0 when its key is absent, so a stored 0 cannot tell a missing key from a
     * sent zero.
     */
    private int GRXQWZL;
    private int SSHQZFA;
    private int DFQSJC;
    private int CTBW;
    /**
     * The only long field; its getter and setter also use long, so a value beyond the int range
     * survives here but would not fit any other field.
     */
    private long CREATETIME;
    private int LA;
    private int ZLBZW;
    private int DFZDFH;
    private int DYMM;
    private int JSSS;
    private int CTZJ;
    private int CTXM;
    private int CJXYS;
    private int CTFY;
    private int CTSF;
    private int FJJHZ;
    private int DFZLFH;
    private int TSPOT;
    private int DFZZ;
    private int FEE;
    private int SSHQZLX;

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

    /**
     * FEE is an int like the others, so this bean holds only whole numbers for it.
     */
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
     * Returns the long as stored; narrowing it to int at a call site would lose values above
     * 2147483647.
     */
    public long getCREATETIME() {
        return CREATETIME;
    }

    public void setCREATETIME(long CREATETIME) {
        this.CREATETIME = CREATETIME;
    }
}
