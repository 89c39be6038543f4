/*
 * Holds a profile record: an id, several int flags and counts, a float reading, a String, and two
 * lists of tumor entries. Six of the int fields start at -1 instead of Java's default 0, so a
 * caller can tell a value still at -1 apart from a stored 0. The other ints and the float start at
 * 0 and the lists at null. Accessors only read or write fields, with no checks or copies.
 */
package com.obtenex.doctor.net.bean.consult;

import java.util.List;

public class ConsultPatientProfile {
    private int recordId;

    /**
     * -1 stays until setSmokeHis stores another value; no range check stops any int, including -1,
     * from being stored later.
     */
    private int smokeHis = -1;
    private int smokeNum;
    private int smokeQuit = -1;
    private int smQuitTime;
    private int xqwHave = -1;
    private int famHave = -1;
    /**
     * feverTime, smokeNum and smQuitTime keep the default 0, so for these an unset value looks the
     * same as a stored 0.
     */
    private int feverTime;
    /**
     * feverNum is a float, so a reading such as 38.1 is kept as the nearest binary float rather
     * than exactly.
     */
    private float feverNum;
    private int useKss = -1;
    private String kss;
    private int bzShrink = -1;

    private List<TumorInfo> tumor;
    private List<TumorFamily> family;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getSmokeHis() {
        return smokeHis;
    }

    public void setSmokeHis(int smokeHis) {
        this.smokeHis = smokeHis;
    }

    public int getSmokeNum() {
        return smokeNum;
    }

    public void setSmokeNum(int smokeNum) {
        this.smokeNum = smokeNum;
    }

    public int getSmokeQuit() {
        return smokeQuit;
    }

    public void setSmokeQuit(int smokeQuit) {
        this.smokeQuit = smokeQuit;
    }

    public int getSmQuitTime() {
        return smQuitTime;
    }

    public void setSmQuitTime(int smQuitTime) {
        this.smQuitTime = smQuitTime;
    }

    public int getXqwHave() {
        return xqwHave;
    }

    public void setXqwHave(int xqwHave) {
        this.xqwHave = xqwHave;
    }

    public int getFamHave() {
        return famHave;
    }

    public void setFamHave(int famHave) {
        this.famHave = famHave;
    }

    public int getFeverTime() {
        return feverTime;
    }

    public void setFeverTime(int feverTime) {
        this.feverTime = feverTime;
    }

    public float getFeverNum() {
        return feverNum;
    }

    public void setFeverNum(float feverNum) {
        this.feverNum = feverNum;
    }

    public int getUseKss() {
        return useKss;
    }

    public void setUseKss(int useKss) {
        this.useKss = useKss;
    }

    public String getKss() {
        return kss;
    }

    public void setKss(String kss) {
        this.kss = kss;
    }

    public int getBzShrink() {
        return bzShrink;
    }

    public void setBzShrink(int bzShrink) {
        this.bzShrink = bzShrink;
    }

    /**
     * Returns the stored list, not a copy; it is null until setTumor is called.
     */
    public List<TumorInfo> getTumor() {
        return tumor;
    }

    public void setTumor(List<TumorInfo> tumor) {
        this.tumor = tumor;
    }

    public List<TumorFamily> getFamily() {
        return family;
    }

    public void setFamily(List<TumorFamily> family) {
        this.family = family;
    }
}
