/*
 * Outer wrapper whose LIST key holds the DiseasePaperItem groups, each of which holds its own
 * PaperItem list.
 */
package com.obtenex.doctor.net.bean.paper;

import java.util.List;

public class DiseasePapers {

    private List<DiseasePaperItem> LIST;

    public List<DiseasePaperItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<DiseasePaperItem> LIST) {
        this.LIST = LIST;
    }
}
