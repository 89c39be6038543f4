package com.obtenex.doctor.net.bean.copd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionDesc {
     /**
      * ITEMS has no SerializedName key, while sectionTitle is keyed SUBTITLE. ITEMS stays null until setITEMS
      * is called.
      */
     private List<SubDescItem> ITEMS;

    @SerializedName("SUBTITLE")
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
