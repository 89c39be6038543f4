/*
 * Pairs a section heading read from SUBTITLE with its ITEMS list of SubDescItem entries. ITEMS has
 * no annotation, so its key must stay uppercase, and the list is null when the key is absent.
 */
package com.obtenex.doctor.net.bean.osahs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectionDesc {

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
