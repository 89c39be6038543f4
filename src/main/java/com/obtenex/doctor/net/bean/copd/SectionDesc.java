package com.obtenex.doctor.net.bean.copd;

import com.e.a.a.c_2;

import java.util.List;

public class SectionDesc {
     /**
      * ITEMS has no c_2 key, while sectionTitle is keyed SUBTITLE. ITEMS stays null until setITEMS
      * is called.
      */
     private List<SubDescItem> ITEMS;

    @c_2(a = "SUBTITLE")
    private String sectionTitle;

    public List<SubDescItem> getITEMS() {
        return ITEMS;
    }

    public void setITEMS(List<SubDescItem> ITEMS) {
        this.ITEMS = ITEMS;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }
}
