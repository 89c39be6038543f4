package com.obtenex.doctor.net.bean.fiveA;

import com.e.a.a.c_2;

import java.util.List;

/**
 * sectionTitle is annotated with SUBTITLE while ITEMS has no annotation. Both are null until set.
 */
public class SectionDesc {


    @c_2(a ="SUBTITLE")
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
