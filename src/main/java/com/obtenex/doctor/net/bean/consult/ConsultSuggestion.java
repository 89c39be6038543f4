/*
 * Holds a report with its int id, text, long time value and a list of ProfileBean files, the same
 * file type ConsultDetail uses. Accessors only read or write fields; the list is returned as
 * stored and is null until set.
 */
package com.obtenex.doctor.net.bean.consult;

import java.util.List;

public class ConsultSuggestion {

    private int REPORTID;
    private String REPORT;
    private long REPORTTIME;
    private List<ProfileBean> FILELIST;

    public int getREPORTID() {
        return REPORTID;
    }

    public void setREPORTID(int REPORTID) {
        this.REPORTID = REPORTID;
    }

    public String getREPORT() {
        return REPORT;
    }

    public void setREPORT(String REPORT) {
        this.REPORT = REPORT;
    }

    public long getREPORTTIME() {
        return REPORTTIME;
    }

    public void setREPORTTIME(long REPORTTIME) {
        this.REPORTTIME = REPORTTIME;
    }

    public List<ProfileBean> getFILELIST() {
        return FILELIST;
    }

    public void setFILELIST(List<ProfileBean> FILELIST) {
        this.FILELIST = FILELIST;
    }

}
