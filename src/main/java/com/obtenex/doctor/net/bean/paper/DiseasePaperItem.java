/*
 * Groups papers under one disease: DISEASEID and DISEASE identify the group and PAPERS holds its
 * PaperItem entries. Field names double as JSON keys, and PAPERS is null when missing.
 */
package com.obtenex.doctor.net.bean.paper;

import java.util.List;

public class DiseasePaperItem {
    private int DISEASEID;
    private String DISEASE;
    private List<PaperItem> PAPERS;

    public int getDISEASEID() {
        return DISEASEID;
    }

    public void setDISEASEID(int DISEASEID) {
        this.DISEASEID = DISEASEID;
    }

    public String getDISEASE() {
        return DISEASE;
    }

    public void setDISEASE(String DISEASE) {
        this.DISEASE = DISEASE;
    }

    public List<PaperItem> getPAPERS() {
        return PAPERS;
    }

    public void setPAPERS(List<PaperItem> PAPERS) {
        this.PAPERS = PAPERS;
    }
}
