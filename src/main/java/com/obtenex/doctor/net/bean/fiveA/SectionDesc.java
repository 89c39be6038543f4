/*
 * Groups a list of SubDescItem under a title taken from the SUBTITLE key; ITEMS has no annotation,
 * so its key is the field name ITEMS.
 */
package com.obtenex.doctor.net.bean.fiveA;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionDesc {


    @SerializedName("SUBTITLE")
    private String sectionTitle;

    private List<SubDescItem> ITEMS;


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
