/*
 * Holds a list of FollowMeasureItem; the list is returned as stored and is null until set.
 */
package com.obtenex.doctor.net.bean.followup;

import java.util.List;

public class FollowMeasureRecords {
    private List<FollowMeasureItem> LIST;

    public List<FollowMeasureItem> getLIST() {
        return LIST;
    }

    public void setLIST(List<FollowMeasureItem> LIST) {
        this.LIST = LIST;
    }
}
